package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Stand-in for the X5 WebViewClient: the same callbacks, fed by this package's WebView from the
 * system android.webkit.WebViewClient (see WebView.setWebViewClient). Defaults do nothing and let
 * the web view load every address itself.
 */
public class WebViewClient {

    /** Return true when the client handled the address and the web view must not load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
