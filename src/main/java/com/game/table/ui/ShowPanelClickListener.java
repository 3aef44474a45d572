/*
 * When the show button is fully opaque, a click starts a parallel action on the seat panel that
 * scales it to zero over 0.4 s and drives its alpha to 1 over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelClickListener extends ClickListener {

    final GameRoom panel;

    ShowPanelClickListener(GameRoom _screen) {
        panel = _screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(panel.showButton.getColor().a == 1.0f){

            // Unlike the hide handlers, existing actions are not cleared first, so this runs
            // alongside any still queued on the panel.
            panel.seatPanel.addAction(Actions.parallel(
                    Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                    Actions.alpha(1, 0.6f, Interpolation.fade)
            ));
        }
    }
}
