/*
 * Confirm button of the coin-transfer panel: on release it checks the receiver, the amount, the
 * message and the global transfer switch, stopping at the first failure with a message. When all
 * pass it closes the panel, shows a progress message and sends lobby.transfer_coin, with useIdBox
 * deciding whether the receiver text is flagged as an id.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.app.core.UserSession;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TransferConfirmListener
extends ClickListener {
    final LobbyScreen2 owner;
    /**
     * The checkbox is read only at send time, so its state when the button is released is what
     * counts.
     */
    private final CheckBox useIdBox;

    TransferConfirmListener(LobbyScreen2 bonusScreen, CheckBox checkBox) {
        this.owner = bonusScreen;
        this.useIdBox = checkBox;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 greys the image and claims the touch; other buttons return false and get
        // no touchUp.
        if (button == 0) {
            this.owner.transferButtonImage.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.transferButtonImage.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Only exactly empty text is refused; a receiver of spaces passes this check.
        if (this.owner.receiverField.getText().equals("")) {
            LobbyScreen2.showMessage(this.owner, "B\u1ea1n ch\u01b0a nh\u1eadp ng\u01b0\u1eddi \u0111\u01b0\u1ee3c chuy\u1ec3n xu");
            return;
        }
        // A parse failure leaves l at 0, so non-numeric text and a typed 0 both get the
        // invalid-amount message.
        long l = 0;
        try {
            l = Long.parseLong(this.owner.amountField.getText());
        }
        catch (Exception e) {
            // unparsable input is reported as an invalid amount below
        }
        if (l == 0) {
            LobbyScreen2.showMessage(this.owner, "B\u1ea1n ch\u01b0a nh\u1eadp s\u1ed1 ti\u1ec1n v\u00e0o ho\u1eb7c s\u1ed1 ti\u1ec1n nh\u1eadp kh\u00f4ng h\u1ee3p l\u1ec7.");
            return;
        }
        // Out-of-range amounts are refused here, unlike AmountClampCallback which clamps them;
        // e.g. with max 10000, typing 12000 gives this message.
        if (l > UserSession.transferMax) {
            LobbyScreen2.showMessage(this.owner, "S\u1ed1 ti\u1ec1n g\u1eedi l\u1edbn h\u01a1n quy \u0111\u1ecbnh.");
            return;
        }
        if (l < UserSession.transferMin) {
            LobbyScreen2.showMessage(this.owner, "S\u1ed1 ti\u1ec1n g\u1eedi nh\u1ecf h\u01a1n quy \u0111\u1ecbnh.");
            return;
        }
        if (this.owner.messageField.getText().equals("")) {
            LobbyScreen2.showMessage(this.owner, "B\u1ea1n ch\u01b0a nh\u1eadp v\u00e0o n\u1ed9i dung chuy\u1ec3n!");
            return;
        }
        // The transfer switch is checked last, so field errors are reported before it.
        if (!GameConfig.transferEnabled) {
            LobbyScreen2.showMessage(this.owner, "Ch\u1ee9c n\u0103ng chuy\u1ec3n xu hi\u1ec7n t\u1ea1i kh\u00f4ng h\u1ed7 tr\u1ee3. Vui l\u00f2ng li\u00ean h\u1ec7 CSKH!");
            return;
        }
        this.owner.overlay.setVisible(false);
        this.owner.transferPanel.clearActions();
        this.owner.transferPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        LobbyScreen2.showMessage(this.owner, "\u0110ang th\u1ef1c hi\u1ec7n chuy\u1ec3n ti\u1ec1n...");
        SFSObject params = new SFSObject();
        // Both branches set is_use_id, so the key is always present and equals the checkbox state.
        if (useIdBox.isChecked()) {
            params.putBool("is_use_id", true);
        } else {
            params.putBool("is_use_id", false);
        }
        params.putUtfString("user_receive", this.owner.receiverField.getText());
        // The parsed long is sent rather than the field text, so input such as "+500" or "0500"
        // goes out as 500.
        params.putLong("money_transfer", l);
        params.putUtfString("message", this.owner.messageField.getText());
        this.owner.connection.send("lobby.transfer_coin", params, true);
    }
}
