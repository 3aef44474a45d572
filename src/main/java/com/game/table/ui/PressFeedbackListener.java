/*
 * Tints the options button while it is pressed. When the press ends and the button is enabled, it
 * opens the betting screen's options popup by animating it to full scale and alpha.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * Listener that tints the options button while pressed and opens the options popup
 */

class PressFeedbackListener extends ClickListener {
	
	final BettingScreen owner;
	
	PressFeedbackListener(BettingScreen table) {
		super();
		this.owner = table;
	}
	
	@Override
    public boolean touchDown(InputEvent e, float x, float y, int p, int b) {
    	// Only the left button returns true, and only a true return lets this listener receive the
    	// touchUp that opens the popup.
    	boolean ret = false;
        // left mouse button
        if(b == 0) {
        	owner.optionsButton.setColor(0.8f, 0.8f, 0.8f, 1f);
        	ret = true;
        }
        
        return ret;
    }

    @Override
    public void touchUp(InputEvent e, float x, float y, int p, int b) {
    	// The tint is reset on every release, even when the button is disabled and the popup stays
    	// closed.
    	owner.optionsButton.setColor(1f, 1f, 1f, 1f);
    	// The open animation grows scale over 0.4 s with a swing-out curve and fades alpha in over
    	// 0.6 s.
    	if(!owner.optionsButton.isDisabled()) {	
    		// show the popup
        	owner.optionsPopup.addAction(Actions.parallel(Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut), Actions.alpha(1f, 0.6f, Interpolation.fade)));
    	}
    }
}
