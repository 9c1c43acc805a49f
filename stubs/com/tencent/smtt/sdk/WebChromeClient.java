package com.tencent.smtt.sdk;

import android.net.Uri;

/**
 * Stand-in for the X5 WebChromeClient: the same callbacks, fed by this package's WebView from the
 * system android.webkit.WebChromeClient (see WebView.setWebChromeClient). Defaults do nothing.
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** File input of old system web views; the default answers nothing was chosen. */
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        if (callback != null) callback.onReceiveValue(null);
    }

    /** Return true when the client will answer filePathCallback itself. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** What the page's file input asks for. */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();
    }
}
