package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On click, rebuilds the provider list and shows it in place of the card form, alternate and extra
 * panels.
 */
class ShowProviderListListener extends ClickListener
{
	final LobbyScreen screen;
	
	ShowProviderListListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Cleared first so the same buttons are not added twice. They are added last to first, so
		// on the y-down stage the first button shows on top.
		screen.providerListTable.clear();
		for (int i = screen.providerButtons.size() - 1; i >= 0; --i) {
			Button b = screen.providerButtons.get(i);
			screen.providerListTable.add(b).padTop(2);
			screen.providerListTable.row();
		}
		screen.cardFormPanel.setVisible(false);
		screen.providerListPanel.setVisible(true);
		screen.alternatePanel.setVisible(false);
		screen.extraPanel.setVisible(false);
	}

}
