/*
 * On press, closes every lobby panel through screen.closeAllPanels, the same fallback the back key
 * uses when nothing is open.
 */
package com.app.lobby.social;

import com.app.core.ui.PressListener;

// ==================== ReturnCallback ====================
class ReturnCallback implements PressListener {

    final LobbyScreen2 screen;

    ReturnCallback(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onPress() {
        screen.closeAllPanels();
    }
}
