/*
 * Draws frame-by-frame sprite animations for entities that carry both an IndexedAnimation and a
 * Position. begin creates the mappers and lookup maps, and loadRegions fills the name map from a
 * TextureAtlas. onAdded turns each new entity's frames into a per-entity array and keeps the draw
 * list sorted by depth. Each processing pass walks that list, advances the clock, picks a frame by
 * loop mode and draws it through the batch set by setBatch.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.b.c.a.c.model.IndexedAnimation;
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

public class AnimationRenderSystem extends EntitySystem {

	ComponentMapper<IndexedAnimation> animationMapper;
	ComponentMapper<Position> positionMapper;
	private SpriteBatch batch;
	private List<Entity> entities;
	private HashMap<String, AtlasRegion> regionsByName;
	private HashMap<Integer, AtlasRegion[]> regionsById;

	public AnimationRenderSystem() {
		super(Aspect.all(IndexedAnimation.class, Position.class));
	}

	/**
	 * Turns elapsed time into a frame number in 0..index-1, and a single-frame animation always
	 * gets 0. Example: with index 4, startDelay 0.35 and duration 0.1 the raw step is 3, so NORMAL
	 * gives 3 and holds there, REVERSED gives 0, LOOP_NORMAL gives 3 and LOOP_REVERSED gives 0.
	 */
	private int frameIndex(IndexedAnimation animation) {
		int result = 0;
		if (animation.index != 1) {
			int frameIndex = (int) (animation.startDelay / animation.duration);
			switch (animation.loopMode) {
			case NORMAL:
				result = Math.min(animation.index - 1, frameIndex);
				break;
			case REVERSED:
				result = Math.max(animation.index - frameIndex - 1, 0);
				break;
			case LOOP_NORMAL:
				result = frameIndex % animation.index;
				break;
			case LOOP_REVERSED:
				result = animation.index - (frameIndex % animation.index) - 1;
				break;
			case LOOP_RANDOM:
				result = MathUtils.random(animation.index - 1);
				break;
			case LOOP_PINGPONG:
				// The ping-pong period is 2*index-2 steps, so the end frames are not repeated;
				// with index 4 the steps run 0,1,2,3,2,1, and step 5 maps to 4-2-(5-4)=1.
				result = frameIndex % ((animation.index * 2) - 2);
				if (result >= animation.index)
					result = animation.index - 2 - (result - animation.index);
				break;
			default:
				result = Math.min(animation.index - 1, frameIndex);
				break;
			}
		}
		return result;
	}

	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
	}

	/**
	 * Needs begin to have run, since the name map is created there. Regions with a positive atlas
	 * index are keyed as name_index and the rest by the bare name, which are the keys onAdded
	 * builds. Any region not yet flipped on Y is flipped.
	 */
	public void loadRegions(TextureAtlas atlas) {
		for (AtlasRegion region : atlas.getRegions()) {
			region.getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			if (!region.isFlipY())
				region.flip(false, true);
			if (region.index > 0)
				regionsByName.put(region.name + "_" + region.index, region);
			else
				regionsByName.put(region.name, region);
		}
	}

	@Override
	protected void processEntities(Array<Entity> activeEntities) {
		for (int i = 0; entities.size() > i; i++)
			drawAnimation(entities.get(i));
	}

	@Override
	protected boolean checkProcessing() {
		return true;
	}

	@Override
	public void begin() {
		animationMapper = world.getMapper(IndexedAnimation.class);
		positionMapper = world.getMapper(Position.class);
		entities = new ArrayList<Entity>();
		regionsByName = new HashMap<String, AtlasRegion>();
		regionsById = new HashMap<Integer, AtlasRegion[]>();
	}

	protected void drawAnimation(Entity entity) {
		if (!positionMapper.has(entity) || !animationMapper.has(entity))
			return;

		IndexedAnimation animation = animationMapper.get(entity);
		Position position = positionMapper.getSafe(entity);
		AtlasRegion[] regions = regionsById.get(entity.id);
		// startDelay advances even while fadeTime counts down, and nothing is drawn until fadeTime
		// reaches zero or below.
		animation.startDelay += world.getDelta();

		if (animation.fadeTime > 0)
			animation.fadeTime -= world.getDelta();
		else {
			// Loading a frame
			int index = frameIndex(animation);

			// offset is passed to the batch as the rotation in degrees, so a looping animation
			// turns 7 degrees per drawn frame around the region centre, with speed used as a
			// uniform scale.
			if (animation.loop)
				animation.offset += 7.0f;

			if (regions[index] == null)
				return;

			// Drawing a frame
			float width = Math.abs(regions[index].getRegionWidth());
			float height = Math.abs(regions[index].getRegionHeight());
			batch.draw(regions[index], position.positionX, position.positionY,
					width / 2, height / 2, width, height, animation.speed,
					animation.speed, animation.offset);
		}
	}

	/**
	 * Must follow loadRegions, or every lookup returns null and the entity is skipped when drawn.
	 * For name spark and index 3 the keys are spark, spark_1 and spark_2. Collections.sort is
	 * stable, so entities with equal depth keep their insertion order.
	 */
	@Override
	protected void onAdded(Entity entity) {
		IndexedAnimation animation = animationMapper.get(entity);
		AtlasRegion[] regions = new AtlasRegion[animation.index];
		if (animation.index > 1) {
			for (int i = 0; i < animation.index; i++)
				regions[i] = regionsByName.get(i == 0 ? animation.name : animation.name + "_" + i);
		} else
			regions[0] = regionsByName.get(animation.name);

		regionsById.put(entity.id, regions);
		entities.add(entity);
		Collections.sort(entities, new SpriteNameComparator(this));
	}

	@Override
	protected void onRemoved(Entity entity) {
		regionsById.remove(entity.id);
		entities.remove(entity);
	}

}
