/*
 * Closes the maintenance popup. A left press tints the close button grey. The release restores its
 * colour, shrinks and fades the popup, and hides the message panel.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener {
    final LoginScreen owner;

    PopupCloseListener(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == Input.Buttons.LEFT) {
            owner.closeButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.closeButton.setColor(1, 1, 1, 1);
        owner.maintenancePopup.clearActions();
        // The popup scales to 0 over 0.4 s and fades over 0.6 s, both at once, which reverses its
        // opening animation. The panel below is hidden immediately, without waiting for the
        // animation.
        owner.maintenancePopup.addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)));
        owner.messagePanel.setVisible(false);
    }
}
