/*
 * A click anywhere on the actor asks libGDX to end the application through Gdx.app.exit, with no
 * confirmation step.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitAppListener extends ClickListener {

	final AbstractTopUpScreen panel;
	ExitAppListener(AbstractTopUpScreen panel) {
		this.panel = panel;	
		}
   @Override
   public void clicked(InputEvent event, float x, float y) {
       Gdx.app.exit();
   }


}
