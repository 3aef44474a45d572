/*
 * Returns to the friend list from the compose or detail view. A primary-button press tints the
 * back button, and the release restores it and leaves only the friend list panel visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowListTabListener extends ClickListener {
   final LobbyScreen screen;

   ShowListTabListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if(button == 0) {
         this.screen.backToListButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // Reverses ComposeTabListener's panel switch and also hides friendDetailPanel, so none of
      // the other views stays visible.
      this.screen.backToListButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.friendListPanel.setVisible(true);
      this.screen.composePanel.setVisible(false);
      this.screen.friendDetailPanel.setVisible(false);
   }
}
