/*
 * Handles leaving from the table menu. If the button is enabled, a player with neither a seat nor
 * a pending seat returns to room selection at once. Otherwise the button is disabled and
 * game.leave_room is sent. The menu panel closes in every case.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

    class LeaveRoomClickListener extends ClickListener {
        final GameTableScreen screen;

        LeaveRoomClickListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            if (!screen.leaveButton.isDisabled()) {
                // Without a seat, go straight back to room selection
                if (screen.mySeat < 0 && screen.waitingSeat < 0) {
                    screen.game.changeState("ChoiceRoomState");
                } else {
                    // The leave button is disabled through the screen before the request goes out.
                    screen.disableButton(screen.leaveButton);
                    screen.connection.send("game.leave_room", new SFSObject(), false);
                }
            }
            screen.menuPanel.clearActions();
            // Inside parallel, the 1 s delay runs alongside the shrink and fade rather than before
            // them, so the panel begins closing at once.
            screen.menuPanel.addAction(Actions.parallel(Actions.delay(1.0F), Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
        }
    }
