/*
 * Chooses seat 7 when its seat button is clicked while enabled, hiding all seat buttons first.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SeatButton7Listener extends ClickListener {
    final BetPanel table;

    SeatButton7Listener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Index 7 into seatButtons, so the array must hold at least eight buttons.
        if (!table.seatButtons[7].isDisabled()){
            table.showSeatButtons(false);
            table.selectSeat(7);
        }
    }
}
