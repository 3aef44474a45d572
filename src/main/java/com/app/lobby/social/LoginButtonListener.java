/*
 * Animates the login button, runs LoginSubmitTask after the release shrink, and keeps the button
 * disabled for five seconds afterward. Alpha doubles as the enabled flag: touchDown accepts only a
 * left press while the state is Running and alpha is exactly 1.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LoginButtonListener extends ClickListener {
    final LoginScreen owner;

    LoginButtonListener(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Input.Buttons.LEFT && owner.connectionState == ConnectionState.Running && owner.loginButton.getColor().a == 1) {
            owner.loginButton.clearActions();
            owner.loginButton.addAction(Actions.scaleTo(1.1f, 1.1f, 0.1f, Interpolation.swingOut));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.loginButton.clearActions();
        // Dimming to 0.5 blocks new presses. The trailing alpha action restores 1 five seconds
        // after the task has run, unless the task already did so on a validation failure.
        owner.loginButton.getColor().a = 0.5f;
        owner.loginButton.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f, Interpolation.swingIn),
                Actions.run(new LoginSubmitTask(this)),
                Actions.delay(5.0f),
                Actions.alpha(1.0f)));
    }
}
