/*
 * Handles the accept control on the game table. Any press dims the accept button to 40% alpha, and
 * the release restores full alpha. If the button is still enabled, the release disables the
 * decision buttons, marks the player as accepted, resets the pending state and records the
 * acceptance through setDecision(1) and applyAccept.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class SeatFourListener extends ClickListener {
        final GameTableScreen screen;

        SeatFourListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Any pointer button is claimed here, so any release reaches touchUp.
            screen.acceptButton.setColor(screen.acceptButton.getColor().r, screen.acceptButton.getColor().g, screen.acceptButton.getColor().b, 0.4F);
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            screen.acceptButton.setColor(screen.acceptButton.getColor().r, screen.acceptButton.getColor().g, screen.acceptButton.getColor().b, 1.0F);
            if (!screen.acceptButton.isDisabled()) {
                // setDisabled takes effect at once, so a repeated release finds the button
                // disabled and skips the block.
                screen.acceptButton.setDisabled(true);
                screen.disableButton(screen.declineButton);
                screen.disableButton(screen.finishButton);
                screen.disableButton(screen.extraButton);
                screen.disableButton(screen.acceptButton);
                // After accepting, only sortAgain is re-enabled among these buttons.
                screen.enableButton(screen.sortAgainButton);
                // accepted is set true here, whereas the decline listener sets it false.
                screen.accepted = true;
                screen.waitingIndicator.setVisible(true);
                screen.choiceIndicator.setVisible(false);
                screen.choicePending = false;
                screen.selectionPending = false;
                screen.hintImage.setVisible(false);
                // The action bar slides to y -40 over 0.6 s, the same as on decline.
                screen.actionBar.addAction(Actions.moveTo(0.0F, -40.0F, 0.6F, Interpolation.swing));
                // Decision 1 is the accept value, paired with applyAccept; declining passes 0.
                screen.setDecision(1);
                screen.applyAccept();
            }

        }
    }
