/*
 * Tests the RoomScreen table through seating, a ten-card deal, the notify countdown, playing,
 * skipping, the notify choice, chat, the menu and leaving. deal returns bob's Writer so a test can
 * send bob's requests after the deal. tapCard touches a hand card at its middle and waits until
 * cardSelection lists it as raised, so later steps see the raise.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.a.Entity;
import com.app.core.GameConfig;
import com.b.a.a.a.CardData;
import com.b.a.a.a.CardMode;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.utils.JsonValue;

public class RoomScreenTest extends TableTest<RoomScreen> {
	public RoomScreenTest() {
		super("sam1", 7, "SamState");
	}

	/** Alice takes seat 0, Bob seat 1; both are ready, so the table deals and Alice has the first turn. */
	private Writer deal() throws Exception {
		tap(screen.seatButtons[0]);
		game.until("the seat", () -> screen.seat == 0);
		tap(screen.readyButton);
		Writer bob = otherPlayer("bob", request("game.choose_seat", "{\"seat\":1}"), request("game.ready", "{\"seat\":1}"));
		// The deal counts as done when cardSelection holds 10 entities and the turn is at alice's
		// seat 0.
		game.until("the deal", () -> screen.cardSelection.getEntityCount() == 10 && screen.turnSeat == 0);
		return bob;
	}

	/** A tap on a hand card, as the app's input gets it at the card's middle. */
	private void tapCard(int card) {
		for (Entity entity : screen.handCards) {
			if (entity.getComponent(CardData.class).index == card) {
				TintData at = entity.getComponent(TintData.class);
				OffsetData size = entity.getComponent(OffsetData.class);
				// TintData's tintRed and tintGreen give the card's position and OffsetData gives
				// its size, so adding half the size lands the touch in the middle.
				touch(at.tintRed + size.offsetX / 2, at.tintGreen + size.offsetY / 2);
				game.until("the card raised", () -> screen.cardSelection.getClickedIds().contains(card));
				return;
			}
		}
		// A card missing from the hand fails at once instead of leaving the test with nothing
		// tapped.
		throw new IllegalArgumentException("not in the hand: " + card);
	}

	@Test
	public void takingASeatAsksForItAndShowsThePlayerAtTheBottom() {
		tap(screen.seatButtons[2]);

		// The request carries seat 2, yet alice's name shows at seatNames[0]; every seat button is
		// hidden and ready is offered.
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
		// Bob's info at place 1 reads his card count of 10.
		assertEquals("10 cards", screen.seatInfos[1].getText().toString());
		assertTrue(screen.countdownPanel.isVisible());
		opened(screen.fadePanel);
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
		// The cards go out in tap order, first then last. The play dims fight, hides the action
		// panel and takes both cards from the hand, 10 to 8, before the turn passes to bob.
		assertEquals(Arrays.asList(first, last), ints(fight.get("cards")));
		assertEquals(0.2f, screen.fightButton.getColor().a, 0);
		assertFalse(screen.actionPanel.isVisible());
		game.until("the played cards", () -> screen.hand.size() == 8 && screen.cardSelection.getEntityCount() == 8);
		game.until("bob's turn", () -> screen.turnSeat == 1);
	}

	@Test
	public void eachPlayTakesTheLastPlayOutOfTheMiddle() throws Exception {
		Writer bob = deal();
		// Bob plays 40, 41 and 42 one at a time; only 42 may stay in the middle in BAI_DANH mode,
		// and his count falls from 10 to 7.
		for (int card = 40; card < 43; card++) {
			send(bob, request("game.fight", "{\"cards\":[" + card + "]}"));
		}

		game.until("the third play alone in the middle", () -> {
			List<Integer> middle = new ArrayList<Integer>();
			for (Entity card : screen.tableCards) {
				if (card.getComponent(CardData.class).cardMode == CardMode.BAI_DANH) {
					middle.add(card.getComponent(CardData.class).index);
				}
			}
			return middle.equals(Arrays.asList(42));
		});
		assertEquals("7 cards", screen.seatInfos[1].getText().toString());
	}

	@Test
	public void aTapOnASecondCardOfARankRaisesTheRestOfThatRank() throws Exception {
		deal();
		// Groups the hand by index mod 13 and keeps the largest rank, or the first one found on a
		// tie; the test is skipped when no rank has two cards.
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
		// The first tap stores the whole rank in pendingDiscard. Tapping a second card of that
		// rank raises them all and empties it.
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
		// With nothing raised, fight shows the message, sends nothing within the 200 wait and
		// leaves the button at full alpha.
		assertNull(game.server.awaitRequest("game.fight", 200));
		assertEquals(1f, screen.fightButton.getColor().a, 0);
	}

	@Test
	public void skipSendsTheSeatAndPassesTheTurnAfterWhichPlayAndSkipAreOff() throws Exception {
		deal();
		tap(screen.skipButton);

		assertEquals(0, awaitRequest("game.skip").getInt("seat"));
		game.until("bob's turn", () -> screen.turnSeat == 1);
		// Once the turn has passed, skip is dimmed and further skip and fight taps send nothing.
		assertEquals(0.2f, screen.skipButton.getColor().a, 0);
		tap(screen.skipButton);
		tap(screen.fightButton);
		assertNull(game.server.awaitRequest("game.fight", 200));
		assertEquals(1, count("game.skip"));
	}

	@Test
	public void notifyingSamSendsItOnceAndTheSeatShowsIt() throws Exception {
		deal();
		opened(screen.fadePanel);
		tap(screen.samYesButton);
		// The no tap after yes sends nothing, so only one game.sam with notify 1 goes out.
		tap(screen.samNoButton);

		assertEquals(1, awaitRequest("game.sam").getInt("notify"));
		game.until("the notify shown", () -> "Sam!".equals(screen.seatInfos[0].getText().toString()));
		assertEquals(1, count("game.sam"));
		tap(screen.fadeButton);
		game.until("the notify panel closed", () -> screen.fadePanel.getScaleX() == 0);
	}

	@Test
	public void chatSendsATypedLineButNoBlankOne() {
		chats(screen.chatInput, screen.chatSendButton);
	}

	@Test
	public void theMenuOpensWithItsSettingsAndTheMenuButtonIsNotLeftGrey() {
		// cardSelection must be registered as an input processor for card taps to reach it.
		assertTrue(input().getProcessors().contains(screen.cardSelection, true));
		tap(screen.actionButton);
		assertEquals(1f, screen.actionButton.getColor().r, 0);
		opened(screen.menuPanel);
		tap(screen.settingsButton);
		opened(screen.settingsPanel);
		// Child 1 of the settings panel toggles the static GameConfig.soundEnabled. The second tap
		// leaves it true, so a muted state does not carry into later tests.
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
		opened(screen.menuPanel);
		tap(screen.standUpButton);

		assertEquals(3, awaitRequest("game.stand_up").getInt("seat"));
		game.until("the seat freed", () -> screen.seat == -1);
		assertTrue(screen.seatButtons[3].isVisible());
		// Standing up frees seat 3 and withdraws the ready button.
		assertFalse(screen.readyButton.isVisible());
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		tap(screen.seatButtons[1]);
		game.until("the seat", () -> screen.seat == 1);
		leavesSeated(screen.actionButton, screen.menuPanel, screen.leaveButton);
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		leavesWatching(screen.actionButton, screen.menuPanel, screen.leaveButton);
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		logsOut(screen.actionButton, screen.menuPanel, screen.logoutButton);
	}
}
