/*
 * Tests the Xeng slot screen, which is reached by logging in and switching the app to its state
 * rather than by joining a table. One test starts a run and watches every frame which ring items
 * flash, to check that the light visits every item and comes to rest on one whose payout is shown.
 * The other test walks the bet level both ways across its ends and leaves by the back button.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import com.app.lobby.social.LoginSteps;
import com.app.testing.TestGame;

public class XengScreenTest extends LoginSteps {
	private XengScreen screen;

	@Before
	public void open() throws Exception {
		game = new TestGame();
		LoginSteps.logIn(game, "alice", "secret1");
		game.app.changeState("XengGameState");
		// The screen is ready only once its start button exists. Until then the app's screen may
		// still be the previous one or only partly built.
		game.until("the Xeng board", () -> game.app.getScreen() instanceof XengScreen
				&& ((XengScreen) game.app.getScreen()).startButton != null);
		screen = (XengScreen) game.app.getScreen();
	}

	/**
	 * Returns the index of the only flashing item, -1 when none is flashing, or -2 when more than
	 * one is.
	 */
	private int flashing() {
		int lit = -1;
		for (int i = 0; i < screen.items.length; i++) {
			if (screen.items[i].flashing) {
				if (lit >= 0) {
					return -2;
				}
				lit = i;
			}
		}
		return lit;
	}

	@Test
	public void aRunGoesRoundTheRingAndStopsOnOneItemShowingItsPayout() {
		tap(screen.startButton);
		Set<Integer> lit = new HashSet<Integer>();
		// The set is filled inside the wait condition, so every frame's flashing items are
		// recorded until the run stops on exactly one.
		game.until("the run to stop", () -> {
			for (int i = 0; i < screen.items.length; i++) {
				if (screen.items[i].flashing) {
					lit.add(i);
				}
			}
			return screen.stepsLeft == 0 && flashing() >= 0;
		});

		assertEquals("the light went round the ring", screen.items.length, lit.size());
		int item = flashing();
		assertEquals(screen.lightIndex, item);
		int kind = SlotLayout.values()[item].slotIndex;
		// A slot kind of 8 or more has no symbol, and for it the payout label is expected to be
		// empty.
		String payout = kind < 8 ? XengScreen.KIND_SYMBOLS[kind].name() + " " + XengScreen.KIND_SYMBOLS[kind].payout : "";
		assertEquals(payout, screen.payoutLabel.getText().toString());
	}

	@Test
	public void theBetLevelWrapsBothWaysAndBackLeavesForTheLobby() {
		assertEquals("Bet 1", screen.betLabel.getText().toString());
		// Going back from the lowest level wraps to N10, shown as "Bet 100", and going forward
		// from N10 wraps to N1.
		tap(screen.previousButton);
		assertSame(BetLevel.N10, screen.betLevel);
		assertEquals("Bet 100", screen.betLabel.getText().toString());
		tap(screen.nextButton);
		assertSame(BetLevel.N1, screen.betLevel);
		tap(screen.nextButton);
		assertEquals("Bet 2", screen.betLabel.getText().toString());

		tap(screen.backButton);
		assertEquals("LobbyState", game.app.getState());
	}
}
