/*
 * Handles a click on the second bet-choice button by storing choice 2 on the screen, sending a
 * game.player_bet request with that choice and zero money, then hiding the options and refreshing
 * the bet UI.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BetChoiceTwoListener extends ClickListener {
    final TableScreen screen;

    BetChoiceTwoListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(!this.screen.betChoiceTwoButton.isDisabled()) {
            this.screen.betChoice = 2;
            this.screen.clearBetView();
            ISFSObject object = new SFSObject();
            // bet_money is fixed at 0 in this request; among the choice handlers only bet_choice
            // varies.
            object.putInt("bet_money", 0);
            object.putInt("bet_choice", this.screen.betChoice);
            this.screen.connection.send("game.player_bet", object, false);
            this.screen.hideBetOptions();
            this.screen.refreshBetUi();
        }

    }
}
