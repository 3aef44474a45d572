/*
 * Binds the shared betting-table checks to the Poker screen's actors and fields. It also adds
 * tests of that screen's deal, which uses a separate dealing group, and of its fixed bet choices.
 * The constructor names the room, game type 4 and the state.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.a.Entity;
import com.a.a.GroupManager;
import com.b.c.a.c.model.HoleCardView;
import com.b.c.a.c.model.PlayerInfo;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.JsonValue;

/** The Poker table (PokerState) and its listeners. */
public class BettingScreenTest extends BettingTableTest<BettingScreen> {
	public BettingScreenTest() {
		super("poker1", 4, "PokerState");
	}

	@Test
	public void aSecondPlayerStartsTheTableAndTheWorldHoldsTheDealtCards() throws Exception {
		sit(0);
		dealWithBob();

		GroupManager groups = screen.world.getManager(GroupManager.class);
		// By the time dealt() holds, four cards are in the dealing group.
		assertEquals(4, groups.getEntities("cards_dealing").size);
		assertEquals("bob", screen.seatEntities[4].getComponent(PlayerInfo.class).nickname);
		List<Integer> mine = new ArrayList<Integer>();
		for (Entity card : groups.getEntities("cards")) {
			HoleCardView hole = card.getComponent(HoleCardView.class);
			// Cards without a HoleCardView are skipped, and of the rest only face ids below 52 are
			// counted; two are expected.
			if (hole != null && hole.cardIndex < 52) {
				mine.add(hole.cardIndex);
			}
		}
		assertEquals(2, mine.size());
		// The first seated seat has the turn, so the bet controls show.
		game.until("the turn", () -> screen.turnSeat == 0);
		assertTrue(screen.betPanel.isVisible());
		assertTrue(BettingScreen.dealDelay > 0);
	}

	@Test
	public void aFixedChoiceSendsItWithNoMoneyAndTheRaiseLocksTheOptions() throws Exception {
		myTurn();
		tap(screen.customBetToggle);
		// Turning on the custom bet locks the options button.
		assertTrue(screen.optionsButton.isDisabled());
		tap(screen.betChoiceOneButton);

		JsonValue fold = awaitRequest("game.player_bet");
		// Choice one goes out with zero money, and afterwards choice two is locked.
		assertEquals(1, fold.getInt("bet_choice"));
		assertEquals(0, fold.getInt("bet_money"));
		assertTrue(screen.betChoiceTwoButton.isDisabled());
	}

	@Override
	Actor menuOpener() {
		return screen.menuTableButton;
	}

	@Override
	Group menu() {
		return screen.standFeedback;
	}

	@Override
	Actor changeSeatButton() {
		return screen.resetButton;
	}

	@Override
	Actor optionsOpener() {
		return screen.optionsButton;
	}

	@Override
	Group optionsPopup() {
		return screen.optionsPopup;
	}

	@Override
	boolean secondOptionSelected() {
		return screen.optionTwoSelected;
	}

	@Override
	long exchangeMoney() {
		return screen.moneyExchange;
	}

	@Override
	TextField chatField() {
		return screen.chatInput;
	}

	@Override
	int serverSeat(Entity seat) {
		// The shared seat test expects this value to equal the seat that was picked.
		return seat.getComponent(PlayerInfo.class).level;
	}

	@Override
	boolean dealt() {
		// The deal counts as reached once nine card entities are in the cards group.
		return screen.world.getManager(GroupManager.class).getEntities("cards").size == 9;
	}
}
