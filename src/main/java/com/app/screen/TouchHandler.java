/*
 * Sends a touch event to the highest-priority handler and consumes it whenever any handler exists;
 * with none it returns false, so other listeners and processors still get the event.
 */
package com.app.screen;

import com.app.input.InputEvent2;
import com.app.input.InputListener2;
import com.app.input.PrioritizedHandler;

import java.util.Collections;

class TouchHandler implements InputListener2 {
	final InputScreen screen;
	
	TouchHandler(InputScreen screen) {
		this.screen=screen;
	}
	
	@Override
	public boolean handle(InputEvent2 event) {
		if (screen.handlers.size() > 0) {
			// Stable ascending sort: among equal priorities, the handler later in the list wins.
			Collections.sort(screen.handlers, screen.sorter);
			PrioritizedHandler handler=screen.handlers.lastElement();
			handler.handle(event);
			return true;
		}
		return false;
    }
}
