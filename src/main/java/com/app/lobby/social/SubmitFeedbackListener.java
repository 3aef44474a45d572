/*
 * Sends LobbyScreen's feedback form to the server when the send button is released. A left-button
 * press dims the button. The release restores it and reads the title and content fields. If
 * content is non-empty, the fields go out as a "feed_back" request, after which the form is
 * cleared, closed and the user is thanked; otherwise a missing-content message is shown.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SubmitFeedbackListener extends ClickListener
{
	final LobbyScreen owner;
	
	SubmitFeedbackListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override    
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		if (button == Input.Buttons.LEFT)
		{
			owner.feedbackSendButton.setColor(0.8f, 0.8f, 0.8f, 1);
			return true;
		}
		// Non-left buttons return false, so no touchUp follows and nothing is sent.
		return false;
	}
	
	@Override	    
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		owner.feedbackSendButton.setColor(1f, 1f, 1f, 1);
		String title = owner.feedbackTitleField.getText();
		String content = owner.feedbackContentField.getText();
		if (content != null && content.length() > 0)
		{
			// Only content is required; a null title is sent as an empty string.
			if (title==null) title = "";

			ISFSObject params = SFSObject.newInstance();
			params.putUtfString("title", title);
			params.putUtfString("content", content);

			owner.connection.send("feed_back", params, true);

			// The fields are emptied only after the request is built, so the next form starts
			// blank.
			owner.feedbackTitleField.setText("");
			owner.feedbackContentField.setText("");
			owner.feedbackOverlay.setVisible(false);
			owner.feedbackPopup.clearActions();
			// The popup shrinks to zero over 0.4s while fading over 0.6s.
			owner.feedbackPopup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn), Actions.alpha(0, 0.6f, Interpolation.fade)));
			owner.showMessage("Cảm ơn bạn đã góp ý!");
		}
		else 
		{
			owner.showMessage("Bạn chưa nhập nội dung góp ý!");
		}
	}
}
