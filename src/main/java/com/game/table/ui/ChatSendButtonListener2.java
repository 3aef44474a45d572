/*
 * Chat send button on the table screen: a left press dims the button, and release restores it,
 * sends the chat text on the session's chat channel, clears the input and closes the chat panel.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class ChatSendButtonListener2 extends ClickListener {
	final TableScreen table;
	private final Button button;
	ChatSendButtonListener2(TableScreen table, Button button) { this.table = table; this.button = button; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { this.button.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	/**
	 * Whitespace-only text is not sent, but the input is still cleared and the panel closed; text
	 * that passes is sent untrimmed.
	 */
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { this.button.setColor(1f, 1f, 1f, 1f); if (table.chatInput.getText().trim().length() > 0) { table.connection.sendChat(table.chatInput.getText(), UserSession.chatChannel); } table.chatInput.setText(""); table.closeChatPanel(); }
}
