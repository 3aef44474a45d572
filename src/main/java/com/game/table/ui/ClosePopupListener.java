/*
 * Closes the bet panel's menu popup on click by animating it down to zero scale and zero alpha.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePopupListener extends ClickListener {

	final BetPanel owner;
	
	ClosePopupListener(BetPanel owner) {
		super();
		this.owner = owner;
	}
	
	@Override
    public void clicked(InputEvent e, float x, float y) {
    	// hide the popup
    	owner.menuPanel.clearActions();
		// Scale shrinks over 0.4 s on a swing-in curve while alpha fades over 0.6 s. The
		// clearActions call before this stops a running open animation from fighting the close.
		owner.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn), Actions.alpha(0f, 0.6f, Interpolation.fade)));
	} 
}
