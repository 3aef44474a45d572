/*
 * Animates the guest login button and, after the release animation, runs GuestLoginTask to log in
 * or connect as a guest. Presses count only with the left button while the connection state is
 * Running. A refused touchDown means touchUp never fires for that touch.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GuestLoginButtonListener extends ClickListener {
    final LoginScreen owner;

    GuestLoginButtonListener(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Input.Buttons.LEFT && owner.connectionState == ConnectionState.Running) {
            owner.guestLoginButton.clearActions();
            owner.guestLoginButton.addAction(Actions.scaleTo(1.1f, 1.1f, 0.1f, Interpolation.swingOut));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Clearing first drops a press scale that may still be running, so the shrink starts from
        // the current size and the task runs once per release.
        owner.guestLoginButton.clearActions();
        owner.guestLoginButton.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f, Interpolation.swingIn),
                Actions.run(new GuestLoginTask(this))));
    }
}
