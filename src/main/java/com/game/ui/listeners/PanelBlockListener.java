package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Unlike the button listeners, this one claims touches from every mouse button, not only the
 * primary one.
 */
class PanelBlockListener extends ClickListener {

	final AbstractTopUpScreen panel;
	PanelBlockListener(AbstractTopUpScreen panel) {
		this.panel=panel;
	}
	   // claims every touch so it does not reach actors underneath
	   @Override
       public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
           return true;
       }


}
