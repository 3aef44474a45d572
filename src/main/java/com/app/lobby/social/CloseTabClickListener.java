/*
 * Works like the other tab listeners for closeTab. On release it swaps the tab panel for
 * closeContent using the same shrink-and-fade-out and grow-and-fade-in pair, and sends no server
 * request.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseTabClickListener extends ClickListener {
   final LobbyScreen screen;

   CloseTabClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Only a primary press tints the tab and receives the later touchUp.
      if (button == 0) {
         this.screen.closeTab.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.closeTab.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // Both animations run together. closeContent grows back to scale 1 with swingOut overshoot
      // over 0.4s and reaches full alpha at 0.6s.
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      this.screen.closeContent.clearActions();
      this.screen.closeContent.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
   }
}
