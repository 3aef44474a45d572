/*
 * Hides the screen's overlay on its first act call and returns true, so the action completes in
 * that same frame.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

    class HidePanelAction extends Action {
        final BoardScreen screen;

        HidePanelAction(BoardScreen screen) {
            this.screen = screen;
        }

        public boolean act(float delta) {
            screen.overlay.setVisible(false);
            return true;
        }
    }
