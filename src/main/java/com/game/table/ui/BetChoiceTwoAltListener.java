/*
 * Handles a click on the alternate second bet-choice button by storing the same choice 2 as the
 * main second-choice handler, sending game.player_bet with zero money, hiding the options and
 * refreshing the bet UI.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BetChoiceTwoAltListener extends ClickListener {
    final TableScreen screen;

    BetChoiceTwoAltListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only this button's own disabled state gates the request; the main second-choice button
        // is not consulted.
        if(!this.screen.betChoiceTwoAltButton.isDisabled()) {
            this.screen.betChoice = 2;
            this.screen.clearBetView();
            ISFSObject object = new SFSObject();
            object.putInt("bet_money", 0);
            object.putInt("bet_choice", this.screen.betChoice);
            this.screen.connection.send("game.player_bet", object, false);
            this.screen.hideBetOptions();
            this.screen.refreshBetUi();
        }

    }
}
