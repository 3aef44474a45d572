/*
 * Opens the detail dialog for one admin message. The button whose name matches is found in
 * adminMessageButtons, and its index picks the text from adminMessageContents, so the two lists
 * must stay in the same order. Unlike ReadPersonalMessageListener, nothing is sent to the server.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Select item listener
class SelectItemListener extends ClickListener {
	final LobbyScreen2 screen;
	private final String name;
	
	SelectItemListener(LobbyScreen2 screen, String name) {
		this.screen = screen;
		this.name = name;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		for(int j=0;j<screen.adminMessageButtons.size();j++) {
			// Only the first button with a matching name is used. If none matches, the click does
			// nothing.
			if(screen.adminMessageButtons.get(j).getName().equals(name)) {
				screen.messageDetailDialog.clearActions();
				screen.messageDetailDialog.addAction(parallel(scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut), 
                                              alpha(1.0f, 0.6f, Interpolation.fade)));
				// Both list scrolls are hidden while the detail dialog is up.
				screen.adminMessageScroll.setVisible(false);
				screen.personalMessageScroll.setVisible(false);
				// Half alpha marks the message as opened in the list.
				screen.adminMessageButtons.get(j).getColor().a = 0.5f;
	        	screen.messageDetailLabel.setText(screen.adminMessageContents.get(j));
	        	screen.messageDetailLabel.pack();
				break;
			}
		}
	}
}
