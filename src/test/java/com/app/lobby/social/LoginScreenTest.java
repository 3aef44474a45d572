/*
 * Tests the login screen against the local server: account login, the checks made before anything
 * is sent, registration and activation, quick play, a failed social login, a refused connection
 * and the served config. Each test makes a new game and waits until the screen's connection state
 * is Running. Messages are read from the bubble once it is visible, and requests are read from the
 * server's log.
 */
package com.app.lobby.social;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.app.core.GameConfig;
import com.app.core.UserSession;
import com.app.core.net.Request;
import com.app.testing.TestGame;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Pools;
import com.smartfoxserver.v2.entities.data.SFSObject;

public class LoginScreenTest extends LoginSteps {
	/**
	 * The network-error text, line break included, as the screen shows it.
	 */
	private static final String NETWORK_ERROR = "Đã có lỗi xảy ra, vui lòng kiểm tra\nkết nối mạng và thử lại!";
	private LoginScreen screen;

	@Before
	public void start() throws Exception {
		game = new TestGame();
		screen = loginScreen(game);
	}

	private String awaitMessage() {
		game.until("a message", () -> screen.messageBubble.isVisible());
		return screen.messageLabel.getText().toString();
	}

	@Test
	public void accountLoginReachesTheServerAndAsksForTheLobby() {
		screen.usernameField.setText("alice");
		screen.passwordField.setText("secret1");
		tap(screen.loginButton);

		game.until("LobbyState", () -> "LobbyState".equals(game.app.getState()));
		JsonValue login = game.server.awaitRequest("login", 0);
		assertEquals("alice", login.getString("user"));
		assertEquals("secret1", login.getString("pass"));
		// An account login is type 0, and the desktop build sends "desktop" as its imei.
		assertEquals(0, login.get("params").getInt("type"));
		assertEquals("desktop", login.get("params").getString("imei"));
		assertEquals("alice", UserSession.displayName);
	}

	@Test
	public void emptyUserNameShowsItsMessageAndSendsNothing() {
		screen.passwordField.setText("secret1");
		tap(screen.loginButton);

		assertEquals("Chưa nhập tên đăng nhập!", awaitMessage());
		// An empty name is caught before connecting: the button stays at full alpha, no connection
		// opens and the server records nothing.
		assertEquals(1, screen.loginButton.getColor().a, 0);
		assertFalse(screen.connected);
		assertTrue(game.server.getRequests().isEmpty());
	}

	@Test
	public void registerRefusesAMismatchSendsTheRequestThenWaitsForActivation() {
		screen.usernameField.setText("bob");
		screen.passwordField.setText("secret1");
		screen.confirmPasswordField.setText("secret2");
		tap(screen.registerButton);
		// The password mismatch is also caught locally, before any connection.
		assertEquals("Xác nhận mật khẩu không chính xác!", awaitMessage());
		assertTrue(game.server.getRequests().isEmpty());

		screen.confirmPasswordField.setText("secret1");
		tap(screen.registerButton);
		JsonValue register = awaitRequest("lobby.register");
		// Registering first connects with a login whose user is empty, then sends the
		// lobby.register request.
		assertEquals("", game.server.awaitRequest("login", 0).getString("user"));
		assertEquals("bob", register.getString("user_name"));
		assertEquals("secret1", register.getString("password"));
		// The platform is "Desktop - " followed by the JVM's os.name property.
		assertEquals("Desktop - " + System.getProperty("os.name"), register.getString("platform"));
		assertEquals(2, register.getInt("type"));

		// The server's answer: the new account waits for its activation.
		Request reply = Pools.obtain(Request.class);
		reply.command = "lobby.register";
		reply.params = new SFSObject();
		game.app.getMessageQueue().enqueue(reply);
		game.until("the reply", () -> screen.accountNotActivated);
		// The test hides the bubble and restores the button's alpha itself so that the next tap is
		// taken and the new message can be seen.
		screen.messageBubble.setVisible(false);
		screen.loginButton.getColor().a = 1;
		tap(screen.loginButton);
		assertEquals("Vui lòng chờ kích hoạt tài khoản thành công!", awaitMessage());

		tap(screen.refreshButton);
		// Refresh asks the server for the activation info of the registered name.
		JsonValue activeInfo = awaitRequest("lobby.get_active_info");
		assertEquals("bob", activeInfo.getString("user_name"));
		assertEquals(GameConfig.partnerId, activeInfo.getInt("partner_id"));
	}

