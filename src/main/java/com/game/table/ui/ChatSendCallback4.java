package com.game.table.ui;

import com.game.table.core.UserSession;
import com.game.widget.event.ActionCallback;

class ChatSendCallback4 implements ActionCallback {
	final CardGameScreen screen;
	ChatSendCallback4(CardGameScreen screen) { this.screen = screen; }
	/**
	 * Same blank-text rule as the send button, but the chat closes through closeChatPanelNow.
	 */
	@Override public void onChatSend() { if (screen.chatInput.getText().trim().length() > 0) { screen.connection.sendChat(screen.chatInput.getText(), UserSession.chatChannel); } screen.chatInput.setText(""); screen.screenManager.getCurrentScreen().closeChatPanelNow(); }
}
