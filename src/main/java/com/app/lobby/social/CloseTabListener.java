/*
 * Backs out of the sub-menu to the main menu. A left press darkens the back button. The release
 * shrinks and fades the sub-menu, resets the main menu buttons to white, and brings the main menu
 * panel back to full scale with a swing-out and fade-in.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseTabListener extends ClickListener {
    final LobbyScreen2 owner;

    CloseTabListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button != Input.Buttons.LEFT) {
            return false;
        }
        this.owner.subMenuBackButton.setColor(0.8f, 0.8f, 0.8f, 1.0f);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.subMenuBackButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.owner.subMenuPanel.clearActions();
        this.owner.subMenuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions.alpha(0.0f, 0.6f, Interpolation.fade)));
        // When the button list is null no colours are reset. Otherwise the loop whitens each
        // button by index, clearing any pressed tint left from before.
        if (this.owner.mainMenuButtons != null) {
            for (int i = 0; i < this.owner.mainMenuButtons.size(); i++) {
                ((Button) this.owner.mainMenuButtons.get(i)).setColor(1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        this.owner.mainMenuPanel.clearActions();
        // Both panels animate at once with the same timing: scale over 0.4 seconds and fade over
        // 0.6 seconds, in opposite directions.
        this.owner.mainMenuPanel.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut), Actions.alpha(1.0f, 0.6f, Interpolation.fade)));
    }
}
