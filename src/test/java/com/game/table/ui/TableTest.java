/*
 * Is the base for the table-screen tests: it brings up a real app in an 800x480 window, logs alice
 * in and joins the room, then waits until the screen reports "Running". It also gives subclasses
 * helpers that act only through the screen's actors and input, and that read what the test server
 * received. Panels are judged open or closed by their x scale, which animates between 0 and 1, so
 * most helpers poll through game.until rather than assert at once. The steps for chat, leaving and
 * logging out take the actors as arguments, because every table wires its own.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import com.app.testing.TestGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.JsonValue;

/**
 * A table screen against the stand-in, reached as the program reaches it (a real login on the login
 * screen, then the join as the table list makes it, in an 800x480 window), and the steps of the jobs
 * that every table has, each done through the screen's own actors.
 */
public abstract class TableTest<S> {
	protected TestGame game;
	protected S screen;
	/**
	 * The room name is also written into the join line for other players and checked against the
	 * room of chat requests.
	 */
	final String room;
	private final int gameType;
	private final String state;

	protected TableTest(String room, int gameType, String state) {
		this.room = room;
		this.gameType = gameType;
		this.state = state;
	}

	@Before
	@SuppressWarnings("unchecked")
	public void join() throws Exception {
		game = new TestGame();
		game.app.resize(800, 480);
		// The state name tells joinTable which table state to enter. The screen is only taken
		// after that, because the app switches screens during the join.
		game.joinTable("alice", room, gameType, state);
		screen = (S) game.app.getScreen();
		// The screen's state is a private field read by reflection. String.valueOf lets this work
		// whether the field is an enum or a string, and it gives "null" before the field is set.
		game.until("the table", () -> "Running".equals(String.valueOf(TestGame.field(screen, "state"))));
	}

	@After
	public void close() {
		game.stop();
	}

	/** The parameters of the first request of the name that the stand-in got, once it has it. */
	protected JsonValue awaitRequest(String name) {
		// Lookups use a zero timeout, so game.until keeps frames running until the request
		// arrives. A second lookup then returns the same, first, request of that name.
		game.until(name, () -> game.server.awaitRequest(name, 0) != null);
		return game.server.awaitRequest(name, 0).get("params");
	}

	/** The requests of the name (an extension's, or a command's such as chat) that the stand-in got. */
	protected int count(String name) {
		int requests = 0;
		for (JsonValue request : game.server.getRequests()) {
			// Extension requests carry their name in "name". Plain commands such as chat or join
			// have none, so for them the "cmd" value is compared instead.
			requests += name.equals(request.getString("name", request.getString("cmd"))) ? 1 : 0;
		}
		return requests;
	}

	/** A request's array of numbers. */
	protected static List<Integer> ints(JsonValue array) {
		List<Integer> values = new ArrayList<Integer>();
		for (JsonValue value : array) {
			values.add(value.asInt());
		}
		return values;
	}

	protected void opened(Actor panel) {
		// Panels open by scaling up from 0 to 1. A panel still part way through its animation
		// counts as neither open nor closed.
		game.until("the panel open", () -> panel.getScaleX() == 1);
	}

	protected void closed(Actor panel) {
		game.until("the panel closed", () -> panel.getScaleX() == 0);
	}

	/** The text of the message dialog, once it shows, on one line. */
	protected String message() {
		// The dialog's scale becomes positive as soon as it starts to open, so the label can be
		// read before the animation ends.
		Actor dialog = (Actor) TestGame.field(screen, "dialogTable");
		game.until("a message", () -> dialog.getScaleX() > 0);
		return ((Label) TestGame.field(screen, "dialogLabel")).getText().toString().replace('\n', ' ');
	}

	/** Another player who joins this table, then sends the requests (see request). */
	protected Writer otherPlayer(String user, String... requests) throws IOException {
		// Slot 0 is the join to this room with an empty password, and the given requests follow it
		// in order, so they only run once the player is at the table.
		String[] lines = new String[requests.length + 1];
		lines[0] = "{\"cmd\":\"join\",\"room\":\"" + room + "\",\"pass\":\"\"}";
		System.arraycopy(requests, 0, lines, 1, requests.length);
		return game.otherPlayer(user, lines);
	}

