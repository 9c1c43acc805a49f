package com.lorvavio.event;

import com.lorvavio.store.LastGeoStore;

/**
 * Immutable paging event: a LastGeoStore plus offset, limit and total, stored as given with no
 * range checks.
 */
public class ConfigEvent {
    private final LastGeoStore config;
    private final int offset;
    private final int limit;
    private final int total;

    public ConfigEvent(LastGeoStore config, int offset, int limit, int total) {
        this.config = config;
        this.offset = offset;
        this.limit = limit;
        this.total = total;
    }

    public LastGeoStore getConfig() {
        return config;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }
}
