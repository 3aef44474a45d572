/*
 * Builds the app as the desktop launcher does, wired to a GameServer on free loopback ports, and
 * runs its frames on the test thread. The constructor keeps an order: headless GL first, then the
 * server started so its ports are known, then the static config pointed at them, then the app
 * created. until is the only way to wait, and it runs frames while it waits. tap fires scene2d
 * events, field reads private fields, and otherPlayer opens extra client sockets, which stop
 * closes before it stops the server and disposes the app.
 */
package com.app.testing;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.app.core.GameConfig;
import com.app.core.UserSession;
import com.app.core.net.Listener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.app.ui.main.AppConfig;
import com.game.app.ui.main.PlatformType;
import com.standin.AvatarPicker;
import com.standin.Billing;
import com.standin.DesktopDevice;
import com.standin.DesktopImageSource;
import com.standin.GameServer;
import com.standin.HostDialogs;
import com.standin.HostSettings;
import com.standin.MessageSender;
import com.standin.SocialService;

/** The game as the desktop launcher makes it, against a stand-in server on free loopback ports; frames run on the test thread. */
public class TestGame {
	/**
	 * Port 0 lets the system pick free ports, which are read after start.
	 */
	public final GameServer server = new GameServer(0, 0);
	public final AppConfig app;
	/**
	 * The sockets opened by otherPlayer, all closed in stop.
	 */
	private final List<Socket> others = new ArrayList<Socket>();

	public TestGame() throws IOException {
		Headless.start();
		// Started before the config reads its ports.
		server.start();
		AppConfig.platform = PlatformType.Desktop;
		AppConfig.tagListener = new Billing();
		GameConfig.serverHost = GameConfig.localHost;
		GameConfig.serverPort = server.getTcpPort();
		GameConfig.localHttpPort = server.getHttpPort();
		app = new AppConfig(new DesktopImageSource(), new DesktopDevice(), new SocialService(), new HostSettings(),
				new AvatarPicker(), new MessageSender(), new HostDialogs());
		app.create();
	}

	/**
	 * Runnables posted to Gdx.app run first, so callbacks from other threads take effect on this
	 * thread; then the time advances and the app renders one frame.
	 */
	public void frame() {
		((HeadlessApplication) Gdx.app).executeRunnables();
		((MockGraphics) Gdx.graphics).updateTime();
		app.render();
	}

	/** Runs frames until done holds; fails after ten seconds. */
	public void until(String what, BooleanSupplier done) {
		// Ten seconds from now; fail throws and so ends the test.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			frame();
			try {
				// The short sleep gives the server and network threads time between frames.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A left-button tap on the actor (at its point (1, 1), in stage coordinates): touch down, then up, both fired at it, so the stage keeps no touch focus. */
	public static void tap(Actor actor) {
		// The point (1, 1) lies just inside the actor's bottom-left corner and is turned into
		// stage coordinates.
		Vector2 point = actor.localToStageCoordinates(new Vector2(1, 1));
		for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(actor.getStage());
			event.setStageX(point.x);
			event.setStageY(point.y);
			event.setButton(0);
			event.setTouchFocus(false);
			actor.fire(event);
		}
	}

	/** The texts of the list's label rows from the top of the screen down (the stage is y-down); fails where a row is less than a line below the one above. */
	public static List<String> rowsTopDown(Table list) {
		// Lays the table out first, so every row's Y is current.
		list.validate();
		List<Label> rows = new ArrayList<Label>();
		for (Actor row : list.getChildren()) {
			rows.add((Label) row);
		}
		// With the stage y-down, ascending Y puts the top row first.
		rows.sort((a, b) -> Float.compare(a.getY(), b.getY()));
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++) {
			Label row = rows.get(i);
			// Each row after the first must sit at least one font line below the one before; with
			// a line height of 20, rows at 0 and 15 fail.
			assertTrue("row " + i + " is readable", i == 0 || row.getY() - rows.get(i - 1).getY() >= row.getStyle().font.getLineHeight());
			texts.add(row.getText().toString());
		}
		return texts;
	}

	/**
	 * Logs in as user on the login screen, joins the room through the net client as the table list's
	 * RoomJoinCallback does, and waits for the state's screen.
	 */
	public void joinTable(String user, String room, int gameType, final String state) {
		// The state is read by reflection and compared as text; String.valueOf turns a null into
		// "null", so a null state never matches.
		until("the login screen", () -> app.getScreen() != null && "Running".equals(String.valueOf(field(app.getScreen(), "connectionState"))));
		final Object login = app.getScreen();
		((TextField) field(login, "usernameField")).setText(user);
		((TextField) field(login, "passwordField")).setText("secret1");
		tap((Actor) field(login, "loginButton"));
		until("the login", () -> "LobbyState".equals(app.getState()));
		// The session values are set before the join is sent.
		UserSession.chatChannel = room;
		UserSession.gameType = gameType;
		app.getConnection().joinRoom(room, "", null, false, new Listener() {
			public void onSuccess() {
				app.changeState(state);
			}

			public void onFinish() {
			}
		});
		// Also waits for the screen to change, so the login screen still showing does not end the
		// wait.
		until(state, () -> state.equals(app.getState()) && app.getScreen() != login);
	}

	/** The value of the named field of owner's class or a superclass, whatever its access. */
	public static Object field(Object owner, String name) {
		// Walks up the class chain, so a field declared in a subclass hides a superclass field of
		// the same name.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// on to the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		// No class in the chain declares the name.
		throw new IllegalArgumentException(name);
	}

	/** Another player on a socket of its own: logs in as user, then each line (a JSON request) is sent; later lines go to the writer. */
	public Writer otherPlayer(String user, String... requests) throws IOException {
		Socket socket = new Socket("127.0.0.1", server.getTcpPort());
		others.add(socket);
		Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		// A login line comes first; each request goes on its own line, since the server reads one
		// JSON request per line.
		out.write("{\"cmd\":\"login\",\"user\":\"" + user + "\"}\n");
		for (String request : requests) {
			out.write(request + "\n");
		}
		out.flush();
		// The writer stays open, so the caller can send more lines later.
		return out;
	}

	public void stop() {
		for (Socket socket : others) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		// Client sockets close first, then the server, then the app is disposed.
		server.stop();
		app.dispose();
	}
}
