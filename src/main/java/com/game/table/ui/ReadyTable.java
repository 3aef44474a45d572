/*
 * Handles what two card tables share: their World with its background, the seat views and sit
 * buttons, and the mapping of server seats to shown places with the player's seat at the bottom. A
 * subclass's buildTable calls buildWorld with its input system and then buildSeats. It also sets
 * readyButton and standUpButton itself, because showSeats reads them. Seat replies pass through
 * handleResponse into showSeats. When the player's own seat changes, showSeats calls the
 * subclass's seatsTurned before it places the names at the new shown places.
 */
package com.game.table.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import com.a.Entity;
import com.a.World;
import com.a.b.EntitySystem;
import com.app.screen.GameBase;
import com.b.a.a.a.SpriteCategory;
import com.b.a.a.a.SpriteData;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.core.ecs.systems.CardOrderSystem;
import com.game.core.ecs.systems.CardRenderSystem;
import com.game.core.ecs.systems.CardTweenSystem;
import com.game.core.ecs.systems.FadeTweenSystem;
import com.game.core.ecs.systems.LifetimeSystem;
import com.game.core.ecs.systems.MoveTweenSystem;
import com.game.core.ecs.systems.NumberLabelSystem;
import com.game.core.ecs.systems.SpriteRenderSystem;
import com.game.ui.listeners.LobbyScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * What the Sam table (RoomScreen) and the Ba Cay table (GameRoom) share: a World of the
 * com.game.core.ecs kit with the table's background, whose input system (the card taps or drags)
 * the screen gives; at each seat a view of its player's name and chips over an info line (ready,
 * cards left, a bet) and a sit button, shown turned so that the player's own seat is at the bottom;
 * the ready button, the 3-2-1's tick and the stand-in's seats and ready replies (com.standin.Tables).
 * A button is on at alpha 1 and off at 0.2.
 */
abstract class ReadyTable extends LobbyScreen {
	/** Where each shown seat (0 the bottom one) is. */
	final float[] placeX;
	final float[] placeY;
	/** The player's server seat, -1 while watching; a game was dealt. */
	int seat = -1;
	boolean playing;

	/**
	 * Indexed by shown place, not by server seat; all four arrays are sized from placeX.
	 */
	final TextButton[] seatButtons;
	final Group[] seatViews;
	final Label[] seatNames;
	final Label[] seatInfos;
	TextButton readyButton;
	TextButton standUpButton;
	TextButton leaveButton;
	TextButton logoutButton;
	TextButton chatSendButton;
	/**
	 * Loaded once per screen, in the constructor.
	 */
	Sound countdownSound;
	/** The World's input system, replaced with the World on every entry. */
	private InputProcessor tableInput;

	/**
	 * placeY is read at the same indexes as placeX, so it must be at least as long; placeX's
	 * length is the seat count shown() wraps by.
	 */
	ReadyTable(GameBase app, String atlas, float[] placeX, float[] placeY) {
		super(app, atlas);
		this.placeX = placeX;
		this.placeY = placeY;
		seatButtons = new TextButton[placeX.length];
		seatViews = new Group[placeX.length];
		seatNames = new Label[placeX.length];
		seatInfos = new Label[placeX.length];
		countdownSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/tick.wav"));
	}

	/** The seats turned: what was shown at them (the cards, the infos) is gone. */
	abstract void seatsTurned();

	/**
	 * A new World with the kit's systems and the atlas's regions, input among them and handed to the
	 * app's input after the stage's (which keeps the taps on its actors), and the table drawn.
	 */
	<T extends EntitySystem & InputProcessor> World buildWorld(String atlasName, T input) {
		TextureAtlas atlas = game.getAssets().get(atlasName, TextureAtlas.class);
		SpriteBatch batch = game.getSpriteBatch();
		// The last World's input comes out before the new one goes in; on the first call
		// tableInput is null and nothing is removed.
		multiplexer.getProcessors().removeValue(tableInput, true);
		World world = new World();
		world.setSystem(new LifetimeSystem());
		world.setSystem(new MoveTweenSystem());
		world.setSystem(new CardTweenSystem());
		world.setSystem(new FadeTweenSystem());
		world.setSystem(new CardOrderSystem());
		world.setSystem(input);
		SpriteRenderSystem sprites = world.setSystem(new SpriteRenderSystem());
		CardRenderSystem cards = world.setSystem(new CardRenderSystem());
		NumberLabelSystem numbers = world.setSystem(new NumberLabelSystem());
		// Every system is set before initialize; batches and regions go to the returned instances
		// afterwards.
		world.initialize();
		sprites.setBatch(batch);
		sprites.loadRegions(atlas);
		cards.setBatch(batch);
		cards.loadAtlas(atlas);
		numbers.setBatch(batch);
		numbers.loadRegions(atlas);
		tableInput = input;
		multiplexer.getProcessors().insert(2, input);

		// The background is an entity with a default TintData and a BACKGROUND sprite named
		// background.
		Entity background = world.createEntity();
		background.addComponent(world.createComponent(TintData.class));
		SpriteData sprite = world.createComponent(SpriteData.class);
		sprite.regionName = "background";
		sprite.category = SpriteCategory.BACKGROUND;
		background.addComponent(sprite);
		background.start();
		return world;
	}

