package com.game.table.ui;

import static com.app.testing.TestGame.tap;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** The Tien Len Mien Nam table (TLMNState) and its listeners. */
public class DialogScreenTest extends TienLenTableTest {
	@Test
	public void cancelLowersTheRaisedCards() throws Exception {
		deal();
		int card = screen.hand.get(0);
		tapCard(card);
		game.until("raised", () -> screen.cardHand.getClickedIds().contains(card));
		tap(screen.cancelButton);
		game.until("all lowered", () -> screen.cardHand.getClickedIds().isEmpty());
	}

	private DialogScreen dialog() {
		return (DialogScreen) screen;
	}

	@Override
	String room() {
		return "tlmn1";
	}

	@Override
	int gameType() {
		return 10;
	}

	@Override
	String state() {
		return "TLMNState";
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
