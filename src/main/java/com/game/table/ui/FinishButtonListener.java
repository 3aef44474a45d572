/*
 * Handles the finish button. A press of any button dims it to 40% alpha, keeping its RGB, and the
 * release restores full alpha. If the button is enabled and a turn exists, the release marks that
 * turn finished rather than sending a request here.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class FinishButtonListener extends ClickListener {
        final GameTableScreen screen;

        FinishButtonListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            screen.finishButton.setColor(screen.finishButton.getColor().r, screen.finishButton.getColor().g, screen.finishButton.getColor().b, 0.4F);
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            screen.finishButton.setColor(screen.finishButton.getColor().r, screen.finishButton.getColor().g, screen.finishButton.getColor().b, 1.0F);
            // A null currentTurn means there is no turn to mark, so the release only restores the
            // alpha.
            if (!screen.finishButton.isDisabled() && screen.currentTurn != null) {
                screen.currentTurn.finished = true;
            }

        }
    }
