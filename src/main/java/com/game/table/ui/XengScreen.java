/*
 * Runs a light round a ring of 24 items, chosen locally at random with no server reply involved.
 * onAssetsLoaded builds the ring, the bet buttons and the labels. startRun sets a number of steps,
 * and onUpdate moves the light one item each time the step time runs out, slowing near the end,
 * then shows the payout of the item it stops on. lightIndex, stepsLeft and stepTime are the state
 * startRun and onUpdate share; stepsLeft 0 means no run is going.
 */
package com.game.table.ui;

import com.app.font.Fonts;
import com.app.font.TextureAtlasHolder;
import com.app.screen.GameBase;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.app.ui.main.AppConfig;
import com.game.ui.listeners.AbstractTopUpScreen;
import com.game.ui.listeners.LoadPhase;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The XengGameState screen: 24 items in a ring laid out from SlotLayout, a bet level stepped with
 * BetLevel, and a run of lights that flashes the items one after another, slows down and stops on
 * one, whose SlotSymbol payout is shown.
 */
public class XengScreen extends AbstractTopUpScreen {
	static final String ATLAS = "data/casino/xeng.pack";
	/** The payout of each item kind 0 to 7 (tao, sao, chuong, cam, bong, bay, duahau, bar); kind 8 has none. */
	static final SlotSymbol[] KIND_SYMBOLS = {SlotSymbol.TAO, SlotSymbol.SAO, SlotSymbol.CHUONG, SlotSymbol.CAM,
			SlotSymbol.BONG, SlotSymbol.BAY, SlotSymbol.DUA, SlotSymbol.BAR};

	/**
	 * One widget per SlotLayout constant, indexed by ordinal, which is its place on the ring.
	 */
	ItemWidget[] items = new ItemWidget[SlotLayout.values().length];
	/**
	 * Kept between visits: onAssetsLoaded shows the level already held rather than resetting it.
	 */
	BetLevel betLevel = BetLevel.N1;
	/** The item the light is on. */
	int lightIndex;
	/** Steps the light still moves; 0 when no run is going. */
	int stepsLeft;
	/**
	 * Seconds until the light's next step; onUpdate counts it down.
	 */
	float stepTime;
	Label betLabel;
	Label payoutLabel;
	TextButton startButton;
	TextButton previousButton;
	TextButton nextButton;
	TextButton backButton;

	public XengScreen(GameBase app) {
		super(app);
		// Replaces the resources the base holds with a holder of this screen's atlas.
		resources = new TextureAtlasHolder(app, new String[] {ATLAS});
	}

	@Override
	protected void onLoad() {
	}

	@Override
	protected void onAssetsLoaded() {
		// Clears the stage, so every entry rebuilds the ring and buttons from scratch.
		stage.clear();
		TextureAtlas atlas = flippedAtlas(ATLAS);
		Image background = new Image(atlas.findRegion("background"));
		background.setSize(GameBase.screenWidth, GameBase.screenHeight);
		stage.addActor(background);

		// A ring of 8 by 6 cells, clockwise from the top left corner.
		for (SlotLayout slot : SlotLayout.values()) {
			int i = slot.ordinal();
			int column;
			int row;
			// For example, ordinals 0 to 7 are row 0, columns 0 to 7; 12 is column 7, row 5; 19 is
			// column 0, row 5; 20 is column 0, row 4; 23 is column 0, row 1.
			if (i < 8) {
				column = i;
				row = 0;
			} else if (i < 12) {
				column = 7;
				row = i - 7;
			} else if (i < 20) {
				column = 19 - i;
				row = 5;
			} else {
				column = 0;
				row = 24 - i;
			}
			// slotIndex is the item's kind, which KIND_SYMBOLS indexes when the light stops there.
			items[i] = new ItemWidget(slot.slotIndex, slot.wide, atlas);
			// Cells are spaced by the widget's own size plus 4, from x 160 and y 20. Only the
			// widget's image goes on the stage; the widget itself is ticked in onUpdate.
			items[i].setPosition(160 + column * (items[i].getWidth() + 4), 20 + row * (items[i].getHeight() + 4));
			stage.addActor(items[i].getImage());
		}

		previousButton = button(stage.getRoot(), "-", 240, 110, 50, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// previous and next get the last level's index as their bound.
				setBetLevel(betLevel.previous(BetLevel.values().length - 1));
			}
		});
		nextButton = button(stage.getRoot(), "+", 510, 110, 50, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				setBetLevel(betLevel.next(BetLevel.values().length - 1));
			}
		});
		startButton = button(stage.getRoot(), "Start", 340, 190, 120, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				startRun();
			}
		});
		backButton = button(stage.getRoot(), "Back", 10, 10, 80, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				onBack();
			}
		});
		betLabel = label(300, 110);
		payoutLabel = label(300, 260);
		// Fills the bet label from the level held, which on a later visit is the one chosen
		// before.
		setBetLevel(betLevel);
		// A run still going when the screen was left does not carry on into the new visit.
		stepsLeft = 0;
	}

	private Label label(float x, float y) {
		Label label = new Label("", new LabelStyle(Fonts.getFont22(), Color.WHITE));
		label.setBounds(x, y, 200, 36);
		label.setAlignment(Align.center);
		stage.addActor(label);
		return label;
	}

	void setBetLevel(BetLevel level) {
		betLevel = level;
		// The cast drops any fraction of the amount from the label.
		betLabel.setText("Bet " + (int) level.amount);
	}

	/** Sends the light round the ring two to three times; a run already going goes on. */
	void startRun() {
		if (stepsLeft > 0) {
			return;
		}
		// Restarts the stopped item's flash with a time of 0, ending the lasting light the last
		// stop left.
		items[lightIndex].startFlash(0);
		payoutLabel.setText("");
		// MathUtils.random(23) gives 0 to 23, so a run takes 48 to 71 steps: two full rounds, plus
		// up to one item short of a third.
		stepsLeft = 2 * items.length + MathUtils.random(items.length - 1);
		// Zero, so the first step is taken on the next update.
		stepTime = 0;
	}

	@Override
	protected void onUpdate(float delta) {
		super.onUpdate(delta);
		// Nothing is ticked before the screen is Running, when the widgets may not exist yet.
		if (state != LoadPhase.Running) {
			return;
		}
		// Ticked every frame, even with no run going, so flashes still run out.
		for (ItemWidget item : items) {
			item.tick(delta);
		}
		if (stepsLeft == 0) {
			return;
		}
		stepTime -= delta;
		// At most one step per frame, however long the frame took.
		if (stepTime > 0) {
			return;
		}
		lightIndex = (lightIndex + 1) % items.length;
		stepsLeft--;
		// The last twelve steps slow down.
		stepTime = 0.03f + Math.max(0, 12 - stepsLeft) * 0.02f;
		if (stepsLeft > 0) {
			items[lightIndex].startFlash(stepTime);
			return;
		}
		// The item it stops on stays lit until the next run.
		items[lightIndex].startFlash(Float.MAX_VALUE);
		// The kind under the light picks the payout. Kinds 8 and above leave the label empty, as
		// startRun left it.
		int kind = SlotLayout.values()[lightIndex].slotIndex;
		if (kind < KIND_SYMBOLS.length) {
			payoutLabel.setText(KIND_SYMBOLS[kind].name() + " " + KIND_SYMBOLS[kind].payout);
		}
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		drawStages(sb);
	}

	@Override
	protected void handleResponse(String type, ISFSObject data) {
	}

	@Override
	public void onBack() {
		((AppConfig) app).changeState("LobbyState");
	}
}
