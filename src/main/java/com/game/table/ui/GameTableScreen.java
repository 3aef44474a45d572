/*
 * Runs a four-seat card table where each seated player arranges a 13-card hand into rows of 5, 5
 * and 3 against a timer and then sends a decision. Server replies enter through handleResponse,
 * which rebuilds the seat avatars (showSeats), deals cards into the World (deal) and updates each
 * seat's sort state and ring; deal and the player's own sort again reply then open the controls
 * through startSorting. The package-visible helpers compute row orders (groupCards, arrangeCards),
 * reorder and move the hand's card entities (setCards, layoutCards) and send requests (chooseSeat,
 * the apply methods). setDecision must come before an apply call, because the send reads the
 * stored decision. buildTable must run before any reply, since every reply path uses the World and
 * widgets it makes.
 */
package com.game.table.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.app.screen.GameBase;
import com.b.a.a.a.RoomData;
import com.b.a.a.a.RoomMode;
import com.b.a.a.a.SortState;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cymetec.app.core.widget.CardHand;
import com.dalrenex.games.poker.animation.util.CardFactory;
import com.dalrenex.games.poker.animation.util.SubsetSearch;
import com.dalrenex.games.poker.animation.util.TweenSetter;
import com.game.ui.listeners.LobbyScreen;
import com.lantafen.animation.CardPlacement;
import com.lantafen.animation.CardTween;
import com.lantafen.animation.DealPlacement;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Vector3State;
import com.melsaro.solver.HandEvaluator;
import com.melsaro.solver.HandResult;
import com.melsaro.solver.HandSolver;
import com.raltaria.systems.AvatarRenderSystem;
import com.raltaria.systems.CardHandSystem;
import com.raltaria.systems.CardOrderSystem;
import com.raltaria.systems.CardRenderSystem;
import com.raltaria.systems.CountdownSystem;
import com.raltaria.systems.FloatTweenSystem;
import com.raltaria.systems.PositionTweenSystem;
import com.raltaria.systems.SimpleCardRenderSystem;
import com.raltaria.systems.TweenSystem;
import com.render.shader.ShaderPipeline;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The Mau Binh table (MaubinhState), 4 seats, on the raltaria kit: its World draws the seats with
 * their sort state and timer ring, the other seats' backs and the player's 13 cards, which
 * CardHandSystem lays out in rows of 5, 5 and 3 and swaps by tapping. The sort button cycles the
 * rows (grouped by the solvers, by suit, as dealt); done or give up sends the rows, after which
 * sort again asks to arrange once more. Seats are shown turned so that baseSeat is at the bottom.
 * The stand-in's table part (com.standin.Tables) sends the seats, the deal and the others' moves.
 */
public class GameTableScreen extends LobbyScreen {
	/**
	 * Seat count: shown places and server seats both run 0 to 3, and shown() wraps by it.
	 */
	static final int SEATS = 4;
	/**
	 * Cards per hand: each other seat gets this many backs, and arrangeCards only reorders a list
	 * of exactly this size.
	 */
	static final int HAND = 13;
	/** Seconds each seat has to arrange its cards, the ring round its avatar. */
	static final float SORT_SECONDS = 60;
	/** Where each shown seat's avatar (0 the bottom one, then right, top, left) and its backs are. */
	static final float[] SEAT_X = {20, 700, 110, 20};
	static final float[] SEAT_Y = {376, 190, 44, 190};
	/**
	 * Per shown place, where a seat's first back lies; each later back is 4 px further right, so
	 * 13 backs span 48 px.
	 */
	static final float[] BACKS_X = {0, 640, 210, 120};
	static final float[] BACKS_Y = {0, 280, 40, 280};

