/*
 * Logs out from a CardGameScreen when the logout button is fully opaque: it disconnects the
 * connection and then switches the game to the login state.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LogoutConfirmListener extends ClickListener {
    final CardGameScreen gameScreen;

    LogoutConfirmListener(CardGameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        // Any alpha other than exactly 1 ignores the click.
        if (gameScreen.logoutButton.getColor().a == 1) {
            gameScreen.connection.disconnect();
            gameScreen.game.changeState("LoginState");
        }
    }
}
