/*
 * Handles clicks on seat button 3 of the bet panel. When that button is enabled, it hides the seat
 * buttons and then selects seat 3; a disabled button ignores the click.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Seat button listener for seat 3. */
class SelectSeatThreeListener extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (!panel.seatButtons[3].isDisabled()) {
            panel.showSeatButtons(false);
            panel.selectSeat(3);
        }
    }

    SelectSeatThreeListener(BetPanel panel) {
        this.panel = panel;
    }
    
    private final BetPanel panel;
}
