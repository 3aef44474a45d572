/*
 * Any touch on its actor opens the keyboard for the password field with arguments 2 and 0, and the
 * touch is consumed by returning true.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RegisterScreenListener extends ClickListener {
    final LoginScreen owner;

    RegisterScreenListener(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.app.getInputHandler().showKeyboard(owner.passwordField, 2, 0);
        return true;
    }
}
