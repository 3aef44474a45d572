/*
 * Toggles the room password. A left press greys roomPassButton. On release, if hasRoomPass is set,
 * it sends "game.set_room_pass" with an empty pass. Otherwise it opens roomPassPanel, adding the
 * overlay unless infoPanel is visible. This listener only reads hasRoomPass and never changes it.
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

class SetRoomPassListener extends ClickListener {
final LobbyScreen lobby;
SetRoomPassListener(LobbyScreen lobby) {
	this.lobby=lobby;
}
@Override
public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (button == 0) {
        lobby.roomPassButton.setColor(0.8f, 0.8f, 0.8f, 1);
        return true;
    }
    return false;
}
@Override
public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    lobby.roomPassButton.setColor(1, 1, 1, 1);
    if (lobby.hasRoomPass) {
        // an empty pass removes the room password
        ISFSObject sfsObj = new SFSObject();
        sfsObj.putUtfString("pass", "");
        lobby.connection.send("game.set_room_pass", sfsObj, false);
    } else {
        // The overlay is kept off while infoPanel shows, matching ConfirmMessageListener, which
        // hides the overlay when it shows infoPanel.
        if (!lobby.infoPanel.isVisible())
            lobby.panelOverlay.setVisible(true);
        lobby.roomPassPanel.clearActions();
        lobby.roomPassPanel.addAction(parallel(scaleTo(1, 1, 0.4f, Interpolation.swingOut), alpha(1, 0.6f, Interpolation.fade)));
    }
}
}
