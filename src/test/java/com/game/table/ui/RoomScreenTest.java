package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.a.Entity;
import com.app.core.GameConfig;
import com.app.testing.TestGame;
import com.b.a.a.a.CardData;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.JsonValue;

public class RoomScreenTest {
	private TestGame game;
	private RoomScreen screen;

	@Before
	public void join() throws Exception {
		game = new TestGame();
		game.app.resize(800, 480);
		game.joinTable("alice", "sam1", 7, "SamState");
		screen = (RoomScreen) game.app.getScreen();
		game.until("the table", () -> screen.readyButton != null && screen.seatButtons[0].isVisible());
	}

	@After
	public void close() {
		game.stop();
	}

	private JsonValue awaitRequest(String name) {
		game.until(name, () -> game.server.awaitRequest(name, 0) != null);
		return game.server.awaitRequest(name, 0).get("params");
	}

	private int count(String name) {
		int count = 0;
		for (JsonValue request : game.server.getRequests()) {
			count += name.equals(request.getString("cmd")) || name.equals(request.getString("name", null)) ? 1 : 0;
		}
		return count;
	}

	private void open(Group panel) {
		game.until("the panel", () -> panel.getScaleX() == 1);
	}

	/** Alice takes seat 0, Bob seat 1; both are ready, so the table deals and Alice has the first turn. */
	private void deal() throws Exception {
		tap(screen.seatButtons[0]);
		game.until("the seat", () -> screen.seat == 0);
		tap(screen.readyButton);
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"sam1\",\"pass\":\"\"}",
				"{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":1},\"zone\":false}",
				"{\"cmd\":\"ext\",\"name\":\"game.ready\",\"params\":{\"seat\":1},\"zone\":false}");
		game.until("the deal", () -> screen.cardSelection.getEntityCount() == 10 && screen.turnSeat == 0);
	}

	/** A tap on a hand card, as the app's input gets it at the card's middle. */
	private void tapCard(int card) {
		for (Entity entity : screen.handCards) {
			if (entity.getComponent(CardData.class).index == card) {
				TintData at = entity.getComponent(TintData.class);
				OffsetData size = entity.getComponent(OffsetData.class);
				Rectangle bounds = game.app.getBounds();
				Vector3 point = game.app.getCamera().project(new Vector3(at.tintRed + size.offsetX / 2, at.tintGreen + size.offsetY / 2, 0),
						bounds.x, bounds.y, bounds.width, bounds.height);
				int x = Math.round(point.x);
				int y = Gdx.graphics.getHeight() - Math.round(point.y);
				InputMultiplexer input = (InputMultiplexer) TestGame.field(screen, "multiplexer");
				input.touchDown(x, y, 0, Input.Buttons.LEFT);
				input.touchUp(x, y, 0, Input.Buttons.LEFT);
				game.until("the card raised", () -> screen.cardSelection.getClickedIds().contains(card));
				return;
			}
		}
		throw new IllegalArgumentException("not in the hand: " + card);
	}

	private String message() {
		return ((Label) TestGame.field(screen, "dialogLabel")).getText().toString().replace("\n", " ");
	}

	@Test
	public void takingASeatAsksForItAndShowsThePlayerAtTheBottom() {
		tap(screen.seatButtons[2]);

		assertEquals(2, awaitRequest("game.choose_seat").getInt("seat"));
		game.until("the seat", () -> screen.seat == 2);
		assertEquals(2, screen.selectedSeat);
		assertTrue(screen.seatNames[0].getText().toString().startsWith("alice"));
		for (int i = 0; i < RoomScreen.SEATS; i++) {
			assertFalse(screen.seatButtons[i].isVisible());
		}
		assertTrue(screen.readyButton.isVisible());
	}

	@Test
	public void readyByBothDealsTheHandToTheWorldThenCountsDownAndAsksForTheNotify() throws Exception {
		deal();

		assertEquals(0, awaitRequest("game.ready").getInt("seat"));
		assertFalse(screen.readyButton.isVisible());
		assertEquals(10, screen.hand.size());
		assertEquals("10 cards", screen.seatInfos[1].getText().toString());
		assertTrue(screen.countdownPanel.isVisible());
		open(screen.fadePanel);
		game.until("the notify time", () -> screen.countdownLabel.getText().toString().equals("Thời gian báo sâm còn 10 giây"));
		game.until("3, 2, 1", () -> screen.countdown == 0 && !screen.countdownPanel.isVisible());
		assertTrue(screen.countdownSeconds < RoomScreen.NOTIFY_SECONDS);
	}

	@Test
	public void tappedCardsRiseAndPlayingSendsThemAndTakesThemFromTheHand() throws Exception {
		deal();
		int first = screen.hand.get(0);
		int last = screen.hand.get(9);
		tapCard(first);
		tapCard(last);
		tap(screen.fightButton);

		JsonValue fight = awaitRequest("game.fight");
		assertEquals(0, fight.getInt("seat"));
		assertEquals(Arrays.asList(first, last), toList(fight.get("cards")));
		assertEquals(0.2f, screen.fightButton.getColor().a, 0);
		assertFalse(screen.actionPanel.isVisible());
		game.until("the played cards", () -> screen.hand.size() == 8 && screen.cardSelection.getEntityCount() == 8);
		game.until("bob's turn", () -> screen.turnSeat == 1);
	}

	@Test
	public void aTapOnASecondCardOfARankRaisesTheRestOfThatRank() throws Exception {
		deal();
		List<Integer> rank = new ArrayList<Integer>();
		for (int card : screen.hand) {
			List<Integer> same = new ArrayList<Integer>();
			for (int other : screen.hand) {
				if (other % 13 == card % 13) {
					same.add(other);
				}
			}
			if (same.size() > rank.size()) {
				rank = same;
			}
		}
		assumeTrue("a hand with two cards of a rank", rank.size() >= 2);
		tapCard(rank.get(0));
		assertEquals(rank, screen.pendingDiscard);
		tapCard(rank.get(1));

		final List<Integer> all = rank;
		game.until("the rank raised", () -> screen.cardSelection.getClickedIds().containsAll(all));
		assertTrue(screen.pendingDiscard.isEmpty());
	}

	@Test
	public void playingNothingShowsTheMessageAndSendsNothing() throws Exception {
		deal();
		tap(screen.fightButton);

		assertEquals("Bạn chưa chọn quân bài để đánh", message());
		assertNull(game.server.awaitRequest("game.fight", 200));
		assertEquals(1f, screen.fightButton.getColor().a, 0);
	}

	@Test
	public void skipSendsTheSeatAndPassesTheTurnAfterWhichPlayAndSkipAreOff() throws Exception {
		deal();
		tap(screen.skipButton);

		assertEquals(0, awaitRequest("game.skip").getInt("seat"));
		game.until("bob's turn", () -> screen.turnSeat == 1);
		assertEquals(0.2f, screen.skipButton.getColor().a, 0);
		tap(screen.skipButton);
		tap(screen.fightButton);
		assertNull(game.server.awaitRequest("game.fight", 200));
		assertEquals(1, count("game.skip"));
	}

	@Test
	public void notifyingSamSendsItOnceAndTheSeatShowsIt() throws Exception {
		deal();
		open(screen.fadePanel);
		tap(screen.samYesButton);
		tap(screen.samNoButton);

		assertEquals(1, awaitRequest("game.sam").getInt("notify"));
		game.until("the notify shown", () -> "Sam!".equals(screen.seatInfos[0].getText().toString()));
		assertEquals(1, count("game.sam"));
		tap(screen.fadeButton);
		game.until("the notify panel closed", () -> screen.fadePanel.getScaleX() == 0);
	}

	@Test
	public void blankChatIsNotSentAndATypedLineIsByButtonOrEnter() {
		screen.chatInput.setText("   ");
		tap(screen.chatSendButton);
		screen.chatInput.setText("hello");
		tap(screen.chatInput);
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);

		JsonValue chat = game.server.awaitRequest("chat", 5000);
		assertEquals("hello", chat.getString("text"));
		assertEquals("sam1", chat.getString("room"));
		assertEquals("", screen.chatInput.getText());
		screen.chatInput.setText("again");
		tap(screen.chatSendButton);
		game.until("the second line", () -> count("chat") == 2);
	}

	@Test
	public void theMenuOpensWithItsSettingsAndTheMenuButtonIsNotLeftGrey() {
		assertTrue(((InputMultiplexer) TestGame.field(screen, "multiplexer")).getProcessors().contains(screen.cardSelection, true));
		tap(screen.actionButton);
		assertEquals(1f, screen.actionButton.getColor().r, 0);
		open(screen.menuPanel);
		tap(screen.settingsButton);
		open(screen.settingsPanel);
		tap(screen.settingsPanel.getChildren().get(1));
		assertFalse(GameConfig.soundEnabled);
		tap(screen.settingsPanel.getChildren().get(1));
		assertTrue(GameConfig.soundEnabled);
		tap(screen.settingsCloseButton);
		tap(screen.closeMenuButton);
		game.until("closed", () -> screen.settingsPanel.getScaleX() == 0 && screen.menuPanel.getScaleX() == 0);
	}

	@Test
	public void standingUpSendsTheSeatAndOffersTheSeatsAgain() {
		tap(screen.seatButtons[3]);
		game.until("the seat", () -> screen.seat == 3);
		screen.onBack();
		open(screen.menuPanel);
		tap(screen.standUpButton);

		assertEquals(3, awaitRequest("game.stand_up").getInt("seat"));
		game.until("the seat freed", () -> screen.seat == -1);
		assertTrue(screen.seatButtons[3].isVisible());
		assertFalse(screen.readyButton.isVisible());
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		tap(screen.seatButtons[1]);
		game.until("the seat", () -> screen.seat == 1);
		tap(screen.actionButton);
		open(screen.menuPanel);
		tap(screen.leaveButton);

		awaitRequest("game.leave_room");
		game.until("ChoiceRoomState", () -> "ChoiceRoomState".equals(game.app.getState()));
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		tap(screen.actionButton);
		open(screen.menuPanel);
		tap(screen.leaveButton);

		assertEquals("ChoiceRoomState", game.app.getState());
		assertNull(game.server.awaitRequest("game.leave_room", 200));
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		tap(screen.actionButton);
		open(screen.menuPanel);
		tap(screen.logoutButton);

		assertEquals("LoginState", game.app.getState());
		game.until("the login screen", () -> !(game.app.getScreen() instanceof RoomScreen));
	}

	private static List<Integer> toList(JsonValue array) {
		List<Integer> values = new ArrayList<Integer>();
		for (JsonValue value : array) {
			values.add(value.asInt());
		}
		return values;
	}
}
