package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Returning true from touchDown also routes the later drag and touchUp of that pointer to this
 * listener.
 */
class ConsumeTouchListener2 extends InputListener {
   final LobbyScreen screen;

   ConsumeTouchListener2(LobbyScreen screen) {
      this.screen = screen;
   }

   // Swallows the touch so it does not reach actors underneath.
   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      return true;
   }
}
