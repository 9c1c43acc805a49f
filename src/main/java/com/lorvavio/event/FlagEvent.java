/*
 * Immutable event that pairs an int code with a boolean enabled flag, both fixed once the
 * constructor runs.
 */
package com.lorvavio.event;

public class FlagEvent {
    private final int code;
    private final boolean enabled;

    public FlagEvent(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public int getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
