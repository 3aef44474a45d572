/*
 * Backs out of the card entry form. A left press greys closeRechargeButton. The release restores
 * its color, hides cardFormPanel and shows the provider buttons, their captions, the prompt and
 * the provider list again. The recharge submit listener performs the same reset after sending.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseRechargePanelListener extends ClickListener {
final LobbyScreen lobby;
CloseRechargePanelListener(LobbyScreen lobby) {
    this.lobby = lobby;
}
@Override
public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (button == 0) {
        lobby.closeRechargeButton.setColor(0.8f, 0.8f, 0.8f, 1);
        return true;
    }
    return false;
}

@Override
public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    lobby.closeRechargeButton.setColor(1, 1, 1, 1);
    lobby.cardFormPanel.setVisible(false);
    lobby.viettelButton.setVisible(true);
    lobby.vinaphoneButton.setVisible(true);
    lobby.mobifoneButton.setVisible(true);
    lobby.giftCodeButton.setVisible(true);
    lobby.viettelCaption.setVisible(true);
    lobby.vinaphoneCaption.setVisible(true);
    lobby.mobifoneCaption.setVisible(true);
    lobby.providerPrompt.setVisible(true);
    lobby.providerListPanel.setVisible(true);
}
}
