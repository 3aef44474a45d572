/*
 * Tests the jobs every Tien Len table screen shares: taking a seat, being dealt 13 cards, picking
 * and playing cards, skipping, chat, standing up, leaving and the menu panels. Subclasses supply
 * only the room and the actors that differ by layout, through the abstract hooks. deal brings in a
 * second player over its own connection, and that player's join, seat and ready are what start the
 * hand. Cards are found as entities in the world's "hand" and "table" groups and tapped through
 * the app's input at their drawn position. A test whose random deal holds no pair is skipped, not
 * failed.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.a.Entity;
import com.a.a.GroupManager;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TweenData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.JsonValue;

/**
 * The jobs of a Tien Len table against the stand-in, after a real login and join; each screen's
 * test names its own actors, since each has its own listeners on them.
 */
public abstract class TienLenTableTest extends TableTest<TienLenTable> {
	protected TienLenTableTest(String room, int gameType, String state) {
		super(room, gameType, state);
	}

	/** Opens the table menu (stand up, leave, log out). */
	abstract Actor menuOpener();

	abstract Group menu();

	abstract Actor menuCloser();

	abstract Actor leaveButton();

	abstract Actor infoOpener();

	abstract Group info();

	abstract Actor infoCloser();

	abstract Group rules();

	abstract Actor rulesCloser();

	abstract Actor countdownActor();

	/**
	 * Waits until the screen records the seat as its own, which happens only after the server has
	 * replied.
	 */
	void sit(int seat) {
		tap(screen.seatChoices()[seat]);
		game.until("the seat", () -> screen.mySeat == seat);
	}

	GroupManager groups() {
		return screen.world().getManager(GroupManager.class);
	}

	/** Alice sits at 0 and is ready; bob sits at 1 and is ready too, so the table deals. */
	void deal() throws Exception {
		// A test that has already sat and tapped ready keeps its seat. Sitting again would resend
		// the seat and ready requests.
		if (screen.mySeat < 0) {
			sit(0);
			tap(screen.readyButton);
		}
		otherPlayer("bob", request("game.choose_seat", "{\"seat\":1}"), request("game.ready", "{\"seat\":1}"));
		// The hand must hold 13 cards before it is alice's turn, and seat 0 has the first turn.
		game.until("the deal", () -> screen.cardHand.getEntityCount() == 13);
		game.until("alice's turn", () -> screen.turnSeat == 0);
	}

	Entity card(int index) {
		for (Entity card : groups().getEntities("hand")) {
			// The hand is searched by CardData.index, which holds the card's id from screen.hand.
			// The method returns null when no card in the hand has that id.
			if (card.getComponent(CardData.class).index == index) {
				return card;
			}
		}
		return null;
	}

	/** A tap through the app's input on the card, once it has stopped moving. */
	void tapCard(int index) {
		Entity card = card(index);
		// The card's position animates while it deals in or rises. The tap waits until both of its
		// TweenData scaleKeys are back at 0, so it lands where the card is drawn.
		game.until("the hand at rest", () -> card.getComponent(TweenData.class).scaleKeys[1] == 0
				&& card.getComponent(TweenData.class).scaleKeys[0] == 0);
		TintData at = card.getComponent(TintData.class);
		// The card's drawn corner is held in TintData tintRed and tintGreen, and 10 units in from
		// it puts the touch inside the card.
		touch(at.tintRed + 10, at.tintGreen + 10);
	}

	/** Two cards of one rank in the hand, or null. */
	List<Integer> pair() {
		for (int card : screen.hand) {
			for (int other : screen.hand) {
				// Ids that agree modulo 13 share a rank; for example 3 and 16 both give 3. The
				// first matching pair in hand order is returned.
				if (other != card && other % 13 == card % 13) {
					return Arrays.asList(card, other);
				}
			}
		}
		return null;
	}

	@Test
	public void takingASeatAsksForItAndTurnsTheTableToIt() {
		sit(2);

		assertEquals(2, awaitRequest("game.choose_seat").getInt("seat"));
		assertEquals(2, screen.chosenSeat);
		for (Actor choice : screen.seatChoices()) {
			assertFalse(choice.isVisible());
		}
		assertEquals("alice", screen.seatNames[2].getText().toString());
		// The table turns so that the chosen seat is drawn in the slot that SEAT_Y[0] gives,
		// whatever its number.
		assertEquals(TienLenTable.SEAT_Y[0], screen.seatViews[2].getY(), 0);
		assertTrue(screen.readyButton.isVisible());
		assertEquals(1, screen.standUpButton.getColor().a, 0);
	}

	@Test
	public void readyDealsWithTheOtherPlayerAndTheCountdownRunsOnceASecond() throws Exception {
		sit(0);
		tap(screen.readyButton);
		assertEquals(0, awaitRequest("game.ready").getInt("seat"));
		assertFalse(screen.readyButton.isVisible());
		// Alice is already seated and ready, so deal only brings the second player in.
		deal();

		assertEquals(13, groups().getEntities("hand").size);
		assertEquals(13, screen.hand.size());
		assertEquals(1, screen.fightButton.getColor().a, 0);
		assertTrue(screen.actionPanel.isVisible());
		assertTrue(countdownActor().isVisible());
		// The countdown actor hides once the countdown field has counted down to 0.
		game.until("the countdown", () -> !countdownActor().isVisible());
		assertEquals(0, screen.countdown);
	}

