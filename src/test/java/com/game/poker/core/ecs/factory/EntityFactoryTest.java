/*
 * Checks that a coin from EntityFactory is moved by TweenSystem, with a delayed y tween, and then
 * deleted by TimerSystem. Each process call advances the World by 0.25 s.
 */
package com.game.poker.core.ecs.factory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.app.game.world.ecs.systems.TimerSystem;
import com.app.game.world.ecs.systems.TweenSystem;
import com.game.poker.core.ecs.components.CoinMode;
import com.game.poker.core.ecs.components.EaseType;
import com.game.poker.core.ecs.components.PositionComponent;

public class EntityFactoryTest {

	@Test
	public void tweenMovesTheCoinAndTimerDeletesIt() {
		World world = new World();
		GroupManager groups = new GroupManager();
		world.setManager(groups);
		world.setSystem(new TweenSystem());
		world.setSystem(new TimerSystem());
		world.initialize();

		Entity coin = EntityFactory.createCoinEntity(world, 100, 50, 5, 0.75f, 0, CoinMode.DEFAULT);
		// from (100, 50) by (-40, +30) over 0.5 s, y waits 0.25 s first
		TweenHelper.setTweenKeyframes(coin, 100, 50, -40, 30, 0, 0.25f, 0.5f, 0.5f, EaseType.Linear, EaseType.Linear);
		coin.start();
		PositionComponent position = coin.getComponent(PositionComponent.class);

		world.setDelta(0.25f);
		world.process();
		world.process();
		// After 0.5 s, x has run its full tween: 100 − 40 = 60. The y tween has run only 0.25 s of
		// its 0.5 s past the wait, so y is 50 + 30 × 0.5 = 65.
		assertEquals(60, position.positionX, 1e-3);
		assertEquals(65, position.positionY, 1e-3);

		world.process();
		// At 0.75 s, y finishes at 50 + 30 = 80 and the coin is still grouped; the next step
		// removes it.
		assertEquals(80, position.positionY, 1e-3);
		assertEquals(1, groups.getEntities("coin").size);
		world.process();
		assertEquals(0, groups.getEntities("coin").size);
	}
}
