/*
 * Leaves the room from the menu: when the leave button is enabled it either asks the server to
 * leave or, if no room was joined, switches straight to the room choice state. The menu panel then
 * shrinks and fades out.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LeaveRoomListener extends ClickListener {
    final BetPanel table;

    LeaveRoomListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!table.leaveButton.isDisabled()) {
            // Only a joined room needs a server request; the button is locked first so it is
            // disabled while the request is pending.
            if (table.joinedRoom) {
                table.lockButton(table.leaveButton);
                table.connection.send("game.leave_room", new SFSObject(), false);
            } else {
                table.game.changeState("ChoiceRoomState");
            }
        }
        // The menu collapses on every click, even when the leave button was disabled.
        table.menuPanel.clearActions();
        // Inside parallel the 1 s delay runs alongside the shrink and fade, not before them, so
        // they start at once and the whole action takes 1 s.
        table.menuPanel.addAction(Actions.parallel(
                Actions.delay(1.f),
                Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0f, 0.6f, Interpolation.fade)
        ));
    }
}
