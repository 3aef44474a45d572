/*
 * Validates LobbyScreen's change-password form when its button is released, and submits it if it
 * passes. The old, new and confirmation fields are checked in that order. The first empty field,
 * or a confirmation that differs from the new password, shows a message and leaves the dialog
 * open. Only a form that passes every check closes passwordDialogPanel and sends
 * "lobby.change_pass" with the old and new passwords.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ChangePasswordListener extends ClickListener
{
	final LobbyScreen owner;
	
	ChangePasswordListener( LobbyScreen owner )
	{
		this.owner = owner;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button)
	{
		// Only button 0 is claimed, because returning false here means touchUp is never delivered
		// for other buttons.
		if ( button == 0 )
		{
			owner.changePasswordButton.setColor( .8f, .8f, .8f, 1.0f );
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button)
	{
		owner.changePasswordButton.setColor( 1.0f, 1.0f, 1.0f, 1.0f );
		
		String oldPassword = owner.oldPasswordField.getText();
		String newPassword = owner.newPasswordField.getText();
		String confirmPassword = owner.confirmPasswordField.getText();
		
		if ( oldPassword == null || oldPassword.length() <= 0 )
		{
			owner.showMessage( "Chưa nhập mật khẩu cũ!" );
		}
		else if ( newPassword == null || newPassword.length() <= 0 )
		{
			owner.showMessage( "Chưa nhập mật khẩu mới!" );
		}
		else if ( confirmPassword == null || confirmPassword.length() <= 0 )
		{
			owner.showMessage( "Chưa xác nhận mật khẩu mới!" );
		}
		else if ( !confirmPassword.equals( newPassword ) )
		{
			// This check is reached only after all three fields are non-empty, so a mismatch
			// message never hides a missing field.
			owner.showMessage( "Xác nhận mật khẩu mới không chính xác!" );
		}
		else
		{
			owner.overlay.setVisible( false );
			owner.passwordDialogPanel.clearActions();
			owner.passwordDialogPanel.addAction( Actions.parallel( Actions.scaleTo(0f, 0f, .4f, Interpolation.swingIn ),
															Actions.alpha( 0f, .6f, Interpolation.fade ) ) );
			
			ISFSObject params = new SFSObject();
			params.putUtfString("old_password", oldPassword);
			params.putUtfString("new_password", newPassword);
			owner.connection.send( "lobby.change_pass", params, true);
		}
	}
}
