/*
 * Lets a spectator sit in the seat across from the player's base position. It hides all four sit
 * buttons and calls sitDown; a player already seated only gets an error message.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OppositeSeatListener2 extends ClickListener {
    final BoardScreen gameScreen;

    OppositeSeatListener2(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        if (gameScreen.mySeat < 0) {
            int pos = 2;
            if (gameScreen.baseSeat >= 0) {
                // baseSeat 3 gives (3 + 2) % 4 = 1; a negative baseSeat gives seat 2.
                pos = (gameScreen.baseSeat + 2) % 4;
            }
            // hide the sit buttons
            gameScreen.sitButton1.setVisible(false);
            gameScreen.sitButton2.setVisible(false);
            gameScreen.sitButton3.setVisible(false);
            gameScreen.sitButton4.setVisible(false);
            gameScreen.sitDown(pos);
        } else {
            gameScreen.showMessage("Thao tác không hợp lệ!");
        }
    }
}
