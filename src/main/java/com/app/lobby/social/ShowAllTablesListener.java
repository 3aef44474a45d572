/*
 * Drops the stake filter: the room table is rebuilt from every room button that passes the type
 * and playing filters, levelFilter is set to -1 and the money picker is folded shut.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowAllTablesListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    ShowAllTablesListener(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        lobbyScreen.roomTable.clear();
        for (int i = 0; i < lobbyScreen.roomButtons.size(); i++) {
            // This is the same test the stake filter uses minus the level token, so a negative
            // typeFilter with playingOnly false lists every room.
            if ((!lobbyScreen.playingOnly || lobbyScreen.playingMarkers.get(i).getScaleX() > 0)
                    && (lobbyScreen.typeFilter < 0 || lobbyScreen.roomButtons.get(i).getName().contains("type"+ lobbyScreen.typeFilter + "type"))) {
                lobbyScreen.roomTable.add(lobbyScreen.roomButtons.get(i));
                lobbyScreen.roomTable.row();
            }
        }

        lobbyScreen.levelFilter = -1;
        lobbyScreen.moneyLabel.setText("TẤT CẢ");

        lobbyScreen.moneyPanel.addAction(Actions.scaleTo(1, 0, 0.2f, Interpolation.swingIn));
    }
}
