/*
 * Switches the lobby's card form to gift-code entry. On release it records card type 6, shows the
 * gift-code logo and label in the selected-provider box, hides the provider choice and opens the
 * card form with only the code field.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectGiftCodeListener extends ClickListener
{
	final LobbyScreen screen;
	
	SelectGiftCodeListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Only a left press is claimed; it dims the button and gets the matching touchUp.
		if (button == Buttons.LEFT) {
			screen.giftCodeButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.cardType = 6;
		
		screen.giftCodeButton.setColor(1f, 1f, 1f, 1f);
		
		screen.providerLogo.setDrawable(screen.giftCodeLogo);
		screen.providerLabel.setText("Gift Code");
		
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
		
		screen.codeField.setMessageText("Gift code");
		
		// Gift codes take no serial, so the serial field and its label are hidden here; the three
		// card providers show them.
		screen.serialField.setVisible(false);
		screen.serialLabel.setVisible(false);
	}

}
