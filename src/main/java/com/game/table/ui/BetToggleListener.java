/*
 * Drives the raise button as a two-step toggle: the first click shows the raise slider, the second
 * hides it and sends raiseAmount as a choice 4 bet. After the send it hides the bet panel and ends
 * the local turn.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class BetToggleListener extends ClickListener {
    final BetPanel table;

    BetToggleListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A disabled button ignores the click and leaves raiseSliderShown unchanged.
        if (!table.raiseButton.isDisabled()) {

            // first click opens the slider, second click places the bet
            table.raiseSliderShown = !table.raiseSliderShown;
            if (table.raiseSliderShown) {
                table.showRaiseSlider(true, true);
            } else {
                // Reaching here means raiseSliderShown is now false, so the next click on a new
                // turn opens the slider again.
                table.betChoice = 4;

                table.showRaiseSlider(false, true);
                table.lockBetButtons();
                ISFSObject params = new SFSObject();
                // The amount is whatever the slider left in raiseAmount; choice 4 is shared with
                // the max bet, so this value is what sets the two apart.
                params.putInt("bet_money", table.raiseAmount);
                params.putInt("bet_choice", table.betChoice);
                table.connection.send("game.player_bet", params, false);

                table.hideBetPanel();
                table.endTurn();

            }
        }
    }
}
