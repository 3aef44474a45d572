/*
 * Submits the card or gift code entered in the recharge form. A left press greys rechargeButton.
 * On release, an empty code, or a missing serial for a non-gift card, only shows a prompt. Valid
 * input is sent to the server, and the whole form is reset and closed at once without waiting for
 * any reply.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.app.core.GameConfig;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class RechargeButtonListener extends ClickListener {
final LobbyScreen lobby;
RechargeButtonListener(LobbyScreen lobby) {
this.lobby = lobby;
}
@Override
public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (button == 0) {
        lobby.rechargeButton.setColor(0.8f, 0.8f, 0.8f, 1);
        return true;
    }
    return false;
}

@Override
public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    lobby.rechargeButton.setColor(1, 1, 1, 1);
    // Checks run in order, code first and then serial. A cardType of 1 with a code but an empty
    // serial shows the serial prompt. A cardType of 6 with an empty code shows the gift code
    // prompt.
    if (lobby.codeField.getText() != null && lobby.codeField.getText().length() > 0) {
        // card type 6 is a gift code and needs no serial
        if (lobby.cardType != 6 && (lobby.serialField.getText() == null || lobby.serialField.getText().length() <= 0)) {
            lobby.showMessage("Chưa nhập số serial!");
        } else {
            ISFSObject sfsObj;

            if (lobby.cardType == 6) {
                sfsObj = SFSObject.newInstance();
                sfsObj.putUtfString("code", lobby.codeField.getText());
                ((LobbyScreen) lobby).connection.send("lobby.recharge_code", sfsObj, true);
            } else {
                sfsObj = new SFSObject();
                String cardCode = lobby.codeField.getText();
                String cardSerial = lobby.serialField.getText();
                sfsObj.putUtfString("card_code", cardCode);
                sfsObj.putUtfString("card_serial", cardSerial);
                // The card request also carries card_type and GameConfig.refCode, which the gift
                // code request leaves out.
                sfsObj.putUtfString("ref_code", GameConfig.refCode);
                sfsObj.putInt("card_type", lobby.cardType);
                ((LobbyScreen) lobby).connection.send("lobby.recharge_card", sfsObj, true);
            }

            // This reset matches the close-recharge listener: it hides the card form and brings
            // back every provider button, caption, prompt and the list.
            lobby.closeRechargeButton.setColor(1, 1, 1, 1);
            lobby.cardFormPanel.setVisible(false);
            lobby.viettelButton.setVisible(true);
            lobby.vinaphoneButton.setVisible(true);
            lobby.mobifoneButton.setVisible(true);
            lobby.giftCodeButton.setVisible(true);
            lobby.viettelCaption.setVisible(true);
            lobby.vinaphoneCaption.setVisible(true);
            lobby.mobifoneCaption.setVisible(true);
            lobby.providerPrompt.setVisible(true);
            lobby.providerListPanel.setVisible(true);
            // Placeholders are restored and both fields emptied, so the next entry starts blank.
            lobby.serialField.setMessageText("Số seri");
            lobby.codeField.setMessageText("Mã số thẻ");
            lobby.serialField.setText("");
            lobby.codeField.setText("");
            // The overlay is hidden and rechargeDialog scaled to 0, so close listeners that test
            // its x scale no longer treat it as open.
            lobby.panelOverlay.setVisible(false);
            lobby.rechargeDialog.clearActions();
            lobby.rechargeDialog.addAction(parallel(scaleTo(0, 0, 0.4f, Interpolation.swingIn), alpha(0, 0.6f, Interpolation.fade)));
            lobby.showMessage("Yêu cầu đã được gửi. Vui lòng chờ hệ thống xử lý!");
        }
    } else if (lobby.cardType == 6) {
        lobby.showMessage("Chưa nhập gift code!");
    } else {
        lobby.showMessage("Chưa nhập mã số thẻ!");
    }
}
}
