/*
 * Close-button feedback. A primary-button press dims the close button to 80% grey. The release
 * restores it and shrinks the room's panel to zero scale over 0.4 s while its alpha fades to zero
 * over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Darkens the close button while pressed and hides the panel on release. */
class HidePanelListener4 extends ClickListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean processed = false;
        if (button == 0) {
            room.closeButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            processed = true;
        }
        return processed;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        room.closeButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // No clearActions is done here, so a show animation still running on the panel keeps
        // running alongside this one.
        room.panel.addAction(Actions.parallel(
                Actions.scaleTo(0.0F, 0.0F, 0.4F,
                        Interpolation.swingIn), Actions.alpha(0.0F, 0.6F,
                        Interpolation.fade)));
    }

    HidePanelListener4(GameRoom room) {
        this.room = room;
    }
    
    private final GameRoom room;
}
