/*
 * Base for screens that show a spinning loading image until their assets finish loading, and then
 * run. While running, each frame handles one queued server request through handleResponse, shows
 * queued toasts in turn, advances both stages and lets the subclass draw through drawContent.
 * onDisposeResources returns the screen to loading and fetches the connection, settings, player
 * data, request queue and toast list from the app. The queue and toast list start null, so
 * onDisposeResources must run before the first onUpdate. Dialogs, a confirm box, toasts and popups
 * are built lazily on the main stage and open by scaling up from 0.
 */
package com.game.ui.listeners;

import com.app.core.net.Request;
import com.app.core.net.RequestQueue;
import com.app.core.net.ServerListener;
import com.app.screen.EventCallback;
import com.app.screen.GameBase;
import com.app.screen.InputScreen;
import com.app.screen.Receiver;
import com.app.font.Fonts;
import com.app.font.TextureAtlasHolder;
import com.game.app.ui.main.AppConfig;
import com.cymetec.app.core.widget.InfoPanel;
import com.app.core.util.TextUtils;
import com.app.core.ui.AnimatedButton;
import com.app.core.ui.PressListener;
import com.app.input.InputSource;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

public abstract class AbstractTopUpScreen extends InputScreen
{
	protected float dialogHeight;
	/**
	 * Set from the dialog image in showDialog; showMessage wraps its text to this width less 40.
	 */
	public float dialogWidth;
	protected TextureRegion cardRegion;
	protected TextureRegion loadingRegion;
	protected TextureRegion rotatingRegion;
	protected Vector2 loadingPosition;
	protected Sprite rotatingSprite;
	protected NinePatch toastPatch;

	public Label confirmLabel;
	protected Button okButton;
	public Button yesButton;
	protected Button noButton;
	/**
	 * Stays Loading until onUpdate sees the asset manager finish; onUpdate and onRender branch on
	 * it, and onDisposeResources sets it back to Loading.
	 */
	protected LoadPhase state;
	protected TextureAtlasHolder resources;
	protected Table toastTable;
	protected Label toastLabel;
	public Table dialogTable;
	public Table confirmTable;
	protected Label dialogLabel;
	public ServerListener connection;
	public EventCallback settings;
	public Receiver playerData;
	protected Stage overlayStage;
	public InfoPanel infoPanel;
	public InfoPanel waitPanel;
	protected Stage stage;
	protected RequestQueue messageQueue;
	protected Viewport viewport;
	/**
	 * -1 means no gap between toasts is being timed; otherwise it holds the seconds since the last
	 * queued toast was shown.
	 */
	private float toastTimer = -1;
	/**
	 * Gates the growth of animTime, which drives drawCards.
	 */
	public boolean timerActive;
	private float animTime;
	private float idleTime;
	private float loadTime;
	/**
	 * The app's shared list, set in onDisposeResources; onUpdate removes and shows its entries one
	 * at a time.
	 */
	private Vector<String> pendingMessages;
	
	public AbstractTopUpScreen(GameBase game) {
		super(game);
		
		// Fits the game's fixed screenWidth x screenHeight into the window with the app's camera,
		// so the stages and the batch share one coordinate space.
		viewport = new FitViewport(GameBase.screenWidth, GameBase.screenHeight, app.getCamera());
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		stage = new Stage(viewport, app.getSpriteBatch());
		overlayStage = new Stage(viewport, app.getSpriteBatch());
		
		// InputMultiplexer offers each event to its processors in order until one handles it, so
		// stage sees input right after the processor at index 0, and overlayStage sees it only
		// after all the others.
		multiplexer.getProcessors().insert(1, stage);
		multiplexer.getProcessors().add(overlayStage);
		
		loadAssets();
	}
	
