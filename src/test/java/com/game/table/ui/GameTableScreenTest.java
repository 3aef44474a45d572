/*
 * Tests GameTableScreen's seats, thirteen-card deal and arranging bar. Deals are mostly injected
 * straight into handleResponse as game.deal SFSObjects that give seat 0 chosen cards, so each test
 * controls the exact hand. rows waits for the card animation to end before reading the slot order,
 * since a read during a tween could give the wrong order. Several tests reuse the DEALT hand, so
 * their expected orders can be compared.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.a.a.GroupManager;
import com.b.a.a.a.RoomData;
import com.b.a.a.a.SortState;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.JsonValue;
import com.lantafen.animation.Keyframes;
import com.lantafen.animation.Vector3State;
import com.smartfoxserver.v2.entities.data.SFSObject;

public class GameTableScreenTest extends TableTest<GameTableScreen> {
	/** Spades 5 and 3 ... a hand of no three straights, in the order dealt. */
	static final Integer[] DEALT = {4, 40, 12, 22, 1, 29, 11, 20, 6, 31, 2, 24, 8};

	public GameTableScreenTest() {
		super("maubinh1", 8, "MaubinhState");
	}

	private void sit() {
		tap(screen.bottomSeatButton);
		game.until("the seat", () -> screen.mySeat == 0);
	}

	/** The server's deal of these cards to the seated player alone. */
	private void deal(Integer... cards) {
		SFSObject deal = new SFSObject();
		// Only seat 0 is listed, so no other seat gets cards, and the single frame afterwards lets
		// the screen run once on the new hand.
		deal.putIntArray("seats", Arrays.asList(0));
		deal.putIntArray("cards", Arrays.asList(cards));
		screen.handleResponse("game.deal", deal);
		game.frame();
	}

	/** The hand's ids in slot order once every card lies in its slot. */
	private List<Integer> rows() {
		game.until("the cards in their slots", () -> {
			for (int i = 0; i < screen.hand.cards.size(); i++) {
				Vector3State position = screen.hand.cards.get(i).getComponent(Vector3State.class);
				Keyframes tween = screen.hand.cards.get(i).getComponent(Keyframes.class);
				// A card counts as placed when its position equals its target and both tween
				// velocities are zero. resetPending must also be clear, or a pending layout change
				// would be missed.
				if (position.x != screen.hand.targetX[i] || position.y != screen.hand.targetY[i] || tween.velocities[0] != 0
						|| tween.velocities[1] != 0) {
					return false;
				}
			}
			return !screen.hand.resetPending;
		});
		return screen.hand.getCardIds();
	}

	private void openMenu() {
		openMenu(screen.menuTableButton, screen.menuPanel);
	}

	private boolean slidAway() {
		// The bar has slid away once its y sits at -40 within 0.01 and no action is still running;
		// the finish test checks for y back at 0 the same way.
		return Math.abs(screen.actionBar.getY() + 40) < 0.01f && !screen.actionBar.hasActions();
	}

	private RoomData seat(int seat) {
		return screen.seatEntities[seat].getComponent(RoomData.class);
	}

	@Test
	public void aSeatButtonAsksForItsSeatTurnedToTheViewAndASeatedPlayerIsRefused() {
		tap(screen.leftSeatButton);
		// The left seat button asks for seat 3 and baseSeat turns to 3. Tapping another seat while
		// seated shows the refusal message and sends no second choose_seat.
		assertEquals(3, awaitRequest("game.choose_seat").getInt("seat"));
		game.until("the seat", () -> screen.mySeat == 3);
		assertFalse(screen.bottomSeatButton.isVisible());
		assertEquals(3, screen.baseSeat);
		assertEquals("alice", seat(3).tableId);
		assertTrue(screen.readyButton.isVisible());

		tap(screen.topSeatButton);
		assertEquals("Thao tác không hợp lệ!", message());
		assertEquals(1, count("game.choose_seat"));
	}

	@Test
	public void readyPlayersAreDealtThirteenCardsEachAndSortWithTheirTimersRunning() throws Exception {
		sit();
		tap(screen.readyButton);
		assertEquals(0, awaitRequest("game.ready").getInt("seat"));
		assertFalse(screen.readyButton.isVisible());
		otherPlayer("bob", request("game.choose_seat", "{\"seat\":1}"), request("game.ready", "{\"seat\":1}"));
		game.until("the deal", () -> screen.dealtCards.size() == 13);

		// The first layout is the dealt order. Alice's 13 cards are touchable, both seats start
		// SORTING with SORT_SECONDS on alice's timer, and sort-again stays disabled until a
		// decision.
		assertEquals(screen.dealtCards, rows());
		GroupManager groups = screen.world.getManager(GroupManager.class);
		assertEquals(13, groups.getEntities("cards_touchable").size);
		// bob sits at the right of the player's seat 0
		assertEquals(13, groups.getEntities("cards_3h").size);
		assertEquals(SortState.SORTING, seat(1).sortState);
		assertEquals(GameTableScreen.SORT_SECONDS, seat(0).duration, 0);
		assertTrue(screen.sortPanel.isVisible());
		assertFalse(screen.acceptButton.isDisabled());
		assertTrue(screen.sortAgainButton.isDisabled());
	}

	@Test
	public void theSortCycleGroupsByTheSolversThenLaysOutBySuitThenAsDealt() {
		sit();
		// A-5 of spades, 6-10 of clubs, Q K of diamonds and the ace of hearts: three straights
		deal(38, 0, 1, 2, 3, 4, 18, 19, 20, 21, 22, 37, 39);
		tap(screen.sortButton);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 18, 19, 20, 21, 22, 37, 38, 39), rows());

		// A fresh deal replaces the hand and restarts the cycle. Its three taps give the solver
		// grouping, then the by-suit layout, then the dealt order again.
		deal(DEALT);
		tap(screen.sortButton);
		// the spade flush, the pair of twos, the rest, each in the order dealt
		assertEquals(Arrays.asList(4, 12, 11, 6, 8, 40, 22, 1, 20, 24, 29, 31, 2), rows());
		tap(screen.sortButton);
		// by suit, the straight-free rows swapped so the king-high row lies under the queen-high one
		assertEquals(Arrays.asList(20, 12, 11, 8, 6, 40, 31, 29, 24, 22, 4, 2, 1), rows());
		tap(screen.sortButton);
		assertEquals(Arrays.asList(DEALT), rows());
	}

	@Test
	public void swapRowsTradesTheTwoFiveCardRows() {
		sit();
		deal(DEALT);
		tap(screen.swapButton);
		// Swap trades cards 1 to 5 with cards 6 to 10 and leaves the last three: 4 40 12 22 1 and
		// 29 11 20 6 31 change places.
		assertEquals(Arrays.asList(29, 11, 20, 6, 31, 4, 40, 12, 22, 1, 2, 24, 8), rows());
	}

	@Test
	public void doneSendsTheRowsThenSortAgainAsksToArrangeOnceMore() {
		sit();
		deal(DEALT);
		tap(screen.sortAgainButton);
		assertEquals(0, count("game.sort_again"));
		tap(screen.sortButton);
		List<Integer> grouped = rows();

		tap(screen.acceptButton);
		JsonValue done = awaitRequest("game.decision");
		assertEquals(1, done.getInt("decision"));
		// Accept sends decision 1 with the current grouped order, disables finish and shows the
		// waiting indicator until the room marks SORT_DONE and the bar slides away; sort-again
		// sent nothing before this decision.
		assertEquals(grouped, ints(done.get("cards")));
		assertTrue(screen.accepted);
		assertTrue(screen.finishButton.isDisabled());
		assertTrue(screen.waitingIndicator.isVisible());
		game.until("the room told", () -> seat(0).sortState == SortState.SORT_DONE);
		game.until("the bar slid away", () -> slidAway());

		tap(screen.sortAgainButton);
		// Sort-again now sends once. The waiting panel and shuffle effect show until the sort
		// panel returns in SORT_AGAIN with accept usable again.
		assertEquals(0, awaitRequest("game.sort_again").getInt("seat"));
		assertTrue(screen.waitingPanel.isVisible());
		assertFalse(screen.sortPanel.isVisible());
		assertTrue(screen.shuffleEffect.isVisible());
		game.until("arranging again", () -> screen.sortPanel.isVisible());
		assertEquals(SortState.SORT_AGAIN, seat(0).sortState);
		assertFalse(screen.acceptButton.isDisabled());
		assertTrue(screen.sortAgainButton.isDisabled());
		assertFalse(screen.waitingPanel.isVisible());
		assertEquals(1, count("game.sort_again"));
	}

	@Test
	public void giveUpSendsTheCardsAsDealtAndLocksTheBar() {
		sit();
		deal(DEALT);
		tap(screen.sortButton);
		rows();

		tap(screen.declineButton);
		JsonValue given = awaitRequest("game.decision");
		assertEquals(0, given.getInt("decision"));
		// Give up sends decision 0 with the dealt order even though the hand was sorted. It locks
		// accept, so the later accept tap only slides the bar away and no second decision goes
		// out.
		assertEquals(Arrays.asList(DEALT), ints(given.get("cards")));
		assertFalse(screen.accepted);
		assertTrue(screen.acceptButton.isDisabled());
		assertFalse(screen.sortAgainButton.isDisabled());
		tap(screen.acceptButton);
		game.until("the bar slid away", () -> slidAway());
		assertEquals(1, count("game.decision"));
	}

	@Test
	public void finishMarksTheTurnWhileItIsEnabledAndATapOnTheSlidAwayBarBringsItBack() {
		sit();
		// This tap comes before any deal; only the tap after the deal is checked to mark the turn.
		tap(screen.finishButton);
		deal(DEALT);
		tap(screen.finishButton);
		assertTrue(screen.currentTurn.finished);

		deal(DEALT);
		tap(screen.acceptButton);
		// After accepting, finish is disabled, so this tap leaves the second deal's turn
		// unfinished.
		tap(screen.finishButton);
		assertFalse(screen.currentTurn.finished);
		game.until("the bar slid away", () -> slidAway());
		// Tapping the bar's first child while it is away brings the bar back without sending
		// another decision.
		tap(screen.actionBar.getChildren().first());
		assertEquals(1, count("game.decision"));
		game.until("the bar back", () -> Math.abs(screen.actionBar.getY()) < 0.01f && !screen.actionBar.hasActions());
	}

	@Test
	public void chatSendsATypedLineButNoBlankOne() {
		tap(screen.chatButton);
		opened(screen.chatPanel);
		chats(screen.chatField, screen.chatSendButton);

		tap(screen.chatCloseButton);
		closed(screen.chatPanel);
	}

	@Test
	public void theMenuClosesByItsButtonAndATouchOnTheTableClosesTheOpenMenuAndChat() {
		openMenu();
		tap(screen.menuPanel.getChildren().peek());
		game.until("the menu closed", () -> screen.menuPanel.getScaleX() == 0);
		screen.onBack();
		tap(screen.chatButton);
		game.until("both open", () -> screen.menuPanel.getScaleX() == 1 && screen.chatPanel.getScaleX() == 1);
		Stage stage = screen.chatPanel.getStage();
		// A touchDown built by hand and fired on the actor hit at (400, 240) goes through that
		// actor's and its ancestors' listeners, and must close both open panels.
		InputEvent down = new InputEvent();
		down.setType(InputEvent.Type.touchDown);
		down.setStage(stage);
		stage.hit(400, 240, true).fire(down);
		game.until("both closed", () -> screen.menuPanel.getScaleX() == 0 && screen.chatPanel.getScaleX() == 0);
	}

	@Test
	public void standingUpFreesTheSeatOnceAndTheMenuCloses() throws Exception {
		sit();
		openMenu();
		tap(screen.standUpButton);

		awaitRequest("game.stand_up");
		game.until("the seat freed", () -> screen.mySeat == -1);
		// Standing up clears seatEntities[0], shows the bottom seat button and disables stand-up,
		// so the second tap only closes the menu and stand_up is counted once.
		assertNull(screen.seatEntities[0]);
		assertTrue(screen.bottomSeatButton.isVisible());
		assertTrue(screen.standUpButton.isDisabled());
		openMenu();
		tap(screen.standUpButton);
		game.until("the menu closed", () -> screen.menuPanel.getScaleX() == 0);
		assertEquals(1, count("game.stand_up"));
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		sit();
		leavesSeated(screen.menuTableButton, screen.menuPanel, screen.leaveButton);
		assertTrue(screen.leaveButton.isDisabled());
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		leavesWatching(screen.menuTableButton, screen.menuPanel, screen.leaveButton);
	}
}
