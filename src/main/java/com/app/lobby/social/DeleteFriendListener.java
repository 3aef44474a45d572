/*
 * Asks the server to remove the selected friend when the delete button is released after a
 * primary-button press. The request puts the friend's name under the key "friend" and sends it
 * through the screen's connection. Apart from the button tint, this listener changes nothing on
 * screen itself.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class DeleteFriendListener extends ClickListener {
   final LobbyScreen screen;

   DeleteFriendListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if(button == 0) {
         this.screen.deleteFriendButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.deleteFriendButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      ISFSObject params = SFSObject.newInstance();
      // selectedFriendName is read at release time, so it must already be set before this button
      // can be used.
      params.putUtfString("friend", this.screen.selectedFriendName);
      this.screen.connection.send("lobby.delete_friend", params, true);
   }
}
