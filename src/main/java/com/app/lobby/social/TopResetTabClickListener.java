/*
 * Opens the top reset view. The tab is tinted while held. On release the tab panel is swapped for
 * the reset content with animation, lobby.top_reset is sent with an empty object, and the result
 * widget is shown in place of the prompt.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class TopResetTabClickListener extends ClickListener {
   final LobbyScreen screen;

   TopResetTabClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (button == 0) {
         this.screen.topResetTab.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.topResetTab.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // The panel reaches scale 0 at 0.4s and alpha 0 at 0.6s, while the content does the reverse
      // with swingOut overshoot. Clearing actions first stops a half-run animation from overriding
      // the new one.
      this.screen.tabPanel.clearActions();
      this.screen.tabPanel.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
      this.screen.topResetContent.clearActions();
      this.screen.topResetContent.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
      // The request goes out first. The result and prompt visibility are then set on every
      // release, before any reply arrives.
      this.screen.connection.send("lobby.top_reset", SFSObject.newInstance(), true);
      this.screen.resetResult.setVisible(true);
      this.screen.resetPrompt.setVisible(false);
   }
}