	private void loadAssets() {
		AssetManager assets = app.getAssets();

		// Loads the loading atlas synchronously on first use (finishLoading blocks), so the
		// spinner can be drawn while onUpdate polls the rest.
		if (!assets.isLoaded("data/casino/loading.pack", TextureAtlas.class)) {
			assets.load("data/casino/loading.pack", TextureAtlas.class);
			assets.finishLoading();
		}
		
		TextureAtlas atlas = assets.get("data/casino/loading.pack", TextureAtlas.class);
		// findRegion returns null for a missing name, which would then fail at the setFilter calls
		// below.
		cardRegion = atlas.findRegion("card");
		loadingRegion = atlas.findRegion("loading");
		rotatingRegion = atlas.findRegion("rotating");
		
		loadingRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		rotatingRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Flipped once for the y-down camera; the isFlipY check stops a later screen from flipping
		// these shared regions back.
		if (!loadingRegion.isFlipY())
			loadingRegion.flip(false, true);
		if (!rotatingRegion.isFlipY())
			rotatingRegion.flip(false, true);
		
		loadingPosition = new Vector2();
		// Centres the loading image; for example, an 800-wide screen and a 200-wide region give x
		// = 300.
		loadingPosition.x = (GameBase.screenWidth - Math.abs(loadingRegion.getRegionWidth())) / 2;
		loadingPosition.y = (GameBase.screenHeight - Math.abs(loadingRegion.getRegionHeight())) / 2;
		
		rotatingSprite = new Sprite(rotatingRegion);
		rotatingSprite.flip(false, true);
		// The origin at the sprite's centre lets onUpdate's rotate spin it in place; it sits 28
		// units left of the screen centre.
		rotatingSprite.setOrigin(rotatingSprite.getWidth() / 2, rotatingSprite.getHeight() / 2);
		rotatingSprite.setPosition((GameBase.screenWidth - Math.abs(rotatingSprite.getWidth())) / 2 - 28, 
			(GameBase.screenHeight - Math.abs(rotatingSprite.getHeight())) / 2);
		
		toastPatch = atlas.createPatch("toast");
	}
	
	/**
	 * Builds the toast label and table on the first call only. Every call resets the scale to 0
	 * and re-adds the table, and because addActor first removes an actor from its old parent, the
	 * toast moves to the top of the stage. This must run before showToast.
	 */
	protected void showToastFrame() {
		if (toastTable == null) {
			LabelStyle ttStyle = new LabelStyle();
			ttStyle.background = new NinePatchDrawable(toastPatch);
			ttStyle.font = Fonts.getFont17();
			ttStyle.fontColor = Color.WHITE;
			
			toastLabel = new Label("", ttStyle);
			toastLabel.setAlignment(0);
			
			toastTable = new Table();
			toastTable.setTransform(true);
			toastTable.addActor(toastLabel);		
		}
		
		toastTable.setScale(0);
		stage.addActor(toastTable);
	}
	
	@Override
	protected void onUpdate(float delta) {
		// While loading, the spinner turns 500 degrees a second and the asset manager is polled;
		// update returns true once its queue is done.
		if (state == LoadPhase.Loading) {
			rotatingSprite.rotate(delta * 500);
			if (app.getAssets().update()) {
				// onAssetsLoaded runs before the state flips, so drawContent is never called
				// before the subclass has built its content.
				onAssetsLoaded();
				
				state = LoadPhase.Running;
			}
		}
		else {
			// At most one queued request is handled per frame; its command and params are read
			// before dispatchNext is called.
			if (messageQueue.hasPending()) {
				Request r = messageQueue.peek();
				String type = r.command;
				ISFSObject data = r.params;
				
				messageQueue.dispatchNext();
				handleResponse(type, data);
			}

			if (timerActive)
				animTime += delta;

			// Counts only while a gap between toasts is being timed.
			if (toastTimer >= 0)
				toastTimer += delta;

			// Show queued toasts one after another, at least 5 seconds apart
			if (state == LoadPhase.Running && pendingMessages.size() > 0 && (toastTimer < 0 || toastTimer > 5)) {
				// For example, with two toasts queued and the timer at -1, the first shows and the
				// timer restarts at 0. Once the timer passes 5 the second shows, and with the
				// queue now empty the timer goes back to -1.
				showToast(pendingMessages.remove(0));
				
				if (pendingMessages.size() == 0)
					toastTimer = -1;
				else
					toastTimer = 0;
			}
			
			// Advances the scale and fade actions that open and close the dialogs, toasts and
			// popups.
			stage.act(delta);
			overlayStage.act(delta);
		}
	}

