/*
 * Logs alice in, switches the app to the slot machine state and spins once. It checks that the
 * reels stop left to right, land on known symbols in their slots and light the pay lines, and that
 * back returns to the lobby.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import com.app.lobby.social.LoginSteps;
import com.app.testing.TestGame;
import com.badlogic.gdx.math.Vector2;

public class SlotMachineScreenTest extends LoginSteps {
	private SlotMachineScreen screen;

	@Before
	public void open() throws Exception {
		game = new TestGame();
		LoginSteps.logIn(game, "alice", "secret1");
		game.app.changeState("SlotMachineGameState");
		// The wait also needs spinButton to be set, so no tap is tried before the screen has built
		// it.
		game.until("the slot machine", () -> game.app.getScreen() instanceof SlotMachineScreen
				&& ((SlotMachineScreen) game.app.getScreen()).spinButton != null);
		screen = (SlotMachineScreen) game.app.getScreen();
	}

	@Test
	public void aSpinStopsTheReelsLeftToRightOnSymbolsThenDrawsThePayLines() {
		tap(screen.spinButton);
		for (PolylineDrawer line : screen.payLines) {
			assertFalse(line.visible);
		}
		game.until("the reels to stop", () -> {
			for (int column = 1; column < screen.reels.length; column++) {
				if (screen.reels[column].state == 0) {
					// The assertion inside the wait checks the order on every poll: whenever a
					// reel's state is 0, the reel to its left must already be 0.
					assertEquals("reel " + (column - 1) + " stops first", 0, screen.reels[column - 1].state);
				}
			}
			return !screen.spinning;
		});

		Set<Integer> symbolIds = new HashSet<Integer>();
		for (SymbolKind kind : SymbolKind.values()) {
			symbolIds.add(kind.symbolId);
		}
		for (SlotReel reel : screen.reels) {
			assertTrue(reel.wrapCount >= reel.rowLimit - 2);
			Set<Float> rows = new HashSet<Float>();
			for (SlotSymbol2 symbol : reel.symbols) {
				assertTrue(symbolIds.contains(symbol.symbolId));
				assertSame(SlotAssets.getSymbolDrawable(symbol.symbolId), symbol.image.getDrawable());
				rows.add(symbol.position.y);
			}
			Set<Float> slots = new HashSet<Float>();
			for (Vector2 slot : reel.slotPositions) {
				slots.add(slot.y);
			}
			// Each reel's symbol y values must equal its slot y values as sets, so every symbol
			// ended on a slot row.
			assertEquals("every symbol sits on its own row", slots, rows);
		}
		for (PolylineDrawer line : screen.payLines) {
			assertTrue(line.visible);
		}

		tap(screen.backButton);
		assertEquals("LobbyState", game.app.getState());
	}
}
