/*
 * Press feedback for the fade button plus a hide animation for the fade-out panel. A
 * primary-button touch dims the button, and the release restores it and shrinks and fades the
 * panel.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Darkens the button while pressed and hides the panel on release. */
class FadeButtonListener extends ClickListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean processed = false;
        if (button == 0) {
            room.fadeButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            processed = true;
        }
        return processed;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.fadeButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Clearing first stops a show or hide animation that is still running from acting on the
        // panel alongside this one.
        room.fadeOutPanel.clearActions();
        // Scale reaches zero in 0.4 s with a swingIn ease while alpha fades over 0.6 s, so the
        // panel has shrunk away before it is fully transparent.
        room.fadeOutPanel.addAction(Actions.parallel(
                Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn),
                Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }

    FadeButtonListener(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
