/*
 * Closes the message panel without deleting anything. The release restores the button tint, fades
 * the panel to transparent over 0.6s and then hides it through HidePanelRunnable. It shows the
 * message list straight away.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissDialogListener extends ClickListener {
   final LobbyScreen screen;

   DismissDialogListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if(button == 0) {
         this.screen.closeMessageButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.closeMessageButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.messagePanel.clearActions();
      // clearActions drops any earlier fade on the panel, so two sequences do not both schedule
      // the hide.
      this.screen.messagePanel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.6F, Interpolation.fade), Actions.run(new HidePanelRunnable(this))));
      this.screen.messageListPanel.setVisible(true);
   }
}
