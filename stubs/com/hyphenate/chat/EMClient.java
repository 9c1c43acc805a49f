/**
 * Stand-in for the Hyphenate IM client (the Hyphenate chat service is not reachable here):
 * nobody is ever logged in; login reports onError on the main thread.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** The code the service uses for "server not reachable". */
    private static final int SERVER_NOT_REACHABLE = 300;
    private static EMClient instance;
    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void login(String username, String password, final EMCallBack callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(SERVER_NOT_REACHABLE, "chat service not reachable here");
            }
        });
    }

    /** Nobody is logged in, so there is nothing to undo: answers 0 (no error). */
    public int logout(boolean unbindToken) {
        return 0;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
