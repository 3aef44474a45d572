/*
 * OK handler for the confirm dialog, installed by InviteConfirmListener for one invite entry. The
 * release closes the confirm dialog and the dialog overlay. Then, if messageService exists, it
 * sends a message for the captured name and target, at most once per invite button.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class InviteButtonListener extends ClickListener {
	final InviteConfirmListener parent;
	/**
	 * The invite button from the list; its alpha also records whether the send has already
	 * happened.
	 */
	private final Button button;
	private final String name;
	private final String target;
	
	InviteButtonListener(InviteConfirmListener parent, Button button, String name, String target) {
		this.parent = parent;
		this.button = button;
		this.name = name;
		this.target = target;
		
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			// The press tints the shared confirmOkButton, not the invite button this instance
			// holds.
			parent.owner.confirmOkButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
			return true;
		}
		
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		parent.owner.confirmOkButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		
		// The dialog closes whether or not a message is sent.
		parent.owner.confirmDialog.clearActions();
		parent.owner.confirmDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
		parent.owner.dialogOverlay.setVisible(false);
		
		// Alpha 1.0 means not yet sent. Dropping it to 0.3 before sending makes a later confirm
		// for the same button skip the send.
		if (parent.owner.messageService != null && this.button.getColor().a == 1.0F) {
			this.button.setColor(1.0F, 1.0F, 1.0F, 0.3F);
			
			parent.owner.messageService.sendMessage(name, target, null);
		}
	}
}
