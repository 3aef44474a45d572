/*
 * Rebuilds friendTable from the lobby's friendButtons using the searchField text. With non-empty
 * text it keeps only the buttons whose name starts with that text, ignoring case; with empty text
 * it restores all of them. Either way, the last row is checked and its newest click listener is
 * invoked, so the last entry becomes the selection.
 */
package com.app.lobby.social;

import com.app.input.ActionCallback;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

class SearchFilterCallback implements ActionCallback {
	final SearchButtonListener owner;
	
	SearchFilterCallback(SearchButtonListener which) {
		owner = which;
		
	}
	
	@Override
	public void onAction() {
		// Lowercasing both sides makes matching case-insensitive; for example, the filter "an"
		// matches "Anna" and "ANDY" but not "Dan".
		final String filterText = owner.owner.searchField.getText().toLowerCase();
		
		if (filterText != null && filterText.length() != 0) {
			List<Button> buttons = new ArrayList<Button>();
			
			for (Button button : owner.owner.friendButtons) {
				if (button.getName().toLowerCase().startsWith(filterText))
					buttons.add(button);
			}
			
			// The table is emptied before re-adding so rows are not duplicated.
			owner.owner.friendTable.clear();
			
			// With no match, nothing gets selected to refill the detail panel, so the panel is
			// hidden instead.
			if (buttons.size() == 0)
				owner.owner.messageDetailPanel.setVisible(false);
			
			for (int i = 0; i < buttons.size(); i++) {
				owner.owner.friendTable.add(buttons.get(i)).padTop(2.0F);
				owner.owner.friendTable.row();
				
				// Select the last entry by firing its most recently added click listener
				if (i == buttons.size() - 1) {
					buttons.get(i).setChecked(true);
					
					// The listener at index size minus 1 is the most recently added one. It is
					// cast to ClickListener and called with a null event, so it must be a
					// ClickListener that tolerates a null event.
					int last = buttons.get(i).getListeners().size;
					
					((ClickListener)buttons.get(i).getListeners().get(last - 1)).clicked((InputEvent)null, 0.0F, 0.0F);
				}
			}
		} else {
			// Empty text restores every friend button in its original list order.
			owner.owner.friendTable.clear();
			
			for (int i = 0; i < owner.owner.friendButtons.size(); i++) {
				owner.owner.friendTable.add(owner.owner.friendButtons.get(i)).padTop(2.0F);
				owner.owner.friendTable.row();
				
				if (i == owner.owner.friendButtons.size() - 1) {
					owner.owner.friendButtons.get(i).setChecked(true);
					
					int last = owner.owner.friendButtons.get(i).getListeners().size;
					
					((ClickListener)owner.owner.friendButtons.get(i).getListeners().get(last - 1)).clicked((InputEvent)null, 0.0F, 0.0F);
				}
			}
		}
	}
}
