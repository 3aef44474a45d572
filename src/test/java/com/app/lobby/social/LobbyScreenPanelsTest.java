/*
 * Drives the table list screen, LobbyScreen, and checks the panels it opens from its menu, social
 * tabs and bar buttons. Each test taps actors, lets panels settle, and checks the requests the
 * server records along with labels, visibility, alpha and scale. Refusals and confirmations show
 * in a closable dialog read by message, while server-filled lists are waited for with game.until.
 * The last test checks the order in which back closes things and which overlay takes touches while
 * panels are open.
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
import com.app.screen.StringConsumer;
import com.app.testing.TestGame;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.utils.JsonValue;
import com.cymetec.app.core.widget.PriceTag;
import com.game.app.ui.main.AppConfig;

/** The table list's own copies of the lobby panels, after a real login, the lobby and its TLMN icon. */
public class LobbyScreenPanelsTest extends LoginSteps {
	/**
	 * The table list that start reaches through tableList; a new one for each test.
	 */
	private LobbyScreen screen;

	@Before
	public void start() throws Exception {
		game = new TestGame();
		screen = tableList();
	}

	/**
	 * Lets the panel's closing finish, then requires it fully shut at scale 0.
	 */
	private void closed(Group panel) {
		settle(panel);
		assertEquals(0, panel.getScaleX(), 0);
	}

	private void fromMenu(String text, Group panel) {
		open(screen.menuButton, screen.menuPanel);
		open(item(screen.menuPanel, text), panel);
	}

	/**
	 * Social tabs live in the tab panel, which is opened from the menu first.
	 */
	private void social(TextButton tab, Group content) {
		fromMenu("Social", screen.tabPanel);
		open(tab, content);
	}

	/** The message the dialog shows (it is set as the tap runs); then the dialog is closed. */
	private String message() {
		// The dialog must be opening or open; otherwise a missing message would go unnoticed and
		// text left from an earlier call would be returned.
		assertTrue(screen.closableDialog.getActions().size > 0 || screen.closableDialog.getScaleX() == 1);
		tap(screen.closeButton);
		// The text is read after closing; closing does not clear it.
		return screen.messageText.getText().toString();
	}

	private void back() {
		// Sends back through the stage that holds the menu.
		back(screen.menuPanel.getStage());
	}

	@Test
	public void mailIsAskedForThePlayerAndAPersonalMessageIsMarkedRead() {
		// Bar button 3 opens mail and asks for both the player's messages and the admin's.
		open(screen.barButtons.get(3), screen.messagesPanel);
		assertEquals("alice", awaitRequest("lobby.get_user_message").getString("user_name"));
		awaitRequest("lobby.get_admin_message");
		game.until("both lists", () -> screen.onlineButtons.size() == 1 && screen.messageButtons.size() == 1);
		assertTrue(screen.messageList1.isVisible() && screen.messageList2.isVisible());
		assertFalse(screen.adminPanel.isVisible());

		tap(screen.messageButtons.get(0));
		// Opening a personal message dims its button to alpha 0.5, hides the list and marks it
		// read by id 21.
		game.until("the message", () -> screen.onlinePanel.getScaleX() == 1);
		assertEquals("Your top-up of 20000 chips has arrived.", screen.onlineNameLabel.getText().toString());
		assertEquals(0.5f, screen.messageButtons.get(0).getColor().a, 0);
		assertFalse(screen.messageList1.isVisible());
		assertEquals(21, awaitRequest("lobby.read_personal_message").getInt("id"));

		// The admin's messages are only shown; the social tabs' Mail asks for both lists again.
		tap(screen.onlineButtons.get(0));
		assertEquals("Welcome to the card game. Claim your daily bonus in the lobby.", screen.onlineNameLabel.getText().toString());
		// The admin message opened, but no read request followed.
		assertEquals(1, count("lobby.read_personal_message"));
		social(screen.adminMessageTab, screen.messagesPanel);
		// The social Mail tab asks for both lists again, so each count reaches 2.
		game.until("the second asking", () -> count("lobby.get_user_message") == 2 && count("lobby.get_admin_message") == 2);
	}

	private void openFriends() {
		social(screen.friendListTab, screen.friendsPanel);
		// The friends panel also asks for friend messages; the list is done when three buttons
		// show and loading hides.
		awaitRequest("lobby.get_friend_message");
		game.until("the friends", () -> screen.friendButtons.size() == 3);
		assertFalse(screen.friendLoading.isVisible());
	}

