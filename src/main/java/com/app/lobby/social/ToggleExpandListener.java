/*
 * Toggles expandablePanel vertically on click. A collapsed panel (y scale 0) grows to full height
 * in 0.2 seconds with a swing-out, and a fully open one (y scale 1) collapses with a swing-in.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleExpandListener extends ClickListener {
    final LobbyScreen screen;

    ToggleExpandListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (screen.expandablePanel.getScaleY() == 0.0F) {
            screen.expandablePanel.addAction(Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.swingOut));
        } else if (screen.expandablePanel.getScaleY() == 1.0F) {
            screen.expandablePanel.addAction(Actions.scaleTo(1.0F, 0.0F, 0.2F, Interpolation.swingIn));
        }
    }
}
