/*
 * Runs a four-seat card table. Server replies arrive in handleResponse and become seat views, card
 * entities in an ECS World, and the buttons open to the player on their turn. Card state is kept
 * in parallel collections: handCards, handEntities and eatenCards for the player's hand,
 * tableCards for every other card entity, and pendingCard, pendingEntity and offerSeat for the one
 * card on offer; clearGame resets them all together. After every change to the hand, refreshHand
 * recomputes the melds with findMelds, and those melds drive the eat button, groupA to groupC and
 * canFight. buildTable must run before any reply, because it creates the World and every widget
 * the handlers touch.
 */
package com.game.table.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.a.Entity;
import com.a.World;
import com.app.core.UserSession;
import com.app.screen.GameBase;
import com.b.a.a.a.BoundsData;
import com.b.a.a.a.CardData;
import com.b.a.a.a.CardMode;
import com.b.a.a.a.Easing;
import com.b.a.a.a.MarkType;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.RoomData;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TweenData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.cymetec.app.core.widget.CardHand;
import com.game.core.ecs.systems.CardOrderSystem;
import com.game.core.ecs.systems.CardRenderSystem;
import com.game.core.ecs.systems.ChoiceController;
import com.game.core.ecs.systems.ChoiceMode;
import com.game.core.ecs.systems.MoveTweenSystem;
import com.game.core.ecs.systems.SpriteRenderSystem2;
import com.game.core.ecs.utils.AnimationUtil;
import com.game.ui.listeners.LobbyScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The Phom (Ta La) table (TalaState), 4 seats, on the com.game.core.ecs kit: its World draws the
 * cards, its ChoiceController (cardSelection) lifts the tapped cards of the player's hand, with
 * CombinationCheckHandler lifting a whole phom while one may be laid down, and its
 * SpriteRenderSystem2 opens a tapped seat's player. Seats are shown turned so that baseSeat is at the
 * bottom. A played card waits, marked, at the next player's discards (pendingCard) until that player
 * eats it or draws. The phoms are CardHand melds. The stand-in's table part (com.standin.Tables)
 * sends the seats, the deal (10 cards to the first player), the turns, and each draw, eat, play and
 * laid-down phom; the game is over when every dealt player has laid down.
 */
public class BoardScreen extends LobbyScreen {
	/**
	 * Size of every per-seat array, and the modulus in shown().
	 */
	static final int SEATS = 4;
	/** Seconds a turn is shown to last, and that a finished game stays before the table is cleared. */
	static final float TURN_SECONDS = 20, START_SECONDS = 10;
	/** Where each shown seat is (0 the bottom one, then the next, the opposite and the previous one), and its discards and phoms, 20 apart. */
	static final float[] SEAT_X = {20, 690, 350, 10};
	static final float[] SEAT_Y = {395, 110, 50, 110};
	/**
	 * A place's discards grow 20 to the right per card: the third discard at place 1 lies at 440 +
	 * 2 * 20 = 480.
	 */
	static final float[] DISCARD_X = {160, 440, 160, 10};
	static final float[] DISCARD_Y = {300, 200, 110, 200};
	static final float[] PHOM_X = {420, 580, 420, 150};
	static final float[] PHOM_Y = {300, 200, 110, 200};
	/** The player's hand: its first place and step (ChoiceController keeps them); and the deck. */
	static final float HAND_X = 150, HAND_Y = 395, HAND_STEP = 48, DECK_X = 375, DECK_Y = 200;

	/**
	 * buildWorld replaces this on every build, and every entity is created in the current World.
	 */
	World world;
	/** The player's hand, an input processor too, as is the seat tap system; both replaced with the World on every entry. */
	ChoiceController cardSelection;
	SpriteRenderSystem2 seatTaps;
	/** The player's server seat (-1 watching), the seat asked for (-1 none) and the server seat shown at the bottom (-1 none yet). */
	int mySeat = -1;
	int pendingSeat = -1;
	int baseSeat = -1;
	/**
	 * -1 when no seat has the turn, as after clearGame or gameOver.
	 */
	int turnSeat = -1;
	/**
	 * Indexed by server seat. It is cleared at the deal, and for any seat that empties.
	 */
	boolean[] ready = new boolean[SEATS];
	/**
	 * Indexed by server seat; these are the seat tap entities that showSeats builds.
	 */
	Entity[] seatEntities = new Entity[SEATS];
	/** The seats dealt this game, in turn order, and those that laid down. */
	List<Integer> dealtSeats = new ArrayList<Integer>();
	List<Integer> shownSeats = new ArrayList<Integer>();
	/**
	 * True from the deal until gameOver or clearGame.
	 */
	boolean playing;
	/** No card was played yet this game: the first player plays before drawing. */
	boolean firstTurn;
	/** Seconds left of the turn (shown at the seat that has it), and before a finished game is cleared. */
	float turnTimer;
	/**
	 * Counts down only while above 0; reaching 0 starts a new game.
	 */
	float startTimer;