	/** An extension request as a client sends it; params is a JSON object. */
	protected static String request(String name, String params) {
		// The params are pasted in as raw JSON text, so they must already be a valid object.
		return "{\"cmd\":\"ext\",\"name\":\"" + name + "\",\"params\":" + params + ",\"zone\":false}";
	}

	protected static void send(Writer player, String line) throws IOException {
		// The server reads one JSON message per line, and flushing sends it at once rather than
		// when the buffer fills.
		player.write(line + "\n");
		player.flush();
	}

	/** The screen's input, as Gdx.input hands it the events on the desktop. */
	protected InputMultiplexer input() {
		return (InputMultiplexer) TestGame.field(screen, "multiplexer");
	}

	/** A left-button touch, down then up, through the screen's input at the table's point. */
	protected void touch(float x, float y) {
		// The touch goes through the screen's own multiplexer, so hit testing and camera
		// projection run just as for a real tap. The frame afterwards lets the listeners' results
		// show.
		int[] at = window(x, y);
		input().touchDown(at[0], at[1], 0, Input.Buttons.LEFT);
		input().touchUp(at[0], at[1], 0, Input.Buttons.LEFT);
		game.frame();
	}

	/** The window point (y down) of the table's point. */
	protected int[] window(float x, float y) {
		Vector3 point = game.app.getCamera().project(new Vector3(x, y, 0), 0, 0, 800, 480);
		// Projection gives y upward, while window y runs downward from the top row. For example,
		// in a 480-pixel-high window a projected y of 100 becomes 480 - 100 - 1 = 379.
		return new int[] {(int) point.x, (int) (Gdx.graphics.getHeight() - point.y - 1)};
	}

	/** The back key, pressed and released. */
	protected void back() {
		input().keyDown(Input.Keys.BACK);
		input().keyUp(Input.Keys.BACK);
	}

	/** Opens the table's menu by its button, or by the back key where the button is null. */
	protected void openMenu(Actor opener, Actor menu) {
		if (opener == null) {
			back();
		} else {
			tap(opener);
		}
		opened(menu);
	}

	/** A blank line is sent neither by the button nor by the keyboard's done; a typed one is by both, to the room, and the field empties. */
	protected void chats(TextField field, Actor send) {
		// Both blanks go first: one through the send button, and one through ENTER after a tap has
		// given the field focus. The single chat counted later proves that neither blank was sent.
		field.setText("   ");
		tap(send);
		field.setText("  ");
		tap(field);
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);
		field.setText("hello");
		tap(field);
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);

		// Waiting up to five seconds for "hello" means both blanks have already been handled. A
		// count of exactly 1 then shows they added nothing.
		JsonValue chat = game.server.awaitRequest("chat", 5000);
		assertEquals("hello", chat.getString("text"));
		assertEquals(room, chat.getString("room"));
		assertEquals(1, count("chat"));
		assertEquals("", field.getText());
		// The button path is checked with a non-blank line as well, so that both ways of sending
		// are seen to work.
		field.setText("again");
		tap(send);
		game.until("the second line", () -> count("chat") == 2);
	}

	/** Leaving from the menu asks the server while seated; its reply goes back to the table list. */
	protected void leavesSeated(Actor opener, Actor menu, Actor leave) {
		openMenu(opener, menu);
		tap(leave);

		// The state only changes once the server replies, so the test waits for it instead of
		// asserting at once.
		awaitRequest("game.leave_room");
		game.until("ChoiceRoomState", () -> "ChoiceRoomState".equals(game.app.getState()));
	}

	/** A watcher leaves for the table list at once, asking nothing. */
	protected void leavesWatching(Actor opener, Actor menu, Actor leave) {
		openMenu(opener, menu);
		tap(leave);

		// With no seat the switch happens during the tap. A leave request that shows up within 200
		// ms would mean the watcher asked the server anyway.
		assertEquals("ChoiceRoomState", game.app.getState());
		assertNull(game.server.awaitRequest("game.leave_room", 200));
	}

	/** Logging out disconnects and goes back to the login screen. */
	protected void logsOut(Actor opener, Actor menu, Actor logout) {
		openMenu(opener, menu);
		tap(logout);

		assertEquals("LoginState", game.app.getState());
		// The state name changes during the tap. The new screen comes a frame or more later.
		game.until("the login screen", () -> game.app.getScreen() != screen);
	}
}
