package com.game.table.ui;

import java.util.ArrayList;
import java.util.List;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.app.game.world.ecs.systems.CardRenderSystem;
import com.app.game.world.ecs.systems.FrameRenderSystem;
import com.app.game.world.ecs.systems.SpriteRenderSystem;
import com.app.game.world.ecs.systems.TextureLoadSystem;
import com.app.game.world.ecs.systems.TimerSystem;
import com.app.game.world.ecs.systems.TouchInputSystem;
import com.app.game.world.ecs.systems.TweenSystem;
import com.app.screen.GameBase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.poker.core.ecs.components.BoundsComponent;
import com.game.poker.core.ecs.components.CardComponent;
import com.game.poker.core.ecs.components.CardType;
import com.game.poker.core.ecs.components.CoinMode;
import com.game.poker.core.ecs.components.EaseType;
import com.game.poker.core.ecs.components.PlayerComponent;
import com.game.poker.core.ecs.components.PositionComponent;
import com.game.poker.core.ecs.components.SceneObjectType;
import com.game.poker.core.ecs.factory.EntityFactory;
import com.game.poker.core.ecs.factory.TweenHelper;
import com.game.ui.listeners.LobbyScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The Xi To table (XitoState), 5 seats, on the poker kit (com.app.game.world.ecs): its World draws
 * the scene, the cards (CARD_1 to CARD_5 of each hand) and the bets' chips, and its
 * TouchInputSystem opens the info of a tapped seat. Seats are shown turned so that the player's own
 * seat (currentSeat) is at the bottom. After the deal of the first two cards the player shows one
 * of them (game.show_one_card); then a card a round. The stand-in's table part (com.standin.Tables)
 * sends the seats, the deal, the shown cards, the next cards, the turn and the bets.
 */
public class TableScreen extends LobbyScreen {
	static final int SEATS = 5;
	static final int CARDS = 5;
	/** What a seat shows for each bet_choice. */
	static final String[] CHOICES = {"", "Fold", "Check", "Pass", "Raise"};
	/** Where each shown seat (0 the bottom one) and its cards are; the table's middle is (400, 220). */
	static final float[] SEAT_X = new float[SEATS];
	static final float[] SEAT_Y = new float[SEATS];
	static final float[] CARD_X = new float[SEATS];
	static final float[] CARD_Y = new float[SEATS];
	static {
		for (int i = 0; i < SEATS; i++) {
			double angle = Math.toRadians(90 + i * 72);
			SEAT_X[i] = (float) (400 + 300 * Math.cos(angle)) - 50;
			SEAT_Y[i] = (float) (220 + 150 * Math.sin(angle)) - 30;
			CARD_X[i] = SEAT_X[i] + 50 + 0.45f * (350 - SEAT_X[i]) - 64;
			CARD_Y[i] = SEAT_Y[i] + 30 + 0.45f * (190 - SEAT_Y[i]) - 28;
		}
	}

	World world;
	/** The seat taps, an input processor too; replaced with the World on every entry. */
	TouchInputSystem touchSystem;
	/** The seated players' entities (PlayerComponent.betAmount is the server seat), by server seat. */
	Entity[] playerEntities = new Entity[SEATS];
	/** Each hand's card entities by shown seat, and their cards (52: face down). */
	Entity[][] cardEntities = new Entity[SEATS][CARDS];
	int[][] cardIds = new int[SEATS][CARDS];
	/** The server seat shown at the bottom. */
	int currentSeat;
	/** The player's server seat, -1 while watching. */
	int seatNumber = -1;
	int turnSeat = -1;
	/** Seated, so leaving asks the server. */
	boolean inRoom;

	Button[] seatButtons = new Button[SEATS];
	Group[] seatViews = new Group[SEATS];
	Label[] seatNames = new Label[SEATS];
	Label[] seatMoney = new Label[SEATS];
	Label[] seatActions = new Label[SEATS];
	Image[] seatAvatars = new Image[SEATS];

	/** The two first cards, one of which the player shows. */
	Group cardsPanel;
	Image firstCardImage;
	Image secondCardImage;

