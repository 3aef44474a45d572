/*
 * Lets a seated player stand up from the menu. If the button is enabled, it is hidden and an empty
 * stand-up request is sent; in every case the menu panel is then animated closed.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class StandUpListener2 extends ClickListener {
    final BoardScreen gameScreen;

    StandUpListener2(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        if (!gameScreen.standUpButton.isDisabled()) {
            gameScreen.hideButton(gameScreen.standUpButton);
            gameScreen.connection.send("game.stand_up", new SFSObject(), false);
        }
        // Running actions are cleared first, then the panel shrinks to zero over 0.4 s while
        // fading out over 0.6 s; this happens even when the button is disabled.
        gameScreen.menuPanel.clearActions();
        gameScreen.menuPanel.addAction(Actions.parallel(
                Actions.scaleTo(0.f, 0.f, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));
    }
}
