/*
 * Handles a click on the second seat button, index 1 in the zero-based seatButtons array: if that
 * button is enabled, the seats are switched off before seat 1 is selected.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondSeatClickListener extends ClickListener {
    final TableScreen screen;

    SecondSeatClickListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(!this.screen.seatButtons[1].isDisabled()) {
            this.screen.setSeatsEnabled(false);
            this.screen.selectSeat(1);
        }

    }
}
