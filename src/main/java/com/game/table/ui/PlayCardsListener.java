/*
 * Plays one selected card on the board screen. If the fight button is enabled and exactly one
 * chosen card is accepted by canFight, it hides the button, plays the card locally for this seat
 * and sends a fight request with the seat and the card list.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;

class PlayCardsListener extends ClickListener {
    final BoardScreen gameScreen;

    PlayCardsListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        if (!gameScreen.fightButton.isDisabled()) {
            List<Integer> listCards = gameScreen.cardSelection.getClickedIds();
            // Only a single card is allowed. With none chosen, the player is told no card was
            // chosen; more than one card, or one that canFight rejects, gives the invalid-play
            // message.
            if (listCards.size() == 1) {
                if (gameScreen.canFight(listCards.get(0))) {
                    gameScreen.hideButton(gameScreen.fightButton);
                    // The card is shown as played on the table before the request is sent.
                    gameScreen.playCards(listCards, gameScreen.mySeat);
                    // send request
                    SFSObject req = new SFSObject();
                    req.putInt("seat", gameScreen.mySeat);
                    req.putIntArray("cards", listCards);
                    gameScreen.connection.send("game.fight", req, false);
                } else {
                    gameScreen.showMessage("Đánh bài không hợp lệ!");
                }
            } else if (listCards.size() <= 0) {
                gameScreen.showMessage("Bạn chưa chọn quân bài để đánh!");
            } else if (listCards.size() > 1) {
                gameScreen.showMessage("Đánh bài không hợp lệ!");
            }
        }
    }
}
