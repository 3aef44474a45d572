/*
 * Handles the ready button on the game table. touchDown claims every press, and touchUp passes the
 * release to ClickListener first. It then sends game.ready with mySeat and hides the button. The
 * request is sent on release regardless of where the pointer ends up.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

    class ReadyClickListener extends ClickListener {
        final GameTableScreen screen;

        ReadyClickListener(GameTableScreen screen) {
            this.screen = screen;
        }

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Calling super lets ClickListener finish its own touch bookkeeping before the request
            // is built.
            super.touchUp(event, x, y, pointer, button);
            SFSObject params = new SFSObject();
            params.putInt("seat", screen.mySeat);
            screen.connection.send("game.ready", params, false);
            screen.readyButton.setVisible(false);
        }
    }
