/*
 * Immutable event carrying a single int count that is fixed at construction.
 */
package com.lorvavio.event;

public class CountEvent {
    private final int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
