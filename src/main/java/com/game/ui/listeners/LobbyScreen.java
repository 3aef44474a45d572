/*
 * Builds, on every entry, a stack of panels over the subclass's table. onAssetsLoaded runs
 * buildTable, then adds the menu button, the panel overlay and each panel in turn, every panel
 * closed at scale 0 and alpha 0, so the order they join the stage decides what lies over what.
 * Menu rows open their panels through opener, which closes the menu and shows the overlay, and
 * closer hides them again. handleResponse fills the invite, top, transaction and message lists
 * from server replies. drawContent processes the subclass's World before drawing both stages each
 * frame.
 */
package com.game.ui.listeners;

import java.util.ArrayList;
import java.util.List;

import com.a.World;
import com.app.core.UserSession;
import com.app.font.Fonts;
import com.app.font.TextureAtlasHolder;
import com.app.input.ActionCallback;
import com.app.screen.GameBase;
import com.app.screen.MessageService;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.cymetec.app.core.widget.ImageLoader;
import com.cymetec.app.core.widget.InfoPanel;
import com.game.app.ui.main.AppConfig;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The in-table base every table screen extends: the table menu (top-up by card, gift code or SMS,
 * top rich and top reset, transaction log, messages, invite to the table, room password, options
 * with the reset request, notice, help, events, own info, quit), the info of a tapped player with
 * make friend, and the message and confirm dialogs.
 *
 * A table screen passes its atlases to the constructor, builds its table in buildTable (run first
 * on every entry, so these panels lie over it; its World and input systems are made there too),
 * names its World in world() (drawn here each frame, under the stage), calls super.handleResponse
 * and implements onBack. Its seat tap system calls onPlayerSelected and showPlayerDetails. The
 * seats' reply to the player's own leave goes back to the table list. Panels open by scale (0 is
 * closed) over the panel overlay, so a table's own dialog on that overlay comes to the front when it
 * opens (openOnTop); dialogs (dialogTable, confirmTable) lie over the dialog overlay, the base's
 * infoPanel.
 */
public abstract class LobbyScreen extends AbstractTopUpScreen {
	/** The app, for state changes and the text input. */
	public AppConfig game;
	/** The host's SMS sender, for the SMS top-up rows. */
	public MessageService messageService;
	/**
	 * Loads avatars from urls; onUpdate processes it every frame.
	 */
	protected ImageLoader avatarLoader;
	int pressedKeyCode = -1;
	/** The room has a password, as the last game.set_room_pass reply said. */
	boolean hasRoomPass;
	/** The player whose info is shown, for make friend. */
	String selectedUserName;
	/** 1 Viettel, 2 Vinaphone, 3 Mobifone, 6 gift code. */
	int cardType;

	/**
	 * Full-screen backdrop at alpha 0.6 under the open panels; opener shows it, and closer hides
	 * it once the menu is closed.
	 */
	protected Image panelOverlay;
	protected Group busyPanel;
	Group menuPanel;
	TextButton menuButton;
	TextButton menuCloseButton;
	TextButton rechargeMenuButton;
	TextButton topRichButton;
	TextButton topResetButton;
	TextButton transactionLogButton;
	TextButton messagesButton;
	TextButton inviteButton;
	TextButton roomPassButton;
	TextButton optionsMenuButton;
	TextButton noticeButton;
	TextButton helpButton;
	TextButton eventButton;
	TextButton topPanelButton;
	TextButton quitButton;

	Group rechargeDialog;
	TextButton closeButton;
	TextButton cardTabButton;
	TextButton smsTabButton;
	TextButton extraTabButton;
	Group providerListPanel;
	Label providerPrompt;
	Table providerListTable;
	/**
	 * Filled by providerButton in creation order and emptied on every entry.
	 */
	List<Button> providerButtons = new ArrayList<Button>();
	Button viettelButton;
	Button vinaphoneButton;
	Button mobifoneButton;
	Button giftCodeButton;
	Label viettelCaption;
	Label vinaphoneCaption;
	Label mobifoneCaption;
	Drawable viettelLogo;
	Drawable vinaphoneLogo;
	Drawable mobifoneLogo;
	Drawable giftCodeLogo;
	Group cardFormPanel;
	Group selectedProviderBox;
	Image providerLogo;
	Label providerLabel;
	TextField codeField;
	TextField serialField;
	Label serialLabel;
	TextButton rechargeButton;
	TextButton closeRechargeButton;
	Group alternatePanel;
	Group extraPanel;
	TextButton confirmCloseButton;

