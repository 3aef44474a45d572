/*
 * Opens the detail panel for one message: it finds the message button whose name matches, dims
 * that button, shows the stored name and tells the server which message id was opened.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ReadMessageListener extends ClickListener {
    final LobbyScreen lobbyScreen;

    private final String name;
    private final int id;

    ReadMessageListener(LobbyScreen lobbyScreen, String name, int id) {
        this.lobbyScreen = lobbyScreen;
        this.name = name;
        this.id = id;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        // Only the first button with an equal name is handled; if none matches, nothing changes
        // and no request is sent.
        for (int i = 0; i< lobbyScreen.messageButtons.size(); i++) {
            if(lobbyScreen.messageButtons.get(i).getName().equals(name)) {

                lobbyScreen.onlinePanel.clearActions();
                lobbyScreen.onlinePanel.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
                        Actions.alpha(1, 0.6f, Interpolation.fade)));

                lobbyScreen.messageList1.setVisible(false);
                lobbyScreen.messageList2.setVisible(false);

                // Halving the button's alpha leaves it visibly marked in the list after it has
                // been opened.
                lobbyScreen.messageButtons.get(i).getColor().a = 0.5f;

                // messageNames is indexed in step with messageButtons, so index i gives this
                // button's label; pack resizes the label to the new text.
                lobbyScreen.onlineNameLabel.setText(lobbyScreen.messageNames.get(i));
                lobbyScreen.onlineNameLabel.pack();

                ISFSObject json = new SFSObject();
                json.putInt("id", id);
                lobbyScreen.connection.send("lobby.read_personal_message", json, true);

                break;
            }
        }

    }
}
