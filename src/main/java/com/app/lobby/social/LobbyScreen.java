package com.app.lobby.social;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import com.app.core.UserSession;
import com.app.core.ui.AnimatedButton;
import com.app.core.ui.PressListener;
import com.app.core.util.TextUtils;
import com.app.font.Fonts;
import com.app.font.TextureAtlasHolder;
import com.app.input.InputSource;
import com.app.screen.GameBase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.app.ui.main.AppConfig;
import com.game.ui.listeners.AbstractTopUpScreen;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The ChoiceRoomState screen: the tables of the game the lobby chose (UserSession.gameType), with
 * the stake and type dropdowns, the playing-only toggle, refresh, quick play and the join of a
 * table, which asks for the password of a table that has one. Every entry asks for the list again.
 */
public class LobbyScreen extends AbstractTopUpScreen {
	AppConfig game;
	int pressedKeyCode = -1;
	boolean busy;
	/** A list request is out; its reply clears it. */
	boolean requested;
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
	Label moneyLabel;
	Label roomTypeLabel;
	Label filterLabel;
	/** The stake and type dropdowns; their headers open them (expandablePanel, collapsiblePanel). */
	Table moneyPanel;
	Table filterPanel;
	Actor expandablePanel;
	Actor collapsiblePanel;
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
	/** The lobby panels of this screen, which the back key closes. */
	Actor blockingDialog, messageDialog, menuPanel, settingsPanel, profilePanel, friendsPanel, roomListPanel,
			rankingPanel, historyPanel, shopPanel, optionDialog;
	private TextureRegion background;

	public LobbyScreen(GameBase app) {
		super(app);
		resources = new TextureAtlasHolder(app, new String[] {"data/casino/choiceroom.pack"});
		game = (AppConfig) app;
	}

