/*
 * Handles the admin message tab. The tab is tinted while held. On release it animates the tab
 * panel out and the admin message content in, then sends two requests: one for admin messages and
 * one for the current user's messages.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.UserSession;

class AdminMessageTabClickListener extends ClickListener {
   final LobbyScreen screen;

   AdminMessageTabClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Only button 0 returns true, and scene2d sends the later touchUp only to a listener that
      // accepted the press, so other buttons never tint or open the tab.
      if (button == 0) {
         this.screen.adminMessageTab.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.adminMessageTab.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // Clearing actions first drops any open or close animation still running, so the new one
      // starts from the current scale and alpha. The panel reaches scale 0 at 0.4s and alpha 0 at
      // 0.6s, so the swap ends at 0.6s.
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      this.screen.adminMessageContent.clearActions();
      this.screen.adminMessageContent.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
      // The admin message request carries an empty object, while the user message request carries
      // the user name from UserSession as it is at release time.
      this.screen.connection.send("lobby.get_admin_message", new SFSObject(), true);
      ISFSObject request = new SFSObject();
      request.putUtfString("user_name", UserSession.userName);
      this.screen.connection.send("lobby.get_user_message", request, true);
   }
}
