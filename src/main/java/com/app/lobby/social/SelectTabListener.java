/*
 * Switches tabs: every tab image is hidden, the one at this listener's index is shown, and the tab
 * content, its title and the screen's current tab id are set.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectTabListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    private final int index;
    private final String label;
    private final String id;

    SelectTabListener(LobbyScreen lobbyScreen, int index, String label, String id) {
        this.lobbyScreen = lobbyScreen;
        this.index = index;
        this.label = label;
        this.id = id;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        for (Image image : lobbyScreen.tabImages) {
            image.setVisible(false);
        }
        // Hiding every image first leaves only this one visible; index, label and id are fixed per
        // instance, so one listener serves one tab.
        lobbyScreen.tabImages.get(index).setVisible(true);
        lobbyScreen.tabContent.setVisible(true);
        lobbyScreen.tabTitle.setText(label);
        lobbyScreen.currentTab = id;
    }
}
