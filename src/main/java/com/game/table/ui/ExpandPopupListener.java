/*
 * Opens the board screen's popup. A left press tints the open button grey; the release returns it
 * to white and grows the popup back to full size with a swing-out ease while fading it in.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExpandPopupListener extends ClickListener {
    final BoardScreen gameScreen;

    ExpandPopupListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Buttons.LEFT) {
            gameScreen.openPopupButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.openPopupButton.setColor(1, 1, 1, 1);
        // Running actions are dropped first, so a close started by ShrinkPopupListener cannot keep
        // shrinking it; the scale takes 0.4 s and the fade 0.6 s.
        gameScreen.popup.clearActions();
        gameScreen.popup.addAction(Actions.parallel(
                Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut),
                Actions.alpha(1, 0.6f, Interpolation.fade)
        ));
    }
}
