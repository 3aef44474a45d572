/*
 * Handles the yes press of the send confirmation, reaching the lobby through the
 * ConfirmMessageListener that created it. A left press greys yesButton. The release restores it,
 * closes confirmTable and hides infoPanel. It sends the message only when messageService exists
 * and the target button is still unused.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmSendListener extends ClickListener {
final ConfirmMessageListener owner;
ConfirmSendListener(ConfirmMessageListener owner, Button button, String receiver, String receiverId) {
    this.owner = owner;
    this.button = button;
    this.receiver = receiver;
    this.receiverId = receiverId;
}
private final Button button;
private final String receiver;
private final String receiverId;
@Override
public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (button == 0) {
        owner.lobby.yesButton.setColor(0.8f, 0.8f, 0.8f, 1);
        return true;
    }
    return false;
}

@Override
public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    owner.lobby.yesButton.setColor(1, 1, 1, 1);
    owner.lobby.confirmTable.clearActions();
    owner.lobby.confirmTable.addAction(parallel(scaleTo(0, 0, 0.4f, Interpolation.swingIn), alpha(0, 0.6f, Interpolation.fade)));
    owner.lobby.infoPanel.setVisible(false);
    // a fully opaque button has not been used yet
    if (owner.lobby.messageService != null && this.button.getColor().a == 1) {
        this.button.setColor(1, 1, 1, 0.3f);
        owner.lobby.messageService.sendMessage(receiver, receiverId,null);
    }
}
}
