/*
 * Handles the leave button on the betting screen: if enabled and the player is in a room, it
 * resets the button and sends an empty leave request; if not in a room, it switches the game to
 * the room choice state. The stand feedback panel is animated away on every click, enabled or not.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LeaveRoomClickListener2 extends ClickListener {

    final BettingScreen table;

    LeaveRoomClickListener2(BettingScreen _table) {
        table = _table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!table.leaveButton.isDisabled()) {
            if (table.inRoom == true) {
                table.resetActionButtons(table.leaveButton);

                SFSObject packet = new SFSObject();
                table.connection.send("game.leave_room",packet,false);
            } else {
                table.game.changeState("ChoiceRoomState");
            }
        }

        table.standFeedback.clearActions();
        // Inside the parallel, the one-second delay runs alongside the scale and fade rather than
        // before them, so it only stretches the action's total length to one second.
        table.standFeedback.addAction(Actions.parallel(
                Actions.delay(1.0f),
                Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }

}
