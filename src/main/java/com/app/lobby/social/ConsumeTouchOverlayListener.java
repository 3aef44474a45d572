package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Returns true for every touchDown, whatever the button, which marks the event handled and gives
 * this listener the pointer's later touch events.
 */
class ConsumeTouchOverlayListener extends InputListener {
   final LobbyScreen screen;

   ConsumeTouchOverlayListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      return true;
   }
}
