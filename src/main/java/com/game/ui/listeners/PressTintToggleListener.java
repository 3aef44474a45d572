/*
 * Closes the message panel and the overlay from the tabbed close button; if the detail panel is
 * still open, it closes that too and restores the checked tab's content.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintToggleListener extends ClickListener {
    final LobbyScreen owner;

    PressTintToggleListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only button 0 is claimed; other buttons leave everything unchanged.
        if (button != 0) {
            return false;
        }
        this.owner.tabbedCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.tabbedCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.panelOverlay.setVisible(false);
        this.owner.messagePanel.clearActions();
        this.owner.messagePanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        // A positive scale means the detail panel is open or still animating, so a panel already
        // collapsed to 0 is skipped.
        if (this.owner.detailPanel.getScaleX() > 0.0f) {
            this.owner.detailPanel.clearActions();
            this.owner.detailPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
            // The same order as elsewhere applies: the first tab is preferred, and with neither
            // checked nothing is shown again.
            if (this.owner.firstTabButton.isChecked()) {
                this.owner.firstTabContent.setVisible(true);
            } else if (this.owner.secondTabButton.isChecked()) {
                this.owner.secondTabContent.setVisible(true);
            }
        }
    }
}
