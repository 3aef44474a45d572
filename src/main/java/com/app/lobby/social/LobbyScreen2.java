/*
 * Builds and runs the lobby screen. The widgets are built once the assets have loaded: the main
 * view, then the overlays and popups in stacking order, then their contents. After that it joins
 * the lobby room, and the server replies routed through handleResponse fill the labels, tables and
 * row lists the panels show. The numbered listener classes hold the per-button behaviour and call
 * back into this screen's fields and helpers. Panels start at scale 0 and are opened over an
 * overlay. closeAllPanels is the shared way back, used for BACK and the Back bar button.
 */
package com.app.lobby.social;

import java.util.ArrayList;
import java.util.List;

import com.app.client.dialog.DialogListener;
import com.app.core.GameConfig;
import com.app.core.UserSession;
import com.app.core.net.ResponseHandler;
import com.app.core.ui.AnimatedButton;
import com.app.core.ui.PressListener;
import com.app.core.ui.SnapScrollPane;
import com.app.font.Fonts;
import com.app.font.TextureAtlasHolder;
import com.app.screen.GameBase;
import com.app.screen.MessageService;
import com.app.screen.PlatformCallback;
import com.app.session.SessionState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cymetec.app.core.widget.ImageLoader;
import com.cymetec.app.core.widget.PriceTag;
import com.game.app.ui.main.AppConfig;
import com.game.ui.listeners.AbstractTopUpScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * The LobbyState screen: the game icons, the bonus claims, the menu and its panels (feedback,
 * friends and messages, tops, transfer, top-up, rules, settings, profile, statistics) and logout.
 * It joins the lobby room on entry; the user_info reply fills the player's data, the bonus ids,
 * the free plays and the top-up rows, and the other replies fill the lists the panels show.
 * Panels open by scaling in ("open" = scaleX > 0) over one of two overlays: the lower
 * overlay behind panels and the upper dialogOverlay behind dialogs.
 */
public class LobbyScreen2 extends AbstractTopUpScreen {
	/** The game icons on the pager's two pages; gameListener gives each its DialogListener. */
	private static final String[] GAMES = {"Ta La", "TL Dem La", "Ba Cay", "Poker", "Xi To", "Lieng", "Sam", "Mau Binh",
			"TL Mien Nam", "Slot", "Xeng"};

	/**
	 * Taken from the app in the constructor and kept for this screen's lifetime.
	 */
	MessageService messageService;
	ResponseHandler bonusService;
	PlatformCallback callback;
	ImageLoader imageLoader;
	String exitCode;
	String pendingId;
	Object pendingItem;
	/**
	 * Each holds a placeholder entry, two for the id arrays, until the user_info reply replaces
	 * all four with the server's arrays.
	 */
	String[] bonusTypes = {""};
	String[] bonusMessages = {""};
	String[] bonusIds = {"", ""};
	String[] alternateBonusIds = {"", ""};
	String nextScreen = "ChoiceRoomState";
	int backKeyPressed = -1;
	int cardType;
	int selectedOptionId;
	int selectedMessageId;
	String selectedFriend;
	String avatarUrl;
	String selectedPath;

	/**
	 * Parallel to barCaptions: drawContent draws the caption at index i on the button at index i,
	 * so both lists must grow together.
	 */
	final List<AnimatedButton> barButtons = new ArrayList<AnimatedButton>();
	private final List<String> barCaptions = new ArrayList<String>();

	/**
	 * Each is a full-screen layer made by overlay(). The order in which they are added to the root
	 * decides which popups they sit above.
	 */
	Image dialogOverlay, overlay, popupOverlay, infoOverlay, registerOverlay;
	Label messageLabel;
	Label userNameLabel, moneyLabel;
	Image avatarImage, profileAvatarImage;
	TextButton okButton, statisticsButton, exitButton, logoutButton, menuButton, socialButton;
	TextButton claimButton, secondClaimButton, bonusButton, alternateBonusButton, inviteButton;
	SnapScrollPane gamePager;
	Image lowArrow, highArrow;

	Group menuPanel, confirmDialog, closeBackPanel, dialog, panelFour, panelFive;
	Group closeLobbyPanel, popupPanel, panelSix, panelSeven, panelEight, panelNine, panelTen, panelEleven, feedbackPanel;
	Group newsPanel, settingsPanel, infoPanel, eventPanel, historyPanel, giftPanel, rankPanel, topUpPanel;
	Group profileDialog, playDialog, exitPopup, detailPanel, infoPopup, firstPopup, secondPopup, subPanel, confirmPopup;
	Group userDialog, messageDialog, popupDialog, infoDialog, rechargeDialog, passwordPanel, registerPanel, noticePanel;
	Group exitDialog, secondaryDialog, tabPanel, friendPanel, topRichPanel, topResetPanel, transactionPanel, transferPanel;
	Group adminPanel, scaleInPanel, mainMenuPanel, subMenuPanel, messageDetailDialog;

	TextButton exitConfirmButton, closeBackButton, choiceButton, showThenCloseButton, dismissButton, closeLobbyButton;
	TextButton closeButton, infoCloseButton, detailCloseButton, profileCloseButton, playButton, xengPlayButton;
	TextButton firstPopupCloseButton, secondPopupCloseButton, confirmOkButton, confirmCancelButton, subPanelCloseButton;
	TextButton confirmCloseButton, noticeCloseButton, closeSecondaryButton, historyCloseButton, settingsCloseButton;
	TextButton closeUserDialogButton, resetButton, subMenuBackButton, confirmButton;

	TextField feedbackTitleField, feedbackContentField;
	TextButton feedbackSubmitButton;

	/** Friends: list (inboxPanel), a friend (messageDetailPanel), a new message (composePanel), friends' messages. */
	TextButton friendCheck;
	/**
	 * The friend panel's left column (list, a friend, a new message) and right column (messages)
	 * are pages that are swapped by visibility.
	 */
	Group friendListView, friendMessageView, friendHiddenView1, friendHiddenView2;
	Group inboxPanel, messageDetailPanel, composePanel, pendingOverlay, deleteDialog;
	Label friendListLabel, friendMessageLabel, optionDetailLabel, deleteDialogLabel;
	TextField searchField, recipientField, messageContentField;
	Table friendTable, friendMessageTable;
	/**
	 * Rebuilt on every friend reply. Index k here and index k in optionDescriptions refer to the
	 * same friend.
	 */
	List<Button> friendButtons = new ArrayList<Button>();
	List<String> optionDescriptions = new ArrayList<String>();
	TextButton deleteFriendButton, newMessageButton, composeTab, sendButton, backButton;
	TextButton deleteMessageButton, friendPanelCloseButton;

	/** Admin and personal messages. */
	ScrollPane adminMessageScroll, personalMessageScroll;
	Table adminMessageTable, personalMessageTable;
	List<Button> adminMessageButtons = new ArrayList<Button>();
	List<Button> personalMessageButtons = new ArrayList<Button>();
	List<String> adminMessageContents = new ArrayList<String>();
	List<String> personalMessageContents = new ArrayList<String>();
	Label emptyMessageLabel, messageDetailLabel, loadingIndicator;

	TextButton friendButton, topRichButton, topResetButton, transactionButton, transferButton, adminButton, scaleInButton;
	Table richContent, resetContent, transactionTable;
	Label richPlaceholder, resetPlaceholder;

	Label transferLabel;
	Group transferView;
	TextField receiverField, amountField, messageField;
	/**
	 * Its range starts as 0 to 1 and is reset to the server's min and max when the transfer info
	 * reply arrives.
	 */
	Slider amountSlider;
	AmountBar amountBar;
	TextButton transferButtonImage;

	Label rulesTitleLabel, rulesTextLabel;
	Image selectedGameMarker;
	TextButton tienLenButton, baCayButton, xiToButton, liengButton, samButton, mauBinhButton;
	TextButton pokerTabGroup, secondTabGroup, thirdTabGroup;

	CheckBox firstOptionCheckBox, secondOptionCheckBox, thirdOptionCheckBox;

