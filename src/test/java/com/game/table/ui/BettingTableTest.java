/*
 * Holds the betting-table tests shared by the Poker and Lieng screens. Each subclass supplies its
 * screen's actors through the abstract hooks. The tests drive those actors with taps and touches,
 * then check the requests the test server receives and the screen's state. The helpers build the
 * common setups in order: sit takes a seat, dealWithBob seats a second player and so starts the
 * deal, and myTurn waits for the bet panel. Every wait uses game.until, because replies and
 * animations land over later frames.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.a.Entity;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.JsonValue;

/**
 * The jobs of a betting table (see BettingTable), each through the screen's own actors, since each
 * screen has its own listeners on them.
 */
public abstract class BettingTableTest<S extends BettingTable> extends TableTest<S> {
	protected BettingTableTest(String room, int gameType, String state) {
		super(room, gameType, state);
	}

	/** Opens the table menu (stand up, leave, log out); null: the back key does. */
	abstract Actor menuOpener();

	/**
	 * This is the panel that menuOpener opens, holding the stand, leave and logout buttons.
	 */
	abstract Group menu();

	/** The stand-up dialog's change seat. */
	abstract Actor changeSeatButton();

	abstract Actor optionsOpener();

	abstract Group optionsPopup();

	/**
	 * Read after the second option has been tapped twice, which must leave it cleared.
	 */
	abstract boolean secondOptionSelected();

	/**
	 * The amount the exchange panel offers; the same amount must be sent on confirm.
	 */
	abstract long exchangeMoney();

	abstract TextField chatField();

	/** The server seat that a seat entity names. */
	abstract int serverSeat(Entity seat);

	/** The deal has reached the World. */
	abstract boolean dealt();

	void sit(int shown) {
		tap(screen.seatButtons[shown]);
		// mySeat is -1 while standing, so a non-negative value means the server's answer has
		// arrived. The shown argument is a place on screen, not always the seat number.
		game.until("the seat", () -> screen.mySeat() >= 0);
	}

	/** Bob takes seat 4 (then sends the further requests), which starts the table. */
	void dealWithBob(String... more) throws Exception {
		String[] requests = new String[more.length + 1];
		// The seat request goes first, so bob is seated before any further request.
		requests[0] = request("game.choose_seat", "{\"seat\":4}");
		System.arraycopy(more, 0, requests, 1, more.length);
		otherPlayer("bob", requests);
		game.until("the deal", () -> dealt());
	}

