/*
 * Issues integer ids and reuses released ones before counting up; dispose forgets freed ids and
 * restarts the counter at zero.
 */
package com.a.c;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.IntArray;

public class IdPool implements Disposable {
    protected int nextId;
    protected IntArray freeIds = new IntArray();

    public int obtain() {
        // Example: obtain gives 0, then 1; after release(0), obtain gives 0 again before 2.
        return freeIds.size > 0 ? freeIds.pop(): nextId++;
    }

    public void release(int id) {
        freeIds.add(id);
    }

    @Override
    public void dispose() {
        freeIds.clear();
        nextId = 0;
    }
}
