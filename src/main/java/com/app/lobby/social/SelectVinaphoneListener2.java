/*
 * Switches the recharge form to card type 2. A left-button press dims the choice button. On
 * release, the type is stored, this type's logo and label are set, the four choice buttons and
 * labels are hidden, and the input form is shown with its code and serial fields.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Select vinaphone listener
class SelectVinaphoneListener2 extends ClickListener {
	final LobbyScreen2 screen;
	SelectVinaphoneListener2(LobbyScreen2 screen){this.screen = screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		if(button != Buttons.LEFT)
			return false;
		
		screen.vinaphoneButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
		// SubmitRechargeListener puts this value under card_type in its request.
		screen.cardType = 2;
		screen.vinaphoneButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		screen.cardLogoImage.setDrawable(screen.vinaphoneLogo);
		screen.cardTypeLabel.setText("Vinaphone");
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
		// The code placeholder is set again because choosing gift code overwrites it.
		screen.cardCodeField.setMessageText("Mã số thẻ");
		// The serial field and frame are re-shown after a gift-code choice may have hidden them;
		// submission requires a serial for this type.
		screen.cardSerialField.setVisible(true);
		screen.serialFieldFrame.setVisible(true);
	}
}
