/*
 * Closes the popup panel on any click by shrinking it to zero scale over 0.4 seconds while fading
 * it to transparent over 0.6 seconds.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HidePanelListener3 extends ClickListener {
    final TableScreen screen;

    HidePanelListener3(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // This cancels any running panel animation first so it cannot override the close.
        this.screen.popupPanel.clearActions();
        this.screen.popupPanel.addAction(
                Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn),
                Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }
}
