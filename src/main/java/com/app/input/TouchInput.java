/*
 * Turns libGDX pointer callbacks into InputEvent2 objects tagged MOTION: mouse move, touch down,
 * drag and touch up map to MOVE, DOWN, DRAG and UP. Each event gets the position, plus the pointer
 * and button where the callback supplies them, plus the current bounds. The event is offered to
 * listeners newest first. The first listener to return true stops the walk and makes the method
 * return true, which tells the InputMultiplexer not to pass that input to later processors. Key,
 * key-typed and scroll callbacks return false and build no event.
 */
package com.app.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

import java.util.Vector;

public class TouchInput extends ListenerList implements InputProcessor {
	/**
	 * This rectangle is read on every event, so edits to it show up in later events.
	 */
	private Rectangle bounds;
	
	public TouchInput(Rectangle bounds) {
		this.bounds=bounds;
		listeners=new Vector<InputListener2>();
	}

	@Override
	public boolean keyDown(int key) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int key) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		// A mouse move sets no pointer or button field.
		InputEvent2 event=new InputEvent2(InputSource.MOTION, InputAction.ACTION_MOVE);
		event.x=x;
		event.y=y;
		event.boundsX=bounds.x;
		event.boundsY=bounds.y;
		event.boundsWidth=bounds.width;
		event.boundsHeight=bounds.height;		
		for(int n=listeners.size() - 1;n >= 0;n--) {
			if(listeners.get(n).handle(event)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		InputEvent2 event=new InputEvent2(InputSource.MOTION, InputAction.ACTION_DOWN);
		event.x=x;
		event.y=y;
		event.pointer=pointer;
		event.button=button;
		event.boundsX=bounds.x;
		event.boundsY=bounds.y;
		event.boundsWidth=bounds.width;
		event.boundsHeight=bounds.height;
		// With listeners A then B added, B is asked first, and A is asked only if B returns false.
		for(int n=listeners.size() - 1;n >= 0;n--) {
			if(listeners.get(n).handle(event)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		InputEvent2 event=new InputEvent2(InputSource.MOTION, InputAction.ACTION_DRAG);
		event.x=x;
		event.y=y;
		event.pointer=pointer;
		event.boundsX=bounds.x;
		event.boundsY=bounds.y;
		event.boundsWidth=bounds.width;
		event.boundsHeight=bounds.height;		
		for(int n=listeners.size() - 1;n >= 0;n--) {
			if(listeners.get(n).handle(event)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		InputEvent2 event=new InputEvent2(InputSource.MOTION, InputAction.ACTION_UP);
		event.x=x;
		event.y=y;
		event.pointer=pointer;
		event.button=button;
		event.boundsX=bounds.x;
		event.boundsY=bounds.y;
		event.boundsWidth=bounds.width;
		event.boundsHeight=bounds.height;		
		for(int n=listeners.size() - 1;n >= 0;n--) {
			if(listeners.get(n).handle(event)) {
				return true;
			}
		}
		return false;
	}
}
