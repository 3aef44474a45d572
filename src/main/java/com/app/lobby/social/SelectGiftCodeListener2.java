/*
 * Switches the recharge form to gift-code entry. A left-button press dims the button. On release,
 * cardType becomes 6, the gift-code logo and title are shown, all four choice buttons and labels
 * are hidden, and the input group appears with only the code field. SubmitRechargeListener checks
 * for cardType 6 to skip the serial check and send the code alone.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Select Gift code listener
class SelectGiftCodeListener2 extends ClickListener {
	final LobbyScreen2 screen;
	SelectGiftCodeListener2(LobbyScreen2 screen){this.screen = screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(button != Buttons.LEFT)
		    return false;
		
		screen.giftCodeButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
		return true;
    }
	
	@Override
	public void touchUp(InputEvent event, float x, float y,
	    		        int pointer, int button) {
		// 6 is the value SubmitRechargeListener tests for the gift-code path.
		screen.cardType = 6;
		screen.giftCodeButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.cardLogoImage.setDrawable(screen.giftCodeLogo);
		screen.cardTypeLabel.setText("Gift Code");
		screen.cardInputGroup.setVisible(true);
		screen.viettelButton.setVisible(false);
		screen.vinaphoneButton.setVisible(false);
		screen.mobifoneButton.setVisible(false);
		screen.giftCodeButton.setVisible(false);
		screen.viettelLabel.setVisible(false);
		screen.vinaphoneLabel.setVisible(false);
		screen.mobifoneLabel.setVisible(false);
		screen.giftCodeLabel.setVisible(false);
		screen.cardSelectTitle.setVisible(false);
		screen.cardInputTitle.setVisible(true);
		// The placeholder is changed here. The other card listeners and SubmitRechargeListener set
		// it back.
		screen.cardCodeField.setMessageText("Gift code");
		// The serial field and its frame are hidden because the gift-code path never reads the
		// serial.
		screen.cardSerialField.setVisible(false);
		screen.serialFieldFrame.setVisible(false);
    }
}
