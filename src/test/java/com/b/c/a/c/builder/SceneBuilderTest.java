/*
 * Checks that a dealing card built by SceneBuilder is eased along its keyframes by XYEaseSystem
 * and later removed by ExpirySystem. It steps the World by a fixed quarter-second delta, so each
 * process call advances a known amount of time.
 */
package com.b.c.a.c.builder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.b.c.a.c.effects.ExpirySystem;
import com.b.c.a.c.effects.XYEaseSystem;
import com.b.c.a.c.model.DealOrder;
import com.b.c.a.c.model.EasingType;
import com.b.c.a.c.model.Position;

public class SceneBuilderTest {

	@Test
	public void keyframesMoveTheDealAndItsLifetimeDeletesIt() {
		World world = new World();
		GroupManager groups = new GroupManager();
		world.setManager(groups);
		world.setSystem(new XYEaseSystem());
		world.setSystem(new ExpirySystem());
		world.initialize();

		Entity deal = SceneBuilder.createDealingCards(world, 10, 20, 0.75f, 0, DealOrder.ONE);
		// from (10, 20) by (+100, -20) over 0.5 s, no wait
		KeyframeWriter.setKeyframes(deal, 10, 20, 100, -20, 0, 0, 0.5f, 0.5f, EasingType.Linear, EasingType.Linear);
		deal.start();
		Position position = deal.getComponent(Position.class);

		world.setDelta(0.25f);
		world.process();
		// One step is half of the 0.5 s ease, so x is 10 + 100 × 0.25 / 0.5 = 60.
		assertEquals(60, position.positionX, 1e-3);
		world.process();
		assertEquals(110, position.positionX, 1e-3);
		assertEquals(0, position.positionY, 1e-3);

		world.process();
		assertEquals(1, groups.getEntities("cards_dealing").size);
		// At 1.0 s, past the 0.75 given at creation, the card has left the dealing group.
		world.process();
		assertEquals(0, groups.getEntities("cards_dealing").size);
	}
}
