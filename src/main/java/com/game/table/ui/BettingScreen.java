package com.game.table.ui;

import java.util.ArrayList;
import java.util.List;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.app.screen.GameBase;
import com.b.c.a.c.builder.KeyframeWriter;
import com.b.c.a.c.builder.SceneBuilder;
import com.b.c.a.c.effects.AnimatedSpriteSystem;
import com.b.c.a.c.effects.AnimationRenderSystem;
import com.b.c.a.c.effects.ButtonClickSystem;
import com.b.c.a.c.effects.CardRenderSystem;
import com.b.c.a.c.effects.CardRenderSystem2;
import com.b.c.a.c.effects.DealAnimationSystem;
import com.b.c.a.c.effects.EasingSystem;
import com.b.c.a.c.effects.EffectRenderSystem;
import com.b.c.a.c.effects.ExpirySystem;
import com.b.c.a.c.effects.ImageLoadSystem;
import com.b.c.a.c.effects.LabelRenderSystem;
import com.b.c.a.c.effects.MoveDepthSystem;
import com.b.c.a.c.effects.SeatLayerSystem;
import com.b.c.a.c.effects.SpriteRenderSystem;
import com.b.c.a.c.effects.TextRenderSystem;
import com.b.c.a.c.effects.TimedSpriteSystem;
import com.b.c.a.c.effects.TravelDepthSystem;
import com.b.c.a.c.effects.XYEaseSystem;
import com.b.c.a.c.effects.ZEaseSystem;
import com.b.c.a.c.model.BoundsComponent;
import com.b.c.a.c.model.CardSlot;
import com.b.c.a.c.model.CoinMotion;
import com.b.c.a.c.model.DealOrder;
import com.b.c.a.c.model.EasingType;
import com.b.c.a.c.model.ElementType;
import com.b.c.a.c.model.HoleSlot;
import com.b.c.a.c.model.PlayerInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.ui.listeners.LobbyScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The Poker table (PokerState), 9 seats, on the com.b.c.a.c kit: its World draws the scene, the
 * dealt and board cards and the chips, and its ButtonClickSystem opens the info of a tapped seat.
 * Seats are shown turned so that the player's own seat (currentSeat) is at the bottom. The
 * stand-in's table part (com.standin.Tables) sends the seats, the deal, the turn and the bets.
 */
public class BettingScreen extends LobbyScreen {
	/** Seconds a dealt card waits hidden before it shakes into place (DealAnimationSystem). */
	public static float dealDelay;
	static final int SEATS = 9;
	/** What a seat shows for each bet_choice. */
	static final String[] CHOICES = {"", "Fold", "Check", "Pass", "Raise"};
	/** Where each shown seat (0 the bottom one) and its cards are; the table's middle is (400, 240). */
	static final float[] SEAT_X = new float[SEATS];
	static final float[] SEAT_Y = new float[SEATS];
	static {
		for (int i = 0; i < SEATS; i++) {
			double angle = Math.toRadians(90 + i * 40);
			SEAT_X[i] = (float) (400 + 320 * Math.cos(angle)) - 50;
			SEAT_Y[i] = (float) (240 + 160 * Math.sin(angle)) - 30;
		}
	}

	World world;
	/** The seat taps, an input processor too; replaced with the World on every entry. */
	ButtonClickSystem clickSystem;
	/** The seated players' entities (PlayerInfo.level is the server seat), by server seat. */
	Entity[] seatEntities = new Entity[SEATS];
	/** The server seat shown at the bottom. */
	int currentSeat;
	/** The player's server seat, -1 while watching. */
	int mySeat = -1;
	int turnSeat = -1;
	/** Seated, so leaving asks the server. */
	boolean inRoom;

	Button[] seatButtons = new Button[SEATS];
	Group[] seatViews = new Group[SEATS];
	Label[] seatNames = new Label[SEATS];
	Label[] seatMoney = new Label[SEATS];
	Label[] seatActions = new Label[SEATS];
	Image[] seatAvatars = new Image[SEATS];

	int betChoice;
	int customBetAmount;
	float sliderBetAmount;
	boolean customBetMode;
	Group betPanel;
	TextButton betChoiceOneButton;
	TextButton betChoiceTwoButton;
	TextButton altBetChoiceTwoButton;
	TextButton noBetButton;
	TextButton customBetButton;
	TextButton customBetToggle;
	Group raisePanel;
	Slider raiseSlider;
	Label raiseLabel;

