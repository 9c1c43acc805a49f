/*
 * Event carrying an int type plus an optional count, text and extra string. The three shorter
 * constructors chain to the three-argument one, defaulting count to 0 and text to null. AppBase
 * posts one with type 180001, count 1 and a pushed URL as text.
 */
package com.lorvavio.event;

public class TaggedMessage {
    private final int type;
    private final String text;
    private final int count;
    private String extra;

    public TaggedMessage(int type) {
        this(type, 0, null);
    }

    public TaggedMessage(int type, int count) {
        this(type, count, null);
    }

    public TaggedMessage(int type, String text) {
        this(type, 0, text);
    }

    public TaggedMessage(int type, int count, String text) {
        this.type = type;
        this.count = count;
        this.text = text;
    }

    /**
     * Only this constructor sets extra; every other one leaves it null. Unlike the other fields it
     * is not final, but it has no setter.
     */
    public TaggedMessage(int type, int count, String text, String extra) {
        this.type = type;
        this.count = count;
        this.text = text;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }
}
