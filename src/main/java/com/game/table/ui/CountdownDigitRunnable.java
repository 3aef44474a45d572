/*
 * Each run shows one countdown step on the dialog: while the counter is positive it plays the tick
 * sound if sound is enabled, creates a centred label showing the current number, starts an
 * animation on it and decrements the counter; once the counter is zero it hides the digit label
 * instead.
 */
package com.game.table.ui;

import com.a.Entity;
import com.b.a.a.a.Easing;
import com.b.a.a.a.TextAlign;
import com.game.core.ecs.utils.AnimationUtil;
import com.game.core.ecs.utils.CardFactory;
import com.app.core.GameConfig;

class CountdownDigitRunnable implements Runnable {
    final DialogScreen dialog;

    CountdownDigitRunnable(DialogScreen _dialog) {
        dialog = _dialog;
    }

    @Override
    public void run() {
        if (dialog.countdown > 0) {
            if(GameConfig.soundEnabled){
                dialog.tickSound.play();
            }
            String resource = String.valueOf(dialog.countdown);
            // Example: a countdown of 3 creates a label reading "3" and leaves 2 for the next run.
            Entity number = CardFactory.createLabel(dialog.layer, 394, 212, 0,
                    resource, "big_numbers", TextAlign.CENTER);

            AnimationUtil.animate(number, 1.0f, -1.0f, 0.0f, 0.5f, Easing.Linear);
            number.start();
            --dialog.countdown;
        } else {
            dialog.digitLabel.setVisible(false);
        }
    }
};
