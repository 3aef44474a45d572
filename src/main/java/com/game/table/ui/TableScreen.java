/*
 * Runs the Xi To table on top of BettingTable. buildTable makes a fresh World and then the seat,
 * card-choice, bet, menu, options, chat and exchange widgets, while the overridden hooks keep this
 * screen's seat, turn, raise and exchange state. Cards are World entities tracked by shown seat in
 * cardEntities and cardIds: putCard fills them, showCard rewrites the first two and resetTable
 * clears them. Each next card goes to the first empty slot of its hand. Most of the small methods
 * near the end forward to BettingTable helpers under this screen's names.
 */
package com.game.table.ui;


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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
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
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The Xi To table (XitoState), 5 seats (see BettingTable), on the poker kit (com.app.game.world.ecs):
 * its World draws the scene, the cards (CARD_1 to CARD_5 of each hand) and the bets' chips, and its
 * TouchInputSystem opens the info of a tapped seat. The seat shown at the bottom is currentSeat.
 * After the deal of the first two cards the player shows one of them (game.show_one_card); then a
 * card a round (game.next_card).
 */
public class TableScreen extends BettingTable {
	/**
	 * The next-card slot search stops at index CARDS - 1.
	 */
	static final int CARDS = 5;

	/** Where each shown seat's cards are, between the seat and the table's middle. */
	final float[] cardX = new float[seats];
	/**
	 * Both arrays are filled in the constructor from seatX and seatY.
	 */
	final float[] cardY = new float[seats];
	/** The seat taps, an input processor too; replaced with the World on every entry. */
	TouchInputSystem touchSystem;
	/** The seated players' entities (PlayerComponent.betAmount is the server seat), by server seat. */
	final Entity[] playerEntities = seatEntities;
	/** Each hand's card entities by shown seat, and their cards (52: face down). */
	Entity[][] cardEntities = new Entity[seats][CARDS];
	/**
	 * These mirror each entity's card id; resetTable sets every entry to 52.
	 */
	int[][] cardIds = new int[seats][CARDS];
	/** The seat shown at the bottom; the player's server seat, -1 while watching; seated, so leaving asks the server. */
	int currentSeat;
	/**
	 * The value -1 means watching; seated() writes it.
	 */
	int seatNumber = -1;
	/**
	 * This is true exactly when seatNumber is 0 or more.
	 */
	boolean inRoom;

	/** The two first cards, one of which the player shows. */
	Group cardsPanel;
	Image firstCardImage;
	Image secondCardImage;

	/** The raise's amount (the slider) and the all-in's (the player's chips). */
	int betMoney;
	float betAmount;
	boolean betToggled;
	TextButton betChoiceOneButton;
	TextButton betChoiceTwoButton;
	TextButton betChoiceTwoAltButton;
	TextButton betChoiceThreeButton;
	TextButton placeBetButton;
	TextButton betButton;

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
	TextButton confirmButton;
	TextButton resetButton;

	/**
	 * This is the last amount given to exchangeOffered.
	 */
	long exchangeMoney;

	/** The chat button, its panel and the field. */
	TextButton highlightTarget;
	boolean highlightEnabled;
	Group buttonPanel;
	TextField chatInput;

	public TableScreen(GameBase app) {
		super(app, "data/casino/xito.pack", 5, 300, 150, 220);
		for (int i = 0; i < seats; i++) {
			// x moves 45% of the way from the seat's x toward 350, then shifts by 50 - 64. For
			// seatX 100 that gives 100 + 50 + 112.5 - 64 = 198.5. y does the same toward 190 with
			// 30 - 28; for seatY 0 that gives 0 + 30 + 85.5 - 28 = 87.5.
			cardX[i] = seatX[i] + 50 + 0.45f * (350 - seatX[i]) - 64;
			cardY[i] = seatY[i] + 30 + 0.45f * (190 - seatY[i]) - 28;
		}
	}

