/*
 * Uploads one file as a multipart POST, with each param as a form field and the file under
 * fieldName. The task is its own response listener. Success and failure both post an UploadEvent
 * carrying the tag, the response body and the optional extra, so subscribers can tell them apart
 * only by the body.
 */
package com.lorvavio.upload;

import com.lorvavio.net.RequestManager;
import com.lorvavio.event.UploadEvent;
import com.lorvavio.util.LogUtil;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Map;

public class FileUploadTask extends UploadTask {
    private static final String logTag = "UPLOAD_LOG_TAG";
    
    private final String fieldName;
    public FileUploadTask(String url, Map<String, String> params, String fieldName, String filePath) {
        super(url, params, filePath);
        this.fieldName = fieldName;
    }
    /**
     * Free text echoed back in the UploadEvent. It stays null unless setExtra is called before the
     * reply arrives.
     */
    private String extra;
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void execute() {
        Request request =
                NoHttp.createStringRequest(url, RequestMethod.POST);


        // params must be non-null, since its entries are read directly.
        for(Map.Entry<String, String> entry : params.entrySet()){
            request.add(entry.getKey(), entry.getValue());
        }

        //包含文件
        FileBinary fileBinary = new FileBinary(new File(filePath));
        request.add(fieldName, fileBinary);

        RequestManager.getInstance().add(1, request, this);
    }
    @Override
    public void onSucceed(int what, Response<String> response) {
        LogUtil.debug(logTag,"又拍云Success-"+response.get());
        EventBus.getDefault().post(new UploadEvent(this.tag , response.get(), this.extra));
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        LogUtil.debug(logTag,"又拍云Fail-"+response.get());
        EventBus.getDefault().post(new UploadEvent(this.tag , response.get(), this.extra));
    }
}
