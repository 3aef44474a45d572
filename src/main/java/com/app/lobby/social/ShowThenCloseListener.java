/*
 * Dismiss button for screen.dialog. A left press greys showThenCloseButton, and the release
 * reports pendingId to the callback, hides dialogOverlay and plays the close animation before
 * handing off to HideDialogRunnable.
 */
package com.app.lobby.social;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== ShowThenCloseListener ====================
class ShowThenCloseListener extends ClickListener {

    final LobbyScreen2 screen;

    ShowThenCloseListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.showThenCloseButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        // Non-left buttons are not claimed, so touchUp never runs for them.
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.showThenCloseButton.setColor(Color.WHITE);
        // The callback is skipped when it or pendingId is null, but the dialog still closes.
        if (screen.callback != null && screen.pendingId != null) {
            screen.callback.onDismiss(screen.pendingId, null);
        }
        screen.dialogOverlay.setVisible(false);
        screen.dialog.clearActions();
        // The sequence waits for the whole parallel before running HideDialogRunnable with this
        // listener. That takes 0.6 s, because the fade is longer than the 0.4 s scale.
        screen.dialog.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ),
                Actions.run(new HideDialogRunnable(this))
        ));
    }
}
