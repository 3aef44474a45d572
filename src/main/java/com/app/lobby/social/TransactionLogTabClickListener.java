/*
 * Opens the transaction log view. The tab is tinted while held. On release the tab panel animates
 * out and the log content in, and lobby.get_transaction_log is sent with a new empty object.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TransactionLogTabClickListener extends ClickListener {
   final LobbyScreen screen;

   TransactionLogTabClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Returning true only for button 0 makes scene2d send the matching touchUp here; other
      // buttons leave the tab untouched.
      if (button == 0) {
         this.screen.transactionLogTab.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.transactionLogTab.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // The panel shrinks with swingIn over 0.4s and fades over 0.6s, while the log content grows
      // with swingOut, so the whole swap finishes at 0.6s.
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      this.screen.transactionLogContent.clearActions();
      this.screen.transactionLogContent.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
      this.screen.connection.send("lobby.get_transaction_log", new SFSObject(), true);
   }
}
