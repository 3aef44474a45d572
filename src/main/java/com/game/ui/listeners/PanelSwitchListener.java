/*
 * On a click, makes the provider list the only one of the four controlled panels that is shown on
 * the owning screen.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelSwitchListener extends ClickListener {
    final LobbyScreen owner;

    PanelSwitchListener(LobbyScreen screen) {
        this.owner = screen;
    }

    /**
     * Each panel's visibility is set explicitly, so the result is the same whichever panel was
     * showing before.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.providerListPanel.setVisible(true);
        this.owner.cardFormPanel.setVisible(false);
        this.owner.alternatePanel.setVisible(false);
        this.owner.extraPanel.setVisible(false);
    }
}
