/*
 * On a logout click, acts only when the button is at full alpha. It disconnects the connection
 * first and then switches the game to LoginState.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class LogoutButtonListener extends ClickListener {
        final RoomScreen screen;

        LogoutButtonListener(RoomScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            if (screen.logoutButton.getColor().a == 1.0F) {
                screen.connection.disconnect();
                screen.game.changeState("LoginState");
            }

        }
    }
