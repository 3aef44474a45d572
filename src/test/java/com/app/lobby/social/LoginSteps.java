/*
 * Base class for the screen tests: it holds the game that each subclass creates in its @Before and
 * stops it in @After. Its steps chain loginScreen, logIn, lobby and tableList, so a test can start
 * at the screen it needs. Input helpers send a scene2d tap, a motion-input press for
 * press-animated buttons, or the BACK key; request helpers read the server's log.
 */
package com.app.lobby.social;

import static com.app.testing.TestGame.tap;

import java.util.List;

import org.junit.After;

import com.app.core.ui.AnimatedButton;
import com.app.input.InputAction;
import com.app.input.InputEvent2;
import com.app.input.InputSource;
import com.app.screen.GameBase;
import com.app.screen.MessageService;
import com.app.core.UserSession;
import com.app.testing.TestGame;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.JsonValue;

/** A login as the user makes it, and the steps the tests of the screens behind it share; the game stops after each test. */
public class LoginSteps {
	protected TestGame game;

	@After
	public void stop() {
		game.stop();
	}

	/** Waits until the login screen's buttons work. */
	public static LoginScreen loginScreen(TestGame game) {
		// The screen's buttons respond only once its connection state is Running.
		game.until("the login screen", () -> game.app.getScreen() instanceof LoginScreen
				&& ((LoginScreen) game.app.getScreen()).connectionState == ConnectionState.Running);
		return (LoginScreen) game.app.getScreen();
	}

	/** Types the name and password, taps login and waits until the app asks for the lobby. */
	public static void logIn(TestGame game, String user, String password) {
		LoginScreen screen = loginScreen(game);
		// As for a user, who types once the screen has loaded the rules and the regulation.
		game.until("the regulation", () -> UserSession.regulation != null);
		screen.usernameField.setText(user);
		screen.passwordField.setText(password);
		tap(screen.loginButton);
		game.until("LobbyState", () -> "LobbyState".equals(game.app.getState()));
	}

	/** Logs in as alice and waits for the lobby with her data. */
	protected LobbyScreen2 lobby() {
		// The name and password the server accepts.
		logIn(game, "alice", "secret1");
		game.until("the lobby with the player's data", () -> game.app.getScreen() instanceof LobbyScreen2
				&& ((LobbyScreen2) game.app.getScreen()).userNameLabel.getText().toString().equals("alice"));
		return (LobbyScreen2) game.app.getScreen();
	}

	/** Then the lobby's TLMN icon (game 10) opens the table list with the stand-in's three tables. */
	protected LobbyScreen tableList() {
		// The icon is found by actor name, and the wait ends once the list holds three buttons.
		tap(lobby().gamePager.findActor("TL Mien Nam"));
		game.until("the table list", () -> game.app.getScreen() instanceof LobbyScreen
				&& ((LobbyScreen) game.app.getScreen()).roomButtons.size() == 3);
		return (LobbyScreen) game.app.getScreen();
	}

	protected void settle(Actor panel) {
		// The panel has finished animating when no actions are left on it.
		game.until("the panel's animation", () -> panel.getActions().size == 0);
	}

	/** Taps the control and waits until the panel has opened. */
	protected void open(Actor control, Group panel) {
		tap(control);
		// A scale X above 0 means the panel has started opening; settle then waits for it to
		// finish.
		game.until("the panel to open", () -> panel.getScaleX() > 0);
		settle(panel);
	}

	/** Presses the press-animated button, whose listener hears it on the next frame, and waits until the panel has opened. */
	protected void open(AnimatedButton button, Group panel) {
		press(button);
		game.until("the panel to open", () -> panel.getScaleX() > 0);
		settle(panel);
	}

	/** A press and release of the press-animated button, as the screen's motion input hands them on. */
	protected static void press(AnimatedButton button) {
		// Down, then up: a complete press, in the order the button expects.
		for (InputAction action : new InputAction[] {InputAction.ACTION_DOWN, InputAction.ACTION_UP}) {
			InputEvent2 event = new InputEvent2(InputSource.MOTION, action);
			// The point is 5 units inside the button's left edge at a fixed y of 440, and the
			// event's bounds carry the full screen size.
			event.x = button.getX() + 5;
			event.y = 440;
			event.boundsWidth = GameBase.screenWidth;
			event.boundsHeight = GameBase.screenHeight;
			button.handle(event);
		}
	}

	protected static TextButton item(Group parent, String text) {
		for (Actor child : parent.getChildren()) {
			// Returns the first TextButton with exactly this text, skipping children of any other
			// type.
			if (child instanceof TextButton && ((TextButton) child).getText().toString().equals(text)) {
				return (TextButton) child;
			}
		}
		throw new AssertionError("no " + text + " in " + parent);
	}

	protected static void back(Stage stage) {
		// Key down, then key up, sent straight to the stage as a real back press would be.
		stage.keyDown(Input.Keys.BACK);
		stage.keyUp(Input.Keys.BACK);
	}

	/** The params of the first request of that name, once it has come. */
	protected JsonValue awaitRequest(String name) {
		// The request is polled every frame until it is not null, then fetched once more to return
		// its params.
		game.until(name, () -> game.server.awaitRequest(name, 0) != null);
		return game.server.awaitRequest(name, 0).get("params");
	}

	/** How many extension requests of that name came. */
	protected int count(String name) {
		int n = 0;
		for (JsonValue request : game.server.getRequests()) {
			// Counts by "name" only, so plain commands that carry just a "cmd" never count; the
			// default "" avoids a throw when "name" is absent.
			n += name.equals(request.getString("name", "")) ? 1 : 0;
		}
		return n;
	}

	/** An SMS sender that adds "content to number" of each message to sent. */
	protected static MessageService recorder(final List<String> sent) {
		return new MessageService() {
			// Records each message as text; openLink does nothing.
			public void sendMessage(String content, String number, Object callback) {
				sent.add(content + " to " + number);
			}

			public void openLink(String url, Object callback) {
			}
		};
	}
}
