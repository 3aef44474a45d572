/*
 * Lets a seatless player take a seat. With mySeat negative, a click hides all four seat buttons
 * and passes the chosen seat to chooseSeat. The chosen seat is one before baseSeat, wrapping over
 * four seats, or 3 when there is no base seat. A player who already has a seat gets an error
 * message instead.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class HideSeatButtonsListener extends ClickListener {
        final GameTableScreen screen;

        HideSeatButtonsListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            if (screen.mySeat < 0) {
                // Seat to take, relative to the seat currently shown
                int seat = screen.baseSeat >= 0 ? (screen.baseSeat + 3) % 4 : 3;
                // All four buttons are hidden, not only the clicked one.
                screen.bottomSeatButton.setVisible(false);
                screen.rightSeatButton.setVisible(false);
                screen.topSeatButton.setVisible(false);
                screen.leftSeatButton.setVisible(false);
                // Example: baseSeat 0 gives seat 3, baseSeat 2 gives seat 1.
                screen.chooseSeat(seat);
            } else {
                screen.showMessage("Thao t\u00e1c kh\u00f4ng h\u1ee3p l\u1ec7!");
            }

        }
    }
