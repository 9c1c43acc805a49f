/** Stand-in for the EaseUI chat event posted on the event bus (the EaseUI kit is not served here): a type and a text. */
package com.hyphenate.easeui.model;

public class EChatEvent {
    private final int type;
    private final String msg;

    public EChatEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }
}
