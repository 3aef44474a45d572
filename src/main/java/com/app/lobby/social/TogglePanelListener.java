/*
 * Collapses or expands collapsiblePanel vertically on each click, animating scaleY to 0 or 1 over
 * 0.2s while keeping scaleX at 1.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TogglePanelListener extends ClickListener {
   final LobbyScreen screen;

   TogglePanelListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // Any scaleY above zero counts as open, even partway through the animation, so a click
      // during an expansion collapses the panel again.
      if(this.screen.collapsiblePanel.getScaleY() > 0.0F) {
         this.screen.collapsiblePanel.clearActions();
         this.screen.collapsiblePanel.addAction(Actions.scaleTo(1.0F, 0.0F, 0.2F, Interpolation.swingIn));
      } else {
         this.screen.collapsiblePanel.clearActions();
         this.screen.collapsiblePanel.addAction(Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.swingOut));
      }

   }
}
