package com.lorvavio.event;

/**
 * Event of the old store page: a type code and, for item taps, the tapped item's id.
 */
public class ItemClickEvent {
    private final int type;
    private final int value;

    public ItemClickEvent(int type) {
        this(type, 0);
    }

    public ItemClickEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
