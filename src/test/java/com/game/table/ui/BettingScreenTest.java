package com.game.table.ui;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.a.Entity;
import com.a.a.GroupManager;
import com.app.testing.TestGame;
import com.b.c.a.c.model.HoleCardView;
import com.b.c.a.c.model.PlayerInfo;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.JsonValue;

public class BettingScreenTest {
	private TestGame game;
	private BettingScreen screen;

	@Before
	public void join() throws Exception {
		game = new TestGame();
		game.joinTable("alice", "poker1", 4, "PokerState");
		screen = (BettingScreen) game.app.getScreen();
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
		game.until("the seat", () -> screen.mySeat >= 0);
	}

	/** Bob takes seat 5, which starts the table. */
	private void dealWithBob() throws Exception {
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"poker1\",\"pass\":\"\"}",
				"{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":5},\"zone\":false}");
		game.until("the deal", () -> screen.world.getManager(GroupManager.class).getEntities("cards").size == 9);
	}

	@Test
	public void pickingASeatAsksForItAndShowsThePlayerThereAtTheBottom() {
		sit(3);

		assertEquals(3, awaitRequest("game.choose_seat").getInt("seat"));
		assertEquals(3, screen.mySeat);
		assertEquals(3, screen.currentSeat);
		assertEquals(3, screen.seatEntities[3].getComponent(PlayerInfo.class).level);
		assertEquals("alice", screen.seatNames[0].getText().toString());
		assertTrue(screen.seatViews[0].isVisible());
		assertFalse(screen.seatButtons[1].isVisible());
	}

	@Test
	public void aSecondPlayerStartsTheTableAndTheWorldHoldsTheDealtCards() throws Exception {
		sit(0);
		dealWithBob();

		GroupManager groups = screen.world.getManager(GroupManager.class);
		assertEquals(4, groups.getEntities("cards_dealing").size);
		assertEquals("bob", screen.seatEntities[5].getComponent(PlayerInfo.class).nickname);
		List<Integer> mine = new ArrayList<Integer>();
		for (Entity card : groups.getEntities("cards")) {
			HoleCardView hole = card.getComponent(HoleCardView.class);
			if (hole != null && hole.cardIndex < 52) {
				mine.add(hole.cardIndex);
			}
		}
		assertEquals(2, mine.size());
		// The first seated seat has the turn, so the bet controls show.
		game.until("the turn", () -> screen.turnSeat == 0);
		assertTrue(screen.betPanel.isVisible());
		assertTrue(BettingScreen.dealDelay > 0);
	}

	@Test
	public void aFixedChoiceAndARaiseSendTheirBetsAndTheTurnPasses() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.customBetToggle);
		assertTrue(screen.raisePanel.isVisible());
		assertTrue(screen.optionsButton.isDisabled());
		screen.raiseSlider.setValue(2500);
		tap(screen.customBetToggle);
		JsonValue raise = awaitRequest("game.player_bet");
		assertEquals(4, raise.getInt("bet_choice"));
		assertEquals(2500, raise.getInt("bet_money"));
		assertFalse(screen.betPanel.isVisible());
		game.until("bob's turn", () -> screen.turnSeat == 5);
		assertEquals("Raise 2500", screen.seatActions[0].getText().toString());
	}

	@Test
	public void aFixedChoiceSendsItWithNoMoney() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.betChoiceOneButton);
		JsonValue fold = awaitRequest("game.player_bet");
		assertEquals(1, fold.getInt("bet_choice"));
		assertEquals(0, fold.getInt("bet_money"));
		assertTrue(screen.betChoiceTwoButton.isDisabled());
	}

	@Test
	public void optionsAreOneOrNone() {
		tap(screen.optionsButton);
		open(screen.optionsPopup);
		tap(screen.optionOneToggle);
		tap(screen.optionTwoToggle);
		assertFalse(screen.optionOneToggle.isChecked());
		assertTrue(screen.optionTwoToggle.isChecked());
		tap(screen.optionTwoToggle);
		assertFalse(screen.optionTwoSelected);
		assertFalse(screen.optionTwoToggle.isChecked());
	}

	@Test
	public void exchangeAsksThenSendsTheOfferedAmountOnConfirm() {
		sit(2);
		tap(screen.cancelButton);

		assertEquals(2, awaitRequest("game.request_exchange_money").getInt("seat"));
		assertTrue(screen.cancelButton.isDisabled());
		open(screen.exchangePanel);
		assertEquals(50000, screen.moneyExchange);
		tap(screen.exchangePanel.getChildren().get(2));
		JsonValue exchange = awaitRequest("game.exchange_money");
		assertEquals(2, exchange.getInt("seat"));
		assertEquals(50000, exchange.getLong("money_exchange"));
		assertFalse(screen.cancelButton.isDisabled());
	}

	@Test
	public void blankChatIsNotSentAndATypedLineIsByButtonOrEnter() {
		screen.chatInput.setText("   ");
		tap(screen.sendChatButton);
		screen.chatInput.setText("hello");
		tap(screen.chatInput);
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);

		JsonValue chat = game.server.awaitRequest("chat", 5000);
		assertEquals("hello", chat.getString("text"));
		assertEquals("poker1", chat.getString("room"));
		assertEquals(1, countChats());
		assertEquals("", screen.chatInput.getText());
		screen.chatInput.setText("again");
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
	public void standingUpFreesTheSeatAndChangeSeatOffersTheFreeOnes() throws Exception {
		sit(0);
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"poker1\",\"pass\":\"\"}",
				"{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":5},\"zone\":false}");
		game.until("bob", () -> screen.seatEntities[5] != null);
		tap(screen.menuTableButton);
		open(screen.standFeedback);
		tap(screen.standButton);

		awaitRequest("game.stand_up");
		game.until("the seat freed", () -> screen.mySeat == -1);
		assertNull(screen.seatEntities[0]);
		open(screen.menuDialog);
		tap(screen.resetButton);
		assertTrue(screen.seatButtons[0].isVisible());
		assertFalse(screen.seatButtons[5].isVisible());
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		sit(1);
		tap(screen.menuTableButton);
		open(screen.standFeedback);
		tap(screen.leaveButton);

		awaitRequest("game.leave_room");
		game.until("ChoiceRoomState", () -> "ChoiceRoomState".equals(game.app.getState()));
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		tap(screen.menuTableButton);
		open(screen.standFeedback);
		tap(screen.leaveButton);

		assertEquals("ChoiceRoomState", game.app.getState());
		assertNull(game.server.awaitRequest("game.leave_room", 200));
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		tap(screen.menuTableButton);
		open(screen.standFeedback);
		tap(screen.logoutButton);

		assertEquals("LoginState", game.app.getState());
		game.until("the login screen", () -> !(game.app.getScreen() instanceof BettingScreen));
	}
}
