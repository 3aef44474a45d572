/*
 * Drives the Phom table screen through a test game and server. Alice sits, a second client bob
 * sits and acts through the returned Writer, and the server can deal chosen hands straight to
 * alice's client. Each test taps actors or touches the screen, waits with game.until for the
 * answer or animation to land, then checks the requests sent and the screen's hand, selection,
 * buttons and counters. Hand taps go through the app's input at a card's drawn place, so tapCard
 * first waits for the hand to stop moving. One test calls BoardScreen.findMelds directly to check
 * how a shared card is split between melds.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.field;
import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.a.Entity;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TweenData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.cymetec.app.core.widget.CardHand;
import com.standin.GameServer;

/** The Phom table against the stand-in: card ids are suit * 13 + rank, rank 0 the ace. */
public class BoardScreenTest extends TableTest<BoardScreen> {
	public BoardScreenTest() {
		super("tala1", 0, "TalaState");
	}

	/**
	 * okButton is read by reflection. Waiting for the panel to close keeps the next message check
	 * from seeing this message.
	 */
	private void dismiss() {
		tap((Actor) field(screen, "okButton"));
		game.until("the message closed", () -> !screen.infoPanel.isVisible());
	}

	private void sit(Actor sitButton, int seat) {
		tap(sitButton);
		// The wait is for the exact seat, because a sit button's place need not match its seat
		// number.
		game.until("the seat", () -> screen.mySeat == seat);
	}

	/** Bob sits at the seat, and gets ready when asked to. */
	private Writer bob(int seat, boolean ready) throws IOException {
		// The returned Writer lets later steps send bob's own requests.
		Writer bob = otherPlayer("bob", request("game.choose_seat", "{\"seat\":" + seat + "}"));
		game.until("bob", () -> screen.seatEntities[seat] != null);
		if (ready) {
			send(bob, request("game.ready", "{}"));
		}
		return bob;
	}

	/** Alice is dealt these cards at a table of seats 0 and 1, in the stand-in's words, and seat 0 has the turn. */
	private void deal(Integer... cards) throws IOException {
		// The deal and the turn go only to alice's client, so her hand is set without a ready
		// round.
		for (GameServer.Client client : game.server.clientsIn("tala1")) {
			if ("alice".equals(client.user)) {
				client.send("game.deal", new JsonReader().parse("{\"seats\":[0,1],\"cards\":" + Arrays.toString(cards) + ",\"board\":[]}"));
				client.send("game.turn", new JsonReader().parse("{\"seat\":0}"));
			}
		}
		game.until("the deal", () -> screen.handCards.size() == cards.length && screen.turnSeat == 0);
	}

	/** A user's tap on a card of the hand, through the app's input, once the hand rests. */
	private void tapCard(int card) {
		game.until("the hand at rest", () -> {
			for (Entity entity : screen.handEntities.values()) {
				TweenData tween = entity.getComponent(TweenData.class);
				// A nonzero scale key marks a card that is still tweening, and a tap on it could
				// miss its drawn place.
				if (tween.scaleKeys[0] != 0 || tween.scaleKeys[1] != 0) {
					return false;
				}
			}
			// Every card must also be registered with the selection before a tap counts.
			return screen.cardSelection.getEntityCount() == screen.handCards.size();
		});
		game.frame();
		TintData at = screen.handEntities.get(card).getComponent(TintData.class);
		// tintRed and tintGreen carry the card's x and y, and the touch lands 25 and 35 px inside.
		touch(at.tintRed + 25, at.tintGreen + 35);
	}

	private void selected(Integer... cards) {
		// The clicked ids must match the list exactly and in the same order.
		game.until("the selection " + Arrays.toString(cards), () -> screen.cardSelection.getClickedIds().equals(Arrays.asList(cards)));
	}

