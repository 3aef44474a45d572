/*
 * Closes the menu panel on click. The dialog overlay is hidden, and the general overlay is
 * switched back on if any of the four dialogs is still open. The panel then shrinks and fades out.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Close menu listener
class CloseMenuListener2 extends ClickListener {
	final LobbyScreen2 screen;
	CloseMenuListener2(LobbyScreen2 screen){this.screen = screen;}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.dialogOverlay.setVisible(false);
		// A dialog is treated as open when its X scale is above 0. The close animations end at
		// scale 0, so a dialog that is still shrinking also counts as open here.
		if(screen.userDialog.getScaleX() > 0 || screen.messageDialog.getScaleX() > 0 || screen.popupDialog.getScaleX() > 0 || screen.infoDialog.getScaleX() > 0)
		    screen.overlay.setVisible(true);
		screen.menuPanel.clearActions();
		screen.menuPanel.addAction(parallel(scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), 
				                     alpha(0.0f, 0.6f, Interpolation.fade)));
	}
}
