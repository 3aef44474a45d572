/*
 * Deletes the open message. On release it sends the selected message id to the server, fades the
 * message panel out and shows the message list again. The list becomes visible immediately, but
 * HideMessagePanelRunnable hides the panel only after the 0.6s fade, so both are on screen during
 * the fade.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class DeleteMessageListener extends ClickListener {
   final LobbyScreen screen;

   DeleteMessageListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if(button == 0) {
         this.screen.deleteMessageButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.deleteMessageButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      ISFSObject params = SFSObject.newInstance();
      // The id goes under the key "id" as an int taken from selectedMessageId when the button is
      // released.
      params.putInt("id", this.screen.selectedMessageId);
      this.screen.connection.send("lobby.delete_friend_message", params, true);
      this.screen.messagePanel.clearActions();
      // The sequence holds back setVisible(false) until alpha reaches zero. Hiding the panel at
      // once would cut the fade short.
      this.screen.messagePanel.addAction(Actions.sequence(Actions.alpha(0.0F, 0.6F, Interpolation.fade), Actions.run(new HideMessagePanelRunnable(this))));
      this.screen.messageListPanel.setVisible(true);
   }
}
