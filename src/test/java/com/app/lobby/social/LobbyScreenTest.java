/*
 * Drives the table list end to end, as a user reaches it after a real login and the lobby's game
 * icon. Each test acts through taps and presses, then checks both the widgets and the JSON
 * requests the server recorded. The requests helper picks recorded requests by command or
 * extension name and drops any aimed at the lobby room, so the lobby's own join never counts as a
 * table join. Every wait for a reply or an animation goes through game.until, which runs frames on
 * the test thread. Assertions made straight after a tap rely on the screen acting within that same
 * event.
 */
package com.app.lobby.social;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.app.core.UserSession;
import com.app.core.net.Request;
import com.app.testing.TestGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Pools;
import com.smartfoxserver.v2.entities.data.SFSObject;

/** The table list (ChoiceRoomState) after a real login, as the lobby's game icon for TLMN (10) opens it. */
public class LobbyScreenTest extends LoginSteps {
	/**
	 * The table list reached in start; tests read its package-level widgets directly.
	 */
	private LobbyScreen screen;

	@Before
	public void start() throws Exception {
		// A fresh game and server for each test; LoginSteps.stop disposes them after it.
		game = new TestGame();
		// As at the program's start: no table was staged.
		UserSession.chatChannel = null;
		UserSession.selectedFlag = false;
		// tableList logs in and waits for three room buttons, so every test begins with the full
		// list shown.
		screen = tableList();
	}

	/** The requests of that name; the lobby's own join is not the table list's. */
	private List<JsonValue> requests(String name) {
		// A request matches on its "cmd" (plain commands) or its "name" (extension requests);
		// getString without a default throws when "cmd" is absent, so every recorded request must
		// carry one.
		List<JsonValue> found = new ArrayList<JsonValue>();
		for (JsonValue request : game.server.getRequests()) {
			// Requests without a room give null, and equals(null) is false, so they are kept; for
			// example a join with room tlmn1 is kept, while a join to the lobby room is dropped.
			if ((name.equals(request.getString("cmd")) || name.equals(request.getString("name", null)))
					&& !UserSession.lobbyRoomName.equals(request.getString("room", null))) {
				found.add(request);
			}
		}
		return found;
	}

	private void awaitRequests(String name, int count) {
		// Waits for at least count, not exactly count; tests that need an exact number assert the
		// size afterwards.
		game.until(count + " " + name, () -> requests(name).size() >= count);
	}

	/** The tables the list shows, by room name. */
	private List<String> shown() {
		List<String> names = new ArrayList<String>();
		for (Actor actor : screen.roomTable.getChildren()) {
			// Each row's name starts with the room name and a space, and the split keeps only the
			// room name; the sort makes the check independent of row order.
			names.add(actor.getName().split(" ")[0]);
		}
		Collections.sort(names);
		return names;
	}

	private Button table(String name) {
		for (Button button : screen.roomButtons) {
			// The trailing space keeps tlmn1 from also matching a name such as tlmn10.
			if (button.getName().startsWith(name + " ")) {
				return button;
			}
		}
		throw new AssertionError(name);
	}

	/** Opens the dropdown with its header, then taps the item with this text. */
	private void pick(Table dropdown, Actor header, String item) {
		// Starts from a fully closed dropdown (scale Y 0) and taps items only once it is fully
		// open (scale Y 1), so each tap lands on a panel that has finished animating.
		game.until("the dropdown closed", () -> dropdown.getScaleY() == 0);
		tap(header);
		game.until("the dropdown", () -> dropdown.getScaleY() == 1);
		for (Actor actor : dropdown.getChildren()) {
			// Every child is cast to TextButton, so a dropdown holding any other actor fails here
			// with a ClassCastException.
			if (((TextButton) actor).getText().toString().equals(item)) {
				tap(actor);
				return;
			}
		}
		throw new AssertionError(item);
	}

	private String awaitMessage() {
		// The dialog's scale X reaches 1 once it has finished opening, and the text is read only
		// then.
		game.until("a message", () -> screen.closableDialog.getScaleX() == 1);
		return screen.messageText.getText().toString();
	}

