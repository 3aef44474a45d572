/*
 * Handles the decline control on the game table. Any press dims the decline button to 40% alpha,
 * keeping its RGB, and the release restores full alpha. If the button is still enabled, the
 * release locks the decision controls, resets the screen's pending-choice state and records a
 * decline through setDecision(0) and applyDecline(0).
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class SeatDisableListener extends ClickListener {
        final GameTableScreen screen;

        SeatDisableListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Any pointer button is claimed, so any release reaches touchUp.
            screen.declineButton.setColor(screen.declineButton.getColor().r, screen.declineButton.getColor().g, screen.declineButton.getColor().b, 0.4F);
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            screen.declineButton.setColor(screen.declineButton.getColor().r, screen.declineButton.getColor().g, screen.declineButton.getColor().b, 1.0F);
            if (!screen.declineButton.isDisabled()) {
                // setDisabled takes effect at once, so a second release finds the button disabled
                // and does nothing more.
                screen.declineButton.setDisabled(true);
                screen.disableButton(screen.declineButton);
                screen.disableButton(screen.extraButton);
                screen.disableButton(screen.acceptButton);
                screen.disableButton(screen.finishButton);
                // Only sortAgain stays usable after the choice; the decline, extra, accept and
                // finish buttons are all switched off.
                screen.enableButton(screen.sortAgainButton);
                screen.waitingIndicator.setVisible(true);
                screen.choiceIndicator.setVisible(false);
                // Clearing both pending flags and accepted leaves no choice open once the player
                // has declined.
                screen.choicePending = false;
                screen.selectionPending = false;
                screen.accepted = false;
                screen.hintImage.setVisible(false);
                // Slides the action bar to y -40 over 0.6 s with a swing curve.
                screen.actionBar.addAction(Actions.moveTo(0.0F, -40.0F, 0.6F, Interpolation.swing));
                // Decision 0 is the value used for declining; the accept listener passes 1.
                screen.setDecision(0);
                screen.applyDecline(0);
            }

        }
    }