	@Override
	protected void buildTable() {
		// The World is built first because seat, card and chip entities are all created in it.
		buildWorld();
		buildSeats();
		seatButtons[0].addListener(new FirstSeatClickListener(this));
		seatButtons[1].addListener(new SecondSeatClickListener(this));
		seatButtons[2].addListener(new ThirdSeatClickListener(this));
		seatButtons[3].addListener(new FourthSeatClickListener(this));
		seatButtons[4].addListener(new FifthSeatClickListener(this));

		cardsPanel = new Group();
		// The panel is parked at y 500, beyond its own 480 height. deal slides it to 0, 0 and
		// resetTable puts it back.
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

		buildBets();
		betChoiceOneButton = bet(0, new BetChoiceOneListener(this));
		betChoiceTwoButton = bet(1, new BetChoiceTwoListener(this));
		betChoiceTwoAltButton = bet(2, new BetChoiceTwoAltListener(this));
		betChoiceThreeButton = bet(3, new BetChoiceThreeListener(this));
		placeBetButton = bet(4, new PlaceBetListener(this));
		betButton = bet(5, new ToggleBetListener2(this));

		menuTableButton = button("Menu", 8, 8, 84, stage.getRoot(), new BackListener(this));
		highlightImage = button("Options", 100, 8, 84, stage.getRoot(), new HighlightScaleListener(this));
		exchangeButton = button("Exchange", 192, 8, 96, stage.getRoot(), new ExchangeMoneyListener3(this));
		highlightTarget = button("Chat", 296, 8, 72, stage.getRoot(), new HighlightTouchListener(this));
		// A second listener disables the chat button while its panel is open; closeChatPanel
		// enables it again.
		highlightTarget.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				highlightTarget.setTouchable(Touchable.disabled);
				open(buttonPanel);
			}
		});

		scaleTarget = panel(100, 50, 220, 280, new TouchConsumeListener(this));
		optionOneButton = option(scaleTarget, 0, new ToggleOptionOneListener(this));
		optionTwoButton = option(scaleTarget, 1, new ToggleOptionTwoListener(this));
		optionThreeButton = option(scaleTarget, 2, new ToggleOptionThreeListener(this));
		optionFourButton = option(scaleTarget, 3, new ToggleOptionFourListener(this));
		optionFiveButton = option(scaleTarget, 4, new ToggleOptionFiveListener(this));
		TextButton optionsClose = button("Close", 60, 236, 100, scaleTarget, null);
		// The close listener needs the button itself, so it is added after the button exists
		// instead of being passed to button().
		optionsClose.addListener(new FadeOutButtonListener2(this, optionsClose));

		popupPanel = panel(8, 50, 180, 220, new TouchConsumeListener(this));
		standButton = button("Stand up", 20, 20, 140, popupPanel, new StandUpListener4(this));
		leaveButton = button("Leave", 20, 64, 140, popupPanel, new LeaveRoomListener4(this));
		logoutButton = button("Logout", 20, 108, 140, popupPanel, new LogoutListener4(this));
		button("Close", 20, 160, 140, popupPanel, new HidePanelListener3(this));

		menuDialog = dialog("Pick another seat or watch.", new TouchConsumeListener(this));
		resetButton = button("Change seat", 20, 80, 125, menuDialog, new ResetSeatsListener(this));
		confirmButton = button("Watch", 155, 80, 125, menuDialog, new ConfirmListener(this));

		exchangePanel = dialog("", new TouchConsumeListener(this));
		// peek returns the last child added so far, which the cast takes to be the dialog's label.
		// This line must therefore run before the buttons below are added.
		exchangeLabel = (Label) exchangePanel.getChildren().peek();
		TextButton exchangeOk = button("Exchange", 20, 80, 125, exchangePanel, null);
		exchangeOk.addListener(new ExchangeMoneyListener4(this, exchangeOk));
		TextButton exchangeCancel = button("Cancel", 155, 80, 125, exchangePanel, null);
		exchangeCancel.addListener(new CancelExchangeListener(this, exchangeCancel));

		buttonPanel = panel(200, 320, 400, 100, new TouchConsumeListener(this));
		chatInput = chatLine(20, 20, 360, buttonPanel, new ChatSendListener4(this));
		sendChatButton = button("Send", 20, 60, 100, buttonPanel, null);
		sendChatButton.addListener(new ChatSendButtonListener2(this, sendChatButton));
		TextButton chatClose = button("Close", 280, 60, 100, buttonPanel, null);
		chatClose.addListener(new ButtonHighlightListener(this, chatClose));

		// Every build starts out watching, with seat 0 at the bottom and chat enabled.
		seatNumber = -1;
		currentSeat = 0;
		inRoom = false;
		betToggled = false;
		highlightEnabled = true;
	}

	/** A new World with the kit's systems, its regions loaded, and the table's scene. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/xito.pack", TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		// This drops the previous World's touch system so repeated builds do not leave a stale
		// processor in the multiplexer.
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

		// The background is created before the table at 120, 90, both at z 0.
		EntityFactory.createSceneEntity(world, 0, 0, 0, "background", SceneObjectType.BACKGROUND).start();
		EntityFactory.createSceneEntity(world, 120, 90, 0, "table", SceneObjectType.TABLE).start();
	}

	/** The deal, a shown card ({seat, card_id}) and the next card ({seats, cards}: one a seat) besides the betting table's replies. */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		super.handleResponse(type, data);
		if (type.equals("game.show_one_card")) {
			showCard(data.getInt("seat"), data.getInt("card_id"));
		} else if (type.equals("game.next_card")) {
			// seats and cards are parallel arrays, with one new card for each listed seat.
			int[] seats = ints(data, "seats");
			int[] cards = ints(data, "cards");
			for (int i = 0; i < seats.length; i++) {
				int at = shown(seats[i]);
				// The loop finds the hand's first empty slot. For example, with slots 0 to 2
				// filled, k is 3. Once k reaches 4 the search stops, so a further card replaces
				// slot 4's reference.
				int k = 0;
				while (k < CARDS - 1 && cardEntities[at][k] != null) {
					k++;
				}
				// Each listed seat's card waits 0.2 s longer than the previous one's.
				putCard(at, k, cards[i], i * 0.2f);
			}
		}
	}

	@Override
	int mySeat() {
		return seatNumber;
	}

	@Override
	int bottomSeat() {
		return currentSeat;
	}

	@Override
	void seated(int seat) {
		seatNumber = seat;
		// seated(-1) leaves currentSeat unchanged, so a player who stands keeps the same view
		// while watching.
		inRoom = seatNumber >= 0;
		if (inRoom) {
			currentSeat = seatNumber;
		}
	}

	@Override
	Entity seatEntity(int at, String user, long money, int seat, boolean me) {
		Entity player = EntityFactory.createUsersEntity(world, seatX[at], seatY[at], user, "", money, null, seat, 1, me);
		// The bounds are the tap area for the seat, 100 by 60 from its corner.
		player.getComponent(BoundsComponent.class).bounds.set(seatX[at], seatY[at], 100, 60);
		player.start();
		return player;
	}

	@Override
	long chips(Entity seat) {
		return seat.getComponent(PlayerComponent.class).chips;
	}

	@Override
	void turnStarted(boolean mine, long chips) {
		if (mine) {
			// Only the player's own turn sets the all-in amount, while every turn clears the
			// toggle.
			betAmount = chips;
		}
		betToggled = false;
	}

	@Override
	void raised(int amount) {
		betMoney = amount;
	}

	@Override
	void exchangeOffered(long money) {
		exchangeMoney = money;
	}

	/** Deals the first two cards at each seat ({seats, cards}: backs but the player's); the player picks one to show. */
	@Override
	void deal(ISFSObject data) {
		int[] seats = ints(data, "seats");
		int[] cards = ints(data, "cards");
		// The previous hand is cleared and the picker parked before the new cards are placed.
		resetTable();
		for (int k = 0; k < 2; k++) {
			for (int i = 0; i < seats.length; i++) {
				// All first cards are dealt before all second cards. The delay is (k * seats + i)
				// * 0.15; with three seats, the second card of list index 1 waits (3 + 1) * 0.15 =
				// 0.6 s. Only the player's own hand gets faces, and only if the k-th card came.
				boolean mine = seats[i] == seatNumber && cards.length > k;
				putCard(shown(seats[i]), k, mine ? cards[k] : 52, (k * seats.length + i) * 0.15f);
			}
		}
		// The picker appears only when seated and given both cards.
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
		// Each card sits 22 px right of the previous one and uses CARD_1 + k, so k must stay
		// within 0 to 4.
		Entity entity = EntityFactory.createCardsEntity(world, cardX[at] + k * 22, cardY[at], card, false, 0, wait, 1, 0,
				CardType.values()[CardType.CARD_1.ordinal() + k]);
		// Setting z to k makes later cards draw over earlier ones.
		entity.getComponent(PositionComponent.class).positionZ = k;
		entity.start();
		cardEntities[at][k] = entity;
		cardIds[at][k] = card;
	}

	/** A seat's shown card comes first and face up; the player's other card stays second. */
	private void showCard(int seat, int card) {
		int at = shown(seat);
		// A hand without both first cards is left unchanged.
		if (cardEntities[at][0] == null || cardEntities[at][1] == null) {
			return;
		}
		// For example, with {12, 40} and card 40, other is 12: slot 0 becomes 40, and slot 1 keeps
		// 12 for the player but turns face down for anyone else. Other seats hold {52, 52}, so
		// other is 52 there.
		int other = cardIds[at][0] == card ? cardIds[at][1] : cardIds[at][0];
		cardIds[at][0] = card;
		cardIds[at][1] = seat == seatNumber ? other : 52;
		cardEntities[at][0].getComponent(CardComponent.class).cardId = cardIds[at][0];
		cardEntities[at][1].getComponent(CardComponent.class).cardId = cardIds[at][1];
	}

	/** Chips fly from the seat to the pot. */
	@Override
	void betChips(int at, int money) {
		// The chip count is 1 + money / 1000, capped at 5: 0 gives 1, 2500 gives 3, and 9000 gives
		// 5.
		Entity coin = EntityFactory.createCoinEntity(world, seatX[at] + 50, seatY[at] + 30, Math.min(5, 1 + money / 1000), 1, 0,
				CoinMode.FLY);
		// The tween's offsets run from the seat centre to 390, 200; for seatX 100, dx is 390 - 150
		// = 240.
		TweenHelper.setTweenKeyframes(coin, seatX[at] + 50, seatY[at] + 30, 390 - seatX[at] - 50, 200 - seatY[at] - 30, 0, 0,
				0.5f, 0.5f, EaseType.EaseOutQuad, EaseType.EaseOutQuad);
		coin.start();
	}

	/** Before a bet is sent: the player's seat shows the choice. */
	void clearBetView() {
		// This only forwards to BettingTable's applyBetChoice.
		applyBetChoice();
	}

	void hideBetOptions() {
		lockBetButtons();
	}

	void refreshBetUi() {
		hideBetControls();
	}

	/** The raise slider. */
	void setBetControls(boolean show, boolean animate) {
		// Both flags pass straight to showRaiseSlider.
		showRaiseSlider(show, animate);
	}

	void setSeatsEnabled(boolean enabled) {
		showSeatButtons(enabled);
	}

	/** The dialog that follows standing up: change seat or watch. */
	void resetBetState(boolean show, boolean animate) {
		// animate is not used; only show is passed on.
		showStandDialog(show);
	}

	/** The overlay under the dialog. */
	void updateBetPanel(boolean show, boolean animate) {
		panelOverlay.setVisible(show);
	}

	/** Watching: the last hand's cards leave the table. */
	void resetTable() {
		// Every entity in the World's "cards" group is deleted before the slots are emptied, since
		// the slots hold only references.
		for (Entity card : world.getManager(GroupManager.class).getEntities("cards")) {
			card.deleteFromWorld();
		}
		for (int i = 0; i < seats; i++) {
			for (int k = 0; k < CARDS; k++) {
				cardEntities[i][k] = null;
				cardIds[i][k] = 52;
			}
		}
		// Clearing the actions stops a slide still in progress, which would otherwise move the
		// panel back into view.
		cardsPanel.clearActions();
		cardsPanel.setPosition(0, 500);
	}

	/** The exchange dialog. */
	void updateBetState(boolean show, boolean animate) {
		showExchange(show);
	}

	/** The chat panel closes and its button can open it again. */
	void closeChatPanel() {
		// The panel closes and the keyboard goes before the button can be pressed again.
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
		// The back key opens the table's menu instead of leaving at once.
		goBack();
	}
}
