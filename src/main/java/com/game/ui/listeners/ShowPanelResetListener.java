/*
 * Returns from the options sub-panel to the options panel: a primary press tints the back button,
 * and its release collapses the sub-panel, resets the option button tints and animates the options
 * panel back to full size.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelResetListener extends ClickListener {
    final LobbyScreen owner;

    ShowPanelResetListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Buttons other than 0 are refused and receive no release.
        if (button != 0) {
            return false;
        }
        this.owner.subPanelBackButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.subPanelBackButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.optionsSubPanel.clearActions();
        this.owner.optionsSubPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        // The overlay is turned on only when the info panel is hidden, so it is not shown while
        // the info panel is up.
        if (!this.owner.infoPanel.isVisible()) {
            this.owner.panelOverlay.setVisible(true);
        }
        // A null list is skipped; otherwise every entry is cast to Button and set back to white.
        if (this.owner.optionsButtons != null) {
            for (int i = 0; i < this.owner.optionsButtons.size(); i++) {
                ((Button) this.owner.optionsButtons.get(i)).setColor(1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        this.owner.optionsPanel.clearActions();
        // The options panel grows back to scale 1 in 0.4 s with swingOut and reaches full alpha
        // after 0.6 s.
        this.owner.optionsPanel.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut), Actions.alpha(1.0f, 0.6f, Interpolation.fade)));
    }
}
