/*
 * Tests the menu and panels that the in-table base screen gives every table, on the Poker table
 * joined by TableTest. Most tests open a panel from the table menu and drive its buttons with
 * taps, then check which panels show and which requests reached the test server. Panels open and
 * close by scale animation, so the checks wait through opened and closed. A dark overlay sits
 * under the open panels and is checked after each close. Some hooks are reached by swapping a
 * field or by reading a private field by reflection, so that no device services or uploads are
 * needed.
 */
package com.game.ui.listeners;

import static com.app.testing.TestGame.field;
import static com.app.testing.TestGame.rowsTopDown;
import static com.app.testing.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.app.core.UserSession;
import com.app.screen.MessageService;
import com.app.screen.StringConsumer;
import com.b.c.a.c.model.BoundsComponent;
import com.b.c.a.c.model.PlayerInfo;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.JsonValue;
import com.game.table.ui.TableTest;

/** The in-table base's jobs, at the Poker table. */
public class LobbyScreenTest extends TableTest<LobbyScreen> {
	public LobbyScreenTest() {
		super("poker1", 4, "PokerState");
	}

	/**
	 * Every menu panel is reached the same way: the menu must have finished opening before its
	 * button takes the tap.
	 */
	private void fromMenu(Button button) {
		tap(screen.menuButton);
		opened(screen.menuPanel);
		tap(button);
	}

	@Test
	public void cardTopUpAsksForCodeAndSerialThenSendsTheCard() {
		fromMenu(screen.rechargeMenuButton);
		opened(screen.rechargeDialog);
		tap(screen.viettelButton);
		assertTrue(screen.cardFormPanel.isVisible());
		// Choosing a provider swaps the provider list for the card form.
		assertFalse(screen.providerListPanel.isVisible());

		tap(screen.rechargeButton);
		// The code is checked before the serial, and neither check sends anything.
		assertEquals("Chưa nhập mã số thẻ!", message());
		screen.codeField.setText("1234");
		tap(screen.rechargeButton);
		assertEquals("Chưa nhập số serial!", message());
		assertNull(game.server.awaitRequest("lobby.recharge_card", 0));
		screen.serialField.setText("5678");
		tap(screen.rechargeButton);

		JsonValue card = awaitRequest("lobby.recharge_card");
		assertEquals("1234", card.getString("card_code"));
		assertEquals("5678", card.getString("card_serial"));
		// This provider's card goes out as card_type 1.
		assertEquals(1, card.getInt("card_type"));
		assertEquals("Yêu cầu đã được gửi. Vui lòng chờ hệ thống xử lý!", message());
		// After sending, the form is reset and hidden and the provider list comes back, before the
		// dialog closes.
		assertEquals("", screen.codeField.getText());
		assertFalse(screen.cardFormPanel.isVisible());
		assertTrue(screen.viettelButton.isVisible());
		closed(screen.rechargeDialog);
	}

	@Test
	public void giftCodeNeedsNoSerialAndBackShowsTheCardsAgain() {
		fromMenu(screen.rechargeMenuButton);
		opened(screen.rechargeDialog);
		tap(screen.mobifoneButton);
		// The form's close button goes back to the provider list rather than closing the dialog.
		tap(screen.closeRechargeButton);
		assertFalse(screen.cardFormPanel.isVisible());
		assertTrue(screen.mobifoneButton.isVisible());
		tap(screen.giftCodeButton);
		// A gift code needs no serial, so its form hides the serial field, and the code is sent as
		// a recharge_code request instead of a card.
		assertFalse(screen.serialField.isVisible());

		tap(screen.rechargeButton);
		assertEquals("Chưa nhập gift code!", message());
		screen.codeField.setText("GIFT1");
		tap(screen.rechargeButton);
		assertEquals("GIFT1", awaitRequest("lobby.recharge_code").getString("code"));
	}

