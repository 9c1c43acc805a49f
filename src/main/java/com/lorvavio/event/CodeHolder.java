/*
 * Immutable wrapper carrying one int code that is fixed at construction.
 */
package com.lorvavio.event;

public class CodeHolder {
    private final int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
