/*
 * Opens the detail dialog for one personal message and tells the server it was read. The button
 * whose name equals the stored name is found by a linear search, and its index picks the text from
 * personalMessageContents. That means personalMessageButtons and personalMessageContents must stay
 * in the same order.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

// Select personal message listener
class ReadPersonalMessageListener extends ClickListener {
	final LobbyScreen2 screen;
	private final String name;
	/**
	 * The id is only sent to the server; it is never used as a list index.
	 */
	private final int id;
	
	ReadPersonalMessageListener(LobbyScreen2 screen, String name, int id) {
		this.screen = screen;
		this.name = name;
		this.id = id;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// If no button has a matching name, nothing happens. If two buttons share a name, break
		// means only the first one is used.
		for(int j=0;j<screen.personalMessageButtons.size();j++) {
			if(screen.personalMessageButtons.get(j).getName().equals(name)) {
				screen.messageDetailDialog.clearActions();
				screen.messageDetailDialog.addAction(parallel(scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut), 
                                              alpha(1.0f, 0.6f, Interpolation.fade)));
				screen.adminMessageScroll.setVisible(false);
				screen.personalMessageScroll.setVisible(false);
				// Dropping the button to half alpha leaves a visible mark on messages already
				// opened.
				screen.personalMessageButtons.get(j).getColor().a = 0.5f;
	        	screen.messageDetailLabel.setText(screen.personalMessageContents.get(j));
	        	// pack resizes the label to fit the new text.
	        	screen.messageDetailLabel.pack();
	        	ISFSObject sfso = new SFSObject();
	    		sfso.putInt("id", id);
	    		// The read notice is sent on every click, including on a message that was already
	    		// read.
	    		screen.connection.send("lobby.read_personal_message", sfso, true);
				break;
			}
		}
	}
}
