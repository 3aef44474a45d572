/*
 * Handles back-key presses: if the screen has prioritized handlers it cancels the one with the
 * highest priority; if it has none it calls the screen's onBack.
 */
package com.app.screen;

import com.app.input.InputAction;
import com.app.input.InputEvent2;
import com.app.input.InputListener2;
import com.app.input.PrioritizedHandler;
import com.badlogic.gdx.Input;

import java.util.Collections;

public class BackKeyHandler implements InputListener2 {
	final InputScreen screen;
	
	protected BackKeyHandler(InputScreen screen) {
		this.screen=screen;
	}
	
	@Override
	public boolean handle(InputEvent2 event) {
		if (event.getAction() == InputAction.ACTION_KEYDOWN && event.keyCode == Input.Keys.BACK) {
			if (screen.handlers.size() > 0) {
				// The sort is ascending and stable, so for priorities 5, 2, 5 the element at the
				// end is the second 5 that was added.
				Collections.sort(screen.handlers, screen.sorter);
				PrioritizedHandler handler=screen.handlers.lastElement();
				handler.cancel();
			}
			else {
				screen.onBack();
			}
			return true;
		}
		return false;
    }
}
