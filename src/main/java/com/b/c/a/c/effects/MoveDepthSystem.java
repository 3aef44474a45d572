/*
 * Assigns a positionZ draw depth to each entity with a CoinView and Position, grouped by the
 * coin's motion. onAdded and onRemoved keep the entity list and raise the dirty flag. The next
 * processing pass then splits the list by motion, sorts each group with MoveDepthComparator and
 * numbers the groups in separate bands.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.b.c.a.c.model.CoinMotion;
import com.b.c.a.c.model.CoinView;
import com.b.c.a.c.model.Position;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MoveDepthSystem extends EntitySystem {
	
	ComponentMapper<Position> positionMapper;
	ComponentMapper<CoinView> coinMapper;
	List<Entity> entities;
	List<Entity> defaultEntities;
	List<Entity> flyEntities;
	List<Entity> standEntities;
	boolean sorted = false;
	boolean dirty = false;
	Comparator<Entity> comparator = new MoveDepthComparator(this);

	public MoveDepthSystem() {
		super(Aspect.all(CoinView.class, Position.class));
	}
	
	@Override
	protected void processEntities(Array<Entity> entities) {
		// A change of motion alone does not raise dirty, so depths only refresh after an entity is
		// added or removed.
		if (dirty) {
			dirty = false;
			this.defaultEntities.clear();
			this.flyEntities.clear();
			this.standEntities.clear();
			
			for (int i = 0; i < this.entities.size(); i++) {
				Entity entity = this.entities.get(i);
				CoinView coin = coinMapper.get(entity);
				if (coin != null) {
					if (coin.motion == CoinMotion.DEFAULT) defaultEntities.add(entity);
					else if (coin.motion == CoinMotion.FLY) flyEntities.add(entity);
					else if (coin.motion == CoinMotion.STAND) standEntities.add(entity);
				}
			}
			
			Collections.sort(this.defaultEntities, comparator);
			Collections.sort(this.flyEntities, comparator);
			Collections.sort(this.standEntities, comparator);
			
			// DEFAULT coins take 0 upward, STAND coins 1000 upward and FLY coins 2000 upward, so
			// the bands stay apart while each holds under 1000 entities. Within a band the higher
			// Y gets the lower number: FLY coins at Y 80 and 50 get 2000 and 2001. Coins with any
			// other motion keep their old depth.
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
		coinMapper = world.getMapper(CoinView.class);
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
