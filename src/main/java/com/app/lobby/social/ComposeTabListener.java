/*
 * Switches the social area to the compose view when the compose button is released. It hides the
 * friend list and the friend detail panel, shows the compose panel, checks its tab and empties the
 * message field.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ComposeTabListener extends ClickListener {
   final LobbyScreen screen;

   ComposeTabListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if(button == 0) {
         // Unlike the other buttons, the pressed tint here also lowers alpha to 0.8. touchUp
         // restores full opacity.
         this.screen.composeButton.setColor(0.8F, 0.8F, 0.8F, 0.8F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.composeButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.friendListPanel.setVisible(false);
      this.screen.friendDetailPanel.setVisible(false);
      this.screen.composePanel.setVisible(true);
      this.screen.composeTab.setChecked(true);
      this.screen.messageField.setText("");
   }
}