	@Test
	public void topUpTabsShowOnePageEachAndItsCloseButtonClosesIt() {
		fromMenu(screen.rechargeMenuButton);
		opened(screen.rechargeDialog);
		tap(screen.smsTabButton);
		// Each tab shows its own page and hides the one shown before.
		assertTrue(screen.alternatePanel.isVisible());
		assertFalse(screen.providerListPanel.isVisible());
		tap(screen.extraTabButton);
		assertTrue(screen.extraPanel.isVisible());
		assertFalse(screen.alternatePanel.isVisible());
		tap(screen.cardTabButton);
		assertTrue(screen.providerListPanel.isVisible());
		assertFalse(screen.extraPanel.isVisible());

		tap(screen.closeButton);
		closed(screen.rechargeDialog);
		assertFalse(screen.panelOverlay.isVisible());
	}

	@Test
	public void smsTopUpIsConfirmedThenSentOnceARowThroughTheHost() {
		final List<String> sent = new ArrayList<String>();
		// The screen's message service is replaced with a recorder, so the SMS is captured instead
		// of handed to the device.
		screen.messageService = new MessageService() {
			public void sendMessage(String content, String number, Object callback) {
				sent.add(number + ": " + content);
			}

			public void openLink(String url, Object callback) {
			}
		};
		fromMenu(screen.rechargeMenuButton);
		opened(screen.rechargeDialog);
		tap(screen.smsTabButton);
		// Child 1 of the SMS page is the row that gets tapped.
		Button row = (Button) screen.alternatePanel.getChildren().get(1);
		tap(row);
		opened(screen.confirmTable);
		assertTrue(screen.confirmLabel.getText().toString().replace("\n", " ").contains("Bạn có chắc chắn gửi một tin nhắn"));
		assertTrue(screen.infoPanel.isVisible());

		tap(screen.yesButton);
		assertEquals(Arrays.asList("8719: NAP 10 " + UserSession.userName), sent);
		// A row is used once: after its message it dims to alpha 0.3, and tapping it again and
		// confirming sends nothing more.
		assertEquals(0.3f, row.getColor().a, 1e-6);
		closed(screen.confirmTable);
		tap(row);
		opened(screen.confirmTable);
		tap(screen.yesButton);
		assertEquals(1, sent.size());
	}

	@Test
	public void theConfirmsCancelsCloseItAndTheNoAndXPutThePanelOverlayBack() {
		fromMenu(screen.rechargeMenuButton);
		opened(screen.rechargeDialog);
		tap(screen.smsTabButton);
		Button row = (Button) screen.alternatePanel.getChildren().get(2);
		// The third cancel is the confirm table's first child. It closes the confirm like the
		// other two, but unlike them it leaves the panel overlay hidden.
		Actor[] cancels = {screen.noButton, screen.confirmCloseButton, screen.confirmTable.getChildren().first()};
		for (Actor cancel : cancels) {
			tap(row);
			opened(screen.confirmTable);
			assertFalse(screen.panelOverlay.isVisible());
			tap(cancel);
			closed(screen.confirmTable);
			assertFalse(screen.infoPanel.isVisible());
			assertEquals(cancel != cancels[2], screen.panelOverlay.isVisible());
			// The overlay is put back each time, so every cancel starts from the same state.
			screen.panelOverlay.setVisible(true);
		}
	}

	@Test
	public void topListsAndTheTransactionLogAskTheServerAndShowTheReply() {
		fromMenu(screen.topRichButton);
		awaitRequest("lobby.top_rich");
		opened(screen.topRichPanel);
		game.until("the list", () -> screen.topRichList.isVisible());
		// The rows come from the test server's reply, ordered from top to bottom on screen.
		assertEquals(List.of("1. vip9001  98000000", "2. minh1002  120000"), rowsTopDown(screen.topRichList));
		assertFalse(screen.topRichLoadingIcon.isVisible());

		fromMenu(screen.topResetButton);
		awaitRequest("lobby.top_reset");
		fromMenu(screen.transactionLogButton);
		awaitRequest("lobby.get_transaction_log");
		opened(screen.transactionLogPanel);
	}

