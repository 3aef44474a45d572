/*
 * Applies the type 0 room filter. The room table is rebuilt from room buttons whose names carry
 * the type 0 tag and that pass the playing and level filters; then the type label is set and the
 * filter panel folded shut.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TypeZeroFilterClickListener extends ClickListener {
   final LobbyScreen screen;

   TypeZeroFilterClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // typeFilter is set to 0 so other code can see which type is active.
      this.screen.typeFilter = 0;
      this.screen.roomTable.clear();

      for(int i = 0; i < this.screen.roomButtons.size(); ++i) {
         // This is the show-all test plus a check for type0type in the name. A room tagged
         // type1type is dropped even when its level and playing marker match.
         if (((Button)this.screen.roomButtons.get(i)).getName().contains("type0type") && (!this.screen.playingOnly || ((Image)this.screen.playingMarkers.get(i)).getScaleX() > 0.0F) && (this.screen.levelFilter < 0 || ((Button)this.screen.roomButtons.get(i)).getName().contains("level" + this.screen.levelFilter + "level"))) {
            this.screen.roomTable.add((Button)this.screen.roomButtons.get(i));
            this.screen.roomTable.row();
         }
      }

      this.screen.roomTypeLabel.setText("TẬP SỰ");
      this.screen.filterPanel.clearActions();
      // The panel's height scales to 0 over 0.2s with swingIn, as in the show-all filter.
      this.screen.filterPanel.addAction(Actions.scaleTo(1.0F, 0.0F, 0.2F, Interpolation.swingIn));
   }
}
