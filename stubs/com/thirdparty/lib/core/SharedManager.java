package com.thirdparty.lib.core;

/** Stand-in for the unknown com.thirdparty SharedManager: an empty singleton (nothing uses it). */
public class SharedManager {
    private static final SharedManager INSTANCE = new SharedManager();

    private SharedManager() {
    }

    public static SharedManager getInstance() {
        return INSTANCE;
    }
}
