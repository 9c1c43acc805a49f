/*
 * Immutable result event carrying an int type, a data object and an optional extra object, key and
 * label. No field can change after construction.
 */
package com.lorvavio.event;

public class ResultEvent {

    private final int type;
    private final Object data;
    private final Object extra;
    private final String key;
    private final String label;

    public ResultEvent(int type, Object data) {
        // In this short form extra is null, while key and label are empty strings rather than
        // null.
        this(type, data, null, "", "");
    }

    public ResultEvent(int type, Object data, Object extra, String key, String label) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.key = key;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

}
