package com.game.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelSwitchListener extends ClickListener {
    final LobbyScreen owner;

    PanelSwitchListener(LobbyScreen screen) {
        this.owner = screen;
    }

    /**
     * Afterwards only firstPage is visible; the switch is instant, with no animation.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.firstPage.setVisible(true);
        this.owner.secondPage.setVisible(false);
        this.owner.thirdPage.setVisible(false);
        this.owner.extraPage.setVisible(false);
    }
}