	@Test
	public void aFriendsMessageIsCheckedThenSentToTheFriendPicked() {
		openFriends();
		// Index 2 holds this name; picking it sets name and id 1002, shows the detail and hides
		// the list.
		assertEquals("minh1002", screen.friendButtons.get(2).getName());
		tap(screen.friendButtons.get(2));
		assertEquals("minh1002", screen.selectedFriendName);
		assertEquals(1002, screen.selectedFriendId);
		assertEquals("minh1002: online, 120000 chips", screen.friendNameLabel.getText().toString());
		assertTrue(screen.friendDetail.isVisible());
		assertFalse(screen.friendList.isVisible());

		tap(screen.composeButton);
		assertTrue(screen.composePanel.isVisible());
		assertFalse(screen.friendDetail.isVisible());
		tap(screen.sendMessageButton);
		// Empty content opens the notice popup instead of sending.
		game.until("the notice", () -> screen.popup.getScaleX() == 1);
		assertEquals("Bạn chưa nhập nội dung!", screen.noticeText.getText().toString());
		tap(item(screen.popup, "OK"));
		// OK hides the dialog overlay only.
		assertFalse(screen.dialogOverlay.isVisible());
		assertTrue("the friends still lie over it", screen.panelOverlay.isVisible());
		// 201 characters, one over the limit.
		screen.messageField.setText(new String(new char[201]).replace('\0', 'a'));
		tap(screen.sendMessageButton);
		assertEquals("Nội dung không được quá 200 ký tự!", screen.noticeText.getText().toString());
		assertEquals(0, count("lobby.send_message"));

		screen.messageField.setText("See you at the table");
		tap(screen.sendMessageButton);
		JsonValue message = awaitRequest("lobby.send_message");
		assertEquals("minh1002", message.getString("recipient"));
		assertEquals("See you at the table", message.getString("content"));
		// Back from compose returns to the list.
		tap(screen.backToListButton);
		assertTrue(screen.friendList.isVisible());
		assertFalse(screen.composePanel.isVisible());
	}

	@Test
	public void theSearchPicksTheLastMatchAndADeletedFriendLeavesTheList() {
		openFriends();
		tap(screen.searchField);
		screen.searchField.setText("HO");
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);
		// Enter after typing filters the table; the match is selected and its detail opens.
		assertEquals(1, screen.buttonTable.getCells().size);
		assertEquals("hoai1003", screen.selectedFriendName);
		assertTrue(screen.friendDetail.isVisible());

		tap(screen.searchField);
		screen.searchField.setText("zz");
		game.app.getInputHandler().keyDown(Input.Keys.ENTER);
		// No match empties the table and hides the detail, but the earlier selection remains: the
		// delete below still names the friend found before.
		assertEquals(0, screen.buttonTable.getCells().size);
		assertFalse(screen.detailPanel.isVisible());