	Group topRichPanel;
	Table topRichList;
	Image topRichLoadingIcon;
	Group topResetPanel;
	Table topResetList;
	Image topResetLoadingIcon;
	Group transactionLogPanel;
	Table transactionLogList;

	Group messagePanel;
	TextButton tabbedCloseButton;
	TextButton firstTabButton;
	TextButton secondTabButton;
	Table firstTabContent;
	Table secondTabContent;
	Label emptyLabel;
	/** The admin messages' buttons and texts, and the personal ones', same indices. */
	List<Button> tabButtons = new ArrayList<Button>();
	List<String> tabTitles = new ArrayList<String>();
	List<Button> messageButtons = new ArrayList<Button>();
	List<String> messageTexts = new ArrayList<String>();
	Group detailPanel;
	Label tabTitle;
	TextButton detailCloseButton;

	Group roomPassPanel;
	TextField passwordField;
	TextButton setPassButton;
	TextButton cancelPassButton;

	Group invitePanel;
	Label inviteStatusLabel;
	Table inviteList;

	Group userInfoPanel;
	Label userNameLabel;
	Image userAvatarImage;
	TextButton makeFriendButton;

	Group optionsPanel;
	/**
	 * The options rows, in the order buildOptions adds them.
	 */
	List<Button> optionsButtons = new ArrayList<Button>();
	TextButton optionsCloseButton;
	Group optionsSubPanel;
	TextButton subPanelBackButton;
	TextButton subPanelCloseButton;
	Group resetConfirmPanel;
	TextButton resetConfirmButton;
	TextButton resetCancelButton;

	Group noticePanel;
	TextButton noticeCloseButton;
	Group helpPanel;
	TextButton helpCloseButton;
	Group eventPanel;
	TextButton eventCloseButton;
	/** The player's own info and avatar. */
	Group topPanel;
	Image avatarImage;
	TextButton infoCloseButton;

	/** atlases: the table screen's own, searched after the base's. */
	public LobbyScreen(GameBase app, String... atlases) {
		super(app);
		game = (AppConfig) app;
		messageService = game.getMessageService();
		avatarLoader = new ImageLoader(app);
		// For a table passing "data/casino/tienlen.pack", the holder gets
		// {"data/casino/table.pack", "data/casino/tienlen.pack"}.
		String[] names = new String[atlases.length + 1];
		names[0] = "data/casino/table.pack";
		System.arraycopy(atlases, 0, names, 1, atlases.length);
		resources = new TextureAtlasHolder(app, names);
	}

	/** Builds the table (its World, seats and controls) under the base's panels. */
	protected abstract void buildTable();

	/** The table's World, processed each frame under the stage. */
	protected abstract World world();

