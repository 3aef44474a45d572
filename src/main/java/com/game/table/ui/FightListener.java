/*
 * Plays the cards selected in the hand on a CardGameScreen. When the fight button is fully opaque,
 * it sends the clicked card ids and the seat as a fight request, then dims the button and hides
 * the action panel.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;

class FightListener extends ClickListener {
    final CardGameScreen gameScreen;

    FightListener(CardGameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        // Alpha 1 marks the button active. After sending, alpha is 0.2, so later clicks do nothing
        // until something restores it.
        if (gameScreen.fightButton.getColor().a == 1) {
            //get listCards
            List<Integer> listCards = gameScreen.cardHand.getClickedIds();
            // An empty selection only shows a message and leaves the button active.
            if (listCards.size() <= 0) {
                gameScreen.showMessage("Bạn chưa chọn quân bài để đánh");
            } else {
                SFSObject req = new SFSObject();
                req.putInt("seat", gameScreen.mySeat);
                req.putIntArray("cards", listCards);
                gameScreen.connection.send("game.fight", req, false);
                // dim the fight button and hide the action panel
                gameScreen.fightButton.setColor(1, 1, 1, 0.2f);
                gameScreen.actionPanel.setVisible(false);
            }
        }
    }
}
