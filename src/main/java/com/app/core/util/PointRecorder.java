/*
 * Collects integer points into a PointBuffer that subclasses read through the protected points
 * field; clear and add delegate to it.
 */
package com.app.core.util;

public class PointRecorder {
    protected PointBuffer points;

    public PointRecorder() {
        points = new PointBuffer();
    }

    public void clear() {
        points.clear();
    }

    public void add(int x, int y) {
        points.add(x, y);
    }
}
