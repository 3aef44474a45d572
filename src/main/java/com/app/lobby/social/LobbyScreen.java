/*
 * Builds the whole table-choice screen in code each time its assets load, tearing the previous
 * build down first. It adds the header filters and the table list, then the panels over
 * panelOverlay, then the dialogs over dialogOverlay; this order also fixes which widget lies on
 * top. Server replies reach handleResponse by command name, and each goes to a fill method that
 * rebuilds one table of rows from the reply's parallel arrays. showTables applies levelFilter,
 * typeFilter and playingOnly to every reply; a whole-list reply also rebuilds roomButtons and the
 * stake dropdown. Many listeners receive the screen itself and share its fields, such as the
 * filters, requested and the selected friend and message.
 */
package com.app.lobby.social;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import com.app.core.GameConfig;
import com.app.core.UserSession;
import com.app.core.client.data.CardNames;
import com.app.core.ui.AnimatedButton;
import com.app.core.ui.PressListener;
import com.app.core.ui.SnapScrollPane;
import com.app.core.util.TextUtils;
import com.app.font.Fonts;
import com.app.font.TextureAtlasHolder;
import com.app.screen.GameBase;
import com.app.screen.MessageService;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.cymetec.app.core.widget.ImageLoader;
import com.cymetec.app.core.widget.PriceTag;
import com.game.app.ui.main.AppConfig;
import com.game.ui.listeners.AbstractTopUpScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The ChoiceRoomState screen: the tables of the game the lobby chose (UserSession.gameType), with
 * the stake and type dropdowns, the playing-only toggle, refresh, quick play and the join of a
 * table, which asks for the password of a table that has one. Every entry asks for the list again.
 * It has its own copies of the lobby's panels (menu, settings, profile, social tabs with friends,
 * mail, tops, transactions and transfer, shop with SMS, in-app and card top-up, feedback, rules,
 * help), filled from the server's replies (shapes in com.standin.LobbyReplies). Panels open by
 * scaling in ("open" = scaleX > 0) over panelOverlay, dialogs over dialogOverlay.
 */
public class LobbyScreen extends AbstractTopUpScreen {
	/**
	 * The app, cast to AppConfig in the constructor, which supplies the message service and
	 * changes state.
	 */
	AppConfig game;
	int pressedKeyCode = -1;
	boolean busy;
	/** A list request is out; its reply clears it. */
	boolean requested;
	/**
	 * When true, only tables with at least one player pass showTables' filter.
	 */
	boolean playingOnly;
	boolean filterLocked;
	boolean waitingForPassword;
	/** The stake and the table type the list shows; -1 shows all. */
	int levelFilter = -1;
	int typeFilter = -1;
	String selectedRoomGroup;

	/** One button a table, named with its "level{stake}level" and "type{type}type" tags, and its playing marker. */
	Table roomTable;
	final List<Button> roomButtons = new ArrayList<Button>();
	final List<Image> playingMarkers = new ArrayList<Image>();
	/**
	 * Labels of the three header buttons; only the labels are kept, not the buttons.
	 */
	Label moneyLabel;
	Label roomTypeLabel;
	Label filterLabel;
	/** The stake and type dropdowns; their headers open them (expandablePanel, collapsiblePanel). */
	Table moneyPanel;
	Table filterPanel;
	Actor expandablePanel;
	Actor collapsiblePanel;
	/**
	 * Rotates around its centre; handleResponse drops its actions and sets its rotation back to 0
	 * when a table list arrives.
	 */
	Image spinner;
	AnimatedButton quickPlayButton;
	AnimatedButton refreshButton;
	TextButton confirmButton;

	/** The password panel of a table that has one. */
	Group optionsPanel;
	TextField passwordField;
	TextButton joinPasswordButton;
	TextButton cancelButton;
	/** The message dialog of showMessage. */
	Group closableDialog;
	Label messageText;
	TextButton closeButton;
	/** Below the panels (panelOverlay) and below the dialogs (dialogOverlay), taking the touches. */
	Image panelOverlay;
	Image dialogOverlay;
	/** The panels the back key closes: the first three are dialogs, the others panels. */
	Group blockingDialog, messageDialog, menuPanel, settingsPanel, profilePanel, friendsPanel, roomListPanel,
			rankingPanel, historyPanel, shopPanel, optionDialog;
	private TextureRegion background;

	/** The SMS sender, the avatar loader and where "open if logged in" goes. */
	MessageService messageService;
	ImageLoader imageLoader;
	String avatarUrl;
	String openTarget = "LobbyState";
	/** The bottom bar: news, help, lists and mail. */
	final List<AnimatedButton> barButtons = new ArrayList<AnimatedButton>();
	/**
	 * The captions are drawn over barButtons by index, so their order must match the order of the
	 * bar's listeners in onAssetsLoaded.
	 */
	private static final String[] BAR_CAPTIONS = {"News", "Help", "Lists", "Mail"};

	/** One backdrop a level: panels lie over panelOverlay (overlay, feedbackOverlay), dialogs over dialogOverlay. */
	Image overlay, feedbackOverlay, dimOverlay, backdrop, popupBackground;
	TextButton menuButton, openSelectedButton, statsButton, dismissButton, optionOkButton, selectionCloseButton;
	Button defaultOptionButton;
	Image avatarSmall, avatarLarge;
	Label statsLabel;

	/** The notice (showNotice) over the backdrop. */
	Group popup;
	Label noticeText;
	TextButton popupCloseButton;

	/** The social tabs and what each opens. */
	Group tabPanel, adminMessageContent, friendContent, closeContent, topRichContent, topResetContent,
			transactionLogContent, transferCoinContent;
	TextButton adminMessageTab, friendListTab, closeTab, topRichTab, topResetTab, transactionLogTab, transferCoinTab;
	Table richList, resetResult, transactionTable;
	Label richPanel, resetPrompt, transferCoinText;
	Group transferCoinPanel;
	Label transferLimitsLabel;

	/** Friends: the list (mainPanel), a friend (detailPanel), a new message (subPanel) and the friends' messages. */
	Button friendCheck, composeTab;
	Group friendList, friendListPanel, mainPanel, friendDetail, friendDetailPanel, detailPanel, composePanel, subPanel;
	Label friendEmptyLabel, friendHint, friendLoading, friendStatusText, friendMessageText, friendNameLabel;
	TextField searchField, messageField;
	Table buttonTable, friendMessageTable;
	final List<Button> friendButtons = new ArrayList<Button>();
	/**
	 * The same list object as friendButtons, not a copy; clearing or filling either one changes
	 * both.
	 */
	final List<Button> allButtons = friendButtons;
	/**
	 * Descriptions, parallel by index to friendButtons.
	 */
	final List<String> friendNames = new ArrayList<String>();
	String selectedFriendName;
	int selectedFriendId;
	TextButton deleteFriendButton, composeButton, sendMessageButton, backToListButton;
	Group messageListPanel, messagePanel;
	Label messageContentLabel;
	TextButton deleteMessageButton, closeMessageButton;
	int selectedMessageId;

	/** Mail: admin messages (onlineButtons) and personal ones (messageButtons), one opened in onlinePanel. */
	Group messagesPanel, messagesScreen, messageList1, messageList2, onlinePanel;
	Label adminPanel, onlineNameLabel;
	Table adminMailTable, userMailTable;
	final List<Button> onlineButtons = new ArrayList<Button>();
	/**
	 * The same list object as onlineButtons.
	 */
	final List<Button> adminMessages = onlineButtons;
	final List<String> onlineNames = new ArrayList<String>();
	final List<Button> messageButtons = new ArrayList<Button>();
	/**
	 * The same list object as messageButtons.
	 */
	final List<Button> userMessages = messageButtons;
	final List<String> messageNames = new ArrayList<String>();

