/*
 * Handles a click on the third bet-choice button by storing choice 3 on the screen and sending a
 * game.player_bet request with that choice and zero money, then refreshing the bet UI.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BetChoiceThreeListener extends ClickListener {
    final TableScreen screen;

    BetChoiceThreeListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(!this.screen.betChoiceThreeButton.isDisabled()) {
            this.screen.betChoice = 3;
            this.screen.clearBetView();
            ISFSObject object = new SFSObject();
            object.putInt("bet_money", 0);
            // The choice is read back from the field set just above, so this request always
            // carries 3.
            object.putInt("bet_choice", this.screen.betChoice);
            this.screen.connection.send("game.player_bet", object, false);
            this.screen.refreshBetUi();
        }

    }
}
