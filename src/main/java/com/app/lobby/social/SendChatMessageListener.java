/*
 * Validates and sends the typed message. A left press greys the send button; the release restores
 * it, reads messageContentField and either shows an error through LobbyScreen2.showMessage or
 * sends lobby.send_message with recipient and content.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SendChatMessageListener extends ClickListener {

	final LobbyScreen2 screen;
	
	SendChatMessageListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		if (button == Buttons.LEFT) {
			screen.sendButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.sendButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		String msg = screen.messageContentField.getText();
		if (msg != null && msg.length() > 0) {
			// Null or empty text gets one error and text over 200 characters another; exactly 200
			// characters is sent, while 201 is rejected.
			if (msg.length() > 200)
				LobbyScreen2.showMessage(screen, "Nội dung không được quá 200 ký tự!");
			else {
				ISFSObject obj = SFSObject.newInstance();
				// The recipient comes from screen.selectedFriend, and the content field is not
				// cleared after sending.
				obj.putUtfString("recipient", screen.selectedFriend);
				obj.putUtfString("content", msg);
				screen.connection.send("lobby.send_message", obj, true);
			}
		} else 
			LobbyScreen2.showMessage(screen, "Bạn chưa nhập nội dung!");
	}
	
}
