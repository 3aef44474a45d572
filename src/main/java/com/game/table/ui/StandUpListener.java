/*
 * Stands the player up from the menu: when the stand-up button is enabled it is locked and a
 * stand-up request is sent, then the menu panel shrinks and fades out.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class StandUpListener extends ClickListener {
    final BetPanel table;

    StandUpListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!table.standUpButton.isDisabled()) {
            // The button is locked before the send so it is disabled while the request is pending.
            table.lockButton(table.standUpButton);
            table.connection.send("game.stand_up", new SFSObject(), false);
        }
        // The menu collapses on every click, even when the stand-up button was disabled.
        table.menuPanel.clearActions();
        // Inside parallel the 1 s delay runs alongside the shrink and fade, not before them, so
        // they start at once and the whole action takes 1 s.
        table.menuPanel.addAction(Actions.parallel(
                Actions.delay(1.f),
                Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0f, 0.6f, Interpolation.fade)
        ));
    }
}