	/** News (tablesPanel), help (infoPanel), the two lists (sidePanel) and their popups. */
	Group tablesPanel, tabContent, infoPanel, tabOne, tabTwo, tabThree, tabFour, tabOnePanel, tabTwoPanel, tabThreePanel,
			tabFourPanel, miniPanel1, miniPanel2, miniPanel3;
	final List<Button> tabButtons = new ArrayList<Button>();
	final List<Image> tabImages = new ArrayList<Image>();
	Label tabTitle;
	String currentTab;
	Group sidePanel, popupPanel, listAView, listBView, optionOnePanel, optionTwoPanel, selectPopup, selectPanel;
	Button listATab, listBTab, optionOneBox, optionTwoBox;
	final List<String> listAItems = new ArrayList<String>();
	final List<String> listBItems = new ArrayList<String>();
	Label emptyListLabel;
	TextButton actionButton, selectPanelCloseButton;

	/** Dialogs: the SMS confirm (confirmDialog, its OK confirmPanel), the blocker, the rules' intro. */
	Group confirmDialog, panelOne, panelTwo, panelThree, selectionDialog;
	TextButton confirmPanel, panelOneCloseButton, panelTwoCloseButton, panelThreeCloseButton;
	Label messageLabel;
	/** The SMS confirm's width, which centres its text. */
	float screenWidth = GameBase.screenWidth;
	final List<Button> selectionButtons = new ArrayList<Button>();

	/** Settings, history pages, the rules viewer and its scroll arrows. */
	CheckBox settingOneCheckBox, settingTwoCheckBox, settingThreeCheckBox;
	Group firstTab, secondTab, thirdTab;
	TextButton thirdTabButton;
	Label rulesTitleLabel, rulesTextLabel;
	Image selectedGameMarker, lowArrow, highArrow;
	TextButton taLaButton, tienLenButton, baCayButton, pokerButton, xiToButton, liengButton, samButton, mauBinhButton,
			mienNamButton;
	SnapScrollPane rulesPager;

	/** The shop: SMS rows and in-app packages; the card and gift-code window; feedback; the password change. */
	Table smsTable, priceTable;
	final List<Button> smsButtons = new ArrayList<Button>();
	Group rechargeWindow, cancelDialogPanel, rechargeForm;
	Actor menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8, menuItem9;
	TextField cardCodeField, serialField;
	TextButton submitButton;
	/**
	 * The card kind last picked in the recharge window.
	 */
	int cardType;
	Group feedbackPopup, closeDialogPanel;
	TextField feedbackTitleField, feedbackContentField;
	TextButton feedbackSendButton;
	Group passwordDialogPanel;
	TextField oldPasswordField, newPasswordField, confirmPasswordField;
	TextButton changePasswordButton;
	Group noticePanel;
	private TextButton changePassword;

	public LobbyScreen(GameBase app) {
		super(app);
		// Replaces the resources holder with one for this screen's atlas pack.
		resources = new TextureAtlasHolder(app, new String[] {"data/casino/choiceroom.pack"});
		// app must be an AppConfig; any other GameBase throws ClassCastException here.
		game = (AppConfig) app;
		messageService = game.getMessageService();
		imageLoader = new ImageLoader(app);
	}

	@Override
	protected void onLoad() {
		// Catching the back key keeps it from leaving the app, so onBack can handle it instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	protected void onAssetsLoaded() {
		// onAssetsLoaded may run on every entry, so the stage, the popup registry and every list
		// the fill methods append to are emptied first. Without this, each visit would stack
		// another copy of every widget and keep the previous visit's rows.
		stage.clear();
		popups.clear();
		barButtons.clear();
		for (List<?> list : new List<?>[] {friendButtons, friendNames, onlineButtons, onlineNames, messageButtons, messageNames,
				smsButtons, listAItems, listBItems}) {
			list.clear();
		}
		stage.addListener(new BackKeyListener(this));
		playerData.setCallback(new AvatarUploadCallback(this));
		background = resources.findRegion2("background");

		// The three header buttons sit at y 10, and their dropdowns open at y 48, just below; the
		// first two start at x 10 and 200, the same x the two dropdowns get.
		moneyLabel = button(stage.getRoot(), "TẤT CẢ", 10, 10, 180, new ToggleExpandListener(this)).getLabel();
		roomTypeLabel = button(stage.getRoot(), "TẤT CẢ", 200, 10, 180, new TogglePanelListener(this)).getLabel();
		filterLabel = button(stage.getRoot(), "TẤT CẢ", 390, 10, 160, new ToggleOnlineFilterListener(this)).getLabel();
		// The refresh icon at the right of the header, whose tap runs the same listener class that
		// refresh() clicks.
		spinner = new Image(resources.findRegion2("refresh"));
		spinner.setBounds(750, 12, 32, 32);
		spinner.setOrigin(Align.center);
		spinner.addListener(new GameListRefreshListener(this));
		stage.addActor(spinner);

		roomTable = new Table();
		roomTable.setBounds(10, 56, 780, 368);
		roomTable.align(Align.bottom);
		// Each row is 34 high with 1 of padding above and below, 36 in all, so the 368-high table
		// shows about ten tables (368 / 36 ≈ 10.2).
		roomTable.defaults().width(600).height(34).pad(1);
		stage.addActor(roomTable);
		roomButtons.clear();
		playingMarkers.clear();

		confirmButton = button(stage.getRoot(), "Join again", 270, 434, 140, new ConfirmListener(this));
		// The animated buttons are not stage actors: drawContent updates and draws them every
		// frame.
		quickPlayButton = animatedButton(10, 434, "button_quick_play", new QuickPlayCallback(this));
		refreshButton = animatedButton(140, 434, "button_refresh", new RefreshCallback(this));
		// The bar listeners go news, help, lists, mail, the order of BAR_CAPTIONS. Bar i sits at x
		// 420 + i × 92, so the four start at 420, 512, 604 and 696.
		PressListener[] bar = {new ShowTablesCallback(this), new ShowInfoPanelCallback(this), new ShowSidePanelCallback(this),
				new OpenMessagesCallback(this)};
		for (int i = 0; i < bar.length; i++) {
			barButtons.add(animatedButton(420 + i * 92, 434, "bar_button", bar[i]));
		}
		avatarSmall = image(stage.getRoot(), "avatar", 560, 10, 36, 36);
		// Created without a listener; buildPanels adds its Opener once menuPanel exists.
		menuButton = button(stage.getRoot(), "Menu", 602, 10, 80, null);
		// Back to the lobby, into its room, once logged in.
		openSelectedButton = button(stage.getRoot(), "Lobby", 686, 10, 60, new OpenSelectedTouchClickListener(this));
		// All three listeners run on a click, in the order they were added.
		openSelectedButton.addListener(new OpenSelectedClickListener(this));
		openSelectedButton.addListener(new JoinRoomListener(this));

		// moneyPanel stays empty until a whole-list reply adds one row per stake.
		moneyPanel = dropdown(10);
		filterPanel = dropdown(200);
		// The stage is y-down, so a table's first row is drawn lowest: rows go in last first.
		filterPanel.add(button(null, "4 ĐIỂM", 0, 0, 0, new ShowTypeTwoListListener(this))).row();
		filterPanel.add(button(null, "TỰ DO", 0, 0, 0, new TodoTabListener(this))).row();
		filterPanel.add(button(null, "TẬP SỰ", 0, 0, 0, new TypeZeroFilterClickListener(this))).row();
		filterPanel.add(button(null, "TẤT CẢ", 0, 0, 0, new ShowAllFilterClickListener(this))).row();
		// pack sizes the panel to its four 180 × 34 rows, 136 high.
		filterPanel.pack();
		// The two dropdowns, kept under a second pair of names.
		expandablePanel = moneyPanel;
		collapsiblePanel = filterPanel;

		// Added before every panel, so it lies under them and takes the touches that miss the open
		// panel.
		panelOverlay = overlay(new ConsumeTouchOverlayListener(this));
		// The first panel() call, so the password panel lies just above panelOverlay.
		optionsPanel = panel(130, 220, new TouchBlockPanelListener(this));
		label(optionsPanel, "Password", 20, 20);
		passwordField = field(optionsPanel, "", 20, 60, 260, new OpenPasswordKeyboardListener(this));
		joinPasswordButton = button(optionsPanel, "OK", 20, 150, 120, new JoinRoomPasswordListener(this));
		cancelButton = button(optionsPanel, "Cancel", 160, 150, 120, new CancelListener(this));
		// Three names for one Image; showing or hiding any of them shows or hides panelOverlay.
		overlay = feedbackOverlay = panelOverlay;
		buildPanels();
		buildSocial();
		buildShop();

		// Added after all the panels from the three build methods, so it covers them, and before
		// the dialogs, which lie over it.
		dialogOverlay = overlay(new TouchBlockOverlayListener(this));
		closableDialog = panel(170, 140, new TouchBlockDialogListener(this));
		messageText = new Label("", labelStyle());
		messageText.setBounds(20, 20, 260, 50);
		messageText.setAlignment(Align.center);
		closableDialog.addActor(messageText);
		closeButton = button(closableDialog, "OK", 90, 90, 120, new PanelCloseListener(this));
		// As with panelOverlay, three more names for dialogOverlay.
		dimOverlay = backdrop = popupBackground = dialogOverlay;
		buildDialogs();
		buildMenu();
		// The dialogs from buildDialogs, optionsPanel and closableDialog are not in this list and
		// get no addCloser.
		for (Group panel : new Group[] {menuPanel, settingsPanel, profilePanel, roomListPanel, rankingPanel, historyPanel, shopPanel,
				tablesPanel, infoPanel, miniPanel1, miniPanel2, miniPanel3, friendsPanel, messagesPanel, topRichContent,
				topResetContent, transactionLogContent, transferCoinContent, closeContent}) {
			addCloser(panel);
		}

		showToastFrame();

		// Reset on every build, so the previous visit's filters and pending flag do not shape this
		// visit's first list.
		levelFilter = -1;
		typeFilter = -1;
		playingOnly = false;
		requested = false;
		refresh();
	}