	@Override
	protected void onLoad() {
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	protected void onAssetsLoaded() {
		stage.clear();
		stage.addListener(new BackKeyListener(this));
		background = resources.findRegion2("background");

		moneyLabel = button(stage.getRoot(), "TẤT CẢ", 10, 10, 180, new ToggleExpandListener(this)).getLabel();
		roomTypeLabel = button(stage.getRoot(), "TẤT CẢ", 200, 10, 180, new TogglePanelListener(this)).getLabel();
		filterLabel = button(stage.getRoot(), "TẤT CẢ", 390, 10, 160, new ToggleOnlineFilterListener(this)).getLabel();
		spinner = new Image(resources.findRegion2("refresh"));
		spinner.setBounds(750, 12, 32, 32);
		spinner.setOrigin(Align.center);
		spinner.addListener(new GameListRefreshListener(this));
		stage.addActor(spinner);

		roomTable = new Table();
		roomTable.setBounds(10, 56, 780, 368);
		roomTable.align(Align.bottom);
		roomTable.defaults().width(600).height(34).pad(1);
		stage.addActor(roomTable);
		roomButtons.clear();
		playingMarkers.clear();

		confirmButton = button(stage.getRoot(), "Join again", 270, 434, 140, new ConfirmListener(this));
		quickPlayButton = animatedButton(10, 434, "button_quick_play", new QuickPlayCallback(this));
		refreshButton = animatedButton(140, 434, "button_refresh", new RefreshCallback(this));

		moneyPanel = dropdown(10);
		filterPanel = dropdown(200);
		// The stage is y-down, so a table's first row is drawn lowest: rows go in last first.
		filterPanel.add(button(null, "4 ĐIỂM", 0, 0, 0, new ShowTypeTwoListListener(this))).row();
		filterPanel.add(button(null, "TỰ DO", 0, 0, 0, new TodoTabListener(this))).row();
		filterPanel.add(button(null, "TẬP SỰ", 0, 0, 0, new TypeZeroFilterClickListener(this))).row();
		filterPanel.add(button(null, "TẤT CẢ", 0, 0, 0, new ShowAllFilterClickListener(this))).row();
		filterPanel.pack();
		expandablePanel = moneyPanel;
		collapsiblePanel = filterPanel;

		panelOverlay = overlay(new ConsumeTouchOverlayListener(this));
		optionsPanel = panel(130, 220, new TouchBlockPanelListener(this));
		optionsPanel.addActor(new Label("Password", new LabelStyle(Fonts.getFont17(), Color.WHITE)));
		optionsPanel.getChildren().peek().setPosition(20, 20);
		passwordField = new TextField("", new TextFieldStyle(Fonts.getFont17(), Color.BLACK,
				new TextureRegionDrawable(resources.findRegion2("cursor")),
				new TextureRegionDrawable(resources.findRegion2("selection")),
				new NinePatchDrawable(resources.createPatch2("field"))));
		passwordField.setBounds(20, 60, 260, 36);
		passwordField.addListener(new OpenPasswordKeyboardListener(this));
		optionsPanel.addActor(passwordField);
		joinPasswordButton = button(optionsPanel, "OK", 20, 150, 120, new JoinRoomPasswordListener(this));
		cancelButton = button(optionsPanel, "Cancel", 160, 150, 120, new CancelListener(this));

		dialogOverlay = overlay(new TouchBlockOverlayListener(this));
		closableDialog = panel(170, 140, new TouchBlockDialogListener(this));
		messageText = new Label("", new LabelStyle(Fonts.getFont17(), Color.WHITE));
		messageText.setBounds(20, 20, 260, 50);
		messageText.setAlignment(Align.center);
		closableDialog.addActor(messageText);
		closeButton = button(closableDialog, "OK", 90, 90, 120, new PanelCloseListener(this));

		// The lobby panels of this screen come with the rest of its listeners; until then one closed,
		// empty group stands for them, so the back key falls through to handleBack.
		Group closed = new Group();
		closed.setScale(0);
		blockingDialog = messageDialog = menuPanel = settingsPanel = profilePanel = friendsPanel = roomListPanel = closed;
		rankingPanel = historyPanel = shopPanel = optionDialog = closed;

		showToastFrame();

		levelFilter = -1;
		typeFilter = -1;
		playingOnly = false;
		requested = false;
		refresh();
	}

	private TextButton button(Group parent, String text, float x, float y, float width, EventListener listener) {
		TextButtonStyle style = new TextButtonStyle();
		style.up = new NinePatchDrawable(resources.createPatch2("button"));
		style.font = Fonts.getFont17();
		style.fontColor = Color.BLACK;
		TextButton button = new TextButton(text, style);
		button.setBounds(x, y, width, 36);
		button.addListener(listener);
		if (parent != null) {
			parent.addActor(button);
		}
		return button;
	}

	/** A press-animated button; its touches come through the screen's motion input. */
	private AnimatedButton animatedButton(float x, float y, String region, PressListener listener) {
		AnimatedButton button = new AnimatedButton(x, y);
		button.setTexture(resources.findRegion2(region));
		button.setPressListener(listener);
		routeEvent(button, InputSource.MOTION);
		return button;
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
		return panel;
	}

	static CharSequence formatMoney(LobbyScreen screen, int money) {
		return TextUtils.formatCompact(money);
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		float delta = Gdx.graphics.getDeltaTime();
		quickPlayButton.update(delta);
		refreshButton.update(delta);
		sb.draw(background, 0, 0, GameBase.screenWidth, GameBase.screenHeight);
		quickPlayButton.draw(sb);
		refreshButton.draw(sb);
		Fonts.getFont17().setColor(Color.BLACK);
		Fonts.getFont17().draw(sb, "Quick play", 30, 444);
		Fonts.getFont17().draw(sb, "Refresh", 170, 444);
		Fonts.getFont17().setColor(Color.WHITE);
		sb.end();
		stage.draw();
		overlayStage.draw();
		sb.begin();
	}

	/** The table list's reply fills the list; either reply ends the refresh. */
	@Override
	protected void handleResponse(String type, ISFSObject data) {
		if (type.equals("lobby.get_full_list_table") || type.equals("lobby.get_list_table_by_money")) {
			showTables(data, type.equals("lobby.get_full_list_table"));
			requested = false;
			spinner.clearActions();
			spinner.setRotation(0);
		}
	}

	/**
	 * The reply holds parallel arrays, one entry a table: name, id, money (the stake), type, password
	 * (1 when the table has one) and players. The whole list also gives the stakes of the stake
	 * dropdown. The list shows the tables that pass the filters, the last one first (drawn lowest).
	 */
	private void showTables(ISFSObject data, boolean all) {
		List<String> names = new ArrayList<String>(data.getUtfStringArray("name"));
		List<Integer> ids = new ArrayList<Integer>(data.getIntArray("id"));
		List<Integer> stakes = new ArrayList<Integer>(data.getIntArray("money"));
		List<Integer> types = new ArrayList<Integer>(data.getIntArray("type"));
		List<Integer> locks = new ArrayList<Integer>(data.getIntArray("password"));
		List<Integer> players = new ArrayList<Integer>(data.getIntArray("players"));
		roomButtons.clear();
		playingMarkers.clear();
		roomTable.clear();
		for (int i = names.size() - 1; i >= 0; i--) {
			boolean locked = locks.get(i) != 0;
			String text = names.get(i) + "    " + formatMoney(this, stakes.get(i)) + "    " + players.get(i) + " players"
					+ (locked ? "    password" : "");
			TextButton table = button(null, text, 0, 0, 600, new SelectOptionListener2(this, names.get(i), ids.get(i),
					stakes.get(i), locked, locked));
			table.setName(names.get(i) + " level" + stakes.get(i) + "level type" + types.get(i) + "type");
			Image marker = new Image(resources.findRegion2("playing"));
			marker.setBounds(576, 9, 16, 16);
			marker.setScaleX(players.get(i) > 0 ? 1 : 0);
			table.addActor(marker);
			roomButtons.add(table);
			playingMarkers.add(marker);
			if ((levelFilter < 0 || stakes.get(i) == levelFilter) && (typeFilter < 0 || types.get(i) == typeFilter)
					&& (!playingOnly || players.get(i) > 0)) {
				roomTable.add(table);
				roomTable.row();
			}
		}
		if (all) {
			moneyPanel.clearChildren();
			for (int stake : new TreeSet<Integer>(stakes).descendingSet()) {
				moneyPanel.add(button(null, formatMoney(this, stake).toString(), 0, 0, 0, new MoneyFilterListener(this, stake))).row();
			}
			moneyPanel.add(button(null, "TẤT CẢ", 0, 0, 0, new ShowAllTablesListener(this))).row();
			moneyPanel.pack();
		}
	}

	/** Asks for the game's whole table list again: the refresh buttons, and every entry. */
	void refresh() {
		new GameListRefreshListener(this).clicked(null, 0, 0);
	}

	/** Back with no panel open goes back to the lobby. */
	void handleBack() {
		game.changeState("LobbyState");
	}

	@Override
	public void onBack() {
		handleBack();
	}

	/** Shows the message in the dialog, over the panels; its OK button closes it. */
	@Override
	public void showMessage(String message) {
		messageText.setText(message);
		dialogOverlay.setVisible(true);
		closableDialog.clearActions();
		closableDialog.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
				Actions.alpha(1, 0.6f, Interpolation.fade)));
	}
}