	@Test
	public void sittingTakesTheSeatTurnedToTheViewAndASecondSitIsRefused() {
		// sitButton3 asks for seat 2, which the view then turns to place 0.
		sit(screen.sitButton3, 2);

		assertEquals(2, awaitRequest("game.choose_seat").getInt("seat"));
		assertEquals(2, screen.baseSeat);
		assertEquals("alice", screen.seatNames[0].getText().toString());
		assertFalse(screen.sitButton1.isVisible());
		assertTrue(screen.sitButton3.isVisible());
		// Tapping a second seat while seated only shows the refusal message, and no second request
		// is sent.
		tap(screen.sitButton2);
		assertEquals("Thao tác không hợp lệ!", message());
		assertEquals(1, count("game.choose_seat"));
	}

	@Test
	public void readySendsTheSeatAndTheFirstPlayerIsDealtTenCardsToPlay() throws Exception {
		sit(screen.sitButton1, 0);
		game.until("the ready button", () -> screen.readyButton.isVisible());
		tap(screen.readyButton);

		assertEquals(0, awaitRequest("game.ready").getInt("seat"));
		assertFalse(screen.readyButton.isVisible());
		bob(1, true);
		// The first player gets ten cards and plays at once, so fight shows and draw does not.
		game.until("the deal", () -> screen.handCards.size() == 10 && screen.turnSeat == 0);
		game.until("the hand", () -> screen.cardSelection.getEntityCount() == 10);
		assertTrue(screen.fightButton.isVisible());
		assertFalse(screen.fightButton.isDisabled());
		assertFalse(screen.drawButton.isVisible());
		assertEquals(Arrays.asList(0, 1), screen.dealtSeats);
	}

	@Test
	public void oneSelectedCardIsPlayedToTheNextPlayersDiscardsAndNoneIsAsked() throws Exception {
		sit(screen.sitButton1, 0);
		tap(screen.readyButton);
		bob(1, true);
		game.until("the deal", () -> screen.handCards.size() == 10 && screen.turnSeat == 0);
		tap(screen.fightButton);
		assertEquals("Bạn chưa chọn quân bài để đánh!", message());
		dismiss();
		int card = -1;
		for (int held : screen.handCards) {
			// A card in none of the three groups is outside every phom, so it can be played alone.
			// The loop keeps the last such card.
			if (!screen.groupA.contains(held) && !screen.groupB.contains(held) && !screen.groupC.contains(held)) {
				card = held;
			}
		}
		tapCard(card);
		selected(card);
		tap(screen.fightButton);

		JsonValue fight = awaitRequest("game.fight");
		assertEquals(0, fight.getInt("seat"));
		assertEquals(Arrays.asList(card), ints(fight.get("cards")));
		assertEquals(9, screen.handCards.size());
		// The played card is now on offer to seat 1, the next player.
		assertEquals(card, screen.pendingCard);
		assertEquals(1, screen.offerSeat);
		game.until("bob's turn", () -> screen.turnSeat == 1);
		assertFalse(screen.fightButton.isVisible());
	}

	@Test
	public void drawingTakesTheDecksNextCardAndTheCardOnOfferStaysInTheDiscards() throws Exception {
		sit(screen.sitButton2, 1);
		tap(screen.readyButton);
		Writer bob = bob(0, true);
		// Alice at seat 1 gets nine cards, one fewer than the first player.
		game.until("the deal", () -> screen.handCards.size() == 9 && screen.turnSeat == 0);
		int played = 0;
		// This is the smallest id alice does not hold, so bob plays a card she could take.
		while (screen.handCards.contains(played)) {
			played++;
		}
		send(bob, request("game.fight", "{\"cards\":[" + played + "]}"));
		game.until("alice's turn", () -> screen.turnSeat == 1 && screen.drawButton.isVisible());
		assertTrue(screen.drawHint.isVisible());
		tap(screen.drawButton);

		assertEquals(1, awaitRequest("game.draw").getInt("seat"));
		game.until("the drawn card", () -> screen.handCards.size() == 10);
		// Drawing clears the offer, and the offered card stays among the discards.
		assertEquals(-1, screen.pendingCard);
		assertEquals(1, screen.discardCount[1]);
		assertTrue(screen.drawButton.isDisabled());
		assertFalse(screen.fightButton.isDisabled());
	}

