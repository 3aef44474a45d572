/*
 * Dismisses the exit dialog on click. It scales the dialog to zero with a swing-in over 0.4
 * seconds while fading its alpha to zero over 0.6 seconds.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideDialogListener extends ClickListener {
    final LobbyScreen2 owner;

    HideDialogListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clearing first stops a running open animation from overriding the close.
        this.owner.exitDialog.clearActions();
        this.owner.exitDialog.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
