/*
 * Sends bet choice 2 with no money from a second button, then hides the bet panel and ends the
 * local turn.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BetChoiceAltListener extends ClickListener {
    final BetPanel table;

    BetChoiceAltListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The enabled check is on choice2AltButton, not choice2Button, so each button is gated by
        // its own state.
        if (!table.choice2AltButton.isDisabled()) {
            // Same choice code as BetChoice2Listener, so the server receives an identical request
            // whichever of the two buttons was pressed.
            table.betChoice = 2;

            table.lockBetButtons();
            ISFSObject params = new SFSObject();
            params.putInt("bet_money", 0);
            params.putInt("bet_choice", table.betChoice);
            // The panel is hidden and the turn ended right after this send.
            table.connection.send("game.player_bet", params, false);

            table.hideBetPanel();
            table.endTurn();
        }
    }
}
