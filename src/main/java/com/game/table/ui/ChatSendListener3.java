/*
 * Chat send button on the card game screen: a left press dims it, and release restores its colour,
 * sends non-blank text on the session chat channel, clears the input and hides the keyboard.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

class ChatSendListener3 extends ClickListener {
	final CardGameScreen screen;
	ChatSendListener3(CardGameScreen screen) { this.screen = screen; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { screen.chatSendButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	/**
	 * No position check is made, so the send happens wherever the pointer is released after a left
	 * press.
	 */
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { screen.chatSendButton.setColor(1f, 1f, 1f, 1f); if (screen.chatInput.getText().trim().length() > 0) { screen.connection.sendChat(screen.chatInput.getText(), UserSession.chatChannel); } screen.chatInput.setText(""); screen.game.getInputHandler().hideKeyboard(); }
}
