/*
 * One reel column of a slot display: it lays five symbols over a background image and scrolls them
 * upward through a five-state speed machine. startSpin arms it and update, or tick, advances it
 * each frame, while SlotSymbol2.move does the shifting, wrapping and symbol loading, reading
 * speed, wrapCount, rowLimit and reelStops from here.
 */
package com.game.table.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class SlotReel {

	/**
	 * Wraps counted by SlotSymbol2.move, reset at spin start and when deceleration begins;
	 * compared with rowLimit to choose the stop frame and reelStops entries.
	 */
	public int wrapCount;
	/**
	 * 0 idle, 1 accelerating, 2 full speed, 3 decelerating, 4 slow creep until the stop test
	 * passes.
	 */
	public int state;
	public boolean running;

	public int[] reelStops;
	public Image background;
	public int rowLimit;
	public float acceleration;
	public float speed;
	public int column;
	public final float spacing = 20;
	public Array<SlotSymbol2> symbols = new Array<SlotSymbol2>();
	public Array<Vector2> slotPositions = new Array<Vector2>();
	public int stopIndex;
	Actor anchor;
	float symbolStep;
	/**
	 * Distance to the next cycle boundary, applied once when deceleration starts; -1 means none
	 * pending.
	 */
	float pendingOffset;
	float elapsed;
	float offset;
	float cycleHeight;
	int spinFrames;
	float targetTime;

	float holdTime;
	boolean stopping;
	float spinTime;

	public SlotReel(int column, TextureAtlas atlas, float x, float y) {


		this.column = column;
		state = 0;
		if (column == 0) {
			background = new Image(new TextureRegionDrawable(atlas.findRegion("slotLeft")));
		} else if (column == 4) {
			background = new Image(new TextureRegionDrawable(atlas.findRegion("slotRight")));
		} else {
			background = new Image(new TextureRegionDrawable(atlas.findRegion("slot")));
		}
		background.setPosition(x, y);

		initSymbols();
		stopIndex = 0;


		reelStops = new int[4];
		running = false;

		anchor = new Actor();
		symbolStep = symbols.get(1).image.getY() - symbols.get(0).image.getY();
		pendingOffset = -1.0f;
		updateRowLimit();
	}

	private void initSymbols() {
		int id;
		SlotSymbol2 slotSymbol2;
		float offsetX;
		float offsetY;
		float slotX;
		Vector2 pos;

		for (int i = 0; i < 5; i++) {

			id = MathUtils.random(11);
			slotSymbol2 = new SlotSymbol2(id, this, i);
			symbols.add(slotSymbol2);

			// center each icon horizontally and space them vertically inside the
			// background reel region
			offsetX = background.getX() + background.getWidth() / 2f
					- symbols.get(0).getWidth() / 2f;
			slotX = background.getY() + background.getHeight() / 2f;
			// (i * 2 - 5) places slots -5, -3, -1, 1 and 3 half-steps from the background's
			// vertical centre, slot 0 lowest.
			offsetY = slotX + (symbols.get(0).getHeight() / 2f + 3f) * (i * 2 - 5);
			pos = new Vector2(offsetX, offsetY);
			symbols.get(i).setPos(pos.x, pos.y);
			slotPositions.add(pos);
		}

		// compute the cycle height which determines scroll wrap for the reel
		offset = 0f;
		// Symbol height plus 6 equals the gap between neighbouring slots, so one cycle is one slot
		// step.
		cycleHeight = symbols.get(0).getHeight() + 3f * 2f;

	}

	/**
	 * Limits run from 18 for column 0 to 22 for column 4, so at equal speed later columns need
	 * more wraps (16 to 20) before stopping; other columns keep the previous value.
	 */
	public void updateRowLimit() {

		switch (column) {
		case 0:
			rowLimit = 18;
			break;
		case 1:
			rowLimit = 19;
			break;
		case 2:
			rowLimit = 20;
			break;
		case 3:
			rowLimit = 21;
			break;
		case 4:
			rowLimit = 22;
			break;
		}
	}

	public void draw(SpriteBatch batch) {
		background.draw(batch, 1);
	}

	public float getSlotX() {
		return background.getX();
	}

	public float getSlotY() {
		return background.getY();
	}

	public float getSlotWidth() {
		return background.getWidth();
	}

	public float getSlotHeight() {
		return background.getHeight();
	}

	public void addActors(Group group) {

		for (int i = 0; i < symbols.size; i++) {
			group.addActor(symbols.get(i).image);
		}
	}
	  public void tick(float deltaTime)
	  {
	    update(deltaTime);
	  }
	  /**
	   * Speed is added to offset per call without deltaTime, so it is a per-frame distance;
	   * deltaTime only scales acceleration and the full-speed timer.
	   */
	  public void update(float deltaTime) {
		    // ---- State: ACCELERATE ----
		    if (state == 1) {
		    	acceleration += 0.32;

		      if (speed >= 20.0F) {
		        speed = 20.0F;
		        acceleration = 0.0F;
		        state = 2;
		      }
		    }
		    else if (state == 0) {
		      speed = 0.0F;
		      acceleration = 0.0F;
		    }

		    // ---- State: MAX SPEED (spinning) ----
		    else if (state == 2) {
		      acceleration = 0.0F;
		      elapsed += deltaTime;
		    
		      // Needs the timer, the shared stopAllowed flag and a move that would cross a
		      // boundary: cycleHeight 100, offset 90 and speed 20 give pendingOffset 10.
		      if ((elapsed >= targetTime) && (SlotAssets.stopAllowed) && (offset + speed >= cycleHeight)) {
		        pendingOffset = (cycleHeight - offset);
		        state = 3;
		        elapsed = 0.0F;
		      }

		      running = true;
		    }

		    // ---- State: DECELERATE ----
		    else if (state == 3) {
		    	acceleration -= 0.32;

		      if (speed <= 10.0F) {
		        speed = 10.0F;
		        acceleration = 0.0F;
		        state = 4;
		      }
		    }

		    // ---- State: STOPPING (slow spin until aligned) ----
		    else if (state == 4) {
		      speed = 10.0F;
		      acceleration = 0.0F;
		    }

		    // ---- Apply the pending alignment offset once deceleration begins ----
		    if ((state == 3) && (pendingOffset != -1.0F)) {
		      offset += pendingOffset;
		      wrapCount = 0;

		      if (offset >= cycleHeight) {
		        offset -= cycleHeight;
		      }
		      for (int i = 0; i < symbols.size; i++) {
		    	  symbols.get(i).move(0.016F, pendingOffset);
		      }
		      pendingOffset = -1.0F;
		      return;
		    }

		    // ---- Move symbols ----
		    speed += acceleration * deltaTime;
		    offset += speed;

		    // Speed is zeroed first so the move loop below shifts the snapped symbols by 0.
		    if ((state == 4) && (offset >= cycleHeight) && (wrapCount >= rowLimit - 2)) {
		      speed = 0.0F;
		      offset = cycleHeight;

		      for (int i = 0; i < symbols.size; i++) {
		    	  symbols.get(i).snapToSlot();
		      }
		     state = 0;
		    }

		    if (offset >= cycleHeight) {
		      offset -= cycleHeight;
		    }
		    for (int i = 0; i < symbols.size; i++) {
		    	symbols.get(i).move(0.016F, -1.0F);
		    }
		  }
	/**
	 * Restarts in state 1 with the given speed and acceleration; time is how long full speed lasts
	 * before stopping is considered.
	 */
	public void startSpin(float plusSpeed, float acceleration, float time, float period) {

		speed = plusSpeed;
		this.acceleration = acceleration;

		state = 1;
		elapsed = 0;
		spinFrames = 10;
		targetTime = time;
		offset = 0.0F;
		running = false;
		stopIndex = 0;
		wrapCount = 0;
		spinTime = 0.0F;
		stopping = false;

		anchor.clearActions();
		anchor.setPosition(0, 0);
		pendingOffset = -1.0f;
		holdTime = 0.0F;
	}
}
