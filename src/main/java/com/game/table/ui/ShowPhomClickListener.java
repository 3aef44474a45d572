/*
 * Lays down the combinations selected on the board screen while the show-phom button is enabled.
 * Unless exactly two ids are selected, it hides the button, sends a request with the seat, the
 * selected ids under "phom" and not_show_eat set to 0, then resets turnTimer.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;

class ShowPhomClickListener extends ClickListener {
    final BoardScreen gameScreen;

    ShowPhomClickListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        if (!gameScreen.showPhomButton.isDisabled()) {
            //get list phom(combinations)
            List<Integer> listPhoms = gameScreen.cardSelection.getClickedIds();
            // A selection of exactly two ids only shows a message and sends nothing; every other
            // count, zero included, goes to the server.
            if (listPhoms.size() == 2) {
                gameScreen.showMessage("Bạn chưa chọn phỏm để hạ!");
            } else {
                gameScreen.hideButton(gameScreen.showPhomButton);

                // send request
                SFSObject req = new SFSObject();
                req.putInt("seat", gameScreen.mySeat);
                req.putIntArray("phom", listPhoms);
                req.putInt("not_show_eat", 0);
                gameScreen.connection.send("game.show_phom", req, false);

                gameScreen.turnTimer = 0.f;
            }
        }
    }
}
