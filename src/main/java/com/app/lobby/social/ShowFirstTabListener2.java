/*
 * On click, shows firstTabPanel and hides secondTabPanel, so only the first of the two tab panels
 * is visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowFirstTabListener2 extends ClickListener {

	final LobbyScreen2 screen;
	
	ShowFirstTabListener2(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.firstTabPanel.setVisible(true);
		screen.secondTabPanel.setVisible(false);			
	}
	
}
