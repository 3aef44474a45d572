/*
 * Bets the table's maxBet as choice 4 when the max button is enabled, then hides the bet panel and
 * ends the local turn.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BetMaxListener extends ClickListener {
    final BetPanel table;

    BetMaxListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A disabled button ignores the click, so nothing is sent.
        if (!table.maxBetButton.isDisabled()) {
            // Choice 4 is the same code the raise button sends; only bet_money tells a max bet
            // from a raise.
            table.betChoice = 4;

            table.lockBetButtons();
            ISFSObject params = new SFSObject();
            // If maxBet holds a fraction the cast drops it, e.g. 1500.9 is sent as 1500.
            params.putInt("bet_money", (int) table.maxBet);
            params.putInt("bet_choice", table.betChoice);
            table.connection.send("game.player_bet", params, false);

            table.hideBetPanel();
            table.endTurn();
        }
    }
}
