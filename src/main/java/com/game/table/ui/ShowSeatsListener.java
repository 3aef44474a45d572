/*
 * Opens seat choice from the change-seat button: a primary-button press dims it, and the release
 * closes the menu and its overlay, shows all nine seat buttons, then hides and disables those
 * whose seat is taken.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.poker.core.ecs.components.PlayerComponent;

class ShowSeatsListener extends ClickListener {
    final BetPanel table;

    ShowSeatsListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int btn) {
        // Only button 0 is claimed; other buttons get no touchUp, so the seat buttons are not
        // shown for them.
        if (btn == 0){
            table.changeSeatButton.setColor(0.8f, 0.8f, 0.8f, 1f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        table.changeSeatButton.setColor(1f, 1f, 1f, 1f);
        table.showMenu(false, true);
        table.showMenuOverlay(false, true);
        // All nine buttons are reset first, so buttons hidden on an earlier opening come back for
        // seats that are now free.
        for (int index = 0; index < 9; index++) {
            table.seatButtons[index].setVisible(true);
            table.seatButtons[index].setDisabled(false);
        }
        // hide the buttons of occupied seats, rotated into the local view
        for (int index = 0; index < 9; index++) {
            // A null entry means an empty seat, whose button stays shown.
            if (table.players[index] != null) {
                PlayerComponent pc = table.players[index].getComponent(PlayerComponent.class);
                // Rotates the player's betAmount value by seatOffset into the local button index;
                // e.g. betAmount 2 with seatOffset 5 gives (2 - 5 + 9) % 9 = 6, and the +9 keeps
                // the result from going negative.
                int newSeat = (pc.betAmount - table.seatOffset + 9) % 9;
                table.seatButtons[newSeat].setVisible(false);
                table.seatButtons[newSeat].setDisabled(true);
            }
        }
    }
}
