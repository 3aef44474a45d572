package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LoginScreenListener extends ClickListener {
    final GameTableScreen owner;

    LoginScreenListener(GameTableScreen screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.app.getTextInputService().showTextInput(owner.usernameField, 0, 0);
        return true;
    }
}
