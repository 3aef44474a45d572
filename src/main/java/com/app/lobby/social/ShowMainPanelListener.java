/*
 * When clicked, shows mainPanel and hides subPanel, friendHint and detailPanel, so only the main
 * panel of these four remains visible.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowMainPanelListener extends ClickListener {
   final LobbyScreen screen;

   ShowMainPanelListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.screen.mainPanel.setVisible(true);
      this.screen.subPanel.setVisible(false);
      this.screen.friendHint.setVisible(false);
      this.screen.detailPanel.setVisible(false);
   }
}
