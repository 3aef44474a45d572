/*
 * Lets a spectator sit in the seat just before the player's base position. It hides all four sit
 * buttons and calls sitDown; a player already seated only gets an error message.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PreviousSeatListener extends ClickListener {
    final BoardScreen gameScreen;

    PreviousSeatListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        if (gameScreen.mySeat < 0) {
            int pos = 3;
            if (gameScreen.baseSeat >= 0) {
                // baseSeat 2 gives (2 + 3) % 4 = 1, one step back; a negative baseSeat gives seat
                // 3.
                pos = (gameScreen.baseSeat + 3) % 4;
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
