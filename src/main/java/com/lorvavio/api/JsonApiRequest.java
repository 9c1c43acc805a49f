/*
 * A NoHttp request that turns each reply body into a ComJsonModel and adds a header just before
 * sending. The callers pass a signType of 1 or 2, and it only reaches the header builder. Parsing
 * always yields a model: unreadable input becomes code -5. Codes 2, 3 and 4 are also broadcast on
 * EventBus.
 */
package com.lorvavio.api;

import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.event.PairHolder;
import com.lorvavio.net.header.RequestHeaderBuilder;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求对象
 */
class JsonApiRequest extends Request<ComJsonModel>{
    private static final String logTag = "WLJsonUtil";

    private final String requestTime;
    private final int jobId;
    private final int signType;

    public JsonApiRequest(String url, RequestMethod method, String requestTime,
                         int jobId, String jsonBody, int signType) {
        super(url, method);
        this.requestTime = requestTime;
        this.jobId = jobId;
        this.signType = signType;
        // GET requests and POSTs without jsonBody send no defined body, yet every request gets the
        // JSON content type.
        if (method == RequestMethod.POST && jsonBody != null) {
            this.setDefineRequestBodyForJson(jsonBody);
        }
        this.setContentType("application/json");
    }

    /**
     * Header is built per send from the request time and signType.
     */
    @Override
    public void onPreExecute() {
        // Uses the stored requestTime, the same value the caller hashed into the URL sign.
        this.addHeader("HeaderData", RequestHeaderBuilder.buildHeaderJson(requestTime, signType));
    }

    @Override
    public ComJsonModel parseResponse(Headers responseHeaders, byte[] responseBody) {
        String result = StringRequest.parseResponseString(responseHeaders, responseBody);
        LogUtil.debug(logTag, "jobId=" + jobId);
        LogUtil.debug(logTag, result);
        ComJsonModel comJsonModel = new ComJsonModel();
        try {
            comJsonModel = new Gson().fromJson(result, ComJsonModel.class);
            // A non-1 code with an empty msg gets a default message, so callers that use msg as
            // the error text never see it empty.
            if (comJsonModel.getCode() != 1) {
                if (StringUtils.isEmpty(comJsonModel.getMsg())) {
                    comJsonModel.setMsg("信息获取失败");
                }
            }
        } catch (Exception e) {
            // Malformed JSON ends here with code -5, null data and a retry message. So does an
            // empty body, for which Gson yields null and getCode throws.
            comJsonModel = new ComJsonModel();
            setError(comJsonModel, -5, "获取接口数据失败，请返回重试");
        }
        
        // Each of these codes is posted as PairHolder(1, code), and the model is still returned to
        // the listener.
        if (comJsonModel.getCode() == 2) {
            EventBus.getDefault().post(new PairHolder(1, 2));
        }
        
        if (comJsonModel.getCode() == 3) {
            EventBus.getDefault().post(new PairHolder(1, 3));
        }

        if (comJsonModel.getCode() == 4) {
            EventBus.getDefault().post(new PairHolder(1, 4));
        }

        return comJsonModel;
    }

    /**
     * 设置错误信息
     */
    private void setError(ComJsonModel comJsonModel, int code, String msg){
        comJsonModel.setCode(code);
        comJsonModel.setData(null);
        comJsonModel.setMsg(msg);
    }
}
