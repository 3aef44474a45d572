/*
 * Runs the game as a state machine of screens. create builds the shared camera, batches, assets,
 * input handler and network client, then asks for LoginState. changeState only records the name,
 * and render enters the pending screen at the start of its next call, so a switch never lands in
 * the middle of a frame. Screens are built once per state name, cached, and reset through dispose,
 * create and start on every entry. resize keeps a letterboxed rectangle that the current screen
 * gets as its viewport, and the getters expose the shared objects.
 */
package com.game.app.ui.main;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import com.app.core.input.handler.InputHandler;
import com.app.core.net.NetClient;
import com.app.core.net.RequestQueue;
import com.app.core.net.ResponseHandler;
import com.app.core.net.ServerListener;
import com.app.font.Fonts;
import com.app.lobby.social.LobbyScreen;
import com.app.lobby.social.LobbyScreen2;
import com.app.lobby.social.LoginScreen;
import com.app.screen.DeviceInfo;
import com.app.screen.EventCallback;
import com.app.screen.GameBase;
import com.app.screen.ImageSource;
import com.app.screen.InputScreen;
import com.app.screen.MessageService;
import com.app.screen.PlatformCallback;
import com.app.screen.Receiver;
import com.game.table.ui.SlotMachineScreen;
import com.game.table.ui.XengScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.game.table.ui.BetPanel;
import com.game.table.ui.BettingScreen;
import com.game.table.ui.BoardScreen;
import com.game.table.ui.CardGameScreen;
import com.game.table.ui.DialogScreen;
import com.game.table.ui.GameRoom;
import com.game.table.ui.GameTableScreen;
import com.game.table.ui.RoomScreen;
import com.game.table.ui.TableScreen;

/**
 * The game: shared batches, camera, assets and the server connection, and the screen of the
 * current state. changeState switches screens at the start of the next frame.
 */
public class AppConfig extends GameBase {
	/**
	 * Set by the launcher before the application is built; being static, it holds one value for
	 * the whole process.
	 */
	public static PlatformType platform;
	/** The in-app purchase of the host; null where there is none. */
	public static ItemSelector tagListener;

	private final ImageSource imageSource;
	private final DeviceInfo device;
	private final ResponseHandler socialService;
	private final EventCallback settings;
	private final Receiver playerData;
	private final MessageService messageService;
	private final PlatformCallback platformCallback;

	private AssetManager assets;
	private OrthographicCamera camera;
	private SpriteBatch spriteBatch;
	private SpriteBatch overlayBatch;
	private ShapeRenderer shapeRenderer;
	/** The letterboxed game area in window pixels; input keeps this instance, so it is updated in place. */
	private final Rectangle bounds = new Rectangle(0, 0, screenWidth, screenHeight);
	private InputHandler inputHandler;
	private NetClient connection;
	private RequestQueue messageQueue;
	/**
	 * A Vector, so its methods are synchronized; this one list lives for the whole game and
	 * getPendingMessages returns it as is.
	 */
	private final Vector<String> pendingMessages = new Vector<String>();

	/** Screens are made once per state and entered again later. */
	private final Map<String, InputScreen> screens = new HashMap<String, InputScreen>();
	private InputScreen screen;
	private String state;
	/**
	 * nextState is the pending switch, and null means there is none; state changes at once in
	 * changeState, so it can name a state whose screen is not entered yet.
	 */
	private String nextState;

	public AppConfig(ImageSource imageSource, DeviceInfo device, ResponseHandler socialService, EventCallback settings,
			Receiver playerData, MessageService messageService, PlatformCallback platformCallback) {
		this.imageSource = imageSource;
		this.device = device;
		this.socialService = socialService;
		this.settings = settings;
		this.playerData = playerData;
		this.messageService = messageService;
		this.platformCallback = platformCallback;
	}

	@Override
	public void create() {
		Fonts.loadFonts();
		camera = new OrthographicCamera();
		// The projection is y-down over the fixed game size, so (0, 0) is the top-left corner.
		camera.setToOrtho(true, screenWidth, screenHeight);
		spriteBatch = new SpriteBatch();
		overlayBatch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		assets = new AssetManager();
		inputHandler = new InputHandler();
		connection = new NetClient();
		// The queue is built on the connection and then handed back to it, so each refers to the
		// other; the connection must exist first.
		messageQueue = new RequestQueue(connection);
		connection.setQueue(messageQueue);
		// Fills bounds for the window's current size before any screen exists, so the first screen
		// entered already gets the letterboxed viewport.
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// This only records the state; the first render enters the login screen.
		changeState("LoginState");
	}

	/**
	 * Calling this twice before render runs replaces the first request, so only the last name is
	 * entered.
	 */
	public void changeState(String name) {
		state = name;
		nextState = name;
	}

	/** The state last asked for. */
	public String getState() {
		return state;
	}

	/** The screen of the current state. */
	public InputScreen getScreen() {
		return screen;
	}

