/*
 * Handles the chat close button. A primary press greys it, and the release restores white and
 * closes the chat panel. The panel shrinks to zero scale over 0.4 s with swing-in while fading to
 * alpha 0 over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class ScaleButtonPressListener extends ClickListener {
        final GameTableScreen screen;

        ScaleButtonPressListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            boolean handled = false;
            // Other buttons return false and so get no touchUp, leaving the panel open.
            if (button == 0) {
                screen.chatCloseButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
                handled = true;
            }

            return handled;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            screen.chatCloseButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            // Clearing first cancels an opening animation that may still be running.
            screen.chatPanel.clearActions();
            screen.chatPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
        }
    }
