package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.a.Entity;
import com.a.a.GroupManager;
import com.app.testing.TestGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.JsonValue;
import com.game.poker.core.ecs.components.CardComponent;
import com.game.poker.core.ecs.components.PlayerComponent;

public class BetPanelTest {
	private TestGame game;
	private BetPanel screen;

	@Before
	public void join() throws Exception {
		game = new TestGame();
		game.joinTable("alice", "lieng1", 6, "LiengState");
		screen = (BetPanel) game.app.getScreen();
		game.until("the table", () -> screen.betPanel != null && screen.seatButtons[0].isVisible());
	}

	@After
	public void close() {
		game.stop();
	}

	private JsonValue awaitRequest(String name) {
		game.until(name, () -> game.server.awaitRequest(name, 0) != null);
		return game.server.awaitRequest(name, 0).get("params");
	}

	private void open(Group panel) {
		game.until("the panel", () -> panel.getScaleX() == 1);
	}

	private void sit(int shown) {
		tap(screen.seatButtons[shown]);
		game.until("the seat", () -> screen.seat >= 0);
	}

	/** Bob takes seat 5, which starts the table. */
	private void dealWithBob() throws Exception {
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"lieng1\",\"pass\":\"\"}",
				"{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":5},\"zone\":false}");
		game.until("the deal", () -> screen.world.getManager(GroupManager.class).getEntities("cards").size == 6);
	}

	@Test
	public void pickingASeatAsksForItAndShowsThePlayerThereAtTheBottom() {
		sit(3);

		assertEquals(3, awaitRequest("game.choose_seat").getInt("seat"));
		assertEquals(3, screen.seat);
		assertEquals(3, screen.seatOffset);
		assertEquals(3, screen.players[3].getComponent(PlayerComponent.class).betAmount);
		assertEquals("alice", screen.seatNames[0].getText().toString());
		assertTrue(screen.seatViews[0].isVisible());
		assertFalse(screen.seatButtons[1].isVisible());
	}

	@Test
	public void aSecondPlayerStartsTheTableAndTheWorldHoldsThreeCardsASeat() throws Exception {
		sit(0);
		dealWithBob();

		assertEquals("bob", screen.players[5].getComponent(PlayerComponent.class).playerAvatar);
		int faceUp = 0;
		for (Entity card : screen.world.getManager(GroupManager.class).getEntities("cards")) {
			faceUp += card.getComponent(CardComponent.class).cardId < 52 ? 1 : 0;
		}
		assertEquals(3, faceUp);
		// The first seated seat has the turn, so the bet controls show.
		game.until("the turn", () -> screen.turnSeat == 0 && screen.betPanel.isVisible());
		assertEquals(100000, screen.maxBet, 0);
	}

	@Test
	public void aRaiseSendsTheSlidersAmountAndTheTurnPasses() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.raiseButton);
		assertTrue(screen.raisePanel.isVisible());
		screen.raiseSlider.setValue(2500);
		tap(screen.raiseButton);
		JsonValue raise = awaitRequest("game.player_bet");
		assertEquals(4, raise.getInt("bet_choice"));
		assertEquals(2500, raise.getInt("bet_money"));
		assertFalse(screen.betPanel.isVisible());
		game.until("bob's turn", () -> screen.turnSeat == 5);
		assertEquals("Raise 2500", screen.seatActions[0].getText().toString());
		game.until("the chip in the pot", () -> screen.world.getManager(GroupManager.class).getEntities("coin").size == 1);
	}

	@Test
	public void allInBetsThePlayersChips() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.maxBetButton);
		JsonValue bet = awaitRequest("game.player_bet");
		assertEquals(4, bet.getInt("bet_choice"));
		assertEquals(100000, bet.getInt("bet_money"));
	}

	@Test
	public void passKeepsThePanelButLocksItAndSendsNoMoney() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.choice3Button);
		JsonValue pass = awaitRequest("game.player_bet");
		assertEquals(3, pass.getInt("bet_choice"));
		assertEquals(0, pass.getInt("bet_money"));
		assertTrue(screen.betPanel.isVisible());
		assertTrue(screen.choice1Button.isDisabled());
	}

	@Test
	public void optionsAreOneOrNone() {
		tap(screen.fadeButton);
		open(screen.popup);
		tap(screen.optionButton1);
		tap(screen.optionButton2);
		assertFalse(screen.optionButton1.isChecked());
		assertTrue(screen.optionButton2.isChecked());
		tap(screen.optionButton2);
		assertFalse(screen.option2Selected);
		assertFalse(screen.optionButton2.isChecked());
	}

	@Test
	public void exchangeAsksThenSendsTheOfferedAmountOnConfirm() {
		sit(2);
		tap(screen.exchangeButton);

		assertEquals(2, awaitRequest("game.request_exchange_money").getInt("seat"));
		assertTrue(screen.exchangeButton.isDisabled());
		open(screen.exchangePanel);
		assertEquals(50000, screen.exchangeAmount);
		tap(screen.exchangePanel.getChildren().get(2));
		JsonValue exchange = awaitRequest("game.exchange_money");
		assertEquals(2, exchange.getInt("seat"));
		assertEquals(50000, exchange.getLong("money_exchange"));
		assertFalse(screen.exchangeButton.isDisabled());
	}

	@Test
	public void blankChatIsNotSentAndATypedLineIsByButtonOrEnter() {
		screen.chatField.setText("   ");
		tap(screen.sendChatButton);
		screen.chatField.setText("hello");
		tap(screen.chatField);
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);

		JsonValue chat = game.server.awaitRequest("chat", 5000);
		assertEquals("hello", chat.getString("text"));
		assertEquals("lieng1", chat.getString("room"));
		assertEquals(1, countChats());
		assertEquals("", screen.chatField.getText());
		screen.chatField.setText("again");
		tap(screen.sendChatButton);
		game.until("the second line", () -> countChats() == 2);
	}

	private int countChats() {
		int chats = 0;
		for (JsonValue request : game.server.getRequests()) {
			chats += request.getString("cmd").equals("chat") ? 1 : 0;
		}
		return chats;
	}

	@Test
	public void tappingASeatedPlayerOpensTheirInfo() throws Exception {
		sit(0);
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"lieng1\",\"pass\":\"\"}",
				"{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":4},\"zone\":false}");
		game.until("bob", () -> screen.players[4] != null);
		// The window as the desktop launcher opens it; the tap is at bob's seat, in window coordinates.
		game.app.resize(800, 480);
		Rectangle view = game.app.getBounds();
		Vector3 point = game.app.getCamera().project(new Vector3(screen.seatX[4] + 50, screen.seatY[4] + 30, 0),
				view.x, view.y, view.width, view.height);
		int x = Math.round(point.x);
		int y = Gdx.graphics.getHeight() - Math.round(point.y);
		// The screen's input, as Gdx.input hands it the events on the desktop.
		InputProcessor input = (InputProcessor) TestGame.field(screen, "multiplexer");
		input.touchDown(x, y, 0, 0);
		input.touchUp(x, y, 0, 0);

		Group info = (Group) TestGame.field(screen, "userInfoPanel");
		open(info);
		assertEquals("bob", ((Label) TestGame.field(screen, "userNameLabel")).getText().toString());
	}

	@Test
	public void standingUpFreesTheSeatAndChangeSeatOffersTheFreeOnesTurnedAsBefore() throws Exception {
		sit(2);
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"lieng1\",\"pass\":\"\"}",
				"{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":5},\"zone\":false}");
		game.until("bob", () -> screen.players[5] != null);
		tap(screen.tableMenuButton);
		open(screen.menuPanel);
		tap(screen.standUpButton);

		awaitRequest("game.stand_up");
		game.until("the seat freed", () -> screen.seat == -1);
		assertNull(screen.players[2]);
		open(screen.menuDialog);
		tap(screen.changeSeatButton);
		assertTrue(screen.seatButtons[0].isVisible());
		// Bob's seat 5 is shown at place 3 while the view stays turned to seat 2.
		assertFalse(screen.seatButtons[3].isVisible());
		sit(1);
		assertEquals(3, screen.seat);
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		sit(1);
		tap(screen.tableMenuButton);
		open(screen.menuPanel);
		tap(screen.leaveButton);

		awaitRequest("game.leave_room");
		game.until("ChoiceRoomState", () -> "ChoiceRoomState".equals(game.app.getState()));
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		tap(screen.tableMenuButton);
		open(screen.menuPanel);
		tap(screen.leaveButton);

		assertEquals("ChoiceRoomState", game.app.getState());
		assertNull(game.server.awaitRequest("game.leave_room", 200));
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		tap(screen.tableMenuButton);
		open(screen.menuPanel);
		tap(screen.logoutButton);

		assertEquals("LoginState", game.app.getState());
		game.until("the login screen", () -> !(game.app.getScreen() instanceof BetPanel));
	}
}
