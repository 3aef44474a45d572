/*
 * Closes the recharge dialog when its close button is released. A left press dims the button; the
 * release restores its colour, scales the dialog down to 0 while fading it out, and hides the
 * panel overlay.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ButtonPressListener extends ClickListener
{
	final LobbyScreen screen;
	
	ButtonPressListener(LobbyScreen screen) {
		super();
		
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true, which happens only for the left button, is what makes touchUp arrive for
		// that touch.
		if (button == Buttons.LEFT) {
			screen.closeButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			return true;
		}
		return false;
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.closeButton.setColor(1f, 1f, 1f, 1f);
		screen.rechargeDialog.clearActions();
		screen.rechargeDialog.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
				Actions.alpha(0, 0.6f, Interpolation.fade)));
		screen.panelOverlay.setVisible(false);
	}

}
