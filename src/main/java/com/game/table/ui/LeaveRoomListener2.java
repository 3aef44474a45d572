/*
 * Handles leaving the room from the menu. A spectator with neither a seat nor a pending seat
 * switches straight to the room choice state, while a seated or pending player hides the button
 * and sends a leave request; in both cases the menu panel is animated closed.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LeaveRoomListener2 extends ClickListener {
    final BoardScreen gameScreen;

    LeaveRoomListener2(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        if (!gameScreen.leaveRoomButton.isDisabled()) {
            // Only a player with both mySeat and pendingSeat negative counts as a spectator here.
            if (gameScreen.mySeat < 0 && gameScreen.pendingSeat < 0) { //spectator, exit room locally
                gameScreen.game.changeState("ChoiceRoomState");
            } else {
                gameScreen.hideButton(gameScreen.leaveRoomButton);
                gameScreen.connection.send("game.leave_room", new SFSObject(), false);
            }
        }
        // This runs even when the button is disabled, so the menu always closes on click.
        gameScreen.menuPanel.clearActions();
        gameScreen.menuPanel.addAction(Actions.parallel(
                Actions.scaleTo(0.f, 0.f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }
}
