/*
 * Closes the screen's bubble. A left press greys the close button; the release restores it, clears
 * the bubble's running actions and animates it to zero scale over 0.4 s with a swing-in ease while
 * fading it out over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShrinkBubbleListener extends ClickListener {
    final BoardScreen gameScreen;

    ShrinkBubbleListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Buttons.LEFT) {
            gameScreen.closeBubbleButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.closeBubbleButton.setColor(1, 1, 1, 1);
        // Clearing first stops an opening animation still in progress from competing with the
        // close, so the bubble ends fully shrunk and transparent.
        gameScreen.bubble.clearActions();
        gameScreen.bubble.addAction(Actions.parallel(
                Actions.scaleTo(0.f, 0.f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }
}
