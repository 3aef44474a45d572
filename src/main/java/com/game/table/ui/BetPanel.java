/*
 * Runs the Lieng table on top of BettingTable. buildTable builds a fresh World and then the
 * scene2d controls, and each control gets its own listener object constructed with this panel. The
 * BettingTable hooks it overrides (seated, seatEntity, deal, betChips and the rest) turn server
 * data into entities and fields here. Seat state lives in seat, seatOffset and joinedRoom, and
 * seated keeps the three in step.
 */
package com.game.table.ui;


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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.poker.core.ecs.components.BoundsComponent;
import com.game.poker.core.ecs.components.CardType;
import com.game.poker.core.ecs.components.CoinItemMode;
import com.game.poker.core.ecs.components.CoinMode;
import com.game.poker.core.ecs.components.EaseType;
import com.game.poker.core.ecs.components.PlayerComponent;
import com.game.poker.core.ecs.components.SceneObjectType;
import com.game.poker.core.ecs.factory.EntityFactory;
import com.game.poker.core.ecs.factory.TweenHelper;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The Lieng table (LiengState), 9 seats and three cards each (see BettingTable), on the poker kit:
 * its World draws the scene, the dealt cards and the chips, and its TouchInputSystem opens the info
 * of a tapped seat. The seat shown at the bottom is seatOffset.
 */
public class BetPanel extends BettingTable {
	/**
	 * These are the slot tags for the three cards of a hand; deal takes HAND.length as the hand
	 * size and tags card k with HAND[k].
	 */
	static final CardType[] HAND = {CardType.CARD_1, CardType.CARD_2, CardType.CARD_3};
	/** The pot, in the table's middle. */
	static final float POT_X = 388;
	static final float POT_Y = 228;

	/** The seat taps, an input processor too; replaced with the World on every entry. */
	TouchInputSystem touchSystem;
	/** The seated players' entities (PlayerComponent.betAmount is the server seat), by server seat. */
	final Entity[] players = seatEntities;
	/** The seat shown at the bottom; the player's server seat, -1 while watching; seated, so leaving asks the server. */
	int seatOffset;
	int seat = -1;
	/**
	 * True only while seat is 0 or more; seated sets it together with seat.
	 */
	boolean joinedRoom;

	/**
	 * Holds the last amount passed to raised.
	 */
	int raiseAmount;
	/** The player's chips, bet whole by the all-in button. */
	float maxBet;
	/**
	 * Reset to false at the start of every turn and by endTurn.
	 */
	boolean raiseSliderShown;
	TextButton choice1Button;
	TextButton choice2Button;
	TextButton choice2AltButton;
	TextButton choice3Button;
	TextButton maxBetButton;
	TextButton raiseButton;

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
	TextButton changeSeatButton;
	TextButton actionButton;

	/**
	 * Holds the amount from the last exchangeOffered.
	 */
	long exchangeAmount;

	TextField chatField;

	public BetPanel(GameBase app) {
		// Uses the Lieng atlas and 9 seats. buildWorld fetches the same atlas path from the asset
		// manager, whose get fails if the atlas is not loaded yet.
		super(app, "data/casino/lieng.pack", 9, 320, 160, 240);
	}

