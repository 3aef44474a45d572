/*
 * Closes the closable dialog from its close button, doing what BackKeyListener does for that
 * dialog. It hides dialogOverlay, clears running actions, then runs a 0.4-second swing-in shrink
 * to scale zero alongside a 0.6-second fade.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelCloseListener extends ClickListener {
    final LobbyScreen screen;

    PanelCloseListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.closeButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.closeButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        screen.dialogOverlay.setVisible(false);
        // Clearing actions first stops an opening animation still in progress from overriding the
        // close.
        screen.closableDialog.clearActions();
        screen.closableDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }
}
