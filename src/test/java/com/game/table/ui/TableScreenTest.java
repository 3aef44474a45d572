package com.game.table.ui;

import static com.app.testing.TestGame.field;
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.game.poker.core.ecs.components.BoundsComponent;
import com.game.poker.core.ecs.components.CardComponent;
import com.game.poker.core.ecs.components.CardType;
import com.game.poker.core.ecs.components.PlayerComponent;

public class TableScreenTest {
	private TestGame game;
	private TableScreen screen;

	@Before
	public void join() throws Exception {
		game = new TestGame();
		game.joinTable("alice", "xito1", 5, "XitoState");
		screen = (TableScreen) game.app.getScreen();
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
		game.until("the seat", () -> screen.seatNumber >= 0);
	}

	private Array<Entity> cards() {
		return screen.world.getManager(GroupManager.class).getEntities("cards");
	}

	/** Bob takes seat 3 (then sends the further requests), which starts the table. */
	private void dealWithBob(String... more) throws Exception {
		String[] requests = new String[2 + more.length];
		requests[0] = "{\"cmd\":\"join\",\"room\":\"xito1\",\"pass\":\"\"}";
		requests[1] = "{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":3},\"zone\":false}";
		System.arraycopy(more, 0, requests, 2, more.length);
		game.otherPlayer("bob", requests);
		game.until("the deal", () -> cards().size >= 4);
	}

	@Test
	public void pickingASeatAsksForItAndShowsThePlayerThereAtTheBottom() {
		sit(2);

		assertEquals(2, awaitRequest("game.choose_seat").getInt("seat"));
		assertEquals(2, screen.currentSeat);
		assertEquals(2, screen.playerEntities[2].getComponent(PlayerComponent.class).betAmount);
		assertEquals("alice", screen.seatNames[0].getText().toString());
		assertFalse(screen.seatButtons[1].isVisible());
	}

	@Test
	public void theDealGivesTwoCardsASeatAndThePlayerShowsOneOfHisTwo() throws Exception {
		sit(0);
		dealWithBob();

		assertEquals(4, cards().size);
		int mine = screen.cardIds[0][0];
		assertTrue(mine < 52 && screen.cardIds[0][1] < 52);
		assertEquals(52, screen.cardIds[3][0]);
		assertEquals(CardType.CARD_2, screen.cardEntities[3][1].getComponent(CardComponent.class).cardType);
		game.until("the two cards", () -> screen.cardsPanel.getY() == 0);
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.secondCardImage);
		JsonValue show = awaitRequest("game.show_one_card");
		assertEquals(screen.cardIds[0][1], show.getInt("card_id"));
		assertEquals(0, show.getInt("seat"));
		assertEquals(Touchable.disabled, screen.firstCardImage.getTouchable());
		game.until("the card shown", () -> screen.cardIds[0][0] != mine);
		assertEquals(mine, screen.cardIds[0][1]);
		assertEquals(screen.cardIds[0][0], screen.cardEntities[0][0].getComponent(CardComponent.class).cardId);
	}

	@Test
	public void aRoundOfBetsDealsTheNextCardFaceUp() throws Exception {
		sit(0);
		dealWithBob("{\"cmd\":\"ext\",\"name\":\"game.player_bet\",\"params\":{\"bet_money\":0,\"bet_choice\":2},\"zone\":false}");

		game.until("the third cards", () -> cards().size == 6);
		assertTrue(screen.cardIds[3][2] < 52);
		assertEquals(CardType.CARD_3, screen.cardEntities[0][2].getComponent(CardComponent.class).cardType);
		game.until("bob's bet", () -> screen.seatActions[3].getText().toString().equals("Check"));
	}

	@Test
	public void aRaiseShowsTheSliderThenSendsItsAmountAndTheTurnPasses() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.betButton);
		assertTrue(screen.raisePanel.isVisible());
		screen.raiseSlider.setValue(2500);
		tap(screen.betButton);
		JsonValue raise = awaitRequest("game.player_bet");
		assertEquals(4, raise.getInt("bet_choice"));
		assertEquals(2500, raise.getInt("bet_money"));
		assertFalse(screen.betPanel.isVisible());
		game.until("bob's turn", () -> screen.turnSeat == 3);
		assertEquals("Raise 2500", screen.seatActions[0].getText().toString());
	}

	@Test
	public void aFixedChoiceSendsItWithNoMoneyAndTheBetsGo() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.betChoiceThreeButton);
		JsonValue pass = awaitRequest("game.player_bet");
		assertEquals(3, pass.getInt("bet_choice"));
		assertEquals(0, pass.getInt("bet_money"));
		assertFalse(screen.betPanel.isVisible());
	}

	@Test
	public void allInSendsThePlayersChips() throws Exception {
		sit(0);
		dealWithBob();
		game.until("the turn", () -> screen.betPanel.isVisible());

		tap(screen.placeBetButton);
		JsonValue allIn = awaitRequest("game.player_bet");
		assertEquals(4, allIn.getInt("bet_choice"));
		assertEquals(100000, allIn.getInt("bet_money"));
	}

	@Test
	public void optionsAreOneOrNone() {
		tap(screen.highlightImage);
		open(screen.scaleTarget);
		tap(screen.optionOneButton);
		tap(screen.optionThreeButton);
		assertFalse(screen.optionOneButton.isChecked());
		assertTrue(screen.optionThreeButton.isChecked());
		tap(screen.optionThreeButton);
		assertFalse(screen.optionThreeChecked);
		tap(screen.scaleTarget.getChildren().peek());
		game.until("the options closed", () -> screen.scaleTarget.getScaleX() == 0);
	}

	@Test
	public void exchangeAsksThenSendsTheOfferedAmountOnConfirm() {
		sit(1);
		tap(screen.exchangeButton);

		assertEquals(1, awaitRequest("game.request_exchange_money").getInt("seat"));
		assertTrue(screen.exchangeButton.isDisabled());
		open(screen.exchangePanel);
		assertEquals(50000, screen.exchangeMoney);
		tap(screen.exchangePanel.getChildren().get(2));
		JsonValue exchange = awaitRequest("game.exchange_money");
		assertEquals(1, exchange.getInt("seat"));
		assertEquals(50000, exchange.getLong("money_exchange"));
		assertFalse(screen.exchangeButton.isDisabled());
	}

	@Test
	public void blankChatIsNotSentAndATypedLineIsByEnterOrTheSendButtonWhichClosesTheChat() {
		tap(screen.highlightTarget);
		open(screen.buttonPanel);
		assertEquals(Touchable.disabled, screen.highlightTarget.getTouchable());
		screen.chatInput.setText("   ");
		tap(screen.chatInput);
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);
		screen.chatInput.setText("hello");
		tap(screen.chatInput);
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);

		JsonValue chat = game.server.awaitRequest("chat", 5000);
		assertEquals("hello", chat.getString("text"));
		assertEquals("xito1", chat.getString("room"));
		assertEquals(1, countChats());
		assertEquals("", screen.chatInput.getText());
		screen.chatInput.setText("again");
		tap(screen.sendChatButton);
		game.until("the second line", () -> countChats() == 2);
		game.until("the chat closed", () -> screen.buttonPanel.getScaleX() == 0);
		assertEquals(Touchable.enabled, screen.highlightTarget.getTouchable());
	}

	@Test
	public void theChatsCloseButtonClosesItAndItsButtonOpensItAgain() {
		tap(screen.highlightTarget);
		open(screen.buttonPanel);
		tap(screen.buttonPanel.getChildren().peek());

		game.until("the chat closed", () -> screen.buttonPanel.getScaleX() == 0);
		assertEquals(Touchable.enabled, screen.highlightTarget.getTouchable());
		tap(screen.highlightTarget);
		open(screen.buttonPanel);
	}

	private int countChats() {
		int chats = 0;
		for (JsonValue request : game.server.getRequests()) {
			chats += request.getString("cmd").equals("chat") ? 1 : 0;
		}
		return chats;
	}

	@Test
	public void aTappedSeatShowsItsPlayer() throws Exception {
		game.otherPlayer("bob", "{\"cmd\":\"join\",\"room\":\"xito1\",\"pass\":\"\"}",
				"{\"cmd\":\"ext\",\"name\":\"game.choose_seat\",\"params\":{\"seat\":3},\"zone\":false}");
		game.until("bob's seat", () -> screen.playerEntities[3] != null);
		Vector2 centre = screen.playerEntities[3].getComponent(BoundsComponent.class).bounds.getCenter(new Vector2());

		game.app.resize(800, 480);
		Vector3 window = game.app.getCamera().project(new Vector3(centre.x, centre.y, 0), 0, 0, 800, 480);
		screen.touchSystem.touchDown((int) window.x, (int) (Gdx.graphics.getHeight() - window.y - 1), 0, 0);
		screen.touchSystem.touchUp((int) window.x, (int) (Gdx.graphics.getHeight() - window.y - 1), 0, 0);
		game.frame();
		open((Group) field(screen, "userInfoPanel"));
		assertEquals("bob", ((Label) field(screen, "userNameLabel")).getText().toString());
		assertTrue(((Actor) field(screen, "makeFriendButton")).isVisible());
	}

	@Test
	public void standingUpFreesTheSeatAndChangeSeatOffersTheFreeOnes() throws Exception {
		sit(0);
		dealWithBob();
		tap(screen.menuTableButton);
		open(screen.popupPanel);
		tap(screen.standButton);

		awaitRequest("game.stand_up");
		game.until("the seat freed", () -> screen.seatNumber == -1);
		assertNull(screen.playerEntities[0]);
		open(screen.menuDialog);
		tap(screen.resetButton);
		assertTrue(screen.seatButtons[0].isVisible());
		assertFalse(screen.seatButtons[3].isVisible());
	}

	@Test
	public void watchingAfterStandingUpClearsTheLastHand() throws Exception {
		sit(0);
		dealWithBob();
		tap(screen.menuTableButton);
		open(screen.popupPanel);
		tap(screen.standButton);
		open(screen.menuDialog);
		tap(screen.confirmButton);

		game.until("the cards gone", () -> cards().size == 0);
		game.until("the dialog closed", () -> screen.menuDialog.getScaleX() == 0);
	}

	@Test
	public void leavingWhileSeatedAsksTheServerThenReturnsToTheTableList() {
		sit(1);
		tap(screen.menuTableButton);
		open(screen.popupPanel);
		tap(screen.leaveButton);

		awaitRequest("game.leave_room");
		game.until("ChoiceRoomState", () -> "ChoiceRoomState".equals(game.app.getState()));
	}

	@Test
	public void leavingWhileWatchingGoesStraightToTheTableList() {
		screen.onBack();
		open(screen.popupPanel);
		tap(screen.leaveButton);

		assertEquals("ChoiceRoomState", game.app.getState());
		assertNull(game.server.awaitRequest("game.leave_room", 200));
	}

	@Test
	public void logoutDisconnectsAndReturnsToLogin() {
		tap(screen.menuTableButton);
		open(screen.popupPanel);
		tap(screen.logoutButton);

		assertEquals("LoginState", game.app.getState());
		game.until("the login screen", () -> !(game.app.getScreen() instanceof TableScreen));
	}
}