		tap(screen.deleteFriendButton);
		assertEquals("hoai1003", awaitRequest("lobby.delete_friend").getString("friend"));
		game.until("the list without the friend", () -> screen.friendButtons.size() == 2);
		assertNull(screen.buttonTable.findActor("hoai1003"));
	}

	@Test
	public void aFriendsMessageIsReadThenDeleted() {
		openFriends();
		game.until("the messages", () -> screen.friendMessageTable.getCells().size == 2);
		// The first message shows on top, so it is added last.
		tap(screen.friendMessageTable.getCells().get(0).getActor());
		// Opening a message shows its text in place of the list.
		assertEquals("Thanks for the chips!", screen.messageContentLabel.getText().toString());
		assertTrue(screen.messagePanel.isVisible());
		assertFalse(screen.messageListPanel.isVisible());

		tap(screen.deleteMessageButton);
		assertEquals(2, awaitRequest("lobby.delete_friend_message").getInt("id"));
		// The list is back at once; the message panel closes and the row goes once the reply
		// arrives.
		assertTrue(screen.messageListPanel.isVisible());
		game.until("the list again", () -> !screen.messagePanel.isVisible() && screen.friendMessageTable.getCells().size == 1);

		// Opening the remaining message and closing it sends no second delete.
		tap(screen.friendMessageTable.getCells().get(0).getActor());
		tap(screen.closeMessageButton);
		game.until("back at the list", () -> !screen.messagePanel.isVisible());
		assertEquals(1, count("lobby.delete_friend_message"));
	}

	@Test
	public void topsTransactionsAndTheTransferLimitsComeFromTheServer() {
		social(screen.topRichTab, screen.topRichContent);
		// Picking a tab closes the tab panel.
		closed(screen.tabPanel);
		game.until("the richest", () -> screen.richList.getCells().size == 2);
		assertTrue(screen.richList.isVisible());
		// richPanel is hidden once the list has rows.
		assertFalse(screen.richPanel.isVisible());
		back();
		social(screen.topResetTab, screen.topResetContent);
		game.until("the resets", () -> screen.resetResult.getCells().size > 0);
		back();
		social(screen.transactionLogTab, screen.transactionLogContent);
		game.until("the transactions", () -> screen.transactionTable.getCells().size == 2);
		back();

		social(screen.transferCoinTab, screen.transferCoinContent);
		game.until("the limits", () -> screen.transferCoinPanel.isVisible());
		assertFalse(screen.transferCoinText.isVisible());
		// The limits come from the server: transfer allowed with a minimum of 1000, and the label
		// shows both ends of the range.
		assertTrue(UserSession.transferAllowed);
		assertEquals(1000, UserSession.transferMin);
		assertEquals("From 1000 to 1000000", screen.transferLimitsLabel.getText().toString());
	}

	private void openShop() {
		fromMenu("Shop", screen.shopPanel);
		// Three SMS rows and two store price tags, both from server replies.
		game.until("the shop's rows", () -> screen.smsButtons.size() == 3 && screen.priceTable.getCells().size == 2);
	}

	@Test
	public void anSmsTopUpIsConfirmedAndACancelledRowIsNotSentLater() {
		List<String> sent = new ArrayList<String>();
		screen.messageService = recorder(sent);
		openShop();
		tap(screen.smsButtons.get(0));
		// A row's tap opens a confirmation naming its amount over the dialog overlay; the close
		// button hides both.
		game.until("the confirm", () -> screen.confirmDialog.getScaleX() == 1);
		assertTrue(screen.messageLabel.getText().toString().contains("10"));
		assertTrue(screen.dialogOverlay.isVisible());
		tap(screen.panelOneCloseButton);
		assertFalse(screen.dialogOverlay.isVisible());

		tap(screen.smsButtons.get(1));
		tap(screen.confirmPanel);
		// Confirming row 1 sends one SMS, dims that row to 0.3 and leaves row 0 at full alpha.
		assertEquals(List.of("NAP 20 to 8712"), sent);
		assertEquals(0.3f, screen.smsButtons.get(1).getColor().a, 0.001f);
		assertEquals(1, screen.smsButtons.get(0).getColor().a, 0);
		tap(screen.smsButtons.get(1));
		tap(screen.confirmPanel);
		// Tapping and confirming the sent row again adds nothing.
		assertEquals("a row is sent once", 1, sent.size());
	}

	@Test
	public void aPackageIsBoughtThroughTheStoreWithItsTitle() {
		final List<String> bought = new ArrayList<String>();
		// The store listener is swapped for one that records each title.
		AppConfig.tagListener = title -> bought.add(title);
		openShop();
		PriceTag tag = (PriceTag) screen.priceTable.getCells().get(1).getActor();
		tap(tag);
		// The second tag's title is chips_large, and the tag keeps full alpha.
		assertEquals(List.of("chips_large"), bought);
		assertEquals(1, tag.getColor().a, 0);
	}

	@Test
	public void aCardAndAGiftCodeAreCheckedThenSent() {
		fromMenu("Card top-up", screen.rechargeWindow);
		tap(item(screen.rechargeWindow, "Viettel"));
		// Choosing a card type swaps the menu for the form.
		assertTrue(screen.rechargeForm.isVisible());
		assertFalse(screen.menuItem2.isVisible());
		tap(screen.submitButton);
		// The code is checked first, then the serial, each with its own message.
		assertEquals("Chưa nhập mã số thẻ!", message());
		screen.cardCodeField.setText("123456789");
		tap(screen.submitButton);
		assertEquals("Chưa nhập số serial!", message());
		screen.serialField.setText("SN42");
		tap(screen.submitButton);
		JsonValue card = awaitRequest("lobby.recharge_card");
		assertEquals("123456789", card.getString("card_code"));
		assertEquals("SN42", card.getString("card_serial"));
		// card_type 1 is the type picked above.
		assertEquals(1, card.getInt("card_type"));
		assertEquals("Yêu cầu đã được gửi. Vui lòng chờ hệ thống xử lý!", message());
		// After sending, the code field is cleared and the window closes.
		assertEquals("", screen.cardCodeField.getText());
		closed(screen.rechargeWindow);

		fromMenu("Card top-up", screen.rechargeWindow);
		assertTrue("the form closed with the send", screen.menuItem2.isVisible());
		tap(item(screen.rechargeWindow, "Gift code"));
		// The gift code form has no serial field.
		assertFalse(screen.serialField.isVisible());
		tap(screen.submitButton);
		assertEquals("Chưa nhập gift code!", message());
		screen.cardCodeField.setText("GIFT2024");
		tap(screen.submitButton);
		assertEquals("GIFT2024", awaitRequest("lobby.recharge_code").getString("code"));
		// Still the one card request from before; the gift code went as recharge_code.
		assertEquals(1, count("lobby.recharge_card"));
	}

	@Test
	public void thePasswordChangeIsCheckedInOrderThenSent() {
		fromMenu("Profile", screen.profilePanel);
		open(item(screen.profilePanel, "Change password"), screen.passwordDialogPanel);
		tap(screen.changePasswordButton);
		// Each field is checked in turn, old, new, confirmation, then whether the confirmation
		// matches; nothing is sent until all pass.
		assertEquals("Chưa nhập mật khẩu cũ!", message());
		screen.oldPasswordField.setText("secret1");
		tap(screen.changePasswordButton);
		assertEquals("Chưa nhập mật khẩu mới!", message());
		screen.newPasswordField.setText("secret2");
		tap(screen.changePasswordButton);
		assertEquals("Chưa xác nhận mật khẩu mới!", message());
		screen.confirmPasswordField.setText("secret3");
		tap(screen.changePasswordButton);
		assertEquals("Xác nhận mật khẩu mới không chính xác!", message());
		assertEquals(0, count("lobby.change_pass"));

		screen.confirmPasswordField.setText("secret2");
		tap(screen.changePasswordButton);
		JsonValue change = awaitRequest("lobby.change_pass");
		assertEquals("secret1", change.getString("old_password"));
		assertEquals("secret2", change.getString("new_password"));
		// Sending closes the password dialog.
		closed(screen.passwordDialogPanel);
	}

	@Test
	public void anUploadedAvatarIsSentAndAFailedUploadIsReported() {
		// TestGame.field reads the player data's callback field, which is then called as an upload
		// result would call it.
		StringConsumer upload = (StringConsumer) TestGame.field(game.app.getPlayerData(), "callback");
		// Result 1 with a url: the url is sent as the avatar and stored in the session and on the
		// screen.
		upload.onResult("{\"result\":\"1\",\"url\":\"avatars/alice.png\"}");
		assertEquals("avatars/alice.png", awaitRequest("lobby.change_avatar").getString("avatar"));
		assertEquals("avatars/alice.png", UserSession.avatar);
		assertEquals("avatars/alice.png", screen.avatarUrl);

		// Result 1 without a url and result 0 both show the upload error, and neither sends.
		upload.onResult("{\"result\":\"1\"}");
		assertEquals("Lỗi tải ảnh lên!", message());
		upload.onResult("{\"result\":\"0\",\"message\":\"too big\"}");
		assertEquals("Lỗi tải ảnh lên!", message());
		assertEquals(1, count("lobby.change_avatar"));
	}

	@Test
	public void feedbackRefusesAnEmptyContentThenSendsAndThanks() {
		fromMenu("Feedback", screen.feedbackPopup);
		screen.feedbackTitleField.setText("Hi");
		tap(screen.feedbackSendButton);
		assertEquals("Bạn chưa nhập nội dung góp ý!", message());
		assertEquals(0, count("feed_back"));

		screen.feedbackContentField.setText("More tables please");
		tap(screen.feedbackSendButton);
		assertEquals("Cảm ơn bạn đã góp ý!", message());
		JsonValue feedback = awaitRequest("feed_back");
		assertEquals("Hi", feedback.getString("title"));
		assertEquals("More tables please", feedback.getString("content"));
		assertEquals("", screen.feedbackContentField.getText());
		closed(screen.feedbackPopup);
		assertFalse(screen.panelOverlay.isVisible());
	}

	@Test
	public void statisticsAreAskedForThePlayerFromTheProfileAndTheMenu() {
		fromMenu("Profile", screen.profilePanel);
		open(screen.statsButton, screen.noticePanel);
		// The profile's stats button asks for the player's statistics.
		assertEquals("alice", awaitRequest("lobby.get_user_statistic").getString("user_name"));
		game.until("the statistics", () -> screen.statsLabel.getText().toString().contains("Wins: 42"));
		tap(screen.dismissButton);
		closed(screen.noticePanel);

		fromMenu("Statistics", screen.noticePanel);
		// The menu's Statistics asks again.
		game.until("the second asking", () -> count("lobby.get_user_statistic") == 2);
		closed(screen.menuPanel);
		// The menu closes while the panel overlay stays visible.
		assertTrue(screen.panelOverlay.isVisible());
	}

	@Test
	public void theRulesShowEachGamesRulesAndTheArrowsWhereTheGamesGoOn() {
		game.until("the rules", () -> UserSession.rules != null);
		fromMenu("Rules", screen.selectionDialog);
		tap(screen.selectionCloseButton);
		// Closing the selection dialog opens the rules viewer.
		game.until("the rules viewer", () -> screen.roomListPanel.getScaleX() == 1);
		closed(screen.selectionDialog);
		tap(screen.pokerButton);
		assertEquals("LUẬT CHƠI POKER", screen.rulesTitleLabel.getText().toString());
		assertEquals(UserSession.rules[4], screen.rulesTextLabel.getText().toString());
		assertSame(screen.pokerButton, screen.selectedGameMarker.getParent());
		tap(screen.mienNamButton);
		// Rules use the game type as index: Poker 4, Mien Nam 10.
		assertEquals(UserSession.rules[10], screen.rulesTextLabel.getText().toString());

		// Same arrow check as on the lobby pager: layout, jump to the end, fire a ChangeEvent.
		screen.rulesPager.layout();
		screen.rulesPager.setScrollPercentX(1);
		screen.rulesPager.updateVisualScroll();
		screen.rulesPager.fire(new ChangeEvent());
		assertFalse(screen.highArrow.isVisible());
		screen.rulesPager.setScrollPercentX(0.5f);
		screen.rulesPager.fire(new ChangeEvent());
		assertTrue(screen.lowArrow.isVisible() && screen.highArrow.isVisible());
	}

	@Test
	public void theSettingsCheckboxesSetTheirOptions() {
		fromMenu("Settings", screen.settingsPanel);
		// Compared with the value found, since GameConfig is static.
		boolean before = GameConfig.thirdOption;
		tap(screen.settingThreeCheckBox);
		assertEquals(!before, GameConfig.thirdOption);
		assertEquals(screen.settingThreeCheckBox.isChecked(), GameConfig.thirdOption);
	}

	@Test
	public void theViewSwitchesShowOnePageAtATime() {
		fromMenu("History", screen.historyPanel);
		tap(item(screen.historyPanel, "Week"));
		// Week shows the second page alone; the third tab button shows the third.
		assertTrue(screen.secondTab.isVisible() && !screen.firstTab.isVisible() && !screen.thirdTab.isVisible());
		tap(screen.thirdTabButton);
		assertTrue(screen.thirdTab.isVisible() && !screen.secondTab.isVisible());
		back();

		open(screen.barButtons.get(1), screen.infoPanel);
		tap(item(screen.infoPanel, "3"));
		// Info panel buttons 3 and 2 show their own page and hide the rest.
		assertTrue(screen.tabThree.isVisible() && !screen.tabOne.isVisible());
		tap(item(screen.infoPanel, "2"));
		assertTrue(screen.tabTwo.isVisible() && !screen.tabThree.isVisible());

		open(screen.barButtons.get(0), screen.tablesPanel);
		tap(screen.tabButtons.get(0));
		assertTrue(screen.tabContent.isVisible() && screen.tabImages.get(0).isVisible());
		// Tab 0 is Regulation, titled with the session's regulation text.
		assertEquals(UserSession.regulation, screen.tabTitle.getText().toString());
		assertEquals("Regulation", screen.currentTab);

		// The lists: their details popup goes back to the list that is checked.
		open(screen.barButtons.get(2), screen.sidePanel);
		tap(screen.listBTab);
		// List B is empty, so its empty label shows.
		assertTrue(screen.listBView.isVisible() && !screen.listAView.isVisible() && screen.emptyListLabel.isVisible());
		open(item(screen.sidePanel, "Details"), screen.selectPopup);
		// Details hides list B while its popup is up; the action button brings it back.
		assertFalse(screen.listBView.isVisible());
		tap(screen.actionButton);
		assertTrue(screen.listBView.isVisible());
		open(item(screen.sidePanel, "Details"), screen.selectPopup);
		open(item(screen.selectPopup, "Done"), screen.selectPanel);
		tap(screen.selectPanelCloseButton);
		// Closing the select panel also closes the details popup, and list B shows again.
		closed(screen.selectPopup);
		assertTrue(screen.listBView.isVisible());
		// X closes the side panel and its overlay.
		tap(item(screen.sidePanel, "X"));
		closed(screen.sidePanel);
		assertFalse(screen.panelOverlay.isVisible());
	}

	@Test
	public void theLobbyButtonJoinsTheLobbyRoomAndGoesThere() {
		tap(screen.openSelectedButton);
		// The state changes at once; the join is waited for after.
		assertEquals("LobbyState", game.app.getState());
		game.until("the lobby's room", () -> {
			int joins = 0;
			for (JsonValue request : game.server.getRequests()) {
				// getString with a null default skips requests that have no room field.
				joins += "The Lobby".equals(request.getString("room", null)) ? 1 : 0;
			}
			// All joins to the lobby room the server recorded, those from start included, must
			// reach 3.
			return joins == 3;
		});
	}

	@Test
	public void backClosesInTheKeysOrderTheBlockerHoldsItAndPanelsEatTheTouches() {
		open(screen.menuButton, screen.menuPanel);
		// Under the open menu a touch reaches the overlay, not the list; the menu's background keeps its touches.
		Vector2 point = screen.spinner.localToStageCoordinates(new Vector2(5, 5));
		// With the menu open, a hit at the spinner lands on the panel overlay, so the list
		// underneath gets nothing.
		assertSame(screen.panelOverlay, screen.spinner.getStage().hit(point.x, point.y, true));
		InputEvent touch = new InputEvent();
		touch.setType(InputEvent.Type.touchDown);
		touch.setStage(screen.spinner.getStage());
		screen.menuPanel.getChildren().first().fire(touch);
		// A touch fired on the menu's background is handled there and goes no further.
		assertTrue(touch.isHandled());

		screen.showMessage("Lỗi vào bàn!");
		settle(screen.closableDialog);
		back();
		// With a message dialog over the menu, back closes the dialog first and leaves the menu
		// open.
		assertFalse("the dialog first", screen.dialogOverlay.isVisible());
		assertTrue(screen.menuPanel.getScaleX() > 0);
		settle(screen.closableDialog);
		back();
		// The next back closes the menu and hides the panel overlay.
		closed(screen.menuPanel);
		assertFalse(screen.panelOverlay.isVisible());

		// Nothing on this screen opens the blocker; it stands open as the server's wait would leave it.
		screen.blockingDialog.setScale(1);
		screen.dialogOverlay.setVisible(true);
		settle(screen.blockingDialog);
		back();
		// back does not leave while the blocker is up, and the overlay stays; only its close
		// button shuts it.
		assertEquals("ChoiceRoomState", game.app.getState());
		assertTrue(screen.dialogOverlay.isVisible());
		tap(screen.panelTwoCloseButton);
		closed(screen.blockingDialog);

		// A panel the key does not list is closed by its fallback, and only then does back leave.
		open(screen.barButtons.get(2), screen.sidePanel);
		back();
		// The first back closes the side panel and the screen stays.
		closed(screen.sidePanel);
		assertEquals("ChoiceRoomState", game.app.getState());
		back();
		// With nothing open, back goes to the lobby.
		assertEquals("LobbyState", game.app.getState());
	}
}
