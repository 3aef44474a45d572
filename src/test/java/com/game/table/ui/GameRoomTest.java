/*
 * Drives the GameRoom table against the test server and checks both the requests it sends and what
 * it shows. The deal helper seats alice, scripts bob's seat and ready through otherPlayer, and
 * waits for the three-card deal. point recomputes the hand's score to compare with the labels, and
 * squeezeOne performs one drag on the card stack. Index 0 of the per-place arrays is alice's own
 * place, and shown maps another seat to its place.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.a.Entity;
import com.app.core.UserSession;
import com.b.a.a.a.CardData;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TweenData;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.JsonValue;

public class GameRoomTest extends TableTest<GameRoom> {
	public GameRoomTest() {
		super("bacay1", 3, "BacayState");
	}

	@Override
	public void join() throws Exception {
		// The stake is set before super.join() so it is in place when the room is entered; the bet
		// test's 1700 depends on this 1000.
		UserSession.selectedBet = "1000";
		super.join();
	}

	/** Alice takes the seat and is ready; Bob takes the other and is ready, so the table deals; the first seated is the master. */
	private void deal(int alice, int bob, String... more) throws Exception {
		tap(screen.seatPanels[alice]);
		game.until("the seat", () -> screen.seat == alice);
		tap(screen.readyButton);
		awaitRequest("game.ready");
		// Bob's choose_seat and ready lines come first and any extra requests are appended after
		// them, so a caller can have bob act once the hand is dealt, as the reveal test does with
		// show_cards.
		String[] lines = {request("game.choose_seat", "{\"seat\":" + bob + "}"), request("game.ready", "{\"seat\":" + bob + "}")};
		String[] all = Arrays.copyOf(lines, lines.length + more.length);
		System.arraycopy(more, 0, all, lines.length, more.length);
		otherPlayer("bob", all);
		// The master check uses the lower seat number: deal(2, 0) makes bob at seat 0 the master,
		// and deal(0, 1) makes alice the master.
		game.until("the deal", () -> screen.cards.size() == 3 && screen.masterSeat == Math.min(alice, bob));
	}

	private int point() {
		int total = 0;
		for (int card : screen.cards) {
			// A card's value is its index mod 13 plus one, and the point is the total mod 10 with
			// 0 reported as 10: indices 8, 0 and 9 give 9 + 1 + 10 = 20, so the point is 10.
			total += card % 13 + 1;
		}
		return total % 10 == 0 ? 10 : total % 10;
	}

	/** Drags the top card of the player's stack away and lets it go, then waits until it has settled in its slot. */
	private void squeezeOne() {
		InputMultiplexer input = input();
		int[] from = window(GameRoom.STACK_X + 25, GameRoom.STACK_Y + 35);
		int[] to = window(GameRoom.STACK_X + 25, GameRoom.STACK_Y + 120);
		// A frame follows each event so the room handles the press, the short 12-unit drag, the
		// long drag to 85 stage units further along y, and the release one at a time.
		input.touchDown(from[0], from[1], 0, Input.Buttons.LEFT);
		input.touchDragged(from[0], from[1] + 12, 0);
		game.frame();
		input.touchDragged(to[0], to[1], 0);
		game.frame();
		input.touchUp(to[0], to[1], 0, Input.Buttons.LEFT);
		game.frame();
		game.until("the card settled", () -> {
			// The wait ends only when every card in place 0 has scaleKeys[1] back at 0, not just
			// the dragged one.
			for (Entity card : screen.placeCards[0]) {
				if (card.getComponent(TweenData.class).scaleKeys[1] != 0) {
					return false;
				}
			}
			return true;
		});
	}

	@Test
	public void takingASeatAsksForItAndHidesTheSixSeatButtons() {
		tap(screen.seatPanels[4]);

		// The request carries seat 4, yet alice's name then shows at seatNames[0], and none of the
		// SEATS seat panels stays visible.
		assertEquals(4, awaitRequest("game.choose_seat").getInt("seat"));
		game.until("the seat", () -> screen.seat == 4);
		assertEquals(4, screen.chosenSeat);
		assertTrue(screen.seatNames[0].getText().toString().startsWith("alice"));
		for (int i = 0; i < GameRoom.SEATS; i++) {
			assertFalse(screen.seatPanels[i].isVisible());
		}
	}

	@Test
	public void readyByBothDealsThreeBacksEachAndRunsTheCountdownAndTheBetTime() throws Exception {
		deal(2, 0);

		assertEquals(2, awaitRequest("game.ready").getInt("seat"));
		assertFalse(screen.readyButton.isVisible());
		for (int k = 0; k < GameRoom.HAND; k++) {
			// Every dealt card still has index 52 before any reveal; only alice's own cards carry
			// a TouchData, which the cards at bob's place lack.
			assertEquals(52, screen.placeCards[0][k].getComponent(CardData.class).index);
			assertTrue(screen.placeCards[0][k].getComponent(TouchData.class) != null);
			assertEquals(52, screen.placeCards[screen.shown(0)][k].getComponent(CardData.class).index);
			assertNull(screen.placeCards[screen.shown(0)][k].getComponent(TouchData.class));
		}
		assertEquals("Master", screen.seatInfos[screen.shown(0)].getText().toString());
		game.until("the bet time", () -> screen.statusLabel.getText().toString().equals("Thời gian đặt cược còn 10 giây"));
		assertTrue(screen.countdownActor.isVisible());
		game.until("3, 2, 1", () -> screen.countdownValue == 0 && !screen.countdownActor.isVisible());
	}

	@Test
	public void theSecondTapOfBetSendsTheStakePlusTheExtraLessTheSlider() throws Exception {
		deal(2, 0);
		tap(screen.betMasterButton);
		opened(screen.betMasterPanel);
		// The first tap only opens the panel. The second tap, with the slider at 300 and the 1000
		// stake from join, sends 1700, then dims the button to alpha 0.2 and folds the panel.
		screen.betSlider.setValue(300);
		tap(screen.betMasterButton);

		JsonValue bet = awaitRequest("game.bet_master");
		assertEquals(2, bet.getInt("seat"));
		assertEquals(1700, bet.getInt("bet_money"));
		game.until("the bet shown", () -> "Bet 1700".equals(screen.seatInfos[0].getText().toString()));
		assertEquals(0.2f, screen.betMasterButton.getColor().a, 0);
		game.until("the panel closed", () -> screen.betMasterPanel.getScaleY() == 0);
	}

	@Test
	public void theMasterCannotBetAgainstItself() throws Exception {
		// Alice at seat 0 is the master here, so the tap dims the button, leaves the panel shut
		// and sends nothing; awaitRequest returns null once its 200 wait passes.
		deal(0, 1);
		tap(screen.betMasterButton);

		assertEquals(0.2f, screen.betMasterButton.getColor().a, 0);
		assertEquals(0, screen.betMasterPanel.getScaleY(), 0);
		assertNull(game.server.awaitRequest("game.bet_master", 200));
	}

	@Test
	public void showRevealsTheCardsWithTheirPointOnce() throws Exception {
		deal(2, 0);
		tap(screen.showCardsButton);
		// The second tap must not send again; the count at the end shows the request went out
		// once.
		tap(screen.showCardsButton);

		assertEquals(2, awaitRequest("game.show_cards").getInt("seat"));
		for (int k = 0; k < GameRoom.HAND; k++) {
			assertEquals((int) screen.cards.get(k), screen.placeCards[0][k].getComponent(CardData.class).index);
		}
		assertEquals("Your point: " + point(), screen.pointLabel.getText().toString());
		opened(screen.fadeOutPanel);
		tap(screen.fadeButton);
		game.until("the point panel closed", () -> screen.fadeOutPanel.getScaleX() == 0);
		assertEquals(1, count("game.show_cards"));
	}

	@Test
	public void squeezingTheThreeCardsRevealsThem() throws Exception {
		deal(2, 0);
		squeezeOne();
		// One squeeze leaves seat 2 unrevealed. The second sends show_cards, turns the three cards
		// face up and rests each at SLOT_Y, read from TintData.tintGreen.
		assertFalse(screen.seatRevealed[2]);
		squeezeOne();

		assertEquals(2, awaitRequest("game.show_cards").getInt("seat"));
		assertTrue(screen.seatRevealed[2]);
		assertEquals("Your point: " + point(), screen.pointLabel.getText().toString());
		for (int k = 0; k < GameRoom.HAND; k++) {
			assertEquals((int) screen.cards.get(k), screen.placeCards[0][k].getComponent(CardData.class).index);
			assertEquals(GameRoom.SLOT_Y, screen.placeCards[0][k].getComponent(TintData.class).tintGreen, 0.01f);
		}
	}

	@Test
	public void anotherSeatsRevealShowsItsCardsAndPoint() throws Exception {
		// Bob's show_cards is queued after his ready, so his reveal comes after the deal. His
		// cards must be indices below 52 that alice does not hold, his point follows the same rule
		// as point(), and alice's point panel stays shut.
		deal(2, 0, request("game.show_cards", "{\"seat\":0}"));
		int bob = screen.shown(0);
		game.until("bob's reveal", () -> screen.seatRevealed[0]);

		int total = 0;
		for (Entity card : screen.placeCards[bob]) {
			int index = card.getComponent(CardData.class).index;
			assertTrue(index < 52 && !screen.cards.contains(index));
			total += index % 13 + 1;
		}
		assertEquals((total % 10 == 0 ? 10 : total % 10) + " points", screen.seatInfos[bob].getText().toString());
		assertEquals(0, screen.fadeOutPanel.getScaleX(), 0);
	}

	@Test
	public void chatSendsATypedLineButNoBlankOne() {
		chats(screen.chatField, screen.chatSendButton);
	}

	@Test
	public void theMenuAndTheInfoOpenAndCloseAndTheMenuButtonIsNotLeftGrey() {
		// dragSystem must be among the input processors for the squeeze drags to reach it, and the
		// confirm tap must leave the button's red channel at 1.
		assertTrue(input().getProcessors().contains(screen.dragSystem, true));
		tap(screen.confirmButton);
		assertEquals(1f, screen.confirmButton.getColor().r, 0);
		opened(screen.seatPanel);
		tap(screen.showButton);
		tap(screen.openButton);
		opened(screen.panel);
		tap(screen.closeButton);
		game.until("closed", () -> screen.seatPanel.getScaleX() == 0 && screen.panel.getScaleX() == 0);
	}

	@Test
	public void standingUpSendsTheSeatAndOffersTheSeatsAgain() {
		tap(screen.seatPanels[5]);
		game.until("the seat", () -> screen.seat == 5);
		// onBack opens the seat panel that holds the stand-up button.
		screen.onBack();
		opened(screen.seatPanel);
		tap(screen.standUpButton);

		assertEquals(5, awaitRequest("game.stand_up").getInt("seat"));
		game.until("the seat freed", () -> screen.seat == -1);
		assertTrue(screen.seatPanels[5].isVisible());
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		tap(screen.seatPanels[1]);
		game.until("the seat", () -> screen.seat == 1);
		leavesSeated(screen.confirmButton, screen.seatPanel, screen.leaveButton);
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		leavesWatching(screen.confirmButton, screen.seatPanel, screen.leaveButton);
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		logsOut(screen.confirmButton, screen.seatPanel, screen.logoutButton);
	}
}