	/**
	 * Maps a state name to a new screen and returns null for an unknown name. TLMBState and
	 * TLDLState both give a CardGameScreen, but as separate cache keys they get separate
	 * instances.
	 */
	private InputScreen newScreen(String name) {
		if (name.equals("LoginState")) {
			return new LoginScreen(this);
		}
		if (name.equals("SlotMachineGameState")) {
			return new SlotMachineScreen(this);
		}
		if (name.equals("XengGameState")) {
			return new XengScreen(this);
		}
		if (name.equals("ChoiceRoomState")) {
			return new LobbyScreen(this);
		}
		if (name.equals("PokerState")) {
			return new BettingScreen(this);
		}
		if (name.equals("LiengState")) {
			return new BetPanel(this);
		}
		if (name.equals("SamState")) {
			return new RoomScreen(this);
		}
		if (name.equals("BacayState")) {
			return new GameRoom(this);
		}
		if (name.equals("MaubinhState")) {
			return new GameTableScreen(this);
		}
		if (name.equals("TalaState")) {
			return new BoardScreen(this);
		}
		if (name.equals("LobbyState")) {
			return new LobbyScreen2(this);
		}
		if (name.equals("XitoState")) {
			return new TableScreen(this);
		}
		if (name.equals("TLMNState")) {
			return new DialogScreen(this);
		}
		if (name.equals("TLMBState") || name.equals("TLDLState")) {
			return new CardGameScreen(this);
		}
		return null;
	}

	/** The screen is reset (dispose), queues its atlases (create) and starts once they are loaded. */
	private void enter(String name) {
		InputScreen next = screens.get(name);
		if (next == null) {
			next = newScreen(name);
			// An unknown name is logged and dropped; the current screen keeps running and is not
			// paused.
			if (next == null) {
				Gdx.app.error("AppConfig", "no screen for " + name);
				return;
			}
			screens.put(name, next);
		}
		// The outgoing screen is paused, not disposed. Re-entering the current state pauses the
		// same screen and then resets it.
		if (screen != null) {
			screen.pause();
		}
		screen = next;
		screen.dispose();
		screen.create();
		screen.start();
		// This runs on every entry because resize may have changed bounds while this screen was
		// not current.
		screen.setViewport(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	@Override
	public void render() {
		// nextState is cleared before enter, so a changeState made during enter survives and is
		// entered on the next frame.
		if (nextState != null) {
			String name = nextState;
			nextState = null;
			enter(name);
		}
		// The window is cleared every frame even when there is no screen, which leaves it black.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (screen == null) {
			return;
		}
		// The screen is updated with the frame's delta before it draws.
		screen.update2(Gdx.graphics.getDeltaTime());
		camera.update();
		// screen.render runs between begin and end, so it draws into this batch with the camera's
		// projection; the overlay batch and the shape renderer are not begun here.
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		screen.render();
		spriteBatch.end();
	}

	@Override
	public void resize(int width, int height) {
		// The game area is scaled evenly by the smaller ratio and centred. For an 800x480 game
		// area, a 1600x1200 window gives scale min(2, 2.5) = 2 and bounds (0, 120, 1600, 960).
		float scale = Math.min((float) width / screenWidth, (float) height / screenHeight);
		bounds.set((width - screenWidth * scale) / 2, (height - screenHeight * scale) / 2, screenWidth * scale,
				screenHeight * scale);
		// Only the current screen is told here; a cached screen gets the bounds when it is
		// entered.
		if (screen != null) {
			screen.setViewport(bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}

	@Override
	public void pause() {
		if (screen != null) {
			screen.pause();
		}
	}

	@Override
	public void resume() {
		if (screen != null) {
			screen.resume();
		}
	}

	@Override
	public void dispose() {
		// The connection is closed before the shared rendering resources are freed.
		connection.disconnect();
		assets.dispose();
		spriteBatch.dispose();
		overlayBatch.dispose();
		shapeRenderer.dispose();
		Fonts.disposeFonts();
	}

	@Override
	public AssetManager getAssets() {
		return assets;
	}

	@Override
	public Rectangle getBounds() {
		return bounds;
	}

	@Override
	public Camera getCamera() {
		return camera;
	}

	@Override
	public SpriteBatch getOverlayBatch() {
		return overlayBatch;
	}

	@Override
	public SpriteBatch getSpriteBatch() {
		return spriteBatch;
	}

	@Override
	public ShapeRenderer getShapeRenderer() {
		return shapeRenderer;
	}

	@Override
	public InputHandler getInputHandler() {
		return inputHandler;
	}

	@Override
	public boolean isAssetLoaded(String assetName) {
		return assets.isLoaded(assetName);
	}

	@Override
	public ImageSource getImageLoader() {
		return imageSource;
	}

	public DeviceInfo getDevice() {
		return device;
	}

	/** The Facebook login and bonus service. */
	public ResponseHandler getSocialService() {
		return socialService;
	}

	public ServerListener getConnection() {
		return connection;
	}

	public EventCallback getSettings() {
		return settings;
	}

	public Receiver getPlayerData() {
		return playerData;
	}

	/** The SMS sender and link opener of the host. */
	public MessageService getMessageService() {
		return messageService;
	}

	/** The host's dialogs (choice, dismiss, exit). */
	public PlatformCallback getPlatformCallback() {
		return platformCallback;
	}

	public RequestQueue getMessageQueue() {
		return messageQueue;
	}

	public Vector<String> getPendingMessages() {
		return pendingMessages;
	}
}
