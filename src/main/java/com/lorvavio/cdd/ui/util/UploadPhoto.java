/*
 * Screen that uploads one local image named by its launch extras. onCreate parses the type code:
 * -6 and positive codes send a multipart POST from a background thread to the app's API, while -1
 * or an unparsable type first asks the API to sign a storage policy and, once onResult2 receives
 * the signature, uploads the file to the storage bucket named by spaceName. The multipart route
 * reports back through an UploadEvent on EventBus, which onEventMainThread turns into cleanup and
 * finish(). uploadPolicy is the state shared between the signing request and the later bucket
 * upload.
 */
package com.lorvavio.cdd.ui.util;

import android.os.Bundle;
import android.os.Environment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.constants.UpyunConfig;
import com.lorvavio.event.UploadEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.net.header.RequestHeaderBuilder;
import com.lorvavio.upload.FileUploadTask;
import com.lorvavio.upload.LogUploadTask;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.DateUtil;
import com.lorvavio.util.FileNameUtils;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;
import com.lorvavio.image.PolicyEncoder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 统一图片上传界面
 */

@Route(path = "/util/upload_photo",group = "m_tool")
public class UploadPhoto extends AbsView implements ApiCallback {

    /**
     * Temporary capture folder below the external storage root; onEventMainThread deletes it once
     * a multipart upload's response has been parsed.
     */
    private final String cameraDir = "/SampleApp/Camera/";

    /**
     * Chosen in onCreate from the configured environment (1, 2 or 3); the endpoint path is then
     * appended, so for the multipart route the field ends up holding the full upload URL.
     */
    private String apiBaseUrl = "";
    /**
     * Set in requestUploadSign and reused in onResult2, so the signature response must belong to
     * this same policy.
     */
    private String uploadPolicy = "";

    /**
     * Local file to upload; it is also used as the multipart filename and as the source of the
     * remote name's extension.
     */
    @Autowired
    String path = "";

    /**
     * Numeric upload code as text, such as "-1", "-6" or "3"; it picks the route in onCreate and
     * is echoed back in every UploadEvent.
     */
    @Autowired
    String type = "";

