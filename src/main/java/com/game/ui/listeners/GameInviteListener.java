/*
 * Sends a one-time game invitation to one player. On click, if the button is still fully opaque,
 * it is faded to half alpha and its icon hidden. "game.game_invite" is then sent with the stored
 * name.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class GameInviteListener extends ClickListener {

final LobbyScreen lobby;

GameInviteListener(LobbyScreen lobby,Button button, Image icon, String name) {
	this.lobby=lobby;
	this.button = button;
	this.icon = icon;
	this.name = name;
}
private final Button button;
private final Image icon;
private final String name;
@Override
public void clicked(InputEvent event, float x, float y) {
    // a fully opaque button has not been used yet
    if (button.getColor().a == 1) {
        // Half alpha is the used marker, so a second click on the same button sends nothing.
        button.setColor(1, 1, 1, 0.5f);
        icon.setVisible(false);
        ISFSObject sfsObj = new SFSObject();
        sfsObj.putUtfString("name", name);
        lobby.connection.send("game.game_invite", sfsObj, false);
    }
}
}
