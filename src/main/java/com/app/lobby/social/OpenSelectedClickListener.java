/*
 * On a complete click, switches the game to the screen's openTarget state, but only while
 * UserSession holds a non-null user name.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class OpenSelectedClickListener extends ClickListener {
   final LobbyScreen screen;

   OpenSelectedClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   /**
    * This uses ClickListener's own clicked(), so the press and the release must both land on the
    * actor.
    */
   @Override
   public void clicked(InputEvent event, float x, float y) {
      if (UserSession.userName != null) {
         this.screen.game.changeState(this.screen.openTarget);
      }

   }
}
