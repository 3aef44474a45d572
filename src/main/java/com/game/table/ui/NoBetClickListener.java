/*
 * Records a no-bet choice while the button is enabled: the choice is set to 3 and applied locally,
 * then a bet packet with zero money and that choice is sent and the bet controls hidden.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class NoBetClickListener extends ClickListener {

    final BettingScreen table;

    NoBetClickListener(BettingScreen _table) {
        table = _table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!table.noBetButton.isDisabled()) {
            table.betChoice = 3;
            table.applyBetChoice();

            ISFSObject packet = new SFSObject();
            packet.putInt("bet_money", 0);
            // The packet reads betChoice back after applyBetChoice, so it carries whatever value
            // that call leaves.
            packet.putInt("bet_choice", table.betChoice);
            table.connection.send("game.player_bet", packet, false);
            table.hideBetControls();
        }
    }

}
