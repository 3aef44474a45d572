/*
 * On click, rebuilds buttonListTable from listButtons and switches to the button list page, hiding
 * the main menu, info and settings pages.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowButtonListListener extends ClickListener {

	final LobbyScreen2 screen;
	
	ShowButtonListListener(LobbyScreen2 screen) {
		this.screen = screen;
	}	
	
	@Override
	public void clicked (InputEvent event, float x, float y) {
		// Clearing first keeps repeated clicks from appending the buttons again.
		screen.buttonListTable.clear();
		// rebuild the table with the buttons in reverse order
		for (int i = screen.listButtons.size() - 1; i >= 0; i--) {
			// With three buttons, indices 2, 1, 0 fill rows top to bottom, each with 2 px top
			// padding.
			screen.buttonListTable.add(screen.listButtons.get(i)).padTop(2.0f);
			screen.buttonListTable.row();
		}
		screen.mainMenuPage.setVisible(false);
		screen.buttonListPage.setVisible(true);
		screen.infoPage.setVisible(false);
		screen.settingsPage.setVisible(false);
	}
	
}