	@Override
	protected void buildTable() {
		buildWorld();
		buildSeats();
		// The seat buttons exist only after buildSeats, so their listeners are added here; indices
		// 0 to 8 cover the 9 seats.
		seatButtons[0].addListener(new PanelSeatListener0(this));
		seatButtons[1].addListener(new SelectSeatOneListener(this));
		seatButtons[2].addListener(new SelectSeatTwoListener(this));
		seatButtons[3].addListener(new SelectSeatThreeListener(this));
		seatButtons[4].addListener(new SelectSeatFourListener(this));
		seatButtons[5].addListener(new SelectSeatFiveListener(this));
		seatButtons[6].addListener(new SeatButton6Listener(this));
		seatButtons[7].addListener(new SeatButton7Listener(this));
		seatButtons[8].addListener(new SeatButton8Listener(this));

		buildBets();
		// bet positions 0 to 5 hold the six bet controls, in the same order as BettingScreen's.
		choice1Button = bet(0, new BetChoice1Listener(this));
		choice2Button = bet(1, new BetChoice2Listener(this));
		choice2AltButton = bet(2, new BetChoiceAltListener(this));
		choice3Button = bet(3, new BetChoice3Listener(this));
		maxBetButton = bet(4, new BetMaxListener(this));
		raiseButton = bet(5, new BetToggleListener(this));

		// The top-row buttons go on the stage root; exchangeButton is a BettingTable field that is
		// filled here.
		tableMenuButton = button("Menu", 8, 8, 84, stage.getRoot(), new CloseListener(this));
		fadeButton = button("Options", 100, 8, 84, stage.getRoot(), new FadeSeatButtonListener(this));
		exchangeButton = button("Exchange", 192, 8, 96, stage.getRoot(), new RequestExchangeListener(this));

		popup = panel(100, 50, 220, 280, new ConsumeTouchListener(this));
		optionButton1 = option(popup, 0, new OptionCheckbox1Listener(this));
		optionButton2 = option(popup, 1, new OptionCheckbox2Listener(this));
		optionButton3 = option(popup, 2, new OptionCheckbox3Listener(this));
		optionButton4 = option(popup, 3, new OptionCheckbox4Listener(this));
		optionButton5 = option(popup, 4, new OptionCheckbox5Listener(this));
		// The button is made with a null listener and given one afterwards, because
		// FadeOutListener needs the button it belongs to.
		TextButton popupClose = button("Close", 60, 236, 100, popup, null);
		popupClose.addListener(new FadeOutListener(this, popupClose));

		menuPanel = panel(8, 50, 180, 220, new ConsumeTouchListener(this));
		// standButton (BettingTable's) and standUpButton refer to the same button.
		standButton = standUpButton = button("Stand up", 20, 20, 140, menuPanel, new StandUpListener(this));
		leaveButton = button("Leave", 20, 64, 140, menuPanel, new LeaveRoomListener(this));
		logoutButton = button("Logout", 20, 108, 140, menuPanel, new LogoutListener(this));
		button("Close", 20, 160, 140, menuPanel, new ClosePopupListener(this));

		menuDialog = dialog("Pick another seat or watch.", new ConsumeTouchListener(this));
		changeSeatButton = button("Change seat", 20, 80, 125, menuDialog, new ShowSeatsListener(this));
		actionButton = button("Watch", 155, 80, 125, menuDialog, new ActionButtonListener(this));

		exchangePanel = dialog("", new ConsumeTouchListener(this));
		// peek takes the dialog's last child. It is read before any button is added, so it is the
		// Label that dialog made; adding the buttons first would break the cast.
		exchangeLabel = (Label) exchangePanel.getChildren().peek();
		TextButton exchangeOk = button("Exchange", 20, 80, 125, exchangePanel, null);
		exchangeOk.addListener(new ExchangeMoneyListener(this, exchangeOk));
		TextButton exchangeCancel = button("Cancel", 155, 80, 125, exchangePanel, null);
		exchangeCancel.addListener(new ExchangeCancelListener(this, exchangeCancel));

		chatField = chatLine(8, 440, 180, stage.getRoot(), new ChatSendCallback(this));
		// As with the close button, the listener needs its own button, so it is added afterwards.
		sendChatButton = button("Send", 192, 440, 68, stage.getRoot(), null);
		sendChatButton.addListener(new ChatSendListener(this, sendChatButton));

		// Seat state is reset last, so every build starts out watching, with seat 0 at the bottom.
		seat = -1;
		seatOffset = 0;
		joinedRoom = false;
		raiseSliderShown = false;
	}