	Group mainMenuPage, buttonListPage, infoPage, settingsPage;
	Table buttonListTable;
	List<Actor> listButtons = new ArrayList<Actor>();
	Label infoTitleLabel, infoDetailLabel;
	Group panelZero, panelOne, panelTwo, panelThree;
	Group firstTab, secondTab, thirdTab, firstTabPanel, secondTabPanel;
	TextButton thirdTabButton;
	TextButton listATab, listBTab;
	Group listAPanel, listBPanel;
	List<String> listAItems = new ArrayList<String>();
	List<String> listBItems = new ArrayList<String>();
	Label emptyListLabel;

	List<Button> topUpButtons = new ArrayList<Button>();
	Table topUpTable, priceTable;
	TextField phoneField, oldPasswordField, newPasswordField, confirmPasswordField, linkField;
	TextButton registerButton, passwordOkButton, passwordCancelButton;
	/**
	 * One check mark per avatar choice, indexed like the avatars built in buildPanels.
	 */
	List<Image> checkMarkImages = new ArrayList<Image>();
	Label selectedNameLabel;
	List<Actor> mainMenuButtons = new ArrayList<Actor>();
	Label statisticsLabel;

	Group cardInputGroup;
	Image cardLogoImage, cardOptionsFrame, serialFieldFrame;
	Label cardTypeLabel, cardSelectTitle, cardInputTitle, viettelLabel, vinaphoneLabel, mobifoneLabel, giftCodeLabel;
	TextButton viettelButton, vinaphoneButton, mobifoneButton, giftCodeButton, cardBackButton, submitButton;
	TextField cardCodeField, cardSerialField;
	Drawable viettelLogo, vinaphoneLogo, mobifoneLogo, giftCodeLogo;

	/**
	 * The app must also be an AppConfig, since the three services are read through that cast. Any
	 * other GameBase fails here with a ClassCastException.
	 */
	public LobbyScreen2(GameBase app) {
		super(app);
		resources = new TextureAtlasHolder(app, new String[] {"data/casino/lobby.pack"});
		messageService = ((AppConfig) app).getMessageService();
		bonusService = ((AppConfig) app).getSocialService();
		callback = ((AppConfig) app).getPlatformCallback();
		imageLoader = new ImageLoader(app);
	}

	@Override
	protected void onLoad() {
		// Catching BACK keeps the platform from handling the key itself, so the stage's back
		// listener can close panels instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	protected void onAssetsLoaded() {
		// Every widget list is cleared before rebuilding, so a repeated call does not double the
		// buttons or leave stale actors on the stage.
		stage.clear();
		popups.clear();
		barButtons.clear();
		barCaptions.clear();
		friendButtons.clear();
		topUpButtons.clear();
		adminMessageButtons.clear();
		personalMessageButtons.clear();
		// The back listener goes on the stage before any actor exists, so it is in place for the
		// whole screen.
		stage.addListener(new BackKeyListener3(this));
		playerData.setCallback(new AvatarUploadCallback2(this));

		// The main view is built first, so everything added after it is drawn over it.
		buildMain();
		// Layers, bottom to top: panels over the lower overlay, dialogs over the upper one, then
		// the popups of popupOverlay and the phone registration over its own overlay.
		overlay = overlay(new BlockInputListener(this));
		// From here on, each overlay is added to the root between groups of popups. scene2d draws
		// children in insertion order, so moving a call changes which layer a popup belongs to.
		tabPanel = popup(300, 360, true);
		feedbackPanel = popup(500, 300, true);
		settingsPanel = popup(360, 260, false);
		infoPanel = popup(560, 340, false);
		popupPanel = popup(520, 320, false);
		newsPanel = popup(420, 240, true);
		eventPanel = popup(520, 300, true);
		historyPanel = popup(520, 300, false);
		rankPanel = popup(420, 240, true);
		panelSix = popup(640, 380, true);
		topUpPanel = popup(560, 340, true);
		rechargeDialog = popup(520, 320, true);
		giftPanel = popup(520, 300, true);
		profileDialog = popup(560, 340, false);
		passwordPanel = popup(420, 300, false);
		playDialog = popup(360, 200, true);
		exitPopup = popup(360, 200, true);
		closeLobbyPanel = popup(360, 200, false);
		detailPanel = popup(360, 200, false);
		infoPopup = popup(360, 200, true);
		confirmPopup = popup(360, 200, false);
		secondaryDialog = popup(360, 200, false);
		panelSeven = popup(360, 200, true);
		panelEight = popup(360, 200, true);
		panelNine = popup(360, 200, true);
		panelTen = popup(360, 200, true);
		panelEleven = popup(360, 200, true);
		userDialog = popup(420, 260, false);
		messageDialog = popup(600, 380, true);
		adminPanel = popup(600, 380, true);
		messageDetailDialog = popup(480, 260, true);
		popupDialog = popup(360, 200, true);
		infoDialog = popup(420, 260, true);
		friendPanel = popup(700, 400, true);
		topRichPanel = popup(420, 340, true);
		topResetPanel = popup(420, 340, true);
		transactionPanel = popup(520, 340, true);
		transferPanel = popup(460, 340, true);
		scaleInPanel = popup(520, 320, true);
		mainMenuPanel = popup(300, 240, true);
		// Popups added after this overlay (the menu, confirm, leave, logout and choice dialogs)
		// are drawn above every panel made before it.
		dialogOverlay = overlay(new BlockTouchListener(this));
		menuPanel = popup(300, 420, true);
		confirmDialog = popup(400, 220, false);
		closeBackPanel = popup(360, 200, false);
		exitDialog = popup(360, 220, false);
		dialog = popup(380, 220, false);
		panelFour = popup(360, 200, true);
		panelFive = popup(360, 200, true);
		// The reset sub menu and the small notice popups sit above the dialogs.
		popupOverlay = overlay(new NoOpInputListener(this));
		noticePanel = popup(360, 200, false);
		firstPopup = popup(360, 200, false);
		secondPopup = popup(360, 200, false);
		subMenuPanel = popup(300, 240, false);
		subPanel = popup(360, 200, false);
		// The two topmost layers: the info overlay, then the phone registration overlay with its
		// panel last of all.
		infoOverlay = overlay(new ConsumeTouchListener9(this));
		registerOverlay = overlay(new ConsumeTouchListener6(this));
		registerPanel = popup(400, 220, true);

		// The popups must exist before these run, because the build methods add children to them
		// and wire Openers to them.
		buildPanels();
		buildSocial();
		buildRecharge();
		buildDialogs();
		// The touch-eaters on the busiest panels' backgrounds (every background already consumes its events).
		EventListener[] eaters = {new BlockTouchListener2(this), new BlockTouchListener22(this), new ConsumeTouchListener7(this),
				new ConsumeTouchListener11(this), new ConsumeTouchListener22(this), new ConsumeTouchListener32(this),
				new NoOpTouchListener2(this)};
		// Pairs by index with eaters, so both arrays must stay the same length. Each listener goes
		// on the panel's first child, its background.
		Group[] panels = {menuPanel, friendPanel, messageDialog, topUpPanel, transferPanel, rechargeDialog, profileDialog};
		for (int i = 0; i < panels.length; i++) {
			panels[i].getChildren().first().addListener(eaters[i]);
		}

		// The message bubble is created after every popup, so it is the last root child and draws
		// on top. showMessage also calls toFront.
		LabelStyle bubble = new LabelStyle(Fonts.getFont17(), Color.WHITE);
		bubble.background = new NinePatchDrawable(resources.createPatch2("panel"));
		messageLabel = new Label("", bubble);
		messageLabel.setVisible(false);
		stage.addActor(messageLabel);

		// The room is joined only after every widget exists, because handleResponse writes
		// straight into the labels and tables built above.
		connection.joinRoom(UserSession.lobbyRoomName, "", null, false, new LobbyLoginCallback(this));
	}

