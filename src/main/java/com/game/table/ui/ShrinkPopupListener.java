/*
 * Closes the board screen's popup, reversing ExpandPopupListener. A left press greys the close
 * button; the release restores it and shrinks the popup to zero over 0.4 s with a swing-in ease
 * while fading it out over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShrinkPopupListener extends ClickListener {
    final BoardScreen gameScreen;

    ShrinkPopupListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Buttons.LEFT) {
            gameScreen.closePopupButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.closePopupButton.setColor(1, 1, 1, 1);
        // Dropping running actions first stops an opening animation from pulling the popup back up
        // while it closes.
        gameScreen.popup.clearActions();
        gameScreen.popup.addAction(Actions.parallel(
                Actions.scaleTo(0.f, 0.f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }
}
