/*
 * On click, shows infoPage and hides the main menu, button list and settings pages, so only one of
 * the four pages stays visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowInfoPageListener extends ClickListener {

	final LobbyScreen2 screen;
	
	ShowInfoPageListener(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.mainMenuPage.setVisible(false);
		screen.buttonListPage.setVisible(false);
		screen.infoPage.setVisible(true);
		screen.settingsPage.setVisible(false);
	}
	
}
