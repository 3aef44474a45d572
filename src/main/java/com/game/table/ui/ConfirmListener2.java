/*
 * Gives the confirm button press feedback. A primary-button touch dims it to 80% grey, and the
 * release restores full colour and calls the room's confirm.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Darkens the confirm button while pressed and confirms on release. */
class ConfirmListener2 extends ClickListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean processed = false;
        if (button == 0) {
            room.confirmButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            processed = true;
        }
        // Returning false for other buttons means scene2d sends this listener no touchUp for them.
        return processed;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.confirmButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // This runs on every release that follows a primary press, even one outside the button.
        room.confirm();
    }

    ConfirmListener2(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
