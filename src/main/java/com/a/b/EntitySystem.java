package com.a.b;

import com.a.Aspect;
import com.a.Entity;
import com.a.EntityListener;
import com.a.World;
import com.badlogic.gdx.utils.Array;

import java.util.BitSet;

/**
 * The most raw entity system. It should not typically be used, but you can create your own entity system handling by
 * extending this. It advised to use the other entity system implementations.
 * 
 */
public abstract class EntitySystem implements EntityListener {
	/** The world that this system is in */
	protected World world;

	/** The bag of entities that this entity system is interested in. */
	protected Array<Entity> actives;
	/** The aspect which this system will match against entities. */
	protected Aspect aspect;

	/**
	 * Unique index of this system class, used as its bit in an entity's system bits.
	 */
	protected final int typeIndex;
	
	/**
	 * True when the aspect has no all and no one bits; updateMembership then returns at once and
	 * never touches actives.
	 */
	protected boolean passThrough;
	/**
	 * Starts false until setEnabled is called.
	 */
	protected boolean enabled;

	/**
	 * Creates an entity system that uses the specified aspect as a matcher against entities.
	 * 
	 * @param aspect 
	 *            to match against entities.
	 */
	public EntitySystem(Aspect aspect) {
		this.actives = new Array<Entity>();
		this.aspect = aspect;

		// Instances of the same class share one index, so they set and clear the same system bit
		// on every entity.
		this.typeIndex = SystemTypeIndex.indexFor(getClass());
		// Computed once here; later edits to the aspect's bit sets do not change it.
		this.passThrough = aspect.all.isEmpty()  && aspect.one.isEmpty();
	}

	/**
	 * Called before processing of entities begins.
	 */
	protected void initialize() {
	}

	/**
	 * Any implementing entity system must implement this method and the logic to process the given entities of the
	 * system.
	 * 
	 * @param actives
	 *            the entities this system contains.
	 */
	protected abstract void processEntities(Array<Entity> actives);

	/**
	 * Returns true if the system should be processed, false if not. 返回是否执行
	 */
	protected boolean checkProcessing() {
		return true;
	}

	
	public final void setWorld(World world) {
		this.world = world;
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void begin() {

	}

	/**
	 * Process all entities belonging to this system.
	 */
	public final void process() {
		// initialize runs before every pass where checkProcessing is true, not only the first.
		if (checkProcessing()) {
			initialize();
			processEntities(actives);
			end();
		}
	}

	/**
	 * Called after the processing of entities ends.
	 */
	protected void end() {

	}

	/**
	 * Called after an entity was added to this system.
	 */
	protected void onAdded(Entity e) {

	}

	/**
	 * Called after an entity was removed from this system.
	 */
	protected void onRemoved(Entity e) {

	}

	
	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
	
	/** Returns whether this system is enabled. */
	public boolean isEnabled(){
		return enabled;
	}

	/**
	 * Will add or remove the entity from this system.
	 * 
	 * @param e
	 *            to check.
	 */
	protected final void updateMembership(Entity e) {
		if (passThrough) return;
		
		// Membership is read from the entity's system bit, not by searching actives.
		boolean contains = e.systemBits().get(typeIndex);
		boolean interested = true; // possibly interested, let's try to prove
									// it wrong.

		BitSet componentBits = e.componentBits();

		// Check if the entity possesses ALL of the components defined in the
		// aspect.
		if (!aspect.all.isEmpty()) {
			// One missing required component rules the entity out, so the scan stops there.
			for (int i = aspect.all.nextSetBit(0); i >= 0; i = aspect.all.nextSetBit(i + 1)) {
				if (!componentBits.get(i)) {
					interested = false;
					break;
				}
			}
		}

		// Check if the entity possesses ANY of the exclusion components, if it
		// does then the system is not interested.
		if (!aspect.exclude.isEmpty() && aspect.exclude.intersects(componentBits)) {
			interested = false;
		}

		// Check if the entity possesses ANY of the components in the oneSet. If
		// so, the system is interested.
		if (!aspect.one.isEmpty() && !aspect.one.intersects(componentBits)) {
			// An empty one set adds no constraint; otherwise at least one of its components is
			// needed.
			interested = false;
		}

		// Only a change of state adds or removes, so repeated updates never put an entity into
		// actives twice.
		if (interested && !contains) {
			addToSystem(e);
		} else if (!interested && contains) {
			removeFromSystem(e);
		} 
	}

	/**
	 * Identity comparison removes this exact instance; the bit is cleared before onRemoved so the
	 * hook sees a non-member.
	 */
	protected void removeFromSystem(Entity e) {
		actives.removeValue(e, true);
		e.systemBits().clear(typeIndex);
		onRemoved(e);
	}

	/**
	 * Appending keeps actives in insertion order; the bit is set before onAdded runs.
	 */
	protected void addToSystem(Entity e) {
		actives.add(e);
		e.systemBits().set(typeIndex);
		onAdded(e);
	}

	@Override
	public final void added(Entity e) {
		updateMembership(e);
	}

	@Override
	public final void changed(Entity e) {
		updateMembership(e);
	}

	@Override
	public final void deleted(Entity e) {
		if (e.systemBits().get(typeIndex)) {
			removeFromSystem(e);
		}
	}

	@Override
	public final void disabled(Entity e) {
		// Removes only; the entity is not checked against the aspect here.
		boolean contains = e.systemBits().get(typeIndex);

		if (contains) {
			removeFromSystem(e);
		}
	}

	@Override
	public final void enabled(Entity e) {
		updateMembership(e);
	}
}
