/*
 * Chooses seat 8 when its seat button is clicked while enabled, hiding all seat buttons first.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SeatButton8Listener extends ClickListener {
    final BetPanel table;

    SeatButton8Listener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Index 8 into seatButtons, so the array must hold at least nine buttons.
        if (!table.seatButtons[8].isDisabled()){
            table.showSeatButtons(false);
            table.selectSeat(8);
        }
    }
}
