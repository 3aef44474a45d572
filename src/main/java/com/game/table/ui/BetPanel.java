package com.game.table.ui;

import java.util.ArrayList;
import java.util.List;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.app.game.world.ecs.systems.BadgeRenderSystem;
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
import com.game.poker.core.ecs.components.BoundsComponent;
import com.game.poker.core.ecs.components.CardType;
import com.game.poker.core.ecs.components.CoinItemMode;
import com.game.poker.core.ecs.components.CoinMode;
import com.game.poker.core.ecs.components.EaseType;
import com.game.poker.core.ecs.components.PlayerComponent;
import com.game.poker.core.ecs.components.SceneObjectType;
import com.game.poker.core.ecs.factory.EntityFactory;
import com.game.poker.core.ecs.factory.TweenHelper;
import com.game.ui.listeners.LobbyScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The Lieng table (LiengState), 9 seats and three cards each, on the poker kit: its World draws
 * the scene, the dealt cards and the chips, and its TouchInputSystem opens the info of a tapped
 * seat. Seats are shown turned so that the player's own seat (seatOffset) is at the bottom. The
 * stand-in's table part (com.standin.Tables) sends the seats, the deal, the turn and the bets.
 */
public class BetPanel extends LobbyScreen {
	static final int SEATS = 9;
	static final CardType[] HAND = {CardType.CARD_1, CardType.CARD_2, CardType.CARD_3};
	/** What a seat shows for each bet_choice. */
	static final String[] CHOICES = {"", "Fold", "Check", "Pass", "Raise"};
	/** Where each shown seat (0 the bottom one) is, and the pot; the table's middle is (400, 240). */
	static final float[] SEAT_X = new float[SEATS];
	static final float[] SEAT_Y = new float[SEATS];
	static final float POT_X = 388;
	static final float POT_Y = 228;
	static {
		for (int i = 0; i < SEATS; i++) {
			double angle = Math.toRadians(90 + i * 40);
			SEAT_X[i] = (float) (400 + 320 * Math.cos(angle)) - 50;
			SEAT_Y[i] = (float) (240 + 160 * Math.sin(angle)) - 30;
		}
	}

	World world;
	/** The seat taps, an input processor too; replaced with the World on every entry. */
	TouchInputSystem touchSystem;
	/** The seated players' entities (PlayerComponent.betAmount is the server seat), by server seat. */
	Entity[] players = new Entity[SEATS];
	/** The server seat shown at the bottom. */
	int seatOffset;
	/** The player's server seat, -1 while watching. */
	int seat = -1;
	int turnSeat = -1;
	/** Seated, so leaving asks the server. */
	boolean joinedRoom;

	Button[] seatButtons = new Button[SEATS];
	Group[] seatViews = new Group[SEATS];
	Label[] seatNames = new Label[SEATS];
	Label[] seatMoney = new Label[SEATS];
	Label[] seatActions = new Label[SEATS];
	Image[] seatAvatars = new Image[SEATS];

	int betChoice;
	int raiseAmount;
	/** The player's chips, bet whole by the all-in button. */
	float maxBet;
	boolean raiseSliderShown;
	Group betPanel;
	TextButton choice1Button;
	TextButton choice2Button;
	TextButton choice2AltButton;
	TextButton choice3Button;
	TextButton maxBetButton;
	TextButton raiseButton;
	Group raisePanel;
	Slider raiseSlider;
	Label raiseLabel;

	TextButton fadeButton;
	Group popup;
	boolean option1Selected;
	boolean option2Selected;
	boolean option3Selected;
	boolean option4Selected;
	boolean option5Selected;
	TextButton optionButton1;
	TextButton optionButton2;
	TextButton optionButton3;
	TextButton optionButton4;
	TextButton optionButton5;

	TextButton tableMenuButton;
	Group menuPanel;
	TextButton standUpButton;
	TextButton leaveButton;
	TextButton logoutButton;
	Group menuDialog;
	TextButton changeSeatButton;
	TextButton actionButton;

	/** The exchange button, off while an exchange is asked for. */
	TextButton exchangeButton;
	Group exchangePanel;
	Label exchangeLabel;
	long exchangeAmount;

	TextField chatField;
	TextButton sendChatButton;

