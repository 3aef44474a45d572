/*
 * Opens the shared confirm dialog for one invite entry. It writes a wrapped prompt containing the
 * formatted userId into confirmLabel and centers it. It then replaces the OK button's listeners
 * with a new InviteButtonListener bound to this entry, and animates the dialog open behind the
 * dialog overlay.
 */
package com.app.lobby.social;

import com.app.font.Fonts;
import com.app.core.util.TextUtils;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.NumberFormat;

class InviteConfirmListener extends ClickListener {
	final LobbyScreen2 owner;
	private final long userId;
	private final Button inviteButton;
	private final String buttonName;
	private final String buttonTarget;
	
	InviteConfirmListener(LobbyScreen2 which, long userId, Button inviteButton, String buttonName, String buttonTarget) {
		owner = which;
		
		this.userId = userId;
		
		this.inviteButton = inviteButton;
		this.buttonName = buttonName;
		this.buttonTarget = buttonTarget;
		
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// NumberFormat uses the default locale, so 1500000 becomes 1,500,000 under an English
		// locale; the text wraps at dialogWidth minus 30 in the size-22 font.
		String confirm = TextUtils.wrapText("Bạn có chắc chắn gửi một tin nhắn " + NumberFormat.getInstance().format(userId) + "Đ không?", owner.dialogWidth - 30.0F, Fonts.getFont22());
		owner.confirmLabel.setText(confirm);	
		// pack sizes the label to the new text so the centering below uses its real width; for
		// example, dialogWidth 500 and a label width of 300 give x = 100.
		owner.confirmLabel.pack();
		owner.confirmLabel.setPosition((owner.dialogWidth - owner.confirmLabel.getWidth()) / 2.0F, 60.0F);
		
		// Removing old listeners first stops an earlier entry's InviteButtonListener from also
		// firing on the same OK press.
		owner.confirmOkButton.clearListeners();
		owner.confirmOkButton.addListener(new InviteButtonListener(this, inviteButton, buttonName, buttonTarget));
		
		owner.confirmDialog.clearActions();
		owner.confirmDialog.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
		
		// Only one of the two overlays stays visible while the dialog is open.
		if (owner.overlay.isVisible())
			owner.overlay.setVisible(false);
		
		owner.dialogOverlay.setVisible(true);
	}
}
