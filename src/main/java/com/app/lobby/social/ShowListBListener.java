/*
 * When clicked, shows list view B and hides list view A. It toggles the empty-list label by the
 * size of listBItems and shrinks the selection popup away if it is open.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowListBListener extends ClickListener {
   final LobbyScreen screen;

   ShowListBListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.listAView.setVisible(false);
      this.screen.listBView.setVisible(true);
      // The label shows only when listBItems is empty. Any entry hides it.
      if(this.screen.listBItems.size() > 0) {
         this.screen.emptyListLabel.setVisible(false);
      } else {
         this.screen.emptyListLabel.setVisible(true);
      }

      // The popup is only animated when its scaleX is above zero, so clicks while it is closed do
      // not restart the close animation.
      if(this.screen.selectPopup.getScaleX() > 0.0F) {
         this.screen.selectPopup.clearActions();
         this.screen.selectPopup.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      }

   }
}
