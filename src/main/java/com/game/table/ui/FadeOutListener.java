/*
 * Animates a popup away when a button is released: a primary-button press dims the button, and the
 * release restores it and starts a shrink-and-fade on the table's popup.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FadeOutListener extends ClickListener {
    final BetPanel table;

    private final Button button;

    FadeOutListener(BetPanel table, Button button) {
        this.table = table;
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int btn) {
        if (btn == 0){
            button.setColor(0.8f, 0.8f, 0.8f, 1f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.setColor(1f, 1f, 1f, 1f);
        // Stops any running action on the popup first so an earlier show or hide does not fight
        // this one over scale and alpha.
        table.popup.clearActions();
        // Scale reaches zero after 0.4 s and alpha after 0.6 s, so the popup is fully shrunk 0.2 s
        // before it is fully transparent; it is only shrunk and faded, not removed.
        table.popup.addAction(Actions.parallel(
                Actions.scaleTo(0f, 0f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0f, 0.6f, Interpolation.fade)
        ));
    }
}