	TextButton optionsButton;
	Group optionsPopup;
	boolean optionOneSelected;
	boolean optionTwoSelected;
	boolean optionThreeSelected;
	boolean optionFourSelected;
	boolean optionFiveSelected;
	TextButton optionOneToggle;
	TextButton optionTwoToggle;
	TextButton optionThreeToggle;
	TextButton optionFourToggle;
	TextButton optionFiveToggle;

	TextButton menuTableButton;
	Group standFeedback;
	TextButton standButton;
	TextButton leaveButton;
	TextButton logoutButton;
	Group menuDialog;
	TextButton confirmButton;
	TextButton resetButton;

	/** The exchange button, off while an exchange is asked for. */
	TextButton cancelButton;
	Group exchangePanel;
	Label exchangeLabel;
	long moneyExchange;

	TextField chatInput;
	TextButton sendChatButton;

	public BettingScreen(GameBase app) {
		super(app, "data/casino/poker.pack");
	}

	@Override
	protected void onLoad() {
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	protected void buildTable() {
		dealDelay = 0.5f;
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
		seatButtons[0].addListener(new SeatSelect0Listener(this));
		seatButtons[1].addListener(new SeatSelect1Listener(this));
		seatButtons[2].addListener(new SeatSelect2Listener(this));
		seatButtons[3].addListener(new SeatSelect3Listener(this));
		seatButtons[4].addListener(new SeatSelect4Listener(this));
		seatButtons[5].addListener(new SeatSelect5Listener(this));
		seatButtons[6].addListener(new SeatSelect6Listener(this));
		seatButtons[7].addListener(new SeatSelect7Listener(this));
		seatButtons[8].addListener(new NextButtonListener(this));

		betPanel = new Group();
		betPanel.setBounds(268, 436, 532, 40);
		stage.addActor(betPanel);
		betChoiceOneButton = button("Fold", 0, 0, 84, betPanel, new BetChoice1Listener2(this));
		betChoiceTwoButton = button("Check", 88, 0, 84, betPanel, new BetChoice2Listener2(this));
		altBetChoiceTwoButton = button("Call", 176, 0, 84, betPanel, new AltBetChoice2Listener(this));
		noBetButton = button("Pass", 264, 0, 84, betPanel, new NoBetClickListener(this));
		customBetButton = button("All in", 352, 0, 84, betPanel, new BetChoice4Listener(this));
		customBetToggle = button("Raise", 440, 0, 84, betPanel, new ToggleBetListener(this));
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
				customBetAmount = (int) raiseSlider.getValue();
				raiseLabel.setText(String.valueOf(customBetAmount));
			}
		});
		raisePanel.addActor(raiseSlider);
		raiseLabel = label("", 156, 10, raisePanel);
		raisePanel.setVisible(false);
		stage.addActor(raisePanel);

		menuTableButton = button("Menu", 8, 8, 84, stage.getRoot(), new RefreshListener(this));
		optionsButton = button("Options", 100, 8, 84, stage.getRoot(), new PressFeedbackListener(this));
		cancelButton = button("Exchange", 192, 8, 96, stage.getRoot(), new ExchangeMoneyListener2(this));

		optionsPopup = panel(100, 50, 220, 280, new TouchBlockListener(this));
		optionOneToggle = toggle("Check", 0, new OptionOneToggleListener(this));
		optionTwoToggle = toggle("Fold", 1, new OptionTwoToggleListener(this));
		optionThreeToggle = toggle("Check / fold", 2, new OptionThreeToggleListener(this));
		optionFourToggle = toggle("Call any", 3, new OptionFourToggleListener(this));
		optionFiveToggle = toggle("Call", 4, new OptionFiveToggleListener(this));
		TextButton optionsClose = button("Close", 60, 236, 100, optionsPopup, null);
		optionsClose.addListener(new FadeOutButtonListener(this, optionsClose));

		standFeedback = panel(8, 50, 180, 220, new TouchBlockListener(this));
		standButton = button("Stand up", 20, 20, 140, standFeedback, new StandUpClickListener2(this));
		leaveButton = button("Leave", 20, 64, 140, standFeedback, new LeaveRoomClickListener2(this));
		logoutButton = button("Logout", 20, 108, 140, standFeedback, new LogoutClickListener(this));
		button("Close", 20, 160, 140, standFeedback, new FadeOutClickListener(this));

		menuDialog = panel(250, 170, 300, 140, new TouchBlockListener(this));
		label("Pick another seat or watch.", 20, 20, menuDialog);
		resetButton = button("Change seat", 20, 80, 125, menuDialog, new ResetButtonListener(this));
		confirmButton = button("Watch", 155, 80, 125, menuDialog, new ConfirmButtonListener(this));

		exchangePanel = panel(250, 170, 300, 140, new TouchBlockListener(this));
		exchangeLabel = label("", 20, 20, exchangePanel);
		TextButton exchangeOk = button("Exchange", 20, 80, 125, exchangePanel, null);
		exchangeOk.addListener(new ExchangeMoneyListener5(this, exchangeOk));
		TextButton exchangeCancel = button("Cancel", 155, 80, 125, exchangePanel, null);
		exchangeCancel.addListener(new CancelExchangeListener2(this, exchangeCancel));

		chatInput = field("Chat", 8, 440, 180, stage.getRoot(), new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.getInputHandler().showKeyboard(chatInput, 0, 0);
				game.getInputHandler().setCallback(new ChatSendCallback2(BettingScreen.this));
				return false;
			}
		});
		sendChatButton = button("Send", 192, 440, 68, stage.getRoot(), null);
		sendChatButton.addListener(new SendChatListener(this, sendChatButton));

		mySeat = -1;
		turnSeat = -1;
		currentSeat = 0;
		inRoom = false;
		customBetMode = false;
		for (int i = 0; i < SEATS; i++) {
			seatEntities[i] = null;
		}
	}

	/** A new World with the kit's systems, its regions loaded, and the table's scene. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/poker.pack", TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		multiplexer.getProcessors().removeValue(clickSystem, true);
		world = new World();
		world.setManager(new GroupManager());
		world.setSystem(new ExpirySystem());
		world.setSystem(new XYEaseSystem());
		world.setSystem(new ZEaseSystem());
		world.setSystem(new EasingSystem());
		world.setSystem(new SeatLayerSystem());
		world.setSystem(new MoveDepthSystem());
		world.setSystem(new TravelDepthSystem());
		world.setSystem(new ImageLoadSystem(game.getImageLoader()));
		clickSystem = world.setSystem(new ButtonClickSystem(game.getCamera(), game.getBounds(), this));
		SpriteRenderSystem scene = world.setSystem(new SpriteRenderSystem());
		DealAnimationSystem deals = world.setSystem(new DealAnimationSystem());
		CardRenderSystem board = world.setSystem(new CardRenderSystem());
		CardRenderSystem2 holes = world.setSystem(new CardRenderSystem2());
		AnimatedSpriteSystem coins = world.setSystem(new AnimatedSpriteSystem());
		TimedSpriteSystem stacks = world.setSystem(new TimedSpriteSystem());
		EffectRenderSystem effects = world.setSystem(new EffectRenderSystem());
		AnimationRenderSystem animations = world.setSystem(new AnimationRenderSystem());
		LabelRenderSystem labels = world.setSystem(new LabelRenderSystem());
		TextRenderSystem texts = world.setSystem(new TextRenderSystem());
		world.initialize();
		scene.setBatch(batch);
		scene.loadAtlas(atlas);
		deals.setBatch(batch);
		deals.loadRegion(atlas);
		board.setBatch(batch);
		board.loadRegions(atlas);
		holes.setBatch(batch);
		holes.loadRegions(atlas);
		coins.setBatch(batch);
		coins.indexRegions(atlas);
		stacks.setBatch(batch);
		stacks.indexRegions(atlas);
		effects.setBatch(batch);
		effects.loadRegions(atlas);
		animations.setBatch(batch);
		animations.loadRegions(atlas);
		labels.setBatch(batch);
		labels.indexGlyphs(atlas);
		texts.setBatch(batch);
		// The seat taps come after the stage's, which keeps the taps on its actors.
		multiplexer.getProcessors().insert(2, clickSystem);

		SceneBuilder.createScene(world, 0, 0, 0, "background", ElementType.BACKGROUND).start();
		SceneBuilder.createScene(world, 120, 110, 0, "table", ElementType.TABLE).start();
		SceneBuilder.createScene(world, 370, 95, 0, "dealer", ElementType.DEALER).start();
	}

	private TextButton toggle(String text, int row, EventListener listener) {
		TextButton toggle = button(text, 20, 20 + row * 42, 180, optionsPopup, listener);
		toggle.setProgrammaticChangeEvents(false);
		checkable(toggle);
		return toggle;
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		// The stage draws with this batch and leaves its last actor's colour (a closed panel's is
		// clear); the kit's card and coin renderers draw in the batch's colour.
		sb.setColor(Color.WHITE);
		world.setDelta(Gdx.graphics.getDeltaTime());
		world.process();
		super.drawContent(sb);
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), the deal ({seats, cards,
	 * board}), the turn ({seat}), a bet ({seat, bet_choice, bet_money}) and the exchange ({seat, money}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		super.handleResponse(type, data);
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			boolean wasSeated = mySeat >= 0;
			showSeats(data);
			if (data.getBool("self") && type.equals("game.leave_room")) {
				game.changeState("ChoiceRoomState");
			} else if (data.getBool("self") && type.equals("game.stand_up") && wasSeated) {
				setPanelState(true, true);
				setButtonsVisible(true, true);
			}
		} else if (type.equals("game.deal")) {
			deal(ints(data, "seats"), ints(data, "cards"), ints(data, "board"));
		} else if (type.equals("game.turn")) {
			turnSeat = data.getInt("seat");
			refreshBets();
		} else if (type.equals("game.player_bet")) {
			showBet(data.getInt("seat"), data.getInt("bet_choice"), data.getInt("bet_money"));
		} else if (type.equals("game.request_exchange_money")) {
			setExchangeVisible(false);
			moneyExchange = data.getLong("money");
			exchangeLabel.setText("Exchange " + moneyExchange + " chips?");
			setExchangePanel(true, true);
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

	/** The seated players, as seat entities and views; the player's seat is turned to the bottom. */
	private void showSeats(ISFSObject data) {
		int[] seats = ints(data, "seats");
		List<String> users = new ArrayList<String>(data.getUtfStringArray("users"));
		int[] money = ints(data, "money");
		mySeat = data.getInt("my_seat");
		inRoom = mySeat >= 0;
		if (inRoom) {
			currentSeat = mySeat;
		}
		for (int i = 0; i < SEATS; i++) {
			if (seatEntities[i] != null) {
				seatEntities[i].deleteFromWorld();
				seatEntities[i] = null;
			}
			seatViews[i].setVisible(false);
		}
		for (int i = 0; i < seats.length; i++) {
			int at = shown(seats[i]);
			Entity seat = SceneBuilder.createUserSeat(world, SEAT_X[at], SEAT_Y[at], users.get(i), "", money[i], null,
					seats[i], 1, seats[i] == mySeat);
			seat.getComponent(BoundsComponent.class).bounds.set(SEAT_X[at], SEAT_Y[at], 100, 60);
			seat.start();
			seatEntities[seats[i]] = seat;
			seatNames[at].setText(users.get(i));
			seatMoney[at].setText(String.valueOf(money[i]));
			seatActions[at].setText("");
			seatViews[at].setVisible(true);
		}
		showSeatButtons(!inRoom);
		standButton.setDisabled(!inRoom);
		refreshBets();
	}

	/** Deals: a dealing card then the hole cards at each seat (backs but the player's), and the board. */
	private void deal(int[] seats, int[] cards, int[] board) {
		GroupManager groups = world.getManager(GroupManager.class);
		for (String group : new String[] {"cards", "cards_dealing", "coin"}) {
			for (Entity card : groups.getEntities(group)) {
				card.deleteFromWorld();
			}
		}
		for (int i = 0; i < seats.length; i++) {
			int at = shown(seats[i]);
			float x = SEAT_X[at] + 0.5f * (400 - SEAT_X[at]);
			float y = SEAT_Y[at] + 0.5f * (240 - SEAT_Y[at]);
			for (int k = 0; k < 2; k++) {
				float wait = dealDelay + (k * seats.length + i) * 0.15f;
				SceneBuilder.createDealingCards(world, x + k * 24, y, wait + 0.4f, wait, k == 0 ? DealOrder.ONE : DealOrder.TWO).start();
				int card = seats[i] == mySeat && cards.length > k ? cards[k] : 52;
				SceneBuilder.createHoleCardLayout(world, x + k * 24, y, card, 0, wait + 0.4f, 1, 0,
						k == 0 ? HoleSlot.HOLE_CARD1 : HoleSlot.HOLE_CARD2).start();
			}
		}
		CardSlot[] slots = {CardSlot.FLOP_CARD, CardSlot.FLOP_CARD, CardSlot.FLOP_CARD, CardSlot.TURN_CARD, CardSlot.RIVER_CARD};
		for (int i = 0; i < board.length; i++) {
			SceneBuilder.createCardLayout(world, 250 + i * 62, 225, board[i], 0, dealDelay + 2 + i * 0.3f, 1, 0,
					slots[Math.min(i, slots.length - 1)]).start();
		}
	}

	/** A bet: the seat shows the choice, and chips fly from it to the pot. */
	private void showBet(int seat, int choice, int money) {
		int at = shown(seat);
		seatActions[at].setText(CHOICES[Math.min(choice, 4)] + (money > 0 ? " " + money : ""));
		if (money > 0) {
			Entity coin = SceneBuilder.createCoin(world, SEAT_X[at] + 50, SEAT_Y[at] + 30, Math.min(5, 1 + money / 1000), 0, 0, CoinMotion.FLY);
			KeyframeWriter.setKeyframes(coin, SEAT_X[at] + 50, SEAT_Y[at] + 30, 380 - SEAT_X[at] - 50, 300 - SEAT_Y[at] - 30, 0, 0,
					0.5f, 0.5f, EasingType.EaseOutQuad, EasingType.EaseOutQuad);
			coin.start();
		}
	}

	/** The bet controls as the turn is: shown and enabled on the player's turn only. */
	void refreshBets() {
		boolean mine = mySeat >= 0 && turnSeat == mySeat;
		betPanel.setVisible(mine);
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(!mine);
		}
		if (mine) {
			long money = seatEntities[mySeat] == null ? 0 : seatEntities[mySeat].getComponent(PlayerInfo.class).timestamp;
			sliderBetAmount = money;
			raiseSlider.setRange(0, Math.max(1, money));
			raiseSlider.setValue(Math.min(money, 1000));
			customBetAmount = (int) raiseSlider.getValue();
		}
		customBetMode = false;
		raisePanel.setVisible(false);
		optionsButton.setDisabled(false);
	}

	/** The player's choice shows on the player's seat. */
	void applyBetChoice() {
		if (mySeat >= 0) {
			seatActions[shown(mySeat)].setText(CHOICES[betChoice]);
		}
	}

	void disableControls() {
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(true);
		}
	}

	void hideBetControls() {
		betPanel.setVisible(false);
		raisePanel.setVisible(false);
	}

	/** The raise slider. */
	void showBetControls(boolean show, boolean animate) {
		raisePanel.setVisible(show);
		if (show && animate) {
			raisePanel.getColor().a = 0;
			raisePanel.addAction(Actions.fadeIn(0.3f));
		}
	}

	void showSeatButtons(boolean show) {
		for (int i = 0; i < SEATS; i++) {
			seatButtons[i].setVisible(show && !seatViews[i].isVisible());
			seatButtons[i].setDisabled(!show);
		}
	}

	/** Asks for the server seat shown at place i. */
	void selectSeat(int i) {
		ISFSObject params = new SFSObject();
		params.putInt("seat", (i + currentSeat) % SEATS);
		connection.send("game.choose_seat", params, false);
	}

	/** The dialog that follows standing up: change seat or watch; it lies over the panel overlay. */
	void setPanelState(boolean show, boolean animate) {
		if (show) {
			menuDialog.toFront();
			open(menuDialog);
		} else {
			close(menuDialog);
		}
	}

	/** The overlay under the dialog. */
	void setButtonsVisible(boolean show, boolean animate) {
		panelOverlay.setVisible(show);
	}

	void setExchangePanel(boolean show, boolean animate) {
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
		cancelButton.setDisabled(show);
		if (show) {
			open(busyPanel);
		} else {
			close(busyPanel);
		}
	}

	void resetActionButtons(Button button) {
		button.setDisabled(true);
	}

	/** Opens the table's menu: stand up, leave, log out. */
	void refresh() {
		open(standFeedback);
	}

	@Override
	public void onBack() {
		refresh();
	}

	@Override
	protected void applyAvatar(String url) {
		if (mySeat >= 0) {
			avatarLoader.load(url, seatAvatars[shown(mySeat)]);
		}
	}
}