	@Override
	protected void onLoad() {
		// Catches the device's back key so it reaches the stage's BackKeyListener and is not
		// handled by the system.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	protected void onAssetsLoaded() {
		stage.clear();
		stage.addListener(new BackKeyListener(this));
		// These lists hold buttons and texts from the last build, which stage.clear has dropped,
		// so they are emptied first.
		for (List<?> list : new List<?>[] {providerButtons, optionsButtons, tabButtons, tabTitles, messageButtons, messageTexts}) {
			list.clear();
		}
		// The table goes on the stage first, so everything added after it lies over it.
		buildTable();

		// Added before the overlay, so the overlay covers it while a panel is open.
		menuButton = button("More", 720, 8, 72, stage.getRoot(), new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				panelOverlay.setVisible(true);
				open(menuPanel);
			}
		});
		panelOverlay = overlay(new TouchBlockListener(this));
		stage.addActor(panelOverlay);
		// Recharge comes before the menu, because the menu's top-up opener keeps the
		// rechargeDialog value it is given; built later, that value would be null.
		buildRecharge();
		buildMenu();
		buildLists();
		buildMessages();
		// The text panels add their openers to the notice, help, event and info buttons, so they
		// must come after buildMenu creates those buttons.
		buildTablePanels();
		// Adds its opener to optionsMenuButton, which buildMenu makes, so it also comes after it.
		buildOptions();

		// infoPanel and waitPanel are full-screen backdrops, hidden at alpha 0.6; coming after
		// every panel, they lie over all of them.
		infoPanel = new InfoPanel();
		fill(infoPanel);
		infoPanel.addListener(new InputBlockListener(this));
		stage.addActor(infoPanel);
		waitPanel = new InfoPanel();
		fill(waitPanel);
		waitPanel.addListener(new InputHoldListener(this));
		stage.addActor(waitPanel);
		// Added after both backdrops, so the loading box lies over them.
		busyPanel = panel(300, 200, 200, 80, new InputSwallowListener(this));
		label("Loading...", 20, 28, busyPanel);
		showDialog();
		showConfirmDialog();
		// The dialogs are built once; their cancels are added once too.
		if (confirmCloseButton == null) {
			confirmCloseButton = button("x", dialogWidth - 40, 8, 32, confirmTable, new CloseDetailListener(this));
			noButton.addListener(new CloseMenuListener(this));
			confirmTable.getChildren().first().addListener(new CloseDialogListener(this));
		}
		showToastFrame();

		// Starts with no password until a game.set_room_pass reply says otherwise.
		hasRoomPass = false;
		// onLateUpdate clears this login callback again by setting it to null.
		connection.onLogin(new LobbyCallback(this));
		playerData.setCallback(new AvatarUploadHandler(this));
	}

	private void buildMenu() {
		// Rows are 44 apart from y 50, in two columns at x 20 and 165.
		menuPanel = panel(240, 60, 320, 360, new ClickSwallowListener(this));
		label("Menu", 20, 12, menuPanel);
		rechargeMenuButton = button("Top up", 20, 50, 135, menuPanel, opener(rechargeDialog));
		// The top-up row has two listeners: the opener and one for the provider list.
		rechargeMenuButton.addListener(new ShowProviderListListener(this));
		topRichButton = button("Top rich", 165, 50, 135, menuPanel, new TopRichTabListener(this));
		topResetButton = button("Top reset", 20, 94, 135, menuPanel, new TopResetTabListener(this));
		transactionLogButton = button("Transactions", 165, 94, 135, menuPanel, new TransactionLogTabListener(this));
		messagesButton = button("Messages", 20, 138, 135, menuPanel, new MessageTabListener(this));
		inviteButton = button("Invite", 165, 138, 135, menuPanel, new InviteListListener(this));
		roomPassButton = button("Room password", 20, 182, 135, menuPanel, new SetRoomPassListener(this));
		// These five rows get their openers later, from buildOptions and buildTablePanels.
		optionsMenuButton = button("Options", 165, 182, 135, menuPanel, null);
		noticeButton = button("Notice", 20, 226, 135, menuPanel, null);
		helpButton = button("Help", 165, 226, 135, menuPanel, null);
		eventButton = button("Events", 20, 270, 135, menuPanel, null);
		topPanelButton = button("My info", 165, 270, 135, menuPanel, null);
		quitButton = button("Quit", 20, 314, 135, menuPanel, new QuitAppListener(this));
		menuCloseButton = button("Close", 165, 314, 135, menuPanel, new ClosePanelListener2(this));
	}

	private void buildRecharge() {
		rechargeDialog = panel(150, 60, 500, 360, new PassThroughListener(this));
		closeButton = button("x", 460, 8, 32, rechargeDialog, new ButtonPressListener(this));
		cardTabButton = button("Card", 20, 12, 100, rechargeDialog, new PanelSwitchListener(this));
		smsTabButton = button("SMS", 130, 12, 100, rechargeDialog, new ShowAlternatePanelListener(this));
		extraTabButton = button("Other", 240, 12, 100, rechargeDialog, new ShowExtraPanelListener(this));

		// Each tab's page lies below the tab row; only the provider list page starts visible.
		providerListPanel = page(rechargeDialog);
		providerPrompt = label("Choose a card:", 20, 0, providerListPanel);
		viettelLogo = new TextureRegionDrawable(resources.findRegion2("viettel"));
		vinaphoneLogo = new TextureRegionDrawable(resources.findRegion2("vinaphone"));
		mobifoneLogo = new TextureRegionDrawable(resources.findRegion2("mobifone"));
		giftCodeLogo = new TextureRegionDrawable(resources.findRegion2("giftcode"));
		// The list's rows go last to first, and a table's first row is the lowest on this y-down stage.
		viettelButton = providerButton(viettelLogo, new SelectViettelListener(this));
		vinaphoneButton = providerButton(vinaphoneLogo, new SelectVinaphoneListener(this));
		mobifoneButton = providerButton(mobifoneLogo, new SelectMobifoneListener(this));
		giftCodeButton = providerButton(giftCodeLogo, new SelectGiftCodeListener(this));
		providerListTable = new Table();
		providerListTable.bottom().left();
		providerListTable.setBounds(20, 30, 120, 160);
		providerListPanel.addActor(providerListTable);
		// Each caption is 38 below the last, at y 40, 78 and 116.
		viettelCaption = label("Viettel card", 150, 40, providerListPanel);
		vinaphoneCaption = label("Vinaphone card", 150, 78, providerListPanel);
		mobifoneCaption = label("Mobifone card", 150, 116, providerListPanel);

		cardFormPanel = page(rechargeDialog);
		selectedProviderBox = new Group();
		selectedProviderBox.setBounds(20, 0, 300, 40);
		// Starts with the first provider's logo before any provider is chosen.
		providerLogo = new Image(viettelLogo);
		providerLogo.setBounds(0, 0, 100, 36);
		selectedProviderBox.addActor(providerLogo);
		providerLabel = label("", 110, 8, selectedProviderBox);
		cardFormPanel.addActor(selectedProviderBox);
		label("Code", 20, 58, cardFormPanel);
		codeField = field("Mã số thẻ", 120, 50, 340, cardFormPanel, new ShowPhoneKeyboardListener(this));
		serialLabel = label("Serial", 20, 104, cardFormPanel);
		serialField = field("Số seri", 120, 96, 340, cardFormPanel, new ShowCardKeyboardListener(this));
		rechargeButton = button("Send", 120, 150, 120, cardFormPanel, new RechargeButtonListener(this));
		closeRechargeButton = button("Back", 250, 150, 120, cardFormPanel, new CloseRechargePanelListener(this));
		cardFormPanel.setVisible(false);

		alternatePanel = page(rechargeDialog);
		label("Top up by SMS:", 20, 0, alternatePanel);
		long[] amounts = {10000, 20000, 50000};
		for (int i = 0; i < amounts.length; i++) {
			// Rows are 44 apart, from y 40: 40, 84 and 128.
			TextButton row = button(amounts[i] + " VND", 20, 40 + i * 44, 200, alternatePanel, null);
			// The text carries the amount in thousands and the user name: 50000 / 1000 gives 50.
			// The number is built from the row's index plus one.
			row.addListener(new ConfirmMessageListener(this, amounts[i], row, "NAP " + amounts[i] / 1000 + " " + UserSession.userName, "87" + (i + 1) + "9"));
		}
		alternatePanel.setVisible(false);

		extraPanel = page(rechargeDialog);
		label("No other way to top up on this device.", 20, 0, extraPanel);
		extraPanel.setVisible(false);
	}

	private void buildLists() {
		// Only the two top lists get a loading icon; the transaction log has none.
		topRichPanel = listPanel("Top rich");
		topRichList = list(topRichPanel);
		topRichLoadingIcon = loadingIcon(topRichPanel);
		topResetPanel = listPanel("Top reset");
		topResetList = list(topResetPanel);
		topResetLoadingIcon = loadingIcon(topResetPanel);
		transactionLogPanel = listPanel("Transactions");
		transactionLogList = list(transactionLogPanel);
	}

	private void buildMessages() {
		messagePanel = panel(150, 50, 500, 380, new TouchConsumeListener(this));
		tabbedCloseButton = button("x", 460, 8, 32, messagePanel, new PressTintToggleListener(this));
		firstTabButton = button("System", 20, 12, 120, messagePanel, new ShowFirstTabListener(this));
		secondTabButton = button("Personal", 150, 12, 120, messagePanel, new ShowSecondTabListener(this));
		checkable(firstTabButton);
		checkable(secondTabButton);
		// The group holds the two tabs so that only one of them is checked at a time.
		new ButtonGroup<TextButton>(firstTabButton, secondTabButton);
		firstTabContent = list(messagePanel);
		// Both tab lists lie in the same place; the personal one starts hidden.
		secondTabContent = list(messagePanel);
		secondTabContent.setVisible(false);
		// fillMessages shows this label only when the visible tab has no rows.
		emptyLabel = label("No message", 20, 70, messagePanel);

		detailPanel = panel(170, 90, 460, 300, new TouchSwallowListener(this));
		// Wraps at 420, which the listeners' pack() keeps.
		tabTitle = new Label("", labelStyle()) {
			@Override
			public float getPrefWidth() {
				return 420;
			}
		};
		tabTitle.setPosition(20, 20);
		detailPanel.addActor(tabTitle);
		tabTitle.setWrap(true);
		tabTitle.setWidth(420);
		detailCloseButton = button("Back", 170, 250, 120, detailPanel, new PressTintTabListener(this));
	}

	private void buildTablePanels() {
		// The password field and both buttons get their own listeners here.
		roomPassPanel = panel(220, 120, 360, 200, new BlockTouchListener(this));
		label("Room password", 20, 12, roomPassPanel);
		passwordField = field("Password", 20, 60, 320, roomPassPanel, new OpenDialogListener(this));
		setPassButton = button("Set", 40, 130, 130, roomPassPanel, new SetRoomPassListener2(this));
		cancelPassButton = button("Cancel", 190, 130, 130, roomPassPanel, new CloseRoomPanelListener(this));

		invitePanel = listPanel("Invite to the table");
		inviteList = list(invitePanel);
		inviteStatusLabel = label("", 20, 60, invitePanel);

		userInfoPanel = panel(250, 110, 300, 240, new IgnoreTouchListener(this));
		userAvatarImage = new Image(resources.findRegion2("avatar"));
		userAvatarImage.setBounds(20, 20, 80, 80);
		userInfoPanel.addActor(userAvatarImage);
		userNameLabel = label("", 120, 40, userInfoPanel);
		makeFriendButton = button("Make friend", 20, 180, 140, userInfoPanel, new MakeFriendListener(this));
		// Uses closer, because this panel has no close listener of its own.
		button("Close", 170, 180, 110, userInfoPanel, closer(userInfoPanel));

		noticePanel = textPanel(noticeButton, UserSession.regulation, new InputConsumeListener(this));
		noticeCloseButton = button("Close", 180, 310, 140, noticePanel, new PressTintCancelListener(this));
		// Every rule text is joined, one per line; a null rules array shows nothing.
		helpPanel = textPanel(helpButton, UserSession.rules == null ? "" : String.join("\n", UserSession.rules), new TouchHoldListener(this));
		helpCloseButton = button("Close", 180, 310, 140, helpPanel, new PressTintCloseListener(this));
		eventPanel = textPanel(eventButton, "No event now.", new InputBlockListener(this));
		eventCloseButton = button("Close", 180, 310, 140, eventPanel, new PressTintDismissListener(this));
		topPanel = textPanel(topPanelButton, "", new ConsumeEventListener(this));
		avatarImage = new Image(resources.findRegion2("avatar"));
		avatarImage.setBounds(20, 60, 80, 80);
		topPanel.addActor(avatarImage);
		label(String.valueOf(UserSession.displayName), 120, 80, topPanel);
		infoCloseButton = button("Close", 180, 310, 140, topPanel, new PressTintHideTopListener(this));

	}

	private void buildOptions() {
		optionsPanel = panel(250, 110, 300, 220, new InputSwallowListener(this));
		label("Options", 20, 12, optionsPanel);
		// Both sub-panels are built before the options rows, because optionOpener keeps the panel
		// value it is given.
		resetConfirmPanel = panel(220, 140, 360, 180, new InputBlockListener(this));
		optionsSubPanel = panel(220, 110, 360, 240, new ConsumeEventListener(this));
		optionsButtons.add(button("Reset money", 30, 60, 240, optionsPanel, optionOpener(resetConfirmPanel)));
		optionsButtons.add(button("Account", 30, 110, 240, optionsPanel, optionOpener(optionsSubPanel)));
		optionsCloseButton = button("Close", 80, 170, 140, optionsPanel, new PressTintConfirmListener(this));
		// The options panel opens from the menu like the others, closing the menu.
		optionsMenuButton.addListener(opener(optionsPanel));

		label("Reset your money to the start amount?", 20, 30, resetConfirmPanel);
		resetConfirmButton = button("Reset", 40, 120, 130, resetConfirmPanel, new ResetRequestListener(this));
		resetCancelButton = button("Cancel", 190, 120, 130, resetConfirmPanel, new PressTintResetListener(this));

		label("User: " + UserSession.displayName, 20, 30, optionsSubPanel);
		label("The avatar is changed from the phone.", 20, 70, optionsSubPanel);
		subPanelBackButton = button("Back", 40, 180, 130, optionsSubPanel, new ShowPanelResetListener(this));
		subPanelCloseButton = button("Close", 190, 180, 130, optionsSubPanel, new PressTintHidePanelListener(this));
	}

	@Override
	protected void onUpdate(float delta) {
		// Avatar loads are advanced once per frame, after the base update.
		super.onUpdate(delta);
		avatarLoader.process();
	}

	/** The table's replies are the subclass's; these are the menu's. */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// Each name becomes a 300-wide row; an empty list shows the status text instead.
		if (type.equals("game.get_list_invite")) {
			List<String> names = new ArrayList<String>(data.getUtfStringArray("names"));
			inviteStatusLabel.setText(names.isEmpty() ? "Nobody to invite." : "");
			inviteStatusLabel.setVisible(names.isEmpty());
			for (int i = 0; i < names.size(); i++) {
				TextButton row = button(names.get(i), 0, 0, 300, null, null);
				Image icon = new Image(resources.findRegion2("avatar"));
				icon.setSize(28, 28);
				// A TextButton is a Table, so the icon goes in a cell after the name.
				row.add(icon);
				row.addListener(new GameInviteListener(this, row, icon, names.get(i)));
				inviteList.add(row).width(300).height(36).padTop(4).row();
			}
		} else if (type.equals("game.set_room_pass")) {
			// An empty password means the room has none.
			hasRoomPass = data.getUtfString("pass").length() > 0;
		} else if (type.equals("lobby.top_rich") || type.equals("lobby.top_reset") || type.equals("lobby.get_transaction_log")) {
			// Picks the list from the reply type; rows are built with "money" for the top rich
			// list and "counts" for top reset.
			Table list = type.equals("lobby.top_rich") ? topRichList : type.equals("lobby.top_reset") ? topResetList : transactionLogList;
			rows(list, list == transactionLogList ? transactionRows(data) : topRows(data, list == topRichList ? "money" : "counts"));
			list.setVisible(true);
			// Both loading icons are hidden whichever list arrived.
			topRichLoadingIcon.setVisible(false);
			topResetLoadingIcon.setVisible(false);
		} else if (type.equals("lobby.get_admin_message")) {
			fillMessages(data, firstTabContent, tabButtons, tabTitles, false);
		} else if (type.equals("lobby.get_user_message")) {
			fillMessages(data, secondTabContent, messageButtons, messageTexts, true);
		} else if (type.equals("game.leave_room") && data.getBool("self")) {
			game.changeState("ChoiceRoomState");
		}
	}

	/** A reply's array of numbers. */
	protected static int[] ints(ISFSObject data, String key) {
		// Copies the reply's integer collection into an array of the same order; an empty
		// collection gives an empty array.
		List<Integer> list = new ArrayList<Integer>(data.getIntArray(key));
		int[] values = new int[list.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = list.get(i);
		}
		return values;
	}

	/** A list of messages, {"titles", "contents"} and for personal ones "ids": one button a message. */
	private void fillMessages(ISFSObject data, Table content, List<Button> buttons, List<String> texts, boolean personal) {
		// Each fill replaces the list's rows and the matching buttons and texts, so index i of
		// buttons and texts always refers to the same message.
		content.clear();
		buttons.clear();
		texts.clear();
		List<String> titles = new ArrayList<String>(data.getUtfStringArray("titles"));
		List<String> contents = new ArrayList<String>(data.getUtfStringArray("contents"));
		List<Integer> ids = personal ? new ArrayList<Integer>(data.getIntArray("ids")) : null;
		for (int i = 0; i < titles.size(); i++) {
			TextButton row = button(titles.get(i), 0, 0, 440, null, null);
			// Rows are named "message" plus their index, and the listener gets that name.
			String name = "message" + i;
			row.setName(name);
			// For personal messages, ids must be at least as long as titles, or ids.get fails.
			row.addListener(personal ? new ReadMessageListener(this, name, ids.get(i))
					: new SelectTabListener(this, name));
			content.add(row).width(440).height(36).padTop(4).row();
			buttons.add(row);
			texts.add(contents.get(i));
		}
		// Only the shown tab decides the empty label, so filling the hidden tab leaves it as it
		// is.
		if (content.isVisible()) {
			emptyLabel.setVisible(buttons.isEmpty());
		}
	}

	/** OK closes the dialog; the base's OK quits, which reportFailure keeps. */
	@Override
	public void showMessage(String message) {
		super.showMessage(message);
		// Replaces every listener the base put on OK, so this OK only closes the dialog.
		okButton.clearListeners();
		okButton.addListener(new PressTintShrinkListener(this));
	}

	/** The connection is lost: the message, whose OK quits. */
	void reportFailure(String title, String message) {
		// Calls the base directly, skipping the override above, so its OK keeps the base's quit.
		super.showMessage(message);
	}

	@Override
	protected void onLateUpdate() {
		// Drops the login callback that onAssetsLoaded set.
		connection.onLogin(null);
	}

	/** A tapped seat's player: the avatar at url is loaded into the info. */
	public void onPlayerSelected(String url) {
		// Only a url starting with "http" is loaded; null or anything else leaves the image as it
		// was.
		if (url != null && url.startsWith("http")) {
			avatarLoader.load(url, userAvatarImage);
		}
	}

	/** Opens the tapped seat's info; make friend is offered for others than the player. */
	public void showPlayerDetails(String name, String url, String title, boolean me) {
		// Kept for make friend, which refers to the last player shown.
		selectedUserName = name;
		userNameLabel.setText(name);
		makeFriendButton.setVisible(!me);
		panelOverlay.setVisible(true);
		open(userInfoPanel);
	}

	/** The uploaded avatar; a table that draws the player's seat shows it there. */
	protected void applyAvatar(String url) {
	}

	/**
	 * The World, then the stages. The stages draw with the same batch and leave it in their last
	 * actor's colour (a closed panel's is clear); the World's cards and chips draw in the batch's.
	 */
	@Override
	protected void drawContent(SpriteBatch sb) {
		// White again because the stages leave the batch in their last actor's colour.
		sb.setColor(Color.WHITE);
		world().setDelta(Gdx.graphics.getDeltaTime());
		world().process();
		// Stage.draw begins and ends its own batch, which fails if the batch is already begun. So
		// the batch is ended here and begun again after, to hand it back as it came.
		sb.end();
		stage.draw();
		overlayStage.draw();
		sb.begin();
	}

	protected static void open(Actor panel) {
		// Clears any running open or close first, so the two animations never run on a panel at
		// once.
		panel.clearActions();
		panel.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut), Actions.alpha(1, 0.6f, Interpolation.fade)));
	}

	protected static void close(Actor panel) {
		panel.clearActions();
		panel.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn), Actions.alpha(0, 0.6f, Interpolation.fade)));
	}

	/** Opens the panel over everything else on the stage. */
	protected static void openOnTop(Actor panel) {
		// toFront moves it to the end of its parent's children, which are drawn last.
		panel.toFront();
		open(panel);
	}

	/** Keeps a panel's taps from the table below. */
	protected static InputListener shield() {
		return new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true takes the touch, so the drag and touch up that follow come to
				// this panel as well.
				return true;
			}
		};
	}

	/** The chat line: a tap on it opens the keyboard, whose done runs send. */
	protected TextField chatLine(float x, float y, float width, Group parent, final ActionCallback send) {
		return field("Chat", x, y, width, parent, new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The keyboard and done callback are shared by the input handler, so each chat
				// line sets its own on every tap. Returning false takes no touch, and the field's
				// own listeners still get the event.
				game.getInputHandler().showKeyboard((TextField) event.getListenerActor(), 0, 0);
				game.getInputHandler().setCallback(send);
				return false;
			}
		});
	}

	/** Opens the panel from the menu, which closes. */
	private ClickListener opener(final Group panel) {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Closes the menu and opens the panel in the same tap, with the overlay shown
				// under it.
				close(menuPanel);
				panelOverlay.setVisible(true);
				open(panel);
			}
		};
	}

	/** An options row: tinted, the options close and the row's panel opens. */
	private ClickListener optionOpener(final Group panel) {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Tints the row, then swaps the options panel for the row's panel; the overlay is
				// left as it was.
				event.getListenerActor().setColor(0.8f, 0.8f, 0.8f, 1);
				close(optionsPanel);
				open(panel);
			}
		};
	}

	/** Closes a panel that has no close listener of its own, with the panel overlay unless the menu is open. */
	protected ClickListener closer(final Group panel) {
		return new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// After a list opened from the menu, the menu has shrunk to scale 0, so the
				// overlay hides with the list. A panel closed while the menu is still open keeps
				// the overlay under the menu.
				panelOverlay.setVisible(menuPanel.getScaleX() > 0);
				close(panel);
			}
		};
	}

	protected LabelStyle labelStyle() {
		return new LabelStyle(Fonts.getFont17(), Color.WHITE);
	}

	protected Label label(String text, float x, float y, Group parent) {
		Label label = new Label(text, labelStyle());
		label.setPosition(x, y);
		parent.addActor(label);
		return label;
	}

	/** A button of the placeholder style, added to parent (if any) with its listener (if any). */
	protected TextButton button(String text, float x, float y, float width, Group parent, EventListener listener) {
		// Each button gets a style of its own, so checkable can change one button's style without
		// touching the others. Every button is 36 high.
		TextButtonStyle style = new TextButtonStyle();
		style.up = new NinePatchDrawable(resources.createPatch2("button"));
		style.disabled = new NinePatchDrawable(resources.createPatch2("panel"));
		style.font = Fonts.getFont17();
		style.fontColor = Color.BLACK;
		style.disabledFontColor = Color.GRAY;
		TextButton button = new TextButton(text, style);
		button.setBounds(x, y, width, 36);
		if (listener != null) {
			button.addListener(listener);
		}
		if (parent != null) {
			parent.addActor(button);
		}
		return button;
	}

	/** Drawn light while checked. */
	protected void checkable(Button button) {
		// Changes only this button's style, which button created for it alone.
		button.getStyle().checked = new NinePatchDrawable(resources.createPatch2("field"));
	}

	protected TextField field(String hint, float x, float y, float width, Group parent, EventListener listener) {
		TextFieldStyle style = new TextFieldStyle(Fonts.getFont17(), Color.BLACK,
				new TextureRegionDrawable(resources.findRegion2("cursor")),
				new TextureRegionDrawable(resources.findRegion2("selection")),
				new NinePatchDrawable(resources.createPatch2("field")));
		TextField field = new TextField("", style);
		field.setMessageText(hint);
		field.setBounds(x, y, width, 36);
		// Unlike button, listener and parent are both required here, since both are used without a
		// check.
		field.addListener(listener);
		parent.addActor(field);
		return field;
	}

	/** A closed panel (scale 0) on the stage; the shield stops taps on it reaching what lies below. */
	protected Group panel(float x, float y, float width, float height, EventListener shield) {
		Group panel = new Group();
		panel.setBounds(x, y, width, height);
		// The centre origin makes open and close scale the panel from its middle.
		panel.setOrigin(Align.center);
		panel.setScale(0);
		panel.getColor().a = 0;
		Image background = new Image(new NinePatchDrawable(resources.createPatch2("panel")));
		background.setSize(width, height);
		panel.addActor(background);
		panel.addListener(shield);
		stage.addActor(panel);
		return panel;
	}

	private Group page(Group parent) {
		Group page = new Group();
		// A 500 by 360 dialog gives a page at y 60 that is 500 by 300, below the tab row.
		page.setBounds(0, 60, parent.getWidth(), parent.getHeight() - 60);
		parent.addActor(page);
		return page;
	}

	private Group listPanel(String title) {
		Group panel = panel(150, 50, 500, 380, new TouchBlockListener(this));
		label(title, 20, 12, panel);
		button("x", 460, 8, 32, panel, closer(panel));
		return panel;
	}

	private Table list(Group panel) {
		Table list = new Table();
		// Rows pack from the bottom left. A 500 by 380 panel gives a list at (20, 60) that is 460
		// by 300.
		list.bottom().left();
		list.setBounds(20, 60, panel.getWidth() - 40, panel.getHeight() - 80);
		panel.addActor(list);
		return list;
	}

	private Image loadingIcon(Group panel) {
		Image icon = new Image(resources.findRegion2("loading_icon"));
		// Centred across the panel, at y 150.
		icon.setPosition(panel.getWidth() / 2 - icon.getWidth() / 2, 150);
		panel.addActor(icon);
		return icon;
	}

	/** A panel of wrapped text that the menu button opens. */
	private Group textPanel(TextButton menuButton, String text, EventListener shield) {
		Group panel = panel(150, 50, 500, 360, shield);
		Label label = label(text == null ? "" : text, 20, 20, panel);
		label.setWrap(true);
		label.setWidth(460);
		// The menu row then opens this panel through opener, closing the menu.
		menuButton.addListener(opener(panel));
		return panel;
	}

	private Button providerButton(Drawable logo, EventListener listener) {
		Button button = new Button(logo);
		button.setSize(120, 36);
		button.addListener(listener);
		// The row is not placed here, only recorded in providerButtons.
		providerButtons.add(button);
		return button;
	}

	private Image overlay(EventListener shield) {
		Image overlay = new Image(resources.findRegion2("overlay"));
		// The shield is the only listener, so taps on the backdrop don't reach what lies under it.
		fill(overlay);
		overlay.addListener(shield);
		return overlay;
	}

	private void fill(Image backdrop) {
		backdrop.setDrawable(new TextureRegionDrawable(resources.findRegion2("overlay")));
		backdrop.setBounds(0, 0, GameBase.screenWidth, GameBase.screenHeight);
		// Backdrops start hidden at alpha 0.6 and cover the whole screen.
		backdrop.getColor().a = 0.6f;
		backdrop.setVisible(false);
	}
}
