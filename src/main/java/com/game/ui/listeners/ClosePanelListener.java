/*
 * Acts as the "no" control of the top-up screen's confirm table. A left press greys noButton. The
 * release restores its color, animates confirmTable closed and hides infoPanel.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelListener extends ClickListener {

	final AbstractTopUpScreen panel;
	ClosePanelListener(AbstractTopUpScreen panel) {
		this.panel = panel;
	}
	  @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
          // Button 0 is the left mouse button or a touch, and returning true makes this listener
          // receive the matching touchUp.
          if (button == 0) {
              panel.noButton.setColor(0.8f, 0.8f, 0.8f, 1);
              return true;
          }
          return false;
      }

      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
          panel.noButton.setColor(1, 1, 1, 1);
          panel.confirmTable.clearActions();
          panel.confirmTable.addAction(parallel(scaleTo(0, 0, 0.4f, Interpolation.swingIn), alpha(0, 0.6f, Interpolation.fade)));
          panel.infoPanel.setVisible(false);
      }


}
