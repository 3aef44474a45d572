/*
 * Handles presses on the table's action button: a primary-button press dims it as feedback, and
 * the release restores its colour, closes the menu and its overlay, then runs the menu's action.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActionButtonListener extends ClickListener {
    final BetPanel table;

    ActionButtonListener(BetPanel table) {
        this.table = table;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int btn) {
        // Only button 0 is claimed; returning false for any other button means scene2d sends no
        // touchUp for that touch, so the menu action cannot run from it.
        if (btn == 0){
            table.actionButton.setColor(0.8f, 0.8f, 0.8f, 1f);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        table.actionButton.setColor(1f, 1f, 1f, 1f);
        // Menu and overlay are hidden before performMenuAction runs.
        table.showMenu(false, true);
        table.showMenuOverlay(false, true);
        table.performMenuAction();
    }
}
