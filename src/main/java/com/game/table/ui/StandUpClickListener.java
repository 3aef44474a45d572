/*
 * Handles stand-up from the table menu. If the button is enabled, it is disabled and game.stand_up
 * is sent with an empty payload. The menu panel then closes in every case.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

    class StandUpClickListener extends ClickListener {
        final GameTableScreen screen;

        StandUpClickListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            if (!screen.standUpButton.isDisabled()) {
                screen.disableButton(screen.standUpButton);
                // No seat is sent here; the request carries an empty object.
                screen.connection.send("game.stand_up", new SFSObject(), false);
            }

            screen.menuPanel.clearActions();
            // The 1 s delay runs in parallel with the shrink and fade, so the close starts
            // immediately.
            screen.menuPanel.addAction(Actions.parallel(Actions.delay(1.0F), Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
        }
    }
