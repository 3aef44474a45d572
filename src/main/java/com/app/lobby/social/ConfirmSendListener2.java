/*
 * Opens a confirmation dialog on click for sending a message that costs the given amount. It fills
 * and centres the screen's shared message label, and puts a fresh ConfirmYesListener on the
 * confirm panel that carries the button, command and target. It then plays the dialog's show
 * animation and switches from the panel overlay to the dialog overlay.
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

class ConfirmSendListener2 extends ClickListener {

	final LobbyScreen screen;
	private final long amount;
	private final Button button;
	private final String command;
	private final String target;
	
	ConfirmSendListener2(LobbyScreen screen, long amount, Button button, String command, String target) {
		this.screen = screen;
		this.amount = amount;
		this.button = button;
		this.command = command;
		this.target = target;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		// The amount is grouped with the default locale's NumberFormat before it goes into the
		// prompt.
		final String message = "Bạn có chắc chắn gửi một tin nhắn " + NumberFormat.getInstance().format(amount) + "Đ không?"; 
		
		// Wraps the text to the screen width less 30 pixels, measured with the 22-size font the
		// label is drawn with.
		String txt = TextUtils.wrapText(message, screen.screenWidth - 30.0f, Fonts.getFont22());
		
		screen.messageLabel.setText(txt);
		screen.messageLabel.pack();
		// pack sizes the label to its text first, so this centring uses the real width: a 480-wide
		// screen and a 200-wide label give x = 140.
		screen.messageLabel.setPosition((screen.screenWidth - screen.messageLabel.getWidth())/2, 60.0f);
		
		// Clearing first keeps a single confirm listener, so earlier clicks cannot leave stale
		// commands attached.
		screen.confirmPanel.clearListeners();
		screen.confirmPanel.addListener(new ConfirmYesListener(this, button, command, target));
		
		// Cancels any running hide animation so it cannot fight the scale to 1 over 0.4 s and the
		// fade-in over 0.6 s that follow.
		screen.confirmDialog.clearActions();
		screen.confirmDialog.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut),
												Actions.alpha(1.0f, 0.6f, Interpolation.fade)	));
		
		if(screen.panelOverlay.isVisible()) {
			screen.panelOverlay.setVisible(false);
		}
		
		screen.dialogOverlay.setVisible(true);
		
	}
	
}