	/** The top bar, the bonus column, the game pager and the bottom bar. */
	private void buildMain() {
		// The top bar and the bonus column are children of the stage root, placed in absolute
		// coordinates.
		Group root = stage.getRoot();
		avatarImage = image(root, "avatar", 8, 6, 40, 40);
		userNameLabel = label(root, "", 56, 6);
		moneyLabel = label(root, "", 56, 26);
		// The play button carries two listeners, a touch listener and a click listener, and both
		// run on a tap.
		okButton = button(root, "Play now", 230, 8, 100, new OpenIfLoggedInTouchListener(this));
		okButton.addListener(new OpenIfLoggedInListener(this));
		statisticsButton = button(root, "Statistics", 336, 8, 100, new UserStatisticsListener(this));
		menuButton = button(root, "Menu", 442, 8, 80, null);
		logoutButton = button(root, "Logout", 528, 8, 90, null);
		exitButton = button(root, "Exit", 710, 8, 80, new ExitListener(this));

		claimButton = button(root, "Bonus 1", 8, 70, 110, new BonusClaimListener2(this));
		secondClaimButton = button(root, "Bonus 2", 8, 112, 110, new BonusClaimListener3(this));
		bonusButton = button(root, "FB bonus", 8, 154, 110, new SecondBonusListener(this));
		alternateBonusButton = button(root, "FB gift", 8, 196, 110, new BonusClaimListener(this));
		inviteButton = button(root, "Invite", 8, 238, 110, new ThirdBonusListener(this));
		socialButton = button(root, "Friends", 8, 330, 110, null);

		// Two pages of up to six icons, laid out three per row. The pager is added to the stage
		// after the bonus column, so it draws above it.
		gamePager = new SnapScrollPane();
		gamePager.setBounds(140, 70, 620, 300);
		// Page 0 takes icons 0 to 5 and page 1 takes icons 6 to 10, because Math.min stops at the
		// eleven games. The second page's lower row therefore holds only two icons.
		for (int page = 0; page < 2; page++) {
			Group icons = new Group();
			icons.setSize(620, 300);
			// For example, icon 7 sits on page 1 with slot 1, at x = 20 + 1*200 = 220 and y = 20 +
			// 0*140 = 20.
			for (int i = page * 6; i < Math.min(GAMES.length, page * 6 + 6); i++) {
				int slot = i - page * 6;
				// The index i passed to gameListener is the game's position in GAMES, not the slot
				// on its page.
				TextButton icon = button(icons, GAMES[i], 20 + (slot % 3) * 200, 20 + (slot / 3) * 140, 180,
						new IconClick(gameListener(i)));
				icon.setHeight(120);
				// IconClick reads this name back from the listener actor. Renaming an icon changes
				// what its DialogListener receives.
				icon.setName(GAMES[i]);
			}
			gamePager.addChild(icons);
		}
		stage.addActor(gamePager);
		gamePager.setWidth(620);
		// The two arrows flank the 620-wide pager, at x 124 and 764.
		lowArrow = image(root, "arrow", 124, 210, 12, 24);
		highArrow = image(root, "arrow", 764, 210, 12, 24);
		// The pager starts on its first page, so only the forward arrow shows until the listener
		// below toggles them.
		lowArrow.setVisible(false);
		gamePager.addListener(new ProgressVisibilityListener(this, gamePager, lowArrow, highArrow));

		// captions[i] and presses[i] pair by index. The six buttons start 132 apart, at x 8 up to
		// 668.
		String[] captions = {"Top-up", "Help", "Lists", "Mail", "About", "Back"};
		PressListener[] presses = {new PanelShowCallback(this), new PanelHideCallback(this), new PopupShowCallback(this),
				new AdminMessageLoadListener(this), new ShowInfoListener(this), new ReturnCallback(this)};
		for (int i = 0; i < captions.length; i++) {
			// The bar buttons are not stage actors. onUpdate animates them and drawContent draws
			// them under the stages.
			barButtons.add(animatedButton(8 + i * 132, 430, "menu_button", presses[i]));
			barCaptions.add(captions[i]);
		}
	}

	/** The icons' listeners by game: Ta La 0, TLDL 2, Ba Cay 3, Poker 4, Xi To 5, Lieng 6, Sam 7, Mau Binh 8, TLMN 10, slot, Xeng. */
	private DialogListener gameListener(int icon) {
		// The cases follow GAMES order, so case 1 (TL Dem La) gets RoomMode2Callback and case 8
		// (TL Mien Nam) gets RoomMode10Callback.
		switch (icon) {
		case 0: return new RoomMode0Callback(this);
		case 1: return new RoomMode2Callback(this);
		case 2: return new RoomMode3Callback(this);
		case 3: return new RoomMode4Callback(this);
		case 4: return new RoomMode5Callback(this);
		case 5: return new RoomMode6Callback(this);
		case 6: return new RoomMode7Callback(this);
		case 7: return new RoomMode8Callback(this);
		case 8: return new RoomMode10Callback(this);
		// Icon 9 opens the slot game.
		case 9: return new SlotMachineEntryCallback(this);
		// Only icon 10 reaches the default, since buildMain never passes an index above 10.
		default: return new XengEntryCallback(this);
		}
	}

