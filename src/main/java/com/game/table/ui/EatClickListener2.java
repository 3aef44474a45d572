/*
 * On click, hides the eat buttons, their highlights and the draw hint, disables the draw button,
 * sends an eat request for the player's seat and resets turnTimer.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class EatClickListener2 extends ClickListener {
    final BoardScreen gameScreen;

    EatClickListener2(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        gameScreen.hideButton(gameScreen.eatButton);
        gameScreen.hideButton(gameScreen.eatChoiceButton);
        gameScreen.eatHighlight.setVisible(false);
        gameScreen.eatChoiceHighlight.setVisible(false);
        gameScreen.drawHint.setVisible(false);
        // Disabling draw here makes DrawCardListener ignore a later release, so eating and drawing
        // are not both sent.
        gameScreen.drawButton.setDisabled(true);
        SFSObject req = new SFSObject();
        req.putInt("seat", gameScreen.mySeat);
        gameScreen.connection.send("game.eat", req, false);
        gameScreen.turnTimer = 0.f;
    }
}
