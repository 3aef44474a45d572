/*
 * Binds the shared betting-table checks to the Lieng screen by returning that screen's own actors
 * and fields from each hook. It also adds tests for what only this screen has: three cards a seat,
 * the pass choice and seat info on touch. The constructor names the room, game type 6 and the
 * state that TableTest opens.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.a.Entity;
import com.a.a.GroupManager;
import com.app.testing.TestGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.JsonValue;
import com.game.poker.core.ecs.components.CardComponent;
import com.game.poker.core.ecs.components.PlayerComponent;

/** The Lieng table (LiengState) and its listeners. */
public class BetPanelTest extends BettingTableTest<BetPanel> {
	public BetPanelTest() {
		super("lieng1", 6, "LiengState");
	}

	@Test
	public void aSecondPlayerStartsTheTableAndTheWorldHoldsThreeCardsASeat() throws Exception {
		sit(0);
		dealWithBob();

		assertEquals("bob", screen.players[4].getComponent(PlayerComponent.class).playerAvatar);
		int faceUp = 0;
		for (Entity card : screen.world.getManager(GroupManager.class).getEntities("cards")) {
			// Ids 0 to 52 each have their own face, and ids below 52 are counted as face up, so
			// one seat's three cards should show.
			faceUp += card.getComponent(CardComponent.class).cardId < 52 ? 1 : 0;
		}
		assertEquals(3, faceUp);
		// The first seated seat has the turn, so the bet controls show.
		game.until("the turn", () -> screen.turnSeat == 0 && screen.betPanel.isVisible());
		// This is the same amount the shared all-in test expects to be sent as the player's chips.
		assertEquals(100000, screen.maxBet, 0);
	}

	@Test
	@Override
	public void aRaiseShowsTheSliderThenSendsItsAmountAndTheTurnPasses() throws Exception {
		super.aRaiseShowsTheSliderThenSendsItsAmountAndTheTurnPasses();
		// On this screen the raise must also put one chip entity into the coin group.
		game.until("the chip in the pot", () -> screen.world.getManager(GroupManager.class).getEntities("coin").size == 1);
	}

	@Test
	public void passKeepsThePanelButLocksItAndSendsNoMoney() throws Exception {
		myTurn();
		tap(screen.choice3Button);

		JsonValue pass = awaitRequest("game.player_bet");
		// The pass goes out as choice 3 with no money. The panel stays shown, but its buttons
		// lock.
		assertEquals(3, pass.getInt("bet_choice"));
		assertEquals(0, pass.getInt("bet_money"));
		assertTrue(screen.betPanel.isVisible());
		assertTrue(screen.choice1Button.isDisabled());
	}

	@Test
	public void tappingASeatedPlayerOpensTheirInfo() throws Exception {
		sit(0);
		otherPlayer("bob", request("game.choose_seat", "{\"seat\":4}"));
		game.until("bob", () -> screen.players[4] != null);
		// A touch 50 and 30 px in from seatX and seatY lands on bob's seat.
		touch(screen.seatX[4] + 50, screen.seatY[4] + 30);

		opened((Group) TestGame.field(screen, "userInfoPanel"));
		assertEquals("bob", ((Label) TestGame.field(screen, "userNameLabel")).getText().toString());
	}

	@Override
	Actor menuOpener() {
		return screen.tableMenuButton;
	}

	@Override
	Group menu() {
		return screen.menuPanel;
	}

	@Override
	Actor changeSeatButton() {
		return screen.changeSeatButton;
	}

	@Override
	Actor optionsOpener() {
		return screen.fadeButton;
	}

	@Override
	Group optionsPopup() {
		return screen.popup;
	}

	@Override
	boolean secondOptionSelected() {
		return screen.option2Selected;
	}

	@Override
	long exchangeMoney() {
		return screen.exchangeAmount;
	}

	@Override
	TextField chatField() {
		return screen.chatField;
	}

	@Override
	int serverSeat(Entity seat) {
		// The shared seat test expects this value to equal the seat that was picked.
		return seat.getComponent(PlayerComponent.class).betAmount;
	}

	@Override
	boolean dealt() {
		// Two seated players with three cards each make six.
		return screen.world.getManager(GroupManager.class).getEntities("cards").size == 6;
	}
}
