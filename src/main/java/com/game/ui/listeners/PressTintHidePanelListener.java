/*
 * Tints the sub-panel close button on a primary press and, when it is released, hides the overlay
 * and collapses the options sub-panel.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintHidePanelListener extends ClickListener {
    final LobbyScreen owner;

    PressTintHidePanelListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Other buttons are declined, so the tint and the close are tied to button 0 only.
        if (button != 0) {
            return false;
        }
        this.owner.subPanelCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.subPanelCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.panelOverlay.setVisible(false);
        // Cancelling current actions first means a close started mid-opening begins from the
        // panel's current scale and alpha.
        this.owner.optionsSubPanel.clearActions();
        this.owner.optionsSubPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
