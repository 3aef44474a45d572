/*
 * Runs a four-seat card table on ReadyTable. deal places the player's sorted hand and a back for
 * each other seat, starts a 3-2-1 and, for a seated player, the notify panel with its ten-second
 * count. Server replies reach handleResponse after ReadyTable has handled seats and ready. turn
 * swaps the ChoiceController's tap handler and shows the play panel, showFight moves played cards
 * to the middle and keeps cardsLeft, and updateOutCardList tracks the raised cards and a set of
 * matching cards. The hand is kept twice, as ids (hand) and as entities (handCards), and both
 * shrink together on the player's own plays.
 */
package com.game.table.ui;

import java.util.ArrayList;
import java.util.List;

import com.a.Entity;
import com.a.World;
import com.app.core.GameConfig;
import com.app.screen.GameBase;
import com.b.a.a.a.CardData;
import com.b.a.a.a.CardMode;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.game.core.ecs.systems.ChoiceController;
import com.game.core.ecs.systems.ChoiceMode;
import com.game.core.ecs.utils.CardFactory;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The Sam table (SamState), 4 seats, on the com.game.core.ecs kit: its World (effectLayer) draws
 * the table, the player's hand (taps go through its ChoiceController, cardSelection), the played
 * cards and the 3-2-1 countdown. Seats are shown turned so that the player's own is at the bottom.
 * After the deal the player has notifySeconds to notify Sam (the notify panel, fadePanel); then
 * plays or skips on the turn. The stand-in's table part (com.standin.Tables) sends the seats, the
 * deal, the turn, the plays, the skips and the notifies.
 */
public class RoomScreen extends ReadyTable {
	static final int SEATS = 4;
	/** Seconds of the notify time and of the countdown before it. */
	static final int NOTIFY_SECONDS = 10;
	/**
	 * The 3-2-1's starting value; deal schedules COUNTDOWN + 1 ticks from it.
	 */
	static final int COUNTDOWN = 3;
	/** Where each shown seat (0 the bottom one) is. */
	static final float[] PLACE_X = {20, 660, 340, 20};
	static final float[] PLACE_Y = {330, 230, 60, 230};
	/** The hand's first card and the step between cards; the played cards' row. */
	static final float HAND_X = 186;
	static final float HAND_Y = 390;
	/**
	 * Example: card i lies at 186 + 42 i, so the tenth card sits at x 564.
	 */
	static final float HAND_STEP = 42;
	static final float TABLE_Y = 200;

	/** The table's World. */
	World effectLayer;
	/**
	 * Both a World system and the input processor; buildWorld installs it as the table input.
	 */
	ChoiceController cardSelection;
	/** The plain tap handler, and the one that raises a pending set, used on the player's turn. */
	CardSelectHandler selectHandler;
	CardSelectWithDiscardHandler discardHandler;
	/** The seat last asked for. */
	int selectedSeat = -1;
	/**
	 * The server seat whose turn it is, -1 before any turn.
	 */
	int turnSeat = -1;
	/** The player's cards, the raised ones, and a set offered by a tap (raised whole by the next tap in it). */
	List<Integer> hand = new ArrayList<Integer>();
	List<Integer> selectedCards = new ArrayList<Integer>();
	List<Integer> pendingDiscard = new ArrayList<Integer>();
	/**
	 * The hand's entities, in the same order as hand right after a deal.
	 */
	List<Entity> handCards = new ArrayList<Entity>();
	/**
	 * Backs and played cards together; showFight keeps only the latest play among them.
	 */
	List<Entity> tableCards = new ArrayList<Entity>();
	/** Cards left in each server seat's hand. */
	int[] cardsLeft = new int[SEATS];

	Group actionPanel;
	TextButton fightButton;
	TextButton skipButton;

	/** The notify panel: the time left, yes and no. */
	Group fadePanel;
	TextButton fadeButton;
	Label countdownLabel;
	/**
	 * Starts at NOTIFY_SECONDS on each deal.
	 */
	int countdownSeconds;
	TextButton samYesButton;
	TextButton samNoButton;

