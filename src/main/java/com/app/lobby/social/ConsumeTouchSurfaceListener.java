/*
 * Claims every touchDown. Because super.touchDown is not called, ClickListener never records a
 * press, so clicked is not invoked.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeTouchSurfaceListener extends ClickListener {
   final LobbyScreen screen;

   ConsumeTouchSurfaceListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      return true;
   }
}
