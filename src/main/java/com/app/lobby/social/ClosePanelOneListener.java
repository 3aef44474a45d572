/*
 * Closes the first panel through its close button. A primary-button press tints the button grey.
 * The release restores the button's colour, hides the shared dim overlay and shrinks and fades the
 * panel out.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelOneListener extends ClickListener {
   final LobbyScreen screen;

   ClosePanelOneListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Only button 0 is accepted. Returning false for other buttons means touchUp is never
      // delivered for that press.
      if(button == 0) {
         this.screen.panelOneCloseButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.panelOneCloseButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.dimOverlay.setVisible(false);
      this.screen.panelOne.clearActions();
      // clearActions stops any running open animation first, so the two animations do not overlap.
      // Scale reaches zero after 0.4s, and alpha reaches zero after 0.6s.
      this.screen.panelOne.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
   }
}
