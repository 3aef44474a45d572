/*
 * Each run, while the countdown value is positive, plays the tick sound if sound is enabled. It
 * then spawns a label with the current number at a fixed stage position, animates it and
 * decrements the value. Once the value is zero, a run hides the countdown actor instead.
 */
package com.game.table.ui;

import com.a.Entity;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TextAlign;
import com.game.core.ecs.utils.AnimationUtil;
import com.game.core.ecs.utils.CardFactory;
import com.app.core.GameConfig;

/** Plays countdown number animation and sound. */
class CountdownEffectTask implements Runnable {
    public void run() {
        if (room.countdownValue > 0) {
            if (GameConfig.soundEnabled) {
                room.countdownSound.play();
            }

            String text = String.valueOf(room.countdownValue);
            Entity number = CardFactory.createLabel(room.stage, 394.0F, 212.0F, 0.0F,
                    text, "big_numbers", TextAlign.CENTER);
            AnimationUtil.animate(number, 1.0F, -1.0F, 0.0F, 0.5F, Easing.Linear);
            number.start();
            room.countdownValue--;
        } else {
            room.countdownActor.setVisible(false);
        }
    }
    
    CountdownEffectTask(GameRoom room) {
        this.room = room;
    }

    private final GameRoom room;
}
