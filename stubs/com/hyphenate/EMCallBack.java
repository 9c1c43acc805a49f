/** Stand-in for the Hyphenate IM result callback (the Hyphenate chat service is not reachable here). */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
