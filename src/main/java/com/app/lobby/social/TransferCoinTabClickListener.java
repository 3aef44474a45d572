/*
 * Opens the coin transfer view. The tab is tinted while held. On release the tab panel is swapped
 * for the transfer content, the form panel is hidden behind a loading text,
 * UserSession.transferAllowed is cleared, and the transfer info is requested.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.UserSession;

class TransferCoinTabClickListener extends ClickListener {
   final LobbyScreen screen;

   TransferCoinTabClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (button == 0) {
         this.screen.transferCoinTab.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.transferCoinTab.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      this.screen.transferCoinContent.clearActions();
      this.screen.transferCoinContent.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
      // The loading text is shown and the panel hidden on every release, so stale data from an
      // earlier open is not visible while the request is pending.
      this.screen.transferCoinText.setVisible(true);
      this.screen.transferCoinText.setText("Đang tải dữ liệu...");
      this.screen.transferCoinPanel.setVisible(false);
      // The flag is cleared before the request is sent, so it stays false until other code sets it
      // again.
      UserSession.transferAllowed = false;
      this.screen.connection.send("lobby.get_transfer_coin_info", SFSObject.newInstance(), true);
   }
}
