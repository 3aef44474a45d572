/*
 * Builds a login screen on a scene2d stage once its texture pack has loaded: three text fields, a
 * row of buttons each wired to its own listener object, hint bubbles that hide themselves after
 * five seconds, a shared message bubble and a popup group that starts scaled to nothing.
 * onAssetsLoaded builds everything, sets connectionState to Running and then calls refresh.
 * refresh may open a connection, and it always starts a background thread that runs three load
 * tasks in order. handleResponse sets the state back to Running when certain server replies
 * arrive, and goBack resets connected, loggedIn and the state together.
 */
package com.app.lobby.social;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.app.core.GameConfig;
import com.app.core.net.ResponseHandler;
import com.app.font.Fonts;
import com.app.font.TextureAtlasHolder;
import com.app.screen.DeviceInfo;
import com.app.screen.GameBase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.app.ui.main.AppConfig;
import com.game.ui.listeners.AbstractTopUpScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The LoginState screen: account login, register, quick play, Facebook login and the
 * password-change info. Buttons work only while connectionState is Running; the server config,
 * the rules and the regulation load on a thread when the screen opens.
 */
public class LoginScreen extends AbstractTopUpScreen {
	/**
	 * Stays Loading until onAssetsLoaded has built the stage; refresh sets Connecting while its
	 * connect is outstanding.
	 */
	ConnectionState connectionState = ConnectionState.Loading;
	/** The socket is open, so a login needs no connect first. */
	boolean connected;
	/** Logged in (anonymously for register and the info requests). */
	boolean loggedIn;
	String serverHost;
	String username;
	String password;
	String confirmPassword;
	String pendingUsername;
	String savedDisplayName = "";
	int loginType;
	int loginAttempts;
	int lastKeyCode = -1;
	/**
	 * Set by a lobby.register reply; while it is true, every refresh connects to serverHost before
	 * loading.
	 */
	boolean accountNotActivated;
	boolean maintenance;
	String remainingTime;
	DeviceInfo deviceInfo;
	ResponseHandler facebookConnector;

	TextField usernameField;
	TextField passwordField;
	TextField confirmPasswordField;
	TextButton loginButton;
	TextButton registerButton;
	TextButton guestLoginButton;
	TextButton quickJoinButton;
	TextButton createRoomButton;
	TextButton backButton;
	TextButton reconnectButton;
	TextButton exitButton;
	TextButton refreshButton;
	TextButton closeButton;
	Group maintenancePopup;
	Label maintenanceLabel;
	Image messagePanel;
	Table messageBubble;
	Label messageLabel;
	Image nameBubble;
	Image panelBubble;
	Image statusBubble;

	public LoginScreen(GameBase app) {
		super(app);
		// Every region and nine-patch used below (background, panel, bubble) is looked up in this
		// one pack, so none of them can be fetched before onAssetsLoaded runs.
		resources = new TextureAtlasHolder(app, new String[] {"data/casino/login.pack"});
		// Both casts need the app passed in to be an AppConfig, or construction fails with a
		// ClassCastException.
		deviceInfo = ((AppConfig) app).getDevice();
		facebookConnector = ((AppConfig) app).getSocialService();
	}

