/*
 * Close button that is tinted grey while held and, on release, animates the screen's popup shut.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
	final CardGameScreen screen;
	CloseButtonListener(CardGameScreen screen){
		this.screen = screen;
		
	}
	

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			screen.closeButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			return true;
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		screen.closeButton.setColor(1f, 1f, 1f, 1f);
		// Clearing first stops a running open animation from competing; the popup shrinks to zero
		// scale over 0.4 s while alpha fades to 0 over 0.6 s.
		screen.popup.clearActions();
		screen.popup.addAction(Actions.parallel(Actions.scaleTo(0f, 0f, .4f, Interpolation.swingIn),
				Actions.alpha(0, .6f, Interpolation.fade)));
	}
}
