/*
 * Immutable event carrying only an int type that is fixed at construction.
 */
package com.lorvavio.event;

public class TypeEvent {

    private final int type;

    public TypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
