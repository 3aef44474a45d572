/*
 * Switches the room list between two modes when the filter label is clicked. The label's own text
 * serves as the current mode, and playingOnly is flipped to match. Each switch clears roomTable
 * and refills it from roomButtons, one button per row, keeping only buttons whose names match the
 * active level and type filters. The playing mode also requires the marker at the same index to
 * have a positive scale. Nothing changes while filterLocked is set, or if the label holds neither
 * text.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleOnlineFilterListener extends ClickListener {
   final LobbyScreen screen;

   ToggleOnlineFilterListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      if(this.screen.filterLabel.getText().toString().equals("ĐANG CHƠI") && !this.screen.filterLocked) {
         this.screen.playingOnly = false;
         this.screen.filterLabel.setText("TẤT CẢ");
         this.screen.roomTable.clear();

         for(int i = 0; i < this.screen.roomButtons.size(); ++i) {
            // A filter below zero accepts every room. Otherwise the name must contain the tag: for
            // example, levelFilter 2 needs "level2level", which keeps 2 from matching
            // "level12level".
            if((this.screen.levelFilter < 0 || ((Button)this.screen.roomButtons.get(i)).getName().contains("level" + this.screen.levelFilter + "level")) && (this.screen.typeFilter < 0 || ((Button)this.screen.roomButtons.get(i)).getName().contains("type" + this.screen.typeFilter + "type"))) {
               this.screen.roomTable.add((Button)this.screen.roomButtons.get(i));
               this.screen.roomTable.row();
            }
         }
      } else if(this.screen.filterLabel.getText().toString().equals("TẤT CẢ") && !this.screen.filterLocked) {
         this.screen.playingOnly = true;
         this.screen.filterLabel.setText("ĐANG CHƠI");
         this.screen.roomTable.clear();

         for(int i = 0; i < this.screen.playingMarkers.size(); ++i) {
            // playingMarkers and roomButtons are read at the same index, so the two lists must
            // stay aligned and the markers must not outnumber the buttons.
            if(((Image)this.screen.playingMarkers.get(i)).getScaleX() > 0.0F && (this.screen.levelFilter < 0 || ((Button)this.screen.roomButtons.get(i)).getName().contains("level" + this.screen.levelFilter + "level")) && (this.screen.typeFilter < 0 || ((Button)this.screen.roomButtons.get(i)).getName().contains("type" + this.screen.typeFilter + "type"))) {
               this.screen.roomTable.add((Button)this.screen.roomButtons.get(i));
               this.screen.roomTable.row();
            }
         }
      }

   }
}
