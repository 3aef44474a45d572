/*
 * Confirms the option dialog from its OK button. The button turns grey while pressed. On release
 * defaultOptionButton is checked, the panel overlay is hidden and the dialog shrinks and fades
 * out.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectOptionListener extends ClickListener {
    final LobbyScreen screen;

    SelectOptionListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.optionOkButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.optionOkButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // defaultOptionButton is checked on every confirm, before the close animation starts.
        screen.defaultOptionButton.setChecked(true);
        screen.panelOverlay.setVisible(false);
        screen.optionDialog.clearActions();
        screen.optionDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }
}
