/*
 * Checks how an InputScreen passes the back key and touches to its prioritized handlers: the
 * highest priority wins, and among equal priorities the handler added last wins. The back key
 * cancels that handler, a touch is handed to it, and with no handlers the touch is not consumed.
 * The local Handler records the last event it got and counts its cancels.
 */
package com.app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.app.input.InputAction;
import com.app.input.InputEvent2;
import com.app.input.InputSource;
import com.app.input.PrioritizedHandler;
import com.app.testing.TestGame;
import com.badlogic.gdx.Input;

public class InputScreenTest {

	static class Handler implements PrioritizedHandler {
		final int priority;
		InputEvent2 last;
		int cancels;

		Handler(int priority) {
			this.priority = priority;
		}

		public void handle(InputEvent2 event) {
			last = event;
		}

		public void cancel() {
			cancels++;
		}

		public int getPriority() {
			return priority;
		}
	}

	@Test
	public void backKeyAndTouchesGoToTheHighestPriorityHandlerLastAddedFirst() throws Exception {
		TestGame game = new TestGame();
		game.until("a screen", () -> game.app.getScreen() != null);
		InputScreen screen = game.app.getScreen();
		Handler high = new Handler(5);
		Handler highLater = new Handler(5);
		Handler low = new Handler(1);
		// high and highLater share priority 5 but highLater is added later; low has priority 1.
		screen.handlers.add(high);
		screen.handlers.add(highLater);
		screen.handlers.add(low);

		InputEvent2 back = new InputEvent2(InputSource.KEY, InputAction.ACTION_KEYDOWN);
		back.keyCode = Input.Keys.BACK;
		// BACK is consumed and cancels only highLater; any other key is not consumed.
		assertTrue(screen.backHandler.handle(back));
		assertEquals(1, highLater.cancels);
		assertEquals(0, high.cancels + low.cancels);
		InputEvent2 other = new InputEvent2(InputSource.KEY, InputAction.ACTION_KEYDOWN);
		other.keyCode = Input.Keys.A;
		assertFalse(screen.backHandler.handle(other));

		// The touch down reaches highLater as ACTION_DOWN at x 10 and is consumed, while the other
		// handlers get nothing.
		assertTrue("a modal handler takes the touch", screen.multiplexer.touchDown(10, 20, 0, 0));
		assertEquals(InputAction.ACTION_DOWN, highLater.last.getAction());
		assertEquals(10, highLater.last.x, 0);
		assertNull(high.last);
		assertNull(low.last);

		screen.handlers.clear();
		// With the handlers gone, the multiplexer reports the touch as not consumed.
		assertFalse("without one the touch goes on", screen.multiplexer.touchDown(10, 20, 0, 0));
		game.stop();
	}
}
