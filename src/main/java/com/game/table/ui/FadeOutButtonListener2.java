/*
 * Applies the same press-and-hide pattern to a button given at construction. A primary-button
 * touch dims that button. The release restores its colour and collapses the screen's scale target
 * to zero scale and zero alpha.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Darkens the button while pressed and hides the panel on release. */
class FadeOutButtonListener2 extends ClickListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean processed = false;
        if (button == 0) {
            button2.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            processed = true;
        }
        return processed;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        button2.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Cancels any running animation on the target so the hide does not run in parallel with an
        // earlier show.
        room.scaleTarget.clearActions();
        room.scaleTarget.addAction(Actions.parallel(
                Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn),
                Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }

    private final TableScreen room;

    /**
     * Named apart from the int parameter button of touchDown and touchUp, which would otherwise
     * shadow it inside those methods.
     */
    private final Button button2;

    FadeOutButtonListener2(TableScreen room, Button button) {
        this.room = room;
        this.button2 = button;
    }
}
