/*
 * Runs the slot machine screen. The constructor loads one sound per SoundEffect, and
 * onAssetsLoaded builds the reels, the pay-line drawers and the two buttons once the atlas is
 * ready. spin() starts every reel and hides the lines. onUpdate then advances the reels in fixed
 * TICK steps, plays a click as each reel comes to rest, and shows the lines when all five are
 * idle. drawContent ends the caller's batch to draw the clipped stage, the lines and the overlay,
 * then begins it again before returning.
 */
package com.game.table.ui;

import com.app.font.TextureAtlasHolder;
import com.app.screen.GameBase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.app.ui.main.AppConfig;
import com.game.ui.listeners.AbstractTopUpScreen;
import com.game.ui.listeners.LoadPhase;
import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * The SlotMachineGameState screen: five reels that a spin starts and that stop left to right on
 * symbols picked by SymbolKind's weights; the nine pay lines are drawn over the stopped reels.
 */
public class SlotMachineScreen extends AbstractTopUpScreen {
	static final String ATLAS = "data/casino/slot.pack";
	/**
	 * The reels move a fixed distance a tick and count 0.016 s a tick (SlotSymbol2.move), so they
	 * tick at that rate whatever the frame rate; faster ticks would slow them down over more wraps
	 * and stop them all at once.
	 */
	static final float TICK = 0.016f;

	/**
	 * reelArea is measured from reels[0] to reels[4], so changing the count means changing that
	 * measurement too.
	 */
	SlotReel[] reels = new SlotReel[5];
	/**
	 * There is one drawer per PayLine, indexed by ordinal. They are hidden from spin() until every
	 * reel has stopped.
	 */
	PolylineDrawer[] payLines = new PolylineDrawer[PayLine.values().length];
	/** Indexed by SoundEffect ordinal. */
	Sound[] sounds = new Sound[SoundEffect.values().length];
	/** A spin runs until every reel is idle again. */
	boolean spinning;
	/** Time not yet ticked. */
	float reelTime;
	/** The reels' backgrounds; the symbols are clipped to it. */
	Rectangle reelArea = new Rectangle();
	/**
	 * This is reelArea converted to screen pixels, recomputed every frame by calculateScissors
	 * before it clips the stage.
	 */
	Rectangle scissors = new Rectangle();
	TextureRegion background;
	TextButton spinButton;
	TextButton backButton;

	public SlotMachineScreen(GameBase app) {
		super(app);
		resources = new TextureAtlasHolder(app, new String[] {ATLAS});
		for (SoundEffect effect : SoundEffect.values()) {
			// Each file name comes from the effect's name; for example, SPIN loads
			// "data/sound/spin.wav".
			sounds[effect.ordinal()] = Gdx.audio.newSound(Gdx.files.internal("data/sound/" + effect.name().toLowerCase() + ".wav"));
		}
	}

	@Override
	protected void onLoad() {
	}

