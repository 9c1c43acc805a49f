/*
 * Builds signed GET and POST calls for the JSON API and hands each reply to an ApiCallback. Every
 * public method forwards to doRequest. doRequest takes the current time and hashes a sign string
 * built from that time and the parameters. It then picks a host by path prefix, appends the sign
 * and URL-encoded parameters, and queues a JsonApiRequest on the shared RequestManager. The same
 * request time is passed to JsonApiRequest for its header. Replies reach onResult2 as an error
 * string, the parsed ComJsonModel and "T" or "F".
 */
package com.lorvavio.api;

import android.content.Context;

import com.lorvavio.app.AppBase;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.net.NetErrorMessages;
import com.lorvavio.net.RequestManager;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.DateUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;
import com.lorvavio.util.crypto.HashUtil;
import com.lorvavio.task.ThreadUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;
import java.util.TreeMap;

public class ApiClient {

    /**
     * 网络请求日志标识
     */
    private static final String logTag = "WLJsonUtil";

    /**
     * baseUrl
     */
    private final String baseUrl;
    /**
     * ticketUrl
     */
    private final String ticketUrl;
    /**
     * debugUrl
     */
    private final String debugUrl;

    private final Context context;

    /**
     * Only apiTypes 2 sets a base URL. With 1 or any other value, baseUrl stays empty, so a path
     * that matches neither a ticket nor a debug prefix is sent as given. ticketUrl and debugUrl
     * are the same for every value.
     */
    public ApiClient(Context context, int apiTypes) {
        this.context = context;
        UrlConfig urlConfig = new UrlConfig(context);
        switch (apiTypes) {
            case 1:
                this.baseUrl = "";
                this.ticketUrl = urlConfig.getBcddTicketUrl();
                this.debugUrl = urlConfig.getBcddMobileUrl();
                break;
            case 2:
                this.baseUrl = urlConfig.getBcddEapiUrl();
                this.ticketUrl = urlConfig.getBcddTicketUrl();
                this.debugUrl = urlConfig.getBcddMobileUrl();
                break;
            default:
                this.baseUrl = "";
                this.ticketUrl = urlConfig.getBcddTicketUrl();
                this.debugUrl = urlConfig.getBcddMobileUrl();
                break;
        }

    }

    /**
     * 取消请求
     *
     * @param tag 请求标签
     */
    public void cancel(Object tag) {
        // Only the get and post overloads that take a tag set it as the request's cancel sign.
        RequestManager.getInstance().cancel(tag);
    }

    public void get(ApiCallback callback, String apiUrl, int what, TreeMap<String, String> params) {
        doRequest(RequestMethod.GET, what, apiUrl, callback, params, null, null);
    }


    public void get(ApiCallback callback, String apiUrl, int what, TreeMap<String, String> params, Object tag) {
        doRequest(RequestMethod.GET, what, apiUrl, callback, params, null, tag);
    }

    public void post(ApiCallback callback, String apiUrl, int what, TreeMap<String, String> params) {
        doRequest(RequestMethod.POST, what, apiUrl, callback, params, null, null);
    }

    public void postJson(ApiCallback callback, String apiUrl, int what, TreeMap<String, String> params, String jsonBody) {
        doRequest(RequestMethod.POST, what, apiUrl, callback, params, jsonBody, null);
    }

    public void post(ApiCallback callback, String apiUrl, int what, TreeMap<String, String> params, Object tag) {
        doRequest(RequestMethod.POST, what, apiUrl, callback, params, null, tag);
    }

    /**
     * These prefixes are compared with apiUrl case-insensitively. Ticket prefixes are tried before
     * debug prefixes.
     */
    private String[] ticketPaths = {"Api/Cdd/Ent/ConfirmTicketByOnKeyForApp", "Api/Cdd/Ent/ConfirmTicketRule"};
    private String[] debugPaths = {"mp/debug"};

