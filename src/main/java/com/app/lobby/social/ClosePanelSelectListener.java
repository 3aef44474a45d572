/*
 * Closes the selection panel the same way as the other close buttons, and also closes the
 * selection popup if it is showing. When the popup is closed, the list view that matches the
 * checked tab is shown again. The press tints the close button grey, and the release undoes the
 * tint and hides the dim overlay.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelSelectListener extends ClickListener {
   final LobbyScreen screen;

   ClosePanelSelectListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Returning false for any button other than 0 means touchUp is not delivered for that press.
      if(button == 0) {
         this.screen.selectPanelCloseButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.selectPanelCloseButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.dimOverlay.setVisible(false);
      this.screen.selectPanel.clearActions();
      this.screen.selectPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      // A scale above zero counts as the popup being open, because the close animation leaves it
      // at scale 0.
      if(this.screen.selectPopup.getScaleX() > 0.0F) {
         this.screen.selectPopup.clearActions();
         this.screen.selectPopup.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
         // Shows the list view of the checked tab. If neither tab is checked, no view is made
         // visible.
         if(this.screen.listATab.isChecked()) {
            this.screen.listAView.setVisible(true);
         } else if(this.screen.listBTab.isChecked()) {
            this.screen.listBView.setVisible(true);
         }
      }

   }
}
