/*
 * Checks the typed room password when the set button is released. Only a password that passes is
 * sent to the server, and only then is the room password panel closed.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SetRoomPassListener2 extends ClickListener {
	private final LobbyScreen screen;

	SetRoomPassListener2(final LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (button == 0) {
			screen.setPassButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}

		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.setPassButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		String pass = screen.passwordField.getText();

		// Null or empty text shows the not-entered message, and the panel stays open in every
		// rejected case so the user can retype.
		if (pass != null && pass.length() > 0) {
			// Length counts UTF-16 chars, so "ab" (2) is rejected as too short and "abc" (3) is
			// sent.
			if (pass.length() < 3) {
				screen.showMessage("Mật khẩu phải có ít nhất 3 ký tự!");
			} else {

				final ISFSObject params = new SFSObject();
				params.putUtfString("pass", pass);
				screen.connection.send("game.set_room_pass", params, false);

				// The panel closes straight after sending, without waiting for a server reply.
				screen.panelOverlay.setVisible(false);

				screen.roomPassPanel.clearActions();
				screen.roomPassPanel.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
					Actions.alpha(0, 0.6f,
						Interpolation.fade)));
			}
		} else {
			screen.showMessage("Chưa nhập mật khẩu!");
		}
	}
}
