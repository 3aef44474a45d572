/*
 * Turns the server's seat, ready, deal, turn, play and skip replies into the table's look:
 * handleResponse passes each one to showSeats, deal, turn or play. Those methods rewrite the seat
 * views, the World's "seats", "hand" and "table" entity groups, and the lists hand, selectedCards
 * and pendingCards. A screen must call buildWorld, then buildControls and tableMenu, then
 * showEntry: buildControls adds a listener to the ChoiceController that buildWorld makes, and
 * showEntry dims buttons the other two make. Seats are stored by server number and placed by
 * shown(), which rotates them so that viewSeat lands on place 0.
 */
package com.game.table.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.app.core.UserSession;
import com.app.font.AtlasListener;
import com.app.input.ActionCallback;
import com.app.screen.GameBase;
import com.b.a.a.a.BoundsData;
import com.b.a.a.a.CardData;
import com.b.a.a.a.CardMode;
import com.b.a.a.a.RoomData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.ecs.systems.CardOrderSystem;
import com.game.core.ecs.systems.CardRenderSystem;
import com.game.core.ecs.systems.CardTweenSystem;
import com.game.core.ecs.systems.ChoiceController;
import com.game.core.ecs.systems.ChoiceMode;
import com.game.core.ecs.systems.FadeTweenSystem;
import com.game.core.ecs.systems.LifetimeSystem;
import com.game.core.ecs.systems.MoveTweenSystem;
import com.game.core.ecs.systems.NumberLabelSystem;
import com.game.core.ecs.systems.SpriteRenderSystem2;
import com.game.core.ecs.utils.CardFactory;
import com.game.ui.listeners.LobbyScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * What the two Tien Len tables share, DialogScreen (TLMNState) and CardGameScreen (TLMBState,
 * TLDLState): 4 seats, shown turned so that the player's own is at the bottom; a World of the
 * com.game.core.ecs kit that draws the hand and the last played cards, its ChoiceController for
 * tapping cards (several at once) and its seat taps; the play, skip and cancel buttons, ready, the
 * chat line and the replies of the stand-in's table part (com.standin.Tables). Buttons are on while
 * their alpha is 1 and dimmed to 0.2 while off. Each screen names its own World, panels and
 * buttons and adds its listeners to them.
 */
abstract class TienLenTable extends LobbyScreen {
	static final int SEATS = 4;
	static final String ATLAS = "data/casino/tienlen.pack";
	/** Where each shown seat (0 the bottom one, then right, top, left) is. */
	static final float[] SEAT_X = {20, 680, 340, 20};
	/**
	 * Both arrays are indexed by shown place, not by server seat. Place 0 has the largest y, 300,
	 * because y grows downwards on this stage, and places 1 and 3 share a y of 170.
	 */
	static final float[] SEAT_Y = {300, 170, 60, 170};
	static final float OFF = 0.2f;

	/** The hand: taps raise and lower cards; its handler is the pending one on the player's turn. */
	ChoiceController cardHand;
	/**
	 * The World's seat tap system, built with this screen. buildWorld puts it into the input
	 * multiplexer just before cardHand.
	 */
	SpriteRenderSystem2 seatTaps;
	/**
	 * Set by buildControls. turn keeps exactly one of the two on cardHand: the pending one only
	 * while it is the player's turn and the player holds cards.
	 */
	AtlasListener pendingHandler;
	AtlasListener plainHandler;
	/** The player's server seat, -1 while watching; the seat asked for; the seat shown at the bottom. */
	int mySeat = -1;
	int chosenSeat = -1;
	/**
	 * Starts at 0 and moves to mySeat only when showSeats reports the player seated, so after
	 * standing up the table stays turned as it was.
	 */
	int viewSeat;
	int turnSeat = -1;
	/** The player's cards, and the raised ones as a tap left them. */
	List<Integer> hand = new ArrayList<Integer>();
	List<Integer> selectedCards = new ArrayList<Integer>();
	/** The cards a tap proposed (the tapped card's rank); a tap among them raises them all. */
	List<Integer> pendingCards = new ArrayList<Integer>();

