package com.tencent.smtt.sdk;

/** Stand-in for the X5 ValueCallback: the answer a web view waits for (e.g. chosen files). */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
