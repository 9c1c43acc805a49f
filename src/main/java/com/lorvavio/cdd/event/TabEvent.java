/*
 * An immutable request to turn a tab's red dot on or off. index counts from 0; TabView.showBadge
 * ignores an index outside its tabs.
 */
package com.lorvavio.cdd.event;

/**
 * Shows or hides the red dot on one of Main's tabs.
 */
public class TabEvent {
    private final int index;
    private final boolean show;

    public TabEvent(int index, boolean show) {
        this.index = index;
        this.show = show;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShow() {
        return show;
    }
}
