/*
 * On click, shows settingsPage and hides the main menu, button list and info pages, leaving only
 * one of the four visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowSettingsPageListener extends ClickListener {

	final LobbyScreen2 screen;

	ShowSettingsPageListener(LobbyScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.mainMenuPage.setVisible(false);
		screen.buttonListPage.setVisible(false);
		screen.infoPage.setVisible(false);
		screen.settingsPage.setVisible(true);
	}

}