	/** A dropdown below its header, closed (scaleY 0) and opening downwards. */
	private Table dropdown(float x) {
		Table dropdown = new Table();
		dropdown.setTransform(true);
		dropdown.setBackground(new NinePatchDrawable(resources.createPatch2("panel")));
		dropdown.defaults().width(180).height(34);
		dropdown.setPosition(x, 48);
		dropdown.setScale(1, 0);
		stage.addActor(dropdown);
		return dropdown;
	}

	/**
	 * Stretches the background region over the whole screen at 60% opacity and starts hidden; its
	 * listener takes the touches that land on it.
	 */
	private Image overlay(EventListener listener) {
		Image overlay = new Image(resources.findRegion2("background"));
		overlay.setSize(GameBase.screenWidth, GameBase.screenHeight);
		overlay.getColor().a = 0.6f;
		overlay.setVisible(false);
		overlay.addListener(listener);
		stage.addActor(overlay);
		return overlay;
	}

	/** A closed (scale 0) panel in the middle of the screen, opened by scaling it up. */
	private Group panel(float y, float height, EventListener listener) {
		Group panel = new Group();
		panel.setBounds(250, y, 300, height);
		panel.setOrigin(Align.center);
		panel.setScale(0);
		Image back = new Image(new NinePatchDrawable(resources.createPatch2("panel")));
		back.setSize(300, height);
		panel.addActor(back);
		panel.addListener(listener);
		stage.addActor(panel);
		popups.add(panel);
		return panel;
	}

