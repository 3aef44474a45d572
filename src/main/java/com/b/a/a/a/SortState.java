/*
 * Sort states that RoomData keeps; it starts with DEFAULT and resets to it.
 */
package com.b.a.a.a;

public enum SortState {
    DEFAULT, SORTING, SORT_DONE, SORT_AGAIN
}