	Group[] seatViews = new Group[SEATS];
	Label[] seatNames = new Label[SEATS];
	Label[] seatMoney = new Label[SEATS];
	Label[] seatStatus = new Label[SEATS];
	Group actionPanel;
	TextButton fightButton;
	TextButton skipButton;
	TextButton cancelButton;
	TextButton readyButton;
	TextButton standUpButton;
	TextButton logoutButton;
	TextField chatInput;
	TextButton chatSendButton;
	Label roomLabel;
	Label rulesLabel;

	/** The 3-2-1 before a game: the number still to show, and its tick. */
	int countdown;
	Sound tickSound;

	/**
	 * Passes ATLAS on, so LobbyScreen's atlas holder gets the base table atlas first and this one
	 * second.
	 */
	TienLenTable(GameBase app) {
		super(app, ATLAS);
		tickSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/tick.wav"));
	}

	/** The World, in the field that the screen's countdown runnable names. */
	@Override
	protected abstract World world();

	/** The seat choices, by server seat. */
	abstract Actor[] seatChoices();

	/** Shows the countdown actor and runs the countdown runnable. */
	abstract void startCountdown();

	/** A new World with the kit's systems and regions; its input systems come after the stage's. */
	World buildWorld() {
		TextureAtlas atlas = game.getAssets().get(ATLAS, TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		// Takes the previous World's two input systems out of the multiplexer before new ones
		// replace them; without this a rebuilt World would leave the old ones taking taps. On the
		// first build both fields are null and nothing matches.
		multiplexer.getProcessors().removeValue(cardHand, true);
		multiplexer.getProcessors().removeValue(seatTaps, true);
		World world = new World();
		world.setManager(new GroupManager());
		world.setSystem(new LifetimeSystem());
		world.setSystem(new MoveTweenSystem());
		world.setSystem(new CardTweenSystem());
		world.setSystem(new FadeTweenSystem());
		world.setSystem(new CardOrderSystem());
		// setSystem returns the system it was given, so the two input systems and the two drawing
		// systems are kept for the steps after initialize.
		cardHand = world.setSystem(new ChoiceController(game.getCamera(), game.getBounds()));
		seatTaps = world.setSystem(new SpriteRenderSystem2(game.getCamera(), game.getBounds(), this));
		CardRenderSystem cards = world.setSystem(new CardRenderSystem());
		NumberLabelSystem numbers = world.setSystem(new NumberLabelSystem());
		world.initialize();
		cards.setBatch(batch);
		cards.loadAtlas(atlas);
		numbers.setBatch(batch);
		numbers.loadRegions(atlas);
		// Lets several cards stay raised together instead of one tap replacing the last.
		cardHand.setMode(ChoiceMode.MULTIPLE_CHOICE);
		// Both go in at index 2, so the second insert pushes the first back. For example [a, b, c]
		// becomes [a, b, cardHand, c] and then [a, b, seatTaps, cardHand, c], so seat taps are
		// asked before the hand.
		multiplexer.getProcessors().insert(2, cardHand);
		multiplexer.getProcessors().insert(2, seatTaps);

		// A rebuilt World starts as a watcher, turned to seat 0, with no cards, so nothing from
		// the last visit refers to deleted entities.
		mySeat = -1;
		chosenSeat = -1;
		viewSeat = 0;
		turnSeat = -1;
		hand.clear();
		selectedCards.clear();
		pendingCards.clear();
		return world;
	}

	/** The seats' views, a seat choice for each, and the controls every Tien Len table has. */
	void buildControls(Actor[] choices, AtlasListener pending, AtlasListener plain, ActionCallback chatDone) {
		pendingHandler = pending;
		plainHandler = plain;
		// The plain handler is on from the start; turn swaps it for the pending one on the
		// player's turn.
		cardHand.addListener(plainHandler);
		for (int i = 0; i < SEATS; i++) {
			seatViews[i] = new Group();
			seatViews[i].setSize(100, 60);
			// Not touchable, so a tap on a seat is not taken by the stage and goes on to the
			// World's seat tap system further along the multiplexer.
			seatViews[i].setTouchable(Touchable.disabled);
			// Name, money and status are stacked at y 0, 20 and 40 inside the 100 by 60 view, all
			// indexed by server seat.
			seatNames[i] = label("", 0, 0, seatViews[i]);
			seatMoney[i] = label("", 0, 20, seatViews[i]);
			seatStatus[i] = label("", 0, 40, seatViews[i]);
			seatViews[i].setVisible(false);
			stage.addActor(seatViews[i]);
			// Written into the caller's array at the server seat index and placed later by
			// showSeats; it gets no listener here.
			choices[i] = button("Sit", 0, 0, 60, stage.getRoot(), null);
		}
		actionPanel = new Group();
		actionPanel.setBounds(560, 320, 220, 36);
		// Three 70-wide buttons at x 0, 74 and 148 fill the 220-wide panel with 4 between them.
		fightButton = button("Play", 0, 0, 70, actionPanel, null);
		skipButton = button("Skip", 74, 0, 70, actionPanel, null);
		cancelButton = button("Cancel", 148, 0, 70, actionPanel, null);
		// Stays hidden until turn finds it is the player's turn.
		actionPanel.setVisible(false);
		stage.addActor(actionPanel);
		readyButton = button("Ready", 360, 300, 80, stage.getRoot(), null);
		// Only showSeats shows it, for a seated player without cards; deal hides it again.
		readyButton.setVisible(false);
		// The done of the keyboard that this line opens runs chatDone.
		chatInput = chatLine(184, 8, 200, stage.getRoot(), chatDone);
		chatSendButton = button("Send", 390, 8, 70, stage.getRoot(), null);
	}

	/** The table menu: stand up, then the screen's leave, then log out and the screen's close. */
	Group tableMenu(EventListener shield) {
		Group menu = panel(8, 50, 180, 240, shield);
		// The two rows sit at y 20 and 108 with room between them; neither gets a listener here,
		// the screen adds them.
		standUpButton = button("Stand up", 20, 20, 140, menu, null);
		logoutButton = button("Logout", 20, 108, 140, menu, null);
		return menu;
	}

	/** The table's info: the room and game, a button to the rules (detail) and the screen's close. */
	Group tableInfo(EventListener shield, Group detail) {
		Group info = panel(200, 80, 400, 260, shield);
		roomLabel = label("", 20, 20, info);
		// Uses this class's opener, which brings detail to the front, so the rules lie over this
		// info panel whatever order the panels were added in.
		button("Rules", 20, 120, 140, info, opener(detail));
		return info;
	}

	/** The rules of the table's game; the screen adds its close. */
	Group tableRules(EventListener shield) {
		Group rules = panel(150, 50, 500, 380, shield);
		rulesLabel = label("", 20, 20, rules);
		// Wraps at 460, leaving 20 on each side of the 500-wide panel.
		rulesLabel.setWrap(true);
		rulesLabel.setWidth(460);
		return rules;
	}

	/** The button opens the panel over the others. */
	ClickListener opener(final Group panel) {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				openOnTop(panel);
			}
		};
	}

	/** Shows what the table's state is on entry: nobody seated yet, the room's name and rules. */
	void showEntry() {
		// Reads the session's channel and game type on each entry, so the label follows the room
		// just joined.
		roomLabel.setText("Room " + UserSession.chatChannel + "\nGame " + UserSession.gameType);
		String[] rules = UserSession.rules;
		// The rules are picked by game type. A null array or a type past its end gives empty text:
		// type 2 with two rules shows "".
		rulesLabel.setText(rules != null && UserSession.gameType < rules.length ? rules[UserSession.gameType] : "");
		// Play, skip and stand up start dimmed because nobody is seated and no turn has come yet.
		for (Actor button : new Actor[] {fightButton, skipButton, standUpButton}) {
			button.getColor().a = OFF;
		}
	}

	/** Runs the runnable now and then once a second on the render thread, countdown + 1 times in all. */
	Action ticks(Runnable runnable) {
		// countdown is read once, when the action is built. With countdown 3 the runnable runs 4
		// times, at 0, 1, 2 and 3 seconds.
		return Actions.repeat(countdown + 1, Actions.sequence(Actions.run(runnable), Actions.delay(1)));
	}

	/** A tapped card proposes the other cards of its rank in the hand, which a tap among them raises. */
	void proposeRank(int index) {
		// card % 13 is taken as the rank. For index 16 and hand {3, 16, 29, 40}, the ranks are 3,
		// 3, 3 and 1, so the pending cards are {3, 16, 29}.
		pendingCards.clear();
		for (int card : hand) {
			if (card % 13 == index % 13) {
				pendingCards.add(card);
			}
		}
		// The tapped card counts itself when it is in the hand, so a single match means no other
		// card of that rank and nothing is proposed.
		if (pendingCards.size() < 2) {
			pendingCards.clear();
		}
	}

	/** Lowers every raised card. */
	void lowerCards() {
		// Lowers whatever ids the controller reports as clicked and drops any proposal, so the
		// next tap starts fresh.
		cardHand.markNormal(cardHand.getClickedIds());
		pendingCards.clear();
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), ready ({seat}), the deal
	 * ({seats, cards}), the turn ({seat}), a play ({seat, cards}) and a skip ({seat}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// Called first so the menu's replies, and the change of state on the player's own leave,
		// are handled before the table's.
		super.handleResponse(type, data);
		// These three replies all carry the full seat list, so each one redraws every seat.
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			showSeats(data);
		} else if (type.equals("game.ready")) {
			// The reply's seat is a server seat, which is the index seatStatus uses.
			seatStatus[data.getInt("seat")].setText("Ready");
		} else if (type.equals("game.deal")) {
			deal(data);
		} else if (type.equals("game.turn")) {
			turn(data.getInt("seat"));
		} else if (type.equals("game.fight")) {
			// The reply's collection is copied into a list that play can search and removeAll
			// from.
			play(data.getInt("seat"), new ArrayList<Integer>(data.getIntArray("cards")));
		} else if (type.equals("game.skip")) {
			seatStatus[data.getInt("seat")].setText("Skip");
		}
	}

	/** The shown place of a server seat. */
	int shown(int seat) {
		// Adding SEATS keeps the difference non-negative before the modulo. With viewSeat 2, seat
		// 1 gives (1 - 2 + 4) % 4 = 3, the left place, and seat 2 gives 0, the bottom.
		return (seat - viewSeat + SEATS) % SEATS;
	}

	private void showSeats(ISFSObject data) {
		// The three arrays run in parallel: users[i] and money[i] belong to server seat seats[i].
		List<Integer> seats = new ArrayList<Integer>(data.getIntArray("seats"));
		List<String> users = new ArrayList<String>(data.getUtfStringArray("users"));
		List<Integer> money = new ArrayList<Integer>(data.getIntArray("money"));
		mySeat = data.getInt("my_seat");
		// A watcher (my_seat below 0) keeps the last view instead of turning back to seat 0.
		if (mySeat >= 0) {
			viewSeat = mySeat;
		}
		GroupManager groups = world().getManager(GroupManager.class);
		// Every seat entity is deleted and rebuilt from this reply, so a seat that emptied leaves
		// no tappable entity behind.
		for (Entity seat : groups.getEntities("seats")) {
			seat.deleteFromWorld();
		}
		for (int i = 0; i < SEATS; i++) {
			// Loops over server seats; views and choices are indexed by server seat and moved to
			// that seat's shown place.
			int at = shown(i);
			seatViews[i].setPosition(SEAT_X[at], SEAT_Y[at]);
			seatViews[i].setVisible(seats.contains(i));
			seatChoices()[i].setPosition(SEAT_X[at] + 20, SEAT_Y[at] + 10);
			// Sit appears only on empty seats, and only while the player is not seated.
			seatChoices()[i].setVisible(mySeat < 0 && !seats.contains(i));
		}
		for (int i = 0; i < seats.size(); i++) {
			int seat = seats.get(i);
			seatNames[seat].setText(users.get(i));
			seatMoney[seat].setText(String.valueOf(money.get(i)));
			Entity view = world().createEntity();
			RoomData player = world().createComponent(RoomData.class);
			player.tableId = users.get(i);
			player.playerName = users.get(i);
			// True only on the entity of the player's own seat.
			player.ready = seat == mySeat;
			view.addComponent(player);
			BoundsData bounds = world().createComponent(BoundsData.class);
			// Uses the same place and the same 100 by 60 size as the seat's view.
			bounds.bounds.set(SEAT_X[shown(seat)], SEAT_Y[shown(seat)], 100, 60);
			view.addComponent(bounds);
			groups.add(view, "seats");
			view.start();
		}
		// Stand up is on only while the player holds a seat.
		standUpButton.getColor().a = mySeat >= 0 ? 1 : OFF;
		readyButton.getColor().a = 1;
		// Ready is shown to a seated player only between games, when the hand is empty; showSeats
		// always turns its alpha back to 1.
		readyButton.setVisible(mySeat >= 0 && hand.isEmpty());
		// After standing up or while watching, the hand's card entities go and the play panel is
		// hidden.
		if (mySeat < 0) {
			removeCards("hand", null);
			hand.clear();
			actionPanel.setVisible(false);
		}
	}

	/** Deletes the cards of the group, or of it those in cards. */
	private void removeCards(String group, List<Integer> cards) {
		for (Entity card : world().getManager(GroupManager.class).getEntities(group)) {
			// cards null removes the whole group; otherwise a card is removed only if its CardData
			// index is in the list.
			if (cards == null || cards.contains(card.getComponent(CardData.class).index)) {
				card.deleteFromWorld();
			}
		}
	}

	/** The player's cards, in order, along the bottom, and the 3-2-1. */
	private void deal(ISFSObject data) {
		// Clears both the last hand and the middle, so a new deal starts on an empty table.
		removeCards("hand", null);
		removeCards("table", null);
		hand = new ArrayList<Integer>(data.getIntArray("cards"));
		// Sorted ascending, so the cards are laid out left to right in index order.
		Collections.sort(hand);
		GroupManager groups = world().getManager(GroupManager.class);
		for (int i = 0; i < hand.size(); i++) {
			// Each card starts 40 to the right of the last, from x 140 at y 380: 13 cards start at
			// 140 through 620.
			Entity card = CardFactory.createCard(world(), 140 + i * 40, 380, hand.get(i), CardMode.BAI_NGUOI_CHOI, true);
			groups.add(card, "hand");
			card.start();
		}
		// Clears the Ready and Skip marks left from before the deal.
		for (Label status : seatStatus) {
			status.setText("");
		}
		selectedCards.clear();
		pendingCards.clear();
		readyButton.setVisible(false);
		startCountdown();
	}

	/** On the player's turn play and skip are on and taps use the pending handler. */
	private void turn(int seat) {
		turnSeat = seat;
		// Requires cards too, so a seated player with an empty hand never gets play and skip.
		boolean mine = seat == mySeat && !hand.isEmpty();
		for (int i = 0; i < SEATS; i++) {
			// Only the acting seat's name is yellow; the index is the server seat.
			seatNames[i].setColor(i == seat ? Color.YELLOW : Color.WHITE);
		}
		fightButton.getColor().a = mine ? 1 : OFF;
		skipButton.getColor().a = mine ? 1 : OFF;
		actionPanel.setVisible(mine);
		pendingCards.clear();
		// Both handlers are removed before one is added, so cardHand never carries both, nor the
		// same one twice.
		cardHand.removeListener(pendingHandler);
		cardHand.removeListener(plainHandler);
		cardHand.addListener(mine ? pendingHandler : plainHandler);
	}

	/** The played cards replace the last ones in the middle; the player's leave the hand. */
	private void play(int seat, List<Integer> cards) {
		removeCards("table", null);
		GroupManager groups = world().getManager(GroupManager.class);
		for (int i = 0; i < cards.size(); i++) {
			// The run is spread round x 400: 3 cards start at 340, 380 and 420.
			Entity card = CardFactory.createCard(world(), 400 - cards.size() * 20 + i * 40, 200, cards.get(i), CardMode.BAI_DANH, false);
			groups.add(card, "table");
			card.start();
		}
		// Clears a Skip still shown on the seat that has now played.
		seatStatus[seat].setText("");
		if (seat == mySeat) {
			// Only the player's own hand is shown, so other seats' plays change only the middle.
			removeCards("hand", cards);
			hand.removeAll(cards);
		}
	}
}
