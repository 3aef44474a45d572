/*
 * Turns libGDX key and scroll callbacks into InputEvent2 objects tagged KEY and passes each one to
 * every registered listener, in the order the listeners were added. Listener return values are
 * ignored and every method returns false, so the InputMultiplexer goes on offering the same input
 * to the processors after this one. Touch and mouse-move callbacks produce no event.
 */
package com.app.input;

import com.badlogic.gdx.InputProcessor;

import java.util.Vector;

public class KeyInput extends ListenerList implements InputProcessor {
	
	public KeyInput() {
		listeners = new Vector<InputListener2>();
	}

	@Override
	public boolean keyDown(int key) {
		InputEvent2 event=new InputEvent2(InputSource.KEY, InputAction.ACTION_KEYDOWN);
		event.keyCode=key;
		// There is no early exit: a listener returning true does not stop the listeners after it.
		for (InputListener2 listener : listeners)
			listener.handle(event);
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		InputEvent2 event=new InputEvent2(InputSource.KEY, InputAction.ACTION_KEYTYPE);
		event.character=character;
		for (InputListener2 listener : listeners)
			listener.handle(event);
		return false;
	}

	@Override
	public boolean keyUp(int key) {
		InputEvent2 event=new InputEvent2(InputSource.KEY, InputAction.ACTION_KEYUP);
		event.keyCode=key;
		for (InputListener2 listener : listeners)
			listener.handle(event);
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		InputEvent2 event=new InputEvent2(InputSource.KEY, InputAction.ACTION_SCROLL);
		// Only the vertical scroll goes into amount; amountX is dropped.
		event.amount=amountY;
		for (InputListener2 listener : listeners)
			listener.handle(event);
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}
}
