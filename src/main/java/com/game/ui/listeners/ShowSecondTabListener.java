/*
 * Switches to the second tab on click, hiding the first tab's content, setting the empty label
 * from messageButtons, and collapsing the detail panel if it is open.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowSecondTabListener extends ClickListener {
    final LobbyScreen owner;

    ShowSecondTabListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.firstTabContent.setVisible(false);
        this.owner.secondTabContent.setVisible(true);
        // The label is shown only when messageButtons is empty, with size 0; any entry hides it.
        if (this.owner.messageButtons.size() > 0) {
            this.owner.emptyLabel.setVisible(false);
        } else {
            this.owner.emptyLabel.setVisible(true);
        }
        // A panel already at scale 0 is not animated again.
        if (this.owner.detailPanel.getScaleX() > 0.0f) {
            this.owner.detailPanel.clearActions();
            this.owner.detailPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        }
    }
}
