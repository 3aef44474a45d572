package com.app.lobby.social;

import static com.app.testing.TestGame.tap;

import com.app.testing.TestGame;

/** A login as the user makes it, for tests of the screens behind it. */
public class LoginSteps {
	/** Types the name and password, taps login and waits until the app asks for the lobby. */
	public static void logIn(TestGame game, String user, String password) {
		game.until("the login screen", () -> game.app.getScreen() instanceof LoginScreen
				&& ((LoginScreen) game.app.getScreen()).connectionState == ConnectionState.Running);
		LoginScreen screen = (LoginScreen) game.app.getScreen();
		screen.usernameField.setText(user);
		screen.passwordField.setText(password);
		tap(screen.loginButton);
		game.until("LobbyState", () -> "LobbyState".equals(game.app.getState()));
	}
}
