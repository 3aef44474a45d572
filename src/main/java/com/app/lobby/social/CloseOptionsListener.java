/*
 * The BonusScreen version of closing the menu panel. The menu overlay is hidden, and the dialog
 * overlay comes back if any of the four dialogs has an X scale above 0. The panel then shrinks and
 * fades out over 0.4 and 0.6 seconds.
 */
package com.app.lobby.social;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Close menu
class CloseOptionsListener extends ClickListener {
    final BonusScreen screen;
    CloseOptionsListener(BonusScreen screen){this.screen=screen;}
    
    @Override
    public void clicked(InputEvent event, float x, float y) {
		screen.menuOverlay.setVisible(false);
		// For example, if the info dialog is still at scale 1, the dialog overlay is shown again
		// so that dialog stays covered as before.
		if(screen.userDialog.getScaleX() > 0 || screen.messageDialog.getScaleX() > 0 || screen.popupDialog.getScaleX() > 0 || screen.infoDialog.getScaleX() > 0)
		    screen.dialogOverlay.setVisible(true);
		screen.menuPanel.clearActions();
		screen.menuPanel.addAction(parallel(scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn), 
				                     alpha(0.0f, 0.6f, Interpolation.fade)));
	}
}
