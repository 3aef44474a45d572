/*
 * Opens the friends view. The tab is tinted while held. On release the tab panel animates out and
 * the friend content in, the friend list is requested, the friend widgets are put into a loading
 * state, and friend messages are requested.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class FriendListTabClickListener extends ClickListener {
   final LobbyScreen screen;

   FriendListTabClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (button == 0) {
         this.screen.friendListTab.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.friendListTab.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      this.screen.friendContent.clearActions();
      this.screen.friendContent.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
      // The list request goes out before the loading state is set, and the message request after
      // it. Both are sent on every release, even if the friends view is already showing.
      this.screen.connection.send("lobby.get_list_friend", SFSObject.newInstance(), true);
      // The check box is forced on and the list shown, while the empty label and hint are hidden
      // and the loading indicator shown. The status and message texts both show a loading
      // placeholder until later code replaces them.
      this.screen.friendCheck.setChecked(true);
      this.screen.friendList.setVisible(true);
      this.screen.friendEmptyLabel.setVisible(false);
      this.screen.friendHint.setVisible(false);
      this.screen.friendLoading.setVisible(true);
      this.screen.friendStatusText.setText("Đang tải dữ liệu...");
      this.screen.friendStatusText.setVisible(true);
      this.screen.friendMessageText.setText("Đang tải dữ liệu...");
      this.screen.friendMessageText.setVisible(true);
      this.screen.connection.send("lobby.get_friend_message", SFSObject.newInstance(), true);
   }
}
