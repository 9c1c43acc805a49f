/*
 * Holds the shared upload state and no-op listener methods. Subclasses read url, params and
 * filePath, build their request in execute, and override onSucceed and onFailed.
 */
package com.lorvavio.upload;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public abstract class UploadTask implements OnResponseListener<String> {
    final int mode = 1;
    
    final String url;
    final Map<String, String> params;
    final String filePath;

    UploadTask(String url, Map<String, String> params, String filePath) {
        this.url = url;
        this.params = params;
        this.filePath = filePath;
    }

    /**
     * Subclasses read it when posting events, so set it before calling execute.
     */
    String tag;
    public void setTag(String tag) {
        this.tag = tag;
    }

    public abstract void execute();

    @Override
    public void onStart(int what) {}

    @Override
    public void onSucceed(int what, Response<String> response) {}

    @Override
    public void onFinish(int what) {}

    @Override
    public void onFailed(int what, Response<String> response) {}
}