	/** The panels of the menu and of the bottom bar, with their pages and popups. */
	private void buildPanels() {
		// menuPanel is 300 × 350; its Opener goes on menuButton, which was created without one.
		menuPanel = popup(300, 350, new ConsumeTouchListener(this));
		menuButton.addListener(new Opener(menuPanel, panelOverlay, null));

		settingsPanel = popup(360, 230, new ConsumeTouchListener2(this));
		label(settingsPanel, "Settings", 20, 14);
		// Each checkbox starts from its GameConfig flag as it stands when the screen is built.
		settingOneCheckBox = checkBox(settingsPanel, "Sound", 30, 60, GameConfig.soundEnabled, new ToggleSettingOneListener(this));
		settingTwoCheckBox = checkBox(settingsPanel, "Vibrate", 30, 110, GameConfig.secondOption, new ToggleSettingTwoListener(this));
		settingThreeCheckBox = checkBox(settingsPanel, "Invitations", 30, 160, GameConfig.thirdOption,
				new ToggleSettingThreeListener(this));

		profilePanel = popup(420, 200, new ConsumeTouchListener4(this));
		// The user name is read when the panel is built; null shows as an empty label, and a later
		// value appears on the next build.
		label(profilePanel, UserSession.userName == null ? "" : UserSession.userName, 120, 14);
		avatarLarge = image(profilePanel, "avatar", 20, 20, 80, 80);
		statsButton = button(profilePanel, "Statistics", 120, 60, 200, new UserStatsListener(this));
		// Created without a listener; buildMenu gives it the Opener of passwordDialogPanel, which
		// buildShop creates later.
		changePassword = button(profilePanel, "Change password", 120, 106, 200, null);
		avatarSmall.addListener(new Opener(profilePanel, panelOverlay, null));

		noticePanel = popup(360, 200);
		label(noticePanel, "Statistics", 20, 14);
		// Filled by the get_user_statistic reply; showStatsPanel puts "..." in it first.
		statsLabel = label(noticePanel, "", 20, 90);
		dismissButton = button(noticePanel, "OK", 120, 150, 120, new DismissListener(this));

		// The rules of each game, its games on a pager with scroll arrows; the intro dialog opens it.
		roomListPanel = popup(640, 400, new PassThroughTouchListener(this));
		rulesTitleLabel = label(roomListPanel, "Rules", 20, 14);
		rulesTextLabel = wrapped(roomListPanel, 20, 160, 600);
		rulesPager = new SnapScrollPane();
		rulesPager.setBounds(40, 50, 560, 100);
		// The nine names and the nine listeners are matched by index. This index is the pager's
		// order, not a UserSession.gameType id.
		String[] games = {"Ta La", "TLDL", "Ba Cay", "Poker", "Xi To", "Lieng", "Sam", "Mau Binh", "TLMN"};
		EventListener[] rules = {new MainSetTitleTaLaListener(this), new MainSetTitleTienLenListener(this),
				new MainSetTitleBaCayListener(this), new MainSetTitlePokerListener(this), new MainSetTitleXiToListener(this),
				new MainSetTitleLiengListener(this), new MainSetTitleSamListener(this), new MainSetTitleMauBinhListener(this),
				new MainSetTitleMienNamListener(this)};
		selectionButtons.clear();
		// Two pages of at most five: page 0 holds indices 0 to 4 and page 1 holds 5 to 8, where
		// Math.min stops at 9. x = (i − page × 5) × 110 gives 0, 110, 220, 330 and 440, so five
		// 100-wide buttons take 540 of the pager's 560.
		for (int page = 0; page < 2; page++) {
			Group tabs = new Group();
			for (int i = page * 5; i < Math.min(games.length, page * 5 + 5); i++) {
				TextButton tab = button(tabs, games[i], (i - page * 5) * 110, 0, 100, rules[i]);
				tab.setHeight(90);
				selectionButtons.add(tab);
			}
			rulesPager.addChild(tabs);
		}
		roomListPanel.addActor(rulesPager);
		rulesPager.setWidth(560);
		// selectionButtons holds the buttons in the order of games, so index 0 is Ta La and 8 is
		// TLMN.
		taLaButton = (TextButton) selectionButtons.get(0);
		tienLenButton = (TextButton) selectionButtons.get(1);
		baCayButton = (TextButton) selectionButtons.get(2);
		pokerButton = (TextButton) selectionButtons.get(3);
		xiToButton = (TextButton) selectionButtons.get(4);
		liengButton = (TextButton) selectionButtons.get(5);
		samButton = (TextButton) selectionButtons.get(6);
		mauBinhButton = (TextButton) selectionButtons.get(7);
		mienNamButton = (TextButton) selectionButtons.get(8);
		// The marker starts on the first game's button.
		selectedGameMarker = image(taLaButton, "marker", 42, 75, 8, 8);
		lowArrow = image(roomListPanel, "arrow", 20, 90, 12, 24);
		highArrow = image(roomListPanel, "arrow", 608, 90, 12, 24);
		// The pager starts on its first page, so there is nothing lower to scroll to; the listener
		// gets both arrows.
		lowArrow.setVisible(false);
		rulesPager.addListener(new MainProgressVisibilityListener(this, rulesPager, lowArrow, highArrow));
		selectionDialog = popup(360, 180);
		label(selectionDialog, "Pick a game to read its rules.", 20, 40);
		selectionCloseButton = button(selectionDialog, "OK", 120, 120, 120, new TabSelectListener(this));

		rankingPanel = popup(420, 200);
		label(rankingPanel, "Ranking", 20, 14);
		wrapped(rankingPanel, 20, 60, 380).setText("The richest players and the most resets: Social > Top rich, Top reset.");

		historyPanel = popup(520, 240);
		button(historyPanel, "Today", 20, 14, 100, new ShowFirstTabListener(this));
		button(historyPanel, "Week", 130, 14, 100, new ShowSecondTabListener(this));
		thirdTabButton = button(historyPanel, "Month", 240, 14, 100, new ShowThirdTabListener(this));
		// Only the first page is made visible here; the three tab buttons above switch between the
		// pages.
		label(firstTab = page(historyPanel, 20, 60), "Today: the transaction log is under Social.", 10, 10);
		label(secondTab = page(historyPanel, 20, 60), "This week", 10, 10);
		label(thirdTab = page(historyPanel, 20, 60), "This month", 10, 10);
		firstTab.setVisible(true);

		optionDialog = popup(360, 220);
		label(optionDialog, "Options", 20, 14);
		defaultOptionButton = button(optionDialog, "Option 1", 40, 60, 130, null);
		// The buttons keep the group they join, so discarding the new ButtonGroup still leaves the
		// two options exclusive: checking one unchecks the other.
		new ButtonGroup<Button>(defaultOptionButton, button(optionDialog, "Option 2", 190, 60, 130, null));
		optionOkButton = button(optionDialog, "OK", 120, 160, 120, new SelectOptionListener(this));

		// News: one tab a topic, its text shown under the tabs.
		tablesPanel = popup(520, 320);
		String[] topics = {"Regulation", "Rules"};
		// Both texts are read once, at build time, from the session: the regulation and the rules
		// of the current game.
		String[] texts = {UserSession.regulation, CardNames.getRules(UserSession.gameType)};
		tabButtons.clear();
		tabImages.clear();
		for (int i = 0; i < topics.length; i++) {
			tabButtons.add(button(tablesPanel, topics[i], 20 + i * 150, 14, 140, new SelectTabListener(this, i, String.valueOf(texts[i]),
					topics[i])));
			// The marker is 8 wide at x 20 + i × 150 + 66, so its centre, at +70, is the centre of
			// the 140-wide tab above it: 90 for the first tab and 240 for the second.
			tabImages.add(image(tablesPanel, "marker", 20 + i * 150 + 66, 52, 8, 8));
			tabImages.get(i).setVisible(false);
		}
		tabContent = page(tablesPanel, 20, 70);
		tabTitle = wrapped(tabContent, 0, 0, 460);

		// Help: four pages; the first one opens three tips.
		infoPanel = popup(520, 320);
		button(infoPanel, "2", 20, 14, 40, new TabSwitchListener(this));
		button(infoPanel, "3", 70, 14, 40, new ShowTabThreeListener(this));
		button(infoPanel, "4", 120, 14, 40, new ShowTabFourListener(this));
		// tabOne is the help page shown first; the buttons labelled 2, 3 and 4 switch to the
		// others.
		tabOne = tabOnePanel = page(infoPanel, 20, 60);
		tabOne.setVisible(true);
		label(tabOne, "Help: tips 1 to 3, then pages 2 to 4.", 0, 0);
		tabTwo = tabTwoPanel = page(infoPanel, 20, 60);
		wrapped(tabTwo, 0, 0, 460).setText("The stake and type lists above the tables narrow the list.");
		tabThree = tabThreePanel = page(infoPanel, 20, 60);
		wrapped(tabThree, 0, 0, 460).setText("A table marked password asks for its password.");
		tabFour = tabFourPanel = page(infoPanel, 20, 60);
		wrapped(tabFour, 0, 0, 460).setText("Quick play seats you at a free table of this game.");
		String[] tips = {"Refresh asks for the tables again.", "PLAYING shows only the tables with players.",
				"Join again returns to the table you left."};
		Group[] minis = new Group[3];
		for (int i = 0; i < tips.length; i++) {
			minis[i] = popup(360, 160);
			wrapped(minis[i], 20, 50, 320).setText(tips[i]);
			// Each tip button opens its own mini popup and passes null where the other Openers
			// pass an overlay.
			button(tabOne, "Tip " + (i + 1), i * 110, 40, 100, new Opener(minis[i], null, null));
		}
		miniPanel1 = minis[0];
		miniPanel2 = minis[1];
		miniPanel3 = minis[2];

		// Two lists, each with its details popup and that popup's confirm.
		sidePanel = popupPanel = popup(520, 320);
		button(popupPanel, "X", 470, 8, 40, new PanelCloseListener2(this));
		listATab = optionOneBox = button(popupPanel, "News", 20, 14, 100, new ShowListAListener(this));
		listBTab = optionTwoBox = button(popupPanel, "Events", 130, 14, 100, new ShowListBListener(this));
		// The same pattern as the options: one of the two list tabs is checked at a time.
		new ButtonGroup<Button>(listATab, listBTab);
		listAView = optionOnePanel = page(popupPanel, 20, 60);
		listAView.setVisible(true);
		listBView = optionTwoPanel = page(popupPanel, 20, 60);
		emptyListLabel = label(popupPanel, "Nothing here yet", 30, 80);
		button(popupPanel, "Details", 240, 14, 100, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Both lists are hidden before selectPopup opens, and no overlay is passed.
				listAView.setVisible(false);
				listBView.setVisible(false);
				open(selectPopup, null);
			}
		});
		selectPopup = popup(360, 200);
		label(selectPopup, "Details", 20, 14);
		actionButton = button(selectPopup, "Back", 20, 140, 150, new RadioOptionListener(this));
	}

	/** The social tabs and their contents: friends and their messages, mail, tops, transactions, transfer, regulation. */
	private void buildSocial() {
		// The social menu: seven tabs, each 220 wide at x 40, stacked 46 apart from y 20 to y 296,
		// with Close below them at y 360.
		tabPanel = popup(300, 420, new ConsumeInputListener(this));
		friendListTab = button(tabPanel, "Friends", 40, 20, 220, new FriendListTabClickListener(this));
		topRichTab = button(tabPanel, "Top rich", 40, 66, 220, new TopRichTabClickListener(this));
		topResetTab = button(tabPanel, "Top reset", 40, 112, 220, new TopResetTabClickListener(this));
		transactionLogTab = button(tabPanel, "Transactions", 40, 158, 220, new TransactionLogTabClickListener(this));
		transferCoinTab = button(tabPanel, "Transfer coins", 40, 204, 220, new TransferCoinTabClickListener(this));
		adminMessageTab = button(tabPanel, "Mail", 40, 250, 220, new AdminMessageTabClickListener(this));
		closeTab = button(tabPanel, "Regulation", 40, 296, 220, new CloseTabClickListener(this));
		button(tabPanel, "Close", 90, 360, 120, new ClosePanelClickListener(this));

		// Friends on the left (list, a friend, a new message), their messages on the right.
		friendsPanel = friendContent = popup(700, 400, new ConsumeTouchClickListener(this));
		friendCheck = button(friendsPanel, "Friends", 20, 8, 100, new ShowMainPanelListener(this));
		friendStatusText = label(friendsPanel, "", 30, 100);
		// Three names for the list page, the only friends page visible at first; fillFriends shows
		// it again and hides the detail and compose pages.
		friendList = friendListPanel = mainPanel = page(friendsPanel, 20, 50);
		friendList.setSize(320, 340);
		friendList.setVisible(true);
		searchField = field(friendList, "Search", 0, 0, 300, new SearchListener(this));
		buttonTable = new Table();
		// fillFriends fills buttonTable, one row per friend.
		scroll(friendList, buttonTable, 0, 44, 300, 260);
		friendEmptyLabel = label(friendList, "No friends yet", 10, 60);
		friendLoading = label(friendList, "...", 10, 90);
		friendHint = label(friendList, "Tap a friend", 10, 310);
		friendDetail = friendDetailPanel = detailPanel = page(friendsPanel, 20, 50);
		friendDetail.setSize(320, 340);
		friendNameLabel = label(friendDetail, "", 0, 0);
		deleteFriendButton = button(friendDetail, "Delete friend", 0, 60, 160, new DeleteFriendListener(this));
		composeButton = button(friendDetail, "Message", 0, 106, 160, new ComposeTabListener(this));
		composePanel = subPanel = page(friendsPanel, 20, 50);
		composePanel.setSize(320, 340);
		composeTab = button(composePanel, "New message", 0, 0, 160, null);
		messageField = field(composePanel, "Message", 0, 44, 300, new OpenTextInputListener(this));
		messageField.setHeight(120);
		sendMessageButton = button(composePanel, "Send", 0, 180, 140, new SendMessageListener(this));
		backToListButton = button(composePanel, "Back", 160, 180, 140, new ShowListTabListener(this));
		friendMessageText = label(friendsPanel, "", 370, 100);
		// The message list starts visible; tapping a row hides it and shows messagePanel instead.
		messageListPanel = page(friendsPanel, 360, 50);
		messageListPanel.setVisible(true);
		friendMessageTable = new Table();
		scroll(messageListPanel, friendMessageTable, 0, 0, 300, 300);
		messagePanel = page(friendsPanel, 360, 50);
		messageContentLabel = wrapped(messagePanel, 0, 0, 300);
		deleteMessageButton = button(messagePanel, "Delete", 0, 200, 140, new DeleteMessageListener(this));
		closeMessageButton = button(messagePanel, "Back", 160, 200, 140, new DismissDialogListener(this));

		// Mail: the admin's on the left, the player's own on the right; one message at a time over them.
		messagesPanel = adminMessageContent = popup(600, 380, new ConsumeTouchBackdropListener(this));
		label(messagesPanel, "Mail", 20, 14);
		// messagesScreen holds both mail lists side by side: the admin's at x 20 and the player's
		// at x 310, each 270 wide.
		messagesScreen = page(messagesPanel, 0, 0);
		messagesScreen.setVisible(true);
		adminMailTable = new Table();
		messageList1 = page(messagesScreen, 20, 50);
		scroll(messageList1, adminMailTable, 0, 0, 270, 310);
		userMailTable = new Table();
		messageList2 = page(messagesScreen, 310, 50);
		scroll(messageList2, userMailTable, 0, 0, 270, 310);
		adminPanel = label(messagesPanel, "No mail", 30, 60);
		// Hidden at first; fillMail shows it when both kinds of mail are empty.
		adminPanel.setVisible(false);
		onlinePanel = popup(480, 260);
		onlineNameLabel = label(onlinePanel, "", 20, 40);
		button(onlinePanel, "Back", 180, 200, 120, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Closing the opened message brings both mail lists back.
				close(onlinePanel);
				messageList1.setVisible(true);
				messageList2.setVisible(true);
			}
		});

		topRichContent = popup(420, 340);
		label(topRichContent, "Top rich", 20, 14);
		// The "..." label and the hidden richList are what the panel holds before its reply;
		// handleResponse fills richList through rows.
		richPanel = label(topRichContent, "...", 20, 60);
		richList = new Table();
		richList.setVisible(false);
		scroll(topRichContent, richList, 20, 50, 380, 270);
		topResetContent = popup(420, 340);
		label(topResetContent, "Top reset", 20, 14);
		resetPrompt = label(topResetContent, "...", 20, 60);
		resetResult = new Table();
		resetResult.setVisible(false);
		scroll(topResetContent, resetResult, 20, 50, 380, 270);
		transactionLogContent = popup(520, 340);
		label(transactionLogContent, "Transactions", 20, 14);
		transactionTable = new Table();
		scroll(transactionLogContent, transactionTable, 20, 50, 480, 270);
		transferCoinContent = popup(460, 240);
		label(transferCoinContent, "Transfer coins", 20, 14);
		transferCoinText = label(transferCoinContent, "", 20, 60);
		transferCoinPanel = page(transferCoinContent, 20, 60);
		transferLimitsLabel = label(transferCoinPanel, "", 0, 0);
		closeContent = popup(520, 320);
		// The regulation text is read when the screen is built.
		wrapped(closeContent, 20, 50, 480).setText(UserSession.regulation);
	}

	/** The shop (SMS rows, in-app packages), the card and gift-code window, feedback and the password change. */
	private void buildShop() {
		shopPanel = popup(560, 380, new ConsumeTouchSurfaceListener(this));
		label(shopPanel, "Top-up by SMS", 20, 14);
		smsTable = new Table();
		// SMS rows are 500 × 36, so the 130-high table has room for three of them (3 × 36 = 108).
		smsTable.defaults().width(500).height(36);
		smsTable.setBounds(20, 50, 520, 130);
		shopPanel.addActor(smsTable);
		priceTable = new Table();
		priceTable.setBounds(20, 190, 520, 130);
		shopPanel.addActor(priceTable);
		// Its rows are the ones the lobby's user_info reply offers.
		if (UserSession.userInfo != null) {
			// fillShop is private and called only here, so the rows reflect userInfo as it was at
			// build time; a null userInfo leaves both tables empty.
			fillShop(UserSession.userInfo);
		}

		rechargeWindow = cancelDialogPanel = popup(520, 300, new TouchBlockInputListener(this));
		menuItem1 = label(rechargeWindow, "Choose a card", 20, 14);
		String[] cards = {"Viettel", "Vinaphone", "Mobifone", "Gift code"};
		int[] types = {1, 2, 3, 6};
		// Items 0 to 3 are the card buttons and 4 to 7 their icons. A 110-wide button at 20 + i ×
		// 120 and a 40-wide icon at 55 + i × 120 share the centre 75 + i × 120, so each icon sits
		// over its button.
		Actor[] items = new Actor[8];
		for (int i = 0; i < cards.length; i++) {
			items[i] = button(rechargeWindow, cards[i], 20 + i * 120, 110, 110, new CardTypeListener(types[i]));
			items[i + 4] = image(rechargeWindow, "icon", 55 + i * 120, 60, 40, 40);
		}
		// menuItem1 is the heading label and menuItem2 to menuItem9 are these eight actors;
		// picking a card kind hides all nine.
		menuItem2 = items[0];
		menuItem3 = items[1];
		menuItem4 = items[2];
		menuItem5 = items[3];
		menuItem6 = items[4];
		menuItem7 = items[5];
		menuItem8 = items[6];
		menuItem9 = items[7];
		button(rechargeWindow, "Cancel", 200, 250, 120, new CancelDialogListener(this));
		// The form page where the card code and serial are typed; CardTypeListener makes it
		// visible.
		rechargeForm = page(rechargeWindow, 20, 40);
		cardCodeField = field(rechargeForm, "Mã số thẻ", 0, 40, 300, null);
		serialField = field(rechargeForm, "Số seri", 0, 90, 300, null);
		submitButton = button(rechargeForm, "Send", 0, 150, 120, new CardRechargeClickListener(this));
		button(rechargeForm, "Back", 140, 150, 120, new CancelRechargeClickListener(this));
		// The shop's Card button opens the same recharge window as the menu's Card top-up item.
		button(shopPanel, "Card", 20, 330, 100, new Opener(rechargeWindow, panelOverlay, shopPanel));

		feedbackPopup = closeDialogPanel = popup(500, 300, new TouchBlockClickListener(this));
		label(feedbackPopup, "Feedback", 20, 14);
		feedbackTitleField = field(feedbackPopup, "Title", 20, 50, 460, new ChooseSendTypeZeroListener(this));
		feedbackContentField = field(feedbackPopup, "Content", 20, 100, 460, new ChooseSendTypeOneListener(this));
		feedbackContentField.setHeight(100);
		feedbackSendButton = button(feedbackPopup, "Send", 110, 230, 120, new SubmitFeedbackListener(this));
		button(feedbackPopup, "Close", 270, 230, 120, new CloseDialogListener(this));

		passwordDialogPanel = popup(420, 280);
		label(passwordDialogPanel, "Change password", 20, 14);
		oldPasswordField = field(passwordDialogPanel, "Old password", 20, 50, 380, new OpenNewPasswordKeyboardListener(this));
		newPasswordField = field(passwordDialogPanel, "New password", 20, 100, 380, new OpenConfirmPasswordKeyboardListener(this));
		confirmPasswordField = field(passwordDialogPanel, "Confirm", 20, 150, 380, new OpenCurrentPasswordKeyboardListener(this));
		// All three fields mask their input with '*'.
		for (TextField password : new TextField[] {oldPasswordField, newPasswordField, confirmPasswordField}) {
			password.setPasswordCharacter('*');
			password.setPasswordMode(true);
		}
		changePasswordButton = button(passwordDialogPanel, "OK", 80, 220, 120, new ChangePasswordListener(this));
		button(passwordDialogPanel, "Cancel", 220, 220, 120, new CloseDialogButtonListener(this));
	}

	/** The dialogs over dialogOverlay: the SMS confirm, the blocker, the details' confirm and the notice. */
	private void buildDialogs() {
		// Three names for one dialog as wide as the screen and 220 high; its OK button gets no
		// listener here.
		confirmDialog = messageDialog = panelOne = popup(screenWidth, 220);
		messageLabel = label(confirmDialog, "", 15, 60);
		confirmPanel = button(confirmDialog, "OK", 230, 150, 150, null);
		panelOneCloseButton = button(confirmDialog, "Cancel", 420, 150, 150, new ClosePanelOneListener(this));

		blockingDialog = panelTwo = popup(360, 180);
		label(blockingDialog, "Please wait...", 20, 40);
		panelTwoCloseButton = button(blockingDialog, "Close", 120, 120, 120, new ClosePanelTwoListener(this));

		selectPanel = panelThree = popup(360, 180);
		label(selectPanel, "Done with the details?", 20, 40);
		selectPanelCloseButton = button(selectPanel, "Yes", 40, 120, 120, new ClosePanelSelectListener(this));
		panelThreeCloseButton = button(selectPanel, "No", 200, 120, 120, new ClosePanelThreeListener(this));
		// Added here rather than in buildPanels because dimOverlay only gets dialogOverlay just
		// before buildDialogs runs; in buildPanels it would still be null.
		button(selectPopup, "Done", 190, 140, 150, new Opener(selectPanel, dimOverlay, null));

		// Created after dialogOverlay and the other dialogs, so the notice lies on top of them.
		popup = popup(360, 180, new NoOpTouchListener(this));
		noticeText = label(popup, "", 20, 40);
		popupCloseButton = button(popup, "X", 310, 8, 40, new ClosePopupListener2(this));
		// The notice closes like the lobby's popups; its five closers differ only in which panels bring the overlay back.
		TextButton ok = button(popup, "OK", 120, 120, 120, new ClosePanelListener(this));
		// Together with ClosePanelListener, the OK button carries five closers, which run in the
		// order they were added.
		for (EventListener closer : new EventListener[] {new CloseAllPanelsListener(this), new CloseSubPanelListener(this),
				new CloseMiniPanelListener(this), new HideOverlayListener(this)}) {
			ok.addListener(closer);
		}
	}

	/** The menu's items, each opening its panel in the menu's place; statistics open over it. */
	private void buildMenu() {
		// items and targets are matched by index, and the buttons fill a two-column grid: x = 20 +
		// (i % 2) × 135 and y = 54 + (i / 2) × 46, so item 7, Feedback, lands at x 155, y 192.
		String[] items = {"Settings", "Profile", "Social", "Ranking", "History", "Shop", "Card top-up", "Feedback", "Rules",
				"Options"};
		Group[] targets = {settingsPanel, profilePanel, tabPanel, rankingPanel, historyPanel, shopPanel, rechargeWindow,
				feedbackPopup, selectionDialog, optionDialog};
		for (int i = 0; i < items.length; i++) {
			button(menuPanel, items[i], 20 + (i % 2) * 135, 54 + (i / 2) * 46, 125, new Opener(targets[i], panelOverlay, menuPanel));
		}
		// Statistics spans both columns below the last row; its Opener has no target and gets only
		// menuPanel.
		button(menuPanel, "Statistics", 20, 290, 260, new ShowStatisticsListener(this)).addListener(new Opener(null, null, menuPanel));
		// Done here because passwordDialogPanel is built in buildShop, after buildPanels created
		// changePassword.
		changePassword.addListener(new Opener(passwordDialogPanel, panelOverlay, null));
	}

	/** A popup whose background only takes the touches. */
	private Group popup(float width, float height) {
		return popup(width, height, new TouchBlockPanelListener(this));
	}

	/** Closes every open panel and dialog and hides the overlays; says whether one was open. */
	@Override
	protected boolean closeAllPanels() {
		// Both overlays are hidden even when nothing was open; the result comes from the
		// superclass alone.
		boolean any = super.closeAllPanels();
		panelOverlay.setVisible(false);
		dialogOverlay.setVisible(false);
		return any;
	}

	/** A card kind of the recharge window (1 Viettel, 2 Vinaphone, 3 Mobifone, 6 gift code): its form takes the items' place. */
	private class CardTypeListener extends ClickListener {
		private final int type;

		CardTypeListener(int type) {
			this.type = type;
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			cardType = type;
			for (Actor item : new Actor[] {menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8,
					menuItem9}) {
				item.setVisible(false);
			}
			// Only the gift code, type 6, hides the serial field.
			serialField.setVisible(type != 6);
			rechargeForm.setVisible(true);
		}
	}

	static CharSequence formatMoney(LobbyScreen screen, int money) {
		// The amount as compact text from TextUtils.formatCompact, used for the table rows and the
		// stake buttons.
		return TextUtils.formatCompact(money);
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		// The animated buttons take their delta from Gdx here, not from a parameter.
		float delta = Gdx.graphics.getDeltaTime();
		quickPlayButton.update(delta);
		refreshButton.update(delta);
		// The background goes first, then the animated buttons and their captions, and the stages
		// last, so every stage actor is drawn over them.
		sb.draw(background, 0, 0, GameBase.screenWidth, GameBase.screenHeight);
		quickPlayButton.draw(sb);
		refreshButton.draw(sb);
		for (AnimatedButton bar : barButtons) {
			bar.update(delta);
			bar.draw(sb);
		}
		// The shared font is set to black for the captions and back to white after them, so other
		// users of the font draw in white.
		Fonts.getFont17().setColor(Color.BLACK);
		// The captions sit 20 and 30 to the right of the quick play (x 10) and refresh (x 140)
		// buttons, and each bar caption sits 16 to the right of its bar button.
		Fonts.getFont17().draw(sb, "Quick play", 30, 444);
		Fonts.getFont17().draw(sb, "Refresh", 170, 444);
		for (int i = 0; i < BAR_CAPTIONS.length; i++) {
			Fonts.getFont17().draw(sb, BAR_CAPTIONS[i], barButtons.get(i).getX() + 16, 444);
		}
		Fonts.getFont17().setColor(Color.WHITE);
		drawStages(sb);
	}

	@Override
	protected void onUpdate(float delta) {
		super.onUpdate(delta);
		// The avatar loader advances once a frame, after the superclass update.
		imageLoader.process();
	}

	/**
	 * The table list's reply fills the list; either reply ends the refresh. The lobby replies fill
	 * the panels: friends and their messages, mail, tops, transactions, the transfer limits and
	 * statistics.
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		if (type.equals("lobby.get_full_list_table") || type.equals("lobby.get_list_table_by_money")) {
			// Both replies end the refresh: requested is cleared and the spinner stops at rotation
			// 0.
			showTables(data, type.equals("lobby.get_full_list_table"));
			requested = false;
			spinner.clearActions();
			spinner.setRotation(0);
		} else if (type.equals("lobby.get_list_friend") || type.equals("lobby.delete_friend")) {
			// A delete_friend reply goes through the same path: fillFriends rebuilds the list from
			// it.
			fillFriends(data);
		} else if (type.equals("lobby.get_friend_message") || type.equals("lobby.delete_friend_message")) {
			fillFriendMessages(data);
		} else if (type.equals("lobby.get_admin_message") || type.equals("lobby.get_user_message")) {
			fillMail(type.equals("lobby.get_admin_message"), data);
		} else if (type.equals("lobby.top_rich") || type.equals("lobby.top_reset")) {
			boolean rich = type.equals("lobby.top_rich");
			// The rich top reads its amounts from "money" and the reset top from "counts"; topRows
			// turns them into rows for the matching table.
			rows(rich ? richList : resetResult, topRows(data, rich ? "money" : "counts"));
		} else if (type.equals("lobby.get_transaction_log")) {
			rows(transactionTable, transactionRows(data));
		} else if (type.equals("lobby.get_transfer_coin_info")) {
			UserSession.transferMin = data.getLong("min");
			UserSession.transferMax = data.getLong("max");
			GameConfig.transferEnabled = data.getBool("enable");
			// transferAllowed marks that the transfer info has arrived; the label gets both
			// bounds, plus a note when transfers are closed.
			UserSession.transferAllowed = true;
			// For example, min 1000, max 50000 and disabled give "From 1000 to 50000 (closed
			// now)".
			transferLimitsLabel.setText("From " + UserSession.transferMin + " to " + UserSession.transferMax
					+ (GameConfig.transferEnabled ? "" : " (closed now)"));
			// The placeholder text gives way to the panel that shows the limits.
			transferCoinText.setVisible(false);
			transferCoinPanel.setVisible(true);
		} else if (type.equals("lobby.get_user_statistic")) {
			statsLabel.setText(data.getUtfString("user_name") + "\nWins: " + data.getInt("win") + "\nLosses: " + data.getInt("lose"));
		} else if (type.equals("lobby.quick_play")) {
			// The server's pick of a free table, joined as its row joins it.
			new SelectOptionListener2(this, data.getUtfString("name"), data.getInt("id"), data.getInt("money"), false, false).clicked(null, 0, 0);
		}
	}

	/**
	 * Friend rows are named after the friend, the first on top (so stored last first, as the search
	 * re-adds them); a row's last listener, which the search clicks, picks the friend for the
	 * delete and the message, then selects it. friendNames holds what the detail shows.
	 */
	private void fillFriends(ISFSObject data) {
		// names and descriptions are parallel; if a name has no matching description, the loop
		// throws IndexOutOfBoundsException.
		List<String> names = list(data.getUtfStringArray("names"));
		List<String> descriptions = list(data.getUtfStringArray("descriptions"));
		friendButtons.clear();
		friendNames.clear();
		buttonTable.clear();
		// For names [A, B, C], friendButtons becomes [C, B, A] and friendNames holds the matching
		// descriptions, index for index.
		for (int i = names.size() - 1; i >= 0; i--) {
			final String name = names.get(i);
			final SelectFriendListener select = new SelectFriendListener(this, name);
			TextButton row = button(null, name, 0, 0, 280, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The name is stored before delegating, so the selected friend is already
					// known when SelectFriendListener runs.
					selectedFriendName = name;
					select.clicked(event, x, y);
				}
			});
			row.setName(name);
			friendButtons.add(row);
			friendNames.add(descriptions.get(i));
			buttonTable.add(row).padTop(2).row();
		}
		friendLoading.setVisible(false);
		friendStatusText.setVisible(false);
		// Exactly one of the empty label and the hint shows: the empty label when there are no
		// friends, the hint otherwise.
		friendEmptyLabel.setVisible(names.isEmpty());
		friendHint.setVisible(!names.isEmpty());
		// Every refill returns the friends panel to the list page and hides the detail and compose
		// pages.
		friendList.setVisible(true);
		friendDetail.setVisible(false);
		composePanel.setVisible(false);
	}

	/** The player's messages from friends: a row opens it in messagePanel, whose buttons delete it or go back. */
	private void fillFriendMessages(ISFSObject data) {
		// ids, senders and contents are parallel by index; row i shows "sender: content".
		final List<Integer> ids = list(data.getIntArray("ids"));
		List<String> senders = list(data.getUtfStringArray("senders"));
		final List<String> contents = list(data.getUtfStringArray("contents"));
		List<TextButton> lines = new ArrayList<TextButton>();
		for (int i = 0; i < ids.size(); i++) {
			final int index = i;
			lines.add(button(null, senders.get(i) + ": " + contents.get(i), 0, 0, 280, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					selectedMessageId = ids.get(index);
					messageContentLabel.setText(contents.get(index));
					// Any action still running on the panel is dropped and its alpha set to 1, so
					// it shows fully opaque whatever state it was left in.
					messagePanel.clearActions();
					messagePanel.getColor().a = 1;
					messagePanel.setVisible(true);
					messageListPanel.setVisible(false);
				}
			}));
		}
		rows(friendMessageTable, lines);
		// The text is empty when there are messages, so the label only speaks for an empty list.
		friendMessageText.setText(ids.isEmpty() ? "No messages" : "");
		messageListPanel.setVisible(true);
	}

	/** Admin mail (SelectOnlineUserListener) or the player's own (ReadMessageListener, which marks it read); names are the ids. */
	private void fillMail(boolean admin, ISFSObject data) {
		List<Integer> ids = list(data.getIntArray("ids"));
		List<String> titles = list(data.getUtfStringArray("titles"));
		// Admin and personal mail have separate row and content lists, chosen once here; contents
		// stays parallel to the rows.
		List<Button> buttons = admin ? onlineButtons : messageButtons;
		List<String> contents = admin ? onlineNames : messageNames;
		buttons.clear();
		contents.clear();
		contents.addAll(list(data.getUtfStringArray("contents")));
		for (int i = 0; i < ids.size(); i++) {
			// Each row is named by its id as text, which its listener also receives.
			String name = String.valueOf(ids.get(i));
			TextButton row = button(null, titles.get(i), 0, 0, 260, admin ? new SelectOnlineUserListener(this, name)
					: new ReadMessageListener(this, name, ids.get(i)));
			row.setName(name);
			buttons.add(row);
		}
		rows(admin ? adminMailTable : userMailTable, buttons);
		(admin ? messageList1 : messageList2).setVisible(true);
		// Both kinds are checked, so "No mail" shows only when the latest admin reply and the
		// latest personal reply were both empty; an empty admin reply leaves it hidden while
		// personal rows exist.
		adminPanel.setVisible(onlineButtons.isEmpty() && messageButtons.isEmpty());
	}

	/** The SMS rows (ConfirmSendListener2 confirms and sends one) and the in-app packages (PressFeedbackListener buys one). */
	private void fillShop(ISFSObject data) {
		// amounts, contents and numbers are parallel, one entry per SMS row.
		List<Integer> amounts = list(data.getIntArray("sms_amounts"));
		List<String> contents = list(data.getUtfStringArray("sms_contents"));
		List<String> numbers = list(data.getUtfStringArray("sms_numbers"));
		smsButtons.clear();
		for (int i = 0; i < amounts.size(); i++) {
			// A row's text is the amount, " VND: ", the content, " to " and the number.
			TextButton row = button(null, amounts.get(i) + " VND: " + contents.get(i) + " to " + numbers.get(i), 0, 0, 500, null);
			// The listener is added after the row exists because it is given the row itself.
			row.addListener(new ConfirmSendListener2(this, amounts.get(i), row, contents.get(i), numbers.get(i)));
			smsButtons.add(row);
		}
		rows(smsTable, smsButtons);
		List<String> titles = list(data.getUtfStringArray("iap_titles"));
		List<Integer> prices = list(data.getIntArray("iap_amounts"));
		List<Integer> counts = list(data.getIntArray("iap_counts"));
		// priceTable is emptied and refilled here, while smsTable is refilled through rows.
		priceTable.clear();
		for (int i = 0; i < titles.size(); i++) {
			PriceTag tag = new PriceTag(titles.get(i), image(null, "icon", 0, 0, 60, 40), prices.get(i), counts.get(i));
			tag.addListener(new PressFeedbackListener(this, tag));
			// Each package tag is 120 × 90 with 10 of padding on every side.
			priceTable.add(tag).size(120, 90).pad(10);
		}
	}

	/**
	 * The reply holds parallel arrays, one entry a table: name, id, money (the stake), type, password
	 * (1 when the table has one) and players. The whole list also gives the stakes of the stake
	 * dropdown, and the tables that the filters and TẤT CẢ choose from; a stake's reply only shows its own.
	 * The list shows the tables that pass the filters, the last one first (drawn lowest).
	 */
	private void showTables(ISFSObject data, boolean all) {
		// Copied into ArrayLists; all six arrays must have the same length, one index per table.
		List<String> names = new ArrayList<String>(data.getUtfStringArray("name"));
		List<Integer> ids = new ArrayList<Integer>(data.getIntArray("id"));
		List<Integer> stakes = new ArrayList<Integer>(data.getIntArray("money"));
		List<Integer> types = new ArrayList<Integer>(data.getIntArray("type"));
		List<Integer> locks = new ArrayList<Integer>(data.getIntArray("password"));
		List<Integer> players = new ArrayList<Integer>(data.getIntArray("players"));
		// Only a whole-list reply resets roomButtons and playingMarkers, so after a stake reply
		// they still hold the whole list's buttons.
		if (all) {
			roomButtons.clear();
			playingMarkers.clear();
		}
		// Every reply rebuilds the shown rows from new buttons.
		roomTable.clear();
		for (int i = names.size() - 1; i >= 0; i--) {
			boolean locked = locks.get(i) != 0;
			String text = names.get(i) + "    " + formatMoney(this, stakes.get(i)) + "    " + players.get(i) + " players"
					+ (locked ? "    password" : "");
			TextButton table = button(null, text, 0, 0, 600, new SelectOptionListener2(this, names.get(i), ids.get(i),
					stakes.get(i), locked, locked));
			// For example, name T1, stake 500 and type 2 give the actor name "T1 level500level
			// type2type".
			table.setName(names.get(i) + " level" + stakes.get(i) + "level type" + types.get(i) + "type");
			Image marker = new Image(resources.findRegion2("playing"));
			marker.setBounds(576, 9, 16, 16);
			// A scaleX of 0 hides the marker when nobody plays, and 1 shows it.
			marker.setScaleX(players.get(i) > 0 ? 1 : 0);
			table.addActor(marker);
			if (all) {
				roomButtons.add(table);
				playingMarkers.add(marker);
			}
			// A filter of -1 lets every value through. With levelFilter 500, typeFilter -1 and
			// playingOnly true, a 500 table with 3 players is kept and one with 0 is dropped.
			if ((levelFilter < 0 || stakes.get(i) == levelFilter) && (typeFilter < 0 || types.get(i) == typeFilter)
					&& (!playingOnly || players.get(i) > 0)) {
				roomTable.add(table);
				roomTable.row();
			}
		}
		if (all) {
			moneyPanel.clearChildren();
			// TreeSet drops duplicate stakes and descendingSet adds the largest first. Since the
			// first row is drawn lowest, stakes [1000, 500, 1000, 200] read from top to bottom as
			// TẤT CẢ, 200, 500, 1000.
			for (int stake : new TreeSet<Integer>(stakes).descendingSet()) {
				moneyPanel.add(button(null, formatMoney(this, stake).toString(), 0, 0, 0, new MoneyFilterListener(this, stake))).row();
			}
			// TẤT CẢ goes in last, so it is the top row.
			moneyPanel.add(button(null, "TẤT CẢ", 0, 0, 0, new ShowAllTablesListener(this))).row();
			moneyPanel.pack();
		}
	}

	/** Asks for the game's whole table list again: the refresh buttons, and every entry. */
	void refresh() {
		// A new listener clicked with a null event, the same action as a tap on the spinner.
		new GameListRefreshListener(this).clicked(null, 0, 0);
	}

	/** Back closes what the back key's list leaves open; with no panel open it goes back to the lobby. */
	void handleBack() {
		// closeAllPanels closes whatever was open and reports it; back leaves for LobbyState only
		// when nothing was open.
		if (!closeAllPanels()) {
			game.changeState("LobbyState");
		}
	}

	/** The notice over the backdrop (the friends' errors); its buttons close it. */
	void showNotice(String text) {
		noticeText.setText(text);
		// backdrop is another name for dialogOverlay.
		open(popup, backdrop);
	}

	/** Opens the statistics panel; the get_user_statistic reply fills it. */
	void showStatsPanel() {
		statsLabel.setText("...");
		open(noticePanel, null);
	}

	@Override
	public void onBack() {
		handleBack();
	}

	/** Shows the message in the dialog, over the panels; its OK button closes it. */
	@Override
	public void showMessage(String message) {
		messageText.setText(message);
		// dialogOverlay is shown here directly, and open gets no overlay.
		dialogOverlay.setVisible(true);
		open(closableDialog, null);
	}
}