	/** The player's cards, their entities, the eaten ones, and the phoms they hold. */
	List<Integer> handCards = new ArrayList<Integer>();
	Map<Integer, Entity> handEntities = new HashMap<Integer, Entity>();
	/**
	 * Always a subset of handCards; removeFromHand drops a card from both.
	 */
	List<Integer> eatenCards = new ArrayList<Integer>();
	/**
	 * Recomputed by refreshHand; canFight reads it.
	 */
	List<CardHand> melds = new ArrayList<CardHand>();
	/** The first three phoms' cards, each lifted whole by one tap. */
	List<Integer> groupA = new ArrayList<Integer>();
	List<Integer> groupB = new ArrayList<Integer>();
	List<Integer> groupC = new ArrayList<Integer>();
	/** The last card played, which the next player (offerSeat) may eat (-1: none), and its entity. */
	int pendingCard = -1;
	Entity pendingEntity;
	/**
	 * The dealt seat after the one that played the card on offer.
	 */
	int offerSeat = -1;
	/** The deck and the played and laid-down cards, and each seat's discards and phom cards so far. */
	List<Entity> tableCards = new ArrayList<Entity>();
	/**
	 * The count gives the x offset of the next card to settle, and the card on offer waits at that
	 * next slot.
	 */
	int[] discardCount = new int[SEATS];
	int[] phomCount = new int[SEATS];

	Group[] seatViews = new Group[SEATS];
	Label[] seatNames = new Label[SEATS];
	Label[] seatMoney = new Label[SEATS];
	Label[] seatStatus = new Label[SEATS];
	Label timerLabel;
	/**
	 * One per shown place, 0 to 3, standing on that place's seat area.
	 */
	TextButton sitButton1;
	TextButton sitButton2;
	TextButton sitButton3;
	TextButton sitButton4;
	TextButton readyButton;
	TextButton newGameButton;
	TextButton drawButton;
	TextButton eatButton;
	/** No code says when a second way to eat is offered: it stays hidden, off the stage, as its highlight. */
	TextButton eatChoiceButton;
	TextButton fightButton;
	TextButton showPhomButton;
	Image drawHint;
	Image eatHighlight;
	Image eatChoiceHighlight;
	TextButton backButton;
	TextButton openPopupButton;
	TextButton closePopupButton;
	TextButton closeBubbleButton;
	TextField chatField;
	TextButton sendChatButton;
	Group menuPanel;
	TextButton standUpButton;
	TextButton leaveRoomButton;
	TextButton logoutButton;
	Group popup;
	/** Says that the game is over, and when the next one starts. */
	Group bubble;
	Label bubbleLabel;
	/** Dims a finished game. */
	Image overlay;

	public BoardScreen(GameBase app) {
		super(app, "data/casino/tala.pack");
	}

