/*
 * Acts only when the close-menu button is at full alpha. A click then shrinks the menu panel to
 * zero scale over 0.4 s with swing-in while taking its alpha to 1 over 0.6 s.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class ShowPanelListener extends ClickListener {
        final RoomScreen screen;

        ShowPanelListener(RoomScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            if (screen.closeMenuButton.getColor().a == 1.0F) {
                screen.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
            }

        }
    }
