package com.app.input;

/** Receives input events; returning true marks the event as consumed. */
public interface InputListener2 {
    /**
     * Some dispatchers ignore this result and call every listener anyway.
     */
    boolean handle(InputEvent2 event);
}
