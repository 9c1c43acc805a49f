package com.kepler.jd.Listener;

/** Stand-in for JD Kepler's open-page listener: status 0 = opened, anything else = not opened. */
public interface OpenAppAction {
    void onStatus(int status, String url);
}
