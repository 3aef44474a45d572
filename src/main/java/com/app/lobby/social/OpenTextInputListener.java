/*
 * Opens text input for the message field through the game's input handler on any touchDown, for
 * any button. It returns true to claim the touch.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenTextInputListener extends ClickListener {
   final LobbyScreen screen;

   OpenTextInputListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.game.getInputHandler().showKeyboard(this.screen.messageField, 0, 1);
      return true;
   }
}
