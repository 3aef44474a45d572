package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.app.core.UserSession;

/**
 * Confirm button for a room choice. It stages the selected room in UserSession, then either asks
 * for confirmation or joins at once.
 */
class ConfirmListener extends ClickListener {
    final LobbyScreen screen;

    ConfirmListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.confirmButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.confirmButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The room a table button staged (chatChannel) is kept, so CancelListener can put it back.
        UserSession.previousRoomName = UserSession.chatChannel;
        UserSession.roomGroup = screen.selectedRoomGroup;
        UserSession.roomType = screen.typeFilter;
        // For a table with a password, only its password panel opens and no join is sent from here.
        if (UserSession.selectedFlag) {
            if (!screen.dialogOverlay.isVisible()) {
                screen.panelOverlay.setVisible(true);
            }
            screen.optionsPanel.clearActions();
            screen.optionsPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
        } else {
            // Joins the room just staged, passing an empty string, null and false as the other
            // arguments.
            screen.connection.joinRoom(UserSession.chatChannel, "", null, false, new RoomJoinCallback(screen));
        }
    }
}
