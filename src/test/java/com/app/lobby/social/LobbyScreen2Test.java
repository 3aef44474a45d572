/*
 * Drives the lobby screen, LobbyScreen2, by tapping its actors after a login, and for each job
 * checks both the requests the server records and what the screen shows: labels, visibility, alpha
 * and the scale panels settle to. Every test gets a fresh TestGame and lobby, but UserSession,
 * SessionState and GameConfig are static, so tests reset them or compare against the value they
 * find. Server-filled content is waited for with game.until, while refusals and confirmations are
 * read through awaitMessage.
 */
package com.app.lobby.social;

import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.app.core.GameConfig;
import com.app.core.UserSession;
import com.app.session.SessionState;
import com.app.testing.TestGame;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.utils.JsonValue;

/** The lobby's jobs, each from a real login through AppConfig against the stand-in server. */
public class LobbyScreen2Test extends LoginSteps {
	/**
	 * Compared exactly with the message label, so it must match the screen's text character for
	 * character.
	 */
	private static final String NO_FREE_PLAY = "Đã hết lượt chơi miễn phí trong ngày";
	private LobbyScreen2 screen;

	@Before
	public void start() throws Exception {
		// A new TestGame for each test, so every test starts from its own login and server.
		game = new TestGame();
		// As at the program's start: no user_info reply has named the player yet.
		UserSession.userName = null;
		// settle lets the play dialog's opening finish, so tests start with it at full scale, as
		// the first test checks.
		screen = lobby();
		settle(screen.playDialog);
	}

	/**
	 * The menu must be open before its item can be found by text and tapped.
	 */
	private void openFromMenu(String text, Group panel) {
		open(screen.menuButton, screen.menuPanel);
		open(item(screen.menuPanel, text), panel);
	}

	/**
	 * The label is hidden after reading, so the next call waits for a new message instead of
	 * returning this one at once.
	 */
	private String awaitMessage() {
		game.until("a message", () -> screen.messageLabel.isVisible());
		screen.messageLabel.setVisible(false);
		return screen.messageLabel.getText().toString();
	}

