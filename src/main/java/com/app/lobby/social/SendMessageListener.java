/*
 * Checks the message field and sends its text to the selected friend when the send button is
 * released. Empty text, or text over 200 characters, shows a notice through the screen instead of
 * sending. Otherwise the recipient name and the text go to the server as one request.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SendMessageListener extends ClickListener {
   final LobbyScreen screen;

   SendMessageListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if(button == 0) {
         this.screen.sendMessageButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.sendMessageButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      String content = this.screen.messageField.getText();
      // Null or empty text goes to the else branch. For example, 201 characters is rejected and
      // exactly 200 is sent.
      if(content != null && content.length() > 0) {
         if(content.length() > 200) {
            this.screen.showNotice("Nội dung không được quá 200 ký tự!");
         } else {
            ISFSObject params = SFSObject.newInstance();
            params.putUtfString("recipient", this.screen.selectedFriendName);
            params.putUtfString("content", content);
            // The field is not cleared here, so the text stays in it after sending.
            this.screen.connection.send("lobby.send_message", params, true);
         }
      } else {
         this.screen.showNotice("Bạn chưa nhập nội dung!");
      }

   }
}
