/*
 * Checks that an hour card from CardFactory is tweened by PositionTweenSystem and deleted by
 * CountdownSystem. Each process call advances the World by 0.25 s.
 */
package com.dalrenex.games.poker.animation.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.lantafen.animation.DealPlacement;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Vector3State;
import com.raltaria.systems.CountdownSystem;
import com.raltaria.systems.PositionTweenSystem;

public class CardFactoryTest {

	@Test
	public void tweenMovesTheSeatCardAndCountdownDeletesIt() {
		World world = new World();
		GroupManager groups = new GroupManager();
		world.setManager(groups);
		world.setSystem(new PositionTweenSystem());
		world.setSystem(new CountdownSystem());
		world.initialize();

		Entity card = CardFactory.createHourCard(world, 400, 100, 12, 0.75f, 0, 1, DealPlacement.DEFAULT, 1);
		// from (400, 100) by (+200, +50) over 0.5 s
		TweenSetter.setTweenPair(card, 400, 100, 200, 50, 0, 0, 0.5f, 0.5f, EasingType.Linear, EasingType.Linear);
		card.start();
		Vector3State position = card.getComponent(Vector3State.class);

		world.setDelta(0.25f);
		world.process();
		world.process();
		// Two steps cover the whole 0.5 s tween, so x is 400 + 200 = 600 and y is 100 + 50 = 150.
		assertEquals(600, position.x, 1e-3);
		assertEquals(150, position.y, 1e-3);

		world.process();
		// At 0.75 s the card is still in its group, and one more step, at 1.0 s, removes it.
		assertEquals(1, groups.getEntities("cards_3h").size);
		world.process();
		assertEquals(0, groups.getEntities("cards_3h").size);
	}
}
