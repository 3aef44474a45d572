/*
 * Close button of the settings panel: a primary-button press greys the button and claims the
 * touch, and the release restores its colour, hides the overlay and animates the settings panel
 * out.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseSettingsListener
extends ClickListener {
    final LobbyScreen2 owner;

    CloseSettingsListener(LobbyScreen2 bonusScreen) {
        this.owner = bonusScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            this.owner.settingsCloseButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            return true;
        }
        // Any other button returns false, so this listener receives no touchUp for it.
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.settingsCloseButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.overlay.setVisible(false);
        this.owner.settingsPanel.clearActions();
        // After clearing running actions, the panel scales to zero in 0.4 s while its alpha fades
        // to zero over 0.6 s.
        this.owner.settingsPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
