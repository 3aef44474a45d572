/*
 * Handles leaving from the room screen, acting only when the leave button is at full alpha. A
 * seated player sends game.leave_room to the server, while a player with no seat switches straight
 * to ChoiceRoomState.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

    class LeaveRoomButtonListener extends ClickListener {
        final RoomScreen screen;

        LeaveRoomButtonListener(RoomScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            if (screen.leaveButton.getColor().a == 1.0F) {
                if (screen.seat >= 0) {
                    screen.connection.send("game.leave_room", new SFSObject(), false);
                } else {
                    screen.game.changeState("ChoiceRoomState");
                }
            }

        }
    }
