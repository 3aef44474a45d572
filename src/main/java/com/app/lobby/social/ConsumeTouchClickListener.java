/*
 * Accepts every touch-down on any button, so this listener takes touch focus and marks the event
 * handled. clicked() never runs because super.touchDown is not called.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchClickListener extends ClickListener {
   final LobbyScreen screen;

   ConsumeTouchClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      return true;
   }
}