	/** The seats' views, hidden, and a sit button with its listener at each shown place; nobody seated, no game. */
	void buildSeats(IntFunction<EventListener> sitListener) {
		// Index i is a shown place, and sitListener receives that shown index, not a server seat.
		for (int i = 0; i < seatViews.length; i++) {
			seatViews[i] = new Group();
			seatViews[i].setBounds(placeX[i], placeY[i], 120, 44);
			seatNames[i] = label("", 0, 0, seatViews[i]);
			seatInfos[i] = label("", 0, 22, seatViews[i]);
			seatViews[i].setVisible(false);
			seatViews[i].setTouchable(Touchable.disabled);
			stage.addActor(seatViews[i]);
			seatButtons[i] = button("Sit", placeX[i], placeY[i], 60, stage.getRoot(), sitListener.apply(i));
		}
		seat = -1;
		playing = false;
	}

	/** The seats ({seats, users, money, my_seat, self}) and a seat's ready ({seat}). */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// The base screen handles every reply first.
		super.handleResponse(type, data);
		if (type.equals("game.choose_seat") || type.equals("game.stand_up") || type.equals("game.leave_room")) {
			showSeats(data);
		} else if (type.equals("game.ready")) {
			// A ready seat's info line reads Ready until a seat change clears it or the subclass
			// rewrites it.
			seatInfos[shown(data.getInt("seat"))].setText("Ready");
		}
	}

	/** The shown place of a server seat: the player's own at the bottom. */
	int shown(int server) {
		// Example with four places and seat 3: server 3 shows at 0, server 0 at 1 and server 2 at
		// 3. A watcher counts as seat 0.
		return (server - Math.max(seat, 0) + seatViews.length) % seatViews.length;
	}

	private void showSeats(ISFSObject data) {
		List<Integer> seats = new ArrayList<Integer>(data.getIntArray("seats"));
		List<String> users = new ArrayList<String>(data.getUtfStringArray("users"));
		List<Integer> money = new ArrayList<Integer>(data.getIntArray("money"));
		// The old seat is kept so the code below can tell sitting down, standing up and a seat
		// change apart.
		boolean wasSeated = seat >= 0;
		int was = seat;
		seat = data.getInt("my_seat");
		for (int i = 0; i < seatViews.length; i++) {
			seatViews[i].setVisible(false);
			// Info lines clear only when the player's seat changed, since every shown place then
			// moves.
			if (seat != was) {
				seatInfos[i].setText("");
			}
		}
		if (seat != was) {
			seatsTurned();
		}
		// seats, users and money are parallel lists; each name line reads the user, a space, then
		// the money.
		for (int i = 0; i < seats.size(); i++) {
			int at = shown(seats.get(i));
			seatNames[at].setText(users.get(i) + " " + money.get(i));
			seatViews[at].setVisible(true);
		}
		for (int i = 0; i < seatViews.length; i++) {
			// Sit buttons show only while watching, and only at empty places.
			seatButtons[i].setVisible(seat < 0 && !seatViews[i].isVisible());
		}
		// Ready appears on sitting down if no game runs and hides on standing; an already seated
		// player's ready button is left as it is.
		if (seat >= 0 && !wasSeated) {
			readyButton.setVisible(!playing);
		} else if (seat < 0) {
			readyButton.setVisible(false);
		}
		dim(standUpButton, seat >= 0);
	}

	/** Alpha 1 is on, 0.2 off. */
	static void dim(Actor button, boolean on) {
		button.setColor(1, 1, 1, on ? 1 : 0.2f);
	}
}