	@Test
	public void eatingTakesTheCardOnOfferWhichThenCannotBePlayedAloneOrWithItsPhom() throws Exception {
		sit(screen.sitButton2, 1);
		Writer bob = bob(0, false);
		// the aces to threes of suit 0, three fours, and three odd cards
		deal(0, 1, 2, 4, 17, 30, 8, 22, 36);
		// 43 is 3 × 13 + 4, the same rank as 4, 17 and 30 but in suit 3, so eating it makes a set
		// of four.
		send(bob, request("game.fight", "{\"cards\":[43]}"));
		game.until("the eat button", () -> screen.eatButton.isVisible());
		assertTrue(screen.eatHighlight.isVisible());
		tap(screen.eatButton);

		assertEquals(1, awaitRequest("game.eat").getInt("seat"));
		game.until("the eaten card", () -> screen.handCards.contains(43));
		assertEquals(Arrays.asList(43), screen.eatenCards);
		assertFalse(screen.fightButton.isDisabled());
		tapCard(43);
		// One tap on 43 lifts its whole phom, and playing that phom is refused.
		selected(4, 17, 30, 43);
		tap(screen.fightButton);
		assertEquals("Đánh bài không hợp lệ!", message());
		dismiss();
		tapCard(4);
		tapCard(17);
		tapCard(30);
		// The eaten card alone is refused too, and the only fight request counted is bob's.
		selected(43);
		tap(screen.fightButton);
		assertEquals("Đánh bài không hợp lệ!", message());
		assertEquals(1, count("game.fight"));
		assertTrue(screen.canFight(4));
	}

	@Test
	public void oneTapLiftsAWholePhomAndLayingDownSendsTheLiftedPhoms() throws Exception {
		sit(screen.sitButton1, 0);
		bob(1, false);
		// 0, 1, 2 is a run of suit 0, and 4, 17, 30 is a set of rank 4 across suits 0 to 2.
		deal(0, 1, 2, 4, 17, 30, 8, 22, 36, 49);
		assertEquals(Arrays.asList(0, 1, 2), screen.groupA);
		assertEquals(Arrays.asList(4, 17, 30), screen.groupB);
		tapCard(8);
		tapCard(22);
		// 8 and 22 differ in both suit and rank, so they form no phom and laying them down is
		// refused.
		selected(8, 22);
		tap(screen.showPhomButton);
		assertEquals("Bạn chưa chọn phỏm để hạ!", message());
		dismiss();
		tapCard(8);
		tapCard(22);
		// 8 and 22 are cleared first. Then one tap on 1 lifts its run, and one tap on 17 lifts its
		// set.
		tapCard(1);
		selected(0, 1, 2);
		tapCard(17);
		selected(0, 1, 2, 4, 17, 30);
		tap(screen.showPhomButton);

		JsonValue phom = awaitRequest("game.show_phom");
		assertEquals(0, phom.getInt("seat"));
		assertEquals(Arrays.asList(0, 1, 2, 4, 17, 30), ints(phom.get("phom")));
		assertEquals(0, phom.getInt("not_show_eat"));
		// Ten cards less the six laid down leaves four.
		game.until("the phoms on the table", () -> screen.handCards.size() == 4);
		assertEquals(6, screen.phomCount[0]);
		assertFalse(screen.showPhomButton.isVisible());
	}

