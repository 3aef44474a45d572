/*
 * Forwards each completed click on this actor to GameTableScreen.onActionBarClicked, so all
 * reaction to the click stays in the screen.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class ActionBarClickListener extends ClickListener {
        final GameTableScreen screen;

        ActionBarClickListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            screen.onActionBarClicked();
        }
    }
