package com.game.ui.listeners;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Picks this listener's card provider, type 3, when its button is released. The provider's logo
 * and name go in the selected-provider box, all provider buttons and captions are hidden, and the
 * card form opens with both the code and serial fields.
 */
class SelectMobifoneListener extends ClickListener
{
	final LobbyScreen screen;
	
	SelectMobifoneListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// A left press dims the button and returns true, so the release reaches touchUp.
		if (button == Buttons.LEFT) {
			screen.mobifoneButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			return true;
		}
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.cardType = 3;
		
		screen.mobifoneButton.setColor(1f, 1f, 1f, 1f);
		
		screen.providerLogo.setDrawable(screen.mobifoneLogo);
		screen.providerLabel.setText("Mobifone");
		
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
		
		// Card types 1, 2 and 3 show the serial field; gift code, type 6, hides it.
		screen.serialField.setVisible(true);
		screen.serialLabel.setVisible(true);
	}

}
