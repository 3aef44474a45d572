/*
 * Animates the register button, runs RegisterSubmitTask after the release shrink, and keeps the
 * button disabled for five seconds. touchDown accepts only a left press while the state is Running
 * and alpha is exactly 1.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RegisterButtonListener extends ClickListener {
    final LoginScreen owner;

    RegisterButtonListener(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Input.Buttons.LEFT && owner.connectionState == ConnectionState.Running && owner.registerButton.getColor().a == 1) {
            owner.registerButton.clearActions();
            owner.registerButton.addAction(Actions.scaleTo(1.1f, 1.1f, 0.1f, Interpolation.swingOut));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.registerButton.clearActions();
        // Alpha 0.5 refuses further presses. RegisterSubmitTask sets it back to 1 on each
        // validation failure; otherwise the trailing alpha action does so after the 5 s delay.
        owner.registerButton.getColor().a = 0.5f;
        owner.registerButton.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f, Interpolation.swingIn),
                Actions.run(new RegisterSubmitTask(this)),
                Actions.delay(5.0f),
                Actions.alpha(1.0f)));
    }
}
