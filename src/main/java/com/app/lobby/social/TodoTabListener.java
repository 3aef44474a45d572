/*
 * Filters the room list to type 1 on click. It sets the type filter, rebuilds the room table from
 * the stored buttons, sets the heading label and collapses the filter panel vertically.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TodoTabListener extends ClickListener {
    final LobbyScreen owner;

    TodoTabListener(LobbyScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.typeFilter = 1;
        this.owner.roomTable.clear();
        for (int i = 0; i < this.owner.roomButtons.size(); i++) {
            // roomButtons and playingMarkers are matched by index. A button is kept when its name
            // contains type1type, when playingOnly is off or its marker has positive X scale, and
            // when levelFilter is negative or the name contains level<n>level. For example,
            // levelFilter 3 needs level3level.
            if (((Button) this.owner.roomButtons.get(i)).getName().contains("type1type") && ((!this.owner.playingOnly || ((Image) this.owner.playingMarkers.get(i)).getScaleX() > 0.0f) && (this.owner.levelFilter < 0 || ((Button) this.owner.roomButtons.get(i)).getName().contains(new StringBuilder("level").append(this.owner.levelFilter).append("level").toString())))) {
                this.owner.roomTable.add((Button) this.owner.roomButtons.get(i));
                this.owner.roomTable.row();
            }
        }
        this.owner.roomTypeLabel.setText("T\u1ef0 DO");
        this.owner.filterPanel.clearActions();
        this.owner.filterPanel.addAction(Actions.scaleTo(1.0f, 0.0f, 0.2f, Interpolation.swingIn));
    }
}