    /**
     * Storage bucket name, used both inside the signed policy and in the bucket upload URL.
     */
    @Autowired
    String spaceName = "";

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_photo);

        ButterKnife.bind(this);
        // Injection must run before path, type and spaceName are read below; otherwise they keep
        // their empty defaults and the screen closes with a toast.
        ARouter.getInstance().inject(this);

        UrlConfig urlConfig = new UrlConfig(this);
        // For any other value apiBaseUrl stays empty, so the appended endpoint path alone is not
        // an absolute URL; new URL in uploadFileMultipart then throws, which posts a failure
        // event.
        switch (urlConfig.getCddUrlType()) {
            case 1:
                apiBaseUrl = "https://apiv8.service.example/";
                break;
            case 2:
                apiBaseUrl = "https://betaapiv8.service.example/";
                break;
            case 3:
                apiBaseUrl = "https://testapiv8.service.example/";
                break;
        }

        // An empty path leaves nothing to upload, so the screen reports it and closes without
        // sending any request.
        if (StringUtils.isEmpty(path)) {
            showToast("获取图片地址失败");
            finish();
        } else {
            try {
                // A null or non-numeric type throws here and is caught below, which routes it to
                // requestUploadSign.
                int uploadTypeCode = Integer.valueOf(type);
                switch (uploadTypeCode) {
                    case -5:
                        break;
                    case -4:
                        break;
                    case -3:
                        break;
                    case -2:
                        break;
                    // -1 is the signed route; requestUploadSign gives it a per-user remote path.
                    case -1:
                        requestUploadSign();
                        break;
                    case -6:
                        LogUtil.debug(LOG_TAG, "行驶证上传接口");
                        showLoading(getString(R.string.common_photo_upload));
                        apiBaseUrl += "api/user/@invokeVehicleLicense";
                        // After a 100 ms delay a new thread runs the blocking multipart upload,
                        // keeping network work off the main thread; its result comes back as an
                        // UploadEvent.
                        ThreadUtil.postDelayed("", () -> new Thread(() -> uploadFileMultipart(path, apiBaseUrl, type)).start(), 100L);
                        break;
                    // Only positive codes reach the generic endpoint; a code of 0 starts no
                    // upload.
                    default:
                        if (uploadTypeCode > 0) {//普通图片上传
                            LogUtil.debug(LOG_TAG, "普通上传接口");
                            showLoading(getString(R.string.common_photo_upload));
                            apiBaseUrl += "api/user/@upload4Cdd";
                            ThreadUtil.postDelayed("", () -> new Thread(() -> uploadFileMultipart(path, apiBaseUrl, type)).start(), 100L);
                        }
                        break;
                }
            } catch (Exception e) {
                // Reached when Integer.valueOf fails, so a non-numeric type takes the signed route
                // with a timestamped file name at the bucket root.
                requestUploadSign();
            }
        }
    }

    private void sendUploadRequest(String path, String uploadUrl, String type) {
        try {
            showLoading(getString(R.string.common_photo_upload));
            String timestamp = DateUtil.getCurrentTimeMillisString();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("timestamp", timestamp);
            headers.put("HeaderData", RequestHeaderBuilder.buildHeaderJson(timestamp, 2));
            LogUploadTask fileUploadTask = new LogUploadTask(uploadUrl, headers, path);
            fileUploadTask.setTag("" + type);
            fileUploadTask.execute();
        } catch (Exception e) {
            dismissLoading();
            showToast("上传图片失败");
            finish();
        }
    }

    /**
     * First step of the signed upload: it encodes a policy for the remote path and an expiry, then
     * asks the API to sign it, and the reply arrives in onResult2 under request index 2.
     */
    private void requestUploadSign() {
        try {
            String remoteFilePath;
            // Any type other than "-1" only gets here through the catch in onCreate, and it is
            // stored at the root, for example "/<millis>-<random>.jpg".
            if (type.equals("-1")) {
                remoteFilePath = buildRemotePath(path);
            } else {
                remoteFilePath = File.separator + buildFileName(path);
            }
            LogUtil.debug(LOG_TAG, remoteFilePath);
            // The expiry is an absolute time in Unix seconds: the current seconds plus
            // UPYUN_EXPIRE_TIME.
            uploadPolicy = PolicyEncoder.encode(remoteFilePath, // 保存路径
                    System.currentTimeMillis() / 1000 + UpyunConfig.UPYUN_EXPIRE_TIME,
                    spaceName); // Space名
            showLoading(getString(R.string.common_receive_data));
            // Index 2 tags this request so that onResult2 can recognise the reply; bucket and
            // policy are sent as sorted parameters.
            App.getApiClient().post(this, "https://apiv8.service.example/api/user/@getUpYunSign", 2, SortedParams.buildSortedMap("bucket", spaceName, "policy", uploadPolicy));
        } catch (Exception e) {
            // On failure only the loading indicator is cleared, and the screen stays open.
            dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * Joins the current millisecond time, a random number from DisplayUtil.randomInRange and the
     * source extension, so "photo.png" becomes "<millis>-<random>.png".
     */
    private String buildFileName(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        } else {
            // The extension includes the dot. A path without a dot makes lastIndexOf return -1,
            // and substring then throws; requestUploadSign catches it.
            String ext = path.substring(path.lastIndexOf("."));
            return System.currentTimeMillis() + "-" + DisplayUtil.randomInRange(999990, 100000) + ext;
        }
    }

    /**
     * Groups files by the last character of the login user id: for user 1234 and "a.jpg" the
     * result is "/user-head/cdd/4/1234_<compact now>.jpg"; a path without a dot throws here too
     * and is caught in requestUploadSign.
     */
    private String buildRemotePath(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        } else {
            String ext = path.substring(path.lastIndexOf("."));
            String userId = getLoginUserId() + "";
            return ("/user-head/cdd/" + userId.substring(userId.length() - 1, userId.length()) + "/" + userId + "_" + DateUtil.getCompactNow() + ext);
        }
    }

    /**
     * Receives the outcome of uploadFileMultipart on the main thread. A success carries the
     * response body. An HTTP error carries the status code such as "500", which Gson cannot map
     * onto ComJsonModel, so it lands in the catch. An exception carries an empty string, for which
     * Gson returns null. All three end in finish(), and the camera folder is removed only on the
     * path where a model was parsed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadEvent uploadEvent) {
        if (uploadEvent != null) {
            dismissLoading();
            try {
                ComJsonModel comJsonModel = new Gson().fromJson(uploadEvent.getResponse(), ComJsonModel.class);
                if (comJsonModel != null) {
                    if (comJsonModel.getCode() == 1 || comJsonModel.getMessage().equals("ok")) {
                    }
                    String cameraDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + cameraDir;
                    File cameraDirFile = new File(cameraDirPath);
                    if (cameraDirFile.exists()) {
                        FileNameUtils.deleteDir(cameraDirFile);//删除临时保存的文件的文件夹
                    }
                    finish();
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    /**
     * Handles the reply to requestUploadSign. objects[0] is an error text, empty on success, and
     * objects[1] is the parsed model. On code 1 its data is the signature, sent together with the
     * same uploadPolicy as form fields while the file goes in the "file" part. Any other code, an
     * error text, a null model or a failed cast shows a toast and closes.
     */
    @Override
    public void onResult2(int index, Object... objects) {
        // Replies carrying any other index are ignored.
        if (index == 2) {
            try {
                dismissLoading();
                try {
                    String error = (String) objects[0];
                    if (error.length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) objects[1];
                        if (comJsonModel == null) {
                            showToast("数据获取失败2,请返回重试");
                            finish();
                        } else {
                            if (comJsonModel.getCode() == 1) {
                                showLoading(getString(R.string.common_receive_data));
                                HashMap<String, String> fields = new HashMap<>();
                                fields.put("policy", uploadPolicy);
                                fields.put("signature", (String) comJsonModel.getData());
                                String uploadFileUrl = "https://v0.api.upyun.com/" + spaceName + "/";
                                FileUploadTask fileUploadTask = new FileUploadTask(uploadFileUrl, fields, "file", path);//上传
                                fileUploadTask.setTag(type);
                                fileUploadTask.setExtra(spaceName);
                                fileUploadTask.execute();
                            } else {
                                showToast(comJsonModel.getMsg());
                                finish();
                            }
                        }
                    } else {
                        showToast(error);
                        finish();
                    }
                } catch (Exception e) {
                    showToast("数据获取失败2,请返回重试");
                    finish();
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final String LOG_TAG = "UPLOAD_LOG_TAG";

    /**
     * Boundary declared in the Content-Type header; each part opens with two dashes plus this
     * value, and end_data closes the body.
     */
    final String boundary = "---------------------------8de8c1a10s1g";//储存boundary，用于标识request

    /**
     * Both values are milliseconds, 10 s each, one for connecting and one for waiting on response
     * data.
     */
    final int connectTimeout = 10000;
    final int readTimeout = 10000;

    /**
     * 上传图片
     */
    private void uploadFileMultipart(final String filePath, final String actionUrl, final String type) {
        // Runs on a worker thread and blocks until the server answers. It posts an UploadEvent
        // holding the response text on HTTP 200, the status code on any other status, or an empty
        // string on any exception.
        LogUtil.debug(LOG_TAG, "开始上传");
        LogUtil.debug(LOG_TAG, "url1=" + actionUrl);
        LogUtil.debug(LOG_TAG, "path=" + filePath);
        LogUtil.debug(LOG_TAG, "type=" + type);

        // Declared outside the try so that the finally block can disconnect it even when a step
        // throws.
        HttpURLConnection connection = null;
        DataOutputStream dos = null;
        StringBuilder sb = new StringBuilder();
        try {
            LogUtil.debug(LOG_TAG, "准备POST请求");
            URL url = new URL(actionUrl);
            connection = (HttpURLConnection) url.openConnection();

            //设置超时时间
            connection.setConnectTimeout(connectTimeout);

            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // Carries the app's request header JSON, built for the current millisecond time.
            connection.setRequestProperty("HeaderData", RequestHeaderBuilder.buildHeaderJson(DateUtil.getCurrentTimeMillisString(), 2));
            connection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729; .NET4.0C; .NET4.0E)");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            // Closing delimiter written after the file bytes; the server uses it to find the end
            // of the last part.
            byte[] end_data = ("\r\n-----------------------------8de8c1a10s1g--\r\n").getBytes();

            dos = new DataOutputStream(connection.getOutputStream());

            sb.setLength(0);
            LogUtil.debug(LOG_TAG, "开始写入数据");
            // -6 sends only the file part, and every other type first sends a bodyData part whose
            // JSON holds the type as a bare number, so type "3" gives {"type":3}. type already
            // passed Integer.valueOf in onCreate, so it is always a valid integer here.
            if (!type.equals("-6")) {
                sb.append("\r\n").append("\r\n").append("\r\n").append("--").append(boundary).append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"bodyData\"" + "\r\n");
                sb.append("\r\n");
                sb.append("{\"type\":" + type + "}" + "\r\n");
                dos.write(sb.toString().getBytes());
                sb.setLength(0);
            }
            sb.append("\r\n").append("\r\n").append("--").append(boundary).append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"files\"; filename=\"" + filePath + "\"" + "\r\n");
            sb.append("Content-Type: image/*\r\n\r\n");
            dos.write(sb.toString().getBytes());
            sb.setLength(0);

            LogUtil.debug(LOG_TAG, "开始传输文件数据");
            //这里不采用直接转为byte[]的方式，避免图片太大溢出
            InputStream is = new FileInputStream(new File(filePath));
            byte[] buf = new byte[1024];
            int len = 0;
            // read returns how many bytes it filled, so only buf[0..len) is written; the last
            // chunk is usually shorter than 1024.
            while ((len = is.read(buf)) != -1) {
                dos.write(buf, 0, len);
            }
            is.close();
            dos.write(end_data);
            dos.flush();
            // Closing the stream ends the request body; getResponseCode below then waits for the
            // reply within readTimeout.
            dos.close();

            LogUtil.debug(LOG_TAG, "开始获取返回数据");

            LogUtil.debug(LOG_TAG, "返回码=" + connection.getResponseCode());
            // Only 200 counts as success; any other 2xx code takes the failure branch.
            if (connection.getResponseCode() == 200) {
                InputStream ins = connection.getInputStream();
                sb.setLength(0);
                BufferedReader bReader = new BufferedReader(new InputStreamReader(ins));
                String line = null;
                // readLine drops line breaks, so a multi-line body is joined into one string
                // before Gson parses it.
                while ((line = bReader.readLine()) != null) {
                    sb.append(line);
                }
                LogUtil.debug(LOG_TAG, "成功");
                LogUtil.debug(LOG_TAG, sb.toString());

                EventBus.getDefault().post(new UploadEvent(type, sb.toString(), ""));//成功

                connection.disconnect();
            } else {
                LogUtil.debug(LOG_TAG, "失败");
                // The status code as text, such as "404", is posted in place of a response body.
                EventBus.getDefault().post(new UploadEvent(type, connection.getResponseCode() + "", ""));//失败

                connection.disconnect();
            }

        } catch (Exception e) {
            LogUtil.debug(LOG_TAG, "Exception");
            LogUtil.debug(LOG_TAG, e.toString());
            e.printStackTrace();
            // An empty response makes Gson return null in onEventMainThread, so the screen simply
            // closes.
            EventBus.getDefault().post(new UploadEvent(type, "", ""));//失败
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            LogUtil.debug(LOG_TAG, "结束");
        }
    }

}