	@Test
	public void passwordChangeInfoLogsInAnonymouslyAndAsks() {
		tap(screen.guestLoginButton);

		JsonValue info = awaitRequest("lobby.get_change_pass_info");
		// The guest button logs in with an empty user and asks for the password-change info, and
		// the screen's state stays Connecting.
		assertEquals("", game.server.awaitRequest("login", 0).getString("user"));
		assertEquals(GameConfig.partnerId, info.getInt("partner_id"));
		assertEquals(ConnectionState.Connecting, screen.connectionState);
	}

	@Test
	public void quickPlayLogsInWithTypeTwoAndALaterAccountLoginIsTypeZeroAgain() {
		tap(screen.quickJoinButton);
		game.until("LobbyState", () -> "LobbyState".equals(game.app.getState()));
		// Quick play logs in with type 2 and stores that type in UserSession.loginType.
		assertEquals(2, game.server.awaitRequest("login", 0).get("params").getInt("type"));
		assertEquals(2, UserSession.loginType);
		game.app.changeState("LoginState");
		game.until("the login screen again", () -> game.app.getScreen() == screen && !screen.connected);

		screen.usernameField.setText("alice");
		screen.passwordField.setText("secret1");
		// The alpha is restored so the tap is taken after returning from the lobby.
		screen.loginButton.getColor().a = 1;
		tap(screen.loginButton);
		// The account login must reset loginType to 0 rather than keep the quick play's 2.
		game.until("the account login", () -> UserSession.loginType == 0);
		assertEquals("alice", UserSession.displayName);
	}

	@Test
	public void facebookFailureShowsItsMessage() {
		// The social login cannot succeed in this test setup; the screen shows its message,
		// re-enables the button and keeps loginType 1.
		tap(screen.createRoomButton);

		assertEquals("Không thể đăng nhập vào facebook. Vui lòng kiểm tra lại mạng và thử lại", awaitMessage());
		assertEquals(1, screen.createRoomButton.getColor().a, 0);
		assertEquals(1, screen.loginType);
	}

	@Test
	public void refusedConnectionIsRetriedOnceThenTheErrorShows() {
		// With the server stopped every connection is refused; after the retry the screen holds
		// its other host and is back in the Running state.
		game.server.stop();
		screen.usernameField.setText("alice");
		screen.passwordField.setText("secret1");
		tap(screen.loginButton);

		assertEquals(NETWORK_ERROR, awaitMessage());
		assertEquals("203.0.113.10", screen.serverHost);
		assertEquals(ConnectionState.Running, screen.connectionState);
	}

	@Test
	public void refreshLoadsTheServedConfigRulesAndRegulation() {
		// The config and texts are cleared first, so the assertions show that these values came
		// from the server's reply.
		GameConfig.serverHost = "";
		GameConfig.serverPort = 0;
		UserSession.rules = null;
		UserSession.regulation = null;
		tap(screen.refreshButton);

		game.until("the config", () -> GameConfig.serverPort == game.server.getTcpPort() && UserSession.regulation != null);
		assertEquals("127.0.0.1", GameConfig.serverHost);
		assertEquals("CardGame", GameConfig.zone);
		assertTrue(GameConfig.cardPayment);
		assertFalse(screen.maintenance);
		assertEquals(11, UserSession.rules.length);
		assertTrue(UserSession.rules[0].startsWith("Ta La"));
		assertTrue(UserSession.regulation.startsWith("Be fair"));
		// Without maintenance no remaining time is set.
		assertNull(screen.remainingTime);
	}
}
