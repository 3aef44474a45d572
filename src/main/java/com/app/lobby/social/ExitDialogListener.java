/*
 * On a click in the exit dialog, asks the application to exit and then starts the dialog's
 * shrink-and-fade close animation.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitDialogListener extends ClickListener {
    final LobbyScreen2 owner;

    ExitDialogListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Gdx.app.exit schedules the shutdown and returns, so the lines after it still run.
        Gdx.app.exit();
        this.owner.exitDialog.clearActions();
        this.owner.exitDialog.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
    }
}
