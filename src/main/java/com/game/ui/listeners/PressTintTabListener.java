/*
 * Closes the detail panel from its close button and puts back the content of whichever tab is
 * selected, leaving the overlay as it is.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintTabListener extends ClickListener {
    final LobbyScreen owner;

    PressTintTabListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Non-primary buttons are declined and get no touchUp.
        if (button != 0) {
            return false;
        }
        this.owner.detailCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.detailCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.detailPanel.clearActions();
        this.owner.detailPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        // The first tab wins if both buttons report checked; if neither is checked, no tab content
        // is shown again.
        if (this.owner.firstTabButton.isChecked()) {
            this.owner.firstTabContent.setVisible(true);
        } else if (this.owner.secondTabButton.isChecked()) {
            this.owner.secondTabContent.setVisible(true);
        }
    }
}