	@Test
	public void entryListsTheChosenGamesTablesAJoinGoesThereAndJoinAgainReturns() {
		// The first full-list request is the one sent on entry; game id 10 is the game whose icon
		// was tapped.
		JsonValue request = requests("lobby.get_full_list_table").get(0);
		assertEquals(10, request.get("params").getInt("game_id"));
		assertEquals(List.of("tlmn1", "tlmn2", "tlmn3"), shown());
		// requested false and a rotation of 0 show that no refresh is still running after the
		// entry list arrived.
		assertFalse(screen.requested);
		assertEquals(0, screen.spinner.getRotation(), 0);

		// Leaving a table goes back to ChoiceRoomState: the screen is entered again and asks again.
		tap(table("tlmn1"));
		game.until("TLMNState", () -> "TLMNState".equals(game.app.getState()));
		game.app.changeState("ChoiceRoomState");
		awaitRequests("lobby.get_full_list_table", 2);
		game.until("the list again", () -> shown().size() == 3);
		// confirmButton rejoins the table left, so the second join's room is tlmn1.
		tap(screen.confirmButton);
		awaitRequests("join", 2);
		assertEquals("tlmn1", requests("join").get(1).getString("room"));
		game.until("TLMNState again", () -> "TLMNState".equals(game.app.getState()));
	}

	@Test
	public void stakeTypeAndPlayingFiltersCombineAndTheStakeIsAskedFor() throws Exception {
		// The other player's socket joins tlmn1, so that table alone has players, which the
		// playing filter later depends on.
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"tlmn1\",\"pass\":\"\"}");
		game.until("bob at tlmn1", () -> game.server.clientsIn("tlmn1").size() == 1);
		// The button is kept so the test can tell when the stake reply has rebuilt the rows.
		Button listed = table("tlmn1");
		pick(screen.moneyPanel, screen.moneyLabel.getParent(), "1K");
		// The stake filter applies at once to the rows already held: of the three tables, only
		// tlmn1 has the 1K stake.
		assertEquals(List.of("tlmn1"), shown());
		assertEquals("1K", screen.moneyLabel.getText().toString());
		game.until("the dropdown closes", () -> screen.moneyPanel.getScaleY() == 0);
		awaitRequests("lobby.get_list_table_by_money", 1);
		JsonValue params = requests("lobby.get_list_table_by_money").get(0).get("params");
		assertEquals(10, params.getInt("game_id"));
		// The 1K item is sent as money 1000.
		assertEquals(1000, params.getInt("money"));
		// The reply shows its own rows.
		game.until("the stake's tables", () -> screen.roomTable.getChildren().first() != listed);

		pick(screen.filterPanel, screen.roomTypeLabel.getParent(), "TỰ DO");
		// The type filter combines with the 1K stake, and no table matches both, so the list is
		// empty.
		assertTrue("a 1K table of type 1 there is not", shown().isEmpty());
		assertEquals("TỰ DO", screen.roomTypeLabel.getText().toString());

		pick(screen.moneyPanel, screen.moneyLabel.getParent(), "TẤT CẢ");
		// Back to every stake, only tlmn2 passes the type filter still set.
		assertEquals("every stake again", List.of("tlmn2"), shown());
		tap(screen.spinner);
		game.until("the whole list", () -> !screen.requested);
		// A spinner refresh refetches the whole list, yet the chosen type filter is applied again
		// to the new rows.
		assertEquals("the type filter stays", List.of("tlmn2"), shown());

