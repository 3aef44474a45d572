/*
 * Handles clicks on seat button 2 of the bet panel. When that button is enabled, it hides the seat
 * buttons and then selects seat 2; a disabled button ignores the click.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Seat button listener for seat 2. */
class SelectSeatTwoListener extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (!panel.seatButtons[2].isDisabled()) {
            panel.showSeatButtons(false);
            panel.selectSeat(2);
        }
    }

    SelectSeatTwoListener(BetPanel panel) {
        this.panel = panel;
    }
    
    private final BetPanel panel;
}
