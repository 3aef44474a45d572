/*
 * Gives a press tint to a given button and hides the betting screen's options popup when the press
 * ends. touchDown accepts only the left button, and that is what makes the matching touchUp
 * arrive.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FadeOutButtonListener extends ClickListener {

	final BettingScreen owner;
	private final Button button;
	
	FadeOutButtonListener(BettingScreen owner, Button button) {
		super();
		this.owner = owner;
		this.button = button;
	}
	
	@Override
    public boolean touchDown(InputEvent e, float x, float y, int p, int b) {
    	// Returning false for other buttons means this listener never receives their touchUp, so
    	// the popup stays open.
    	boolean ret = false;
        // left mouse button
        if(b == 0) {
        	// Darkening to 80% gray marks the button as pressed until the release restores full
        	// white.
        	button.setColor(0.8f, 0.8f, 0.8f, 1f);
        	ret = true;
        }
        
        return ret;
    }

    @Override
    public void touchUp(InputEvent e, float x, float y, int p, int b) {
    	// On release the popup closes wherever the pointer ends up, even outside the button.
    	button.setColor(1f, 1f, 1f, 1f);

		// hide the popup		
    	owner.optionsPopup.addAction(Actions.parallel(Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn), Actions.alpha(0f, 0.6f, Interpolation.fade)));
    }
}
