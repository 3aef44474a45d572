package com.game.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Any click on the actor ends the libGDX application at once through Gdx.app.exit, without asking
 * the player first.
 */
class QuitAppListener extends ClickListener {
final LobbyScreen lobby;
QuitAppListener(LobbyScreen lobby) {
	this.lobby=lobby;
}
@Override
public void clicked(InputEvent event, float x, float y) {
   Gdx.app.exit();
}
}
