/*
 * Tints okButton while it is held and, on release, hides the info panel outright and collapses the
 * dialog table with an animation.
 */
package com.game.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressTintShrinkListener extends ClickListener {
    final LobbyScreen owner;

    PressTintShrinkListener(LobbyScreen screen) {
        this.owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // A non-primary button is refused, so it triggers neither the tint nor the close.
        if (button != 0) {
            return false;
        }
        this.owner.okButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.okButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Unlike the dialog table, the info panel is hidden at once with setVisible rather than
        // animated.
        this.owner.infoPanel.setVisible(false);
        this.owner.dialogTable.clearActions();
        this.owner.dialogTable.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
