/*
 * Tests the entity world: systems learn of an entity only once it is started and its components
 * match an Aspect's all, one and exclude sets. Deletions, id reuse and component pooling wait for
 * the next world.process. Recorder logs each callback so their order can be asserted as a string,
 * and Deleter removes entities during iteration. The entity helper creates components through the
 * world so they come from its pool.
 */
package com.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.a.b.EntitySystem;
import com.a.b.IteratingSystem;
import com.badlogic.gdx.utils.Array;

public class WorldTest {

	public static class Hand implements Resettable {
		/**
		 * value lets a test see whether reset ran.
		 */
		public int value;

		@Override
		public void reset() {
			value = 0;
		}
	}

	public static class Face implements Resettable {
		@Override
		public void reset() {
		}
	}

	public static class Chip implements Resettable {
		@Override
		public void reset() {
		}
	}

	public static class Hidden implements Resettable {
		@Override
		public void reset() {
		}
	}

	/** Records what the world tells it, as "+id", "-id", "begin" and "process". */
	static class Recorder extends EntitySystem {
		final List<String> log;

		Recorder(Aspect aspect, List<String> log) {
			super(aspect);
			this.log = log;
		}

		@Override
		public void begin() {
			log.add("begin");
		}

		@Override
		protected void processEntities(Array<Entity> entities) {
			log.add("process");
		}

		@Override
		protected void onAdded(Entity e) {
			log.add("+" + e.id);
		}

		@Override
		protected void onRemoved(Entity e) {
			log.add("-" + e.id);
		}
	}

	/** Deletes every entity it visits, as the expiry systems do. */
	static class Deleter extends IteratingSystem {
		final List<Integer> visited = new ArrayList<Integer>();

		Deleter() {
			super(Aspect.all(Hand.class));
		}

		@Override
		protected void processEntity(Entity e) {
			visited.add(e.id);
			e.deleteFromWorld();
		}
	}

	private static Entity entity(World world, Class<? extends Resettable>... types) {
		Entity e = world.createEntity();
		for (Class<? extends Resettable> type : types) {
			e.addComponent(world.createComponent(type));
		}
		return e;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void membershipFollowsAllOneAndExclude() {
		List<String> log = new ArrayList<String>();
		// a Hand, one of Face or Chip, and no Hidden
		Aspect aspect = Aspect.all(Hand.class);
		// The one and exclude sets are filled from the all sets of throwaway Aspects.
		aspect.one.or(Aspect.all(Face.class, Chip.class).all);
		aspect.exclude.or(Aspect.all(Hidden.class).all);
		World world = new World();
		world.setSystem(new Recorder(aspect, log));
		world.initialize();
		// Clears whatever initialize logged, such as begin, so only membership changes remain.
		log.clear();

		Entity a = entity(world, Hand.class);
		Entity b = entity(world, Hand.class, Chip.class);
		assertEquals("added before start reaches no system", "[]", log.toString());
		a.start();
		b.start();
		// a has a Hand but neither Face nor Chip, so only b matches.
		assertEquals("[+" + b.id + "]", log.toString());

		a.addComponent(world.createComponent(Face.class));
		a.addComponent(world.createComponent(Hidden.class));
		// Face makes a match, then Hidden puts a in the exclude set, so a is added and removed at
		// once.
		assertEquals("[+" + b.id + ", +" + a.id + ", -" + a.id + "]", log.toString());

		log.clear();
		b.deleteFromWorld();
		assertEquals("deletion waits for the next process", "[]", log.toString());
		world.process();
		// The removal is delivered before the system processes.
		assertEquals("[-" + b.id + ", process]", log.toString());
	}

	@Test
	public void beginRunsOnceAndSystemsRunInOrder() {
		List<String> log = new ArrayList<String>();
		World world = new World();
		world.setSystem(new Recorder(Aspect.all(Hand.class), log));
		world.setSystem(new Recorder(Aspect.all(Face.class), log) {
			@Override
			public void begin() {
				log.add("begin2");
			}

			@Override
			protected void processEntities(Array<Entity> entities) {
				log.add("process2");
			}
		});
		world.initialize();
		world.process();
		world.process();
		// begin is logged once per system, while each process runs the systems in the order they
		// were set.
		assertEquals("[begin, begin2, process, process2, process, process2]", log.toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void deletingWhileIteratingVisitsEveryEntityOnceAndFreesIdsOnce() {
		World world = new World();
		Deleter deleter = world.setSystem(new Deleter());
		world.initialize();
		Entity[] entities = { entity(world, Hand.class), entity(world, Hand.class), entity(world, Hand.class) };
		for (Entity e : entities) {
			e.start();
		}

		// Each Deleter visit deletes the entity it is on, yet all three are visited once.
		world.process();
		assertEquals(3, deleter.visited.size());
		entities[1].deleteFromWorld();
		world.process();
		// entities[1] was already deleted in the first pass, so the second process visits nothing.
		assertEquals("deleted entities leave the system", 3, deleter.visited.size());

		// three ids came back, each once
		int first = world.createEntity().id;
		int second = world.createEntity().id;
		int third = world.createEntity().id;
		assertNotEquals(first, second);
		assertNotEquals(second, third);
		assertNotEquals(first, third);
	}

	@Test
	public void deletedEntityComponentsAreResetAndPooled() {
		World world = new World();
		world.initialize();
		Hand hand = world.createComponent(Hand.class);
		hand.value = 7;
		Entity e = world.createEntity();
		e.addComponent(hand);
		e.start();
		e.deleteFromWorld();
		assertEquals("kept until the next process", 7, hand.value);
		world.process();
		assertEquals(0, hand.value);
		// The same instance comes back from the pool once it has been reset.
		assertSame(hand, world.createComponent(Hand.class));
	}
}
