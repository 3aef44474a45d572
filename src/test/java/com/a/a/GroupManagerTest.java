/*
 * Checks that GroupManager drops a deleted entity from every group it joined once world.process
 * runs, keeping the other members. A group emptied this way still returns an array, of size 0.
 */
package com.a.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.a.Entity;
import com.a.World;
import com.badlogic.gdx.utils.Array;

public class GroupManagerTest {

	@Test
	public void deletedEntityLeavesItsGroups() {
		World world = new World();
		world.setManager(new GroupManager());
		world.initialize();
		Entity first = world.createEntity();
		Entity second = world.createEntity();
		GroupManager groups = world.getManager(GroupManager.class);
		groups.add(first, "cards");
		groups.add(second, "cards");
		groups.add(first, "users");
		first.start();
		second.start();

		first.deleteFromWorld();
		// Group removal happens here, not at deleteFromWorld.
		world.process();
		Array<Entity> cards = groups.getEntities("cards");
		assertEquals(1, cards.size);
		assertEquals(second, cards.first());
		assertEquals(0, groups.getEntities("users").size);
	}
}
