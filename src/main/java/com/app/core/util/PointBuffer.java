package com.app.core.util;

import java.util.Arrays;

public class PointBuffer {
    public int[] xs;
    public int[] ys;

    public PointBuffer() {
        xs = new int[4];
        ys = new int[4];
    }

    /**
     * Only the first count entries are valid. Slots past count may hold stale values after clear.
     */
    public int count;

    public void clear() {
        count = 0;
    }

    /** Adds the specified point. */
    public void add(int x, int y) {
        // Starting from 4, count is a power of two whenever the arrays are full, so capacity
        // doubles: 4, 8, 16.
        if (count >= xs.length || count >= ys.length) {
            // Grow by 2x, rounded down to a power of two, at least 4.
            int newSize = count * 2;
            if (newSize < 4)
                newSize = 4;
            else if ((newSize & (newSize - 1)) != 0) newSize = Integer.highestOneBit(newSize);
            xs = Arrays.copyOf(xs, newSize);
            ys = Arrays.copyOf(ys, newSize);
        }
        xs[count] = x;
        ys[count] = y;
        count++;
    }
}
