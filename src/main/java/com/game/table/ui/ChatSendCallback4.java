/*
 * On the action, sends non-blank chat text on the session channel, clears the input and tells the
 * game's input handler to finish input.
 */
package com.game.table.ui;

import com.app.core.UserSession;
import com.app.input.ActionCallback;

class ChatSendCallback4 implements ActionCallback {
	final CardGameScreen screen;
	ChatSendCallback4(CardGameScreen screen) { this.screen = screen; }
	@Override public void onAction() { if (screen.chatInput.getText().trim().length() > 0) { screen.connection.sendChat(screen.chatInput.getText(), UserSession.chatChannel); } screen.chatInput.setText(""); screen.game.getInputHandler().finishInput(); }
}
