/*
 * Closes the tab panel. The close button is tinted while held, and on release the overlay is
 * hidden and the tab panel shrinks to scale 0 over 0.4s while fading out over 0.6s.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelClickListener extends ClickListener {
   final LobbyScreen screen;

   ClosePanelClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (button == 0) {
         this.screen.closeButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // Only the overlay and the panel change here; no content actor is animated in, unlike the
      // tab listeners.
      this.screen.overlay.setVisible(false);
      this.screen.closeButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
   }
}
