package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * handle answers true for every event without inspecting it, so scene2d marks each one handled and
 * the stage reports the input as consumed.
 */
class PanelConsumeListener implements EventListener {

	final AbstractTopUpScreen panel;
	PanelConsumeListener(AbstractTopUpScreen panel) {
		this.panel = panel;
	}
	@Override
	public boolean handle(Event event) {
		return true;
	}

}
