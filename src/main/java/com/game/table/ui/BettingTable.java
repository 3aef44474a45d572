/*
 * Shared base for seat-based betting tables. It places the seats on an oval, builds the seat
 * views, the bet row and the raise slider, and turns server replies into view updates. Replies
 * pass through handleResponse, which updates turnSeat and the seat entities and then calls
 * refreshBets; refreshBets reads mySeat() and the chips of the player's entity to decide whether
 * the bet controls show. Seats are counted two ways: server seats index seatEntities, and shown
 * places index the view arrays, with shown() and selectSeat converting between them through
 * bottomSeat(). buildSeats and buildBets must run before any reply arrives, and the subclass must
 * set standButton, exchangeButton, exchangeLabel, menuDialog and exchangePanel, because the reply
 * handling uses them without null checks.
 */
package com.game.table.ui;

import com.a.Entity;
import com.a.World;
import com.app.screen.GameBase;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.ui.listeners.LobbyScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * What the three betting tables share, BettingScreen (Poker), BetPanel (Lieng) and TableScreen (Xi
 * To): seats round an oval table, shown turned so that the player's own is at the bottom, each with
 * its view and a sit button; the bet buttons with the raise slider, on the player's turn only; the
 * option toggles, the dialog after standing up and the exchange dialog; and the stand-in's replies
 * of the seats, the turn, a bet and the exchange (com.standin.Tables). Each screen adds its
 * listeners, keeps the values its listeners read in fields of their names (the player's seat, the
 * seat at the bottom, the bet amounts), and makes its World of its kit, the seat entities, the deal
 * and the chips.
 */
abstract class BettingTable extends LobbyScreen {
	/** What a seat shows for each bet_choice; the bet buttons; the option toggles. */
	static final String[] CHOICES = {"", "Fold", "Check", "Pass", "Raise"};
	/**
	 * The order fixes each button's place, since bet(i) puts it at x = i * 88; "Raise" (5) lands
	 * at 440 and ends at 524, inside the 532-wide row.
	 */
	static final String[] BETS = {"Fold", "Check", "Call", "Pass", "All in", "Raise"};
	/**
	 * The index is the toggle's row in the popup: option() sets y = 20 + row * 42, so "Call" (4)
	 * sits at 188.
	 */
	static final String[] OPTIONS = {"Check", "Fold", "Check / fold", "Call any", "Call"};

	/**
	 * Length of every per-seat array, and the modulus in shown() and selectSeat().
	 */
	final int seats;
	/** Where each shown seat (0 the bottom one) is. */
	final float[] seatX;
	final float[] seatY;
	World world;
	/** The seated players' entities, by server seat. */
	final Entity[] seatEntities;
	/**
	 * -1 means no turn is known. refreshBets also requires mySeat() >= 0, so -1 never counts as
	 * the player's turn.
	 */
	int turnSeat = -1;

	final Button[] seatButtons;
	final Group[] seatViews;
	final Label[] seatNames;
	final Label[] seatMoney;
	final Label[] seatActions;
	final Image[] seatAvatars;

	/**
	 * Index into CHOICES that applyBetChoice shows; it must stay within 0..4.
	 */
	int betChoice;
	Group betPanel;
	Group raisePanel;
	Slider raiseSlider;
	Label raiseLabel;

	/** The table menu's; the exchange button, off while an exchange is asked for. */
	TextButton standButton;
	TextButton leaveButton;
	TextButton logoutButton;
	TextButton exchangeButton;
	/** The dialog that follows standing up: change seat or watch. */
	Group menuDialog;
	Group exchangePanel;
	Label exchangeLabel;
	TextButton sendChatButton;