	int betChoice;
	/** The raise's amount (the slider) and the all-in's (the player's chips). */
	int betMoney;
	float betAmount;
	boolean betToggled;
	Group betPanel;
	TextButton betChoiceOneButton;
	TextButton betChoiceTwoButton;
	TextButton betChoiceTwoAltButton;
	TextButton betChoiceThreeButton;
	TextButton placeBetButton;
	TextButton betButton;
	Group raisePanel;
	Slider raiseSlider;
	Label raiseLabel;

	/** The options button and the options popup. */
	TextButton highlightImage;
	Group scaleTarget;
	boolean optionOneChecked;
	boolean optionTwoChecked;
	boolean optionThreeChecked;
	boolean optionFourChecked;
	boolean optionFiveChecked;
	TextButton optionOneButton;
	TextButton optionTwoButton;
	TextButton optionThreeButton;
	TextButton optionFourButton;
	TextButton optionFiveButton;

	TextButton menuTableButton;
	Group popupPanel;
	TextButton standButton;
	TextButton leaveButton;
	TextButton logoutButton;
	/** The dialog that follows standing up: change seat or watch. */
	Group menuDialog;
	TextButton confirmButton;
	TextButton resetButton;

	TextButton exchangeButton;
	Group exchangePanel;
	Label exchangeLabel;
	long exchangeMoney;

	/** The chat button, its panel, the field and the send button. */
	TextButton highlightTarget;
	boolean highlightEnabled;
	Group buttonPanel;
	TextField chatInput;
	TextButton sendChatButton;

	public TableScreen(GameBase app) {
		super(app, "data/casino/xito.pack");
	}

