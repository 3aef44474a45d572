/*
 * Handles a click on the first seat button, index 0 in the zero-based seatButtons array: if that
 * button is enabled, the seats are switched off before seat 0 is selected.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstSeatClickListener extends ClickListener {
    final TableScreen screen;

    FirstSeatClickListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(!this.screen.seatButtons[0].isDisabled()) {
            this.screen.setSeatsEnabled(false);
            this.screen.selectSeat(0);
        }

    }
}
