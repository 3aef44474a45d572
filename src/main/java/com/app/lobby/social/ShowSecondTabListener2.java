/*
 * On click, hides firstTabPanel and shows secondTabPanel, so only the second of the two tab panels
 * is visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowSecondTabListener2 extends ClickListener {

	final LobbyScreen2 screen;
	
	ShowSecondTabListener2(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.firstTabPanel.setVisible(false);
		screen.secondTabPanel.setVisible(true);		
	}
	
}
