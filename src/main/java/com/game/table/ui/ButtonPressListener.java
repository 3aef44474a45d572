/*
 * Gives the chat button a press effect and opens the chat panel. touchDown greys the button, and
 * touchUp restores white and animates the panel to full scale and opacity.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class ButtonPressListener extends ClickListener {
        final GameTableScreen screen;

        ButtonPressListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            boolean handled = false;
            // Only the primary button returns true, and scene2d sends touchUp only to a listener
            // that took the touchDown, so other buttons neither grey the button nor open the
            // panel.
            if (button == 0) {
                screen.chatButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
                handled = true;
            }

            return handled;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            screen.chatButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            // Clearing first stops a close animation still in progress from running against this
            // one.
            screen.chatPanel.clearActions();
            screen.chatPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
        }
    }
