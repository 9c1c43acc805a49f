/*
 * Immutable event carrying a list item and its position, with no accessors that could change
 * either.
 */
package com.lorvavio.event;

import com.lorvavio.bean.common.CommonListItem;

public class ListItemEvent {
    private final CommonListItem item;
    private final int position;

    /**
     * Takes the position before the item, and stores both as given with no null or range check.
     */
    public ListItemEvent(int position, CommonListItem item) {
        this.item = item;
        this.position = position;
    }

    public CommonListItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
