/*
 * Stand-up button: while fully opaque, a click sends the player's seat in a stand-up request and
 * animates the menu panel.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class StandUpListener6 extends ClickListener {
	final CardGameScreen screen;
	StandUpListener6(CardGameScreen screen){
	
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (screen.standUpButton.getColor().a == 1.0f) {
			ISFSObject obj = new SFSObject();
			obj.putInt("seat", screen.mySeat);
			screen.connection.send("game.stand_up", obj, false);

			// The panel scales to zero over 0.4 s while alpha is driven to 1 over 0.6 s, so it
			// shrinks rather than fades.
			screen.menuPanel.addAction(Actions.parallel(
					Actions.scaleTo(0f, 0f, .4f, Interpolation.swingOut), Actions.alpha(1, .6f, Interpolation.fade)));
		}
	}

	
}
