/*
 * Carries two ints read through getters. Neither can be changed from outside after construction.
 */
package com.lorvavio.event;

public class PairHolder {
    private final int first;
    private int second;

    public PairHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