	@Test
	public void messagesAskBothListsAndOpeningOneShowsItAndTellsThePersonalOnesRead() {
		// The user-message request carries the session's user name, so it is set first.
		UserSession.userName = "alice";
		fromMenu(screen.messagesButton);
		awaitRequest("lobby.get_admin_message");
		assertEquals("alice", awaitRequest("lobby.get_user_message").getString("user_name"));
		game.until("the messages", () -> screen.messageButtons.size() == 1 && screen.tabButtons.size() == 1);

		tap(screen.secondTabButton);
		assertTrue(screen.secondTabContent.isVisible());
		assertFalse(screen.emptyLabel.isVisible());
		tap(screen.messageButtons.get(0));
		// Opening a personal message tells the server it was read by its id, and the detail panel
		// covers that tab's content until its close button is tapped.
		assertEquals(21, awaitRequest("lobby.read_personal_message").getInt("id"));
		opened(screen.detailPanel);
		assertEquals("Your top-up of 20000 chips has arrived.", screen.tabTitle.getText().toString());
		assertFalse(screen.secondTabContent.isVisible());
		tap(screen.detailCloseButton);
		closed(screen.detailPanel);
		assertTrue(screen.secondTabContent.isVisible());

		tap(screen.firstTabButton);
		tap(screen.tabButtons.get(0));
		opened(screen.detailPanel);
		assertEquals("Welcome to the card game. Claim your daily bonus in the lobby.", screen.tabTitle.getText().toString());
		// The longer admin text wraps onto two lines in the detail panel.
		assertEquals("two lines in the panel", 2, screen.tabTitle.getGlyphLayout().runs.size);
		// The tabbed close button closes both the message panel and its detail, and hides the
		// overlay as well.
		tap(screen.tabbedCloseButton);
		closed(screen.messagePanel);
		closed(screen.detailPanel);
		assertFalse(screen.panelOverlay.isVisible());
	}

	@Test
	public void anUploadedAvatarIsSentAndAFailedUploadIsReported() {
		// The upload result arrives as a string callback held in a private field of the player
		// data. Calling it directly stands in for the upload finishing.
		StringConsumer upload = (StringConsumer) field(game.app.getPlayerData(), "callback");
		String url = "avatars/alice.png";
		// A result of "1" sends the returned url as the new avatar and stores it in the session. A
		// result of "0" shows an error message instead.
		upload.onResult("{\"result\":\"1\",\"url\":\"" + url + "\"}");

		assertEquals(url, awaitRequest("lobby.change_avatar").getString("avatar"));
		assertEquals(url, UserSession.avatar);
		upload.onResult("{\"result\":\"0\",\"message\":\"too big\"}");
		assertEquals("Lỗi tải ảnh lên!", message());
	}

	@Test
	public void resetIsAskedOnlyAfterItsConfirmAndTheOptionsComeBackOnCancel() {
		fromMenu(screen.optionsMenuButton);
		opened(screen.optionsPanel);
		tap(screen.optionsButtons.get(0));
		opened(screen.resetConfirmPanel);
		tap(screen.resetCancelButton);
		opened(screen.optionsPanel);
		// Cancelling returns to the options with the first button's red channel back at 1, and no
		// reset request has been sent.
		assertEquals(1, screen.optionsButtons.get(0).getColor().r, 0);
		assertNull(game.server.awaitRequest("lobby.ask_reset", 0));

		tap(screen.optionsButtons.get(1));
		opened(screen.optionsSubPanel);
		tap(screen.subPanelBackButton);
		opened(screen.optionsPanel);
		tap(screen.optionsButtons.get(0));
		opened(screen.resetConfirmPanel);
		tap(screen.resetConfirmButton);
		awaitRequest("lobby.ask_reset");
		closed(screen.resetConfirmPanel);
		assertFalse(screen.panelOverlay.isVisible());
	}