	@Override
	protected void buildTable() {
		// The World comes first, because clearGame at the end deletes entities and card() needs
		// the World. clearGame runs last, because its turn(-1) hides buttons made below.
		buildWorld();
		overlay = new Image(resources.findRegion2("overlay"));
		overlay.setBounds(0, 0, GameBase.screenWidth, GameBase.screenHeight);
		// The overlay takes no touches, so the buttons stay usable while a finished game is
		// dimmed.
		overlay.setTouchable(Touchable.disabled);
		overlay.setVisible(false);
		stage.addActor(overlay);
		for (int i = 0; i < SEATS; i++) {
			seatViews[i] = new Group();
			seatViews[i].setBounds(SEAT_X[i], SEAT_Y[i], 100, 70);
			seatNames[i] = label("", 0, 0, seatViews[i]);
			seatMoney[i] = label("", 0, 22, seatViews[i]);
			seatStatus[i] = label("", 0, 44, seatViews[i]);
			seatViews[i].setVisible(false);
			seatViews[i].setTouchable(Touchable.disabled);
			stage.addActor(seatViews[i]);
		}
		// Starts on place 0; startTurnTimer re-parents it to the view of the seat whose turn runs.
		timerLabel = label("", 70, 0, seatViews[0]);
		Group root = stage.getRoot();
		sitButton1 = button("Sit", SEAT_X[0], SEAT_Y[0], 80, root, new CurrentSeatListener2(this));
		sitButton2 = button("Sit", SEAT_X[1], SEAT_Y[1], 80, root, new NextSeatListener2(this));
		sitButton3 = button("Sit", SEAT_X[2], SEAT_Y[2], 80, root, new OppositeSeatListener2(this));
		sitButton4 = button("Sit", SEAT_X[3], SEAT_Y[3], 80, root, new PreviousSeatListener(this));
		// The ready and new-game buttons share one spot. The deal hides the ready button, and the
		// new-game button shows only from gameOver until the countdown ends or clearGame runs.
		readyButton = button("Ready", 350, 330, 100, root, new ReadyListener(this));
		newGameButton = button("New game", 350, 330, 100, root, new NewGameListener(this));

		drawHint = hint(DECK_X, DECK_Y, root);
		eatHighlight = hint(0, 0, root);
		eatChoiceHighlight = hint(0, 0, null);
		drawButton = button("Draw", 690, 250, 100, root, new DrawCardListener(this));
		eatButton = button("Eat", 690, 292, 100, root, new EatClickListener2(this));
		eatChoiceButton = button("Eat", 690, 292, 100, null, null);
		fightButton = button("Play", 690, 334, 100, root, new PlayCardsListener(this));
		showPhomButton = button("Lay down", 690, 376, 100, root, new ShowPhomClickListener(this));

		backButton = button("Back", 8, 8, 84, root, new ActionButtonListener2(this));
		openPopupButton = button("Info", 100, 8, 84, root, new ExpandPopupListener(this));
		chatField = chatLine(192, 8, 200, root, new ChatSendCallback3(this));
		sendChatButton = button("Send", 396, 8, 68, root, new SendChatListener2(this));

		menuPanel = panel(300, 110, 200, 220, shield());
		standUpButton = button("Stand up", 20, 20, 160, menuPanel, new StandUpListener2(this));
		leaveRoomButton = button("Leave", 20, 64, 160, menuPanel, new LeaveRoomListener2(this));
		logoutButton = button("Logout", 20, 108, 160, menuPanel, new LogoutListener2(this));
		button("Close", 20, 164, 160, menuPanel, new HidePanelListener(this));
		popup = panel(250, 150, 300, 150, shield());
		label("Phom, table " + UserSession.chatChannel, 20, 20, popup);
		closePopupButton = button("Close", 90, 100, 120, popup, new ShrinkPopupListener(this));
		bubble = panel(300, 170, 200, 100, shield());
		bubbleLabel = label("", 20, 20, bubble);
		closeBubbleButton = button("x", 164, 4, 32, bubble, new ShrinkBubbleListener(this));

		// Resets the seats, so a rebuilt table starts as a watcher with nobody placed; clearGame
		// then empties the card state.
		mySeat = -1;
		pendingSeat = -1;
		baseSeat = -1;
		turnSeat = -1;
		Arrays.fill(ready, false);
		Arrays.fill(seatEntities, null);
		clearGame();
		// Stays hidden until a seats reply seats this player.
		readyButton.setVisible(false);
		hideButton(standUpButton);
	}

	/** A new World with the kit's systems and the card regions; its hand and seat taps come after the stage's taps. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/tala.pack", TextureAtlas.class);
		// Old processors are removed by identity before the World is replaced. On the first build
		// both fields are null and nothing matches.
		multiplexer.getProcessors().removeValue(cardSelection, true);
		multiplexer.getProcessors().removeValue(seatTaps, true);
		world = new World();
		world.setSystem(new MoveTweenSystem());
		cardSelection = world.setSystem(new ChoiceController(game.getCamera(), game.getBounds()));
		world.setSystem(new CardOrderSystem());
		seatTaps = world.setSystem(new SpriteRenderSystem2(game.getCamera(), game.getBounds(), this));
		CardRenderSystem cards = world.setSystem(new CardRenderSystem());
		world.initialize();
		cards.setBatch(game.getSpriteBatch());
		cards.loadAtlas(atlas);
		// Several cards can be lifted at once, which is why playCards takes a list.
		cardSelection.setMode(ChoiceMode.MULTIPLE_CHOICE);
		cardSelection.addListener(new CombinationCheckHandler(this));
		// Both are inserted at index 2, so seatTaps ends up at 2 and the hand at 3. The two
		// earlier processors see input first, then the seat taps, then the hand. At least two
		// processors must already be present.
		multiplexer.getProcessors().insert(2, cardSelection);
		multiplexer.getProcessors().insert(2, seatTaps);
	}

	/** A frame around a card, hidden. */
	private Image hint(float x, float y, Group parent) {
		Image hint = new Image(resources.findRegion2("highlight"));
		// The 4-pixel shift frames the card at (x, y); turn() positions eatHighlight the same way.
		hint.setPosition(x - 4, y - 4);
		hint.setTouchable(Touchable.disabled);
		hint.setVisible(false);
		if (parent != null) {
			parent.addActor(hint);
		}
		return hint;
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		float delta = Gdx.graphics.getDeltaTime();
		// Clamped at 0, so the label never shows a negative; ceil turns 0.2 s left into 1.
		turnTimer = Math.max(0, turnTimer - delta);
		timerLabel.setText(String.valueOf((int) Math.ceil(turnTimer)));
		timerLabel.setVisible(turnTimer > 0);
		// For example, starting at 10 the bubble shows 1 once 9.5 s have passed. Resetting to 0
		// when it runs out lets the restart happen only once.
		if (startTimer > 0) {
			startTimer -= delta;
			bubbleLabel.setText("Game over.\nNew game in " + (int) Math.ceil(Math.max(0, startTimer)));
			if (startTimer <= 0) {
				startTimer = 0;
				hideButton(newGameButton);
				startNewGame();
			}
		}
		// Drawn after the labels are updated this frame.
		super.drawContent(sb);
	}

