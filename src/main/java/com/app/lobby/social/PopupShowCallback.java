/*
 * Opens popupPanel when pressed. The panel grows back to full scale with swingOut over 0.4 s while
 * fading in over 0.6 s.
 */
package com.app.lobby.social;

import com.app.core.ui.PressListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

// ==================== PopupShowCallback ====================
class PopupShowCallback implements PressListener {

    final LobbyScreen2 screen;

    PopupShowCallback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onPress() {
        // overlay is turned on only when dialogOverlay is not already visible.
        if (!screen.dialogOverlay.isVisible()) {
            screen.overlay.setVisible(true);
        }
        screen.popupPanel.clearActions();
        screen.popupPanel.addAction(Actions.parallel(
                Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
                Actions.alpha(1, 0.6f, Interpolation.fade)
        ));
    }
}
