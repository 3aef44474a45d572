/*
 * Closes the lobby screen's open popups one at a time with the back key, and runs the screen's own
 * back handling when none is open. keyDown records the pressed key code in the shared LobbyScreen
 * field pressedKeyCode. keyUp acts only when the released key is the back key and matches that
 * record, so a release without a matching press does nothing. A popup counts as open while its
 * horizontal scale is above zero. Closing it hides its overlay and plays a shrink-and-fade to
 * scale zero, which is what makes it count as closed on the next release.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class BackKeyListener extends InputListener {
    final LobbyScreen screen;

    BackKeyListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    // Key code 4 is the Android back key.
    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        // Every key press overwrites the record, so pressing another key after the back key and
        // before releasing it makes the back release be ignored.
        screen.pressedKeyCode = keycode;
        // Only back-key presses are reported as handled; other key-downs are still recorded but
        // left unhandled.
        return keycode == 4;
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        if ((keycode == 4) && (screen.pressedKeyCode == keycode)) {
            // Resetting to -1 means a second release cannot act on the same press, since -1
            // matches no key checked here.
            screen.pressedKeyCode = -1;
            // While the blocking dialog is shown, the back key is swallowed: nothing is closed and
            // nothing falls through to the popups below or to handleBack.
            if (screen.blockingDialog.getScaleX() > 0.0F) {
                return true;
            }
            // Only the first open popup in this order is closed per release. For example, with
            // both closableDialog and menuPanel open, the first release closes closableDialog and
            // a second release closes menuPanel.
            if (screen.closableDialog.getScaleX() > 0.0F) {
                screen.dialogOverlay.setVisible(false);
                // clearActions stops any opening animation still running, so it cannot fight the
                // close animation added next.
                screen.closableDialog.clearActions();
                screen.closableDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.messageDialog.getScaleX() > 0.0F) {
                screen.dialogOverlay.setVisible(false);
                screen.messageDialog.clearActions();
                screen.messageDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            // From here on the popups share panelOverlay instead of dialogOverlay; the overlay is
            // hidden at once while the panel still shrinks for 0.4 seconds and fades for 0.6.
            if (screen.menuPanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.menuPanel.clearActions();
                screen.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.settingsPanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.settingsPanel.clearActions();
                screen.settingsPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.profilePanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.profilePanel.clearActions();
                screen.profilePanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.friendsPanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.friendsPanel.clearActions();
                screen.friendsPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.roomListPanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.roomListPanel.clearActions();
                screen.roomListPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.rankingPanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.rankingPanel.clearActions();
                screen.rankingPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.historyPanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.historyPanel.clearActions();
                screen.historyPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.shopPanel.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.shopPanel.clearActions();
                screen.shopPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            if (screen.optionDialog.getScaleX() > 0.0F) {
                screen.panelOverlay.setVisible(false);
                screen.optionDialog.clearActions();
                screen.optionDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
                return true;
            }
            // Reached only when no checked popup has a positive scale, so the screen's own back
            // behaviour runs only with all of them closed.
            screen.handleBack();
            return true;
        }
        // Any other key, or a back release with no matching recorded press, is left unhandled.
        return false;
    }
}
