/*
 * Runs the Poker table on BettingTable with the same controls as BetPanel but with the com.b.c.a.c
 * kit's systems and factories. buildTable sets the static dealDelay, builds a fresh World, then
 * the seats, bet controls, menus and dialogs. The BettingTable hooks it overrides feed server data
 * into entities: deal lays out two hole cards per seat plus up to five board cards, and betChips
 * sends one chip to a fixed pot point. Seat state is kept in mySeat, currentSeat and inRoom, which
 * seated updates together.
 */
package com.game.table.ui;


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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The Poker table (PokerState), 9 seats (see BettingTable), on the com.b.c.a.c kit: its World draws
 * the scene, the dealt and board cards and the chips, and its ButtonClickSystem opens the info of a
 * tapped seat. The seat shown at the bottom is currentSeat.
 */
public class BettingScreen extends BettingTable {
	/** Seconds a dealt card waits hidden before it shakes into place (DealAnimationSystem). */
	public static float dealDelay;

	/** The seat taps, an input processor too; replaced with the World on every entry. */
	ButtonClickSystem clickSystem;
	/** The seat shown at the bottom; the player's server seat, -1 while watching; seated, so leaving asks the server. */
	int currentSeat;
	int mySeat = -1;
	/**
	 * True only while mySeat is 0 or more.
	 */
	boolean inRoom;

	/**
	 * Holds the last amount passed to raised.
	 */
	int customBetAmount;
	/**
	 * The player's chips at the start of their turn; it is set only on the player's own turn.
	 */
	float sliderBetAmount;
	/**
	 * Reset to false at the start of every turn.
	 */
	boolean customBetMode;
	TextButton betChoiceOneButton;
	TextButton betChoiceTwoButton;
	TextButton altBetChoiceTwoButton;
	TextButton noBetButton;
	TextButton customBetButton;
	TextButton customBetToggle;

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
	TextButton confirmButton;
	TextButton resetButton;

	/** The exchange button. */
	TextButton cancelButton;
	/**
	 * Holds the amount from the last exchangeOffered.
	 */
	long moneyExchange;

	TextField chatInput;

	public BettingScreen(GameBase app) {
		// Uses the same seat count and numbers as BetPanel with the poker atlas; buildWorld gets
		// this path from the asset manager, which fails if the atlas is not loaded.
		super(app, "data/casino/poker.pack", 9, 320, 160, 240);
	}

	@Override
	protected void buildTable() {
		// dealDelay is static, so all instances share one value; it is set again on every build,
		// before deal uses it.
		dealDelay = 0.5f;
		buildWorld();
		buildSeats();
		// The listeners go on after buildSeats has made the 9 seat buttons, and each seat has its
		// own listener class.
		seatButtons[0].addListener(new SeatSelect0Listener(this));
		seatButtons[1].addListener(new SeatSelect1Listener(this));
		seatButtons[2].addListener(new SeatSelect2Listener(this));
		seatButtons[3].addListener(new SeatSelect3Listener(this));
		seatButtons[4].addListener(new SeatSelect4Listener(this));
		seatButtons[5].addListener(new SeatSelect5Listener(this));
		seatButtons[6].addListener(new SeatSelect6Listener(this));
		seatButtons[7].addListener(new SeatSelect7Listener(this));
		seatButtons[8].addListener(new NextButtonListener(this));

		buildBets();
		// The six bet controls sit at positions 0 to 5, in BetPanel's order.
		betChoiceOneButton = bet(0, new BetChoice1Listener2(this));
		betChoiceTwoButton = bet(1, new BetChoice2Listener2(this));
		altBetChoiceTwoButton = bet(2, new AltBetChoice2Listener(this));
		noBetButton = bet(3, new NoBetClickListener(this));
		customBetButton = bet(4, new BetChoice4Listener(this));
		customBetToggle = bet(5, new ToggleBetListener(this));

		menuTableButton = button("Menu", 8, 8, 84, stage.getRoot(), new RefreshListener(this));
		optionsButton = button("Options", 100, 8, 84, stage.getRoot(), new PressFeedbackListener(this));
		// exchangeButton (BettingTable's) and cancelButton refer to the same button.
		exchangeButton = cancelButton = button("Exchange", 192, 8, 96, stage.getRoot(), new ExchangeMoneyListener2(this));

		optionsPopup = panel(100, 50, 220, 280, new TouchBlockListener(this));
		optionOneToggle = option(optionsPopup, 0, new OptionOneToggleListener(this));
		optionTwoToggle = option(optionsPopup, 1, new OptionTwoToggleListener(this));
		optionThreeToggle = option(optionsPopup, 2, new OptionThreeToggleListener(this));
		optionFourToggle = option(optionsPopup, 3, new OptionFourToggleListener(this));
		optionFiveToggle = option(optionsPopup, 4, new OptionFiveToggleListener(this));
		TextButton optionsClose = button("Close", 60, 236, 100, optionsPopup, null);
		// The listener is added afterwards because it needs the button it belongs to.
		optionsClose.addListener(new FadeOutButtonListener(this, optionsClose));

		standFeedback = panel(8, 50, 180, 220, new TouchBlockListener(this));
		// standButton, leaveButton and logoutButton are BettingTable fields that are filled here.
		standButton = button("Stand up", 20, 20, 140, standFeedback, new StandUpClickListener2(this));
		leaveButton = button("Leave", 20, 64, 140, standFeedback, new LeaveRoomClickListener2(this));
		logoutButton = button("Logout", 20, 108, 140, standFeedback, new LogoutClickListener(this));
		button("Close", 20, 160, 140, standFeedback, new FadeOutClickListener(this));

		menuDialog = dialog("Pick another seat or watch.", new TouchBlockListener(this));
		resetButton = button("Change seat", 20, 80, 125, menuDialog, new ResetButtonListener(this));
		confirmButton = button("Watch", 155, 80, 125, menuDialog, new ConfirmButtonListener(this));

		exchangePanel = dialog("", new TouchBlockListener(this));
		// peek reads the dialog's last child before any button is added, so it is the Label that
		// dialog made; the cast would fail if the buttons went in first.
		exchangeLabel = (Label) exchangePanel.getChildren().peek();
		TextButton exchangeOk = button("Exchange", 20, 80, 125, exchangePanel, null);
		exchangeOk.addListener(new ExchangeMoneyListener5(this, exchangeOk));
		TextButton exchangeCancel = button("Cancel", 155, 80, 125, exchangePanel, null);
		exchangeCancel.addListener(new CancelExchangeListener2(this, exchangeCancel));

		chatInput = chatLine(8, 440, 180, stage.getRoot(), new ChatSendCallback2(this));
		sendChatButton = button("Send", 192, 440, 68, stage.getRoot(), null);
		// As with the close button, the listener takes its own button, so it is added after
		// creation.
		sendChatButton.addListener(new SendChatListener(this, sendChatButton));

		// Seat state is reset last, so a new build starts out watching, with seat 0 at the bottom.
		mySeat = -1;
		currentSeat = 0;
		inRoom = false;
		customBetMode = false;
	}

