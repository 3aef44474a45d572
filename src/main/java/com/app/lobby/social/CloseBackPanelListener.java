/*
 * Dismisses closeBackPanel. A left press tints closeBackButton grey, and the release restores
 * white, hides dialogOverlay and animates the panel down to zero scale and zero alpha.
 */
package com.app.lobby.social;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== CloseBackPanelListener ====================
class CloseBackPanelListener extends ClickListener {

    final LobbyScreen2 screen;

    CloseBackPanelListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.closeBackButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        // Non-left buttons are not claimed, so touchUp never runs for them.
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.closeBackButton.setColor(Color.WHITE);
        screen.dialogOverlay.setVisible(false);
        // clearActions drops any still-running open animation first. The parallel finishes after
        // 0.6 s, with scale reaching zero at 0.4 s.
        screen.closeBackPanel.clearActions();
        screen.closeBackPanel.addAction(Actions.parallel(
                Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }
}
