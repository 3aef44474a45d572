/*
 * Gives the room's action button press feedback: a primary-button press tints it grey, and the
 * release restores full color and calls the room's action handler.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ButtonPressListener2 extends ClickListener {

    final RoomScreen room;

    ButtonPressListener2(RoomScreen _room) {
        room = _room;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // only the primary button darkens the button
        boolean touchDown = false;
        if (button == 0) {
            touchDown = true;

            room.actionButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        }
        // Returning false for other buttons means the listener does not take the touch, so touchUp
        // and the action only follow a primary press.
        return touchDown;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.actionButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        room.onActionPressed();
    }
}
