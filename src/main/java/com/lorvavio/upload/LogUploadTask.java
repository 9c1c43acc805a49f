/*
 * A task queued on the shared RequestManager with itself as listener, so the server's reply text
 * comes back only as an UploadEvent tagged with the task's tag.
 */
package com.lorvavio.upload;

import com.lorvavio.net.RequestManager;
import com.lorvavio.event.UploadEvent;
import com.lorvavio.util.LogUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Sends the file as the raw POST body, with params as request headers, and posts an UploadEvent
 * with an empty extra.
 */
public class LogUploadTask extends UploadTask {
    private static final String logTag = "UPLOAD_LOG_TAG";

    public LogUploadTask(String url, Map<String, String> params, String filePath) {
        super(url, params, filePath);
    }
    @Override
    public void execute() {
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Params go out as HTTP headers, not form fields, so each value must be valid as a header
        // value.
        for(Map.Entry<String, String> entry : params.entrySet()){
            request.addHeader(entry.getKey(), entry.getValue());
        }

        // If the file cannot be opened, the error is only logged and the request is still queued
        // without the file body.
        try {
            final FileInputStream file = new FileInputStream(new File(filePath));
            request.setDefineRequestBody(file, "application/octet-stream");
        } catch (FileNotFoundException e) {
            LogUtil.errorWithThrowable(logTag,"should not happen",e);
        }
        RequestManager.getInstance().add(1, request, this);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        LogUtil.debug(logTag,"接口Success-"+response.get());
        // Success and failure post the same kind of event, so subscribers can tell them apart only
        // by the body text.
        EventBus.getDefault().post(new UploadEvent(this.tag , response.get(),""));
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        LogUtil.debug(logTag,"接口Fail-"+response.get());
        EventBus.getDefault().post(new UploadEvent(this.tag , response.get(),""));
    }
}
