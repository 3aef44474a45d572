/*
 * Flips betting mode when the bet button is enabled. Switching it on only enables the bet
 * controls. Switching it off disables them, clears the bet view, sends game.player_bet, and then
 * hides the options and refreshes the bet UI.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** Toggle betting mode listener. */
class ToggleBetListener2 extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (!room.betButton.isDisabled()) {
            // The flag is flipped before it is tested, so the branch taken matches the new mode.
            room.betToggled = !room.betToggled;

            if (room.betToggled) {
                room.setBetControls(true, true);
            } else {
                // Choice 4 goes out with betMoney as the amount, the same choice that
                // PlaceBetListener sends.
                room.betChoice = 4;
                room.setBetControls(false, true);
                room.clearBetView();

                ISFSObject params = new SFSObject();
                params.putInt("bet_money", room.betMoney);
                params.putInt("bet_choice", room.betChoice);
                room.connection.send("game.player_bet", params, false);
                room.hideBetOptions();
                room.refreshBetUi();
            }
        }
    }

    ToggleBetListener2(TableScreen room) {
        this.room = room;
    }
    
    private final TableScreen room;
}
