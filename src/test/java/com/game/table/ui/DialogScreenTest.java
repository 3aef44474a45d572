package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** The Tien Len Mien Nam table (TLMNState) and its listeners. */
public class DialogScreenTest extends TienLenTableTest {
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
