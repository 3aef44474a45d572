/*
 * Handles stand-up from the room screen, acting only when the stand-up button is at full alpha. It
 * sends game.stand_up with the player's seat, then animates the menu panel to zero scale with a
 * swing-out curve while taking its alpha to 1.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

    class StandUpButtonListener extends ClickListener {
        final RoomScreen screen;

        StandUpButtonListener(RoomScreen screen) {
            this.screen = screen;
        }

        public void clicked(InputEvent event, float x, float y) {
            if (screen.standUpButton.getColor().a == 1.0F) {
                ISFSObject params = new SFSObject();
                // The seat goes under the "seat" key, the same key the room's ready request uses.
                params.putInt("seat", screen.seat);
                screen.connection.send("game.stand_up", params, false);
                screen.menuPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
            }

        }
    }