	@Test
	public void roomPasswordIsCheckedThenSetAndASetOneIsRemoved() {
		fromMenu(screen.roomPassButton);
		opened(screen.roomPassPanel);
		tap(screen.passwordField);
		// A tap on the password field gives it keyboard focus, so it can be typed into.
		assertSame(screen.passwordField, screen.stage.getKeyboardFocus());

		tap(screen.setPassButton);
		assertEquals("Chưa nhập mật khẩu!", message());
		screen.passwordField.setText("ab");
		tap(screen.setPassButton);
		// The password must have at least 3 characters, so "ab" is refused and "abc" is accepted.
		assertEquals("Mật khẩu phải có ít nhất 3 ký tự!", message());
		assertNull(game.server.awaitRequest("game.set_room_pass", 0));
		screen.passwordField.setText("abc");
		tap(screen.setPassButton);
		assertEquals("abc", awaitRequest("game.set_room_pass").getString("pass"));
		closed(screen.roomPassPanel);

		// hasRoomPass is only set from the server's reply. Once it is set, the same menu button
		// removes the password by sending an empty pass, instead of opening the panel.
		game.until("the password set", () -> screen.hasRoomPass);
		fromMenu(screen.roomPassButton);
		game.until("the password removed", () -> !screen.hasRoomPass);
		assertEquals("", game.server.getRequests().get(game.server.getRequests().size() - 1).get("params").getString("pass"));
	}

	@Test
	public void inviteListsThePlayersInNoRoomAndInvitesEachOnce() throws Exception {
		// Bob connects with no lines to send, so he is online but in no room. The wait lets his
		// connection reach the server before the invite list is asked for.
		game.otherPlayer("bob");
		game.until("bob", () -> game.server.getRequests().size() >= 3);
		fromMenu(screen.inviteButton);
		opened(screen.invitePanel);
		awaitRequest("game.get_list_invite");
		game.until("the list", () -> screen.inviteList.getChildren().size == 1);

		Button row = (Button) screen.inviteList.getChildren().first();
		tap(row);
		assertEquals("bob", awaitRequest("game.game_invite").getString("name"));
		tap(row);
		// A row invites once: the frame after the second tap would have let a second invite out,
		// yet only one is counted.
		game.frame();
		assertEquals(1, count("game.game_invite"));
	}

	@Test
	public void aTappedSeatShowsItsPlayerAndMakeFriendAsksTheServer() throws Exception {
		otherPlayer("bob", request("game.choose_seat", "{\"seat\":5}"));
		// Seats are entities in the screen's private world, and the one in the "users" group is
		// bob's once his seat reply arrives.
		World world = (World) field(screen, "world");
		game.until("bob's seat", () -> world.getManager(GroupManager.class).getEntities("users").size == 1);
		Entity bob = world.getManager(GroupManager.class).getEntities("users").first();
		assertEquals("bob", bob.getComponent(PlayerInfo.class).nickname);
		Vector2 centre = bob.getComponent(BoundsComponent.class).bounds.getCenter(new Vector2());
		// The touch goes through the app's input at the centre of his seat bounds, the same way a
		// finger would reach it.
		touch(centre.x, centre.y);
		opened(screen.userInfoPanel);
		assertEquals("bob", screen.userNameLabel.getText().toString());
		assertTrue(screen.makeFriendButton.isVisible());

		tap(screen.makeFriendButton);
		assertEquals("bob", awaitRequest("game.make_friend").getString("friend"));
		// After asking the server, the make-friend button hides, so it can be tapped only once.
		assertFalse(screen.makeFriendButton.isVisible());
	}

	@Test
	public void backClosesTheMessageThenTheOpenPanelsThenOpensTheTableMenu() {
		fromMenu(screen.roomPassButton);
		opened(screen.roomPassPanel);
		screen.showMessage("Chưa nhập mật khẩu!");
		opened(screen.dialogTable);

		// Each back press closes only the topmost thing: first the message along with its info
		// panel, then the room-password panel along with the overlay.
		back();
		closed(screen.dialogTable);
		assertFalse(screen.infoPanel.isVisible());
		back();
		closed(screen.roomPassPanel);
		assertFalse(screen.panelOverlay.isVisible());
		// The menu that opened the password stays under it.
		back();
		closed(screen.menuPanel);
		// With nothing left open, back opens the stand feedback, read from a private field.
		back();
		opened((Actor) field(screen, "standFeedback"));
	}