	@Override
	public void setViewport(float x, float y, float width, float height) {
		// The given rectangle is not used; the fit viewport is recomputed from the window's
		// current size.
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}
	
	/**
	 * Draws the running screen; onRender passes it the app's batch, which drawStages can end and
	 * restart to draw the stages over it.
	 */
	protected abstract void drawContent(SpriteBatch sb);

	/** Called once the screen's atlases are loaded, before it runs. */
	protected abstract void onAssetsLoaded();
	
	@Override
	public void showMessage(String message) {
		// Needs showDialog to have run, since dialogWidth, dialogLabel, okButton and dialogTable
		// are all set there.
		message = TextUtils.wrapText(message, dialogWidth - 40, Fonts.getFont22());

		this.dialogLabel.setText(message);
		this.dialogLabel.pack();
		// Centred across, and down within the space above the OK button less a 10 gap; for
		// example, height 300, button 60 and label 40 give y = (300 - 60 - 10 - 40) / 2 = 95.
		this.dialogLabel.setPosition((dialogWidth - dialogLabel.getWidth()) / 2, (dialogHeight - this.okButton.getHeight() - 10 - this.dialogLabel.getHeight()) / 2);

		// Clearing first keeps a single ExitAppListener on the button however many messages are
		// shown.
		this.okButton.clearListeners();
		this.okButton.addListener(new ExitAppListener(this));

		this.dialogTable.clearActions();
		// Scales up from the 0 that showDialog set, while fading to full alpha.
		this.dialogTable.addAction(Actions.parallel(
			Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
			Actions.alpha(1, 0.6f, Interpolation.fade)));
		
		// Swaps the wait panel for the info panel; both must already be set.
		if (waitPanel.isVisible())
			waitPanel.setVisible(false);

		infoPanel.setVisible(true);
	}

	/**
	 * Receives each queued request's command and params, one request per running frame.
	 */
	protected abstract void handleResponse(String type, ISFSObject data);

	/**
	 * Builds the dialog on the first call only and sizes it from the dialog image. Every call sets
	 * its scale to 0 and re-adds it on top of the stage, so the dialog stays hidden until
	 * showMessage scales it in.
	 */
	protected void showDialog() {
		if (dialogTable == null) {
			dialogTable = new Table();
			dialogTable.setTransform(true);
			// A capture listener sees each touch before the dialog's children do.
			dialogTable.addCaptureListener(new PanelConsumeListener(this));

			Image dialogImage = new Image(resources.findRegion2("dialog"));

			dialogWidth = dialogImage.getWidth();
			dialogHeight = dialogImage.getHeight();

			dialogTable.addActor(dialogImage);
			dialogTable.setPosition((GameBase.screenWidth - dialogWidth) / 2, (GameBase.screenHeight - dialogHeight) / 2);
			dialogTable.setOrigin(dialogWidth / 2, dialogHeight / 2);

			AtlasRegion region = resources.findRegion2("button_ok_up");

			this.okButton = new Button(new TextureRegionDrawable(region), null);
			// Centred across and 20 units from the bottom edge of the y-down dialog.
			this.okButton.setPosition((dialogWidth - this.okButton.getWidth()) / 2, dialogHeight - this.okButton.getHeight() - 20);

			this.dialogTable.addActor(this.okButton);

			LabelStyle lStyle = new LabelStyle();
			lStyle.font = Fonts.getFont22();
			lStyle.fontColor = Color.WHITE;

			this.dialogLabel = new Label("", lStyle);
			this.dialogLabel.setAlignment(0);

			this.dialogTable.addActor(this.dialogLabel);
		}

		this.dialogTable.setScale(0);
		stage.addActor(this.dialogTable);
	}
	
