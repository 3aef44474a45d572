package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Drops the stake filter but keeps the type filter and the open-table filter.
 */
class ShowAllTablesListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    ShowAllTablesListener(LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        lobbyScreen.tableGrid.clear();
        for (int i = 0; i < lobbyScreen.tableButtons.size(); i++) {
            if ((!lobbyScreen.onlyOpenTables || lobbyScreen.tableImages.get(i).getScaleX() > 0)
                    && (lobbyScreen.filterType < 0 || lobbyScreen.tableButtons.get(i).getName().contains("type"+ lobbyScreen.filterType + "type"))) {
                lobbyScreen.tableGrid.add(lobbyScreen.tableButtons.get(i));
                lobbyScreen.tableGrid.row();
            }
        }

        // -1 means no stake is selected. Unlike a stake pick, this sends no request, so the grid
        // is built only from the tables already loaded.
        lobbyScreen.selectedMoney = -1;
        lobbyScreen.moneyLabel.setText("TẤT CẢ");

        lobbyScreen.moneyPanel.addAction(Actions.scaleTo(1, 0, 0.2f, Interpolation.swingIn));
    }
}
