/*
 * Switches to the first tab on click: its content is shown, the second tab's is hidden, the empty
 * label follows the tabButtons list, and an open detail panel is collapsed.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowFirstTabListener extends ClickListener {
    final LobbyScreen owner;

    ShowFirstTabListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.firstTabContent.setVisible(true);
        this.owner.secondTabContent.setVisible(false);
        // For example, with zero tab buttons the label appears; with one or more it is hidden.
        if (this.owner.tabButtons.size() > 0) {
            this.owner.emptyLabel.setVisible(false);
        } else {
            this.owner.emptyLabel.setVisible(true);
        }
        // A scale above zero means the panel is open or mid-animation; an already collapsed panel
        // is left alone.
        if (this.owner.detailPanel.getScaleX() > 0.0f) {
            this.owner.detailPanel.clearActions();
            this.owner.detailPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        }
    }
}
