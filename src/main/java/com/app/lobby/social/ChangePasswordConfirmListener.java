/*
 * OK button of the change-password panel: on release it reads the old, new and confirmation
 * fields, checks them in turn and stops at the first failure with a message, and only when every
 * check passes does it close the panel and send a lobby.change_pass request with the old and new
 * passwords.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ChangePasswordConfirmListener
extends ClickListener {
    final LobbyScreen2 owner;

    ChangePasswordConfirmListener(LobbyScreen2 bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 tints the button and claims the touch; false for other buttons means
        // touchUp does not follow.
        if (button == 0) {
            this.owner.passwordOkButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.passwordOkButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        String oldPassword = this.owner.oldPasswordField.getText();
        String newPassword = this.owner.newPasswordField.getText();
        String confirmPassword = this.owner.confirmPasswordField.getText();
        // Null and empty text are treated alike; each check returns early, so one tap shows at
        // most one message.
        if (oldPassword == null || oldPassword.length() <= 0) {
            LobbyScreen2.showMessage(this.owner, "Ch\u01b0a nh\u1eadp m\u1eadt kh\u1ea9u c\u0169!");
            return;
        }
        if (newPassword == null || newPassword.length() <= 0) {
            LobbyScreen2.showMessage(this.owner, "Ch\u01b0a nh\u1eadp m\u1eadt kh\u1ea9u m\u1edbi!");
            return;
        }
        if (confirmPassword == null || confirmPassword.length() <= 0) {
            LobbyScreen2.showMessage(this.owner, "Ch\u01b0a x\u00e1c nh\u1eadn m\u1eadt kh\u1ea9u m\u1edbi!");
            return;
        }
        // The confirmation only has to equal the new password; nothing here compares old with new
        // or checks length.
        if (!confirmPassword.equals(newPassword)) {
            LobbyScreen2.showMessage(this.owner, "X\u00e1c nh\u1eadn m\u1eadt kh\u1ea9u m\u1edbi kh\u00f4ng ch\u00ednh x\u00e1c!");
            return;
        }
        // The panel is closed before sending, so it closes whatever the server replies.
        this.owner.overlay.setVisible(false);
        this.owner.passwordPanel.clearActions();
        this.owner.passwordPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        ISFSObject params = new SFSObject();
        params.putUtfString("old_password", oldPassword);
        // The confirmation text is not sent; it is only used for the local check above.
        params.putUtfString("new_password", newPassword);
        this.owner.connection.send("lobby.change_pass", params, true);
    }
}
