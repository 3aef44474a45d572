/*
 * When the bet button is enabled, sets the bet choice and clears the bet view. It then sends the
 * bet amount and choice as game.player_bet, hides the bet options and refreshes the bet UI.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** Fixed-amount bet listener. */
class PlaceBetListener extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (!room.placeBetButton.isDisabled()) {
            // Choice 4 is also what ToggleBetListener2 sends when betting mode is switched off.
            room.betChoice = 4;
            room.clearBetView();

            ISFSObject params = new SFSObject();
            // betAmount is truncated to int before sending.
            params.putInt("bet_money", (int) room.betAmount);
            params.putInt("bet_choice", room.betChoice);
            room.connection.send("game.player_bet", params, false);
            room.hideBetOptions();
            room.refreshBetUi();
        }
    }

    PlaceBetListener(TableScreen room) {
        this.room = room;
    }

    private final TableScreen room;
}
