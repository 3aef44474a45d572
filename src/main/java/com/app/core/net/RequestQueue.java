/*
 * First-in, first-out list of Requests handed one at a time to a ServerListener's onMessage. Check
 * hasPending before calling peek or dispatchNext, because both read index 0 of the Vector and
 * throw when it is empty.
 */
package com.app.core.net;

import java.util.Vector;

public class RequestQueue {
    private ServerListener connection;
    private Vector<Request> pending;

    public RequestQueue(ServerListener connection2) {
        connection = connection2;
        pending = new Vector<Request>();
    }

    public void enqueue(Request request) {
        pending.add(request);
    }

    public boolean hasPending() {
        return pending.size() > 0;
    }

    public Request peek() {
        return pending.get(0);
    }

    public void dispatchNext() {
        connection.onMessage(pending.remove(0));
    }
}
