/*
 * Handles the stand-up button: when it is enabled, the button is locked and a game.stand_up
 * request with an empty payload is sent. The popup panel closes on every click.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class StandUpListener4 extends ClickListener {
    final TableScreen screen;

    StandUpListener4(TableScreen screen) {
        this.screen = screen;

    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(!this.screen.standButton.isDisabled()) {
            this.screen.lockButton(this.screen.standButton);
            this.screen.connection.send("game.stand_up", new SFSObject(), false);
        }

        // Delay, shrink and fade all run in parallel, so closing starts at once and the action
        // lasts 1 second.
        this.screen.popupPanel.clearActions();
        this.screen.popupPanel.addAction(
                Actions.parallel(Actions.delay(1.0F),
                        Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn),
                        Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
    }
}
