package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On click, shows the extra panel alone, hiding the card form, provider list and alternate panel.
 */
class ShowExtraPanelListener extends ClickListener
{
	final LobbyScreen screen;
	
	ShowExtraPanelListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.cardFormPanel.setVisible(false);
		screen.providerListPanel.setVisible(false);
		screen.alternatePanel.setVisible(false);
		
		screen.extraPanel.setVisible(true);
	}

}
