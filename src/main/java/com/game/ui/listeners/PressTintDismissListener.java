/*
 * While the event close button is held with the primary button it is tinted 0.8; releasing
 * restores it, hides the overlay and animates the event panel shut.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintDismissListener extends ClickListener {
    final LobbyScreen owner;

    PressTintDismissListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Touches report as button 0, so they are handled the same as a left click.
        if (button != 0) {
            return false;
        }
        this.owner.eventCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.eventCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.panelOverlay.setVisible(false);
        this.owner.eventPanel.clearActions();
        // The panel is scaled and faded rather than made invisible, ending at scale 0 and alpha 0
        // after 0.6 s.
        this.owner.eventPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
