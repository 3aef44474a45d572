/*
 * Runs the shared Tien Len table tests on CardGameScreen: the constructor names the table and
 * state to join, and each accessor gives the base class this screen's widget for the menu, info,
 * rules or countdown role. The one extra test checks that a TLDLState table opens the same screen
 * class.
 */
package com.game.table.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.app.testing.TestGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** The Tien Len Mien Bac table (TLMBState) and its listeners; Tien Len dem la is the same screen. */
public class CardGameScreenTest extends TienLenTableTest {
	public CardGameScreenTest() {
		super("tlmb1", 1, "TLMBState");
	}

	private CardGameScreen table() {
		return (CardGameScreen) screen;
	}

	@Override
	Actor menuOpener() {
		return table().backButton;
	}

	@Override
	Group menu() {
		return table().menuPanel;
	}

	@Override
	Actor menuCloser() {
		return table().menuButton;
	}

	@Override
	Actor leaveButton() {
		return table().leaveButton;
	}

	@Override
	Actor infoOpener() {
		return table().openPopupButton;
	}

	@Override
	Group info() {
		return table().popup;
	}

	@Override
	Actor infoCloser() {
		return table().closeButton;
	}

	@Override
	Group rules() {
		return table().infoPanel;
	}

	@Override
	Actor rulesCloser() {
		return table().hideButton;
	}

	@Override
	Actor countdownActor() {
		return table().countdownLabel;
	}

	@Test
	public void tienLenDemLaIsPlayedAtThisTableToo() throws Exception {
		// The game from the base setup is stopped before a new TestGame joins the other table. The
		// shared game and screen fields are then reassigned, so the inherited sit helper acts on
		// the new table.
		game.stop();
		game = new TestGame();
		game.joinTable("alice", "tldl1", 2, "TLDLState");
		screen = (TienLenTable) game.app.getScreen();
		assertTrue(screen instanceof CardGameScreen);
		game.until("the table", () -> screen.readyButton != null && screen.seatChoices()[0].isVisible());
		sit(2);
	}
}
