/*
 * Submits the phone number typed into the screen's phone field. touchDown tints registerButton for
 * the primary button. touchUp restores the tint and, when the field has text, hides the register
 * overlay, shrinks the register panel and sends lobby.register_phone; otherwise it shows a message
 * that no number was entered.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class RegisterPhoneListener extends ClickListener
{

	final LobbyScreen2 screen;

	RegisterPhoneListener(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button != 0)
			return false;
		screen.registerButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.registerButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		String text = screen.phoneField.getText();
		// A null or zero-length text sends nothing, while any other text, even a single space,
		// counts as entered.
		if (text != null && text.length() > 0)
		{
			screen.registerOverlay.setVisible(false);
			screen.registerPanel.clearActions();
			screen.registerPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
			ISFSObject object = new SFSObject();
			// The field text is read again here rather than reusing the checked value.
			object.putUtfString("phone", screen.phoneField.getText());
			screen.connection.send("lobby.register_phone", object, true);
		} else
		{
			LobbyScreen2.showMessage(screen, "Chưa nhập số điện thoại");
		}
	}

}
