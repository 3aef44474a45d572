/*
 * Opens a confirmation before sending a message tied to an amount. On click, it writes a question
 * with the formatted amount into confirmLabel and centers it. It then replaces every yesButton
 * listener with a ConfirmSendListener carrying this listener's button and receiver, and animates
 * confirmTable open. Finally panelOverlay is hidden and infoPanel shown.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.app.font.Fonts;
import com.app.core.util.TextUtils;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.NumberFormat;

class ConfirmMessageListener extends ClickListener {
final LobbyScreen lobby;
ConfirmMessageListener(LobbyScreen lobby,long amount, Button button, String receiver, String receiverId) {
    this.lobby=lobby;
    this.amount = amount;
    this.button = button;
    this.receiver = receiver;
    this.receiverId = receiverId;
}
private final long amount;
private final Button button;
private final String receiver;
private final String receiverId;
@Override
public void clicked(InputEvent event, float x, float y) {
    // NumberFormat groups digits by the default locale, and wrapping to dialogWidth - 30 leaves a
    // margin inside the dialog.
    String question = TextUtils.wrapText("Bạn có chắc chắn gửi một tin nhắn "
            + NumberFormat.getInstance().format(amount) + "Đ không?", lobby.dialogWidth - 30, Fonts.getFont22());
    lobby.confirmLabel.setText(question);
    lobby.confirmLabel.pack();
    // Centering example: a dialogWidth of 500 and a packed width of 300 give x = 100, at a fixed y
    // of 60.
    lobby.confirmLabel.setPosition((lobby.dialogWidth - lobby.confirmLabel.getWidth()) / 2, 60);
    // Clearing first leaves a single send listener on yesButton, so a yes press cannot act on an
    // earlier recipient.
    lobby.yesButton.clearListeners();
    lobby.yesButton.addListener(new ConfirmSendListener(this, button, receiver, receiverId));

    lobby.confirmTable.clearActions();
    lobby.confirmTable.addAction(parallel(scaleTo(1, 1, 0.4f, Interpolation.swingOut), alpha(1, 0.6f, Interpolation.fade)));
    if (lobby.panelOverlay.isVisible())
        lobby.panelOverlay.setVisible(false);
    lobby.infoPanel.setVisible(true);
}
}
