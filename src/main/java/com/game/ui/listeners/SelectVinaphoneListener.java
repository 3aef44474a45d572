package com.game.ui.listeners;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Picks this listener's card provider, type 2, on release. Its logo and name go in the
 * selected-provider box, the provider buttons and captions are hidden, and the card form opens
 * with both the code and serial fields.
 */
class SelectVinaphoneListener extends ClickListener
{
	final LobbyScreen screen;
	
	SelectVinaphoneListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// A left press dims the button; returning true is what brings the release to touchUp.
		if (button == Buttons.LEFT) {
			screen.vinaphoneButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			return true;
		}
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.cardType = 2;
		
		screen.vinaphoneButton.setColor(1f, 1f, 1f, 1f);
		
		screen.providerLogo.setDrawable(screen.vinaphoneLogo);
		screen.providerLabel.setText("Vinaphone");
		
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
		
		// Shown because card types 1 to 3 take a serial; only the gift-code choice hides these.
		screen.serialField.setVisible(true);
		screen.serialLabel.setVisible(true);
	}

}
