/*
 * Swaps the friend list for a fading-in detail view of the friend whose button name matches, and
 * stores that friend's id on the screen.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectFriendListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    private final String name;

    SelectFriendListener(LobbyScreen lobbyScreen, String name) {
        this.lobbyScreen = lobbyScreen;
        this.name = name;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        for (int i = 0; i< lobbyScreen.friendButtons.size(); i++) {
            if(lobbyScreen.friendButtons.get(i).getName().equals(name)) {

                lobbyScreen.friendDetail.clearActions();
                // Alpha is set to 0 before the view is made visible, so it fades in from
                // transparent instead of flashing at full opacity.
                lobbyScreen.friendDetail.getColor().a = 0;
                lobbyScreen.friendDetail.setVisible(true);
                lobbyScreen.friendDetail.addAction(Actions.alpha(1.0f, 0.6f, Interpolation.fade));

                lobbyScreen.friendList.setVisible(false);

                lobbyScreen.friendNameLabel.setText(lobbyScreen.friendNames.get(i));
                lobbyScreen.friendNameLabel.pack();

                // The id is everything after the first four characters of the name, so "abcd17"
                // gives 17; a non-numeric tail makes Integer.valueOf throw NumberFormatException.
                lobbyScreen.selectedFriendId = Integer.valueOf(name.substring(4));

                break;
            }
        }

    }
}
