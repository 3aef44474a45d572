/*
 * Animates the back button on press and release and, once the release animation ends, runs
 * BackTask so the login screen goes back. Presses are taken only with the left button while the
 * screen's connection state is Running, and touchUp is reached only after touchDown returned true.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackButtonListener extends ClickListener {
    final LoginScreen owner;

    BackButtonListener(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Input.Buttons.LEFT && owner.connectionState == ConnectionState.Running) {
            // clearActions stops a scale that is still running, so the press and release
            // animations never stack on the same button.
            owner.backButton.clearActions();
            owner.backButton.addAction(Actions.scaleTo(1.1f, 1.1f, 0.1f, Interpolation.swingOut));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.backButton.clearActions();
        owner.backButton.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f, Interpolation.swingIn),
                Actions.run(new BackTask(this))));
    }
}
