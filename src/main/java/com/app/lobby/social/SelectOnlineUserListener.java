/*
 * Opens the online-user panel for the button whose name matches, hides both message lists, dims
 * that button and shows the user's name; unlike the message reader, it sends nothing to the
 * server.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectOnlineUserListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    private final String name;

    SelectOnlineUserListener(LobbyScreen lobbyScreen, String name) {
        this.lobbyScreen = lobbyScreen;
        this.name = name;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        // The loop stops at the first equal name, and no match leaves the screen unchanged.
        for (int i = 0; i< lobbyScreen.onlineButtons.size(); i++) {
            if(lobbyScreen.onlineButtons.get(i).getName().equals(name)) {

                lobbyScreen.onlinePanel.clearActions();
                lobbyScreen.onlinePanel.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
                        Actions.alpha(1, 0.6f, Interpolation.fade)));

                lobbyScreen.messageList1.setVisible(false);
                lobbyScreen.messageList2.setVisible(false);

                lobbyScreen.onlineButtons.get(i).getColor().a = 0.5f;

                // onlineNames runs parallel to onlineButtons, and pack resizes the label to fit
                // the new text.
                lobbyScreen.onlineNameLabel.setText(lobbyScreen.onlineNames.get(i));
                lobbyScreen.onlineNameLabel.pack();

                break;
            }
        }

    }
}
