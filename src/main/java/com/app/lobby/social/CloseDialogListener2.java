/*
 * Closes the user dialog from its close button. A left-button press dims the button. On release,
 * the overlay is hidden, the button colour is restored, and the dialog shrinks to scale 0 over 0.4
 * seconds while it fades to alpha 0 over 0.6 seconds.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Close user dialog
class CloseDialogListener2 extends ClickListener {
	final LobbyScreen2 screen;
	CloseDialogListener2(LobbyScreen2 screen){this.screen=screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		// Returning false for any other button means the touch is not taken, so touchUp is never
		// called for it.
		if(button != Buttons.LEFT)
			return false;
		
		screen.closeUserDialogButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
		screen.overlay.setVisible(false);
		screen.closeUserDialogButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// Any running open animation is cleared, so the shrink always starts cleanly.
		screen.userDialog.clearActions();
		screen.userDialog.addAction(parallel(scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), 
				                     alpha(0.0f, 0.6f, Interpolation.fade)));
	}
}