	/**
	 * Animates 11 cards turning about one pivot near the screen centre in two one-second phases.
	 * The phases are driven by animTime, which grows only while timerActive is set; at 2 seconds
	 * or more the cycle restarts from 0. Rotation is in degrees.
	 */
	protected void drawCards(SpriteBatch sb) {
		sb.setColor(1, 1, 1, 1);
		
		for (int i = 0; i < 11; ++i) {
			if (animTime < 1) {
				// Cards fan out, each one stopping at its own slot angle
				float p = -25 + animTime * 500;
				// For example, at animTime 0.5, p = 225: card 0 stops at its slot -25, card 6
				// stops at 191, and card 7 (slot 227) is still moving at 225. Card 10's slot is
				// 335.
				float q = i * 36 - 25;
				
				if (!(p < q))
					p = q;
				
				sb.draw(cardRegion, GameBase.screenWidth / 2 - 5, GameBase.screenHeight / 2 - 5, 
						cardRegion.getRegionWidth() / 2, -5, cardRegion.getRegionWidth(), cardRegion.getRegionHeight(), 1, 1, p);
				
			} else if (animTime >= 1 && animTime < 2) {
				// Cards sweep on to 335 degrees; those that arrive are hidden except the last one
				float p = i * 36 - 25 + (animTime - 1) * 500;
					
				// For example, at animTime 1.2, card 0 is at -25 + 100 = 75 and drawn, while card
				// 9 would be at 399 and is held at 335 and hidden. Card 10 is also held at 335 and
				// is the one still drawn there.
				if (!(p < 335))
					p = 335;
					
				if (p < 335 || i == 10)
					sb.draw(cardRegion, GameBase.screenWidth / 2 - 5, GameBase.screenHeight / 2 - 5, 
							cardRegion.getRegionWidth() / 2, -5, cardRegion.getRegionWidth(), cardRegion.getRegionHeight(), 1, 1, p);
				
			} else {
				animTime = 0;
			}
		}
	}
	
