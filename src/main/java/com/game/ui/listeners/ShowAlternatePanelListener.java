package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On click, shows the alternate panel and hides the card form, provider list and extra panel, so
 * only one of the four is visible.
 */
class ShowAlternatePanelListener extends ClickListener
{
	final LobbyScreen screen;
	
	ShowAlternatePanelListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.cardFormPanel.setVisible(false);
		screen.providerListPanel.setVisible(false);
		
		screen.alternatePanel.setVisible(true);
		screen.extraPanel.setVisible(false);
	}

}
