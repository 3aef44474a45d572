/*
 * Toggles the master betting panel, and only when its button is fully opaque. If the panel is open
 * (scale Y above zero), it closes the panel and sends the chosen bet to the server. If the panel
 * is closed, it opens it.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** Toggle master betting panel listener. */
class BetMasterListener extends ClickListener {
    public void clicked(InputEvent event, float x, float y) {
        if (room.betMasterButton.getColor().a == 1.0F) {
            if (room.betMasterPanel.getScaleY() > 0.0F) {
                room.betMasterOpen = false;
                room.hideBetMaster();

                SFSObject params = new SFSObject();
                params.putInt("seat", room.seat);
                // The amount is base plus extra minus the slider value, truncated to int; for
                // example, 100 + 50 - 30.0 sends 120.
                params.putInt("bet_money", (int) (room.baseBet + room.extraBet - room.betSlider.getValue()));
                room.connection.send("game.bet_master", params, false);
            } else {
                room.showBetMaster();
                room.betMasterOpen = true;
            }
        }
    }

    BetMasterListener(GameRoom room) {
        this.room = room;
    }

    private final GameRoom room;
}