	/** The seats lie on an oval of the given half width and height round (400, middleY). */
	BettingTable(GameBase app, String atlas, int seats, float width, float height, float middleY) {
		super(app, atlas);
		this.seats = seats;
		seatX = new float[seats];
		seatY = new float[seats];
		for (int i = 0; i < seats; i++) {
			// The integer division runs before the conversion, so with 7 seats place 1 sits at 90
			// + 51 degrees, not 90 + 51.43. Place 0 is always at 90 degrees, where the cosine is
			// 0, so its x is 400 - 50 = 350.
			double angle = Math.toRadians(90 + i * 360 / seats);
			// Subtracting 50 and 30 centres the 100 x 60 seat view from buildSeats on the point on
			// the oval.
			seatX[i] = (float) (400 + width * Math.cos(angle)) - 50;
			seatY[i] = (float) (middleY + height * Math.sin(angle)) - 30;
		}
		seatEntities = new Entity[seats];
		seatButtons = new Button[seats];
		seatViews = new Group[seats];
		seatNames = new Label[seats];
		seatMoney = new Label[seats];
		seatActions = new Label[seats];
		seatAvatars = new Image[seats];
	}

	/** The player's server seat, -1 while watching. */
	abstract int mySeat();

	/** The server seat shown at the bottom. */
	abstract int bottomSeat();

	/** The seats' reply names the player's seat (-1: watching); a seated player's table turns to it. */
	abstract void seated(int seat);

	/** A seated player's entity of the screen's kit at the shown place, tapped for the player's info. */
	abstract Entity seatEntity(int at, String user, long money, int seat, boolean me);

	/** The chips a seat entity holds. */
	abstract long chips(Entity seat);

	/** The turn changed: the raise slider is closed; on the player's turn he holds chips, which all in bets. */
	abstract void turnStarted(boolean mine, long chips);

	/** The raise slider's amount, which a raise sends. */
	abstract void raised(int amount);

	/** The chips that an exchange offers. */
	abstract void exchangeOffered(long money);

	/** The deal ({seats, cards, board}): the cards in the World. */
	abstract void deal(ISFSObject data);

	/** A bet of money from the shown place: its chips fly to the pot. */
	abstract void betChips(int at, int money);

	/**
	 * Returns the field the subclass assigns; it stays null until then.
	 */
	@Override
	protected World world() {
		return world;
	}

	/** The seats' views, hidden, and a sit button at each shown place, which the screen gives its listener. */
	void buildSeats() {
		// Also clears the entities and turnSeat, so a rebuilt table starts with nobody seated and
		// no turn.
		for (int i = 0; i < seats; i++) {
			seatViews[i] = new Group();
			seatViews[i].setBounds(seatX[i], seatY[i], 100, 60);
			seatAvatars[i] = new Image(resources.findRegion2("avatar"));
			seatAvatars[i].setBounds(0, 0, 40, 40);
			seatViews[i].addActor(seatAvatars[i]);
			seatNames[i] = label("", 44, 0, seatViews[i]);
			seatMoney[i] = label("", 44, 20, seatViews[i]);
			seatActions[i] = label("", 0, 42, seatViews[i]);
			seatViews[i].setVisible(false);
			// The view takes no touches, so taps pass through to what lies beneath it.
			seatViews[i].setTouchable(Touchable.disabled);
			stage.addActor(seatViews[i]);
			// The 60-wide button is set 20 in from each side of the 100-wide seat area. It has no
			// listener yet.
			seatButtons[i] = button("Sit", seatX[i] + 20, seatY[i] + 12, 60, stage.getRoot(), null);
			seatEntities[i] = null;
		}
		turnSeat = -1;
	}