	@Override
	protected void onLoad() {
		// Catching the back key stops the platform from handling it directly, so BackKeyListener2
		// on the stage receives it instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	protected void onAssetsLoaded() {
		// Clearing first means that if this method runs again, actors and listeners are not added
		// twice.
		stage.clear();
		stage.addListener(new BackKeyListener2(this));

		Image background = new Image(resources.findRegion2("background"));
		background.setSize(GameBase.screenWidth, GameBase.screenHeight);
		stage.addActor(background);
		Image panel = new Image(new NinePatchDrawable(resources.createPatch2("panel")));
		panel.setBounds(250, 90, 300, 300);
		stage.addActor(panel);

		// The fields sit 46 units apart at x 270 and are 260 wide, the same column the buttons
		// use.
		usernameField = field("User name", 110, new LoginScreenListener(this));
		passwordField = field("Password", 156, new RegisterScreenListener(this));
		confirmPasswordField = field("Confirm password", 202, new OpenBoardListener(this));

		loginButton = button("Login", 270, 252, 125, new LoginButtonListener(this));
		registerButton = button("Register", 405, 252, 125, new RegisterButtonListener(this));
		guestLoginButton = button("Forgot password", 270, 298, 260, new GuestLoginButtonListener(this));
		quickJoinButton = button("Play now", 270, 340, 125, new QuickJoinListener(this));
		createRoomButton = button("Facebook", 405, 340, 125, new CreateRoomListener(this));
		backButton = button("Back", 10, 10, 80, new BackButtonListener(this));
		reconnectButton = button("Reconnect", 100, 10, 110, new ReconnectButtonListener(this));
		refreshButton = button("Refresh", 690, 10, 100, new RefreshButtonListener(this));
		exitButton = button("Exit", 10, 440, 80, new ExitButtonListener(this));

		// Each bubble sits to the right of the panel at x 540, level with the username field, the
		// login row and the play row, and hides itself five seconds after the stage is built.
		nameBubble = bubble(540, 110);
		panelBubble = bubble(540, 252);
		statusBubble = bubble(540, 340);
		nameBubble.addAction(Actions.sequence(Actions.delay(5), Actions.run(new HideNameTask(this))));
		panelBubble.addAction(Actions.sequence(Actions.delay(5), Actions.run(new HidePanelTask(this))));
		statusBubble.addAction(Actions.sequence(Actions.delay(5), Actions.run(new HideStatusTask(this))));

		messageLabel = new Label("", new LabelStyle(Fonts.getFont17(), Color.BLACK));
		messageBubble = new Table();
		messageBubble.setBackground(new NinePatchDrawable(resources.createPatch2("bubble")));
		messageBubble.add(messageLabel).pad(8);
		messageBubble.setVisible(false);
		stage.addActor(messageBubble);

		// A copy of the background at 60% alpha, kept hidden; it is added after the message
		// bubble, so when shown it draws over the bubble and all the controls.
		messagePanel = new Image(resources.findRegion2("background"));
		messagePanel.setSize(GameBase.screenWidth, GameBase.screenHeight);
		messagePanel.getColor().a = 0.6f;
		messagePanel.setVisible(false);
		stage.addActor(messagePanel);
		maintenancePopup = new Group();
		maintenancePopup.setBounds(210, 140, 380, 200);
		maintenancePopup.setOrigin(Align.center);
		// Scale 0 hides the popup, and with the origin at its centre, scaling it up makes it grow
		// from the middle.
		maintenancePopup.setScale(0);
		Image popupImage = new Image(new NinePatchDrawable(resources.createPatch2("panel")));
		popupImage.setSize(380, 200);
		maintenancePopup.addActor(popupImage);
		maintenanceLabel = new Label("", new LabelStyle(Fonts.getFont22(), Color.WHITE));
		maintenancePopup.addActor(maintenanceLabel);
		// Popup-local coordinates: x 140 with width 100 centres the button in the 380-wide popup,
		// because 140 + 50 = 190.
		closeButton = button(maintenancePopup, "OK", 140, 150, 100, new PopupCloseListener(this));
		stage.addActor(maintenancePopup);

		showToastFrame();

		// These flags are reset before the state becomes Running, so the screen always starts
		// unconnected and logged out before refresh loads the server data.
		connected = false;
		loggedIn = false;
		serverHost = GameConfig.serverHost;
		connectionState = ConnectionState.Running;
		refresh();
	}

	private TextField field(String hint, float y, EventListener listener) {
		return field(stage.getRoot(), hint, 270, y, 260, listener);
	}

	/** Scaled when pressed, so the button is a transform group scaled about its centre. */
	private TextButton button(String text, float x, float y, float width, EventListener listener) {
		TextButton button = button(stage.getRoot(), text, x, y, width, listener);
		button.setTransform(true);
		button.setOrigin(Align.center);
		return button;
	}

