/*
 * Handles clicks on seat button 4 of the bet panel. When that button is enabled, it hides the seat
 * buttons and then selects seat 4; a disabled button ignores the click.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Seat button listener for seat 4. */
class SelectSeatFourListener extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (!panel.seatButtons[4].isDisabled()) {
            panel.showSeatButtons(false);
            panel.selectSeat(4);
        }
    }

    SelectSeatFourListener(BetPanel panel) {
        this.panel = panel;
    }
    
    private final BetPanel panel;
}
