/*
 * Sends bet choice 3 with no money to the server when its button is enabled, then ends the local
 * turn.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BetChoice3Listener extends ClickListener {
    final BetPanel table;

    BetChoice3Listener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A disabled button ignores the click, so nothing is sent and the turn is not ended.
        if (!table.choice3Button.isDisabled()) {
            table.betChoice = 3;

            table.lockBetButtons();
            ISFSObject params = new SFSObject();
            // Fixed choices send a zero amount next to the choice code.
            params.putInt("bet_money", 0);
            params.putInt("bet_choice", table.betChoice);
            table.connection.send("game.player_bet", params, false);

            // The turn ends right after the send, without waiting for the server's answer.
            table.endTurn();
        }
    }
}
