package com.kepler.jd.Listener;

/** Stand-in for JD Kepler's init listener: the answer of KeplerApiManager.asyncInitSdk. */
public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