	private Image bubble(float x, float y) {
		Image bubble = new Image(new NinePatchDrawable(resources.createPatch2("bubble")));
		bubble.setBounds(x, y, 120, 36);
		stage.addActor(bubble);
		return bubble;
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		drawStages(sb);
	}

	/**
	 * The info requests keep the screen busy until their reply arrives. A registered account waits
	 * for its activation before it can log in.
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// This is not an else-if: a register reply both marks the account and falls through to
		// release the screen below.
		if (type.equals("lobby.register")) {
			accountNotActivated = true;
		}
		// Any other reply type leaves connectionState unchanged.
		if (type.equals("lobby.get_active_info") || type.equals("lobby.register") || type.equals("lobby.get_change_pass_info")) {
			connectionState = ConnectionState.Running;
		}
	}

	@Override
	public void onBack() {
		goBack();
	}

	/** Shows a message in the bubble for a few seconds. */
	@Override
	public void showMessage(String text) {
		showBubble(text, new HideMessageTask(this));
	}

	/**
	 * Static, so that other classes can show an error on a given screen; it differs from
	 * showMessage only in the hide task it passes.
	 */
	static void showError(LoginScreen screen, String text) {
		screen.showBubble(text, new HideErrorTask(screen));
	}

	private void showBubble(String text, Runnable hide) {
		messageLabel.setText(text);
		messageBubble.pack();
		// pack sizes the table to the text first, and then it is centred; for example, a 200-wide
		// bubble on an 800-wide screen goes to x 300, 40 units above the bottom.
		messageBubble.setPosition((GameBase.screenWidth - messageBubble.getWidth()) / 2, 40);
		messageBubble.setVisible(true);
		// Clearing pending actions stops an earlier message's hide task from closing this one
		// early, so each message gets its full three seconds.
		messageBubble.clearActions();
		messageBubble.addAction(Actions.sequence(Actions.delay(3), Actions.run(hide)));
	}

	/** Drops the connection, so the next login connects again. */
	void goBack() {
		// Setting the state to Running afterwards frees the screen even if a connect or request
		// was still pending.
		connection.disconnect();
		connected = false;
		loggedIn = false;
		connectionState = ConnectionState.Running;
	}

	void exitRoom() {
		Gdx.app.exit();
	}

	/**
	 * Loads the server config, the rules and the regulation again, and asks whether an account
	 * waiting for activation is active now.
	 */
	void refresh() {
		if (accountNotActivated) {
			connectionState = ConnectionState.Connecting;
			// Its result goes to LoginConnectCallback; the load thread below starts as soon as
			// connect returns, whatever the outcome.
			connection.connect(serverHost, GameConfig.serverPort, new LoginConnectCallback(this));
		}
		final LoginScreen screen = this;
		// The three tasks run one after another on a single thread named load, away from the
		// render thread, so slow HTTP reads do not stall drawing; every refresh starts another
		// such thread.
		new Thread(new Runnable() {
			public void run() {
				new LoadServerConfigTask(screen).run();
				new LoadRulesTask(screen).run();
				new LoadRegulationTask(screen).run();
			}
		}, "load").start();
	}

	/** Reads the body at url, fetched from this machine (GameConfig.localHost) with its path kept. */
	String loadUrl(String url) throws Exception {
		// Only the path and query of url are kept (getFile), so a url with path /a/b and query x=1
		// is fetched as /a/b?x=1 from GameConfig.localHost on localHttpPort; a malformed url makes
		// the URL constructor throw.
		URL local = new URL("http", GameConfig.localHost, GameConfig.localHttpPort, new URL(url).getFile());
		HttpURLConnection http = (HttpURLConnection) local.openConnection();
		// These timeouts limit how long the load thread can block on each request; a timeout
		// throws to the caller.
		http.setConnectTimeout(3000);
		http.setReadTimeout(3000);
		try (InputStream in = http.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Appends each chunk until read signals the end of the stream with -1.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			// The body is always decoded as UTF-8, whatever charset the server declares.
			return new String(body.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			// The connection is released even when reading throws.
			http.disconnect();
		}
	}
}
