/*
 * Returns true for any event without reading it, so scene2d records each such event as handled and
 * the stage reports the input as consumed.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

class ConsumeEventListener implements EventListener {
final LobbyScreen lobby;
ConsumeEventListener(LobbyScreen lobby) {
    this.lobby = lobby;
}
// marks every event as handled
@Override
public boolean handle(Event event) {
    return true;
}
}
