/*
 * Draws animated sprites from a texture atlas for entities with ActorData and TintData.
 * indexRegions files atlas regions by name, and onAdded builds each entity's frame array from that
 * index and keeps a list sorted by FrameOrderComparator. processEntities walks that list, advances
 * each entity's timer, picks a frame by play mode and draws it with the batch given to setBatch.
 * begin must run before indexRegions, and indexRegions before entities are added, because each
 * step reads maps the step before it fills.
 */
package com.game.core.ecs.systems;

import com.b.a.a.a.ActorData;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SpriteAnimationSystem extends EntitySystem {

	@SuppressWarnings("unchecked")
	ComponentMapper<ActorData> animations;
	
	@SuppressWarnings("unchecked")
	ComponentMapper<TintData> positions;
	
	private SpriteBatch batch;
	
	/**
	 * Kept in draw order; onAdded re-sorts it on every insertion, so processEntities draws without
	 * sorting.
	 */
	private List<Entity> sortedEntities;
	
	
	private HashMap<String, TextureAtlas.AtlasRegion> regionsByName;
	/**
	 * Frame arrays keyed by entity id, built once in onAdded.
	 */
	private HashMap<Integer, TextureAtlas.AtlasRegion[]> framesById;

	public SpriteAnimationSystem() {
		super(Aspect.all(ActorData.class, TintData.class));
	}
	
	/**
	 * Turns the time accumulated in anim.rotation into a frame number from 0 to anim.id - 1, where
	 * anim.id is the length of the entity's frame array.
	 */
	private int computeFrameIndex(ActorData anim) {
		
		int idx = 0;
		
		if(anim.id == 1) {
			// A single frame is always index 0; returning here also keeps LOOP_PINGPONG from
			// taking a modulo of zero.
			return idx;
		}
		
		// Whole steps elapsed: rotation 0.35 with originX 0.1 gives 3.
		int actualPosition = (int) ((anim.rotation/anim.originX));
		
		switch(anim.playMode) {
		
			case NORMAL: {
				idx = Math.min(anim.id - 1, actualPosition);
				break;
			}
			
			// With 4 frames and step 3, NORMAL gives 3 and REVERSED gives 0; both hold at their
			// end frame instead of wrapping.
			case REVERSED: {
				idx = Math.max(anim.id - actualPosition - 1, 0);
				break;
			}
			
			case LOOP_NORMAL: {
				idx = (actualPosition) % (anim.id);
				break;
			}
			
			case LOOP_REVERSED:
				int rev = (actualPosition) % (anim.id);
				idx = (anim.id - rev - 1);
				break;
				
			case LOOP_RANDOM: {
				idx = MathUtils.random(anim.id - 1);
				break;
			}
				
			// Cycles over 2 * id - 2 steps so the end frames are not shown twice: with 4 frames,
			// steps 0 to 5 give 0, 1, 2, 3, 2, 1.
			case LOOP_PINGPONG: {
				int frameNumber = (actualPosition) % (anim.id*2 -2);
					
				if (frameNumber >= anim.id) {
					frameNumber = anim.id - 2 - (frameNumber - anim.id); 
				}
				idx = frameNumber;
				break;
			}
							
			default: {
				idx = Math.min(anim.id - 1, actualPosition);
				break;
			}
		}
		
		return idx;
	}
	
	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
	}
	
	public void indexRegions(TextureAtlas atlas) {
		for(TextureAtlas.AtlasRegion region : atlas.getRegions()) {
			region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			// Every region ends up flipped vertically once; regions already flipped are left alone
			// so the flip is never undone.
			if(!region.isFlipY()) {
				region.flip(false, true);
			}
			
			// Regions with index above 0 are stored as name_index and all others under the bare
			// name, which matches how onAdded looks up frames 1 and up and frame 0.
			if(region.index > 0) {
				regionsByName.put(region.name + "_" + region.index, region);
			} else {
				regionsByName.put(region.name, region);
			}
		}
	}

	@Override
	protected void processEntities(Array<Entity> entities) {
		
		for(int index = 0; sortedEntities.size() > index; index++) {
			Entity iterated = sortedEntities.get(index);
			drawEntity(iterated);
		}
		
	}

	@Override
	protected boolean checkProcessing() {
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void begin() {
		animations = world.getMapper(ActorData.class);
		positions = world.getMapper(TintData.class);
		
		sortedEntities = new ArrayList<Entity>();
		
		regionsByName = new HashMap<String, TextureAtlas.AtlasRegion>();
		framesById = new HashMap<Integer, TextureAtlas.AtlasRegion[]>();
	}
	
	protected void drawEntity(Entity iterated) {
		
		if(!positions.has(iterated)) {
			return;
		}
		
		if(!animations.has(iterated)) {
			return;
		}
		
		ActorData anim = animations.get(iterated);
		TintData pos = positions.getSafe(iterated);
		
		TextureAtlas.AtlasRegion[] frames = framesById.get(iterated.id);
		int index = 0;
		
		// Time is added before the frame is chosen, so the frame drawn already includes this
		// pass's delta.
		anim.rotation += world.getDelta();
		index = computeFrameIndex(anim); 
		
		if(frames[index] != null) {
			float w = Math.abs(frames[index].getRegionWidth());
			float h = Math.abs(frames[index].getRegionHeight());
			// Fills the batch's position, origin, size, scale and rotation slots in order. tintRed
			// and tintGreen give the position, and half the size is the origin, so scaling and
			// rotation happen about the centre. scaleX fills both scale slots and originY the
			// rotation.
			batch.draw(frames[index], pos.tintRed, pos.tintGreen, w/2, h/2, w, h, anim.scaleX, anim.scaleX, anim.originY);
 		}
		
	}
	
	
	
	@Override
	protected void onAdded(Entity entity) {

		ActorData entityAnimation = animations.get(entity);
		
		// When id is above 1, frames are looked up as name, name_1..name_(id-1), as loadRegions
		// stores them; otherwise only the bare name is used.
		TextureAtlas.AtlasRegion[] frames = new TextureAtlas.AtlasRegion[entityAnimation.id];
		
		if(entityAnimation.id > 1) {
			for(int index = 0; index < entityAnimation.id; index++) {
				frames[index] = regionsByName.get(index > 0 ? entityAnimation.name + "_" + index : entityAnimation.name);
			}
		} else {
			frames[0] = regionsByName.get(entityAnimation.name);
		}
		
		framesById.put(entity.id, frames);
		sortedEntities.add(entity);
		// Sorting after every add keeps the draw order valid without a separate pass.
		Collections.sort(sortedEntities, new FrameOrderComparator(this));
		
	}

	@Override
	protected void onRemoved(Entity entity) {
		// Drops both the frame array and the draw-list entry, so a removed entity is no longer
		// drawn.
		framesById.remove(entity.id);
		sortedEntities.remove(entity);
	}
}