	/**
	 * Needs showToastFrame to have built the label and table. The sequence runs in order: fade in
	 * 0.2 s, scale up 0.2 s, hold 3 s, fade out 0.3 s, then scaleBy(-1, -1) takes the scale from 1
	 * back to 0. That is about 3.7 s in all, inside the 5 s gap onUpdate keeps between queued
	 * toasts.
	 */
	public void showToast(String message) {
		this.toastLabel.setText(message);
		this.toastLabel.pack();

		// Centred across at y = 300, with the origin at the label's centre so the toast scales
		// from its middle.
		this.toastTable.setPosition((GameBase.screenWidth - this.toastLabel.getWidth()) / 2, 300);
		this.toastTable.setOrigin(this.toastLabel.getWidth() / 2, this.toastLabel.getHeight() / 2);
		this.toastTable.clearActions();
		this.toastTable.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f, Interpolation.fade), 
			Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut), Actions.delay(3), Actions.alpha(1), 
			Actions.alpha(0, 0.3f, Interpolation.fade), Actions.scaleBy(-1, -1)));
	}
	
	/**
	 * Built once; each call resets the scale to 0 and re-adds the box on top of the stage. The No
	 * button closes it through ClosePanelListener. yesButton and confirmLabel are public and get
	 * no listener, text or position here, so the caller sets them.
	 */
	protected void showConfirmDialog() {
		if (confirmTable == null) {
			confirmTable = new Table();
			confirmTable.setTransform(true);
			confirmTable.addCaptureListener(new PanelBlockListener(this));

			Image dialogImage = new Image(resources.findRegion2("dialog"));
			confirmTable.addActor(dialogImage);
			confirmTable.setPosition((GameBase.screenWidth - dialogImage.getWidth()) / 2, (GameBase.screenHeight - dialogImage.getHeight()) / 2);
			confirmTable.setOrigin(dialogImage.getWidth() / 2, dialogImage.getHeight() / 2);

			confirmLabel = new Label("", new LabelStyle(Fonts.getFont22(), Color.WHITE));
			confirmTable.addActor(confirmLabel);

			AtlasRegion region = resources.findRegion2("button_yes_up");
			yesButton = new Button(new TextureRegionDrawable(region), null);
			// Yes sits at x 212 and No at x 40, both at 186 in the box's own y-down coordinates.
			yesButton.setPosition(212, 186);

			confirmTable.addActor(yesButton);

			region = resources.findRegion2("button_no_up");
			noButton = new Button(new TextureRegionDrawable(region), null);
			noButton.setPosition(40, 186);
			noButton.addListener(new ClosePanelListener(this));

			confirmTable.addActor(noButton);
		}

		confirmTable.setScale(0);
		stage.addActor(confirmTable);
	}
	
	@Override
	protected final void onRender() {
		SpriteBatch sb = app.getSpriteBatch();

		if (state == LoadPhase.Loading) {
			sb.draw(loadingRegion, loadingPosition.x, loadingPosition.y);
			rotatingSprite.draw(sb);
		}
		else
			drawContent(sb);
	}
	
	@Override
	protected void onLateUpdate() {}

	@Override
	protected void onDisposeResources() {
		// Puts the screen back into its loading phase, so the next onUpdate polls the asset
		// manager and calls onAssetsLoaded again.
		state = LoadPhase.Loading;
		loadTime = 0;
		idleTime = 0;
		// -1 lets a toast queued now show at once.
		toastTimer = -1;
		
		//Make sure all references set to new state
		connection = ((AppConfig)app).getConnection();
		settings = ((AppConfig)app).getSettings();
		playerData = ((AppConfig)app).getPlayerData();
		messageQueue = ((AppConfig)app).getMessageQueue();
		// pendingMessages is the app's own list, so toasts queued anywhere else are shown by this
		// screen; all five casts need app to be an AppConfig.
		pendingMessages = ((AppConfig)app).getPendingMessages();

		connection.onReconnect();
	}
	
	@Override
	public void create() {
		resources.loadAtlases();
	}

	@Override
	public void resume() {
		resources.dispose();
	}

	/*
	 * The screens' own actors, built in code on their atlas: the placeholder look of buttons, labels,
	 * fields and check boxes, and the popups that open by scaling in ("open" = scaleX > 0).
	 */

	/** Every popup, so closeAllPanels can close the open ones. */
	protected final List<Group> popups = new ArrayList<Group>();

	/** Draws the stages over what the batch drew; the batch is drawing again on return. */
	protected void drawStages(SpriteBatch sb) {
		// The stages begin and end this same batch themselves, and a SpriteBatch that is already
		// drawing cannot begin again.
		sb.end();
		stage.draw();
		overlayStage.draw();
		sb.begin();
	}

	protected LabelStyle labelStyle() {
		return new LabelStyle(Fonts.getFont17(), Color.WHITE);
	}

	protected TextButtonStyle buttonStyle() {
		TextButtonStyle style = new TextButtonStyle();
		// Builds a fresh style on every call, using a nine-patch from the screen's atlas as its up
		// state and black text.
		style.up = new NinePatchDrawable(resources.createPatch2("button"));
		style.font = Fonts.getFont17();
		style.fontColor = Color.BLACK;
		return style;
	}

	/** A button 36 high, added to parent (if any) with its listener (if any). */
	protected TextButton button(Group parent, String text, float x, float y, float width, EventListener listener) {
		TextButton button = new TextButton(text, buttonStyle());
		button.setBounds(x, y, width, 36);
		if (listener != null) {
			button.addListener(listener);
		}
		if (parent != null) {
			parent.addActor(button);
		}
		return button;
	}

	/** A press-animated button; its touches come through the screen's motion input. */
	protected AnimatedButton animatedButton(float x, float y, String region, PressListener listener) {
		AnimatedButton button = new AnimatedButton(x, y);
		button.setTexture(resources.findRegion2(region));
		button.setPressListener(listener);
		routeEvent(button, InputSource.MOTION);
		return button;
	}

	/**
	 * Unlike button and image, this needs a non-null parent.
	 */
	protected Label label(Group parent, String text, float x, float y) {
		Label label = new Label(text, labelStyle());
		label.setPosition(x, y);
		parent.addActor(label);
		return label;
	}

	/**
	 * The given width is the line length the label wraps at; the text starts empty.
	 */
	protected Label wrapped(Group parent, float x, float y, float width) {
		Label label = label(parent, "", x, y);
		label.setWrap(true);
		label.setWidth(width);
		return label;
	}

	protected Image image(Group parent, String region, float x, float y, float width, float height) {
		Image image = new Image(resources.findRegion2(region));
		image.setBounds(x, y, width, height);
		if (parent != null) {
			parent.addActor(image);
		}
		return image;
	}

	protected TextField field(Group parent, String hint, float x, float y, float width, EventListener listener) {
		TextField field = new TextField("", new TextFieldStyle(Fonts.getFont17(), Color.BLACK,
				new TextureRegionDrawable(resources.findRegion2("cursor")),
				new TextureRegionDrawable(resources.findRegion2("selection")),
				new NinePatchDrawable(resources.createPatch2("field"))));
		field.setMessageText(hint);
		field.setBounds(x, y, width, 36);
		if (listener != null) {
			field.addListener(listener);
		}
		parent.addActor(field);
		return field;
	}

	protected CheckBox checkBox(Group parent, String text, float x, float y, boolean checked, EventListener listener) {
		CheckBox box = new CheckBox(" " + text, new CheckBoxStyle(new TextureRegionDrawable(resources.findRegion2("check_off")),
				new TextureRegionDrawable(resources.findRegion2("check_on")), Fonts.getFont17(), Color.WHITE));
		box.setPosition(x, y);
		box.setChecked(checked);
		if (listener != null) {
			box.addListener(listener);
		}
		parent.addActor(box);
		return box;
	}

	/** A hidden page filling the rest of its parent from (x, y). */
	protected Group page(Group parent, float x, float y) {
		Group page = new Group();
		// For example, a parent of 800 x 480 and (20, 60) give a page of 780 x 420.
		page.setBounds(x, y, parent.getWidth() - x, parent.getHeight() - y);
		page.setVisible(false);
		parent.addActor(page);
		return page;
	}

	/** A list; with the y-down camera the rows added last show on top. */
	protected ScrollPane scroll(Group parent, Table content, float x, float y, float width, float height) {
		content.bottom().left();
		// Each row is 10 narrower than the pane; for example, a width of 300 gives rows 290 wide.
		content.defaults().width(width - 10).left();
		ScrollPane scroll = new ScrollPane(content);
		scroll.setBounds(x, y, width, height);
		parent.addActor(scroll);
		return scroll;
	}

	/** A centred popup at scale 0 on the stage, one of popups; its background takes the touches (eater). */
	protected Group popup(float width, float height, EventListener eater) {
		Group popup = new Group();
		// Centred on the screen, with the origin at its centre so open and close scale it from the
		// middle; scale 0 means it starts closed.
		popup.setBounds((GameBase.screenWidth - width) / 2, (GameBase.screenHeight - height) / 2, width, height);
		popup.setOrigin(Align.center);
		popup.setScale(0);
		Image background = new Image(new NinePatchDrawable(resources.createPatch2("panel")));
		background.setSize(width, height);
		// The eater is on the background, which lies under every actor added to the popup later.
		background.addListener(eater);
		popup.addActor(background);
		stage.addActor(popup);
		popups.add(popup);
		return popup;
	}

	/** An X at the panel's top right that closes every panel. */
	protected void addCloser(Group panel) {
		// x = width - 50 with a width of 40 leaves 10 to the right edge; y 8 is near the top on
		// the y-down stage.
		button(panel, "X", panel.getWidth() - 50, 8, 40, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				closeAllPanels();
			}
		});
	}

	/** Scales the popup in, over the overlay when one is given. */
	protected static void open(Actor popup, Actor cover) {
		if (cover != null) {
			cover.setVisible(true);
		}
		popup.clearActions();
		popup.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
				Actions.alpha(1, 0.6f, Interpolation.fade)));
	}

	protected static void close(Actor popup) {
		popup.clearActions();
		// Mirrors open, using swingIn so the popup shrinks back to scale 0 and alpha 0.
		popup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
				Actions.alpha(0, 0.6f, Interpolation.fade)));
	}

	/** Closes the open popups; says whether one was open. */
	protected boolean closeAllPanels() {
		boolean any = false;
		for (Group popup : popups) {
			// Any scaleX above 0 counts as open, so a popup still shrinking from an earlier close
			// is closed again and its animation restarts.
			if (popup.getScaleX() > 0) {
				close(popup);
				any = true;
			}
		}
		return any;
	}

	/** Opens a panel over its cover (if any), closing the one it is opened from (if any). */
	protected static class Opener extends ClickListener {
		private final Actor panel;
		private final Actor cover;
		private final Actor from;

		public Opener(Actor panel, Actor cover, Actor from) {
			this.panel = panel;
			this.cover = cover;
			this.from = from;
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// The source panel starts closing before the new one opens; either actor may be null.
			if (from != null) {
				close(from);
			}
			if (panel != null) {
				open(panel, cover);
			}
		}
	}

	/**
	 * Fills the table with the rows so that the first shows on top (the stage is y-down); a row is at
	 * least a line high, which a flipped font's label does not ask for.
	 */
	protected static void rows(Table table, List<? extends Actor> rows) {
		table.clear();
		// Added in reverse, so for rows A, B, C the table holds C, B, A, and A shows on top.
		for (int i = rows.size() - 1; i >= 0; i--) {
			table.add(rows.get(i)).padTop(2).minHeight(Fonts.getFont17().getLineHeight()).row();
		}
	}

	/** The rows of a top_rich or top_reset reply, "1. name  value", the values from the array of that key. */
	protected List<Label> topRows(ISFSObject data, String values) {
		List<String> names = list(data.getUtfStringArray("names"));
		// names and the chosen array are read by the same index, so the value array must be at
		// least as long as names. For example, names [a, b] and values [500, 20] give "1. a  500"
		// and "2. b  20".
		List<Integer> counts = list(data.getIntArray(values));
		List<Label> rows = new ArrayList<Label>();
		for (int i = 0; i < names.size(); i++) {
			rows.add(new Label((i + 1) + ". " + names.get(i) + "  " + counts.get(i), labelStyle()));
		}
		return rows;
	}

	/** The rows of a get_transaction_log reply, "time  description  amount". */
	protected List<Label> transactionRows(ISFSObject data) {
		// times sets the row count; descriptions and amounts are read at the same index and must
		// be at least as long.
		List<String> times = list(data.getUtfStringArray("times"));
		List<String> descriptions = list(data.getUtfStringArray("descriptions"));
		List<Integer> amounts = list(data.getIntArray("amounts"));
		List<Label> rows = new ArrayList<Label>();
		for (int i = 0; i < times.size(); i++) {
			rows.add(new Label(times.get(i) + "  " + descriptions.get(i) + "  " + amounts.get(i), labelStyle()));
		}
		return rows;
	}

	/** A reply's array as a list. */
	protected static <T> List<T> list(Collection<T> values) {
		// Copies the values into a new ArrayList; a null array fails here with a
		// NullPointerException.
		return new ArrayList<T>(values);
	}

	/** The atlas, its regions flipped once for the y-down camera as TextureAtlasHolder.findRegion2 does (nine-patches stay). */
	protected TextureAtlas flippedAtlas(String name) {
		TextureAtlas atlas = app.getAssets().get(name, TextureAtlas.class);
		for (AtlasRegion region : atlas.getRegions()) {
			// Regions with a split value are nine-patches and are left alone. The isFlipY check
			// stops a second call on the atlas, which the asset manager shares, from flipping the
			// regions back.
			if (!region.isFlipY() && region.findValue("split") == null) {
				region.flip(false, true);
			}
		}
		return atlas;
	}
}
