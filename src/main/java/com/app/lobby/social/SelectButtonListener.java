/*
 * Shows the detail panel for one entry of friendButtons. The matching button's index picks its
 * text from optionDescriptions, the inbox panel is hidden, and the number parsed from the
 * listener's name is stored in selectedOptionId.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// User select button listener
class SelectButtonListener extends ClickListener {
	final LobbyScreen2 screen;
	private final String name;
	
	SelectButtonListener(LobbyScreen2 screen, String name) {
		this.screen = screen;
		this.name = name;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		for(int j=0;j<screen.friendButtons.size();j++) {
			// Linear search by name; only the first match is used, and a name with no match does
			// nothing.
			if(screen.friendButtons.get(j).getName().equals(name)) {
				screen.messageDetailPanel.clearActions();
	        	// Alpha is set to 0 before the panel is made visible, so the fade starts from
	        	// transparent and the panel does not flash at full opacity.
	        	screen.messageDetailPanel.getColor().a = 0.0f;
	        	screen.messageDetailPanel.setVisible(true);
	        	screen.messageDetailPanel.addAction(alpha(1.0f, 0.6f, Interpolation.fade));
	        	screen.inboxPanel.setVisible(false);
	        	screen.optionDetailLabel.setText(screen.optionDescriptions.get(j));
	        	screen.optionDetailLabel.pack();
	        	// The id follows the first four characters of the button name
	        	screen.selectedOptionId = Integer.valueOf(name.substring(4));
				break;
			}
		}
	}
}
