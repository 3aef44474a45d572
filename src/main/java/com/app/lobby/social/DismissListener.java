/*
 * Closes the notice panel from its dismiss button. The button turns grey while held with the
 * primary button and back to white on release. On release the panel overlay is hidden before the
 * panel shrinks to scale zero and fades out.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
    final LobbyScreen screen;

    DismissListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.dismissButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.dismissButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // touchUp fires for every release of a claimed press, including one dragged off the
        // button, so the panel closes even then.
        screen.panelOverlay.setVisible(false);
        screen.noticePanel.clearActions();
        screen.noticePanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }
}
