/*
 * Closes the menu panel on click. Any running actions are cleared first so an opening animation
 * cannot continue, then the panel shrinks to zero scale with a swing-in ease while fading out.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HidePanelListener extends ClickListener {
    final BoardScreen gameScreen;

    HidePanelListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        gameScreen.menuPanel.clearActions();
        gameScreen.menuPanel.addAction(Actions.parallel(
                Actions.scaleTo(0.f, 0.f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }
}
