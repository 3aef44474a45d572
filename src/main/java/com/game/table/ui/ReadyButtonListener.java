/*
 * Handles the ready button for a GameRoom. A primary press greys it, and the release restores
 * white, sends game.ready with the player's seat and hides the button.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

    class ReadyButtonListener extends ClickListener {
        final GameRoom screen;

        ReadyButtonListener(GameRoom screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            boolean handled = false;
            // Only the primary button is claimed, so only its release sends the request.
            if (button == 0) {
                screen.readyButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
                handled = true;
            }

            return handled;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            screen.readyButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            SFSObject params = new SFSObject();
            // The seat goes under the "seat" key, the same key the room's stand-up request uses.
            params.putInt("seat", screen.seat);
            screen.connection.send("game.ready", params, false);
            screen.readyButton.setVisible(false);
        }
    }
