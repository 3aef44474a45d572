/*
 * Closes panelEleven from its close button. A left press greys closeButton, and the release
 * restores white, hides overlay and shrinks and fades the panel, as the back key does for the same
 * panel.
 */
package com.app.lobby.social;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== ClosePanelListener4 ====================
class ClosePanelListener4 extends ClickListener {

    final LobbyScreen2 screen;

    ClosePanelListener4(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.closeButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        // Non-left buttons are not claimed, so touchUp never runs for them.
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.closeButton.setColor(Color.WHITE);
        screen.overlay.setVisible(false);
        // clearActions stops any open animation still in progress. The panel reaches zero scale at
        // 0.4 s and zero alpha at 0.6 s.
        screen.panelEleven.clearActions();
        screen.panelEleven.addAction(Actions.parallel(
                Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }
}
