/*
 * Checks that a label from CardFactory fades and rises through two AnimationUtil tweens, run by
 * FadeTweenSystem and MoveTweenSystem, and is then removed by LifetimeSystem. The World advances
 * 0.25 s per process call.
 */
package com.game.core.ecs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.a.Entity;
import com.a.World;
import com.b.a.a.a.CaptionData;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TextAlign;
import com.b.a.a.a.TintData;
import com.game.core.ecs.systems.FadeTweenSystem;
import com.game.core.ecs.systems.LifetimeSystem;
import com.game.core.ecs.systems.MoveTweenSystem;

public class CardFactoryTest {

	@Test
	public void labelFadesMovesAndExpires() {
		World world = new World();
		world.setSystem(new MoveTweenSystem());
		world.setSystem(new FadeTweenSystem());
		world.setSystem(new LifetimeSystem());
		world.initialize();

		Entity label = CardFactory.createLabel(world, 394, 212, 0.75f, "3", "big_numbers", TextAlign.CENTER);
		// fades out over 0.5 s, as the countdown digits do, while rising 12 px
		AnimationUtil.animate(label, 1.0f, -1.0f, 0.0f, 0.5f, Easing.Linear);
		AnimationUtil.animate(label, 394, 212, 0, -12, 0, 0, 0.5f, 0.5f, Easing.Linear, Easing.Linear);
		label.start();
		CaptionData caption = label.getComponent(CaptionData.class);
		TintData position = label.getComponent(TintData.class);

		world.setDelta(0.25f);
		world.process();
		// scaleY carries the fade value: 1 − 1 × 0.25 / 0.5 = 0.5 after one step.
		assertEquals(0.5f, caption.scaleY, 1e-4);
		world.process();
		assertEquals(0f, caption.scaleY, 1e-4);
		// tintRed and tintGreen carry the moved x and y. Here x keeps 394 and y ends at 212 − 12 =
		// 200.
		assertEquals(394, position.tintRed, 1e-3);
		assertEquals(200, position.tintGreen, 1e-3);

		world.process();
		assertEquals("3", caption.text);
		world.process();
		// At 1.0 s the entity holds no components, so it has been removed.
		assertTrue(label.componentBits().isEmpty());
	}
}
