/*
 * Handles the confirm panel of the send dialog opened by ConfirmSendListener2 and reaches the
 * shared screen through that parent. A left-button press tints the panel darker. The release
 * restores the tint, animates the dialog away, hides its overlay and sends the command to the
 * target at most once.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 
 * @see ConfirmSendListener2 - parent
 *
 */
class ConfirmYesListener extends ClickListener {

	final ConfirmSendListener2 parent;
	private final Button button;
	private final String command;
	private final String target;
	
	ConfirmYesListener(ConfirmSendListener2 parent, Button button, String command, String target) {
		this.parent = parent;
		this.button = button;
		this.command = command;
		this.target = target;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
		
		// Only the left button returns true, which is what makes touchUp follow; other buttons are
		// not taken.
		switch(mouseButton) {
		
			case Input.Buttons.LEFT: {
				// Grey tint as pressed feedback; touchUp sets it back to white.
				parent.screen.confirmPanel.setColor(0.8f, 0.8f, 0.8f, 1.0f);
				return true;
			}
		}
		
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
		
		parent.screen.confirmPanel.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
		parent.screen.confirmDialog.clearActions();
		parent.screen.confirmDialog.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn),
														       Actions.alpha(0.0f, 0.6f, Interpolation.fade)	));
		
		parent.screen.dialogOverlay.setVisible(false);
		
		// The button's alpha acts as a sent marker. The send happens only at full alpha, and
		// dropping the alpha to 0.3 makes repeated confirms skip sending while the button stays
		// faded.
		if(parent.screen.messageService != null && button.getColor().a == 1.0f) {
			button.setColor(1, 1, 1, 0.3f);
			parent.screen.messageService.sendMessage(command, target, null);
		}
	}
}
