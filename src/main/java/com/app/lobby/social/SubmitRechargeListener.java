/*
 * Validates and sends a recharge request, then resets and closes the recharge dialog. On release,
 * the code field must be non-empty, and for every cardType except 6 the serial field must be too.
 * A failed check shows a message and returns with the form untouched. Type 6 goes to
 * "lobby.recharge_code" with only the code. Other types go to "lobby.recharge_card" with code,
 * serial, GameConfig.refCode and the type number. The confirmation message is shown right after
 * sending, without waiting for any server reply.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.app.core.GameConfig;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

// Submit recharge listener
class SubmitRechargeListener extends ClickListener {
	final LobbyScreen2 screen;
	SubmitRechargeListener(LobbyScreen2 screen){this.screen=screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		// Touches from non-left buttons are refused, so touchUp never runs for them.
		if(button != Buttons.LEFT)
			return false;
		
		screen.submitButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, 
						int pointer, int button) {
		screen.submitButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// For example, cardType 2 with a filled code and an empty serial shows the serial message
		// and sends nothing. cardType 6 with a filled code passes straight through.
		if(screen.cardCodeField.getText() != null && screen.cardCodeField.getText().length() > 0) {
			// A serial is required for every card type except gift codes
			if(screen.cardType != 6 && (screen.cardSerialField.getText() == null || 
			  screen.cardSerialField.getText().length() <= 0)) {
				screen.showMessage("Chưa nhập số serial!");
				return;
			}
		} else {
			// With an empty code, the message shown depends on whether the gift-code form is
			// active.
			if(screen.cardType == 6)
				screen.showMessage("Chưa nhập gift code!");
			else
				screen.showMessage("Chưa nhập mã số thẻ!");
			return;
		}
		
		// Submit card
		if(screen.cardType == 6) {
			// Only the code is sent for gift codes; the serial field is hidden in that mode.
			ISFSObject sfso = SFSObject.newInstance();
			sfso.putUtfString("code", screen.cardCodeField.getText());    		
			screen.connection.send("lobby.recharge_code", sfso, true);
		} else {
			ISFSObject sfso = new SFSObject();
			String code = screen.cardCodeField.getText();
			String serial = screen.cardSerialField.getText();
			sfso.putUtfString("card_code", code);
			sfso.putUtfString("card_serial", serial);
			// The ref code is read from the shared GameConfig at the moment of sending.
			sfso.putUtfString("ref_code", GameConfig.refCode);
			sfso.putInt("card_type", screen.cardType);
			screen.connection.send("lobby.recharge_card", sfso, true);
		}
		
		// The reset below repeats CloseRechargeListener's layout and also restores the
		// placeholders and clears both fields, so the next entry starts blank.
		screen.cardBackButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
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
		screen.cardSerialField.setMessageText("Số seri");
		screen.cardCodeField.setMessageText("Mã số thẻ");
		screen.cardSerialField.setText("");
		screen.cardCodeField.setText("");
		// The overlay is hidden before the dialog shrinks and fades out.
		screen.overlay.setVisible(false);
		screen.rechargeDialog.clearActions();
		screen.rechargeDialog.addAction(parallel(scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), 
				                     alpha(0.0f, 0.6f, Interpolation.fade)));
		// This message only confirms the request was sent; the result of the request is not
		// handled here.
		screen.showMessage("Yêu cầu đã được gửi. Vui lòng chờ hệ thống xử lý!");
	}
}
