/*
 * Sends signed requests to absolute URLs and hands each reply to an ApiCallback as an error
 * string, the model and "T" or "F". The sign travels as signData, and all parameters go as one
 * URL-encoded JSON value, paramsData. For mode 1 or 2, the constructor reads an environment type.
 * doRequest then uses that type to move matching URLs to a beta or test host. Requests go out as
 * JsonApiRequest with signType 2.
 */
package com.lorvavio.api;

import android.content.Context;

import com.google.gson.Gson;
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

public class ServerApiClient {

    /**
     * 网络请求日志标识
     */
    private static final String logTag = "WLJsonUtil";

    private final Context context;

    /**
     * Only modes 1 and 2 set serverEnv, each from a different config reader. Any other mode leaves
     * it 0, which also turns off the host swap in doRequest.
     */
    public ServerApiClient(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        UrlConfig urlConfig = new UrlConfig(context);
        if( this.mode == 1)
            this.serverEnv = urlConfig.getCddUrlType();

        if( this.mode ==2)
            this.serverEnv = urlConfig.getBcddUrlType();
    }

    private int mode;
    private int serverEnv;

    /**
     * 取消请求
     *
     * @param tag 请求标签
     */
    public void cancel(Object tag) {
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

    private void doRequest(RequestMethod method, final int jobId, String apiUrl,
                           final ApiCallback callback, TreeMap<String, String> params, String jsonBody, Object tag){
        String requestTime = DateUtil.getCurrentTimeMillisString();
        // The sign source uses the raw key=value form of params, even though they are sent below
        // as JSON.
        String sign = HashUtil.hash(buildSignSource(requestTime, params));

        StringBuilder urlBuilder = new StringBuilder();

        // serverEnv 2 moves URLs that start with the api host to the beta host, and 3 moves them
        // to the test host. Any other value leaves apiUrl as given. String.replace swaps every
        // occurrence of that host text, not only the prefix.
        if( this.mode == 1 || this.mode == 2){
            switch (serverEnv){
                case 2:
                    if(apiUrl.startsWith("https://api.shop-service.example"))
                        apiUrl = apiUrl.replace("https://api.shop-service.example", "https://beta.shop-service.example");
                    break;
                case 3:
                    if(apiUrl.startsWith("https://api.shop-service.example"))
                        apiUrl = apiUrl.replace("https://api.shop-service.example", "https://test.shop-service.example");
                    break;
                default:
                    break;
            }
        }

        // No base URL is prefixed, so apiUrl has to be a full URL.
        urlBuilder.append(apiUrl);

        urlBuilder.append("?signData=");
        urlBuilder.append(sign);

        // {id=5, page=1} gives ?signData=<hash>&paramsData= followed by the encoded form of
        // {"id":"5","page":"1"}. A null map sends no paramsData, while an empty map still sends
        // the encoded {}.
        if(params != null){
            //把参数序列化成JSON字符串
            String paramsJson = new Gson().toJson(params);
            urlBuilder.append("&");
            urlBuilder.append("paramsData=");
            urlBuilder.append(StringUtils.urlEncode(paramsJson));
        }

        final String url = urlBuilder.toString();
        LogUtil.debug(logTag,url);
        LogUtil.debug(logTag,"jsonBody="+jsonBody);
        // signType 2 is passed on to the header builder; ApiClient passes 1.
        JsonApiRequest jsonApiRequest = new JsonApiRequest(url, method, requestTime, jobId, jsonBody, 2);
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
                            // A code other than 1 makes msg the error string. A null data is
                            // caught and logged, leaving the error empty.
                            if( data.getCode() != 1 ){
                                error = data.getMsg();
                            }
                        }catch (Exception e){
                            LogUtil.debug(logTag,"接口json转化错误");
                        }
                        final String finalError = error;
                        // Success posts the error, the model and "T" through ThreadUtil. The
                        // failure branch posts a built message, null and "F", and logs the jobId.
                        ThreadUtil.post(()-> callback.onResult2(jobId, finalError, data, "T"));
                    }

                    @Override
                    public void onFinish(int what) {
                    }

                    @Override
                    public void onFailed(int what, Response<ComJsonModel> response) {
                        final String error = NetErrorMessages.getErrorMessage(response.getException(), context, url, response.responseCode());
                        LogUtil.debug(logTag,"请求失败" +jobId+ "："+error);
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
