/*
 * Builds the other four-seat TienLenTable variant. buildTable creates the World held in layer and
 * has the base class fill seatPanels and the shared controls. It then wires this table's
 * listeners, including a cancel button that lowers raised cards. world() and seatChoices() hand
 * layer and seatPanels to the base class, and both are null until buildTable runs. The Menu button
 * and the back key both open standPanel on top.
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
 * The Tien Len Mien Nam table (TLMNState), 4 seats (see TienLenTable). Its World is layer; the
 * Menu button opens the stand panel (stand up, leave, log out), Info the table's info, whose
 * Rules button opens the detail panel.
 */
public class DialogScreen extends TienLenTable {
	World layer;
	Actor[] seatPanels = new Actor[SEATS];
	Label digitLabel;
	TextButton menuOpenButton;
	Group standPanel;
	TextButton showStandButton;
	TextButton leaveRoomButton;
	Group infoPanel;
	TextButton showInfoButton;
	TextButton hideInfoButton;
	Group detailPanel;
	TextButton closeInfoButton;

	public DialogScreen(GameBase app) {
		super(app);
	}

	@Override
	protected World world() {
		return layer;
	}

	@Override
	Actor[] seatChoices() {
		return seatPanels;
	}

	@Override
	protected void buildTable() {
		layer = buildWorld();
		buildControls(seatPanels, new CardClickHandler(this), new CardSelectHandler2(this), new ChatFieldCallback(this));
		// Each listener keeps its own seat index i, so every seatPanels slot must already be
		// filled by buildControls.
		for (int i = 0; i < SEATS; i++) {
			seatPanels[i].addListener(new SeatChoiceListener(this, i));
		}
		fightButton.addListener(new FightListener2(this));
		skipButton.addListener(new SkipListener2(this));
		cancelButton.addListener(new CancelListener(this));
		readyButton.addListener(new ReadyButtonListener2(this));
		chatSendButton.addListener(new ChatSendCloseListener(this));
		// This class names its World layer, so stage here is the inherited scene2d stage itself.
		digitLabel = label("The game starts", 330, 170, stage.getRoot());
		digitLabel.setVisible(false);

		standPanel = tableMenu(shield());
		standUpButton.addListener(new StandUpListener3(this));
		leaveRoomButton = button("Leave", 20, 64, 140, standPanel, new LeaveRoomListener3(this));
		logoutButton.addListener(new LogoutListener3(this));
		showStandButton = button("Close", 20, 180, 140, standPanel, new ShowStandPanelListener(this));
		menuOpenButton = button("Menu", 8, 8, 80, stage.getRoot(), opener(standPanel));
		// detailPanel is built before infoPanel because tableInfo takes it as the panel its Rules
		// button opens.
		detailPanel = tableRules(shield());
		closeInfoButton = button("Close", 180, 330, 140, detailPanel, new HideInfoPanelListener(this));
		infoPanel = tableInfo(shield(), detailPanel);
		hideInfoButton = button("Close", 240, 200, 140, infoPanel, new HidePanelAltListener(this));
		showInfoButton = button("Info", 96, 8, 80, stage.getRoot(), new ShowPanelListener2(this));
		showEntry();
	}

	void hideSeatPanel(Actor seatPanel) {
		seatPanel.setVisible(false);
	}

	/** A tap raised index; the raised cards are selected. */
	void selectCards(List<Integer> selected, int index) {
		proposeRank(index);
	}

	void cancel() {
		// Lowers the raised cards, leaving no selection pending.
		lowerCards();
	}

	@Override
	void startCountdown() {
		countdown = 3;
		digitLabel.setVisible(true);
		// Clearing first drops a tick chain from an earlier start, so only one countdown runs on
		// digitLabel.
		digitLabel.clearActions();
		digitLabel.addAction(ticks(new CountdownDigitRunnable(this)));
	}

	@Override
	public void onBack() {
		openOnTop(standPanel);
	}
}
