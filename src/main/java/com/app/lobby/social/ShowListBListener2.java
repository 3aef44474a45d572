/*
 * On click, shows listBPanel, hides listAPanel, and shows emptyListLabel only when listBItems is
 * empty. An open sub panel is also shrunk and faded away.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowListBListener2 extends ClickListener {

	final LobbyScreen2 screen;
	
	ShowListBListener2(LobbyScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.listAPanel.setVisible(false);
		screen.listBPanel.setVisible(true);
		if (screen.listBItems.size() > 0) {
			screen.emptyListLabel.setVisible(false);
		} else {
			screen.emptyListLabel.setVisible(true);
		}		
		// A scale above zero counts as open; a closed panel at scale zero is left alone, so its
		// animation is not restarted.
		if (screen.subPanel.getScaleX() > 0.0f) {
			screen.subPanel.clearActions();
			screen.subPanel.addAction(Actions.parallel(
					Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), Actions
							.alpha(0.0f, 0.6f, Interpolation.fade)));
		}		
	}
	
}
