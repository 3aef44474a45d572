/*
 * Opens the invite list. A left press greys inviteButton. The release restores it and shows
 * panelOverlay unless infoPanel is visible. It then animates invitePanel open, shows a loading
 * status text, empties inviteList and sends an empty "game.get_list_invite" request.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class InviteListListener extends ClickListener {
final LobbyScreen lobby;
InviteListListener(LobbyScreen lobby) {
	this.lobby=lobby;
}

@Override
public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (button == 0) {
        lobby.inviteButton.setColor(0.8f, 0.8f, 0.8f, 1);
        return true;
    }
    return false;
}

@Override
public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    lobby.inviteButton.setColor(1, 1, 1, 1);
    // panelOverlay and infoPanel are not shown together here, matching ConfirmMessageListener,
    // which hides the overlay when it shows infoPanel.
    if (!lobby.infoPanel.isVisible())
        lobby.panelOverlay.setVisible(true);
    lobby.invitePanel.clearActions();
    lobby.invitePanel.addAction(parallel(scaleTo(1, 1, 0.4f, Interpolation.swingOut), alpha(1, 0.6f, Interpolation.fade)));
    lobby.inviteStatusLabel.setText("Đang tải dữ liệu...");
    // Packing after setText resizes the label to the new text before it becomes visible.
    lobby.inviteStatusLabel.pack();
    lobby.inviteStatusLabel.setVisible(true);
    lobby.inviteList.clear();
    ISFSObject sfsObj = new SFSObject();
    lobby.connection.send("game.get_list_invite", sfsObj, false);
}
}
