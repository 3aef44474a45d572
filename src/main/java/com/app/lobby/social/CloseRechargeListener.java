/*
 * Backs out of the card input form. A left-button press dims the back button. On release, the
 * input group is hidden and the four card choice buttons, their labels and the options frame
 * become visible again.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Close card input form and show the card options again
class CloseRechargeListener extends ClickListener {
	final LobbyScreen2 screen;
	CloseRechargeListener(LobbyScreen2 screen){this.screen=screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		// Touches from non-left buttons are refused, so touchUp never runs for them.
		if(button != Buttons.LEFT)
			return false;
		
		screen.cardBackButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, 
						int pointer, int button) {
		screen.cardBackButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// cardType is left as it is here; the next choice button overwrites it.
		screen.cardInputGroup.setVisible(false);
		screen.viettelButton.setVisible(true);
		screen.vinaphoneButton.setVisible(true);
		screen.mobifoneButton.setVisible(true);
		screen.giftCodeButton.setVisible(true);
		screen.viettelLabel.setVisible(true);
		screen.vinaphoneLabel.setVisible(true);
		screen.mobifoneLabel.setVisible(true);
		screen.giftCodeLabel.setVisible(true);
		screen.cardOptionsFrame.setVisible(true);
	}
}