	@Override
	protected void onLoad() {
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	protected void buildTable() {
		buildWorld();
		for (int i = 0; i < SEATS; i++) {
			seatViews[i] = new Group();
			seatViews[i].setBounds(SEAT_X[i], SEAT_Y[i], 100, 60);
			seatAvatars[i] = new Image(resources.findRegion2("avatar"));
			seatAvatars[i].setBounds(0, 0, 40, 40);
			seatViews[i].addActor(seatAvatars[i]);
			seatNames[i] = label("", 44, 0, seatViews[i]);
			seatMoney[i] = label("", 44, 20, seatViews[i]);
			seatActions[i] = label("", 0, 42, seatViews[i]);
			seatViews[i].setVisible(false);
			seatViews[i].setTouchable(Touchable.disabled);
			stage.addActor(seatViews[i]);
			seatButtons[i] = button("Sit", SEAT_X[i] + 20, SEAT_Y[i] + 12, 60, stage.getRoot(), null);
		}
		seatButtons[0].addListener(new FirstSeatClickListener(this));
		seatButtons[1].addListener(new SecondSeatClickListener(this));
		seatButtons[2].addListener(new ThirdSeatClickListener(this));
		seatButtons[3].addListener(new FourthSeatClickListener(this));
		seatButtons[4].addListener(new FifthSeatClickListener(this));

		cardsPanel = new Group();
		cardsPanel.setBounds(0, 500, 800, 480);
		label("Show one card:", 330, 130, cardsPanel);
		firstCardImage = new Image();
		firstCardImage.setBounds(290, 160, 100, 140);
		firstCardImage.addListener(new ShowFirstCardListener(this));
		cardsPanel.addActor(firstCardImage);
		secondCardImage = new Image();
		secondCardImage.setBounds(410, 160, 100, 140);
		secondCardImage.addListener(new ShowSecondCardListener(this));
		cardsPanel.addActor(secondCardImage);
		stage.addActor(cardsPanel);

		betPanel = new Group();
		betPanel.setBounds(268, 436, 532, 40);
		stage.addActor(betPanel);
		betChoiceOneButton = button("Fold", 0, 0, 84, betPanel, new BetChoiceOneListener(this));
		betChoiceTwoButton = button("Check", 88, 0, 84, betPanel, new BetChoiceTwoListener(this));
		betChoiceTwoAltButton = button("Call", 176, 0, 84, betPanel, new BetChoiceTwoAltListener(this));
		betChoiceThreeButton = button("Pass", 264, 0, 84, betPanel, new BetChoiceThreeListener(this));
		placeBetButton = button("All in", 352, 0, 84, betPanel, new PlaceBetListener(this));
		betButton = button("Raise", 440, 0, 84, betPanel, new ToggleBetListener2(this));
		betPanel.setVisible(false);
		raisePanel = new Group();
		raisePanel.setBounds(560, 384, 232, 44);
		SliderStyle sliderStyle = new SliderStyle(new NinePatchDrawable(resources.createPatch2("field")),
				new TextureRegionDrawable(resources.findRegion2("knob")));
		raiseSlider = new Slider(0, 1, 1, false, sliderStyle);
		raiseSlider.setBounds(0, 4, 150, 36);
		raiseSlider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				betMoney = (int) raiseSlider.getValue();
				raiseLabel.setText(String.valueOf(betMoney));
			}
		});
		raisePanel.addActor(raiseSlider);
		raiseLabel = label("", 156, 10, raisePanel);
		raisePanel.setVisible(false);
		stage.addActor(raisePanel);

		menuTableButton = button("Menu", 8, 8, 84, stage.getRoot(), new BackListener(this));
		highlightImage = button("Options", 100, 8, 84, stage.getRoot(), new HighlightScaleListener(this));
		exchangeButton = button("Exchange", 192, 8, 96, stage.getRoot(), new ExchangeMoneyListener3(this));
		highlightTarget = button("Chat", 296, 8, 72, stage.getRoot(), new HighlightTouchListener(this));
		highlightTarget.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				highlightTarget.setTouchable(Touchable.disabled);
				open(buttonPanel);
			}
		});

		scaleTarget = panel(100, 50, 220, 280, new TouchConsumeListener(this));
		optionOneButton = toggle("Check", 0, new ToggleOptionOneListener(this));
		optionTwoButton = toggle("Fold", 1, new ToggleOptionTwoListener(this));
		optionThreeButton = toggle("Check / fold", 2, new ToggleOptionThreeListener(this));
		optionFourButton = toggle("Call any", 3, new ToggleOptionFourListener(this));
		optionFiveButton = toggle("Call", 4, new ToggleOptionFiveListener(this));
		TextButton optionsClose = button("Close", 60, 236, 100, scaleTarget, null);
		optionsClose.addListener(new FadeOutButtonListener2(this, optionsClose));

		popupPanel = panel(8, 50, 180, 220, new TouchConsumeListener(this));
		standButton = button("Stand up", 20, 20, 140, popupPanel, new StandUpListener4(this));
		leaveButton = button("Leave", 20, 64, 140, popupPanel, new LeaveRoomListener4(this));
		logoutButton = button("Logout", 20, 108, 140, popupPanel, new LogoutListener4(this));
		button("Close", 20, 160, 140, popupPanel, new HidePanelListener3(this));

		menuDialog = panel(250, 170, 300, 140, new TouchConsumeListener(this));
		label("Pick another seat or watch.", 20, 20, menuDialog);
		resetButton = button("Change seat", 20, 80, 125, menuDialog, new ResetSeatsListener(this));
		confirmButton = button("Watch", 155, 80, 125, menuDialog, new ConfirmListener(this));

		exchangePanel = panel(250, 170, 300, 140, new TouchConsumeListener(this));
		exchangeLabel = label("", 20, 20, exchangePanel);
		TextButton exchangeOk = button("Exchange", 20, 80, 125, exchangePanel, null);
		exchangeOk.addListener(new ExchangeMoneyListener4(this, exchangeOk));
		TextButton exchangeCancel = button("Cancel", 155, 80, 125, exchangePanel, null);
		exchangeCancel.addListener(new CancelExchangeListener(this, exchangeCancel));

		buttonPanel = panel(200, 320, 400, 100, new TouchConsumeListener(this));
		chatInput = field("Chat", 20, 20, 360, buttonPanel, new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.getInputHandler().showKeyboard(chatInput, 0, 0);
				game.getInputHandler().setCallback(new ChatSendListener4(TableScreen.this));
				return false;
			}
		});
		sendChatButton = button("Send", 20, 60, 100, buttonPanel, null);
		sendChatButton.addListener(new ChatSendButtonListener2(this, sendChatButton));
		TextButton chatClose = button("Close", 280, 60, 100, buttonPanel, null);
		chatClose.addListener(new ButtonHighlightListener(this, chatClose));

		seatNumber = -1;
		turnSeat = -1;
		currentSeat = 0;
		inRoom = false;
		betToggled = false;
		highlightEnabled = true;
		for (int i = 0; i < SEATS; i++) {
			playerEntities[i] = null;
		}
	}

	/** A new World with the kit's systems, its regions loaded, and the table's scene. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/xito.pack", TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		multiplexer.getProcessors().removeValue(touchSystem, true);
		world = new World();
		world.setManager(new GroupManager());
		world.setSystem(new TimerSystem());
		world.setSystem(new TweenSystem());
		world.setSystem(new TextureLoadSystem(game.getImageLoader()));
		touchSystem = world.setSystem(new TouchInputSystem(game.getCamera(), game.getBounds(), this));
		SpriteRenderSystem scene = world.setSystem(new SpriteRenderSystem());
		CardRenderSystem cards = world.setSystem(new CardRenderSystem());
		FrameRenderSystem coins = world.setSystem(new FrameRenderSystem());
		world.initialize();
		scene.setBatch(batch);
		scene.loadAtlas(atlas);
		cards.setBatch(batch);
		cards.loadRegions(atlas);
		coins.setBatch(batch);
		coins.loadRegions(atlas);
		// The seat taps come after the stage's, which keeps the taps on its actors.
		multiplexer.getProcessors().insert(2, touchSystem);

		EntityFactory.createSceneEntity(world, 0, 0, 0, "background", SceneObjectType.BACKGROUND).start();
		EntityFactory.createSceneEntity(world, 120, 90, 0, "table", SceneObjectType.TABLE).start();
	}

	private TextButton toggle(String text, int row, EventListener listener) {
		TextButton toggle = button(text, 20, 20 + row * 42, 180, scaleTarget, listener);
		toggle.setProgrammaticChangeEvents(false);
		checkable(toggle);
		return toggle;
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		// The stage leaves the shared batch at its last actor's colour (a closed panel's is clear),
		// and the kit's cards keep the batch's alpha.
		sb.setColor(Color.WHITE);
		world.setDelta(Gdx.graphics.getDeltaTime());
		world.process();
		super.drawContent(sb);
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), the deal ({seats, cards}),
	 * a shown card ({seat, card_id}), the next card ({seats, cards}: one a seat), the turn ({seat}), a
	 * bet ({seat, bet_choice, bet_money}) and the exchange ({seat, money}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		super.handleResponse(type, data);
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			boolean wasSeated = seatNumber >= 0;
			showSeats(data);
			if (data.getBool("self") && type.equals("game.leave_room")) {
				game.changeState("ChoiceRoomState");
			} else if (data.getBool("self") && type.equals("game.stand_up") && wasSeated) {
				resetBetState(true, true);
				updateBetPanel(true, true);
			}
		} else if (type.equals("game.deal")) {
			deal(ints(data, "seats"), ints(data, "cards"));
		} else if (type.equals("game.show_one_card")) {
			showCard(data.getInt("seat"), data.getInt("card_id"));
		} else if (type.equals("game.next_card")) {
			int[] seats = ints(data, "seats");
			int[] cards = ints(data, "cards");
			for (int i = 0; i < seats.length; i++) {
				int at = shown(seats[i]);
				int k = 0;
				while (k < CARDS - 1 && cardEntities[at][k] != null) {
					k++;
				}
				putCard(at, k, cards[i], i * 0.2f);
			}
		} else if (type.equals("game.turn")) {
			turnSeat = data.getInt("seat");
			showTurn();
		} else if (type.equals("game.player_bet")) {
			showBet(data.getInt("seat"), data.getInt("bet_choice"), data.getInt("bet_money"));
		} else if (type.equals("game.request_exchange_money")) {
			setExchangeVisible(false);
			exchangeMoney = data.getLong("money");
			exchangeLabel.setText("Exchange " + exchangeMoney + " chips?");
			updateBetState(true, true);
		}
	}

	private static int[] ints(ISFSObject data, String key) {
		List<Integer> list = new ArrayList<Integer>(data.getIntArray(key));
		int[] values = new int[list.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = list.get(i);
		}
		return values;
	}

	/** The shown place of a server seat. */
	int shown(int seat) {
		return (seat - currentSeat + SEATS) % SEATS;
	}

	/** The seated players, as player entities and views; the player's seat is turned to the bottom. */
	private void showSeats(ISFSObject data) {
		int[] seats = ints(data, "seats");
		List<String> users = new ArrayList<String>(data.getUtfStringArray("users"));
		int[] money = ints(data, "money");
		seatNumber = data.getInt("my_seat");
		inRoom = seatNumber >= 0;
		if (inRoom) {
			currentSeat = seatNumber;
		}
		for (int i = 0; i < SEATS; i++) {
			if (playerEntities[i] != null) {
				playerEntities[i].deleteFromWorld();
				playerEntities[i] = null;
			}
			seatViews[i].setVisible(false);
		}
		for (int i = 0; i < seats.length; i++) {
			int at = shown(seats[i]);
			Entity player = EntityFactory.createUsersEntity(world, SEAT_X[at], SEAT_Y[at], users.get(i), "", money[i], null,
					seats[i], 1, seats[i] == seatNumber);
			player.getComponent(BoundsComponent.class).bounds.set(SEAT_X[at], SEAT_Y[at], 100, 60);
			player.start();
			playerEntities[seats[i]] = player;
			seatNames[at].setText(users.get(i));
			seatMoney[at].setText(String.valueOf(money[i]));
			seatActions[at].setText("");
			seatViews[at].setVisible(true);
		}
		setSeatsEnabled(!inRoom);
		standButton.setDisabled(!inRoom);
		showTurn();
	}

	/** Deals the first two cards at each seat (backs but the player's); the player picks one to show. */
	private void deal(int[] seats, int[] cards) {
		resetTable();
		for (int k = 0; k < 2; k++) {
			for (int i = 0; i < seats.length; i++) {
				boolean mine = seats[i] == seatNumber && cards.length > k;
				putCard(shown(seats[i]), k, mine ? cards[k] : 52, (k * seats.length + i) * 0.15f);
			}
		}
		if (seatNumber >= 0 && cards.length >= 2) {
			TextureAtlas atlas = game.getAssets().get("data/casino/xito.pack", TextureAtlas.class);
			firstCardImage.setDrawable(new TextureRegionDrawable(atlas.findRegion("card", cards[0])));
			secondCardImage.setDrawable(new TextureRegionDrawable(atlas.findRegion("card", cards[1])));
			firstCardImage.setTouchable(Touchable.enabled);
			secondCardImage.setTouchable(Touchable.enabled);
			cardsPanel.toFront();
			cardsPanel.addAction(Actions.moveTo(0, 0, 0.6f, Interpolation.swing));
		}
	}

	/** The k-th card of the hand at a shown seat, flipped in after wait seconds. */
	private void putCard(int at, int k, int card, float wait) {
		Entity entity = EntityFactory.createCardsEntity(world, CARD_X[at] + k * 22, CARD_Y[at], card, false, 0, wait, 1, 0,
				CardType.values()[CardType.CARD_1.ordinal() + k]);
		entity.getComponent(PositionComponent.class).positionZ = k;
		entity.start();
		cardEntities[at][k] = entity;
		cardIds[at][k] = card;
	}

	/** A seat's shown card comes first and face up; the player's other card stays second. */
	private void showCard(int seat, int card) {
		int at = shown(seat);
		if (cardEntities[at][0] == null || cardEntities[at][1] == null) {
			return;
		}
		int other = cardIds[at][0] == card ? cardIds[at][1] : cardIds[at][0];
		cardIds[at][0] = card;
		cardIds[at][1] = seat == seatNumber ? other : 52;
		cardEntities[at][0].getComponent(CardComponent.class).cardId = cardIds[at][0];
		cardEntities[at][1].getComponent(CardComponent.class).cardId = cardIds[at][1];
	}

	/** A bet: the seat shows the choice, and chips fly from it to the pot. */
	private void showBet(int seat, int choice, int money) {
		int at = shown(seat);
		seatActions[at].setText(CHOICES[Math.min(choice, 4)] + (money > 0 ? " " + money : ""));
		if (money > 0) {
			Entity coin = EntityFactory.createCoinEntity(world, SEAT_X[at] + 50, SEAT_Y[at] + 30, Math.min(5, 1 + money / 1000), 1, 0,
					CoinMode.FLY);
			TweenHelper.setTweenKeyframes(coin, SEAT_X[at] + 50, SEAT_Y[at] + 30, 390 - SEAT_X[at] - 50, 200 - SEAT_Y[at] - 30, 0, 0,
					0.5f, 0.5f, EaseType.EaseOutQuad, EaseType.EaseOutQuad);
			coin.start();
		}
	}

	/** The bet controls as the turn is: shown and enabled on the player's turn only. */
	private void showTurn() {
		boolean mine = seatNumber >= 0 && turnSeat == seatNumber;
		betPanel.setVisible(mine);
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(!mine);
		}
		if (mine) {
			long money = playerEntities[seatNumber] == null ? 0 : playerEntities[seatNumber].getComponent(PlayerComponent.class).chips;
			betAmount = money;
			raiseSlider.setRange(0, Math.max(1, money));
			raiseSlider.setValue(Math.min(money, 1000));
			betMoney = (int) raiseSlider.getValue();
		}
		betToggled = false;
		raisePanel.setVisible(false);
	}

	/** Before a bet is sent: the player's seat shows the choice. */
	void clearBetView() {
		if (seatNumber >= 0) {
			seatActions[shown(seatNumber)].setText(CHOICES[betChoice]);
		}
	}

	void hideBetOptions() {
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(true);
		}
	}

	/** After a bet: the controls go until the next turn. */
	void refreshBetUi() {
		betPanel.setVisible(false);
		raisePanel.setVisible(false);
	}

	/** The raise slider. */
	void setBetControls(boolean show, boolean animate) {
		raisePanel.setVisible(show);
		if (show && animate) {
			raisePanel.getColor().a = 0;
			raisePanel.addAction(Actions.fadeIn(0.3f));
		}
	}

	void setSeatsEnabled(boolean enabled) {
		for (int i = 0; i < SEATS; i++) {
			seatButtons[i].setVisible(enabled && !seatViews[i].isVisible());
			seatButtons[i].setDisabled(!enabled);
		}
	}

	/** Asks for the server seat shown at place i. */
	void selectSeat(int i) {
		ISFSObject params = new SFSObject();
		params.putInt("seat", (i + currentSeat) % SEATS);
		connection.send("game.choose_seat", params, false);
	}

	/** The dialog that follows standing up; it lies over the panel overlay. */
	void resetBetState(boolean show, boolean animate) {
		if (show) {
			menuDialog.toFront();
			open(menuDialog);
		} else {
			close(menuDialog);
		}
	}

	/** The overlay under the dialog. */
	void updateBetPanel(boolean show, boolean animate) {
		panelOverlay.setVisible(show);
	}

	/** Watching: the last hand's cards leave the table. */
	void resetTable() {
		for (Entity card : world.getManager(GroupManager.class).getEntities("cards")) {
			card.deleteFromWorld();
		}
		for (int i = 0; i < SEATS; i++) {
			for (int k = 0; k < CARDS; k++) {
				cardEntities[i][k] = null;
				cardIds[i][k] = 52;
			}
		}
		cardsPanel.clearActions();
		cardsPanel.setPosition(0, 500);
	}

	/** The exchange dialog. */
	void updateBetState(boolean show, boolean animate) {
		if (show) {
			exchangePanel.toFront();
			open(exchangePanel);
		} else {
			close(exchangePanel);
		}
	}

	/** Waiting for the exchange: the busy panel, the exchange button off. */
	void setExchangeVisible(boolean show) {
		waitPanel.setVisible(show);
		exchangeButton.setDisabled(show);
		if (show) {
			open(busyPanel);
		} else {
			close(busyPanel);
		}
	}

	void lockButton(Button button) {
		button.setDisabled(true);
	}

	/** The chat panel closes and its button can open it again. */
	void closeChatPanel() {
		close(buttonPanel);
		refreshLayout();
		highlightTarget.setTouchable(Touchable.enabled);
	}

	/** The keyboard that the chat opened goes, and the table's layout with it. */
	void refreshLayout() {
		game.getInputHandler().hideKeyboard();
	}

	/** Opens the table's menu: stand up, leave, log out. */
	void goBack() {
		open(popupPanel);
	}

	@Override
	public void onBack() {
		goBack();
	}

	@Override
	protected void applyAvatar(String url) {
		if (seatNumber >= 0) {
			avatarLoader.load(url, seatAvatars[shown(seatNumber)]);
		}
	}
}
