/*
 * Filters the room list to one stake level, records that level on the lobby screen, folds the
 * money picker shut and asks the server for that stake's tables.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class MoneyFilterListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    private final int money;

    MoneyFilterListener(LobbyScreen lobbyScreen, int money) {
        this.lobbyScreen = lobbyScreen;
        this.money = money;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The table is emptied and refilled, so rows dropped by an earlier filter come back when
        // they match this one.
        lobbyScreen.roomTable.clear();
        for (int i = 0; i < lobbyScreen.roomButtons.size(); i++) {
            // Tokens in the name are delimited: a money of 500 looks for "level500level", which a
            // name holding "level5000level" does not contain. A negative typeFilter skips the type
            // test, and playingOnly keeps only rooms whose marker at the same index has a positive
            // scaleX.
            if (lobbyScreen.roomButtons.get(i).getName().contains("level" + money + "level")
                    && (lobbyScreen.typeFilter < 0 || lobbyScreen.roomButtons.get(i).getName().contains("type"+ lobbyScreen.typeFilter + "type"))
                    && (!lobbyScreen.playingOnly || lobbyScreen.playingMarkers.get(i).getScaleX() > 0)) {
                lobbyScreen.roomTable.add(lobbyScreen.roomButtons.get(i));
                lobbyScreen.roomTable.row();
            }
        }

        lobbyScreen.levelFilter = money;
        lobbyScreen.moneyLabel.setText(LobbyScreen.formatMoney(lobbyScreen, money));

        lobbyScreen.moneyPanel.addAction(Actions.scaleTo(1, 0, 0.2f, Interpolation.swingIn));

        // Request the table list for the selected stake
        ISFSObject json = new SFSObject();
        json.putInt("game_id", UserSession.gameType);
        json.putInt("money", money);
        lobbyScreen.connection.send("lobby.get_list_table_by_money", json, true);
    }
}
