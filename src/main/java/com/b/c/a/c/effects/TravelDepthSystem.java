/*
 * Keeps draw depths for entities with a CoinStack and a Position, lifting stacks whose first two
 * keyframe durations are not both zero above the others. Each pass first numbers such stacks from
 * 2000 upward and sums their durations. When that sum drops back to zero after being nonzero, or
 * when membership changes, a bucketed pass regroups stacks by motion, sorts each group by
 * descending Y and renumbers them.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.b.c.a.c.model.CoinStack;
import com.b.c.a.c.model.CoinStackMotion;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.TweenKeyframes;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TravelDepthSystem extends EntitySystem {
	
	ComponentMapper<Position> positionMapper;
	ComponentMapper<CoinStack> stackMapper;
	List<Entity> entities;
	List<Entity> defaultEntities;
	List<Entity> flyEntities;
	List<Entity> standEntities;
	boolean sorted = false;
	boolean dirty = false;
	Comparator<Entity> comparator = new TravelDepthComparator(this);

	public TravelDepthSystem() {
		super(Aspect.all(CoinStack.class, Position.class));
	}
	
	@Override
	protected void processEntities(Array<Entity> entities) {
		// Runs on every pass, unlike the dirty block. Keyframes come from getComponent, and
		// durations needs at least two entries. Travelling stacks are numbered in list (insertion)
		// order, not by Y.
		int travelIndex = 2000;
		float totalDuration = 0;
		for (int i = 0; i < this.entities.size(); i++) {
			TweenKeyframes keyframes = this.entities.get(i).getComponent(TweenKeyframes.class);
			CoinStack stack = stackMapper.get(this.entities.get(i));
			if (keyframes != null && stack != null) {
				if (keyframes.durations[0] != 0 || keyframes.durations[1] != 0) {
					positionMapper.getSafe(this.entities.get(i)).positionZ = travelIndex++;
				}
				
				float singleDuration = Math.abs(keyframes.durations[0]);
				float doubleDuration = Math.abs(keyframes.durations[1]);
				totalDuration += (singleDuration + doubleDuration);
			}
		}
		// sorted records that some duration was nonzero, and the return to all-zero sets dirty
		// once. Example: a stack with durations 0.5 and 0 gets 2000 and sets sorted; when both
		// become 0, the next pass clears sorted and regroups.
		if (totalDuration != 0) sorted = true;
		if (sorted && totalDuration == 0) {
			sorted = false;
			dirty = true;
		}
		
		// Runs after the travel numbering, so in a pass that does both, the band values overwrite
		// the travel depths: DEFAULT from 0, STAND from 1000, FLY from 2000.
		if (dirty) {
			dirty = false;
			this.defaultEntities.clear();
			this.flyEntities.clear();
			this.standEntities.clear();
			
			for (int i = 0; i < this.entities.size(); i++) {
				Entity entity = this.entities.get(i);
				CoinStack stack = stackMapper.get(entity);
				if (stack != null) {
					if (stack.motion == CoinStackMotion.DEFAULT) defaultEntities.add(entity);
					else if (stack.motion == CoinStackMotion.FLY) flyEntities.add(entity);
					else if (stack.motion == CoinStackMotion.STAND) standEntities.add(entity);
				}
			}
			
			Collections.sort(this.defaultEntities, comparator);
			Collections.sort(this.flyEntities, comparator);
			Collections.sort(this.standEntities, comparator);
			
			int defaultIndex = 0;
			for (Entity entity : defaultEntities) {
				positionMapper.getSafe(entity).positionZ = defaultIndex++;
			}
			int flyIndex = 2000;
			for (Entity entity : flyEntities) {
				positionMapper.getSafe(entity).positionZ = flyIndex++;
			}
			int standIndex = 1000;
			for (Entity entity : standEntities) {
				positionMapper.getSafe(entity).positionZ = standIndex++;
			}
		}
	}
	
	@Override
	protected boolean checkProcessing() {
		return true;
	}
	
	@Override
	public void begin() {
		positionMapper = world.getMapper(Position.class);
		stackMapper = world.getMapper(CoinStack.class);
		entities = new ArrayList<Entity>();
		defaultEntities = new ArrayList<Entity>();
		flyEntities = new ArrayList<Entity>();
		standEntities = new ArrayList<Entity>();
	}

	@Override
	protected void onAdded(Entity entity) {
		entities.add(entity);
		dirty = true;
	}

	@Override
	protected void onRemoved(Entity entity) {
		entities.remove(entity);
		dirty = true;
	}
}
