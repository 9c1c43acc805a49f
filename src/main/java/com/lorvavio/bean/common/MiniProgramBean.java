/*
 * Holds what a page asks for to open a mini program, with getters only. type is a String, so
 * callers compare it with string values such as "release", not with numbers.
 */
package com.lorvavio.bean.common;

/**
 * A WeChat mini program a page asks to open (JS bridge openMini): its original id (name), the page
 * path in it, and the version type ("1" = by the app's environment, "release", "preview", "test").
 */
public class MiniProgramBean {
    private String name;
    private String path;
    private String type;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