	/** The panels of the menu, the bottom bar and the profile. */
	private void buildPanels() {
		// Each panel's contents are placed in that panel's own coordinates.
		label(feedbackPanel, "Feedback", 20, 14);
		feedbackTitleField = field(feedbackPanel, "Title", 20, 50, 460, new ActionZeroListener(this));
		feedbackContentField = field(feedbackPanel, "Content", 20, 100, 460, new ActionOneListener(this));
		feedbackContentField.setHeight(100);
		feedbackSubmitButton = button(feedbackPanel, "Send", 190, 230, 120, new FeedbackSubmitListener(this));

		label(settingsPanel, "Settings", 20, 14);
		settingsCloseButton = button(settingsPanel, "X", 310, 8, 40, new CloseSettingsListener(this));
		// The boxes show the settings as they stand, which the table list may have changed too.
		firstOptionCheckBox = checkBox(settingsPanel, "Sound", 30, 60, GameConfig.soundEnabled, new FirstOptionListener(this));
		// Each box starts from the current GameConfig value. Its listener handles changes made
		// from here.
		secondOptionCheckBox = checkBox(settingsPanel, "Vibrate", 30, 110, GameConfig.secondOption, new SecondOptionListener(this));
		thirdOptionCheckBox = checkBox(settingsPanel, "Invitations", 30, 160, GameConfig.thirdOption, new ThirdOptionListener(this));

		// Help: four pages, the topics page listing the regulation and the rules.
		infoCloseButton = button(infoPanel, "X", 510, 8, 40, new ClosePanelListener3(this));
		// The close button has two listeners, and both run in the order they were added.
		infoCloseButton.addListener(new CloseSubPanelListener2(this));
		// Four page buttons on the left switch between the pages stacked at (130, 40). Only the
		// main page starts visible.
		button(infoPanel, "Main", 20, 50, 100, new ShowMainMenuListener(this));
		button(infoPanel, "Topics", 20, 92, 100, new ShowButtonListListener(this));
		button(infoPanel, "Topic", 20, 134, 100, new ShowInfoPageListener(this));
		button(infoPanel, "Settings", 20, 176, 100, new ShowSettingsPageListener(this));
		mainMenuPage = page(infoPanel, 130, 40);
		mainMenuPage.setVisible(true);
		label(mainMenuPage, "Help", 10, 10);
		buttonListPage = page(infoPanel, 130, 40);
		buttonListTable = new Table();
		buttonListTable.setBounds(0, 0, 400, 280);
		buttonListPage.addActor(buttonListTable);
		infoPage = page(infoPanel, 130, 40);
		infoTitleLabel = label(infoPage, "", 10, 10);
		infoDetailLabel = wrapped(infoPage, 10, 40, 400);
		settingsPage = page(infoPanel, 130, 40);
		label(settingsPage, "Settings are in the menu.", 10, 10);
		// topics[i] and texts[i] pair by index for each SetLabelTextListener.
		String[] topics = {"Regulation", "Rules"};
		// When UserSession.rules is null the Rules topic gets null text. Otherwise the rules are
		// joined with one per line.
		String[] texts = {UserSession.regulation, UserSession.rules == null ? null : String.join("\n", UserSession.rules)};
		// Cleared before refilling, so the topic buttons are not added twice.
		listButtons.clear();
		for (int i = 0; i < topics.length; i++) {
			// The topic buttons have no parent here. They are only collected in listButtons.
			TextButton topic = button(null, topics[i], 0, 0, 200, new SetLabelTextListener(this, topics[i], texts[i]));
			topic.addListener(new ShowInfoPageListener(this));
			listButtons.add(topic);
		}

		// Three listeners share this close button, and all of them run on a click.
		closeButton = button(popupPanel, "X", 470, 8, 40, new ClosePanelListener2(this));
		closeButton.addListener(new ClosePanelListener4(this));
		closeButton.addListener(new CloseDialogListener3(this));
		listATab = button(popupPanel, "News", 20, 14, 100, new ShowListAListener2(this));
		listBTab = button(popupPanel, "Events", 130, 14, 100, new ShowListBListener2(this));
		// The group keeps one of the two tabs checked at a time and starts with the first one
		// added, listATab.
		new ButtonGroup<Button>(listATab, listBTab);
		// The two list pages overlap at (20, 60), and list A starts as the visible one.
		listAPanel = page(popupPanel, 20, 60);
		listAPanel.setVisible(true);
		listBPanel = page(popupPanel, 20, 60);
		emptyListLabel = label(popupPanel, "Nothing here yet", 30, 80);
		// The close buttons of the small popups sit at x 310, which fits the 360-wide popup size.
		subPanelCloseButton = button(subPanel, "X", 310, 8, 40, new CloseSubPanelListener3(this));
		confirmCloseButton = button(confirmPopup, "X", 310, 8, 40, new ConfirmCloseListener(this));

		label(newsPanel, "News", 20, 14);
		label(eventPanel, "Guide", 20, 14);
		button(eventPanel, "1", 20, 50, 50, new ShowPanelOneListener(this));
		button(eventPanel, "2", 20, 100, 50, new ShowPanelTwoListener(this));
		button(eventPanel, "3", 20, 150, 50, new ShowPanelThreeListener(this));
		// Pages zero to three share the spot (90, 50). The numbered buttons choose among pages one
		// to three, and page zero shows until one is picked.
		panelZero = page(eventPanel, 90, 50);
		panelZero.setVisible(true);
		label(panelZero, "Pick a page", 10, 10);
		label(panelOne = page(eventPanel, 90, 50), "Choose a game, then a table.", 10, 10);
		label(panelTwo = page(eventPanel, 90, 50), "Claim your bonus every day.", 10, 10);
		label(panelThree = page(eventPanel, 90, 50), "Top up by SMS or card.", 10, 10);

		// The three tab buttons switch between the overlapping firstTab, secondTab and thirdTab
		// pages. Only the first starts visible.
		historyCloseButton = button(historyPanel, "X", 470, 8, 40, new CloseHistoryListener(this));
		button(historyPanel, "Today", 20, 14, 100, new ShowTabAListener(this));
		button(historyPanel, "Week", 130, 14, 100, new ShowTabBListener(this));
		thirdTabButton = button(historyPanel, "Month", 240, 14, 100, new ShowTabCListener(this));
		firstTab = page(historyPanel, 20, 60);
		firstTab.setVisible(true);
		label(firstTab, "Today", 10, 10);
		label(secondTab = page(historyPanel, 20, 60), "This week", 10, 10);
		label(thirdTab = page(historyPanel, 20, 60), "This month", 10, 10);

		label(rankPanel, "Ranking", 20, 14);
		label(rankPanel, "The richest players and the most resets: Friends > Top rich, Top reset.", 20, 60);

		// The rules of each game; the marker shows the chosen one.
		rulesTitleLabel = label(panelSix, "", 20, 14);
		// The rules text sits below the row of 90-high tabs that start at y 50.
		rulesTextLabel = wrapped(panelSix, 20, 160, 600);
		// The ruleTab index sets the x position. Index 8 lands at 20 + 8*68 = 564 and ends at 628,
		// inside the 640-wide panel.
		tienLenButton = ruleTab("TLDL", 0, new SetTitleTienLenListener(this));
		baCayButton = ruleTab("Ba Cay", 1, new SetTitleBaCayListener(this));
		xiToButton = ruleTab("Xi To", 2, new SetTitleXiToListener(this));
		liengButton = ruleTab("Lieng", 3, new SetTitleLiengListener(this));
		samButton = ruleTab("Sam", 4, new SetTitleSamListener(this));
		mauBinhButton = ruleTab("Mau Binh", 5, new SetTitleMauBinhListener(this));
		pokerTabGroup = ruleTab("Poker", 6, new PokerTabListener(this));
		secondTabGroup = ruleTab("Ta La", 7, new SecondTabListener(this));
		thirdTabGroup = ruleTab("TLMN", 8, new ThirdTabListener(this));
		// The marker is a child of the first tab, so it starts on the TLDL tab.
		selectedGameMarker = image(tienLenButton, "marker", 42, 75, 8, 8);

		label(topUpPanel, "Top-up by SMS", 20, 14);
		topUpTable = new Table();
		topUpTable.setBounds(20, 50, 520, 220);
		topUpPanel.addActor(topUpTable);
		// These Openers put the card and shop dialogs over the same lower overlay as the top-up
		// panel.
		button(topUpPanel, "Card", 20, 290, 100, new Opener(rechargeDialog, overlay, null));
		button(topUpPanel, "Shop", 130, 290, 100, new Opener(giftPanel, overlay, null));
		label(giftPanel, "Shop", 20, 14);
		priceTable = new Table();
		priceTable.setBounds(20, 50, 480, 230);
		giftPanel.addActor(priceTable);

		// The profile: the player's page and the avatars to choose from.
		profileCloseButton = button(profileDialog, "X", 510, 8, 40, new ProfileButtonListener(this));
		// Two tabs swap the profile page and the avatar choices, which overlap at (20, 60).
		button(profileDialog, "Profile", 20, 14, 100, new ShowFirstTabListener2(this));
		button(profileDialog, "Avatars", 130, 14, 100, new ShowSecondTabListener2(this));
		firstTabPanel = page(profileDialog, 20, 60);
		firstTabPanel.setVisible(true);
		secondTabPanel = page(profileDialog, 20, 60);
		profileAvatarImage = image(firstTabPanel, "avatar", 0, 0, 80, 80);
		button(firstTabPanel, "Change password", 100, 0, 200, new Opener(passwordPanel, overlay, null));
		button(firstTabPanel, "Phone number", 100, 46, 200, new Opener(registerPanel, registerOverlay, null));
		// The avatar choices are rebuilt with their check marks, so the list is cleared first.
		checkMarkImages.clear();
		// Avatar i is at x = i*100 with its check mark at its corner. For i = 2 that is x 200 and
		// a mark at (260, 60), with the name "Avatar 3" and the path "avatar/2.png".
		for (int i = 0; i < 4; i++) {
			String name = "Avatar " + (i + 1);
			// The image itself gets no field. Only its listener and its check mark in
			// checkMarkImages refer to it.
			image(secondTabPanel, "avatar", i * 100, 0, 80, 80).addListener(new SelectImagePageListener(this, i, name, "avatar/" + i + ".png"));
			checkMarkImages.add(image(secondTabPanel, "check_on", i * 100 + 60, 60, 16, 16));
			checkMarkImages.get(i).setVisible(false);
		}
		selectedNameLabel = label(secondTabPanel, "", 0, 100);
		// This sends whatever selectedPath holds when the button is tapped. The button starts
		// hidden.
		confirmButton = button(secondTabPanel, "Use", 0, 140, 100, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The chosen avatar is stored and sent as an uploaded one is (AvatarUploadCallback2).
				UserSession.avatar = selectedPath;
				// The session is updated before the request is sent, without waiting for a reply.
				ISFSObject params = new SFSObject();
				params.putUtfString("avatar", selectedPath);
				connection.send("lobby.change_avatar", params, true);
			}
		});
		// The confirm button stays hidden until something makes it visible.
		confirmButton.setVisible(false);
		// Tapping the top-bar avatar opens the profile over the lower overlay.
		avatarImage.addListener(new Opener(profileDialog, overlay, null));

		label(passwordPanel, "Change password", 20, 14);
		oldPasswordField = field(passwordPanel, "Old password", 20, 50, 380, new FieldFocusListenerA(this));
		newPasswordField = field(passwordPanel, "New password", 20, 100, 380, new FieldFocusListenerB(this));
		confirmPasswordField = field(passwordPanel, "Confirm", 20, 150, 380, new FieldFocusListenerC(this));
		// Each password field has its own focus listener. OK and Cancel are wired to separate
		// listeners.
		passwordOkButton = button(passwordPanel, "OK", 80, 220, 120, new ChangePasswordConfirmListener(this));
		passwordCancelButton = button(passwordPanel, "Cancel", 220, 220, 120, new CancelButtonListener2(this));
		label(registerPanel, "Phone number", 20, 14);
		phoneField = field(registerPanel, "Phone", 20, 60, 360, new ConfirmSendListener(this));
		registerButton = button(registerPanel, "Register", 140, 140, 120, new RegisterPhoneListener(this));

		// These two popups are the ones handleResponse opens for a free slot play or a free Xeng
		// play.
		label(playDialog, "A free slot game is waiting!", 20, 30);
		playButton = button(playDialog, "Play", 120, 120, 120, new PlayButtonListener(this));
		label(exitPopup, "A free Xeng game is waiting!", 20, 30);
		xengPlayButton = button(exitPopup, "Play", 120, 120, 120, new CloseAndExitListener(this));

		closeLobbyButton = button(closeLobbyPanel, "X", 310, 8, 40, new CloseLobbyPanelListener(this));
		detailCloseButton = button(detailPanel, "X", 310, 8, 40, new CloseDetailPanelListener(this));
		closeSecondaryButton = button(secondaryDialog, "X", 310, 8, 40, new CloseSecondaryDialogListener(this));
		noticeCloseButton = button(noticePanel, "X", 310, 8, 40, new ClosePopupListener(this));
		firstPopupCloseButton = button(firstPopup, "X", 310, 8, 40, new ScaleOutCloseListener(this));
		secondPopupCloseButton = button(secondPopup, "X", 310, 8, 40, new ScaleOutTouchListener(this));

		label(userDialog, "Statistics", 20, 14);
		statisticsLabel = label(userDialog, "", 20, 60);
		closeUserDialogButton = button(userDialog, "X", 370, 8, 40, new CloseDialogListener2(this));

		// Both mail panels get a title. The two scroll panes start in messageDialog, and fillMail
		// moves one to adminPanel while that panel is open.
		label(messageDialog, "Mail", 20, 14);
		label(adminPanel, "Mail", 20, 14);
		adminMessageTable = new Table();
		// Admin mail fills the left 270-wide column and personal mail the right one, starting 20
		// px further right at x 310.
		adminMessageScroll = scroll(messageDialog, adminMessageTable, 20, 50, 270, 310);
		personalMessageTable = new Table();
		personalMessageScroll = scroll(messageDialog, personalMessageTable, 310, 50, 270, 310);
		emptyMessageLabel = label(messageDialog, "No mail", 30, 60);
		loadingIndicator = label(messageDialog, "Loading...", 30, 60);
		messageDetailLabel = label(messageDetailDialog, "", 20, 40);

		// The title is built once from GameConfig.packageName at load time.
		label(infoDialog, "Card game " + GameConfig.packageName, 20, 14);
		button(infoDialog, "Support", 20, 60, 120, new ShowRankingListener(this));
		linkField = field(infoDialog, "Link", 20, 110, 280, null);
		button(infoDialog, "Open", 310, 110, 80, new OpenUrlListener(this));
	}

	/** The social tabs and what they open: friends, tops, transactions, transfer, mail, regulation. */
	private void buildSocial() {
		// The tab buttons are stacked 46 apart, from y 20 to y 296.
		friendButton = button(tabPanel, "Friends", 40, 20, 200, new FriendListListener(this));
		topRichButton = button(tabPanel, "Top rich", 40, 66, 200, new TopRichTabListener(this));
		topResetButton = button(tabPanel, "Top reset", 40, 112, 200, new TopResetTabListener(this));
		transactionButton = button(tabPanel, "Transactions", 40, 158, 200, new TransactionLogListener(this));
		transferButton = button(tabPanel, "Transfer coins", 40, 204, 200, new TransferCoinListener(this));
		adminButton = button(tabPanel, "Mail", 40, 250, 200, new AdminMessageListener(this));
		scaleInButton = button(tabPanel, "Regulation", 40, 296, 200, new ScaleInTabListener(this));
		// The Friends button on the bonus column opens these tabs over the lower overlay.
		socialButton.addListener(new Opener(tabPanel, overlay, null));

		// Friends on the left (list, a friend, a new message), their messages on the right.
		friendCheck = button(friendPanel, "Friends", 20, 8, 100, null);
		// The hidden views are empty pages stacked at the same spots as the two columns.
		friendListView = page(friendPanel, 20, 50);
		friendHiddenView1 = page(friendPanel, 20, 50);
		friendListLabel = label(friendListView, "", 10, 200);
		inboxPanel = page(friendListView, 0, 0);
		inboxPanel.setVisible(true);
		searchField = field(inboxPanel, "Search", 0, 0, 300, new SearchButtonListener(this));
		friendTable = new Table();
		// The search field sits above the list, which starts 44 px lower.
		scroll(inboxPanel, friendTable, 0, 44, 300, 290);
		messageDetailPanel = page(friendListView, 0, 0);
		optionDetailLabel = label(messageDetailPanel, "", 0, 0);
		deleteFriendButton = button(messageDetailPanel, "Delete friend", 0, 60, 160, new DeleteFriendListener2(this));
		newMessageButton = button(messageDetailPanel, "Message", 0, 106, 160, new ResetMessageFormListener(this));
		composePanel = page(friendListView, 0, 0);
		composeTab = button(composePanel, "New message", 0, 0, 160, null);
		recipientField = field(composePanel, "To", 0, 44, 300, new SelectRecipientListener(this));
		messageContentField = field(composePanel, "Message", 0, 90, 300, new SelectChatInputListener(this));
		messageContentField.setHeight(120);
		sendButton = button(composePanel, "Send", 0, 220, 140, new SendChatMessageListener(this));
		backButton = button(composePanel, "Back", 160, 220, 140, new ShowMainPanelListener3(this));

		// The right column starts at x 350, beside the 300-wide left column at x 20.
		friendMessageView = page(friendPanel, 350, 50);
		friendHiddenView2 = page(friendPanel, 350, 50);
		friendMessageLabel = label(friendMessageView, "", 10, 200);
		// The message list starts visible. A message row swaps it for deleteDialog.
		pendingOverlay = page(friendMessageView, 0, 0);
		pendingOverlay.setVisible(true);
		friendMessageTable = new Table();
		scroll(pendingOverlay, friendMessageTable, 0, 0, 300, 330);
		deleteDialog = page(friendMessageView, 0, 0);
		deleteDialogLabel = wrapped(deleteDialog, 0, 0, 300);
		deleteMessageButton = button(deleteDialog, "Delete", 0, 200, 140, new DeleteFriendListener3(this));
		friendPanelCloseButton = button(deleteDialog, "Back", 160, 200, 140, new FriendPanelListener(this));

		// Each top panel shows "Loading..." over a hidden table. The reply fills the table through
		// rows().
		label(topRichPanel, "Top rich", 20, 14);
		richPlaceholder = label(topRichPanel, "Loading...", 20, 60);
		richContent = new Table();
		richContent.setVisible(false);
		scroll(topRichPanel, richContent, 20, 50, 380, 270);
		label(topResetPanel, "Top reset", 20, 14);
		resetPlaceholder = label(topResetPanel, "Loading...", 20, 60);
		resetContent = new Table();
		resetContent.setVisible(false);
		scroll(topResetPanel, resetContent, 20, 50, 380, 270);
		label(transactionPanel, "Transactions", 20, 14);
		transactionTable = new Table();
		scroll(transactionPanel, transactionTable, 20, 50, 480, 270);
		// The regulation text is read once here, so a later change to UserSession.regulation does
		// not reach this label.
		wrapped(scaleInPanel, 20, 20, 480).setText(UserSession.regulation);

		// transferLabel and transferView share the panel. The transfer info reply hides the label
		// and shows the view.
		label(transferPanel, "Transfer coins", 20, 14);
		transferLabel = label(transferPanel, "", 20, 60);
		transferView = page(transferPanel, 20, 50);
		receiverField = field(transferView, "Receiver", 0, 0, 300, null);
		// The Id box is kept only by TransferConfirmListener, which reads it when the transfer is
		// confirmed.
		CheckBox useId = checkBox(transferView, "Id", 320, 4, false, null);
		amountField = field(transferView, "Amount", 0, 46, 300, new AmountFieldListener(this));
		// The track and the knob are both built from atlas regions.
		amountSlider = new Slider(0, 1, 1, false, new SliderStyle(new TextureRegionDrawable(resources.findRegion2("bar")),
				new TextureRegionDrawable(resources.findRegion2("knob"))));
		amountSlider.setBounds(0, 92, 300, 20);
		transferView.addActor(amountSlider);
		// The bar is placed 118 px down in the view, under the slider.
		amountBar = new AmountBar(resources.findRegion2("bar"));
		amountBar.setBounds(0, 118, 300, 8);
		transferView.addActor(amountBar);
		messageField = field(transferView, "Message", 0, 134, 300, new MessageFieldListener(this));
		// The Send button passes the Id box to TransferConfirmListener.
		transferButtonImage = button(transferView, "Send", 0, 190, 140, new TransferConfirmListener(this, useId));

		// The account: asking for a reset goes through the sub menu.
		mainMenuButtons.clear();
		// Asking for a reset opens the sub menu over popupOverlay, so it sits above the account
		// panel.
		TextButton reset = button(mainMenuPanel, "Reset account", 40, 30, 220, new Opener(subMenuPanel, popupOverlay, null));
		mainMenuButtons.add(reset);
		mainMenuButtons.add(button(mainMenuPanel, "Exit game", 40, 80, 220, new ExitGameListener(this)));
		label(subMenuPanel, "Ask to reset your account?", 20, 30);
		resetButton = button(subMenuPanel, "Reset", 30, 100, 110, new AskResetListener(this));
		subMenuBackButton = button(subMenuPanel, "Back", 160, 100, 110, new CloseTabListener(this));
		button(subMenuPanel, "Exit game", 30, 160, 240, new ExitButtonListener3(this));
	}

	/** Card and gift-code recharge: pick a provider, then type the code (and serial). */
	private void buildRecharge() {
		// All four logos come from the same "logo" region.
		viettelLogo = new TextureRegionDrawable(resources.findRegion2("logo"));
		vinaphoneLogo = new TextureRegionDrawable(resources.findRegion2("logo"));
		mobifoneLogo = new TextureRegionDrawable(resources.findRegion2("logo"));
		giftCodeLogo = new TextureRegionDrawable(resources.findRegion2("logo"));
		cardSelectTitle = label(rechargeDialog, "Choose a card", 20, 14);
		// The frame behind the four provider buttons and their labels.
		cardOptionsFrame = image(rechargeDialog, "overlay", 10, 40, 500, 120);
		viettelButton = button(rechargeDialog, "Viettel", 20, 60, 110, new SelectViettelListener2(this));
		vinaphoneButton = button(rechargeDialog, "Vinaphone", 140, 60, 110, new SelectVinaphoneListener2(this));
		mobifoneButton = button(rechargeDialog, "Mobifone", 260, 60, 110, new SelectMobifoneListener2(this));
		giftCodeButton = button(rechargeDialog, "Gift code", 380, 60, 110, new SelectGiftCodeListener2(this));
		viettelLabel = label(rechargeDialog, "Viettel", 30, 110);
		vinaphoneLabel = label(rechargeDialog, "Vinaphone", 150, 110);
		mobifoneLabel = label(rechargeDialog, "Mobifone", 270, 110);
		giftCodeLabel = label(rechargeDialog, "Gift code", 390, 110);
		cardInputGroup = page(rechargeDialog, 20, 40);
		cardInputTitle = label(cardInputGroup, "Enter the card", 0, 0);
		cardLogoImage = image(cardInputGroup, "logo", 0, 30, 40, 40);
		cardTypeLabel = label(cardInputGroup, "", 50, 40);
		cardCodeField = field(cardInputGroup, "Mã số thẻ", 0, 80, 300, new FocusCardCodeListener(this));
		// The serial field sits 2 px inside this 304x40 frame. The frame is at (0, 124) and the
		// 300-wide field at (2, 126).
		serialFieldFrame = image(cardInputGroup, "overlay", 0, 124, 304, 40);
		cardSerialField = field(cardInputGroup, "Số seri", 2, 126, 300, new FocusCardSerialListener(this));
		submitButton = button(cardInputGroup, "Send", 0, 190, 120, new SubmitRechargeListener(this));
		cardBackButton = button(cardInputGroup, "Back", 140, 190, 120, new CloseRechargeListener(this));
	}

	/** The dialogs over the upper overlay: the menu, the SMS confirm, leaving, logout and the host's dialog. */
	private void buildDialogs() {
		// items[i] and targets[i] pair by index. Each menu item opens its panel over the lower
		// overlay.
		String[] items = {"News", "Settings", "Help", "Guide", "History", "Shop", "Ranking", "Feedback", "Rules", "Account"};
		Group[] targets = {newsPanel, settingsPanel, infoPanel, eventPanel, historyPanel, giftPanel, rankPanel, feedbackPanel,
				panelSix, mainMenuPanel};
		// The items form two columns 135 apart, with rows every 46. For example, i = 9 (Account)
		// lands at x 155, y 40 + 4*46 = 224.
		for (int i = 0; i < items.length; i++) {
			TextButton item = button(menuPanel, items[i], 20 + (i % 2) * 135, 40 + (i / 2) * 46, 125,
					new Opener(targets[i], overlay, null));
			// The first seven items get CloseMenuListener. Feedback, Rules and Account get
			// CloseMenuPartialListener.
			item.addListener(i < 7 ? new CloseMenuListener(this) : new CloseMenuPartialListener(this));
		}
		button(menuPanel, "Statistics", 20, 276, 125, new RequestUserStatsListener(this)).addListener(new CloseMenuListener2(this));
		button(menuPanel, "Support", 155, 276, 125, new ShowRankingListener(this)).addListener(new CloseMenuListener2(this));
		button(menuPanel, "Close", 90, 340, 120, new HideMenuListener(this));
		// The menu opens over dialogOverlay, so it draws above every lower panel.
		menuButton.addListener(new Opener(menuPanel, dialogOverlay, null));

		// dialogWidth and confirmLabel are inherited fields. They are set here for the 400-wide
		// confirm dialog.
		dialogWidth = 400;
		confirmLabel = label(confirmDialog, "", 15, 60);
		// OK gets no listener here, while Cancel does.
		confirmOkButton = button(confirmDialog, "OK", 60, 150, 120, null);
		confirmCancelButton = button(confirmDialog, "Cancel", 220, 150, 120, new ShopButtonListener(this));

		label(closeBackPanel, "Leave the game?", 20, 40);
		exitConfirmButton = button(closeBackPanel, "Exit", 40, 130, 120, new ExitConfirmListener(this));
		closeBackButton = button(closeBackPanel, "Stay", 200, 130, 120, new CloseBackPanelListener(this));

		label(exitDialog, "Log out?", 20, 30);
		button(exitDialog, "Logout", 20, 140, 100, new LogoutListener(this));
		button(exitDialog, "Exit", 130, 140, 100, new ExitDialogListener(this));
		button(exitDialog, "Cancel", 240, 140, 100, new HideDialogListener(this));
		// The logout dialog opens with no overlay.
		logoutButton.addListener(new Opener(exitDialog, null, null));

		// The host's dialog has three buttons, each with its own listener.
		choiceButton = button(dialog, "Choose", 20, 150, 100, new ChoiceButtonListener(this));
		showThenCloseButton = button(dialog, "OK", 130, 150, 100, new ShowThenCloseListener(this));
		dismissButton = button(dialog, "Later", 240, 150, 100, new ScaleOutPanelListener(this));
	}

	@Override
	protected void onUpdate(float delta) {
		// The superclass update runs first, then the bar animations. These are not stage actors,
		// so nothing else advances them.
		super.onUpdate(delta);
		for (AnimatedButton bar : barButtons) {
			bar.update(delta);
		}
		// The image loader is advanced once per frame.
		imageLoader.process();
	}

	/** The background, the bottom bar's buttons under the stage, then the stages. */
	@Override
	protected void drawContent(SpriteBatch sb) {
		// The background fills the whole screen and is drawn first.
		sb.draw(resources.findRegion2("background"), 0, 0, GameBase.screenWidth, GameBase.screenHeight);
		// The bar buttons and captions are drawn before the stages, so any panel or overlay covers
		// them.
		for (int i = 0; i < barButtons.size(); i++) {
			barButtons.get(i).draw(sb);
			// Each caption is drawn 12 px in from its button's left edge, at the fixed y of 442.
			Fonts.getFont17().draw(sb, barCaptions.get(i), barButtons.get(i).getX() + 12, 442);
		}
		// The stages are drawn last, on top of everything else.
		drawStages(sb);
	}

	/**
	 * Fills what the panels show from the server's replies (shapes in com.standin.LobbyReplies):
	 * the player, bonuses, free plays and top-up rows; friends and their messages; mail; tops;
	 * transactions; the transfer limits; statistics; a claimed bonus.
	 */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		// The reply types are matched by exact string. An unknown type falls through every branch
		// and is ignored.
		if (type.equals("lobby.user_info")) {
			UserSession.userInfo = data;
			UserSession.userName = data.getUtfString("user_name");
			userNameLabel.setText(UserSession.userName);
			moneyLabel.setText(String.valueOf(data.getLong("money")));
			UserSession.supportLink = data.getUtfString("support_link");
			// The four bonus arrays are replaced whole. Their lengths are whatever the server
			// sends.
			bonusTypes = data.getUtfStringArray("bonus_types").toArray(new String[0]);
			bonusMessages = data.getUtfStringArray("bonus_messages").toArray(new String[0]);
			bonusIds = data.getUtfStringArray("bonus_ids").toArray(new String[0]);
			alternateBonusIds = data.getUtfStringArray("alternate_bonus_ids").toArray(new String[0]);
			// If both free flags are true, only the slot popup opens, because the Xeng check is in
			// the else branch.
			SessionState.paused = data.getBool("free_slot");
			SessionState.muted = data.getBool("free_xeng");
			if (SessionState.paused) {
				open(playDialog, overlay);
			} else if (SessionState.muted) {
				open(exitPopup, overlay);
			}
			fillTopUp(data);
		} else if (type.equals("lobby.get_list_friend") || type.equals("lobby.delete_friend")) {
			fillFriends(data);
		} else if (type.equals("lobby.get_friend_message") || type.equals("lobby.delete_friend_message")) {
			fillFriendMessages(data);
		} else if (type.equals("lobby.get_admin_message") || type.equals("lobby.get_user_message")) {
			fillMail(type.equals("lobby.get_admin_message"), data);
		} else if (type.equals("lobby.top_rich") || type.equals("lobby.top_reset")) {
			// The same branch serves both tops. The flag picks the table and the key read per row
			// ("money" or "counts").
			boolean rich = type.equals("lobby.top_rich");
			rows(rich ? richContent : resetContent, topRows(data, rich ? "money" : "counts"));
		} else if (type.equals("lobby.get_transaction_log")) {
			// transactionRows turns the reply into rows and rows() puts them into the table.
			rows(transactionTable, transactionRows(data));
		} else if (type.equals("lobby.get_transfer_coin_info")) {
			// The limits go into the session before the slider range is set from them.
			UserSession.transferMin = data.getLong("min");
			UserSession.transferMax = data.getLong("max");
			GameConfig.transferEnabled = data.getBool("enable");
			UserSession.transferAllowed = true;
			// The slider now runs from the server's min to its max.
			amountSlider.setRange(UserSession.transferMin, UserSession.transferMax);
			transferLabel.setVisible(false);
			transferView.setVisible(true);
		} else if (type.equals("lobby.get_user_statistic")) {
			// The statistics text has three lines: the name, wins and losses.
			statisticsLabel.setText(data.getUtfString("user_name") + "\nWins: " + data.getInt("win") + "\nLosses: "
					+ data.getInt("lose"));
		} else if (type.equals("lobby.get_bonus")) {
			// A claimed bonus updates the money label and shows the server's message in the
			// bubble.
			moneyLabel.setText(String.valueOf(data.getLong("money")));
			showMessage(data.getUtfString("message"));
		}
	}

	/** The SMS rows (InviteConfirmListener confirms and sends) and the in-app packages. */
	private void fillTopUp(ISFSObject data) {
		// The three SMS arrays are read by the same index. contents and numbers must be at least
		// as long as amounts.
		List<Integer> amounts = list(data.getIntArray("sms_amounts"));
		List<String> contents = list(data.getUtfStringArray("sms_contents"));
		List<String> numbers = list(data.getUtfStringArray("sms_numbers"));
		// The list is cleared first, so each user_info reply replaces the rows instead of adding
		// to them.
		topUpButtons.clear();
		for (int i = 0; i < amounts.size(); i++) {
			// For an amount of 10000 the row reads "10000 VND: " followed by the content, then "
			// to " and the number.
			TextButton row = button(null, amounts.get(i) + " VND: " + contents.get(i) + " to " + numbers.get(i), 0, 0, 500, null);
			// The row's listener receives the row's own amount, content and number.
			row.addListener(new InviteConfirmListener(this, amounts.get(i), row, contents.get(i), numbers.get(i)));
			topUpButtons.add(row);
		}
		// rows() puts the collected buttons into the SMS table.
		rows(topUpTable, topUpButtons);
		List<String> titles = list(data.getUtfStringArray("iap_titles"));
		List<Integer> prices = list(data.getIntArray("iap_amounts"));
		List<Integer> counts = list(data.getIntArray("iap_counts"));
		// The IAP arrays are read by the same index as titles, so prices and counts must be at
		// least as long.
		priceTable.clear();
		for (int i = 0; i < titles.size(); i++) {
			PriceTag tag = new PriceTag(titles.get(i), image(null, "icon", 0, 0, 100, 60), prices.get(i), counts.get(i));
			tag.addListener(new AvatarClickListener(this, tag));
			// No row() is called, so all packages line up in a single row, each 120x90 with 20 px
			// padding.
			priceTable.add(tag).size(120, 90).pad(20);
		}
	}

	/**
	 * Friend rows are named after the friend, the first on top (so stored last first, as the search
	 * re-adds them). A row's last listener (the one the search filter clicks) picks the friend for
	 * deleting and messaging, then selects it (SelectButtonListener).
	 */
	private void fillFriends(ISFSObject data) {
		// names and descriptions are read by the same index.
		List<String> names = list(data.getUtfStringArray("names"));
		List<String> descriptions = list(data.getUtfStringArray("descriptions"));
		optionDescriptions.clear();
		friendButtons.clear();
		friendTable.clear();
		// The loop runs backwards, so names [A, B, C] are stored C, B, A in both friendButtons and
		// optionDescriptions, keeping their indexes matched.
		for (int i = names.size() - 1; i >= 0; i--) {
			final String name = names.get(i);
			// One SelectButtonListener is made per friend and captured by that row's click
			// listener.
			final SelectButtonListener select = new SelectButtonListener(this, name);
			TextButton row = button(null, name, 0, 0, 280, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The friend and the recipient field are set before the select listener runs,
					// so whatever it opens already has them.
					selectedFriend = name;
					recipientField.setText(name);
					select.clicked(event, x, y);
				}
			});
			row.setName(name);
			friendButtons.add(row);
			// Each description is added at the same step as its button, which keeps the two lists
			// aligned.
			optionDescriptions.add(descriptions.get(i));
			friendTable.add(row).padTop(2).row();
		}
		// The empty-list text shows only when the reply has no names.
		friendListLabel.setText(names.isEmpty() ? "No friends yet" : "");
		// Every refill returns the left column to the list, hiding the friend and compose pages.
		inboxPanel.setVisible(true);
		messageDetailPanel.setVisible(false);
		composePanel.setVisible(false);
	}

	/** Friends' messages: a row shows its message in deleteDialog, whose buttons delete it or go back. */
	private void fillFriendMessages(ISFSObject data) {
		// ids and contents are final because the row listeners read them when a row is clicked.
		final List<Integer> ids = list(data.getIntArray("ids"));
		List<String> senders = list(data.getUtfStringArray("senders"));
		final List<String> contents = list(data.getUtfStringArray("contents"));
		List<TextButton> lines = new ArrayList<TextButton>();
		for (int i = 0; i < ids.size(); i++) {
			final int index = i;
			// The row text is the sender, a colon, then the message.
			lines.add(button(null, senders.get(i) + ": " + contents.get(i), 0, 0, 280, new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					selectedMessageId = ids.get(index);
					deleteDialogLabel.setText(contents.get(index));
					// Any running action is cancelled and alpha is reset to 1, so an earlier fade
					// cannot leave the dialog transparent when it reopens.
					deleteDialog.clearActions();
					deleteDialog.getColor().a = 1;
					deleteDialog.setVisible(true);
					pendingOverlay.setVisible(false);
				}
			}));
		}
		rows(friendMessageTable, lines);
		// The empty text shows only when the reply has no ids.
		friendMessageLabel.setText(ids.isEmpty() ? "No messages" : "");
		// A refill always brings back the list and hides any open message.
		pendingOverlay.setVisible(true);
		deleteDialog.setVisible(false);
	}

	/** Admin mail (SelectItemListener) or personal mail (ReadPersonalMessageListener), in the panel that asked. */
	private void fillMail(boolean admin, ISFSObject data) {
		// ids and titles are read by the same index.
		List<Integer> ids = list(data.getIntArray("ids"));
		List<String> titles = list(data.getUtfStringArray("titles"));
		List<Button> buttons = admin ? adminMessageButtons : personalMessageButtons;
		List<String> contents = admin ? adminMessageContents : personalMessageContents;
		ScrollPane scroll = admin ? adminMessageScroll : personalMessageScroll;
		// Only the list for the asked type is cleared and refilled. The other type's rows stay as
		// they were.
		buttons.clear();
		contents.clear();
		// The contents list is replaced from the reply and is not indexed by this loop.
		contents.addAll(list(data.getUtfStringArray("contents")));
		for (int i = 0; i < ids.size(); i++) {
			// Each row is named with its id as a string, for example "42", and the same name goes
			// to its listener.
			String name = String.valueOf(ids.get(i));
			TextButton row = button(null, titles.get(i), 0, 0, 260, admin ? new SelectItemListener(this, name)
					: new ReadPersonalMessageListener(this, name, ids.get(i)));
			row.setName(name);
			buttons.add(row);
		}
		// The scroll pane is added to adminPanel if that panel is open (scaleX > 0), otherwise to
		// messageDialog. addActor moves it out of its previous parent.
		rows(admin ? adminMessageTable : personalMessageTable, buttons);
		(adminPanel.getScaleX() > 0 ? adminPanel : messageDialog).addActor(scroll);
		scroll.setVisible(true);
		loadingIndicator.setVisible(false);
		// "No mail" shows only when both the admin and the personal lists are empty.
		emptyMessageLabel.setVisible(adminMessageButtons.isEmpty() && personalMessageButtons.isEmpty());
	}

	/**
	 * Closes every open panel and hides the overlays; with none open (BACK, or the Back button, on
	 * the bare lobby) it asks whether to leave the game.
	 */
	@Override
	protected boolean closeAllPanels() {
		// The superclass reports whether any panel was open.
		boolean any = super.closeAllPanels();
		// All five overlays are hidden whether or not anything was open.
		dialogOverlay.setVisible(false);
		overlay.setVisible(false);
		popupOverlay.setVisible(false);
		infoOverlay.setVisible(false);
		registerOverlay.setVisible(false);
		// With nothing open, the leave prompt opens over dialogOverlay, which was just hidden, and
		// the method still returns false.
		if (!any) {
			open(closeBackPanel, dialogOverlay);
		}
		return any;
	}

	/** Opens the statistics dialog; the get_user_statistic reply fills it. */
	void showUserDialog() {
		// The old figures are replaced by "Loading..." until the statistics reply fills the label.
		statisticsLabel.setText("Loading...");
		open(userDialog, null);
	}

	@Override
	public void onBack() {
		// BACK is handled the same way as the close-all path.
		closeAllPanels();
	}

	/** Shows a message in the bubble for a few seconds. */
	@Override
	public void showMessage(String text) {
		// pack() sizes the bubble to the new text before it is centred.
		messageLabel.setText(text);
		messageLabel.pack();
		// The bubble is centred horizontally. A 200-wide bubble sits at (screenWidth - 200) / 2,
		// at the fixed y of 380.
		messageLabel.setPosition((GameBase.screenWidth - messageLabel.getWidth()) / 2, 380);
		messageLabel.toFront();
		messageLabel.setVisible(true);
		// Clearing the old hide action gives each new message its full three seconds.
		messageLabel.clearActions();
		messageLabel.addAction(Actions.sequence(Actions.delay(3), Actions.visible(false)));
	}

	static void showMessage(LobbyScreen2 screen, String text) {
		// A static entry point that forwards to the instance showMessage.
		screen.showMessage(text);
	}

	/** A full-screen dim layer that eats touches, hidden until a popup opens over it. */
	private Image overlay(EventListener eater) {
		// Each layer is added to the root when it is made, so creation order decides which popups
		// it draws above.
		Image layer = image(stage.getRoot(), "overlay", 0, 0, GameBase.screenWidth, GameBase.screenHeight);
		layer.addListener(eater);
		layer.setVisible(false);
		return layer;
	}

	/** A centred popup at scale 0; with a closer it gets an X that closes every panel. */
	private Group popup(float width, float height, boolean closer) {
		// Every popup's events go to a ConsumeEventListener.
		Group popup = popup(width, height, new ConsumeEventListener(this));
		// Only popups built with closer = true get the extra close button.
		if (closer) {
			addCloser(popup);
		}
		return popup;
	}

	/** One game's tab in the rules viewer; it carries the marker while chosen. */
	private TextButton ruleTab(String text, int index, EventListener listener) {
		// Tabs are 64 wide and 68 apart, leaving a 4 px gap. Tab k starts at x 20 + 68k.
		TextButton tab = button(panelSix, text, 20 + index * 68, 50, 64, listener);
		// The height is raised to 90 after the button is built.
		tab.setHeight(90);
		return tab;
	}

	/** Hands a tap on a game icon to the icon's DialogListener, with the icon's name. */
	private static class IconClick extends ClickListener {
		/**
		 * The listener that gameListener chose for this icon.
		 */
		private final DialogListener listener;

		IconClick(DialogListener listener) {
			this.listener = listener;
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// The listener actor is the icon this listener is attached to, so onResult receives
			// the game name set in buildMain.
			listener.onResult(event.getListenerActor().getName());
		}
	}

	/** The transfer's amount between its limits, as a bar filled to that share. */
	static class AmountBar extends Image {
		/**
		 * The bar is drawn from the given atlas region, and its width is set through setBounds.
		 */
		AmountBar(com.badlogic.gdx.graphics.g2d.TextureRegion region) {
			super(region);
		}

		void setProgress(float progress) {
			// Progress scales the width from the left edge. On the 300-wide bar, 0.5 draws 150 px.
			setScaleX(progress);
		}
	}
}
