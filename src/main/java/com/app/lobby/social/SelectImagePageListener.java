/*
 * Marks one image as the chosen one. Every check mark is hidden, the mark at this listener's index
 * is shown, the name label takes the stored text, the confirm button appears, and the stored path
 * goes into selectedPath. The index must be valid for checkMarkImages.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Select image listener
class SelectImagePageListener extends ClickListener {
	final LobbyScreen2 screen;
	private final int index;
	private final String text, path;
	
	SelectImagePageListener(LobbyScreen2 screen, int index, String text, String path) {
		this.screen = screen;
		this.index = index;
		this.text = text;
		this.path = path;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
        // Hiding every mark first keeps at most one mark visible.
        for(Image img : screen.checkMarkImages)
        	img.setVisible(false);
        screen.checkMarkImages.get(index).setVisible(true);
        screen.selectedNameLabel.setText(text);
        screen.confirmButton.setVisible(true);
        screen.selectedPath = path;
	}
}
