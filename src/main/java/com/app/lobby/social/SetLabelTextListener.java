/*
 * On click, writes the stored title into the info dialog's title label and the stored sub-text
 * into its detail label.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Set label text of info box
class SetLabelTextListener extends ClickListener {
	final LobbyScreen2 screen;
	private final String text, subText;
	
	SetLabelTextListener(LobbyScreen2 screen, String text, String subText) {
		this.screen = screen;
		this.text = text;
		this.subText = subText;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.infoTitleLabel.setText(text);
		// Checking for null before equals avoids a NullPointerException. A null or empty sub-text
		// clears the detail label, so text from an earlier click does not remain.
		if(subText != null && !subText.equals(""))
			screen.infoDetailLabel.setText(subText);
		else
			screen.infoDetailLabel.setText("");
	}
}
