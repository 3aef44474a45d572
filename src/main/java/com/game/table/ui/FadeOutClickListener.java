/*
 * Any click hides the betting screen's feedback panel by scaling it to zero over 0.4 s with a
 * swing-in curve while fading its alpha to zero over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FadeOutClickListener extends ClickListener {

    final BettingScreen table;

    FadeOutClickListener(BettingScreen _table) {
        table = _table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        // Clearing first keeps an earlier running action on the panel from competing with the new
        // one.
        table.standFeedback.clearActions();
        table.standFeedback.addAction(Actions.parallel(
                Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }

}
