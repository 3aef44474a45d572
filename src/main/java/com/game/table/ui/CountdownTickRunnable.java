/*
 * Runs one countdown step per call: while countdown is positive it plays the tick sound if sound
 * is enabled, spawns an animated label showing the number and decrements; at zero it hides the
 * countdown label.
 */
package com.game.table.ui;

import com.a.Entity;
import com.game.core.ecs.utils.AnimationUtil;
import com.game.core.ecs.utils.CardFactory;
import com.app.core.GameConfig;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TextAlign;

class CountdownTickRunnable implements Runnable {
	final CardGameScreen screen;
	CountdownTickRunnable(CardGameScreen screen) { this.screen = screen; }
	@Override public void run() {
		if (screen.countdown > 0) {
			if (GameConfig.soundEnabled) { screen.tickSound.play(); }
			String numText = String.valueOf(screen.countdown);
			Entity countEntity = CardFactory.createLabel(screen.stage, 394f, 212f, 0f, numText, "big_numbers", TextAlign.CENTER);
			AnimationUtil.animate(countEntity, 1.0f, -1f, 0f, 0.5f, Easing.Linear);
			countEntity.start();
			// Starting from 3, successive runs show 3, 2 and 1, and the fourth run hides the
			// label.
			screen.countdown--;
		} else { screen.countdownLabel.setVisible(false); }
	}
}
