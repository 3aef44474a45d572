/*
 * Selects a tab by name. On click, it scans tabButtons for the first button with the stored name.
 * It animates detailPanel open, hides both tab contents, dims the chosen button to half alpha and
 * puts the tabTitles entry at the same index into tabTitle. No server request is made.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectTabListener extends ClickListener {
final LobbyScreen lobby;
SelectTabListener(LobbyScreen lobby,String name) {
	this.lobby=lobby;
	this.name=name;
	}
private final String name;
@Override
public void clicked(InputEvent event, float x, float y) {
   for(int i = 0; i< lobby.tabButtons.size(); i++) {
       // A name absent from tabButtons leaves the screen unchanged, and break stops at the first
       // of any duplicate names.
       if (!lobby.tabButtons.get(i).getName().equals(name))
           continue;
       lobby.detailPanel.clearActions();
       lobby.detailPanel.addAction(parallel(scaleTo(1, 1, 0.4f, Interpolation.swingOut), alpha(1, 0.6f, Interpolation.fade)));
       lobby.firstTabContent.setVisible(false);
       lobby.secondTabContent.setVisible(false);
       lobby.tabButtons.get(i).getColor().a = 0.5f;
       lobby.tabTitle.setText(lobby.tabTitles.get(i));
       lobby.tabTitle.pack();
       break;
   }
}
}
