package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * touchDown returns true for any pointer and button, so the press counts as handled and its later
 * touchUp and drag events come to this listener.
 */
class PassThroughListener extends ClickListener {
final LobbyScreen lobby;
PassThroughListener(LobbyScreen lobby) {
	this.lobby=lobby;
}
@Override
public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    return true;
}
}