	@Override
	protected World world() {
		return world;
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), ready ({seat}), the deal
	 * ({seats, cards}), the turn ({seat}), a draw or an eat ({seat, card}), a play ({seat, cards}) and
	 * a laid-down phom ({seat, phom}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		super.handleResponse(type, data);
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			showSeats(data);
		} else if (type.equals("game.ready")) {
			int seat = data.getInt("seat");
			// A seat of -1 is ignored. ready is indexed by server seat, and the status label by
			// place.
			if (seat >= 0) {
				ready[seat] = true;
				seatStatus[shown(seat)].setText("Ready");
			}
		} else if (type.equals("game.deal")) {
			deal(list(data, "seats"), list(data, "cards"));
		} else if (type.equals("game.turn")) {
			turn(data.getInt("seat"));
		} else if (type.equals("game.draw")) {
			int seat = data.getInt("seat");
			// A draw means the card on offer was not eaten, so it settles into the drawing seat's
			// discards.
			if (pendingCard >= 0) {
				placePendingCard(seat, pendingCard);
				pendingCard = -1;
			}
			// Only the player's own draw with a card of 0 or more adds to the hand; other seats'
			// draws only settle the offer.
			if (seat == mySeat && data.getInt("card") >= 0) {
				addToHand(data.getInt("card"), false);
				playPhase();
			}
		} else if (type.equals("game.eat")) {
			eat(data.getInt("seat"), data.getInt("card"));
		} else if (type.equals("game.fight")) {
			int seat = data.getInt("seat");
			// The player's own plays were already shown by playCards, so they are skipped. Seats
			// not dealt this game are ignored too. The cards fly in from the seat view.
			if (seat != mySeat && dealtSeats.contains(seat)) {
				for (int card : list(data, "cards")) {
					discard(seat, card, SEAT_X[shown(seat)], SEAT_Y[shown(seat)]);
				}
			}
		} else if (type.equals("game.show_phom")) {
			layDown(data.getInt("seat"), list(data, "phom"));
		}
	}

	private static List<Integer> list(ISFSObject data, String key) {
		// Copied into an ArrayList, so callers can index it and deal() can sort it.
		return new ArrayList<Integer>(data.getIntArray(key));
	}

	/** The shown place of a server seat. */
	int shown(int seat) {
		// A baseSeat of -1 counts as 0. With baseSeat 2, server seat 1 maps to (1 - 2 + 4) % 4 =
		// 3.
		return (seat - Math.max(baseSeat, 0) + SEATS) % SEATS;
	}

	/** The dealt seat after the given one. */
	private int next(int seat) {
		// Wraps past the end: with dealt seats [0, 2, 3], next(3) is 0. A seat that was not dealt
		// gives indexOf -1 and so returns the first dealt seat.
		return dealtSeats.get((dealtSeats.indexOf(seat) + 1) % dealtSeats.size());
	}

	/** The seated players, as seat views and tap entities; the player's seat is turned to the bottom, empty seats offer a sit. */
	private void showSeats(ISFSObject data) {
		List<Integer> seats = list(data, "seats");
		List<String> users = new ArrayList<String>(data.getUtfStringArray("users"));
		List<Integer> money = list(data, "money");
		// Read before mySeat is overwritten, to tell sitting down from standing up.
		boolean wasSeated = mySeat >= 0;
		mySeat = data.getInt("my_seat");
		pendingSeat = -1;
		// baseSeat only follows the player's own seat, so after standing up the table keeps its
		// turned layout.
		if (mySeat >= 0) {
			baseSeat = mySeat;
		}
		// Indexed by server seat, for the sit buttons and the ready flags below.
		boolean[] taken = new boolean[SEATS];
		for (int i = 0; i < SEATS; i++) {
			if (seatEntities[i] != null) {
				seatEntities[i].deleteFromWorld();
				seatEntities[i] = null;
			}
			seatViews[i].setVisible(false);
		}
		for (int i = 0; i < seats.size(); i++) {
			int seat = seats.get(i), at = shown(seat);
			taken[seat] = true;
			seatNames[at].setText(users.get(i));
			seatMoney[at].setText(String.valueOf(money.get(i)));
			seatStatus[at].setText(ready[seat] ? "Ready" : "");
			seatViews[at].setVisible(true);
			// Each seated player gets an entity whose BoundsData matches the seat view's 100 x 70
			// area. player.ready is true only on the player's own seat.
			Entity tap = world.createEntity();
			RoomData player = world.createComponent(RoomData.class);
			player.tableId = users.get(i);
			player.roomName = "";
			player.ready = seat == mySeat;
			tap.addComponent(player);
			BoundsData bounds = world.createComponent(BoundsData.class);
			bounds.bounds.set(SEAT_X[at], SEAT_Y[at], 100, 70);
			tap.addComponent(bounds);
			tap.start();
			seatEntities[seat] = tap;
		}
		TextButton[] sits = {sitButton1, sitButton2, sitButton3, sitButton4};
		for (int at = 0; at < SEATS; at++) {
			// The inverse of shown(): place at maps to server seat (base + at) % 4.
			int seat = (Math.max(baseSeat, 0) + at) % SEATS;
			sits[at].setVisible(!taken[seat]);
			// A seat that empties loses its ready flag, so the next player there starts unready.
			ready[seat] &= taken[seat];
		}
		// The timer starts only when the player first sits down.
		if (mySeat >= 0 && !wasSeated) {
			showButton(standUpButton);
			startTurnTimer(mySeat);
		} else if (mySeat < 0) {
			hideButton(standUpButton);
			// A player who stands up leaves the game: no hand, no turn.
			if (wasSeated) {
				clearGame();
			}
		}
		readyButton.setVisible(mySeat >= 0 && !playing && !ready[mySeat]);
	}

	/** Asks for the server seat; the seats' reply shows it. */
	void sitDown(int seat) {
		// The next seats reply clears this again.
		pendingSeat = seat;
		ISFSObject params = new SFSObject();
		params.putInt("seat", seat);
		connection.send("game.choose_seat", params, false);
	}

	private void startTurnTimer(int seat) {
		turnTimer = TURN_SECONDS;
		// addActor moves the one timer label to this seat's view.
		seatViews[shown(seat)].addActor(timerLabel);
	}

	/** A new game: the deck, and the player's cards in suit then rank order. */
	private void deal(List<Integer> seats, List<Integer> cards) {
		// clearGame sets playing to false, so playing is set afterwards.
		clearGame();
		playing = true;
		firstTurn = true;
		dealtSeats.addAll(seats);
		readyButton.setVisible(false);
		Arrays.fill(ready, false);
		for (Label status : seatStatus) {
			status.setText("");
		}
		// The deck is a single face-down table entity at the deck spot; as a table card, clearGame
		// deletes it.
		card(52, DECK_X, DECK_Y, CardMode.DEFAULT, false);
		// Sorted, so addToHand lays the cards out in ascending order, HAND_STEP apart: the fifth
		// card lands at 150 + 4 * 48 = 342.
		Collections.sort(cards);
		for (int card : cards) {
			addToHand(card, false);
		}
	}

	/** On the player's turn: play first, or draw, or eat the card on offer where it makes a phom. -1: nobody's turn. */
	private void turn(int seat) {
		turnSeat = seat;
		// Everything is hidden on every turn change, and only the player's own turn shows buttons
		// again.
		hideButton(drawButton);
		hideButton(eatButton);
		hideButton(fightButton);
		hideButton(showPhomButton);
		drawHint.setVisible(false);
		eatHighlight.setVisible(false);
		if (seat >= 0) {
			startTurnTimer(seat);
		}
		// Watchers, other seats and a finished game stop here.
		if (!playing || seat != mySeat) {
			return;
		}
		// The first player to act plays before drawing, so drawing is skipped.
		if (firstTurn) {
			playPhase();
			return;
		}
		showButton(drawButton);
		drawHint.setVisible(true);
		if (pendingEntity == null) {
			return;
		}
		// The eat button shows only if some meld found in the hand plus the offered card contains
		// that card. The highlight frames the offer's slot, discardCount[offerSeat] * 20 along its
		// place's discards.
		List<Integer> withOffer = new ArrayList<Integer>(handCards);
		withOffer.add(pendingCard);
		for (CardHand meld : findMelds(withOffer)) {
			if (meld.getCards().contains(pendingCard)) {
				showButton(eatButton);
				int at = shown(offerSeat);
				eatHighlight.setPosition(DISCARD_X[at] + discardCount[offerSeat] * 20 - 4, DISCARD_Y[at] - 4);
				eatHighlight.setVisible(true);
			}
		}
	}

	/** The player has drawn or eaten, or plays first: one card to play, and the phoms to lay down once. */
	private void playPhase() {
		hideButton(drawButton);
		drawHint.setVisible(false);
		showButton(fightButton);
		if (!shownSeats.contains(mySeat)) {
			showButton(showPhomButton);
		}
		startTurnTimer(mySeat);
	}

	/** The card on offer joins the eater's hand, or the eater's phoms on the table. */
	private void eat(int seat, int card) {
		if (pendingEntity != null) {
			tableCards.remove(pendingEntity);
			// The player's own eaten card is deleted here, because addToHand creates a touchable
			// copy in the hand.
			if (seat == mySeat) {
				pendingEntity.deleteFromWorld();
			} else {
				CardData face = pendingEntity.getComponent(CardData.class);
				// Another seat's eaten card moves to that seat's phom row in BAI_AN mode; layDown
				// later looks for it by that mode.
				face.cardMode = CardMode.BAI_AN;
				face.markType = MarkType.NORMAL;
				int at = shown(seat);
				moveTo(pendingEntity, PHOM_X[at] + phomCount[seat]++ * 20, PHOM_Y[at]);
				// Put back into tableCards, which was left without it above, so clearGame still
				// deletes it.
				tableCards.add(pendingEntity);
			}
		}
		pendingCard = -1;
		pendingEntity = null;
		if (seat == mySeat && card >= 0) {
			addToHand(card, true);
			playPhase();
		}
	}

	/** A played card flies from (x, y) to the next seat's discards and waits there, marked, to be eaten. */
	private void discard(int seat, int card, float x, float y) {
		// An earlier offer that nobody took settles at its seat before the new card takes its
		// place.
		if (pendingEntity != null) {
			placePendingCard(offerSeat, pendingEntity.getComponent(CardData.class).index);
		}
		firstTurn = false;
		offerSeat = next(seat);
		int at = shown(offerSeat);
		pendingEntity = card(card, x, y, CardMode.BAI_DANH, false);
		pendingEntity.getComponent(CardData.class).markType = MarkType.MARK;
		// discardCount is not raised here. With two discards at place 1 the offer lies at 440 + 40
		// = 480, and the count becomes 3 only when placePendingCard settles it.
		moveTo(pendingEntity, DISCARD_X[at] + discardCount[offerSeat] * 20, DISCARD_Y[at]);
		pendingCard = card;
	}

	/** The card on offer stays in the seat's discards, no longer to be eaten. */
	void placePendingCard(int seat, int card) {
		// The card settles only if it is the current offer; otherwise only the highlight is
		// hidden.
		if (pendingEntity != null && pendingEntity.getComponent(CardData.class).index == card) {
			int at = shown(seat);
			moveTo(pendingEntity, DISCARD_X[at] + discardCount[seat]++ * 20, DISCARD_Y[at]);
			pendingEntity.getComponent(CardData.class).markType = MarkType.NORMAL;
			pendingEntity = null;
		}
		eatHighlight.setVisible(false);
	}

	/** The player's cards leave the hand for the next seat's discards. */
	void playCards(List<Integer> cards, int seat) {
		for (int card : cards) {
			// card() keeps the position in TintData, with tintRed as x and tintGreen as y, so the
			// played card starts its flight from its spot in the hand.
			TintData from = handEntities.get(card).getComponent(TintData.class);
			float x = from.tintRed, y = from.tintGreen;
			// The hand entity is deleted, and discard creates a new, untouchable table entity for
			// the flight.
			removeFromHand(card);
			discard(seat, card, x, y);
		}
		// Once the player has played, laying down is no longer offered this turn.
		hideButton(showPhomButton);
		refreshHand();
	}

	/** A seat's phom goes face up on the table (an eaten card already there stays); when every dealt seat has laid down, the game is over. */
	private void layDown(int seat, List<Integer> phom) {
		int at = shown(seat);
		for (int card : phom) {
			Entity laid = null;
			// An eaten card already in the seat's phom row switches to BAI_PHOM and is skipped
			// below, so it is neither duplicated nor counted twice.
			for (Entity eaten : tableCards) {
				CardData face = eaten.getComponent(CardData.class);
				if (face.index == card && face.cardMode == CardMode.BAI_AN) {
					face.cardMode = CardMode.BAI_PHOM;
					laid = eaten;
				}
			}
			if (laid != null) {
				continue;
			}
			// The player's own cards fly from their spots in the hand; other seats' cards appear
			// at the seat view.
			if (seat == mySeat && handEntities.containsKey(card)) {
				TintData from = handEntities.get(card).getComponent(TintData.class);
				laid = card(card, from.tintRed, from.tintGreen, CardMode.BAI_PHOM, false);
				removeFromHand(card);
			} else {
				laid = card(card, SEAT_X[at], SEAT_Y[at], CardMode.BAI_PHOM, false);
			}
			moveTo(laid, PHOM_X[at] + phomCount[seat]++ * 20, PHOM_Y[at]);
		}
		refreshHand();
		// Kept free of duplicates, so containsAll tests each dealt seat once.
		if (!shownSeats.contains(seat)) {
			shownSeats.add(seat);
		}
		// With dealt seats [0, 1, 3] and laid-down seats [3, 0, 1], the game ends. The playing
		// check keeps a later reply from ending it a second time.
		if (playing && shownSeats.containsAll(dealtSeats)) {
			gameOver();
		}
	}

	private void gameOver() {
		playing = false;
		// turn(-1) hides the turn's buttons and highlights and starts no timer.
		turn(-1);
		turnTimer = 0;
		// Stops a fade left over from startNewGame before the alpha is set.
		overlay.clearActions();
		overlay.getColor().a = 0.5f;
		overlay.setVisible(true);
		showButton(newGameButton);
		startTimer = START_SECONDS;
		openOnTop(bubble);
	}

	/** Clears the finished game; a seated player may get ready again. */
	void startNewGame() {
		clearGame();
		overlay.addAction(Actions.sequence(Actions.fadeOut(0.3f), new HidePanelAction(this)));
		close(bubble);
		readyButton.setVisible(mySeat >= 0);
		if (mySeat >= 0) {
			startTurnTimer(mySeat);
		}
	}

	/** No game: no cards, no offer, no phoms, and none of the turn's buttons. */
	private void clearGame() {
		// Hand cards are never in tableCards, because card() adds only untouchable ones, so each
		// entity is deleted once.
		for (Entity card : handEntities.values()) {
			card.deleteFromWorld();
		}
		for (Entity card : tableCards) {
			card.deleteFromWorld();
		}
		handCards.clear();
		handEntities.clear();
		eatenCards.clear();
		tableCards.clear();
		dealtSeats.clear();
		shownSeats.clear();
		Arrays.fill(discardCount, 0);
		Arrays.fill(phomCount, 0);
		pendingCard = -1;
		pendingEntity = null;
		playing = false;
		firstTurn = false;
		// With playing now false, turn(-1) only hides the buttons and highlights.
		turn(-1);
		turnTimer = 0;
		startTimer = 0;
		hideButton(newGameButton);
		refreshHand();
	}

	/** A card entity at (x, y) with the kit's components; the player's own (touchable) ones are cardSelection's. */
	private Entity card(int id, float x, float y, CardMode mode, boolean touchable) {
		Entity card = world.createEntity();
		// TintData serves as the position: tintRed is x and tintGreen is y. moveTo, playCards and
		// layDown read it the same way.
		TintData position = world.createComponent(TintData.class);
		position.tintRed = x;
		position.tintGreen = y;
		card.addComponent(position);
		CardData face = world.createComponent(CardData.class);
		face.index = id;
		face.cardMode = mode;
		card.addComponent(face);
		card.addComponent(world.createComponent(OffsetData.class));
		TweenData tween = world.createComponent(TweenData.class);
		// Each tween track gets room for three keys.
		tween.easings = new Easing[3];
		tween.timeKeys = new float[3];
		tween.xKeys = new float[3];
		tween.yKeys = new float[3];
		tween.scaleKeys = new float[3];
		tween.alphaKeys = new float[3];
		card.addComponent(tween);
		// Only hand cards are touchable. handEntities owns them, and every other card goes into
		// tableCards.
		if (touchable) {
			card.addComponent(world.createComponent(TouchData.class));
		} else {
			tableCards.add(card);
		}
		card.start();
		return card;
	}

	private static void moveTo(Entity card, float x, float y) {
		TintData position = card.getComponent(TintData.class);
		// Animates from the current position by the offset to the target over 0.3 s: from (150,
		// 395) to (440, 200) the offset is (290, -195).
		AnimationUtil.animate(card, position.tintRed, position.tintGreen, x - position.tintRed, y - position.tintGreen,
				0, 0, 0.3f, 0.3f, Easing.EaseOutQuad, Easing.EaseOutQuad);
	}

	/** A card joins the end of the player's hand; an eaten one is marked. */
	private void addToHand(int id, boolean eaten) {
		// The new card's x is HAND_X + size * HAND_STEP, so its slot follows from the hand's size
		// when it is added.
		Entity card = card(id, HAND_X + handCards.size() * HAND_STEP, HAND_Y, CardMode.BAI_NGUOI_CHOI, true);
		if (eaten) {
			card.getComponent(CardData.class).markType = MarkType.MARK;
			eatenCards.add(id);
		}
		handCards.add(id);
		handEntities.put(id, card);
		refreshHand();
	}

	private void removeFromHand(int id) {
		// The casts choose remove(Object): removing id 5 drops card 5, not the sixth element.
		handEntities.remove(id).deleteFromWorld();
		handCards.remove((Integer) id);
		eatenCards.remove((Integer) id);
	}

	/** The hand's phoms, the first three as the groups a tap lifts. */
	private void refreshHand() {
		melds = findMelds(handCards);
		List<List<Integer>> groups = new ArrayList<List<Integer>>();
		for (int i = 0; i < 3; i++) {
			// Missing groups become empty lists, so groupA to groupC are never null.
			groups.add(i < melds.size() ? new ArrayList<Integer>(melds.get(i).getCards()) : new ArrayList<Integer>());
		}
		groupA = groups.get(0);
		groupB = groups.get(1);
		groupC = groups.get(2);
	}

	/**
	 * The phoms among cards, at most three and none sharing a card, as CardHand melds (mode 1 a run, 2 a
	 * set): the runs that CardHand finds in suit then rank order, then each rank held three or four times.
	 * Where a set shares a card with a run, CardHand.findMatch takes it from the one that can spare it;
	 * where neither can, the set is left out.
	 */
	static List<CardHand> findMelds(List<Integer> cards) {
		// The caller's list is copied, so sorting leaves it untouched.
		List<Integer> sorted = new ArrayList<Integer>(cards);
		Collections.sort(sorted);
		CardHand hand = new CardHand(sorted, 1);
		List<Integer> used = new ArrayList<Integer>();
		List<CardHand> melds = new ArrayList<CardHand>();
		// The loop ends when no run is returned. used grows each round, so later runs are asked to
		// skip the cards already taken.
		for (CardHand run = hand.extractRunExcluding(used); run != null; run = hand.extractRunExcluding(used)) {
			melds.add(run);
			used.addAll(run.getCards());
		}
		int runs = melds.size();
		// Rank is card % 13, so cards 4, 17 and 30 would form a set of rank 4.
		for (int rank = 0; rank < 13; rank++) {
			List<Integer> same = new ArrayList<Integer>();
			for (int card : cards) {
				if (card % 13 == rank) {
					same.add(card);
				}
			}
			if (same.size() < 3) {
				continue;
			}
			CardHand set = new CardHand(same, 2);
			boolean kept = true;
			// Only the first runs entries are checked. Sets of different ranks cannot share a
			// card.
			for (int i = 0; i < runs && kept; i++) {
				// The loop repeats while the run and the set still share a card. A negative
				// findMatch drops the set and ends the loop.
				while (kept && melds.get(i).findCommon(set) >= 0) {
					kept = melds.get(i).findMatch(set) < 0;
				}
			}
			if (kept) {
				melds.add(set);
			}
		}
		// Runs come first and sets after them by rank: two runs and two sets give the two runs and
		// the lower-ranked set.
		return melds.subList(0, Math.min(3, melds.size()));
	}

	/** A card may be played unless it was eaten, or a phom holding an eaten card cannot spare it. */
	boolean canFight(Integer card) {
		if (eatenCards.contains(card)) {
			return false;
		}
		for (CardHand meld : melds) {
			// A card in a meld that holds no eaten card stays playable.
			if (meld.getCards().contains(card) && !Collections.disjoint(meld.getCards(), eatenCards) && !meld.canDiscard(card)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A hidden button is also disabled, so it ignores input.
	 */
	void hideButton(Button button) {
		button.setDisabled(true);
		button.setVisible(false);
	}

	private void showButton(Button button) {
		button.setDisabled(false);
		button.setVisible(true);
	}

	/** Opens the table's menu: stand up, leave, log out. */
	void goBack() {
		openOnTop(menuPanel);
	}

	/**
	 * The back key opens the table menu rather than leaving the screen.
	 */
	@Override
	public void onBack() {
		goBack();
	}
}
