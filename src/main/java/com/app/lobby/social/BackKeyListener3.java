/*
 * Closes the topmost open lobby panel when the Android back key is released, treating a panel as
 * open while its x scale is above zero. keyDown records every pressed keycode in
 * screen.backKeyPressed, and keyUp acts only when the release matches a recorded back press, so
 * both methods share that field as state. Panels are checked in a fixed priority order. The first
 * open panel is animated shut and its dim layer hidden, and if none is open the screen closes all
 * panels.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

// ==================== BackKeyListener3 ====================
class BackKeyListener3 extends InputListener {

    final LobbyScreen2 screen;

    BackKeyListener3(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        // Every key is stored, not only BACK. Pressing BACK and then another key makes the later
        // BACK release fail the check in keyUp, so it is ignored.
        screen.backKeyPressed = keycode;
        // Only BACK is consumed. Other keys return false, so other listeners still receive them.
        if (keycode == Input.Keys.BACK) {
            return true;
        }
        return false;
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        // A BACK release is handled only if this listener saw the matching BACK press.
        if (keycode == Input.Keys.BACK && screen.backKeyPressed == keycode) {
            // Reset to -1 so a second keyUp without a new keyDown does nothing.
            screen.backKeyPressed = -1;
            // While confirmDialog or dialog is open, the back key is swallowed. Neither is
            // dismissed this way, and nothing behind them is closed either.
            if (screen.confirmDialog.getScaleX() > 0) {
                // panelOne open: do nothing
            } else if (screen.dialog.getScaleX() > 0) {
                // panelTwo open: do nothing
            } else if (screen.menuPanel.getScaleX() > 0) {
                // menuPanel, panelFour and panelFive hide dialogOverlay, while the panels further
                // down hide overlay instead.
                screen.dialogOverlay.setVisible(false);
                // clearActions stops any running open animation so it cannot fight the close.
                // Scale reaches zero after 0.4 s and alpha after 0.6 s.
                screen.menuPanel.clearActions();
                screen.menuPanel.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelFour.getScaleX() > 0) {
                screen.dialogOverlay.setVisible(false);
                screen.panelFour.clearActions();
                screen.panelFour.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelFive.getScaleX() > 0) {
                screen.dialogOverlay.setVisible(false);
                screen.panelFive.clearActions();
                screen.panelFive.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelSix.getScaleX() > 0) {
                screen.overlay.setVisible(false);
                screen.panelSix.clearActions();
                screen.panelSix.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelSeven.getScaleX() > 0) {
                screen.overlay.setVisible(false);
                screen.panelSeven.clearActions();
                screen.panelSeven.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelEight.getScaleX() > 0) {
                screen.overlay.setVisible(false);
                screen.panelEight.clearActions();
                screen.panelEight.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelNine.getScaleX() > 0) {
                screen.overlay.setVisible(false);
                screen.panelNine.clearActions();
                screen.panelNine.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelTen.getScaleX() > 0) {
                screen.overlay.setVisible(false);
                screen.panelTen.clearActions();
                screen.panelTen.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.panelEleven.getScaleX() > 0) {
                screen.overlay.setVisible(false);
                screen.panelEleven.clearActions();
                screen.panelEleven.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else if (screen.feedbackPanel.getScaleX() > 0) {
                screen.overlay.setVisible(false);
                screen.feedbackPanel.clearActions();
                screen.feedbackPanel.addAction(Actions.parallel(
                        Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                        Actions.alpha(0, 0.6f, Interpolation.fade)
                ));
            } else {
                // Reached only when every panel checked above has an x scale of zero or less.
                screen.closeAllPanels();
            }
            // The BACK release is consumed whichever branch ran.
            return true;
        }
        return false;
    }
}