	@Test
	public void tappedCardsRiseAndPlayingSendsThemThenTheyLieOnTheTable() throws Exception {
		deal();
		int first = screen.hand.get(0);
		int last = screen.hand.get(12);
		tapCard(first);
		tapCard(last);
		game.until("two raised", () -> screen.cardHand.getClickedIds().size() == 2);
		// Selection keeps tap order, and the fight request sends the cards in that same order.
		assertEquals(Arrays.asList(first, last), screen.selectedCards);

		tap(screen.fightButton);
		JsonValue fight = awaitRequest("game.fight");
		assertEquals(0, fight.getInt("seat"));
		assertEquals(Arrays.asList(first, last), ints(fight.get("cards")));
		// The fight button dims to OFF when it is tapped, before the server replies.
		assertEquals(TienLenTable.OFF, screen.fightButton.getColor().a, 0);
		game.until("the played cards", () -> groups().getEntities("table").size == 2);
		game.until("the hand", () -> screen.cardHand.getEntityCount() == 11);
		assertFalse(screen.hand.contains(first));
	}

	@Test
	public void playingNoCardShowsTheMessageAndSendsNothing() throws Exception {
		deal();
		tap(screen.fightButton);

		// With no card raised the screen shows a message and sends nothing, and the fight button
		// stays fully on.
		assertEquals("Bạn chưa chọn quân bài để đánh", message());
		assertEquals(0, count("game.fight"));
		assertEquals(1, screen.fightButton.getColor().a, 0);
	}

	@Test
	public void skippingPassesTheTurnAndPlayAndSkipAreOffUntilItComesBack() throws Exception {
		deal();
		tap(screen.skipButton);

		assertEquals(0, awaitRequest("game.skip").getInt("seat"));
		game.until("bob's turn", () -> screen.turnSeat == 1);
		assertEquals("Skip", screen.seatStatus[0].getText().toString());
		assertFalse(screen.actionPanel.isVisible());
		// Off the turn the action panel is hidden, so a second tap sends no further skip.
		tap(screen.skipButton);
		assertEquals(1, count("game.skip"));
	}

	@Test
	public void onTheTurnATapAmongAProposedRankRaisesItAll() throws Exception {
		deal();
		List<Integer> pair = pair();
		// A pair only exists in some random deals; without one the test is skipped, not failed.
		org.junit.Assume.assumeTrue(pair != null);
		tapCard(pair.get(0));
		// On the turn, a first tap on one card of a rank marks the rest of that rank as pending.
		game.until("the proposal", () -> screen.pendingCards.containsAll(pair));
		tapCard(pair.get(0));
		// A second tap on the same card lowers it, yet the pending set stays.
		game.until("lowered", () -> screen.cardHand.getClickedIds().isEmpty());
		// The proposal stands: one tap on the other raises both.
		tapCard(pair.get(1));
		game.until("the rank raised", () -> screen.cardHand.getClickedIds().containsAll(pair));
		assertTrue(screen.pendingCards.isEmpty());
	}

	@Test
	public void offTheTurnATapRaisesOnlyItsCard() throws Exception {
		deal();
		tap(screen.skipButton);
		game.until("bob's turn", () -> screen.turnSeat == 1);
		List<Integer> pair = pair();
		org.junit.Assume.assumeTrue(pair != null);
		tapCard(pair.get(0));
		// Off the turn there is no proposal: the two taps on the first card raise it and lower it
		// again, and the tap on the second raises that card alone.
		tapCard(pair.get(0));
		tapCard(pair.get(1));

		game.until("one raised", () -> screen.cardHand.getClickedIds().size() == 1);
		assertEquals(pair.subList(1, 2), screen.cardHand.getClickedIds());
	}

	@Test
	public void chatSendsATypedLineButNoBlankOne() {
		chats(screen.chatInput, screen.chatSendButton);
	}

	@Test
	public void standingUpFreesTheSeatAndAWatcherCannotStandUp() {
		tap(menuOpener());
		opened(menu());
		// As a watcher the stand-up tap sends nothing. The single stand-up counted at the end
		// comes from the seated tap.
		tap(screen.standUpButton);
		sit(1);
		tap(menuOpener());
		opened(menu());
		tap(screen.standUpButton);

		assertEquals(1, awaitRequest("game.stand_up").getInt("seat"));
		closed(menu());
		game.until("the seat freed", () -> screen.mySeat == -1);
		// Once the seat is freed, its choice shows again so the seat can be taken.
		assertTrue(screen.seatChoices()[1].isVisible());
		assertEquals(1, count("game.stand_up"));
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		sit(3);
		// A null opener makes the back key open the menu.
		leavesSeated(null, menu(), leaveButton());
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		leavesWatching(menuOpener(), menu(), leaveButton());
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		logsOut(menuOpener(), menu(), screen.logoutButton);
	}

	@Test
	public void theMenuInfoAndRulesOpenAndClose() {
		tap(menuOpener());
		opened(menu());
		tap(menuCloser());
		closed(menu());
		tap(infoOpener());
		opened(info());
		// The third child of the info panel opens the rules.
		tap(info().getChildren().get(2));
		opened(rules());
		tap(rulesCloser());
		closed(rules());
		tap(infoCloser());
		closed(info());
	}
}