    private void doRequest(RequestMethod method, final int jobId, String apiUrl,
                           final ApiCallback callback, TreeMap<String, String> params, String jsonBody, Object tag){
        String requestTime = DateUtil.getCurrentTimeMillisString();
        String sign = HashUtil.hash(buildSignSource(requestTime, params));

        StringBuilder urlBuilder = new StringBuilder();
        boolean changedUrl = false;

        // For "api/cdd/ent/confirmticketrule" both sides upper-case to the same prefix, so the URL
        // becomes ticketUrl followed by apiUrl. "MP/debug/x" misses this loop and gets debugUrl
        // from the next one.
        for (int j = 0; j < ticketPaths.length; j++) {
            if (apiUrl.toUpperCase().startsWith(ticketPaths[j].toUpperCase())) {
                urlBuilder.append(this.ticketUrl);
                changedUrl = true;
                break;
            }
        }

        if (!changedUrl) {
            for (int j = 0; j < debugPaths.length; j++) {
                if (apiUrl.toUpperCase().startsWith(debugPaths[j].toUpperCase())) {
                    urlBuilder.append(this.debugUrl);
                    changedUrl = true;
                    break;
                }
            }
        }

        // Neither list matched, so the constructor's base URL is used, which is empty unless
        // apiTypes was 2.
        if( !changedUrl )
            urlBuilder.append(this.baseUrl);

        urlBuilder.append(apiUrl);
        // The sign is appended right after apiUrl with a '?', so apiUrl is expected to carry no
        // query string of its own.
        urlBuilder.append("?sign=");
        urlBuilder.append(sign);

        if(params != null){
            // Keys are appended raw and only values are URL-encoded, in the same map order the
            // sign used. {a=1, b=2} gives ?sign=<hash>&a=1&b=2.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.append("&");
                urlBuilder.append(entry.getKey());
                urlBuilder.append("=");
                urlBuilder.append(StringUtils.urlEncode(entry.getValue()));
            }
        }

        final String url = urlBuilder.toString();
        LogUtil.debug(logTag,url);
        LogUtil.debug(logTag,"jsonBody="+jsonBody);
        JsonApiRequest jsonApiRequest = new JsonApiRequest(url, method, requestTime, jobId, jsonBody, 1);
        if (tag != null) {
            jsonApiRequest.setCancelSign(tag);
        }
        RequestManager.getInstance().add(1, jsonApiRequest
                , new OnResponseListener<ComJsonModel>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<ComJsonModel> response) {
                ComJsonModel data = response.get();
                String error = "";
                try {
                    // Any code other than 1 makes msg the error string, and code 1 leaves it
                    // empty. A null data throws here and is caught and logged, so the callback
                    // still gets an empty error.
                    if( data.getCode() != 1 ){
                        error = data.getMsg();
                    }
                }catch (Exception e){
                    LogUtil.debug(logTag,"接口json转化错误");
                }
                final String finalError = error;
                // The callback receives the error, the model and "T" through ThreadUtil.post
                // instead of being called directly.
                ThreadUtil.post(()-> callback.onResult2(jobId, finalError, data, "T"));
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onFailed(int what, Response<ComJsonModel> response) {
                // A transport failure carries a message built from the exception, URL and HTTP
                // code, with no model and "F".
                final String error = NetErrorMessages.getErrorMessage(response.getException(), context, url, response.responseCode());
                LogUtil.debug(logTag,"请求失败："+error);
                ThreadUtil.post(()-> callback.onResult2(jobId, error, null, "F"));
            }
        });
    }
    /**
     * 待签名字符串
     * @param requestTime
     * @param params
     */
    private String buildSignSource(String requestTime, TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        //拼接请求头
        sb.append(AppBase.config.getSignKey());
        sb.append(AppMetaData.getMetaDataString(context,"UMENG_CHANNEL"));
        sb.append(AppBase.getInstance().getUserToken());
        sb.append(requestTime);

        //拼接参数
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
            }
        }
        return sb.toString();

    }
}
