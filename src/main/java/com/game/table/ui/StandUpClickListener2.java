/*
 * Stand-up counterpart of the leave handler: an enabled stand button is reset and an empty
 * stand-up request sent, and on every click the stand feedback panel has its actions cleared and
 * is animated away.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class StandUpClickListener2 extends ClickListener {

    final BettingScreen table;

    StandUpClickListener2(BettingScreen _table) {
        table = _table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!table.standButton.isDisabled()) {
            table.resetActionButtons(table.standButton);

            SFSObject packet = new SFSObject();
            table.connection.send("game.stand_up",packet,false);
        }

        table.standFeedback.clearActions();
        // The one-second delay sits inside the parallel, so it lengthens the action rather than
        // postponing the shrink and fade.
        table.standFeedback.addAction(Actions.parallel(
                Actions.delay(1.0f),
                Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }

}