	/** Alice at 0 and bob at 4, and alice has the first turn. */
	void myTurn() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());
	}

	/** The i-th button of the bet row (BettingTable.BETS). */
	Button bet(int i) {
		// In the tests below, index 5 raises and index 4 goes all in.
		return (Button) screen.betPanel.getChildren().get(i);
	}

	@Test
	public void pickingASeatAsksForItAndShowsThePlayerThereAtTheBottom() {
		sit(3);

		assertEquals(3, awaitRequest("game.choose_seat").getInt("seat"));
		assertEquals(3, screen.mySeat());
		// The view turns seat 3 to the bottom, so alice's name shows at place 0.
		assertEquals(3, screen.bottomSeat());
		assertEquals(3, serverSeat(screen.seatEntities[3]));
		assertEquals("alice", screen.seatNames[0].getText().toString());
		assertTrue(screen.seatViews[0].isVisible());
		assertFalse(screen.seatButtons[1].isVisible());
	}

	@Test
	public void eachCardAndTheBackHaveTheirOwnFaceOnTheTablesAtlas() {
		// Digits are stripped from the room name, so lieng1 gives data/casino/lieng.pack.
		TextureAtlas atlas = game.app.getAssets().get("data/casino/" + room.replaceAll("\\d", "") + ".pack", TextureAtlas.class);
		Set<String> faces = new HashSet<String>();
		for (int id = 0; id <= 52; id++) {
			AtlasRegion card = atlas.findRegion("card", id);
			// Keying on the region's place in the atlas makes two ids that share one image count
			// once. Ids 0 to 52 must therefore give 53 distinct places.
			faces.add(card.getRegionX() + "," + card.getRegionY());
		}
		assertEquals(53, faces.size());
	}

	@Test
	public void aRaiseShowsTheSliderThenSendsItsAmountAndTheTurnPasses() throws Exception {
		myTurn();
		// The first tap only opens the raise panel; the second tap sends the slider's value.
		tap(bet(5));
		assertTrue(screen.raisePanel.isVisible());
		screen.raiseSlider.setValue(2500);
		tap(bet(5));

		JsonValue raise = awaitRequest("game.player_bet");
		assertEquals(4, raise.getInt("bet_choice"));
		assertEquals(2500, raise.getInt("bet_money"));
		assertFalse(screen.betPanel.isVisible());
		game.until("bob's turn", () -> screen.turnSeat == 4);
		// Alice's action shows at place 0, at the bottom.
		assertEquals("Raise 2500", screen.seatActions[0].getText().toString());
	}

	@Test
	public void allInBetsThePlayersChips() throws Exception {
		myTurn();
		tap(bet(4));

		JsonValue allIn = awaitRequest("game.player_bet");
		assertEquals(4, allIn.getInt("bet_choice"));
		// All in sends the player's whole 100000 chips.
		assertEquals(100000, allIn.getInt("bet_money"));
	}

	@Test
	public void optionsAreOneOrNone() {
		tap(optionsOpener());
		opened(optionsPopup());
		// Children 1 and 2 are the two options, and the last child closes the popup.
		Button first = (Button) optionsPopup().getChildren().get(1);
		Button second = (Button) optionsPopup().getChildren().get(2);
		tap(first);
		// Checking the second option clears the first, and a second tap on it leaves none checked.
		tap(second);
		assertFalse(first.isChecked());
		assertTrue(second.isChecked());
		tap(second);
		assertFalse(secondOptionSelected());
		assertFalse(second.isChecked());
		tap(optionsPopup().getChildren().peek());
		closed(optionsPopup());
	}

	@Test
	public void exchangeAsksThenSendsTheOfferedAmountOnConfirm() {
		sit(2);
		tap(screen.exchangeButton);

		assertEquals(2, awaitRequest("game.request_exchange_money").getInt("seat"));
		// The button stays locked until the exchange is confirmed.
		assertTrue(screen.exchangeButton.isDisabled());
		opened(screen.exchangePanel);
		assertEquals(50000, exchangeMoney());
		// Child 2 of the panel confirms the offered amount.
		tap(screen.exchangePanel.getChildren().get(2));
		JsonValue exchange = awaitRequest("game.exchange_money");
		assertEquals(2, exchange.getInt("seat"));
		assertEquals(50000, exchange.getLong("money_exchange"));
		assertFalse(screen.exchangeButton.isDisabled());
	}

	@Test
	public void chatSendsATypedLineButNoBlankOne() {
		chats(chatField(), screen.sendChatButton);
	}

	@Test
	public void standingUpFreesTheSeatAndChangeSeatOffersTheFreeOnesTurnedAsBefore() throws Exception {
		sit(2);
		otherPlayer("bob", request("game.choose_seat", "{\"seat\":4}"));
		game.until("bob", () -> screen.seatEntities[4] != null);
		openMenu(menuOpener(), menu());
		tap(screen.standButton);

		awaitRequest("game.stand_up");
		game.until("the seat freed", () -> screen.mySeat() == -1);
		assertNull(screen.seatEntities[2]);
		opened(screen.menuDialog);
		tap(changeSeatButton());
		// With seat 2 still turned to the bottom, place p shows seat p + 2, so place 0 offers the
		// freed seat 2.
		assertTrue(screen.seatButtons[0].isVisible());
		// Bob's seat 4 is shown at place 2 while the view stays turned to seat 2.
		assertFalse(screen.seatButtons[2].isVisible());
		sit(1);
		// Under the same turn, place 1 is seat 1 + 2 = 3.
		assertEquals(3, screen.mySeat());
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		sit(1);
		leavesSeated(menuOpener(), menu(), screen.leaveButton);
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		leavesWatching(menuOpener(), menu(), screen.leaveButton);
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		logsOut(menuOpener(), menu(), screen.logoutButton);
	}
}
