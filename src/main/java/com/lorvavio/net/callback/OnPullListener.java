package com.lorvavio.net.callback;

/**
 * Ends of a pull: the pulled view went back into place, or it reached its open position.
 */
public interface OnPullListener {
    void onPullReset();

    void onPullReached();
}