	/** The 3-2-1 before the notify time; its digits are drawn by the World. */
	Label countdownPanel;
	/**
	 * Set to COUNTDOWN just before the 3-2-1 starts.
	 */
	int countdown;

	/** The table's menu: stand up, leave, log out, settings. */
	TextButton actionButton;
	Group menuPanel;
	TextButton settingsButton;
	TextButton closeMenuButton;
	Group settingsPanel;
	TextButton settingsCloseButton;

	TextField chatInput;

	public RoomScreen(GameBase app) {
		super(app, "data/casino/sam.pack", PLACE_X, PLACE_Y);
	}

	@Override
	protected void buildTable() {
		// Made first because buildWorld takes it as the World's input system.
		cardSelection = new ChoiceController(game.getCamera(), game.getBounds());
		effectLayer = buildWorld("data/casino/sam.pack", cardSelection);
		cardSelection.setMode(ChoiceMode.MULTIPLE_CHOICE);
		selectHandler = new CardSelectHandler(this);
		discardHandler = new CardSelectWithDiscardHandler(this);
		// selectHandler is the default; turn swaps in discardHandler on the player's own turn.
		cardSelection.addListener(selectHandler);
		// Each sit listener gets its shown place index.
		buildSeats(i -> new SeatClickListener(this, i));
		readyButton = button("Ready", 350, 250, 100, stage.getRoot(), new ReadyClickListener2(this));
		readyButton.setVisible(false);
		actionPanel = new Group();
		actionPanel.setBounds(600, 330, 190, 40);
		stage.addActor(actionPanel);
		fightButton = button("Play", 0, 0, 90, actionPanel, new FightClickListener(this));
		skipButton = button("Skip", 100, 0, 90, actionPanel, new SkipClickListener(this));
		actionPanel.setVisible(false);

		countdownPanel = label("Starting in", 350, 170, stage.getRoot());
		countdownPanel.setVisible(false);
		fadePanel = panel(480, 60, 300, 150, shield());
		label("Notify Sam?", 20, 12, fadePanel);
		countdownLabel = label("", 20, 50, fadePanel);
		samYesButton = button("Sam", 20, 100, 120, fadePanel, new SamNotifyYesListener(this));
		samNoButton = button("No", 160, 100, 120, fadePanel, new SamNotifyNoListener(this));
		fadeButton = button("x", 260, 8, 32, fadePanel, new PressFadeListener(this));

		actionButton = button("Menu", 8, 8, 84, stage.getRoot(), new ButtonPressListener2(this));
		menuPanel = panel(8, 50, 180, 250, shield());
		standUpButton = button("Stand up", 20, 20, 140, menuPanel, new StandUpButtonListener(this));
		leaveButton = button("Leave", 20, 64, 140, menuPanel, new LeaveRoomButtonListener(this));
		logoutButton = button("Logout", 20, 108, 140, menuPanel, new LogoutButtonListener(this));
		settingsButton = button("Settings", 20, 152, 140, menuPanel, new PressEffectListener(this));
		closeMenuButton = button("Close", 20, 196, 140, menuPanel, new ShowPanelListener(this));
		settingsPanel = panel(250, 150, 300, 160, shield());
		final TextButton sound = button("Sound", 20, 40, 260, settingsPanel, null);
		checkable(sound);
		// setChecked runs before the listener is added, so setting the initial state does not
		// write GameConfig back.
		sound.setChecked(GameConfig.soundEnabled);
		sound.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				GameConfig.soundEnabled = sound.isChecked();
			}
		});
		settingsCloseButton = button("Close", 80, 100, 140, settingsPanel, new SecondaryPressListener(this));

		chatInput = chatLine(100, 8, 220, stage.getRoot(), new ChatInputCallback(this));
		chatSendButton = button("Send", 324, 8, 68, stage.getRoot(), new ChatSendButtonListener(this));

		selectedSeat = -1;
		turnSeat = -1;
		// The lists are only cleared, not deleted from the World, because their entities belong to
		// the World that buildWorld just replaced.
		hand.clear();
		selectedCards.clear();
		pendingDiscard.clear();
		handCards.clear();
		tableCards.clear();
		// The player starts out watching, so stand up starts dimmed.
		dim(standUpButton, false);
	}

	@Override
	protected World world() {
		return effectLayer;
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), ready ({seat}), the deal
	 * ({seats, cards}), the turn, a play ({seat, cards}), a skip ({seat}) and a notify ({seat, notify}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// ReadyTable handles the seats and ready replies before the rest here.
		super.handleResponse(type, data);
		if (type.equals("game.deal")) {
			deal(new ArrayList<Integer>(data.getIntArray("seats")), new ArrayList<Integer>(data.getIntArray("cards")));
		} else if (type.equals("game.turn")) {
			turn(data.getInt("seat"));
		} else if (type.equals("game.fight")) {
			showFight(data.getInt("seat"), new ArrayList<Integer>(data.getIntArray("cards")));
		} else if (type.equals("game.skip")) {
			seatInfos[shown(data.getInt("seat"))].setText("Skip");
		} else if (type.equals("game.sam")) {
			// A notify of 1 reads Sam!, and any other value reads No Sam.
			seatInfos[shown(data.getInt("seat"))].setText(data.getInt("notify") == 1 ? "Sam!" : "No Sam");
		}
	}

	/**
	 * The cards sit at shown places that no longer hold after the turn, so all of them go.
	 */
	@Override
	void seatsTurned() {
		clearCards();
	}

	/** The hand (sorted 3 to 2), a back for each other seat, the 3-2-1, then the notify time. */
	private void deal(List<Integer> seats, List<Integer> cards) {
		playing = true;
		readyButton.setVisible(false);
		clearCards();
		hand = new ArrayList<Integer>(cards);
		// Key (id % 13 + 11) % 13: id % 13 of 2 gives 0 and sorts first, 12 gives 10, 0 gives 11,
		// and 1 gives 12 and sorts last. Example: 15 (15 % 13 = 2) comes before 14 (14 % 13 = 1).
		hand.sort((a, b) -> (a % 13 + 11) % 13 - (b % 13 + 11) % 13);
		for (int i = 0; i < hand.size(); i++) {
			Entity card = CardFactory.createCard(effectLayer, HAND_X + i * HAND_STEP, HAND_Y, hand.get(i), CardMode.BAI_NGUOI_CHOI, true);
			card.start();
			handCards.add(card);
		}
		for (int other : seats) {
			// Every dealt seat starts with as many cards as the player's own hand.
			cardsLeft[other] = hand.size();
			seatInfos[shown(other)].setText(other == seat ? "" : hand.size() + " cards");
			if (other != seat) {
				int at = shown(other);
				// The back sits 124 px right of the seat's place, except at shown place 1 (the
				// right side), where it goes 60 px left.
				Entity back = CardFactory.createCard(effectLayer, PLACE_X[at] + (at == 1 ? -60 : 124), PLACE_Y[at], 52, CardMode.DEFAULT, false);
				back.start();
				tableCards.add(back);
			}
		}

		countdown = COUNTDOWN;
		countdownPanel.setVisible(true);
		// COUNTDOWN + 1 runs one second apart, so a 3-2-1 takes four runs.
		countdownPanel.addAction(Actions.repeat(COUNTDOWN + 1, Actions.sequence(Actions.run(new CountdownTask(this)), Actions.delay(1))));
		// Only a seated player gets the notify panel, with its buttons back at full alpha and ten
		// one-second runs.
		if (seat >= 0) {
			dim(samYesButton, true);
			dim(samNoButton, true);
			countdownSeconds = NOTIFY_SECONDS;
			countdownLabel.clearActions();
			countdownLabel.addAction(Actions.repeat(NOTIFY_SECONDS, Actions.sequence(Actions.run(new CountdownRunnable(this)), Actions.delay(1))));
			openOnTop(fadePanel);
		}
	}

	/**
	 * Deletes the hand's and the table's entities and clears every card list, ids and selections
	 * alike.
	 */
	private void clearCards() {
		for (Entity card : handCards) {
			card.deleteFromWorld();
		}
		for (Entity card : tableCards) {
			card.deleteFromWorld();
		}
		handCards.clear();
		tableCards.clear();
		hand.clear();
		selectedCards.clear();
		pendingDiscard.clear();
	}

	/** On the player's turn play and skip are on, and a tap may raise a pending set. */
	private void turn(int server) {
		turnSeat = server;
		// The turn counts as the player's own only for a seated player in a dealt game.
		boolean mine = playing && seat >= 0 && server == seat;
		dim(fightButton, mine);
		dim(skipButton, mine);
		actionPanel.setVisible(mine);
		// Both handlers come off first, so exactly one is registered afterwards, whatever was
		// there before.
		cardSelection.removeListener(selectHandler);
		cardSelection.removeListener(discardHandler);
		cardSelection.addListener(mine ? discardHandler : selectHandler);
	}

	/** The played cards go to the middle; the player's leave the hand. */
	private void showFight(int server, List<Integer> cards) {
		// Walks backwards so a removal does not skip the next card; only played cards (BAI_DANH)
		// go, and the backs stay.
		for (int i = tableCards.size() - 1; i >= 0; i--) {
			if (tableCards.get(i).getComponent(CardData.class).cardMode == CardMode.BAI_DANH) {
				tableCards.remove(i).deleteFromWorld();
			}
		}
		// Centres the row on x 400. Example: 3 cards give 400 - 110 / 2 = 345, so they lie at 345,
		// 375 and 405.
		float x = 400 - (cards.size() * 30 + 20) / 2f;
		for (int i = 0; i < cards.size(); i++) {
			Entity card = CardFactory.createCard(effectLayer, x + i * 30, TABLE_Y, cards.get(i), CardMode.BAI_DANH, false);
			card.start();
			tableCards.add(card);
		}
		// cardsLeft drops for any seat, but only other seats show the number.
		cardsLeft[server] -= cards.size();
		if (server == seat) {
			// Entities whose CardData index is among the played ids leave the World; the walk goes
			// backwards for the same reason as above.
			for (int i = handCards.size() - 1; i >= 0; i--) {
				if (cards.contains(handCards.get(i).getComponent(CardData.class).index)) {
					handCards.remove(i).deleteFromWorld();
				}
			}
			hand.removeAll(cards);
			selectedCards.clear();
			pendingDiscard.clear();
		} else {
			seatInfos[shown(server)].setText(cardsLeft[server] + " cards");
		}
	}

	/**
	 * A tapped card: the selection is what a play sends; the hand's other cards of the tapped
	 * card's rank are offered with it, so that a tap on one of them raises them all.
	 */
	void updateOutCardList(List<Integer> selection, int card) {
		// The selection list is kept by reference, not copied.
		selectedCards = selection;
		pendingDiscard.clear();
		for (int other : hand) {
			// Matches by id % 13. Example: with hand 3, 16 and 40, a tap on 16 (16 % 13 = 3)
			// offers [3, 16], since 40 % 13 = 1.
			if (other % 13 == card % 13) {
				pendingDiscard.add(other);
			}
		}
		// A single match is no set, so nothing is offered.
		if (pendingDiscard.size() < 2) {
			pendingDiscard.clear();
		}
	}

	/** A seat button taken. */
	void resetActionButtons(Actor button) {
		button.setVisible(false);
	}

	/** Opens the table's menu. */
	void onActionPressed() {
		openOnTop(menuPanel);
	}

	@Override
	public void onBack() {
		onActionPressed();
	}
}
