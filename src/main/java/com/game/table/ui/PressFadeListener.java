/*
 * Gives the room's fade button press feedback and, on release, shrinks the fade panel to zero
 * scale over 0.4 s while fading it out over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressFadeListener extends ClickListener {

    final RoomScreen room;

    PressFadeListener(RoomScreen _room) {
        room = _room;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // only the primary button darkens the button
        boolean touchDown = false;
        if (button == 0) {
            touchDown = true;

            room.fadeButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        }
        // Non-primary presses return false, so they get no touchUp and the panel is not animated.
        return touchDown;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.fadeButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Clearing pending actions first lets a repeated press restart the hide from the panel's
        // current state.
        room.fadePanel.clearActions();
        room.fadePanel.addAction(Actions.parallel(
                Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }

}
