/*
 * Performs one tick of the room countdown on each run. While the counter is positive, it plays the
 * tick sound if sound is on, shows the number as an animated label in the effect layer and counts
 * down. At zero it hides the countdown panel.
 */
package com.game.table.ui;

import com.a.Entity;
import com.app.core.GameConfig;
import com.game.core.ecs.utils.CardFactory;
import com.game.core.ecs.utils.AnimationUtil;
import com.b.a.a.a.TextAlign;
import com.b.a.a.a.Easing;

    class CountdownTask implements Runnable {
        final RoomScreen screen;

        CountdownTask(RoomScreen screen) {
            this.screen = screen;
        }

        public void run() {
            if (screen.countdown > 0) {
                if (GameConfig.soundEnabled) {
                    screen.countdownSound.play();
                }

                String text = String.valueOf(screen.countdown);
                // The label is centred at 394, 212, drawn with the big_numbers font.
                Entity number = CardFactory.createLabel(screen.effectLayer, 394.0F, 212.0F, 0.0F, text, "big_numbers", TextAlign.CENTER);
                AnimationUtil.animate(number, 1.0F, -1.0F, 0.0F, 0.5F, Easing.Linear);
                number.start();
                // The decrement comes after the label is built, so a start of 3 shows 3, 2, 1 on
                // three runs, and the fourth run hides the panel.
                --screen.countdown;
            } else {
                screen.countdownPanel.setVisible(false);
            }

        }
    }
