/*
 * When the logout button's alpha is 1, disconnects from the server and switches the game to
 * LoginState.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LogoutListener3 extends ClickListener {
	final DialogScreen room;
	LogoutListener3(DialogScreen room) { this.room = room; }
	@Override public void clicked(InputEvent event, float x, float y) { if (room.logoutButton.getColor().a == 1) { room.connection.disconnect(); room.game.changeState("LoginState"); } }
}
