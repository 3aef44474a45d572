package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Focus to serial text box
class FocusCardSerialListener extends ClickListener {
	/**
	 * Any button or pointer opens the platform text input for the serial field and consumes the
	 * touch.
	 */
	final BonusScreen screen;
	FocusCardSerialListener(BonusScreen screen){this.screen=screen;}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, 
							 int pointer, int button) {
		screen.game.getTextInput().open(screen.cardSerialField, 0, 0);
		return true;		
	}
}
