/*
 * Handles the leave button: when it is enabled, a player in a room locks the button and sends
 * game.leave_room, while one not in a room goes straight to ChoiceRoomState. The popup panel
 * closes on every click.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LeaveRoomListener4 extends ClickListener {
    final TableScreen screen;

    LeaveRoomListener4(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(!this.screen.leaveButton.isDisabled()) {
            if(this.screen.inRoom) {
                this.screen.lockButton(this.screen.leaveButton);
                this.screen.connection.send("game.leave_room", new SFSObject(), false);
            } else {
                this.screen.game.changeState("ChoiceRoomState");
            }
        }

        // This runs even when the leave button is disabled. The delay runs in parallel, so the
        // shrink and fade start at once and the whole action lasts 1 second.
        this.screen.popupPanel.clearActions();
        this.screen.popupPanel.addAction(
                Actions.parallel(Actions.delay(1.0F),
                        Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn),
                Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }
}
