/*
 * Handles the draw button on the board screen. A left press tints it grey. The release restores
 * its color and, only if the button is still enabled, closes the eat options, disables drawing,
 * places any held pending card and sends a draw request for this seat.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class DrawCardListener extends ClickListener {
    final BoardScreen gameScreen;

    DrawCardListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Buttons.LEFT) {
            gameScreen.drawButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.drawButton.setColor(1, 1, 1, 1);
        // The button is disabled right after this check, so a second release cannot send another
        // draw request.
        if (!gameScreen.drawButton.isDisabled()) {
            gameScreen.hideButton(gameScreen.eatButton);
            gameScreen.hideButton(gameScreen.eatChoiceButton);
            gameScreen.eatHighlight.setVisible(false);
            gameScreen.eatChoiceHighlight.setVisible(false);
            gameScreen.drawButton.setDisabled(true);
            gameScreen.drawHint.setVisible(false);
            // A pendingCard of -1 means no card is held; resetting it after placing keeps the same
            // card from being placed twice.
            if (gameScreen.pendingCard >= 0) {
                gameScreen.placePendingCard(gameScreen.mySeat, gameScreen.pendingCard);
                gameScreen.pendingCard = -1;
            }
            SFSObject req = new SFSObject();
            req.putInt("seat", gameScreen.mySeat);
            gameScreen.connection.send("game.draw", req, false);
        }
    }
}
