/*
 * Closes the recharge form without sending anything. The cancel button is tinted while held, and
 * on release the form is hidden and all nine menu items are shown again.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelRechargeClickListener extends ClickListener {
   final LobbyScreen screen;

   CancelRechargeClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Accepting only button 0 is what routes the matching touchUp here; any other button is
      // ignored.
      if (button == 0) {
         this.screen.cancelButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // This runs on release of any primary press that began on the button. Text typed in the code
      // and serial fields is kept, unlike the submit path, which empties both.
      this.screen.cancelButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.rechargeForm.setVisible(false);
      this.screen.menuItem1.setVisible(true);
      this.screen.menuItem2.setVisible(true);
      this.screen.menuItem3.setVisible(true);
      this.screen.menuItem4.setVisible(true);
      this.screen.menuItem5.setVisible(true);
      this.screen.menuItem6.setVisible(true);
      this.screen.menuItem7.setVisible(true);
      this.screen.menuItem8.setVisible(true);
      this.screen.menuItem9.setVisible(true);
   }
}