	/**
	 * Drawn by drawContent under everything else; loaded again in each buildTable.
	 */
	TextureRegion background;
	/**
	 * Replaced by buildWorld on every buildTable, so no entity from an earlier entry may be kept
	 * across it.
	 */
	World world;
	/** The player's cards, an input processor too; replaced with the World on every entry. */
	CardHandSystem hand;
	/**
	 * Made once and kept across World rebuilds; in this screen only the avatar system is given it.
	 */
	ShaderPipeline shaders;
	/** The seated players' avatars, by server seat. */
	Entity[] seatEntities = new Entity[SEATS];
	/** The player's server seat, -1 while watching. */
	int mySeat = -1;
	/** The server seat shown at the bottom, -1 before the player first sits. */
	int baseSeat = -1;
	/** The seat asked for and not yet given. */
	int waitingSeat = -1;
	int gameMode;
	/**
	 * The sort cycle's step: deal resets it to 0, and applyDecline sets it to the step it is
	 * given.
	 */
	int sortClicks;
	/** 1 done, 0 given up. */
	int decision;
	Comparator cardComparator = new CardOrderComparator(this);
	/** The player's cards as dealt. */
	List<Integer> dealtCards = new ArrayList<Integer>();
	/** The player's hand while it is being arranged. */
	CardHand currentTurn;
	/**
	 * When true, the player's own sort again reply reopens arranging through startSorting; that is
	 * the one place in this class that clears it.
	 */
	boolean sortPending;
	/**
	 * Reset to false by startSorting at the start of every arranging round.
	 */
	boolean accepted;
	/** Set by the sort again and decision listeners; nothing reads them. */
	boolean sortAgainRequested;
	boolean choicePending;
	boolean selectionPending;

	/**
	 * Seat buttons by shown place, in the order showSeats indexes them: bottom, right, top, left.
	 */
	TextButton bottomSeatButton;
	TextButton rightSeatButton;
	TextButton topSeatButton;
	TextButton leftSeatButton;
	TextButton readyButton;

	Group sortPanel;
	TextButton sortButton;
	Image sortButtonImage;
	TextButton sortAgainButton;
	TextButton swapButton;
	/** No listener of their own; the sort again listener locks them. */
	TextButton arrangeButton;
	TextButton declareButton;
	Group waitingPanel;
	Image shuffleEffect;
	Group infoPanel;

	Group actionBar;
	TextButton acceptButton;
	TextButton declineButton;
	TextButton finishButton;
	/** No listener of its own; the decision listeners lock it. */
	TextButton extraButton;
	Image waitingIndicator;
	Image choiceIndicator;
	Image hintImage;

	TextButton menuTableButton;
	Group menuPanel;
	TextButton standUpButton;
	TextButton leaveButton;

	TextButton chatButton;
	Group chatPanel;
	TextField chatField;
	TextButton chatSendButton;
	TextButton chatCloseButton;

	/**
	 * The atlas path is the same one buildWorld later takes from the asset manager.
	 */
	public GameTableScreen(GameBase app) {
		super(app, "data/casino/maubinh.pack");
	}