	@Override
	protected void onAssetsLoaded() {
		// Clearing first keeps a second load from stacking another set of reels and buttons on the
		// stages.
		stage.clear();
		overlayStage.clear();
		TextureAtlas atlas = flippedAtlas(ATLAS);
		SlotAssets.blankDrawable = new TextureRegionDrawable(atlas.findRegion("blank"));
		for (SymbolKind kind : SymbolKind.values()) {
			// Symbol id n takes the atlas region "symbol" with index n and is stored at slot n.
			SlotAssets.symbolDrawables[kind.symbolId] = new TextureRegionDrawable(atlas.findRegion("symbol", kind.symbolId));
		}

		background = atlas.findRegion("background");
		for (int i = 0; i < reels.length; i++) {
			// Reel i sits at x = 150 + 100 i, so reel 4 starts at x 550.
			reels[i] = new SlotReel(i, atlas, 150 + i * 100, 40);
			reels[i].addActors(stage.getRoot());
		}
		// The width runs from the first reel's left edge to the last reel's right edge, and the
		// height is reel 0's.
		reelArea.set(reels[0].getSlotX(), reels[0].getSlotY(), reels[4].getSlotX() + reels[4].getSlotWidth()
				- reels[0].getSlotX(), reels[0].getSlotHeight());

		// Each line runs through the centres of the rows it names, one per reel.
		ShapeRenderer renderer = app.getShapeRenderer();
		for (PayLine line : PayLine.values()) {
			Vector2[] points = new Vector2[reels.length];
			for (int column = 0; column < reels.length; column++) {
				Vector2 slot = reels[column].slotPositions.get(line.getRow(column));
				SlotSymbol2 symbol = reels[column].symbols.get(0);
				// The centre is measured from the first symbol's size, so every symbol is taken to
				// have the same size.
				points[column] = new Vector2(slot.x + symbol.getWidth() / 2, slot.y + symbol.getHeight() / 2);
			}
			payLines[line.ordinal()] = new PolylineDrawer(renderer, line.color, 3, points);
		}

		spinButton = button(overlayStage.getRoot(), "Spin", 350, 380, 100, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				spin();
			}
		});
		backButton = button(overlayStage.getRoot(), "Back", 10, 10, 80, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				onBack();
			}
		});
		// Resetting the flag lets Spin work after the screen is built again.
		spinning = false;
	}

	/** Starts every reel; they may stop at once, since no result is waited for. */
	void spin() {
		// A press while the reels still move is ignored.
		if (spinning) {
			return;
		}
		spinning = true;
		reelTime = 0;
		for (PolylineDrawer line : payLines) {
			line.setVisible(false);
		}
		// With useReelStops off, the final symbols come from the weights; stopAllowed lets each
		// reel slow down and stop.
		SlotAssets.useReelStops = false;
		SlotAssets.stopAllowed = true;
		for (SlotReel reel : reels) {
			reel.startSpin(10, 10, 0.5f, 0);
		}
		sounds[SoundEffect.SPIN.ordinal()].play();
	}

	@Override
	protected void onUpdate(float delta) {
		super.onUpdate(delta);
		// Before the assets load, the reel slots are still null, so nothing ticks.
		if (state != LoadPhase.Running) {
			return;
		}
		// Time is carried between frames. For example, a 0.05 s frame runs three ticks (0.048 s)
		// and keeps 0.002 s. While idle, reelTime still grows each frame, but spin() zeroes it so
		// that time never comes out as a burst of ticks.
		for (reelTime += delta; spinning && reelTime >= TICK; reelTime -= TICK) {
			boolean stopped = true;
			for (SlotReel reel : reels) {
				// State 0 is idle. Comparing the state before and after the tick plays the click
				// exactly once, on the tick the reel stops.
				int before = reel.state;
				reel.tick(TICK);
				if (before != 0 && reel.state == 0) {
					sounds[SoundEffect.CLICK.ordinal()].play();
				}
				stopped &= reel.state == 0;
			}
			// Setting spinning to false also ends the loop, and any leftover reelTime is discarded
			// at the next spin.
			if (stopped) {
				spinning = false;
				for (PolylineDrawer line : payLines) {
					line.setVisible(true);
				}
			}
		}
	}

	@Override
	protected void drawContent(SpriteBatch sb) {
		sb.draw(background, 0, 0, GameBase.screenWidth, GameBase.screenHeight);
		for (SlotReel reel : reels) {
			reel.draw(sb);
		}
		// The stage and the ShapeRenderer begin their own drawing, so the caller's batch is ended
		// here and begun again at the end.
		sb.end();
		stage.calculateScissors(reelArea, scissors);
		// pushScissors returns false for an empty area, in which case the stage is not drawn at
		// all that frame.
		if (ScissorStack.pushScissors(scissors)) {
			stage.draw();
			ScissorStack.popScissors();
		}
		ShapeRenderer renderer = app.getShapeRenderer();
		// The camera's projection puts the lines in the same coordinates as the reels.
		renderer.setProjectionMatrix(app.getCamera().combined);
		renderer.begin(ShapeType.Line);
		for (PolylineDrawer line : payLines) {
			line.draw();
		}
		renderer.end();
		// The overlay is drawn last so the buttons stay above the pay lines.
		overlayStage.draw();
		sb.begin();
	}

	@Override
	protected void handleResponse(String type, ISFSObject data) {
	}

	@Override
	public void onBack() {
		((AppConfig) app).changeState("LobbyState");
	}
}
