/*
 * Sends the betting screen's chat input when a given button is released. The button is tinted
 * while pressed, and the text goes out on the session's chat channel when it is not blank. On
 * every release, the keyboard is then hidden and the input is cleared.
 */
package com.game.table.ui;

import com.app.core.UserSession;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SendChatListener extends ClickListener {

	final BettingScreen owner;
	private final Button button;
	
	SendChatListener(BettingScreen owner, Button button) {
		super();
		this.owner = owner;
		this.button = button;
	}
	
	@Override
    public boolean touchDown(InputEvent e, float x, float y, int p, int b) {
    	// Only a left-button press returns true, which is what lets touchUp run for this listener.
    	boolean ret = false;
        // left mouse button
        if(b == 0) {
        	button.setColor(0.8f, 0.8f, 0.8f, 1f);
        	ret = true;
        }
        
        return ret;
    }
    
    
	@Override
    public void touchUp(InputEvent e, float x, float y, int p, int b) {
    	button.setColor(1f, 1f, 1f, 1f);
    	// The trim only decides whether to send. The untrimmed text is what goes out, so "  hi "
    	// is sent with its spaces, and "   " sends nothing.
    	if(owner.chatInput.getText().trim().length() > 0) {
    		// send the chat text message to the server
    		owner.connection.sendChat(owner.chatInput.getText(), UserSession.chatChannel);
    	}
    	
    	// The keyboard is hidden and the input is cleared even when nothing was sent, so blank
    	// text is discarded too.
    	owner.game.getInputHandler().hideKeyboard();
    	
    	// clear the chat text input area
    	owner.chatInput.setText("");
	}
}