	/** The row of bet buttons, hidden until the player's turn, and the raise slider above it, closed. */
	void buildBets() {
		betPanel = new Group();
		betPanel.setBounds(268, 436, 532, 40);
		betPanel.setVisible(false);
		stage.addActor(betPanel);
		raisePanel = new Group();
		raisePanel.setBounds(560, 384, 232, 44);
		SliderStyle sliderStyle = new SliderStyle(new NinePatchDrawable(resources.createPatch2("field")),
				new TextureRegionDrawable(resources.findRegion2("knob")));
		// The 0..1 range only holds a place; refreshBets sets the real range on each of the
		// player's turns.
		raiseSlider = new Slider(0, 1, 1, false, sliderStyle);
		raiseSlider.setBounds(0, 4, 150, 36);
		// This fires on drags and also on refreshBets' setValue, because programmatic change
		// events are left on. The label is updated only here.
		raiseSlider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				raised((int) raiseSlider.getValue());
				raiseLabel.setText(String.valueOf((int) raiseSlider.getValue()));
			}
		});
		raisePanel.addActor(raiseSlider);
		raiseLabel = label("", 156, 10, raisePanel);
		raisePanel.setVisible(false);
		stage.addActor(raisePanel);
	}

	/** The i-th bet button (BETS) of the row. */
	TextButton bet(int i, EventListener listener) {
		return button(BETS[i], i * 88, 0, 84, betPanel, listener);
	}

	/** The option toggle of the row (OPTIONS) in the options popup. */
	TextButton option(Group popup, int row, EventListener listener) {
		TextButton toggle = button(OPTIONS[row], 20, 20 + row * 42, 180, popup, listener);
		// With programmatic change events off, the screen can set the toggle's checked state
		// without re-running its listener.
		toggle.setProgrammaticChangeEvents(false);
		checkable(toggle);
		return toggle;
	}

	/** A dialog in the middle with its text; the screen adds its two buttons. */
	Group dialog(String text, EventListener shield) {
		Group dialog = panel(250, 170, 300, 140, shield);
		label(text, 20, 20, dialog);
		return dialog;
	}

	/**
	 * The stand-in's replies: seats ({seats, users, money, my_seat, self}), the deal, the turn
	 * ({seat}), a bet ({seat, bet_choice, bet_money}) and the exchange ({seat, money}).
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		super.handleResponse(type, data);
		// All three replies carry the same seat lists, so they are handled alike.
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			// Read before showSeats, because showSeats calls seated(), which can change mySeat().
			boolean wasSeated = mySeat() >= 0;
			showSeats(data);
			// The dialog opens only when this client itself stood up from a seat. Another player's
			// stand-up, or a reply while watching, only redraws the seats.
			if (data.getBool("self") && type.equals("game.stand_up") && wasSeated) {
				showStandDialog(true);
				panelOverlay.setVisible(true);
			}
		} else if (type.equals("game.deal")) {
			deal(data);
		} else if (type.equals("game.turn")) {
			turnSeat = data.getInt("seat");
			refreshBets();
		} else if (type.equals("game.player_bet")) {
			// The reply names a server seat, and the labels are indexed by shown place.
			int at = shown(data.getInt("seat"));
			int money = data.getInt("bet_money");
			// Choices above 4 are clamped to "Raise". For example, choice 4 with money 200 shows
			// "Raise 200", and a bet of 0 shows the word alone.
			seatActions[at].setText(CHOICES[Math.min(data.getInt("bet_choice"), 4)] + (money > 0 ? " " + money : ""));
			if (money > 0) {
				betChips(at, money);
			}
		} else if (type.equals("game.request_exchange_money")) {
			// The wait for the exchange ends before the offer is shown.
			setExchangeVisible(false);
			exchangeOffered(data.getLong("money"));
			exchangeLabel.setText("Exchange " + data.getLong("money") + " chips?");
			showExchange(true);
		}
	}

	/** The shown place of a server seat. */
	int shown(int seat) {
		// Adding seats keeps the dividend non-negative. With 5 seats and bottom seat 3, server
		// seat 1 maps to (1 - 3 + 5) % 5 = 3.
		return (seat - bottomSeat() + seats) % seats;
	}

	/** The seated players, as seat entities and views; the player's seat is turned to the bottom. */
	private void showSeats(ISFSObject data) {
		// The three arrays run in parallel: seats[i], users[i] and money[i] describe one player.
		int[] seated = ints(data, "seats");
		String[] users = data.getUtfStringArray("users").toArray(new String[0]);
		int[] money = ints(data, "money");
		// This runs before the layout, because shown() depends on bottomSeat(), which seated() may
		// turn.
		seated(data.getInt("my_seat"));
		// Everything is cleared first, so each reply replaces the table rather than merging into
		// it.
		for (int i = 0; i < seats; i++) {
			if (seatEntities[i] != null) {
				seatEntities[i].deleteFromWorld();
				seatEntities[i] = null;
			}
			seatViews[i].setVisible(false);
		}
		for (int i = 0; i < seated.length; i++) {
			int at = shown(seated[i]);
			// Entities are indexed by server seat, and views by shown place.
			seatEntities[seated[i]] = seatEntity(at, users[i], money[i], seated[i], seated[i] == mySeat());
			seatNames[at].setText(users[i]);
			seatMoney[at].setText(String.valueOf(money[i]));
			seatActions[at].setText("");
			seatViews[at].setVisible(true);
		}
		// Runs after the views are updated, so the sit buttons appear only over places that are
		// now empty.
		showSeatButtons(mySeat() < 0);
		standButton.setDisabled(mySeat() < 0);
		refreshBets();
	}

	/** The bet controls as the turn is: shown and enabled on the player's turn only. */
	void refreshBets() {
		// Also false while watching, whatever turnSeat holds.
		boolean mine = mySeat() >= 0 && turnSeat == mySeat();
		betPanel.setVisible(mine);
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(!mine);
		}
		long money = 0;
		if (mine) {
			// A missing entity counts as 0 chips.
			money = seatEntities[mySeat()] == null ? 0 : chips(seatEntities[mySeat()]);
			// The max keeps the range non-empty: with 0 chips the range is 0..1.
			raiseSlider.setRange(0, Math.max(1, money));
			// The starting amount is capped at 1000: 5000 chips start the slider at 1000, and 300
			// chips start it at 300.
			raiseSlider.setValue(Math.min(money, 1000));
			// Called directly, so the subclass has the amount even if setValue did not change the
			// value.
			raised((int) raiseSlider.getValue());
		}
		turnStarted(mine, money);
		// Every turn change closes the slider; showRaiseSlider reopens it.
		raisePanel.setVisible(false);
	}

	/** The player's choice shows on the player's seat. */
	void applyBetChoice() {
		if (mySeat() >= 0) {
			seatActions[shown(mySeat())].setText(CHOICES[betChoice]);
		}
	}

	/**
	 * Disables the bet buttons but leaves them shown, unlike hideBetControls.
	 */
	void lockBetButtons() {
		for (Actor button : betPanel.getChildren()) {
			((Button) button).setDisabled(true);
		}
	}

	/** After a bet: the controls go until the next turn. */
	void hideBetControls() {
		betPanel.setVisible(false);
		raisePanel.setVisible(false);
	}

	/**
	 * With animate set, the panel fades in from alpha 0 over 0.3 s.
	 */
	void showRaiseSlider(boolean show, boolean animate) {
		raisePanel.setVisible(show);
		if (show && animate) {
			raisePanel.getColor().a = 0;
			raisePanel.addAction(Actions.fadeIn(0.3f));
		}
	}

	void showSeatButtons(boolean show) {
		for (int i = 0; i < seats; i++) {
			// A button shows only while watching and over a place whose view is hidden, that is,
			// an empty seat. The buttons are disabled whenever show is false.
			seatButtons[i].setVisible(show && !seatViews[i].isVisible());
			seatButtons[i].setDisabled(!show);
		}
	}

	/** Asks for the server seat shown at place i. */
	void selectSeat(int i) {
		ISFSObject params = new SFSObject();
		// The inverse of shown(): with 5 seats and bottom seat 3, place 3 asks for (3 + 3) % 5 =
		// 1.
		params.putInt("seat", (i + bottomSeat()) % seats);
		connection.send("game.choose_seat", params, false);
	}

	/** The dialog that follows standing up; it lies over the panel overlay. */
	void showStandDialog(boolean show) {
		if (show) {
			openOnTop(menuDialog);
		} else {
			close(menuDialog);
		}
	}

	void showExchange(boolean show) {
		if (show) {
			openOnTop(exchangePanel);
		} else {
			close(exchangePanel);
		}
	}

	/** Waiting for the exchange: the busy panel, the exchange button off. */
	void setExchangeVisible(boolean show) {
		// The wait panel and the busy panel switch together, and the exchange button is off while
		// either is up.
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

	@Override
	protected void applyAvatar(String url) {
		// The avatar goes only onto the player's own seat view, and only while the player is
		// seated.
		if (mySeat() >= 0) {
			avatarLoader.load(url, seatAvatars[shown(mySeat())]);
		}
	}
}
