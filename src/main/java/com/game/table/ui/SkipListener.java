/*
 * Passes the turn on a CardGameScreen. When the skip button is fully opaque, a click sends a skip
 * request with the seat, dims the button to alpha 0.2 so later clicks are ignored, and hides the
 * action panel.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class SkipListener extends ClickListener {
		final CardGameScreen gameScreen;

		SkipListener(CardGameScreen gameScreen) {
			this.gameScreen = gameScreen;
		}

		public void clicked(InputEvent event, float x, float y) {
			if (gameScreen.skipButton.getColor().a == 1) {
				SFSObject req = new SFSObject();
				req.putInt("seat", gameScreen.mySeat);
				gameScreen.connection.send("game.skip", req, false);
				// dim the skip button and hide the action panel
				gameScreen.skipButton.setColor(1, 1, 1, 0.2f);
				gameScreen.actionPanel.setVisible(false);
				gameScreen.actionPanel.setVisible(false);
			}
		}
	}
