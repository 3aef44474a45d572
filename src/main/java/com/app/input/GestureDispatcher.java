/*
 * Turns libGDX gesture callbacks into InputEvent2 objects tagged GESTURE and offers each one to
 * the registered listeners. Every handler builds a fresh event and fills only the fields that
 * gesture supplies. It copies the current bounds rectangle into the event, then walks the listener
 * list from the most recently added back to the first. The first listener whose handle returns
 * true ends the walk and the callback returns true; if none does, it returns false. Listeners come
 * in through the inherited addListener, so a listener registered later gets the first chance at
 * each gesture.
 */
package com.app.input;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Vector;

public class GestureDispatcher extends ListenerList implements GestureListener {
	/**
	 * This rectangle is read on every callback, so changes made to this object between gestures
	 * show up in later events.
	 */
	private Rectangle bounds;
	
	public GestureDispatcher(Rectangle bounds) {
		this.bounds=bounds;
		// The list must exist before any callback or addListener runs, because the inherited
		// methods use it directly.
		listeners=new Vector<InputListener2>();
	}
			
	@Override
	public boolean tap(float x, float y, int count, int button) {
		// Only position, tap count, button and bounds are set; the other event fields keep the
		// values InputEvent2 gives them on construction.
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_TAP);
		event.x=x;
		event.y=y;
		event.tapCount=count;
		event.button=button;
		event.boundsX=bounds.x;
		event.boundsY=bounds.y;
		event.boundsWidth=bounds.width;
		event.boundsHeight=bounds.height;
		// With listeners A then B added, B sees the tap first, and A sees it only if B returns
		// false.
		for(int n=listeners.size() - 1;n >= 0;n--) {
			if(listeners.get(n).handle(event)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean longPress(float x, float y) {
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_LONGPRESS);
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
	public boolean fling(float velocityX, float velocityY, int button) {
		// A fling carries velocities and button but sets no x or y.
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_FLING);
		event.velocityX=velocityX;
		event.velocityY=velocityY;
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
	
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_PAN);
		event.x=x;
		event.y=y;
		// deltaX and deltaY are the movement since the previous pan callback, as GestureDetector
		// reports it, not the distance from where the pan began.
		event.deltaX=deltaX;
		event.deltaY=deltaY;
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
	public boolean panStop(float x, float y, int pointer, int button) {
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_PANSTOP);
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
	
	@Override
	public boolean zoom(float initialDistance, float distance) {
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_ZOOM);
		// Listeners get both raw distances: for example, 100 then 200 means the fingers are twice
		// as far apart as when the gesture began.
		event.initialDistance=initialDistance;
		event.distance=distance;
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
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_PINCH);
		// The four vectors are stored as passed in, without being copied.
		event.initialPointer1=initialPointer1;
		event.initialPointer2=initialPointer2;
		event.pointer1=pointer1;
		event.pointer2=pointer2;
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
	public boolean touchDown(float x, float y, int pointer, int button) {
		// This DOWN comes from the gesture detector, so its source is GESTURE; that is how it
		// differs from the MOTION DOWN that TouchInput sends.
		InputEvent2 event=new InputEvent2(InputSource.GESTURE, InputAction.ACTION_DOWN);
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

	/**
	 * The end of a pinch produces no event, so listeners get no signal when a pinch finishes.
	 */
	@Override
	public void pinchStop() {
	}
}