	@Test
	public void whenEveryPlayerHasLaidDownANewGameClearsTheTable() throws Exception {
		sit(screen.sitButton1, 0);
		Writer bob = bob(1, false);
		deal(3, 5, 7, 9, 11, 21, 25, 36, 40, 51);
		tap(screen.showPhomButton);
		// Nothing is lifted, so an empty phom is sent.
		assertEquals(0, ints(awaitRequest("game.show_phom").get("phom")).size());
		// 13, 14, 15 is a run of suit 1. Once bob lays down as well, every player has done so and
		// the game ends.
		send(bob, request("game.show_phom", "{\"phom\":[13,14,15],\"not_show_eat\":0}"));
		game.until("the game over", () -> screen.newGameButton.isVisible());
		assertTrue(screen.overlay.isVisible());
		opened(screen.bubble);
		assertEquals(3, screen.phomCount[1]);
		tap(screen.closeBubbleButton);
		// A closed bubble has an x scale of 0.
		game.until("the bubble closed", () -> screen.bubble.getScaleX() == 0);
		tap(screen.newGameButton);

		assertFalse(screen.newGameButton.isVisible());
		assertTrue(screen.tableCards.isEmpty());
		assertTrue(screen.handCards.isEmpty());
		assertTrue(screen.readyButton.isVisible());
		game.until("the overlay gone", () -> !screen.overlay.isVisible());
	}

	@Test
	public void phomsShareNoCardAndASharedCardGoesToTheMeldThatCanSpareIt() {
		// 2-5 of suit 0 and the fives of suits 1 and 2: the run spares its five to the set
		List<CardHand> melds = BoardScreen.findMelds(Arrays.asList(1, 2, 3, 4, 17, 30));
		// 1 to 4 of suit 0 is a run of four. It still keeps three cards after giving 4 to the set
		// with 17 and 30.
		assertEquals(Arrays.asList(1, 2, 3), melds.get(0).getCards());
		assertEquals(Arrays.asList(4, 17, 30), melds.get(1).getCards());
		// 2-4 of suit 0 and the fours of suits 1 and 2: neither spares its four, the set is left out
		melds = BoardScreen.findMelds(Arrays.asList(1, 2, 3, 16, 29));
		// Run 1, 2, 3 and set 3, 16, 29 both need card 3, and neither keeps three cards without
		// it, so only one meld is returned. In the next case, 12 is rank 12 of suit 0, and the run
		// does not wrap from it to rank 0.
		assertEquals(1, melds.size());
		// an ace, a two and a king of one suit are no run
		assertTrue(BoardScreen.findMelds(Arrays.asList(0, 1, 12)).isEmpty());
	}

	@Test
	public void chatSendsATypedLineButNoBlankOne() {
		chats(screen.chatField, screen.sendChatButton);
	}

	@Test
	public void backOpensTheTableMenuAndInfoOpensThePopup() {
		tap(screen.backButton);
		opened(screen.menuPanel);
		tap(screen.menuPanel.getChildren().peek());
		// The last child closes the menu, which ends at scale 0.
		game.until("the menu closed", () -> screen.menuPanel.getScaleX() == 0);
		tap(screen.openPopupButton);
		opened(screen.popup);
		tap(screen.closePopupButton);
		game.until("the popup closed", () -> screen.popup.getScaleX() == 0);
	}

	@Test
	public void standingUpFreesTheSeatAndLeavesTheGame() throws Exception {
		sit(screen.sitButton1, 0);
		bob(1, false);
		deal(0, 1, 2, 4, 17, 30, 8, 22, 36, 49);
		tap(screen.backButton);
		opened(screen.menuPanel);
		tap(screen.standUpButton);

		awaitRequest("game.stand_up");
		game.until("the seat freed", () -> screen.mySeat == -1);
		// Standing up mid-game clears the hand and hides the game's buttons.
		assertTrue(screen.sitButton1.isVisible());
		assertFalse(screen.standUpButton.isVisible());
		assertFalse(screen.readyButton.isVisible());
		assertTrue(screen.handCards.isEmpty());
		assertFalse(screen.fightButton.isVisible());
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		sit(screen.sitButton1, 0);
		leavesSeated(screen.backButton, screen.menuPanel, screen.leaveRoomButton);
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		leavesWatching(screen.backButton, screen.menuPanel, screen.leaveRoomButton);
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		logsOut(screen.backButton, screen.menuPanel, screen.logoutButton);
	}
}
