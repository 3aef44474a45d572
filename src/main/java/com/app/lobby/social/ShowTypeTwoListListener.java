/*
 * Filters LobbyScreen's room list to type-2 rooms. It rebuilds roomTable, sets the type label, and
 * collapses filterPanel's height to 0 over 0.2s.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTypeTwoListListener extends ClickListener
{
	final LobbyScreen owner;
	
	ShowTypeTwoListListener(LobbyScreen  owner1)
	{
		owner = owner1;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		owner.typeFilter = 2;

		owner.roomTable.clear();
		for (int i = 0; i < owner.roomButtons.size(); i++)
		{
			// A room is kept when three things hold: its name contains "type2type"; playingOnly is
			// off or the playingMarkers entry at the same index has X scale above 0; and
			// levelFilter is negative or the name contains "level"+levelFilter+"level", for
			// example "level3level".
			if (owner.roomButtons.get(i).getName().contains("type2type") && (owner.playingOnly == false || owner.playingMarkers.get(i).getScaleX() > 0) && (owner.levelFilter < 0 || owner.roomButtons.get(i).getName().contains("level" + owner.levelFilter + "level")))
			{
				owner.roomTable.add(owner.roomButtons.get(i));
				owner.roomTable.row();
			}
		}
		owner.roomTypeLabel.setText("4 ĐIỂM");
		owner.filterPanel.clearActions();
		owner.filterPanel.addAction(Actions.scaleTo(1, 0, 0.2f, Interpolation.swingIn));
	}
}