	/** A new World with the kit's systems, its regions loaded, and the table's scene. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/poker.pack", TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		// The previous World's tap system is dropped from the input by identity before the new
		// World is built; on the first build it is still null.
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
		// initialize comes before the render systems get the shared SpriteBatch and their atlas
		// regions; texts gets a batch but no regions.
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

		// The scene is the background, the table at (120, 110) and the dealer at (370, 95), all
		// started at once.
		SceneBuilder.createScene(world, 0, 0, 0, "background", ElementType.BACKGROUND).start();
		SceneBuilder.createScene(world, 120, 110, 0, "table", ElementType.TABLE).start();
		SceneBuilder.createScene(world, 370, 95, 0, "dealer", ElementType.DEALER).start();
	}

	@Override
	int mySeat() {
		return mySeat;
	}

	@Override
	int bottomSeat() {
		return currentSeat;
	}

	@Override
	void seated(int seat) {
		// A seat of -1 (standing or watching) keeps currentSeat as it was. Example: seated(2) puts
		// seat 2 at the bottom; a later seated(-1) clears inRoom but keeps 2 at the bottom.
		mySeat = seat;
		inRoom = seat >= 0;
		if (inRoom) {
			currentSeat = seat;
		}
	}

	@Override
	Entity seatEntity(int at, String user, long money, int seat, boolean me) {
		Entity entity = SceneBuilder.createUserSeat(world, seatX[at], seatY[at], user, "", money, null, seat, 1, me);
		entity.getComponent(BoundsComponent.class).bounds.set(seatX[at], seatY[at], 100, 60);
		entity.start();
		return entity;
	}

	@Override
	long chips(Entity seat) {
		return seat.getComponent(PlayerInfo.class).timestamp;
	}

	@Override
	void turnStarted(boolean mine, long chips) {
		// The slider amount is taken only on the player's own turn; on every turn the custom-bet
		// mode resets and the options button is enabled.
		if (mine) {
			sliderBetAmount = chips;
		}
		customBetMode = false;
		optionsButton.setDisabled(false);
	}

	@Override
	void raised(int amount) {
		customBetAmount = amount;
	}

	@Override
	void exchangeOffered(long money) {
		moneyExchange = money;
	}

	/** Deals: a dealing card then the hole cards at each seat (backs but the player's), and the board ({seats, cards, board}). */
	@Override
	void deal(ISFSObject data) {
		// ints is BettingTable's. cards is used only for the player's seat, and board holds the
		// shared cards.
		int[] seats = ints(data, "seats");
		int[] cards = ints(data, "cards");
		int[] board = ints(data, "board");
		GroupManager groups = world.getManager(GroupManager.class);
		// This kit also groups the dealing cards, so three groups are cleared before the new hand.
		for (String group : new String[] {"cards", "cards_dealing", "coin"}) {
			for (Entity card : groups.getEntities(group)) {
				card.deleteFromWorld();
			}
		}
		for (int i = 0; i < seats.length; i++) {
			int at = shown(seats[i]);
			// Cards sit halfway from the seat toward (400, 240). Example: a seat at (100, 400)
			// gives (250, 320), with its two cards at x 250 and 274.
			float x = seatX[at] + 0.5f * (400 - seatX[at]);
			float y = seatY[at] + 0.5f * (240 - seatY[at]);
			for (int k = 0; k < 2; k++) {
				// The deal is round-robin after dealDelay (0.5 from buildTable): card k of seat i
				// waits dealDelay + (k * seatCount + i) * 0.15 s. With 9 seats, the last second
				// card waits 0.5 + 17 * 0.15 = 3.05 s.
				float wait = dealDelay + (k * seats.length + i) * 0.15f;
				// Each card has a dealing entity and a hole-card entity at the same spot, both
				// given wait + 0.4 as a timing argument; k = 0 and k = 1 pick the first and second
				// order and slot.
				SceneBuilder.createDealingCards(world, x + k * 24, y, wait + 0.4f, wait, k == 0 ? DealOrder.ONE : DealOrder.TWO).start();
				// Faces show only for the player's seat while cards has entry k; 52 is the back.
				int card = seats[i] == mySeat && cards.length > k ? cards[k] : 52;
				SceneBuilder.createHoleCardLayout(world, x + k * 24, y, card, 0, wait + 0.4f, 1, 0,
						k == 0 ? HoleSlot.HOLE_CARD1 : HoleSlot.HOLE_CARD2).start();
			}
		}
		// Board slots go by index: the first three are flop, then turn, then river; any index past
		// 4 is clamped to the river slot.
		CardSlot[] slots = {CardSlot.FLOP_CARD, CardSlot.FLOP_CARD, CardSlot.FLOP_CARD, CardSlot.TURN_CARD, CardSlot.RIVER_CARD};
		for (int i = 0; i < board.length; i++) {
			// Board card i goes at x 250 + 62i, y 225, timed dealDelay + 2 + 0.3i; the fifth sits
			// at x 498 at 0.5 + 2 + 1.2 = 3.7 s. An empty board adds no cards.
			SceneBuilder.createCardLayout(world, 250 + i * 62, 225, board[i], 0, dealDelay + 2 + i * 0.3f, 1, 0,
					slots[Math.min(i, slots.length - 1)]).start();
		}
	}

