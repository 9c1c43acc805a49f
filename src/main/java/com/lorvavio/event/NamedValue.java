/*
 * Mutable pair of an int index and a String name, both replaceable through setters after
 * construction.
 */
package com.lorvavio.event;

public class NamedValue {
    private int index;
    /**
     * The constructor always overwrites this empty default, so name is null if null is passed in.
     */
    private String name = "";

    public NamedValue(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
