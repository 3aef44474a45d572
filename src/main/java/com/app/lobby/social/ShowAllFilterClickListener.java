/*
 * Clears the room type filter and rebuilds the room table from every room button that passes the
 * playing and level filters. It then relabels the type and folds the filter panel shut.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowAllFilterClickListener extends ClickListener {
   final LobbyScreen screen;

   ShowAllFilterClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // -1 means no type filter, so the loop below applies no type test.
      this.screen.typeFilter = -1;
      this.screen.roomTable.clear();

      for(int i = 0; i < this.screen.roomButtons.size(); ++i) {
         // roomButtons and playingMarkers are read at the same index, so they must stay aligned.
         // With playingOnly set, a room needs a marker whose scaleX is above 0. A levelFilter of 2
         // keeps names containing level2level, which level12level does not contain.
         if ((!this.screen.playingOnly || ((Image)this.screen.playingMarkers.get(i)).getScaleX() > 0.0F) && (this.screen.levelFilter < 0 || ((Button)this.screen.roomButtons.get(i)).getName().contains("level" + this.screen.levelFilter + "level"))) {
            this.screen.roomTable.add((Button)this.screen.roomButtons.get(i));
            this.screen.roomTable.row();
         }
      }

      this.screen.roomTypeLabel.setText("TẤT CẢ");
      this.screen.filterPanel.clearActions();
      // Scaling y to 0 over 0.2s folds the filter panel shut while its width stays at 1.
      this.screen.filterPanel.addAction(Actions.scaleTo(1.0F, 0.0F, 0.2F, Interpolation.swingIn));
   }
}
