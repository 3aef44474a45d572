/*
 * Open-button feedback. A primary-button press dims the open button. The release restores it and
 * grows the room's panel back to full scale over 0.4 s with a swingOut overshoot while its alpha
 * returns to 1 over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Darkens the open button while pressed and shows the panel on release. */
class ShowPanelListener3 extends ClickListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean processed = false;
        if (button == 0) {
            room.openButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            processed = true;
        }
        return processed;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.openButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // No clearActions is done here, so a hide animation still running on the panel plays in
        // parallel with this show and can leave it partly hidden.
        room.panel.addAction(Actions.parallel(
                Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut),
                Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
    }

    ShowPanelListener3(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
