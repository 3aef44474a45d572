/*
 * Renders frame animations for entities holding an Animation and a Position, drawing them in layer
 * order. begin sets up the mappers and maps, and loadRegions indexes atlas regions by name.
 * onAdded builds each entity's frame array and re-sorts the draw list with EffectNameComparator.
 * Each pass advances the timers and draws the chosen frame to the batch given through setBatch.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.b.c.a.c.model.Animation;
import com.b.c.a.c.model.Position;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EffectRenderSystem extends EntitySystem {
	
	ComponentMapper<Animation> animationMapper;
	ComponentMapper<Position> positionMapper;
	private SpriteBatch batch;
	private List<Entity> entities;
	private HashMap<String, AtlasRegion> regionsByName;
	private HashMap<Integer, AtlasRegion[]> regionsById;

	public EffectRenderSystem() {
		super(Aspect.all(Animation.class, Position.class));
	}
	
	/**
	 * Maps the time accumulated in startDelay to a frame in 0..frameCount-1 by playMode, and a
	 * one-frame animation stays at 0. Example: with frameCount 5, duration 0.2 and startDelay 1.3
	 * the raw step is 6, giving NORMAL 4, REVERSED 0, LOOP_NORMAL 1 and LOOP_REVERSED 3.
	 */
	private int frameIndex(Animation animation) {
		int result = 0;
		if (animation.frameCount != 1) {
			int frameIndex = (int) (animation.startDelay / animation.duration);
			switch (animation.playMode) {
				case NORMAL:
					result = Math.min(animation.frameCount - 1, frameIndex);
					break;
				case REVERSED:
					result = Math.max(animation.frameCount - frameIndex - 1, 0);
					break;
				case LOOP_NORMAL:
					result = frameIndex % animation.frameCount;
					break;
				case LOOP_REVERSED:
					result = animation.frameCount - (frameIndex % animation.frameCount) - 1;
					break;
				case LOOP_RANDOM:
					result = MathUtils.random(animation.frameCount - 1);
					break;
				case LOOP_PINGPONG:
					// With frameCount 5 the period is 8 steps, running 0,1,2,3,4,3,2,1; step 6
					// gives 5-2-(6-5)=2.
					result = frameIndex % ((animation.frameCount * 2) - 2);
					if (result >= animation.frameCount) result = animation.frameCount - 2 - (result - animation.frameCount);
					break;
				default:
					result = Math.min(animation.frameCount - 1, frameIndex);
					break;
			}
		}
		return result;
	}

	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
	}

	/**
	 * Needs the map created in begin. Regions with an atlas index above zero are stored as
	 * name_index and all others under the bare name, the same keys onAdded looks up. Regions not
	 * already flipped on Y are flipped.
	 */
	public void loadRegions(TextureAtlas atlas) {
		for (AtlasRegion region : atlas.getRegions()) {
			region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			if (!region.isFlipY()) region.flip(false, true);
			if (region.index > 0) regionsByName.put(region.name + "_" + region.index, region);
			else regionsByName.put(region.name, region);
		}
	}
	
	@Override
	protected void processEntities(Array<Entity> entities) {
		// Walks the layer-sorted list rather than the array passed in, so the draw order follows
		// the layer.
		for (int i = 0; this.entities.size() > i; i++) drawEffect(this.entities.get(i));
	}
	
	@Override
	protected boolean checkProcessing() {
		return true;
	}
	
	@Override
	public void begin() {
		animationMapper = world.getMapper(Animation.class);
		positionMapper = world.getMapper(Position.class);
		entities = new ArrayList<Entity>();
		regionsByName = new HashMap<String, AtlasRegion>();
		regionsById = new HashMap<Integer, AtlasRegion[]>();
	}

	protected void drawEffect(Entity entity) {
		if (!positionMapper.has(entity) || !animationMapper.has(entity)) return;
		
		Animation animation = animationMapper.get(entity);
		Position position = positionMapper.getSafe(entity);
		AtlasRegion[] regions = regionsById.get(entity.id);
		// While fadeTime is positive the effect stays hidden and only the timers move. Because
		// startDelay keeps growing, the first frame chosen after the fade already counts the faded
		// time.
		animation.startDelay += world.getDelta();

		if (animation.fadeTime > 0) animation.fadeTime -= world.getDelta();
		else {
			// Loading a frame
			int index = frameIndex(animation);
			
			if (animation.loop) animation.offset += 7.0f;
			
			if (regions[index] == null) return;
			
			// Drawing a frame
			float width = Math.abs(regions[index].getRegionWidth());
			float height = Math.abs(regions[index].getRegionHeight());
			// The origin is the region centre, speed scales both axes, and offset is the rotation
			// in degrees, which grows by 7 per drawn frame for looping effects.
			batch.draw(regions[index], position.positionX, position.positionY, width / 2, height / 2,
				width, height, animation.speed, animation.speed, animation.offset);
		}
	}

	@Override
	protected void onAdded(Entity entity) {
		Animation animation = animationMapper.get(entity);
		AtlasRegion[] regions = new AtlasRegion[animation.frameCount];
		if (animation.frameCount > 1) {
			// Must run after loadRegions. Frame 0 uses the bare name and frame i uses name_i, and
			// a missing key leaves a null slot that drawEffect skips.
			for (int i = 0; i < animation.frameCount; i++) regions[i] = regionsByName.get(i > 0 ? animation.name + "_" + i : animation.name);
		}
		else regions[0] = regionsByName.get(animation.name);
		
		regionsById.put(entity.id, regions);
		entities.add(entity);
		Collections.sort(entities, new EffectNameComparator(this));
	}

	@Override
	protected void onRemoved(Entity entity) {
		regionsById.remove(entity.id);
		entities.remove(entity);
	}

}
