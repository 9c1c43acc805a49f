/*
 * Runs runnables on the main looper, optionally grouped under a string tag so that everything
 * still pending for that tag can be removed with one cancel call. Each tag maps to a shared Token
 * whose reference count tracks how many of its runnables are pending. The token is also the
 * message object handed to the handler, and cancel matches on it. The tag map is only touched
 * inside synchronized blocks.
 */
package com.lorvavio.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts runnables to the main thread; runnables posted with a tag can be cancelled by that tag.
 */
public final class ThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // For a message carrying a runnable, runs it and then releases the token stored as the
            // message object.
            Runnable callback = msg.getCallback();
            if (callback != null) {
                callback.run();
                releaseToken((Token)msg.obj);
            } else {
                super.handleMessage(msg);
            }

        }
    };
    /**
     * Maps a tag to its live token; an entry exists while at least one of that token's runnables
     * is still counted.
     */
    private static final Map<String, ThreadUtil.Token> tokens = new HashMap();

    public static void postDelayed(String tag, final Runnable action, long delayMillis) {
        // An empty tag means untagged: the runnable is posted plainly and no cancel call can reach
        // it.
        if ("".equals(tag)) {
            mainHandler.postDelayed(action, delayMillis);
        } else {
            // Converted to absolute uptime because postAtTime is the overload that takes a token
            // object.
            long when = SystemClock.uptimeMillis() + delayMillis;
            // Acquired before posting, so the count already includes this runnable when it is
            // queued.
            final Token token = acquireToken(tag);
            mainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    action.run();
                    releaseToken(token);
                }
            }, token, when);
        }

    }

    public static void post(final Runnable action) {
        postDelayed("", action, 0L);
    }

    public static void cancel(String tag) {
        ThreadUtil.Token token;
        synchronized(tokens) {
            token = (ThreadUtil.Token)tokens.remove(tag);
        }

        if (token == null) {
            return;
        }

        // Removes every pending message posted with this token. The count is not decremented
        // because the token is no longer mapped.
        mainHandler.removeCallbacksAndMessages(token);
    }

    private static ThreadUtil.Token acquireToken(String tag) {
        synchronized(tokens) {
            ThreadUtil.Token token = (ThreadUtil.Token)tokens.get(tag);
            if (token == null) {
                token = new ThreadUtil.Token(tag);
                tokens.put(tag, token);
            }

            // For example, two posts with tag "x" leave refCount at 2; the runs bring it to 1 and
            // then to 0, which drops the mapping.
            ++token.refCount;
            return token;
        }
    }

    private static void releaseToken(ThreadUtil.Token token) {
        synchronized(tokens) {
            --token.refCount;
            if (token.refCount == 0) {
                String tag = token.tag;
                ThreadUtil.Token mappedToken = (ThreadUtil.Token)tokens.remove(tag);
                // the tag may already map to a newer token; put that one back
                if (mappedToken != token) {
                    tokens.put(tag, mappedToken);
                }
            }

        }
    }

    private ThreadUtil() {
    }

    private static final class Token {
        final String tag;
        int refCount;

        private Token(String tag) {
            this.refCount = 0;
            this.tag = tag;
        }
    }
}
