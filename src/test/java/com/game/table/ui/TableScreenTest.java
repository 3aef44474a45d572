/*
 * Runs the shared betting-table tests on the five-seat card table and adds tests for its own deal,
 * shown card, betting choices, chat panel and standing up. The overrides at the end hand the base
 * tests this screen's actors and fields, so those tests can drive the same steps here. Each test
 * starts from the joined table that the base setup leaves, with alice seated through sit when a
 * test needs it. Every check waits on the screen's own fields, the card entities in the world's
 * "cards" group, or the requests the test server received.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.a.Entity;
import com.a.a.GroupManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.game.poker.core.ecs.components.CardComponent;
import com.game.poker.core.ecs.components.CardType;
import com.game.poker.core.ecs.components.PlayerComponent;

/** The Xi To table (XitoState) and its listeners; bob's seat 4 is shown at 4 while alice sits at 0. */
public class TableScreenTest extends BettingTableTest<TableScreen> {
	public TableScreenTest() {
		super("xito1", 5, "XitoState");
	}

	/**
	 * Every card entity the screen has created, so a size of 4 means two cards for each of the two
	 * seated players.
	 */
	private Array<Entity> cards() {
		return screen.world.getManager(GroupManager.class).getEntities("cards");
	}

	@Test
	public void theDealGivesTwoCardsASeatAndThePlayerShowsOneOfHisTwo() throws Exception {
		sit(0);
		dealWithBob();

		// Two seats with two cards each gives 4. Alice's own ids fall in 0..51, while bob's first
		// card carries 52, outside that range, and his second is drawn as the second card.
		assertEquals(4, cards().size);
		int mine = screen.cardIds[0][0];
		assertTrue(mine < 52 && screen.cardIds[0][1] < 52);
		assertEquals(52, screen.cardIds[4][0]);
		assertEquals(CardType.CARD_2, screen.cardEntities[4][1].getComponent(CardComponent.class).cardType);
		// The bet panel only shows once the cards panel has come down to y 0, so both waits are
		// needed before the tap.
		game.until("the two cards", () -> screen.cardsPanel.getY() == 0);
		game.until("the turn", () -> screen.betPanel.isVisible());

		// Tapping the second card asks to show that card. The first card stops taking taps at
		// once, before any reply.
		tap(screen.secondCardImage);
		JsonValue show = awaitRequest("game.show_one_card");
		assertEquals(screen.cardIds[0][1], show.getInt("card_id"));
		assertEquals(0, show.getInt("seat"));
		assertEquals(Touchable.disabled, screen.firstCardImage.getTouchable());
		// After the reply the two ids swap places: the card alice kept hidden moves to the second
		// slot, and the shown one moves to the first slot and its entity.
		game.until("the card shown", () -> screen.cardIds[0][0] != mine);
		assertEquals(mine, screen.cardIds[0][1]);
		assertEquals(screen.cardIds[0][0], screen.cardEntities[0][0].getComponent(CardComponent.class).cardId);
	}

	@Test
	public void aRoundOfBetsDealsTheNextCardFaceUp() throws Exception {
		sit(0);
		// Bob answers the first betting round with choice 2 and no money. That ends the round, so
		// a third card is dealt to each seat, bringing the total to 6.
		dealWithBob(request("game.player_bet", "{\"bet_money\":0,\"bet_choice\":2}"));

		game.until("the third cards", () -> cards().size == 6);
		// Bob's third id is below 52, so it is dealt face up, and his seat label then reads
		// "Check" for choice 2.
		assertTrue(screen.cardIds[4][2] < 52);
		assertEquals(CardType.CARD_3, screen.cardEntities[0][2].getComponent(CardComponent.class).cardType);
		game.until("bob's bet", () -> screen.seatActions[4].getText().toString().equals("Check"));
	}

	@Test
	public void aFixedChoiceSendsItWithNoMoneyAndTheBetsGo() throws Exception {
		myTurn();
		// The third choice carries no amount: it is sent as bet_choice 3 with bet_money 0, and the
		// bet panel hides without waiting for the server.
		tap(screen.betChoiceThreeButton);

		JsonValue pass = awaitRequest("game.player_bet");
		assertEquals(3, pass.getInt("bet_choice"));
		assertEquals(0, pass.getInt("bet_money"));
		assertFalse(screen.betPanel.isVisible());
	}

	/** The chat lies in its panel, which its button opens; send closes it. */
	@Test
	@Override
	public void chatSendsATypedLineButNoBlankOne() {
		// While the chat panel is open, its opener stops taking taps. It takes taps again once a
		// send has closed the panel.
		tap(screen.highlightTarget);
		opened(screen.buttonPanel);
		assertEquals(Touchable.disabled, screen.highlightTarget.getTouchable());
		super.chatSendsATypedLineButNoBlankOne();
		closed(screen.buttonPanel);
		assertEquals(Touchable.enabled, screen.highlightTarget.getTouchable());
	}

	@Test
	public void theChatsCloseButtonClosesItAndItsButtonOpensItAgain() {
		tap(screen.highlightTarget);
		opened(screen.buttonPanel);
		// The last child of the panel is its close button.
		tap(screen.buttonPanel.getChildren().peek());

		closed(screen.buttonPanel);
		assertEquals(Touchable.enabled, screen.highlightTarget.getTouchable());
		tap(screen.highlightTarget);
		opened(screen.buttonPanel);
	}

	@Test
	public void watchingAfterStandingUpClearsTheLastHand() throws Exception {
		sit(0);
		dealWithBob();
		// A null opener makes openMenu use the back key. Standing up then asks for confirmation,
		// and the confirmed stand clears every card entity from the last hand.
		openMenu(null, screen.popupPanel);
		tap(screen.standButton);
		opened(screen.menuDialog);
		tap(screen.confirmButton);

		game.until("the cards gone", () -> cards().size == 0);
		closed(screen.menuDialog);
	}

	@Override
	Actor menuOpener() {
		return screen.menuTableButton;
	}

	@Override
	Group menu() {
		return screen.popupPanel;
	}

	@Override
	Actor changeSeatButton() {
		return screen.resetButton;
	}

	@Override
	Actor optionsOpener() {
		return screen.highlightImage;
	}

	@Override
	Group optionsPopup() {
		return screen.scaleTarget;
	}

	@Override
	boolean secondOptionSelected() {
		return screen.optionTwoChecked;
	}

	@Override
	long exchangeMoney() {
		return screen.exchangeMoney;
	}

	@Override
	TextField chatField() {
		return screen.chatInput;
	}

	/**
	 * On this screen the server's seat number is read from the seat's PlayerComponent betAmount
	 * field.
	 */
	@Override
	int serverSeat(Entity seat) {
		return seat.getComponent(PlayerComponent.class).betAmount;
	}

	/**
	 * A deal has happened once both players hold their two cards.
	 */
	@Override
	boolean dealt() {
		return cards().size >= 4;
	}
}
