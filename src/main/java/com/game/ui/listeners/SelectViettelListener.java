package com.game.ui.listeners;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Picks this listener's card provider, type 1, on release. Its logo and name fill the
 * selected-provider box, the provider buttons and captions are hidden, and the card form opens
 * with the code and serial fields.
 */
class SelectViettelListener extends ClickListener
{
	final LobbyScreen screen;
	
	SelectViettelListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Only the left button is claimed; true makes the release arrive at touchUp.
		if (button == Buttons.LEFT) {
			screen.viettelButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.cardType = 1;
		
		screen.viettelButton.setColor(1f, 1f, 1f, 1f);
		
		screen.providerLogo.setDrawable(screen.viettelLogo);
		screen.providerLabel.setText("Viettel");
		
		screen.selectedProviderBox.setVisible(true);
		screen.viettelButton.setVisible(false);
		screen.vinaphoneButton.setVisible(false);
		screen.mobifoneButton.setVisible(false);
		screen.giftCodeButton.setVisible(false);
		screen.viettelCaption.setVisible(false);
		screen.vinaphoneCaption.setVisible(false);
		screen.mobifoneCaption.setVisible(false);
		
		screen.providerPrompt.setVisible(false);
		screen.providerListPanel.setVisible(false);
		screen.cardFormPanel.setVisible(true);
		
		screen.codeField.setMessageText("M\u00e3 s\u1ed1 th\u1ebb");
		
		screen.serialField.setVisible(true);
		screen.serialLabel.setVisible(true);
	}

}