	/**
	 * Runs on each entry: it resets the seat and hand state, builds the World, then adds the
	 * widgets in stacking order, so later actors draw over earlier ones and are hit first. It ends
	 * with an empty showSeats so that every sit button shows.
	 */
	@Override
	protected void buildTable() {
		mySeat = -1;
		baseSeat = -1;
		waitingSeat = -1;
		sortClicks = 0;
		dealtCards.clear();
		currentTurn = null;
		sortPending = false;
		// Cleared before buildWorld so the first showSeats neither deletes entities of the World
		// being dropped nor carries their sort states over.
		for (int i = 0; i < SEATS; i++) {
			seatEntities[i] = null;
		}
		// The table's felt is drawn under the World; this actor only takes the touches on it.
		background = resources.findRegion2("background");
		Actor table = new Actor();
		table.setBounds(0, 0, GameBase.screenWidth, GameBase.screenHeight);
		table.addListener(new HideOverlaysListener(this));
		stage.addActor(table);
		// Must run before the showSeats call at the end, which creates entities in the new World.
		buildWorld();

		// Each sit button sits 10 px right of and 12 px above its avatar's place; the bottom one
		// is at (30, 388).
		bottomSeatButton = button("Sit", SEAT_X[0] + 10, SEAT_Y[0] + 12, 60, stage.getRoot(), new CurrentSeatListener(this));
		rightSeatButton = button("Sit", SEAT_X[1] + 10, SEAT_Y[1] + 12, 60, stage.getRoot(), new NextSeatListener(this));
		topSeatButton = button("Sit", SEAT_X[2] + 10, SEAT_Y[2] + 12, 60, stage.getRoot(), new OppositeSeatListener(this));
		leftSeatButton = button("Sit", SEAT_X[3] + 10, SEAT_Y[3] + 12, 60, stage.getRoot(), new HideSeatButtonsListener(this));
		readyButton = button("Ready", 350, 240, 100, stage.getRoot(), new ReadyClickListener(this));
		readyButton.setVisible(false);

		infoPanel = new Group();
		infoPanel.setBounds(0, 0, GameBase.screenWidth, 240);
		// Touches pass through this panel to what lies beneath it.
		infoPanel.setTouchable(Touchable.disabled);
		label("Arrange your cards: bottom row the strongest, top row the weakest.", 20, 66, infoPanel);
		infoPanel.setVisible(false);
		stage.addActor(infoPanel);

		sortPanel = new Group();
		sortPanel.setBounds(610, 340, 190, 140);
		// Only the buttons take taps; the panel's empty area lets them through.
		sortPanel.setTouchable(Touchable.childrenOnly);
		stage.addActor(sortPanel);
		sortButton = button("Sort", 0, 96, 90, sortPanel, new HandSortListener(this));
		sortButtonImage = new Image(resources.findRegion2("sort_icon"));
		// A TextButton is a Table, so the icon goes into a cell after the label.
		sortButton.add(sortButtonImage);
		sortAgainButton = button("Sort again", 94, 96, 94, sortPanel, new SortAgainListener(this));
		swapButton = button("Swap rows", 0, 52, 90, sortPanel, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// scene2d still calls a ClickListener on a disabled button, so this check is what
				// makes disabling the swap button take effect.
				if (!swapButton.isDisabled()) {
					hand.resetPending = true;
				}
			}
		});
		arrangeButton = button("Arrange", 0, 0, 90, null, null);
		declareButton = button("Declare", 0, 0, 90, null, null);
		sortPanel.setVisible(false);
		waitingPanel = new Group();
		waitingPanel.setBounds(300, 200, 200, 60);
		waitingPanel.setTouchable(Touchable.disabled);
		label("Waiting for the table...", 0, 20, waitingPanel);
		waitingPanel.setVisible(false);
		stage.addActor(waitingPanel);
		shuffleEffect = new Image(resources.findRegion2("shuffle"));
		shuffleEffect.setPosition(360, 130);
		shuffleEffect.setVisible(false);
		stage.addActor(shuffleEffect);

		// Slid up to -40 after a decision, the bar shows only its handle; to -60 before a deal, nothing.
		actionBar = new Group();
		actionBar.setBounds(0, -60, GameBase.screenWidth, 60);
		actionBar.setTouchable(Touchable.childrenOnly);
		stage.addActor(actionBar);
		Image handle = new Image(resources.findRegion2("handle"));
		// With the bar at y -40, the handle lies at screen y 2 to 18, so it alone stays visible
		// and tappable.
		handle.setBounds(350, 42, 100, 16);
		handle.addListener(new ActionBarClickListener(this));
		actionBar.addActor(handle);
		acceptButton = button("Done", 250, 2, 90, actionBar, new SeatFourListener(this));
		declineButton = button("Give up", 344, 2, 90, actionBar, new SeatDisableListener(this));
		finishButton = button("Finish", 438, 2, 90, actionBar, new FinishButtonListener(this));
		extraButton = button("Extra", 0, 0, 90, null, null);
		// indicator adds its image to actionBar, so these calls must come after the bar is
		// created.
		choiceIndicator = indicator("choice", 220, 8);
		waitingIndicator = indicator("waiting", 532, 8);
		hintImage = indicator("hint", 560, 8);

		menuTableButton = button("Table", 640, 8, 72, stage.getRoot(), new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBack();
			}
		});
		menuPanel = panel(8, 50, 180, 170, shield());
		standUpButton = button("Stand up", 20, 20, 140, menuPanel, new StandUpClickListener(this));
		leaveButton = button("Leave", 20, 64, 140, menuPanel, new LeaveRoomClickListener(this));
		button("Close", 20, 116, 140, menuPanel, new HideFadeClickListener(this));

		chatButton = button("Chat", 110, 440, 72, stage.getRoot(), new ButtonPressListener(this));
		chatPanel = panel(110, 300, 300, 130, shield());
		chatField = chatLine(20, 20, 260, chatPanel, new ChatSubmitCallback(this));
		chatSendButton = button("Send", 20, 76, 120, chatPanel, new ChatSendListener2(this));
		chatCloseButton = button("Close", 160, 76, 120, chatPanel, new ScaleButtonPressListener(this));
		showSeats(new int[0], new ArrayList<String>(), new int[0]);
	}

	/**
	 * Starts hidden; startSorting shows the choice and hint images.
	 */
	private Image indicator(String region, float x, float y) {
		Image image = new Image(resources.findRegion2(region));
		image.setPosition(x, y);
		image.setVisible(false);
		actionBar.addActor(image);
		return image;
	}

	/** A new World with the kit's systems and their regions; the hand takes taps after the stage. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/maubinh.pack", TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		if (shaders == null) {
			shaders = new ShaderPipeline();
		}
		// The previous World's hand comes out first, so only one hand is ever in the processor
		// list. On the first entry hand is null and nothing is removed.
		multiplexer.getProcessors().removeValue(hand, true);
		world = new World();
		world.setManager(new GroupManager());
		world.setSystem(new CountdownSystem());
		world.setSystem(new PositionTweenSystem());
		world.setSystem(new TweenSystem());
		world.setSystem(new FloatTweenSystem());
		// Kept so that deal, the swap button and the card helpers can reach its slots and cards.
		hand = world.setSystem(new CardHandSystem(game.getCamera(), game.getBounds()));
		world.setSystem(new CardOrderSystem());
		AvatarRenderSystem avatars = world.setSystem(new AvatarRenderSystem(shaders, game.getBounds()));
		SimpleCardRenderSystem backs = world.setSystem(new SimpleCardRenderSystem());
		CardRenderSystem cards = world.setSystem(new CardRenderSystem());
		// Every system is set before initialize; batches and regions are given afterwards to the
		// instances setSystem returned.
		world.initialize();
		avatars.setBatches(batch, game.getOverlayBatch());
		avatars.loadRegions(atlas);
		backs.setBatch(batch);
		backs.loadRegions(atlas);
		cards.setBatch(batch);
		cards.loadRegions(atlas);
		// Index 2 in the multiplexer: the processors ahead of it see input first.
		multiplexer.getProcessors().insert(2, hand);
	}

	/** The felt, under the World. */
	@Override
	protected void drawContent(SpriteBatch sb) {
		// Resets the batch tint so that a color left over from earlier drawing does not tint the
		// felt.
		sb.setColor(Color.WHITE);
		sb.draw(background, 0, 0, GameBase.screenWidth, GameBase.screenHeight);
		super.drawContent(sb);
	}

	@Override
	protected World world() {
		return world;
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), ready ({seat}), the deal
	 * ({seats, cards}), sort again ({seat}) and a decision ({seat, decision}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// The base screen sees every reply first.
		super.handleResponse(type, data);
		// All three replies carry the full seat list, so they share one path.
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			mySeat = data.getInt("my_seat");
			// When self is true, the asked-for seat is settled, so waitingSeat clears and the sit
			// buttons may show again.
			if (data.getBool("self")) {
				waitingSeat = -1;
			}
			// Seated: the view turns to put mySeat at the bottom. Standing keeps baseSeat, so the
			// table stays turned as it was, and the hand is dropped.
			if (mySeat >= 0) {
				baseSeat = mySeat;
			} else {
				dropHand();
			}
			showSeats(ints(data, "seats"), new ArrayList<String>(data.getUtfStringArray("users")), ints(data, "money"));
		} else if (type.equals("game.deal")) {
			deal(ints(data, "seats"), ints(data, "cards"));
		} else if (type.equals("game.sort_again")) {
			// Restarts that seat's ring. An unknown or empty seat gives null, and then only the
			// own-seat check below applies.
			RoomData seat = seat(data.getInt("seat"));
			if (seat != null) {
				seat.sortState = SortState.SORT_AGAIN;
				startTimer(seat);
			}
			if (data.getInt("seat") == mySeat && sortPending) {
				sortPending = false;
				startSorting();
			}
		} else if (type.equals("game.decision")) {
			RoomData seat = seat(data.getInt("seat"));
			if (seat != null) {
				seat.sortState = SortState.SORT_DONE;
				// A duration of 0 ends the ring at once.
				seat.duration = 0;
			}
		}
	}

	/** The shown place of a server seat. */
	int shown(int seat) {
		// Example: with baseSeat 2, server seat 2 shows at place 0, 3 at 1 (right), 0 at 2 (top)
		// and 1 at 3 (left). Before the first sit, -1 counts as 0, so places equal seats. Adding
		// SEATS keeps the left side of % non-negative.
		return (seat - Math.max(baseSeat, 0) + SEATS) % SEATS;
	}

	/**
	 * Null for seats outside 0 to 3 or with no avatar, so callers can pass a server value
	 * unchecked.
	 */
	private RoomData seat(int seat) {
		return seat >= 0 && seat < SEATS && seatEntities[seat] != null ? seatEntities[seat].getComponent(RoomData.class) : null;
	}

	/** The seated players' avatars, turned so that baseSeat is at the bottom, and the free seats' buttons. */
	private void showSeats(int[] seats, List<String> users, int[] money) {
		// Sort states are saved by server seat because every avatar is deleted and made anew; the
		// new avatar at the same seat takes its state back.
		SortState[] states = new SortState[SEATS];
		for (int i = 0; i < SEATS; i++) {
			RoomData old = seat(i);
			states[i] = old == null ? SortState.DEFAULT : old.sortState;
			if (seatEntities[i] != null) {
				seatEntities[i].deleteFromWorld();
				seatEntities[i] = null;
			}
		}
		TextButton[] buttons = {bottomSeatButton, rightSeatButton, topSeatButton, leftSeatButton};
		for (TextButton button : buttons) {
			// Sit buttons show only while the player is neither seated nor waiting on a request;
			// the loop below then hides the ones at taken places.
			button.setVisible(mySeat < 0 && waitingSeat < 0);
		}
		// seats, users and money are parallel, so entry i of each describes one player, and every
		// seats value must lie in 0 to 3.
		for (int i = 0; i < seats.length; i++) {
			int at = shown(seats[i]);
			Entity entity = world.createEntity();
			TintData position = world.createComponent(TintData.class);
			// The avatar's place goes into TintData's tintRed and tintGreen; RoomData takes the
			// user name in tableId and the money in timestamp.
			position.tintRed = SEAT_X[at];
			position.tintGreen = SEAT_Y[at];
			entity.addComponent(position);
			RoomData player = world.createComponent(RoomData.class);
			player.tableId = users.get(i);
			player.timestamp = money[i];
			player.mode = RoomMode.PLAYING;
			player.sortState = states[seats[i]];
			entity.addComponent(player);
			entity.start();
			seatEntities[seats[i]] = entity;
			buttons[at].setVisible(false);
		}
		// Ready shows only for a seated player with no dealt hand, so it stays hidden through a
		// round.
		readyButton.setVisible(mySeat >= 0 && dealtCards.isEmpty());
		standUpButton.setDisabled(mySeat < 0);
	}

	/** The player's cards in the hand's slots, the others' backs beside their seats, and every seat's timer. */
	private void deal(int[] seats, int[] cards) {
		GroupManager groups = world.getManager(GroupManager.class);
		// Every card entity from the last deal, the hand's and every backs group's, is removed
		// before the new one.
		for (String group : new String[] {"cards_touchable", "cards_6h", "cards_3h", "cards_12h", "cards_9h"}) {
			for (Entity card : groups.getEntities(group)) {
				card.deleteFromWorld();
			}
		}
		dealtCards.clear();
		// Each seat in seats starts sorting with a full ring; a seat without an avatar still gets
		// cards but no state.
		for (int i = 0; i < seats.length; i++) {
			RoomData seat = seat(seats[i]);
			if (seat != null) {
				seat.sortState = SortState.SORTING;
				startTimer(seat);
			}
			if (seats[i] == mySeat) {
				// Card k goes to hand slot k and starts 0.05 s after card k-1, so 13 cards start
				// over 0.6 s.
				for (int k = 0; k < cards.length; k++) {
					dealtCards.add(cards[k]);
					CardFactory.createTouchableCard(world, hand.targetX[k], hand.targetY[k], cards[k], 0, k * 0.05f, 0.9f,
							CardPlacement.BAI_NGUOI_CHOI).start();
				}
			} else {
				int at = shown(seats[i]);
				// Always HAND backs, whatever cards holds, fanned 4 px apart from the shown
				// place's BACKS_X and BACKS_Y.
				for (int k = 0; k < HAND; k++) {
					CardFactory.createHourCard(world, BACKS_X[at] + k * 4, BACKS_Y[at], 52, 0, k * 0.05f, 0.5f, DealPlacement.DEFAULT, at).start();
				}
			}
		}
		readyButton.setVisible(false);
		// A watcher is dealt no cards, so only a dealt player enters arranging, from the first
		// step of the sort cycle.
		if (!dealtCards.isEmpty()) {
			sortClicks = 0;
			startSorting();
		}
	}

	/**
	 * Restarts a seat's ring from full: elapsed goes back to 0, with SORT_SECONDS to run.
	 */
	private void startTimer(RoomData seat) {
		seat.elapsed = 0;
		seat.duration = SORT_SECONDS;
	}

	/** The player arranges: the sort controls and the decision bar, sort again off until a decision. */
	private void startSorting() {
		// Built from dealtCards each time, so a sort again starts from the dealt order.
		currentTurn = new CardHand(dealtCards, 0);
		accepted = false;
		sortPanel.setVisible(true);
		waitingPanel.setVisible(false);
		shuffleEffect.setVisible(false);
		infoPanel.setVisible(true);
		// clearActions runs first so an unfinished slide cannot keep moving the panel against this
		// one.
		infoPanel.clearActions();
		infoPanel.addAction(Actions.moveTo(0, 0, 0.4f, Interpolation.swing));
		for (Button button : new Button[] {sortButton, swapButton, arrangeButton, declareButton, acceptButton, declineButton, finishButton, extraButton}) {
			enableButton(button);
		}
		disableButton(sortAgainButton);
		sortAgainButton.setVisible(true);
		choiceIndicator.setVisible(true);
		hintImage.setVisible(true);
		waitingIndicator.setVisible(false);
		actionBar.clearActions();
		// The bar rises from -60 or -40 to 0 over 0.6 s.
		actionBar.addAction(Actions.moveTo(0, 0, 0.6f, Interpolation.swing));
	}

	/** No hand: the player stood up or left. */
	private void dropHand() {
		// Only the hand's cards go; the other seats' backs stay until the next deal removes them.
		for (Entity card : world.getManager(GroupManager.class).getEntities("cards_touchable")) {
			card.deleteFromWorld();
		}
		dealtCards.clear();
		currentTurn = null;
		sortPanel.setVisible(false);
		waitingPanel.setVisible(false);
		shuffleEffect.setVisible(false);
		infoPanel.setVisible(false);
		actionBar.clearActions();
		// Set at once, not slid, to -60, where no part of the bar shows.
		actionBar.setY(-60);
	}

	/** Asks for a seat; the seats' reply gives it. */
	void chooseSeat(int seat) {
		// Until a reply with self true clears this, every seats reply keeps the sit buttons
		// hidden.
		waitingSeat = seat;
		ISFSObject params = new SFSObject();
		params.putInt("seat", seat);
		connection.send("game.choose_seat", params, false);
	}

	/**
	 * Rows of 5, 5 and 3: the hand's three straights where HandSolver finds them, else the best five
	 * cards (SubsetSearch), the best five of the rest and the last three.
	 */
	List<Integer> groupCards(int[] cards) {
		List<Integer> rows = new ArrayList<Integer>();
		// A null result means no such split, and the greedy pass below runs instead.
		HandResult straights = HandSolver.solve(cards);
		if (straights != null) {
			rows.addAll(straights.getFirst());
			rows.addAll(straights.getSecond());
			rows.addAll(straights.getKicker());
			return rows;
		}
		int[] rest = cards;
		// Greedy pass: 13 cards give a best 5, then a best 5 of the 8 left, and the last 3 are
		// appended as they lie.
		while (rest.length > 3) {
			int[] best = new SubsetSearch().findBestSubset(5, rest.length, rest);
			List<Integer> left = new ArrayList<Integer>();
			for (int card : rest) {
				left.add(card);
			}
			for (int card : best) {
				rows.add(card);
				// Integer.valueOf makes remove drop the card by value; remove(int) would drop by
				// index.
				left.remove(Integer.valueOf(card));
			}
			rest = new int[left.size()];
			for (int i = 0; i < rest.length; i++) {
				rest[i] = left.get(i);
			}
		}
		for (int card : rest) {
			rows.add(card);
		}
		return rows;
	}

	/** The cards in their order in rows of 5, 5 and 3, the five-card row that HandEvaluator scores higher first. */
	List<Integer> arrangeCards(int[] cards) {
		List<Integer> rows = new ArrayList<Integer>();
		for (int card : cards) {
			rows.add(card);
		}
		// Lists of any other size come back unchanged.
		if (rows.size() == HAND) {
			HandEvaluator evaluator = new HandEvaluator();
			// The rows are indexes 0 to 4 and 5 to 9; the last three, 10 to 12, never move.
			if (evaluator.evaluate(rows.subList(5, 10)).score > evaluator.evaluate(rows.subList(0, 5)).score) {
				// A copy is taken first because clearing the sublist empties the view itself.
				// Example: [A..E, F..J, K L M] with F..J scoring higher becomes [F..J, A..E, K L
				// M].
				List<Integer> second = new ArrayList<Integer>(rows.subList(5, 10));
				rows.subList(5, 10).clear();
				rows.addAll(0, second);
			}
		}
		return rows;
	}

	/** The hand's cards in the order of ids, so the next sort starts from it. */
	void setCards(List<Integer> ids) {
		List<Entity> ordered = new ArrayList<Entity>();
		for (int id : ids) {
			for (Entity card : hand.cards) {
				// Cards match by CardTween's counter; an id with no matching card adds nothing.
				if (card.getComponent(CardTween.class).counter == id) {
					ordered.add(card);
				}
			}
		}
		// Only a full match replaces the hand's list, so a partial or stale id list leaves the
		// order as it was.
		if (ordered.size() == hand.cards.size()) {
			hand.cards.clear();
			hand.cards.addAll(ordered);
		}
	}

	/** Moves each card to the slot of its place in ids. */
	void layoutCards(List<Integer> ids) {
		for (Entity card : hand.cards) {
			// A card whose id is not in ids gets no tween and stays where it is.
			int slot = ids.indexOf(card.getComponent(CardTween.class).counter);
			Vector3State position = card.getComponent(Vector3State.class);
			if (slot >= 0) {
				// Each tween starts at the card's current place and moves by the gap to its slot
				// over 0.3 s.
				TweenSetter.setTweenPair(card, position.x, position.y, hand.targetX[slot] - position.x, hand.targetY[slot] - position.y,
						0, 0, 0.3f, 0.3f, EasingType.Linear, EasingType.Linear);
			}
		}
		hand.markDirty();
	}

	void disableButton(Button button) {
		button.setDisabled(true);
	}

	void enableButton(Button button) {
		button.setDisabled(false);
	}

	/** The button is out of the way until the server answers. */
	void clearDealerGroup(Button button) {
		button.setVisible(false);
	}

	void showSortingMessage() {
		showToast("Sorting again...");
	}

	/**
	 * Only stored: the next sendDecision sends it, so it must be set before applyAccept or
	 * applyDecline. Until it is first set it is 0.
	 */
	void setDecision(int decision) {
		this.decision = decision;
	}

	/** Done: the rows as they lie are sent. */
	void applyAccept() {
		sendDecision();
	}

	/** Given up: the cards go back to the sort cycle's step (0: as dealt) and are sent so. */
	void applyDecline(int step) {
		sortClicks = step;
		// Both the list order and the card motion are reset before the send.
		setCards(dealtCards);
		layoutCards(dealtCards);
		sendDecision();
	}

	/**
	 * Sends mySeat, the stored decision and the ids hand.getCardIds gives.
	 */
	private void sendDecision() {
		ISFSObject params = new SFSObject();
		params.putInt("seat", mySeat);
		params.putInt("decision", decision);
		params.putIntArray("cards", hand.getCardIds());
		connection.send("game.decision", params, false);
	}

	/** A tap on the bar's handle slides it away, or back when it was slid away. */
	void onActionBarClicked() {
		// Example: at y 0 the bar goes to -40; at -40, or at -60 before any deal, it comes back to
		// 0.
		actionBar.clearActions();
		actionBar.addAction(Actions.moveTo(0, actionBar.getY() < 0 ? 0 : -40, 0.6f, Interpolation.swing));
	}

	/** Opens the table's menu: stand up, leave. */
	@Override
	public void onBack() {
		openOnTop(menuPanel);
	}
}
