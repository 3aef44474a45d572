/*
 * Opens the top rich view. The tab is tinted while held. On release the tab panel is swapped for
 * the rich content with animation, lobby.top_rich is sent with an empty object, and the rich list
 * is shown while the rich panel is hidden.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TopRichTabClickListener extends ClickListener {
   final LobbyScreen screen;

   TopRichTabClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Only the primary button tints the tab and receives the release; other buttons return false
      // and are ignored.
      if (button == 0) {
         this.screen.topRichTab.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.topRichTab.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // Both actors' actions are cleared before new ones are added, so repeated taps restart from
      // the current scale and alpha instead of stacking animations.
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      this.screen.topRichContent.clearActions();
      this.screen.topRichContent.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
      // Visibility changes right after the request is sent, so the list is shown before any data
      // arrives.
      this.screen.connection.send("lobby.top_rich", SFSObject.newInstance(), true);
      this.screen.richList.setVisible(true);
      this.screen.richPanel.setVisible(false);
   }
}