		pick(screen.filterPanel, screen.roomTypeLabel.getParent(), "TẤT CẢ");
		assertEquals(List.of("tlmn1", "tlmn2", "tlmn3"), shown());
		// Tapping the filter label's parent toggles between all tables and tables with players
		// only; a second tap shows all three again.
		tap(screen.filterLabel.getParent());
		assertEquals("ĐANG CHƠI", screen.filterLabel.getText().toString());
		assertEquals("only bob's table has players", List.of("tlmn1"), shown());
		tap(screen.filterLabel.getParent());
		assertEquals(List.of("tlmn1", "tlmn2", "tlmn3"), shown());
	}

	@Test
	public void refreshAsksOnceUntilTheReplyStopsTheSpinner() {
		// The entry request comes first, so the counts below start at 1.
		awaitRequests("lobby.get_full_list_table", 1);
		tap(screen.spinner);
		assertTrue(screen.requested);
		// The first tap marks a request as out and starts exactly one spin action.
		assertEquals(1, screen.spinner.getActions().size);
		// This second tap comes while the first request is still out and must send nothing.
		tap(screen.spinner);
		awaitRequests("lobby.get_full_list_table", 2);
		game.until("the reply", () -> !screen.requested);
		assertEquals("one request while one is out", 2, requests("lobby.get_full_list_table").size());
		assertEquals(0, screen.spinner.getActions().size);
		// The reply clears requested, removes the spin action and resets the rotation to 0.
		assertEquals(0, screen.spinner.getRotation(), 0);

		// refreshButton is press-animated, so it takes the motion-input press rather than a
		// scene2d tap.
		press(screen.refreshButton);
		awaitRequests("lobby.get_full_list_table", 3);
	}

	@Test
	public void quickPlayJoinsTheFreeTableThatTheServerPicksForTheGame() {
		press(screen.quickPlayButton);
		awaitRequests("lobby.quick_play", 1);
		// Quick play names only the game; the server picks the table, and the join that follows
		// goes to tlmn1.
		assertEquals(10, requests("lobby.quick_play").get(0).get("params").getInt("game_id"));
		game.until("TLMNState", () -> "TLMNState".equals(game.app.getState()));
		assertEquals("tlmn1", requests("join").get(0).getString("room"));
	}

	@Test
	public void passwordTableRefusesEmptyAndWrongPasswordsThenJoins() {
		// tlmn3 is the password table: tapping it opens the password panel and sets chatChannel
		// before any join is sent.
		tap(table("tlmn3"));
		game.until("the password panel", () -> screen.optionsPanel.getScaleX() == 1);
		assertTrue(screen.panelOverlay.isVisible());
		assertEquals("tlmn3", UserSession.chatChannel);

		// An empty password is refused on the screen itself: a message appears and no join is
		// sent.
		tap(screen.joinPasswordButton);
		assertEquals("Chưa nhập mật khẩu!", awaitMessage());
		assertTrue(requests("join").isEmpty());
		tap(screen.closeButton);
		// Closing hides the overlay at once, while the dialog's scale animates down to 0.
		assertFalse(screen.dialogOverlay.isVisible());
		game.until("the message closes", () -> screen.closableDialog.getScaleX() == 0);

		// The tap gives the field keyboard focus, which the next line checks.
		TestGame.tap(screen.passwordField);
		assertEquals(screen.passwordField, screen.passwordField.getStage().getKeyboardFocus());
		screen.passwordField.setText("1111");
		tap(screen.joinPasswordButton);
		assertEquals("Sai mật khẩu bàn!", awaitMessage());
		// The wrong password still goes to the server in the join's pass field; it is the server
		// that refuses it.
		JsonValue join = requests("join").get(0);
		assertEquals("tlmn3", join.getString("room"));
		assertEquals("1111", join.getString("pass"));
		tap(screen.closeButton);

		screen.passwordField.setText("1234");
		tap(screen.joinPasswordButton);
		game.until("TLMNState", () -> "TLMNState".equals(game.app.getState()));

		// Back from the table, "join again" asks for the password of the table left.
		game.app.changeState("ChoiceRoomState");
		awaitRequests("lobby.get_full_list_table", 2);
		game.until("the list again", () -> screen.roomButtons.size() == 3);
		tap(screen.confirmButton);
		game.until("the password panel again", () -> screen.optionsPanel.getScaleX() == 1);
		// The rejoin only reopens the panel, so there are still just the two joins sent earlier.
		assertEquals(2, requests("join").size());
	}

	@Test
	public void cancelClosesThePasswordPanelAndPutsBackTheTableBefore() {
		tap(table("tlmn3"));
		game.until("the password panel", () -> screen.optionsPanel.getScaleX() == 1);
		// Cancel hides the overlay at once, sends no join and resets chatChannel to the null set
		// in start.
		tap(screen.cancelButton);
		assertFalse(screen.panelOverlay.isVisible());
		game.until("the panel closes", () -> screen.optionsPanel.getScaleX() == 0);
		assertNull(UserSession.chatChannel);
		assertTrue(requests("join").isEmpty());
	}

	@Test
	public void aTableGoneSinceTheListFailsToJoin() {
		// Builds a full-list reply by hand and queues it into the app as if the server had sent
		// it, listing a room the server does not have.
		Request reply = Pools.obtain(Request.class);
		reply.command = "lobby.get_full_list_table";
		SFSObject params = new SFSObject();
		params.putUtfStringArray("name", List.of("gone1"));
		// Every field is a parallel array with one element, one per row: money 1000 and 0 for the
		// rest, so the row is a 1K table without a password or players.
		for (String field : new String[] {"id", "money", "type", "password", "players"}) {
			params.putIntArray(field, List.of(field.equals("money") ? 1000 : 0));
		}
		reply.params = params;
		game.app.getMessageQueue().enqueue(reply);
		game.until("the stale list", () -> screen.roomButtons.size() == 1);

		tap(table("gone1"));
		// The join fails because no such room exists, so the screen shows its error and the state
		// stays at the table list.
		assertEquals("Lỗi vào bàn!", awaitMessage());
		assertEquals("gone1", requests("join").get(0).getString("room"));
		assertEquals("ChoiceRoomState", game.app.getState());
	}
}
