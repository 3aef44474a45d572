/*
 * Drives the back button for a CardGameScreen: a left press tints it grey, and the release returns
 * it to white and calls goBack.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressFeedbackListener2 extends ClickListener {
        final CardGameScreen gameScreen;

        PressFeedbackListener2(CardGameScreen gameScreen) {
            this.gameScreen = gameScreen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (button == Buttons.LEFT) {
                gameScreen.backButton.setColor(0.8f, 0.8f, 0.8f, 1);
                return true;
            }
            // Other mouse buttons return false, so the touch is not handled and no touchUp
            // follows.
            return false;
        }

        /**
         * touchUp comes for any release after a left press, even off the button, so goBack runs
         * then too.
         */
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            gameScreen.backButton.setColor(1, 1, 1, 1);
            gameScreen.goBack();
        }
    };