	@Test
	public void eachMenuPanelClosesWithItsButtonAndTheOverlay() {
		Button[][] panels = {{screen.noticeButton, screen.noticeCloseButton}, {screen.helpButton, screen.helpCloseButton},
				{screen.eventButton, screen.eventCloseButton}, {screen.topPanelButton, screen.infoCloseButton}};
		for (Button[] opener : panels) {
			fromMenu(opener[0]);
			// Each close button lies directly in its panel, so its parent is the panel to watch.
			Actor panel = opener[1].getParent();
			opened(panel);
			tap(opener[1]);
			closed(panel);
			assertFalse(screen.panelOverlay.isVisible());
		}
		fromMenu(screen.optionsMenuButton);
		opened(screen.optionsPanel);
		tap(screen.optionsButtons.get(1));
		opened(screen.optionsSubPanel);
		tap(screen.subPanelCloseButton);
		closed(screen.optionsSubPanel);
		fromMenu(screen.optionsMenuButton);
		opened(screen.optionsPanel);
		tap(screen.optionsCloseButton);
		closed(screen.optionsPanel);
		tap(screen.menuButton);
		opened(screen.menuPanel);
		tap(screen.menuCloseButton);
		closed(screen.menuPanel);
		assertFalse(screen.panelOverlay.isVisible());

		screen.showMessage("Chưa nhập mật khẩu!");
		opened(screen.dialogTable);
		tap(screen.okButton);
		closed(screen.dialogTable);
		assertFalse(screen.infoPanel.isVisible());
	}

	@Test
	public void openPanelsAndOverlaysKeepTapsFromWhatLiesBelow() {
		Actor[] shielded = {screen.panelOverlay, screen.infoPanel, screen.waitPanel, screen.busyPanel, screen.menuPanel,
				screen.rechargeDialog, screen.topRichPanel, screen.messagePanel, screen.detailPanel, screen.roomPassPanel,
				screen.userInfoPanel, screen.optionsPanel, screen.optionsSubPanel, screen.resetConfirmPanel, screen.noticePanel,
				screen.helpPanel, screen.eventPanel, screen.topPanel};
		for (Actor actor : shielded) {
			// The touch is fired straight at each actor with no hit test. It counts as handled
			// only when a listener on the actor or one of its ancestors takes touch-down, which
			// keeps it from reaching what is drawn below.
			InputEvent touch = new InputEvent();
			touch.setType(InputEvent.Type.touchDown);
			touch.setStage(screen.stage);
			touch.setButton(0);
			actor.fire(touch);
			assertTrue(actor.toString(), touch.isHandled());
		}
	}

	@Test
	public void enteringTheTableAgainBuildsItsMenuAnew() {
		Button firstMenuButton = screen.menuButton;
		game.app.changeState("PokerState");
		// Entering the state again rebuilds the menu with new actors. The lists still hold 4
		// provider buttons and 2 option buttons, so the rebuild does not add to the old ones.
		game.until("the table again", () -> screen.menuButton != firstMenuButton && screen.state == LoadPhase.Running);

		assertEquals(4, screen.providerButtons.size());
		assertEquals(2, screen.optionsButtons.size());
		fromMenu(screen.rechargeMenuButton);
		assertEquals(4, screen.providerListTable.getChildren().size);
	}

	@Test
	public void aLostConnectionShowsTheNetworkErrorWhoseOkQuits() {
		// Stopping the server drops the connection. The message shown then has an OK button whose
		// first listener exits the app.
		game.server.stop();

		assertTrue(message().contains("kết nối mạng"));
		assertTrue(screen.okButton.getListeners().first() instanceof ExitAppListener);
	}
}
