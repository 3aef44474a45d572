/*
 * Runs a six-seat three-card table drawn on a World, with its controls on the scene2d stage.
 * buildTable creates the CardDragSystem and World, then the seat buttons, the bet panel and
 * slider, the menu, info and point panels, and the chat line. handleResponse lets ReadyTable see
 * each message first, then reacts to the deal, the master's seat, bets and reveals. Server seats
 * map to shown places through shown(), so placeCards and seatInfos are indexed by place and
 * seatRevealed by server seat. deal starts one-second timer chains on countdownActor and
 * statusLabel, and refreshCards and refreshMasterButton keep the controls in step with seat,
 * playing and the reveal flags.
 */
package com.game.table.ui;

import java.util.ArrayList;
import java.util.List;

import com.a.Entity;
import com.a.World;
import com.app.core.UserSession;
import com.app.screen.GameBase;
import com.b.a.a.a.CardData;
import com.b.a.a.a.CardMode;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;
import com.b.a.a.a.TweenData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.core.ecs.systems.CardDragSystem;
import com.game.core.ecs.utils.AnimationUtil;
import com.game.core.ecs.utils.CardFactory;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The Ba Cay table (BacayState), 6 seats, on the com.game.core.ecs kit: its World (the field
 * stage; the scene2d stage is super.stage) draws the table, everyone's three cards and the 3-2-1
 * countdown. Seats are shown turned so that the player's own is at the bottom. After the deal the
 * player may bet against the master (the seat the table's first turn names) during the bet time,
 * and reveals the cards with the show button or by squeezing them: each card dragged off the stack
 * (CardDragSystem) settles in a slot, and the third calls CardDealCallback. The stand-in's table
 * part (com.standin.Tables) sends the seats, the deal, the master, the bets and the reveals.
 */
public class GameRoom extends ReadyTable {
	/**
	 * Sizes seatRevealed and placeCards, so both server seats and shown places must lie in 0 to 5.
	 */
	static final int SEATS = 6;
	/**
	 * Also the card count a reveal must carry; a show_cards message with any other count is
	 * ignored.
	 */
	static final int HAND = 3;
	static final int COUNTDOWN = 3;
	/**
	 * In deal, the ten one-second bet ticks run first and the twenty squeeze ticks follow on the
	 * same label.
	 */
	static final int BET_SECONDS = 10;
	static final int SQUEEZE_SECONDS = 20;
	/** Where each shown seat (0 the bottom one) is; its cards lie above it. */
	static final float[] PLACE_X = {200, 650, 650, 480, 30, 30};
	/**
	 * Other seats' cards lie 75 below their place's y, 18 apart from its x; place 1 gets x 650,
	 * 668 and 686 at y 285.
	 */
	static final float[] PLACE_Y = {420, 360, 150, 120, 150, 360};
	/** The player's stack before the squeeze, and the slots (from the middle) CardDragSystem settles cards in. */
	static final float STACK_X = 375;
	static final float STACK_Y = 300;
	/**
	 * Slot k sits at half the screen width plus SLOT_X[k]; on a screen 800 wide that gives x
	 * 262.4, 365.6 and 468.8.
	 */
	static final float[] SLOT_X = {-137.6f, -34.4f, 68.8f};
	static final float SLOT_Y = 205;

	/** The table's World, as the countdown task names it. */
	World stage;
	/**
	 * Created before the World because buildWorld takes it; its listener is set only once the
	 * World exists.
	 */
	CardDragSystem dragSystem;
	/** The seat last asked for; the master's. */
	int chosenSeat = -1;
	int masterSeat = -1;
	/** The player's cards; which server seats have revealed theirs. */
	List<Integer> cards = new ArrayList<Integer>();
	/**
	 * Reset for every seat at each deal; it guards against applying a second reveal from the same
	 * seat.
	 */
	boolean[] seatRevealed = new boolean[SEATS];
	/** Each shown seat's card entities. */
	Entity[][] placeCards = new Entity[SEATS][HAND];

	/** The sit buttons. */
	final TextButton[] seatPanels = seatButtons;

	/** The bet against the master: the stake, the most added to it, and the slider that takes from that sum. */
	TextButton betMasterButton;
	Group betMasterPanel;
	/** Set by the bet listener; nothing reads it. */
	boolean betMasterOpen;
	/**
	 * The slider runs from 0 to extraBet, and the shown bet is baseBet + extraBet minus its value.
	 * With a stake of 100 it reads 200 at 0 and 100 at the far end.
	 */
	int baseBet;
	int extraBet;
	Slider betSlider;
	Label betLabel;
	TextButton showCardsButton;

	Label statusLabel;
	int betSecondsLeft;
	int gameSecondsLeft;
	Label countdownActor;
	/**
	 * Set to COUNTDOWN at each deal and stepped by the task deal schedules.
	 */
	int countdownValue;

	/** The table's menu (stand up, leave, log out), the info panel and the point panel. */
	TextButton confirmButton;
	Group seatPanel;
	TextButton showButton;
	TextButton openButton;
	Group panel;
	Label infoLabel;
	TextButton closeButton;
	Group fadeOutPanel;
	Label pointLabel;
	TextButton fadeButton;

	TextField chatField;

	public GameRoom(GameBase app) {
		super(app, "data/casino/bacay.pack", PLACE_X, PLACE_Y);
	}

	@Override
	protected void buildTable() {
		dragSystem = new CardDragSystem(game.getCamera(), game.getBounds());
		stage = buildWorld("data/casino/bacay.pack", dragSystem);
		dragSystem.setListener(new CardDealCallback(this));
		// The lambda hands each seat listener its own index.
		buildSeats(i -> new SeatPickListener(this, i));
		Group root = super.stage.getRoot();
		readyButton = button("Ready", 350, 250, 100, root, new ReadyButtonListener(this));
		readyButton.setVisible(false);
		statusLabel = label("", 220, 120, root);
		countdownActor = label("Starting in", 350, 170, root);
		countdownActor.setVisible(false);

		// A null selectedBet gives a stake of 0; a string that is not a number makes parseInt
		// throw and stops the build.
		baseBet = UserSession.selectedBet == null ? 0 : Integer.parseInt(UserSession.selectedBet);
		extraBet = baseBet;
		betMasterButton = button("Bet", 600, 440, 90, root, new BetMasterListener(this));
		showCardsButton = button("Show", 700, 440, 90, root, new ShowCardsListener(this));
		betMasterPanel = panel(480, 300, 310, 120, shield());
		betLabel = label("", 20, 12, betMasterPanel);
		SliderStyle sliderStyle = new SliderStyle(new NinePatchDrawable(resources.createPatch2("field")),
				new TextureRegionDrawable(resources.findRegion2("knob")));
		// Math.max keeps the range non-empty when the stake is 0.
		betSlider = new Slider(0, Math.max(1, extraBet), 1, false, sliderStyle);
		betSlider.setBounds(20, 50, 270, 36);
		betSlider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				betLabel.setText("Bet " + (int) (baseBet + extraBet - betSlider.getValue()) + ", tap Bet to send");
			}
		});
		betMasterPanel.addActor(betSlider);
		betSlider.setValue(0);
		// The slider already sits at 0, so the setValue above changes nothing and fires no
		// ChangeEvent; the label text is set here directly instead.
		betLabel.setText("Bet " + (baseBet + extraBet) + ", tap Bet to send");

		confirmButton = button("Menu", 8, 8, 84, root, new ConfirmListener2(this));
		seatPanel = panel(8, 50, 180, 210, shield());
		standUpButton = button("Stand up", 20, 20, 140, seatPanel, new StandUpListener5(this));
		leaveButton = button("Leave", 20, 64, 140, seatPanel, new LeaveRoomListener5(this));
		logoutButton = button("Logout", 20, 108, 140, seatPanel, new LogoutListener5(this));
		showButton = button("Close", 20, 156, 140, seatPanel, new ShowPanelClickListener(this));
		openButton = button("Info", 630, 8, 84, root, new ShowPanelListener3(this));
		panel = panel(250, 100, 300, 200, shield());
		infoLabel = label("", 20, 20, panel);
		closeButton = button("Close", 80, 150, 140, panel, new HidePanelListener4(this));
		fadeOutPanel = panel(250, 290, 300, 90, shield());
		pointLabel = label("", 20, 12, fadeOutPanel);
		fadeButton = button("OK", 80, 46, 140, fadeOutPanel, new FadeButtonListener(this));

		chatField = chatLine(100, 8, 220, root, new ChatSendCallback5(this));
		chatSendButton = button("Send", 324, 8, 68, root, new SendChatListener3(this));

		// Resets the state, so a rebuilt table starts with no chosen seat, no master and no cards.
		chosenSeat = -1;
		masterSeat = -1;
		cards.clear();
		infoLabel.setText("Table " + UserSession.chatChannel + "\nStake " + baseBet);
		refreshMasterButton(false);
		dim(showCardsButton, false);
		dim(standUpButton, false);
	}

	@Override
	protected World world() {
		return stage;
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), ready ({seat}), the deal
	 * ({seats, cards}), the master (game.turn {seat}), a bet ({seat, bet_money}) and a reveal ({seat, cards}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// ReadyTable handles every message before the branches below run.
		super.handleResponse(type, data);
		if (type.equals("game.deal")) {
			deal(new ArrayList<Integer>(data.getIntArray("seats")), new ArrayList<Integer>(data.getIntArray("cards")));
		} else if (type.equals("game.turn")) {
			masterSeat = data.getInt("seat");
			seatInfos[shown(masterSeat)].setText("Master");
			infoLabel.setText("Table " + UserSession.chatChannel + "\nStake " + baseBet + "\nMaster: seat " + masterSeat);
			// The short-circuit keeps an unseated player, with seat -1, from indexing
			// seatRevealed. refreshMasterButton then adds the playing and not-master checks.
			refreshMasterButton(seat >= 0 && !seatRevealed[seat]);
		} else if (type.equals("game.bet_master")) {
			int server = data.getInt("seat");
			seatInfos[shown(server)].setText("Bet " + data.getLong("bet_money"));
			// When the player's own bet comes back, the bet button turns off and
			// refreshMasterButton closes the open panel.
			if (server == seat) {
				refreshMasterButton(false);
			}
		} else if (type.equals("game.show_cards")) {
			int server = data.getInt("seat");
			List<Integer> shownCards = new ArrayList<Integer>(data.getIntArray("cards"));
			// Repeat reveals from a seat are dropped, as are reveals with a card count other than
			// HAND.
			if (!seatRevealed[server] && shownCards.size() == HAND) {
				int total = 0;
				for (int card : shownCards) {
					// Each card counts id % 13 + 1, and the point is the total's last digit with 0
					// read as 10. Ids 0, 12 and 20 give 1 + 13 + 8 = 22, so the point is 2; a
					// total of 30 gives 10.
					total += card % 13 + 1;
				}
				playCardFlip(shownCards, server, total % 10 == 0 ? 10 : total % 10);
			}
		}
	}

	@Override
	void seatsTurned() {
		for (int i = 0; i < SEATS; i++) {
			clearCards(i);
		}
	}

	/** Three backs at each seat (the player's stacked for the squeeze), the 3-2-1, the bet time, then the squeeze time. */
	private void deal(List<Integer> seats, List<Integer> dealt) {
		playing = true;
		readyButton.setVisible(false);
		// The previous hand's flags and entities are cleared before any new card is made, so
		// placeCards never holds a deleted entity.
		for (int i = 0; i < SEATS; i++) {
			seatRevealed[i] = false;
			clearCards(i);
		}
		cards = dealt;
		for (int server : seats) {
			int at = shown(server);
			// The player's three cards step 6 right and 4 up from the stack, at (375,300),
			// (381,304) and (387,308).
			boolean mine = server == seat;
			for (int k = 0; k < HAND; k++) {
				Entity card = mine
						? CardFactory.createCard(stage, STACK_X + k * 6, STACK_Y + k * 4, 52, CardMode.BAI_NGUOI_CHOI, true)
						: CardFactory.createCard(stage, PLACE_X[at] + k * 18, PLACE_Y[at] - 75, 52, CardMode.DEFAULT, false);
				card.getComponent(TintData.class).tintBlue = 600 + k;
				card.start();
				placeCards[at][k] = card;
			}
		}
		// Show is enabled only for a seated player.
		dim(showCardsButton, seat >= 0);

		countdownValue = COUNTDOWN;
		countdownActor.setVisible(true);
		// The chain runs COUNTDOWN + 1 = 4 times, each run followed by a one-second wait, so the
		// last run comes three seconds after the first.
		countdownActor.addAction(Actions.repeat(COUNTDOWN + 1, Actions.sequence(Actions.run(new CountdownEffectTask(this)), Actions.delay(1))));
		betSecondsLeft = BET_SECONDS;
		gameSecondsLeft = SQUEEZE_SECONDS;
		// Clearing first drops the previous hand's timers, so two chains never tick together.
		statusLabel.clearActions();
		statusLabel.addAction(Actions.sequence(
				Actions.repeat(BET_SECONDS, Actions.sequence(Actions.run(new BetTimerTask(this)), Actions.delay(1))),
				Actions.repeat(SQUEEZE_SECONDS, Actions.sequence(Actions.run(new GameTimerTask(this)), Actions.delay(1)))));
	}

	private void clearCards(int place) {
		for (int k = 0; k < HAND; k++) {
			if (placeCards[place][k] != null) {
				// Each slot is nulled after deletion, so later calls and the loops in playFlip and
				// refreshCards skip it.
				placeCards[place][k].deleteFromWorld();
				placeCards[place][k] = null;
			}
		}
	}

	/** The cards' ids, in the order they were dealt. */
	int[] buildHand(List<Integer> hand) {
		int[] ids = new int[hand.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = hand.get(i);
		}
		return ids;
	}

	/** A seat reveals: its cards turn face up and show the point. */
	void playCardFlip(List<Integer> hand, int server, int point) {
		// The seat is marked before the flip so that refreshCards below sees the player's own
		// reveal.
		seatRevealed[server] = true;
		playFlip(shown(server), point, server == seat, buildHand(hand));
		refreshCards();
	}

	/** The cards at a shown place flip face up; the player's own point also shows in the point panel. */
	void playFlip(int place, int point, boolean mine, int[] hand) {
		// The loop is bounded by both HAND and hand.length, so a short hand leaves the remaining
		// cards untouched instead of throwing.
		for (int k = 0; k < HAND && k < hand.length; k++) {
			Entity card = placeCards[place][k];
			if (card != null) {
				card.getComponent(CardData.class).index = hand[k];
				AnimationUtil.animate(card, 0, 1, 0, 0.3f, Easing.Linear);
			}
		}
		seatInfos[place].setText(point + " points");
		if (mine) {
			pointLabel.setText("Your point: " + point);
			openOnTop(fadeOutPanel);
		}
	}

	/** Once revealed, the player's cards no longer drag, and those still on the stack go to the slots. */
	void refreshCards() {
		// Returns early for an onlooker, whose seat -1 would be out of range, and before the
		// player's own reveal.
		if (seat < 0 || !seatRevealed[seat]) {
			return;
		}
		dim(showCardsButton, false);
		for (int k = 0; k < HAND; k++) {
			Entity card = placeCards[0][k];
			if (card == null) {
				continue;
			}
			card.getComponent(TouchData.class).touchMode = TouchType.CLICK;
			TintData at = card.getComponent(TintData.class);
			TweenData tween = card.getComponent(TweenData.class);
			// Only cards with both scale keys at 0 and a tintGreen not yet equal to SLOT_Y are
			// moved. The animation starts at tintRed and tintGreen and applies the offsets that
			// bring card k to screenWidth / 2 + SLOT_X[k] and SLOT_Y.
			if (tween.scaleKeys[0] == 0 && tween.scaleKeys[1] == 0 && at.tintGreen != SLOT_Y) {
				AnimationUtil.animate(card, at.tintRed, at.tintGreen, GameBase.screenWidth / 2 + SLOT_X[k] - at.tintRed, SLOT_Y - at.tintGreen,
						0, 0, 0.3f, 0.3f, Easing.EaseOutCubic, Easing.EaseOutCubic);
			}
		}
	}

	/** The bet against the master is on for a seated player other than the master, during a game. */
	void refreshMasterButton(boolean on) {
		// A true argument alone is not enough: the button also needs a game in progress and a seat
		// other than the master's.
		dim(betMasterButton, on && playing && seat >= 0 && seat != masterSeat);
		// A scaleY above 0 is taken to mean the panel is open, and only then is it closed.
		if (!on && betMasterPanel.getScaleY() > 0) {
			hideBetMaster();
		}
	}

	void showBetMaster() {
		openOnTop(betMasterPanel);
	}

	void hideBetMaster() {
		close(betMasterPanel);
	}

	/** A seat button taken. */
	void hideSeatPanel(Actor button) {
		button.setVisible(false);
	}

	/** Opens the table's menu. */
	void confirm() {
		// onBack sends the back key here, so it opens the same menu panel.
		openOnTop(seatPanel);
	}

	@Override
	public void onBack() {
		confirm();
	}
}
