/*
 * Reverses the hide listeners. A primary-button press dims the fade button, and on release the bet
 * panel's popup grows back to full scale with a swingOut overshoot over 0.4 s and fades to opaque
 * over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Darkens the button while pressed and shows the panel on release. */
class FadeSeatButtonListener extends ClickListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean processed = false;
        if (button == 0) {
            panel.fadeButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            processed = true;
        }
        return processed;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        panel.fadeButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Clearing first cancels a hide animation in progress, so the popup ends fully shown.
        panel.popup.clearActions();
        panel.popup.addAction(Actions.parallel(
                Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut),
                Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
    }

    FadeSeatButtonListener(BetPanel panel) {
        this.panel = panel;
    }
    
    private final BetPanel panel;
}
