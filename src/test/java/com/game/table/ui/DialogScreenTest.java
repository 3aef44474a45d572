/*
 * Runs the shared Tien Len table tests on DialogScreen by mapping each accessor to this screen's
 * own widget. It adds two checks: cancel lowers every raised card, and a touch on a seat opens the
 * panel naming its player.
 */
package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.app.testing.TestGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The Tien Len Mien Nam table (TLMNState) and its listeners. */
public class DialogScreenTest extends TienLenTableTest {
	public DialogScreenTest() {
		super("tlmn1", 10, "TLMNState");
	}

	@Test
	public void cancelLowersTheRaisedCards() throws Exception {
		deal();
		int card = screen.hand.get(0);
		tapCard(card);
		// The test waits for the raise before tapping cancel, or cancel could run before anything
		// is raised and the empty-selection check would pass trivially.
		game.until("raised", () -> screen.cardHand.getClickedIds().contains(card));
		tap(screen.cancelButton);
		game.until("all lowered", () -> screen.cardHand.getClickedIds().isEmpty());
	}

	@Test
	public void tappingASeatShowsItsPlayer() {
		sit(0);
		// Adding 30 to seat 0's SEAT_X and SEAT_Y puts the touch inside the seat rather than on
		// its corner.
		touch(TienLenTable.SEAT_X[0] + 30, TienLenTable.SEAT_Y[0] + 30);

		// Both widgets are fetched by field name through TestGame.field, so renaming them in
		// DialogScreen breaks this test only when it runs.
		opened((Group) TestGame.field(screen, "userInfoPanel"));
		assertEquals("alice", ((Label) TestGame.field(screen, "userNameLabel")).getText().toString());
	}

	private DialogScreen dialog() {
		return (DialogScreen) screen;
	}

	@Override
	Actor menuOpener() {
		return dialog().menuOpenButton;
	}

	@Override
	Group menu() {
		return dialog().standPanel;
	}

	@Override
	Actor menuCloser() {
		return dialog().showStandButton;
	}

	@Override
	Actor leaveButton() {
		return dialog().leaveRoomButton;
	}

	@Override
	Actor infoOpener() {
		return dialog().showInfoButton;
	}

	@Override
	Group info() {
		return dialog().infoPanel;
	}

	@Override
	Actor infoCloser() {
		return dialog().hideInfoButton;
	}

	@Override
	Group rules() {
		return dialog().detailPanel;
	}

	@Override
	Actor rulesCloser() {
		return dialog().closeInfoButton;
	}

	@Override
	Actor countdownActor() {
		return dialog().digitLabel;
	}
}
