/*
 * Builds a four-seat TienLenTable variant. buildTable creates the World kept in stage and lets the
 * base class fill the seats and shared controls. It then hangs this screen's listeners on them and
 * adds the menu, rules and info panels. The base class reaches the World through world() and the
 * seat actors through seatChoices(), so both return fields that stay null until buildTable has
 * run. The back key opens the menu panel through goBack.
 */
package com.game.table.ui;

import java.util.List;

import com.a.World;
import com.app.screen.GameBase;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The Tien Len Mien Bac and Tien Len dem la table (TLMBState, TLDLState), 4 seats (see
 * TienLenTable). Its World is stage, the field its countdown runnable names, so the scene2d stage
 * is super.stage here. Back opens the menu panel (stand up, leave, log out), Info the popup with
 * the table's info, whose Rules button opens the info panel.
 */
public class CardGameScreen extends TienLenTable {
	/**
	 * This field shadows the inherited scene2d stage, so the code reaches the scene2d stage as
	 * super.stage.
	 */
	World stage;
	/**
	 * buildControls fills this in buildTable, one actor per seat index; each seat listener
	 * receives the same index i.
	 */
	Actor[] seatButtons = new Actor[SEATS];
	Label countdownLabel;
	Group menuPanel;
	TextButton menuButton;
	TextButton leaveButton;
	TextButton backButton;
	Group popup;
	TextButton openPopupButton;
	TextButton closeButton;
	Group infoPanel;
	TextButton hideButton;

	public CardGameScreen(GameBase app) {
		super(app);
	}

	@Override
	protected World world() {
		return stage;
	}

	@Override
	Actor[] seatChoices() {
		return seatButtons;
	}

	@Override
	protected void buildTable() {
		stage = buildWorld();
		buildControls(seatButtons, new CardSelectionHandler(this), new CardClickHandler2(this), new ChatSendCallback4(this));
		// The loop reads every slot that buildControls filled above; an empty slot would make
		// addListener throw.
		for (int i = 0; i < SEATS; i++) {
			seatButtons[i].addListener(new SeatClickListener2(this, i));
		}
		fightButton.addListener(new FightListener(this));
		skipButton.addListener(new SkipListener(this));
		// Cancel is the Mien Nam table's (CancelListener); this table has none.
		cancelButton.remove();
		readyButton.addListener(new ReadyButtonListener3(this));
		chatSendButton.addListener(new ChatSendListener3(this));
		// Sits on the scene2d root, above the World, and stays hidden until startCountdown shows
		// it.
		countdownLabel = label("The game starts", 330, 170, super.stage.getRoot());
		countdownLabel.setVisible(false);

		menuPanel = tableMenu(new ConsumeTouchListener2(this));
		standUpButton.addListener(new StandUpListener6(this));
		leaveButton = button("Leave", 20, 64, 140, menuPanel, new LeaveRoomListener6(this));
		logoutButton.addListener(new LogoutConfirmListener(this));
		menuButton = button("Close", 20, 180, 140, menuPanel, new OpenPanelListener(this));
		backButton = button("Back", 8, 8, 80, super.stage.getRoot(), new PressFeedbackListener2(this));
		infoPanel = tableRules(new ConsumeTouchListenerTwo(this));
		hideButton = button("Close", 180, 330, 140, infoPanel, new HidePanelListener2(this));
		// tableInfo takes infoPanel as the panel its Rules button opens, so infoPanel must be
		// built first.
		popup = tableInfo(new PassThroughTouchListener(this), infoPanel);
		closeButton = button("Close", 240, 200, 140, popup, new CloseButtonListener(this));
		openPopupButton = button("Info", 96, 8, 80, super.stage.getRoot(), new ExpandPanelListener(this));
		showEntry();
	}

	void hideSeatButton(Actor seatButton) {
		seatButton.setVisible(false);
	}

	/** A tap raised index; the raised cards are selected. */
	void handleCardClick(List<Integer> selected, int index) {
		proposeRank(index);
	}

	@Override
	void startCountdown() {
		// The count restarts at 3 on every call.
		countdown = 3;
		countdownLabel.setVisible(true);
		// clearActions drops a tick chain left from an earlier start, so two chains never count on
		// this label at once.
		countdownLabel.clearActions();
		countdownLabel.addAction(ticks(new CountdownTickRunnable(this)));
	}

	/** Opens the table's menu. */
	void goBack() {
		openOnTop(menuPanel);
	}

	@Override
	public void onBack() {
		goBack();
	}
}
