package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class HideSeatButtonsListener extends ClickListener {
        final CardGameScreen screen;

        HideSeatButtonsListener(CardGameScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            // Only a player without a seat may pick one; a seated player gets a message instead.
            if (screen.mySeat < 0) {
                // Seat to take, relative to the seat currently shown
                int seat = screen.viewSeat >= 0 ? (screen.viewSeat + 3) % 4 : 3;
                // All four seat buttons are hidden, whichever seat is taken.
                screen.seatButton1.setVisible(false);
                screen.seatButton2.setVisible(false);
                screen.seatButton3.setVisible(false);
                screen.seatButton4.setVisible(false);
                // Example: viewSeat 0 gives seat 3, viewSeat 2 gives seat 1.
                screen.sitDown(seat);
            } else {
                screen.showMessage("Thao t\u00e1c kh\u00f4ng h\u1ee3p l\u1ec7!");
            }

        }
    }
