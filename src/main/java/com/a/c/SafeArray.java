/*
 * A libGDX Array whose get returns null for indices at or past size, and whose set grows the array
 * to reach any index.
 */
package com.a.c;

/**
 * 当数组get不存在的索引时，返回null
 */
public class SafeArray<T> extends com.badlogic.gdx.utils.Array<T> {
    @Override
    public T get(int index) {
        return index < size ? items[index]: null;
    }

    @Override
    public void set(int index, T value) {
        if (index >= items.length) {
            // Growth at least doubles capacity: setting index 10 on capacity 4 resizes to max(11,
            // 8) = 11.
            resize(Math.max(index + 1, this.items.length * 2));
        }
        if (index >= this.size) {
            this.size = index + 1;
        }
        this.items[index] = value;
    }
}