	private void pressEnter() {
		// Enter goes to the application's input handler, so it reaches the field that last took
		// focus from a tap.
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);
	}

	@Test
	public void entryJoinsTheLobbyRoomAndShowsThePlayerAndTheFreePlay() {
		// Index 0 is the first join the server recorded.
		assertEquals("The Lobby", game.server.awaitRequest("join", 0).getString("room"));
		JsonValue info = awaitRequest("lobby.user_info");
		assertEquals("the name the login gave", "alice", info.getString("nick_name"));
		// Built from os.name, so the expected platform follows the machine running the test.
		assertEquals("Desktop - " + System.getProperty("os.name"), info.getString("platform"));
		assertEquals("tcp", info.getString("protocol"));
		assertEquals(2, info.getInt("type"));
		assertEquals("The Lobby", UserSession.currentTitle);
		// The balance after login, before any bonus.
		assertEquals("50000", screen.moneyLabel.getText().toString());
		assertEquals(1, screen.playDialog.getScaleX(), 0);
	}

	@Test
	public void aGameIconGoesToTheTableListWithItsGameId() {
		// Each icon sets the game type, Poker 4 and TL Mien Nam 10, and the screen moves to the
		// table list.
		tap(screen.gamePager.findActor("Poker"));
		assertEquals("ChoiceRoomState", game.app.getState());
		assertEquals(4, UserSession.gameType);
		tap(screen.gamePager.findActor("TL Mien Nam"));
		assertEquals(10, UserSession.gameType);
	}

	@Test
	public void slotAndXengNeedAFreePlay() {
		// The stand-in's user_info gives a free play of each; with none left, Xeng refuses.
		assertTrue(SessionState.muted);
		// With muted false the Xeng tap is refused and the screen stays in the lobby; set back to
		// true it goes through, which also leaves the flag as the test found it.
		SessionState.muted = false;
		tap(screen.gamePager.findActor("Xeng"));
		assertEquals(NO_FREE_PLAY, awaitMessage());
		assertEquals("LobbyState", game.app.getState());
		SessionState.muted = true;
		tap(screen.gamePager.findActor("Xeng"));
		assertEquals("XengGameState", game.app.getState());

		tap(screen.gamePager.findActor("Slot"));
		assertEquals("SlotMachineGameState", game.app.getState());
		// The play button after Slot sets game type 11.
		tap(screen.playButton);
		assertEquals(11, UserSession.gameType);
	}

	@Test
	public void feedbackRefusesAnEmptyContentThenSendsAndThanks() {
		openFromMenu("Feedback", screen.feedbackPanel);
		screen.feedbackTitleField.setText("Hi");
		// A title with no content is refused and nothing is sent.
		tap(screen.feedbackSubmitButton);
		assertEquals("Bạn chưa nhập nội dung góp ý!", awaitMessage());
		assertEquals(0, count("feed_back"));

		screen.feedbackContentField.setText("More tables please");
		tap(screen.feedbackSubmitButton);
		assertEquals("Cảm ơn bạn đã góp ý!", awaitMessage());
		JsonValue feedback = awaitRequest("feed_back");
		assertEquals("Hi", feedback.getString("title"));
		assertEquals("More tables please", feedback.getString("content"));
		// After sending, the content field is cleared and the panel then closes to scale 0.
		assertEquals("", screen.feedbackContentField.getText());
		settle(screen.feedbackPanel);
		assertEquals(0, screen.feedbackPanel.getScaleX(), 0);
	}

	private void openFriends() {
		open(screen.socialButton, screen.tabPanel);
		open(screen.friendButton, screen.friendPanel);
		// The friends come from a server reply, so the test waits for all three buttons.
		game.until("the friends", () -> screen.friendButtons.size() == 3);
	}

	@Test
	public void aPrivateMessageIsCheckedThenReachesItsRecipient() {
		openFriends();
		tap(screen.friendTable.findActor("minh1002"));
		assertEquals("minh1002", screen.selectedFriend);
		assertTrue(screen.messageDetailPanel.isVisible());
		tap(screen.newMessageButton);
		assertTrue(screen.composePanel.isVisible());
		assertEquals("minh1002", screen.recipientField.getText());

		tap(screen.sendButton);
		assertEquals("Bạn chưa nhập nội dung!", awaitMessage());
		// 201 characters, one over the 200 limit; new char[201] is all '\0', each replaced with
		// 'a'.
		screen.messageContentField.setText(new String(new char[201]).replace('\0', 'a'));
		tap(screen.sendButton);
		assertEquals("Nội dung không được quá 200 ký tự!", awaitMessage());
		// Neither refusal sent anything.
		assertEquals(0, count("lobby.send_message"));

		screen.messageContentField.setText("See you at the table");
		tap(screen.sendButton);
		JsonValue message = awaitRequest("lobby.send_message");
		assertEquals("minh1002", message.getString("recipient"));
		assertEquals("See you at the table", message.getString("content"));
	}

	@Test
	public void friendsAreFilteredByNameAndADeletedFriendLeavesTheList() {
		openFriends();
		tap(screen.searchField);
		// Uppercase HO still finds the one lowercase name; the detail label and selectedOptionId
		// follow that friend.
		screen.searchField.setText("HO");
		pressEnter();
		assertEquals(1, screen.friendTable.getCells().size);
		assertEquals("hoai1003: offline, 45000 chips", screen.optionDetailLabel.getText().toString());
		assertEquals(1003, screen.selectedOptionId);

		// The delete names the selected friend, and the list is rebuilt from the reply with two
		// left.
		tap(screen.deleteFriendButton);
		assertEquals("hoai1003", awaitRequest("lobby.delete_friend").getString("friend"));
		game.until("the list without the friend", () -> screen.friendButtons.size() == 2);
		assertNull(screen.friendTable.findActor("hoai1003"));
	}

	@Test
	public void aFriendsMessageIsReadThenDeleted() {
		openFriends();
		game.until("the messages", () -> screen.friendMessageTable.getCells().size == 2);
		// The first message shows on top, so it is added last.
		tap(screen.friendMessageTable.getCells().get(0).getActor());
		assertTrue(screen.deleteDialog.isVisible());
		assertEquals("Thanks for the chips!", screen.deleteDialogLabel.getText().toString());

		tap(screen.deleteMessageButton);
		// Deleting the opened message, the first one, sends its id, 2.
		assertEquals(2, awaitRequest("lobby.delete_friend_message").getInt("id"));
		game.until("the list again", () -> screen.pendingOverlay.isVisible() && screen.friendMessageTable.getCells().size == 1);
	}

	@Test
	public void bonusClaimsGoToTheServerOrThroughTheSocialService() {
		tap(screen.claimButton);
		assertEquals(1, awaitRequest("lobby.get_bonus").getInt("type"));
		// Right after the claim the button is dimmed to alpha 0.5.
		assertEquals(0.5f, screen.claimButton.getColor().a, 0);
		assertEquals("Daily bonus claimed", awaitMessage());
		// 50000 before and 51000 after: the daily bonus added 1000.
		assertEquals("51000", screen.moneyLabel.getText().toString());

		// The stand-in's Facebook bonus is cancelled: the button is enabled again and nothing is claimed.
		tap(screen.bonusButton);
		// The button is back at full alpha, and get_bonus was still sent only once.
		assertEquals(1, screen.bonusButton.getColor().a, 0);
		assertEquals(1, count("lobby.get_bonus"));
	}

	@Test
	public void statisticsAreAskedForThePlayerAndShown() {
		openFromMenu("Statistics", screen.userDialog);
		// userName was cleared in start, so the user name sent here comes from the login.
		assertEquals("alice", awaitRequest("lobby.get_user_statistic").getString("user_name"));
		game.until("the statistics", () -> screen.statisticsLabel.getText().toString().contains("Wins: 42"));
	}

	@Test
	public void theRulesViewerShowsEachGamesRulesFromTheLoginsLoad() {
		// The rules arrive after login; the viewer is opened only once they exist.
		game.until("the rules", () -> UserSession.rules != null);
		openFromMenu("Rules", screen.panelSix);
		tap(screen.pokerTabGroup);
		assertEquals("LUẬT CHƠI POKER", screen.rulesTitleLabel.getText().toString());
		// Rules are indexed like game types: Poker is 4 in both.
		assertEquals(UserSession.rules[4], screen.rulesTextLabel.getText().toString());
		assertSame(screen.pokerTabGroup, screen.selectedGameMarker.getParent());
		tap(screen.samButton);
		assertTrue(screen.rulesTextLabel.getText().toString().startsWith("Sam"));
	}

	@Test
	public void anSmsTopUpIsConfirmedAndACancelledRowIsNotSentLater() {
		List<String> sent = new ArrayList<String>();
		// The recorder collects, in order, each SMS text the screen sends.
		screen.messageService = recorder(sent);
		open(screen.barButtons.get(0), screen.topUpPanel);
		assertEquals(3, screen.topUpButtons.size());

		tap(screen.topUpButtons.get(0));
		// The first row's confirmation names its amount, 10; cancelling it sends nothing.
		assertTrue(screen.confirmLabel.getText().toString().contains("10"));
		tap(screen.confirmCancelButton);
		tap(screen.topUpButtons.get(1));
		tap(screen.confirmOkButton);
		assertEquals("only the confirmed row", List.of("NAP 20 to 8712"), sent);
		// The sent row dims to 0.3; the cancelled row keeps full alpha.
		assertEquals(0.3f, screen.topUpButtons.get(1).getColor().a, 0.001f);
		assertEquals(1, screen.topUpButtons.get(0).getColor().a, 0);
		assertFalse(screen.dialogOverlay.isVisible());
	}

	@Test
	public void logoutReturnsToTheLoginScreen() {
		open(screen.logoutButton, screen.exitDialog);
		tap(item(screen.exitDialog, "Logout"));
		// The screen change is asynchronous, so the test waits for the LoginScreen.
		game.until("the login screen", () -> game.app.getScreen() instanceof LoginScreen);
		assertEquals("LoginState", game.app.getState());
	}

	@Test
	public void backClosesTheOpenPanelsAndOnTheBareLobbyAsksToLeave() {
		// The first back closes only the play dialog, open since start.
		back(screen.menuPanel.getStage());
		settle(screen.playDialog);
		assertEquals(0, screen.playDialog.getScaleX(), 0);

		openFromMenu("Feedback", screen.feedbackPanel);
		back(screen.menuPanel.getStage());
		settle(screen.feedbackPanel);
		assertEquals(0, screen.feedbackPanel.getScaleX(), 0);
		assertFalse(screen.overlay.isVisible());
		// Closing the feedback panel also hides the overlay and does not open the leave prompt.
		assertEquals(0, screen.closeBackPanel.getScaleX(), 0);

		// With nothing open, back opens the leave prompt over the dialog overlay.
		back(screen.menuPanel.getStage());
		settle(screen.closeBackPanel);
		assertEquals(1, screen.closeBackPanel.getScaleX(), 0);
		assertTrue(screen.dialogOverlay.isVisible());
	}

	@Test
	public void aTransferIsCheckedAgainstTheServersLimitsThenSent() {
		open(screen.socialButton, screen.tabPanel);
		open(screen.transferButton, screen.transferPanel);
		// The transfer view shows only once the server's transfer info has come back.
		game.until("the transfer info", () -> screen.transferView.isVisible());
		tap(screen.transferButtonImage);
		assertEquals("Bạn chưa nhập người được chuyển xu", awaitMessage());
		screen.receiverField.setText("minh1002");
		screen.amountField.setText("500");
		tap(screen.transferButtonImage);
		// 500 is below the minimum the server gave, so nothing is sent.
		assertEquals("Số tiền gửi nhỏ hơn quy định.", awaitMessage());
		assertEquals(0, count("lobby.transfer_coin"));

		screen.amountField.setText("5000");
		screen.messageField.setText("for the table");
		tap(screen.transferButtonImage);
		JsonValue transfer = awaitRequest("lobby.transfer_coin");
		assertEquals("minh1002", transfer.getString("user_receive"));
		assertEquals(5000, transfer.getLong("money_transfer"));
		// The receiver goes as a name with is_use_id false, and the button is back at full alpha.
		assertFalse(transfer.getBoolean("is_use_id"));
		assertEquals(1, screen.transferButtonImage.getColor().a, 0);
	}

	@Test
	public void aGiftCodeAndACardAreCheckedThenSent() {
		open(screen.barButtons.get(0), screen.topUpPanel);
		open(item(screen.topUpPanel, "Card"), screen.rechargeDialog);
		tap(screen.viettelButton);
		screen.cardCodeField.setText("123456789");
		tap(screen.submitButton);
		// A card code with no serial is refused.
		assertEquals("Chưa nhập số serial!", awaitMessage());

		tap(screen.cardBackButton);
		tap(screen.giftCodeButton);
		// The gift code form hides the serial field; the code goes as recharge_code and no card
		// request is made.
		assertFalse(screen.cardSerialField.isVisible());
		screen.cardCodeField.setText("GIFT2024");
		tap(screen.submitButton);
		assertEquals("GIFT2024", awaitRequest("lobby.recharge_code").getString("code"));
		assertEquals(0, count("lobby.recharge_card"));
	}

	@Test
	public void thePasswordChangeAndThePhoneAreCheckedThenSent() {
		open(screen.avatarImage, screen.profileDialog);
		open(item(screen.firstTabPanel, "Change password"), screen.passwordPanel);
		screen.oldPasswordField.setText("secret1");
		screen.newPasswordField.setText("secret2");
		screen.confirmPasswordField.setText("secret3");
		tap(screen.passwordOkButton);
		// secret2 and secret3 differ, so nothing is sent until the confirmation matches.
		assertEquals("Xác nhận mật khẩu mới không chính xác!", awaitMessage());
		screen.confirmPasswordField.setText("secret2");
		tap(screen.passwordOkButton);
		JsonValue change = awaitRequest("lobby.change_pass");
		assertEquals("secret1", change.getString("old_password"));
		assertEquals("secret2", change.getString("new_password"));

		open(item(screen.firstTabPanel, "Phone number"), screen.registerPanel);
		tap(screen.registerButton);
		assertEquals("Chưa nhập số điện thoại", awaitMessage());
		screen.phoneField.setText("0901234567");
		tap(screen.registerButton);
		assertEquals("0901234567", awaitRequest("lobby.register_phone").getString("phone"));
		// Once the phone is sent the register overlay is hidden.
		assertFalse(screen.registerOverlay.isVisible());
	}

	@Test
	public void aChosenAvatarIsUsedAndSent() {
		open(screen.avatarImage, screen.profileDialog);
		tap(item(screen.profileDialog, "Avatars"));
		// Child 4 of the avatar tab is avatar 2: its check mark shows, and avatar/2.png is sent
		// and stored.
		tap(screen.secondTabPanel.getChildren().get(4));
		assertTrue(screen.checkMarkImages.get(2).isVisible());
		tap(screen.confirmButton);
		assertEquals("avatar/2.png", awaitRequest("lobby.change_avatar").getString("avatar"));
		assertEquals("avatar/2.png", UserSession.avatar);
	}

	@Test
	public void theSettingsCheckboxesSetTheirOptions() {
		openFromMenu("Settings", screen.settingsPanel);
		// Compared with the value found, since GameConfig is static and keeps what earlier tests
		// set.
		boolean before = GameConfig.secondOption;
		tap(screen.secondOptionCheckBox);
		assertEquals(!before, GameConfig.secondOption);
		assertEquals(screen.secondOptionCheckBox.isChecked(), GameConfig.secondOption);
	}

	@Test
	public void aResetIsAskedFromTheAccountMenu() {
		openFromMenu("Account", screen.mainMenuPanel);
		open(item(screen.mainMenuPanel, "Reset account"), screen.subMenuPanel);
		tap(screen.resetButton);
		// The reset request is sent and the submenu then closes.
		awaitRequest("lobby.ask_reset");
		settle(screen.subMenuPanel);
		assertEquals(0, screen.subMenuPanel.getScaleX(), 0);
	}

	@Test
	public void topsAndTheTransactionLogAreFilledFromTheServer() {
		open(screen.socialButton, screen.tabPanel);
		open(screen.topRichButton, screen.topRichPanel);
		game.until("the richest", () -> screen.richContent.getCells().size == 2);
		// Rows read top down, in rank order, each with the player's chips.
		assertEquals(List.of("1. vip9001  98000000", "2. minh1002  120000"), TestGame.rowsTopDown(screen.richContent));
		assertTrue(screen.richContent.isVisible());
		// Once rows arrive the list shows and its placeholder hides.
		assertFalse(screen.richPlaceholder.isVisible());

		open(screen.socialButton, screen.tabPanel);
		open(screen.transactionButton, screen.transactionPanel);
		game.until("the transactions", () -> screen.transactionTable.getCells().size == 2);
	}

	@Test
	public void theScrollArrowsShowWhereTheGamesGoOn() {
		// layout sizes the pager so the scroll percent has a range; updateVisualScroll jumps there
		// at once, and the ChangeEvent has the screen check its arrows again.
		screen.gamePager.layout();
		screen.gamePager.setScrollPercentX(1);
		screen.gamePager.updateVisualScroll();
		screen.gamePager.fire(new ChangeEvent());
		// At the far end nothing lies further, so the high arrow hides.
		assertFalse(screen.highArrow.isVisible());

		screen.gamePager.setScrollPercentX(0.5f);
		screen.gamePager.fire(new ChangeEvent());
		// Halfway, games lie both ways and both arrows show.
		assertTrue(screen.lowArrow.isVisible());
		assertTrue(screen.highArrow.isVisible());
	}
}