	/** A new World with the kit's systems, its regions loaded, and the table's scene. */
	private void buildWorld() {
		TextureAtlas atlas = game.getAssets().get("data/casino/lieng.pack", TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		// The previous World's tap system is removed from the input by identity before the World
		// is replaced; on the first build touchSystem is still null.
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
		// initialize runs before the render systems get their batch and atlas regions, and every
		// render system shares the game's one SpriteBatch.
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

		// The scene is the background at the origin and the table at (120, 110), both started at
		// once.
		EntityFactory.createSceneEntity(world, 0, 0, 0, "background", SceneObjectType.BACKGROUND).start();
		EntityFactory.createSceneEntity(world, 120, 110, 0, "table", SceneObjectType.TABLE).start();
	}

	@Override
	int mySeat() {
		return seat;
	}

	@Override
	int bottomSeat() {
		return seatOffset;
	}

	@Override
	void seated(int mySeat) {
		// Standing or watching (-1) leaves seatOffset as it was. Example: seated(4) sets seat 4
		// and puts seat 4 at the bottom; a later seated(-1) sets seat to -1 and joinedRoom to
		// false but keeps 4 at the bottom.
		seat = mySeat;
		joinedRoom = seat >= 0;
		if (joinedRoom) {
			seatOffset = seat;
		}
	}

	@Override
	Entity seatEntity(int at, String user, long money, int seat, boolean me) {
		// at is the shown position and is used for placement; seat is the server seat and is
		// passed into the entity.
		Entity player = EntityFactory.createUsersEntity(world, seatX[at], seatY[at], user, "", money, null, seat, 1, me);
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
		// Only the player's own turn sets the all-in amount, while the slider flag resets on every
		// turn.
		if (mine) {
			maxBet = chips;
		}
		raiseSliderShown = false;
	}

	@Override
	void raised(int amount) {
		raiseAmount = amount;
	}

	@Override
	void exchangeOffered(long money) {
		exchangeAmount = money;
	}

	/** Deals three cards to each seated seat from the table's middle: the player's face up, the others' backs. */
	@Override
	void deal(ISFSObject data) {
		// ints is BettingTable's. seats lists the server seats in deal order, and cards is used
		// only for the player's seat.
		int[] seats = ints(data, "seats");
		int[] cards = ints(data, "cards");
		GroupManager groups = world.getManager(GroupManager.class);
		// The last hand's cards and chips are deleted first, so a new deal does not stack on the
		// old one.
		for (String group : new String[] {"cards", "coin"}) {
			for (Entity old : groups.getEntities(group)) {
				old.deleteFromWorld();
			}
		}
		for (int i = 0; i < seats.length; i++) {
			// shown maps a server seat to its position on screen, and that seat's action text is
			// cleared for the new hand.
			int at = shown(seats[i]);
			seatActions[at].setText("");
			// Cards land 60% of the way from the seat toward (400, 240). Example: a seat at (100,
			// 400) gets x = 100 + 0.6 * 300 = 280 and y = 400 + 0.6 * -160 = 304, so its cards sit
			// at x 280, 300 and 320.
			float x = seatX[at] + 0.6f * (400 - seatX[at]);
			float y = seatY[at] + 0.6f * (240 - seatY[at]);
			for (int k = 0; k < HAND.length; k++) {
				// The delay deals round-robin: card k of seat i waits (k * seatCount + i) * 0.15
				// s, so each round goes once around the table. With 3 seats, the third card of the
				// second seat waits (2 * 3 + 1) * 0.15 = 1.05 s.
				float wait = (k * seats.length + i) * 0.15f;
				// Only the player's seat shows faces, and only while cards has entry k; 52 draws
				// the back for every other seat and for a missing card.
				int card = seats[i] == seat && cards.length > k ? cards[k] : 52;
				Entity dealt = EntityFactory.createCardsEntity(world, x + k * 20, y, card, false, 0, wait, 1, 0, HAND[k]);
				// The tween starts at (388, 188), 40 short of the pot's y, and changes by the gap
				// to the card's place, so it ends at (x + k * 20, y); both axes use the same wait
				// and take 0.3 s.
				TweenHelper.setTweenKeyframes(dealt, POT_X, POT_Y - 40, x + k * 20 - POT_X, y - POT_Y + 40, wait, wait, 0.3f, 0.3f,
						EaseType.EaseOutQuad, EaseType.EaseOutQuad);
				dealt.start();
			}
		}
	}

	/** A chip flies from the seat to the pot, where it stays. */
	@Override
	void betChips(int at, int money) {
		// The chip value is 1 + money / 1000 with integer division, capped at 5; 500 gives 1, 2500
		// gives 3, and 4000 or more gives 5.
		int value = Math.min(5, 1 + money / 1000);
		// The chip starts at the seat's corner plus (38, 18), and its change is the gap to the
		// pot, so it ends at (388, 228) after 0.5 s.
		float x = seatX[at] + 38;
		float y = seatY[at] + 18;
		Entity coin = EntityFactory.createCoinEntity(world, x, y, value, 0.5f, 0, CoinMode.FLY);
		TweenHelper.setTweenKeyframes(coin, x, y, POT_X - x, POT_Y - y, 0, 0, 0.5f, 0.5f, EaseType.EaseOutQuad, EaseType.EaseOutQuad);
		coin.start();
		// A separate chip of the same value stands at the pot, apart from the one that flies
		// there.
		EntityFactory.createCoinItemEntity(world, POT_X, POT_Y, value, 0, 0.5f, CoinItemMode.STAND).start();
	}

	void hideBetPanel() {
		betPanel.setVisible(false);
	}

	/** The player's turn is over until the server passes it back; an open raise slider closes. */
	void endTurn() {
		turnSeat = -1;
		raiseSliderShown = false;
		// Both the flag and the slider close here, so they stay in step.
		showRaiseSlider(false, false);
	}

	/** The dialog that follows standing up: change seat or watch. */
	void showMenu(boolean show, boolean animate) {
		// animate is ignored.
		showStandDialog(show);
	}

	/** The overlay under the dialog. */
	void showMenuOverlay(boolean show, boolean animate) {
		// animate is ignored.
		panelOverlay.setVisible(show);
	}

	/** Watch: the table as it is, with no seat taken. */
	void performMenuAction() {
		// Nothing here changes seat, seatOffset or joinedRoom.
		refreshBets();
	}

	void showExchangeDialog(boolean show, boolean animate) {
		// animate is ignored.
		showExchange(show);
	}

	void showExchangeOverlay(boolean show) {
		setExchangeVisible(show);
	}

	/** Opens the table's menu: stand up, leave, log out. */
	void close() {
		open(menuPanel);
	}

	@Override
	public void onBack() {
		// BACK (Escape on desktop) opens this menu.
		close();
	}
}
