/*
 * Performs the same switch to openTarget, driven by touchDown and touchUp so the open-selected
 * button can be tinted while pressed.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class OpenSelectedTouchClickListener extends ClickListener {
   final LobbyScreen screen;

   OpenSelectedTouchClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Only button 0 is accepted. touchUp then fires on release wherever the pointer is, because
      // super.touchDown is not called and no over-check is made.
      if (button == 0) {
         this.screen.openSelectedButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.openSelectedButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // The tint is restored before the user-name check, so the button looks released even when
      // nothing opens.
      if (UserSession.userName != null) {
         this.screen.game.changeState(this.screen.openTarget);
      }

   }
}