	public BetPanel(GameBase app) {
		super(app, "data/casino/lieng.pack");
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
		seatButtons[0].addListener(new PanelSeatListener0(this));
		seatButtons[1].addListener(new SelectSeatOneListener(this));
		seatButtons[2].addListener(new SelectSeatTwoListener(this));
		seatButtons[3].addListener(new SelectSeatThreeListener(this));
		seatButtons[4].addListener(new SelectSeatFourListener(this));
		seatButtons[5].addListener(new SelectSeatFiveListener(this));
		seatButtons[6].addListener(new SeatButton6Listener(this));
		seatButtons[7].addListener(new SeatButton7Listener(this));
		seatButtons[8].addListener(new SeatButton8Listener(this));

		betPanel = new Group();
		betPanel.setBounds(268, 436, 532, 40);
		stage.addActor(betPanel);
		choice1Button = button("Fold", 0, 0, 84, betPanel, new BetChoice1Listener(this));
		choice2Button = button("Check", 88, 0, 84, betPanel, new BetChoice2Listener(this));
		choice2AltButton = button("Call", 176, 0, 84, betPanel, new BetChoiceAltListener(this));
		choice3Button = button("Pass", 264, 0, 84, betPanel, new BetChoice3Listener(this));
		maxBetButton = button("All in", 352, 0, 84, betPanel, new BetMaxListener(this));
		raiseButton = button("Raise", 440, 0, 84, betPanel, new BetToggleListener(this));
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
				raiseAmount = (int) raiseSlider.getValue();
				raiseLabel.setText(String.valueOf(raiseAmount));
			}
		});
		raisePanel.addActor(raiseSlider);
		raiseLabel = label("", 156, 10, raisePanel);
		raisePanel.setVisible(false);
		stage.addActor(raisePanel);

		tableMenuButton = button("Menu", 8, 8, 84, stage.getRoot(), new CloseListener(this));
		fadeButton = button("Options", 100, 8, 84, stage.getRoot(), new FadeSeatButtonListener(this));
		exchangeButton = button("Exchange", 192, 8, 96, stage.getRoot(), new RequestExchangeListener(this));

		popup = panel(100, 50, 220, 280, new ConsumeTouchListener(this));
		optionButton1 = option("Check", 0, new OptionCheckbox1Listener(this));
		optionButton2 = option("Fold", 1, new OptionCheckbox2Listener(this));
		optionButton3 = option("Check / fold", 2, new OptionCheckbox3Listener(this));
		optionButton4 = option("Call any", 3, new OptionCheckbox4Listener(this));
		optionButton5 = option("Call", 4, new OptionCheckbox5Listener(this));
		TextButton popupClose = button("Close", 60, 236, 100, popup, null);
		popupClose.addListener(new FadeOutListener(this, popupClose));

		menuPanel = panel(8, 50, 180, 220, new ConsumeTouchListener(this));
		standUpButton = button("Stand up", 20, 20, 140, menuPanel, new StandUpListener(this));
		leaveButton = button("Leave", 20, 64, 140, menuPanel, new LeaveRoomListener(this));
		logoutButton = button("Logout", 20, 108, 140, menuPanel, new LogoutListener(this));
		button("Close", 20, 160, 140, menuPanel, new ClosePopupListener(this));

		menuDialog = panel(250, 170, 300, 140, new ConsumeTouchListener(this));
		label("Pick another seat or watch.", 20, 20, menuDialog);
		changeSeatButton = button("Change seat", 20, 80, 125, menuDialog, new ShowSeatsListener(this));
		actionButton = button("Watch", 155, 80, 125, menuDialog, new ActionButtonListener(this));

		exchangePanel = panel(250, 170, 300, 140, new ConsumeTouchListener(this));
		exchangeLabel = label("", 20, 20, exchangePanel);
		TextButton exchangeOk = button("Exchange", 20, 80, 125, exchangePanel, null);
		exchangeOk.addListener(new ExchangeMoneyListener(this, exchangeOk));
		TextButton exchangeCancel = button("Cancel", 155, 80, 125, exchangePanel, null);
		exchangeCancel.addListener(new ExchangeCancelListener(this, exchangeCancel));

		chatField = field("Chat", 8, 440, 180, stage.getRoot(), new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.getInputHandler().showKeyboard(chatField, 0, 0);
				game.getInputHandler().setCallback(new ChatSendCallback(BetPanel.this));
				return false;
			}
		});
		sendChatButton = button("Send", 192, 440, 68, stage.getRoot(), null);
		sendChatButton.addListener(new ChatSendListener(this, sendChatButton));

		seat = -1;
		turnSeat = -1;
		seatOffset = 0;
		joinedRoom = false;
		raiseSliderShown = false;
		for (int i = 0; i < SEATS; i++) {
			players[i] = null;
		}
	}

	/** A new World with the kit's systems, its regions loaded, and the table's scene. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/lieng.pack", TextureAtlas.class);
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
		BadgeRenderSystem pot = world.setSystem(new BadgeRenderSystem());
		world.initialize();
		scene.setBatch(batch);
		scene.loadAtlas(atlas);
		cards.setBatch(batch);
		cards.loadRegions(atlas);
		coins.setBatch(batch);
		coins.loadRegions(atlas);
		pot.setBatch(batch);
		pot.loadRegions(atlas);
		// The seat taps come after the stage's, which keeps the taps on its actors.
		multiplexer.getProcessors().insert(2, touchSystem);

		EntityFactory.createSceneEntity(world, 0, 0, 0, "background", SceneObjectType.BACKGROUND).start();
		EntityFactory.createSceneEntity(world, 120, 110, 0, "table", SceneObjectType.TABLE).start();
	}

	private TextButton option(String text, int row, EventListener listener) {
		TextButton option = button(text, 20, 20 + row * 42, 180, popup, listener);
		option.setProgrammaticChangeEvents(false);
		checkable(option);
		return option;
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		// The stage draws with this batch and leaves its last actor's colour (a closed panel's is
		// clear); the kit's card and chip renderers draw in the batch's colour.
		sb.setColor(Color.WHITE);
		world.setDelta(Gdx.graphics.getDeltaTime());
		world.process();
		super.drawContent(sb);
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), the deal ({seats, cards}),
	 * the turn ({seat}), a bet ({seat, bet_choice, bet_money}) and the exchange ({seat, money}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		super.handleResponse(type, data);
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			boolean wasSeated = seat >= 0;
			showSeats(data);
			if (data.getBool("self") && type.equals("game.leave_room")) {
				game.changeState("ChoiceRoomState");
			} else if (data.getBool("self") && type.equals("game.stand_up") && wasSeated) {
				showMenu(true, true);
				showMenuOverlay(true, true);
			}
		} else if (type.equals("game.deal")) {
			deal(ints(data, "seats"), ints(data, "cards"));
		} else if (type.equals("game.turn")) {
			turnSeat = data.getInt("seat");
			refreshBets();
		} else if (type.equals("game.player_bet")) {
			showBet(data.getInt("seat"), data.getInt("bet_choice"), data.getInt("bet_money"));
		} else if (type.equals("game.request_exchange_money")) {
			showExchangeOverlay(false);
			exchangeAmount = data.getLong("money");
			exchangeLabel.setText("Exchange " + exchangeAmount + " chips?");
			showExchangeDialog(true, true);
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
	int shown(int serverSeat) {
		return (serverSeat - seatOffset + SEATS) % SEATS;
	}

	/** The seated players, as player entities and views; the player's seat is turned to the bottom. */
	private void showSeats(ISFSObject data) {
		int[] seats = ints(data, "seats");
		List<String> users = new ArrayList<String>(data.getUtfStringArray("users"));
		int[] money = ints(data, "money");
		seat = data.getInt("my_seat");
		joinedRoom = seat >= 0;
		if (joinedRoom) {
			seatOffset = seat;
		}
		for (int i = 0; i < SEATS; i++) {
			if (players[i] != null) {
				players[i].deleteFromWorld();
				players[i] = null;
			}
			seatViews[i].setVisible(false);
		}
		for (int i = 0; i < seats.length; i++) {
			int at = shown(seats[i]);
			Entity player = EntityFactory.createUsersEntity(world, SEAT_X[at], SEAT_Y[at], users.get(i), "", money[i], null,
					seats[i], 1, seats[i] == seat);
			player.getComponent(BoundsComponent.class).bounds.set(SEAT_X[at], SEAT_Y[at], 100, 60);
			player.start();
			players[seats[i]] = player;
			seatNames[at].setText(users.get(i));
			seatMoney[at].setText(String.valueOf(money[i]));
			seatActions[at].setText("");
			seatViews[at].setVisible(true);
		}
		showSeatButtons(!joinedRoom);
		standUpButton.setDisabled(!joinedRoom);
		refreshBets();
	}

	/** Deals three cards to each seated seat from the table's middle: the player's face up, the others' backs. */
	private void deal(int[] seats, int[] cards) {
		GroupManager groups = world.getManager(GroupManager.class);
		for (String group : new String[] {"cards", "coin"}) {
			for (Entity old : groups.getEntities(group)) {
				old.deleteFromWorld();
			}
		}
		for (int i = 0; i < seats.length; i++) {
			int at = shown(seats[i]);
			seatActions[at].setText("");
			float x = SEAT_X[at] + 0.6f * (400 - SEAT_X[at]);
			float y = SEAT_Y[at] + 0.6f * (240 - SEAT_Y[at]);
			for (int k = 0; k < HAND.length; k++) {
				float wait = (k * seats.length + i) * 0.15f;
				int card = seats[i] == seat && cards.length > k ? cards[k] : 52;
				Entity dealt = EntityFactory.createCardsEntity(world, x + k * 20, y, card, false, 0, wait, 1, 0, HAND[k]);
				TweenHelper.setTweenKeyframes(dealt, POT_X, POT_Y - 40, x + k * 20 - POT_X, y - POT_Y + 40, wait, wait, 0.3f, 0.3f,
						EaseType.EaseOutQuad, EaseType.EaseOutQuad);
				dealt.start();
			}
		}
	}

	/** A bet: the seat shows the choice, and a chip flies from it to the pot, where it stays. */
	private void showBet(int from, int choice, int money) {
		int at = shown(from);
		seatActions[at].setText(CHOICES[Math.min(choice, 4)] + (money > 0 ? " " + money : ""));
		if (money > 0) {
			int value = Math.min(5, 1 + money / 1000);
			float x = SEAT_X[at] + 38;
			float y = SEAT_Y[at] + 18;
			Entity coin = EntityFactory.createCoinEntity(world, x, y, value, 0.5f, 0, CoinMode.FLY);
			TweenHelper.setTweenKeyframes(coin, x, y, POT_X - x, POT_Y - y, 0, 0, 0.5f, 0.5f, EaseType.EaseOutQuad, EaseType.EaseOutQuad);
			coin.start();
			EntityFactory.createCoinItemEntity(world, POT_X, POT_Y, value, 0, 0.5f, CoinItemMode.STAND).start();
		}
	}

	/** The bet controls as the turn is: shown and enabled on the player's turn only. */
	void refreshBets() {
		boolean mine = seat >= 0 && turnSeat == seat;
		betPanel.setVisible(mine);
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(!mine);
		}
		if (mine) {
			maxBet = players[seat] == null ? 0 : players[seat].getComponent(PlayerComponent.class).chips;
			raiseSlider.setRange(0, Math.max(1, maxBet));
			raiseSlider.setValue(Math.min(maxBet, 1000));
			raiseAmount = (int) raiseSlider.getValue();
		}
		raiseSliderShown = false;
		raisePanel.setVisible(false);
	}

	void lockBetButtons() {
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(true);
		}
	}

	void hideBetPanel() {
		betPanel.setVisible(false);
	}

	/** The player's turn is over until the server passes it back; an open raise slider closes. */
	void endTurn() {
		turnSeat = -1;
		raiseSliderShown = false;
		showRaiseSlider(false, false);
	}

	void showRaiseSlider(boolean show, boolean animate) {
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
		params.putInt("seat", (i + seatOffset) % SEATS);
		connection.send("game.choose_seat", params, false);
	}

	/** The dialog that follows standing up: change seat or watch; it lies over the panel overlay. */
	void showMenu(boolean show, boolean animate) {
		if (show) {
			menuDialog.toFront();
			open(menuDialog);
		} else {
			close(menuDialog);
		}
	}

	/** The overlay under the dialog. */
	void showMenuOverlay(boolean show, boolean animate) {
		panelOverlay.setVisible(show);
	}

	/** Watch: the table as it is, with no seat taken. */
	void performMenuAction() {
		refreshBets();
	}

	void showExchangeDialog(boolean show, boolean animate) {
		if (show) {
			exchangePanel.toFront();
			open(exchangePanel);
		} else {
			close(exchangePanel);
		}
	}

	/** Waiting for the exchange: the busy panel, the exchange button off. */
	void showExchangeOverlay(boolean show) {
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

	/** Opens the table's menu: stand up, leave, log out. */
	void close() {
		open(menuPanel);
	}

	@Override
	public void onBack() {
		close();
	}

	@Override
	protected void applyAvatar(String url) {
		if (seat >= 0) {
			avatarLoader.load(url, seatAvatars[shown(seat)]);
		}
	}
}
