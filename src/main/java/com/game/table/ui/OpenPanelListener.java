/*
 * When the menu button is fully opaque, a click adds a parallel animation to the menu panel: scale
 * to zero over 0.4 s with a swing-in ease and alpha to 1 over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenPanelListener extends ClickListener {
    final CardGameScreen gameScreen;

    OpenPanelListener(CardGameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        if (gameScreen.menuButton.getColor().a == 1) {
            // Unlike the close listeners, running actions are not cleared first, so this runs
            // alongside any already queued.
            gameScreen.menuPanel.addAction(Actions.parallel(
                    Actions.scaleTo(0.f, 0.f, 0.4f, Interpolation.swingIn),
                    Actions.alpha(1, 0.6f, Interpolation.fade)
            ));
        }
    }
}