	/** Chips fly from the seat to the pot. */
	@Override
	void betChips(int at, int money) {
		// The chip value is 1 + money / 1000 capped at 5, as at the Lieng table; the chip starts
		// at the seat plus (50, 30).
		Entity coin = SceneBuilder.createCoin(world, seatX[at] + 50, seatY[at] + 30, Math.min(5, 1 + money / 1000), 0, 0, CoinMotion.FLY);
		// The change is the gap to (380, 300), so the chip ends there after 0.5 s; a seat at (100,
		// 400) starts at (150, 430) and changes by (230, -130). Unlike the Lieng table, no
		// standing chip is added at the pot.
		KeyframeWriter.setKeyframes(coin, seatX[at] + 50, seatY[at] + 30, 380 - seatX[at] - 50, 300 - seatY[at] - 30, 0, 0,
				0.5f, 0.5f, EasingType.EaseOutQuad, EasingType.EaseOutQuad);
		coin.start();
	}

	void disableControls() {
		lockBetButtons();
	}

	/** The raise slider. */
	void showBetControls(boolean show, boolean animate) {
		// animate is passed through here, unlike the other show methods, which ignore it.
		showRaiseSlider(show, animate);
	}

	/** The dialog that follows standing up: change seat or watch. */
	void setPanelState(boolean show, boolean animate) {
		// animate is ignored.
		showStandDialog(show);
	}

	/** The overlay under the dialog. */
	void setButtonsVisible(boolean show, boolean animate) {
		// animate is ignored.
		panelOverlay.setVisible(show);
	}

	void setExchangePanel(boolean show, boolean animate) {
		showExchange(show);
	}

	void resetActionButtons(Button button) {
		lockButton(button);
	}

	/** Opens the table's menu: stand up, leave, log out. */
	void refresh() {
		open(standFeedback);
	}

	@Override
	public void onBack() {
		// BACK (Escape on desktop) opens this menu.
		refresh();
	}
}
