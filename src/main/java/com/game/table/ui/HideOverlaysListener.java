/*
 * Closes the menu and chat panels on any touch-down, using the same shrink-and-fade animation as
 * their own close controls.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

    class HideOverlaysListener extends InputListener {
        final GameTableScreen screen;

        HideOverlaysListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A scale above zero counts as open or still animating. Fully closed panels are
            // skipped, so their animation is not restarted on every touch.
            if (screen.menuPanel.getScaleX() > 0.0F) {
                screen.menuPanel.clearActions();
                screen.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
            }

            if (screen.chatPanel.getScaleX() > 0.0F) {
                screen.chatPanel.clearActions();
                screen.chatPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
            }

            // Returning false leaves the touch unhandled, so the touched actor's own listeners
            // still receive it.
            return false;
        }
    }
