/*
 * On click, closes the menu panel by shrinking it to zero scale over 0.4 s with a swing-in curve
 * while fading its alpha to 0 over 0.6 s. Clearing first cancels any opening animation.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class HideFadeClickListener extends ClickListener {
        final GameTableScreen screen;

        HideFadeClickListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            screen.menuPanel.clearActions();
            screen.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
        }
    }
