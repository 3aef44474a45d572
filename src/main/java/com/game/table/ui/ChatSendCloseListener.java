/*
 * Chat send button on the dialog screen: a left press dims it, and release restores its colour,
 * sends non-blank text on the session chat channel, clears the input and hides the keyboard.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class ChatSendCloseListener extends ClickListener {
	final DialogScreen room;
	ChatSendCloseListener(DialogScreen room) { this.room = room; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { room.chatSendButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	/**
	 * Only the emptiness test trims the text; the text sent is left as typed.
	 */
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { room.chatSendButton.setColor(1f, 1f, 1f, 1f); if (room.chatInput.getText().trim().length() > 0) { room.connection.sendChat(room.chatInput.getText(), UserSession.chatChannel); } room.chatInput.setText(""); room.game.getInputHandler().hideKeyboard(); }
}
