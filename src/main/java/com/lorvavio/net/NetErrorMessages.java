/*
 * Maps a failed request to a user-facing string resource and records one Umeng "net_error" event
 * labelled with the case it chose. getErrorMessage checks the HTTP status code first. It looks at
 * the exception type only when the code is not one of the handled ones, using isNetworkError for
 * the network test.
 */
package com.lorvavio.net;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;

/**
 * @desc 网络请求错误信息
 */
public class NetErrorMessages {

    /**
     * 根据HTTP错误代码来设置错误信息
     */
    public static String getErrorMessage(Object t, Context context, String url, int statusCode) {

        // Only 400, 401, 422, 404 and 500 match. Any other code, such as 0 or 503, falls through
        // to the exception checks. Because this switch runs first, a 500 reply gives the
        // server-error text even if the exception is a TimeoutError.
        switch (statusCode) {
            case 400:
                MobclickAgent.onEvent(context,"net_error","400");
                return context.getResources().getString(R.string.generic_client_error);
            case 401:
            case 422:
                MobclickAgent.onEvent(context,"net_error","401 & 422");
                return context.getResources().getString(R.string.generic_client_error);
            case 404:
                MobclickAgent.onEvent(context,"net_error","404");
                return context.getResources().getString(R.string.generic_server_notfound);
            case 500:
                //发生500错误
                MobclickAgent.onEvent(context,"net_error","500");
                return context.getResources().getString(R.string.generic_server_error);
        }
        //Http根据错误类型码来进行分离，这里只是区分服务器错误，网络异常以及请求超时
        if (t instanceof TimeoutError) {
            //请求超时
            MobclickAgent.onEvent(context,"net_error","TimeoutError");
            return context.getResources().getString(R.string.generic_server_down);
        } else if (isNetworkError(t)) {
            MobclickAgent.onEvent(context,"net_error","isNetworkProblem");
            return context.getResources().getString(R.string.generic_error);
        } else if (t instanceof JsonSyntaxException) {
            MobclickAgent.onEvent(context,"net_error","JsonSyntaxException");
            return context.getResources().getString(R.string.generic_json_error);
        } else {
            // A null exception or any unrecognised type ends here. It gets the same JSON error
            // text as JsonSyntaxException and differs only in the "common" event label.
            MobclickAgent.onEvent(context,"net_error","common");
            return context.getResources().getString(R.string.generic_json_error);
        }
    }

    /**
     * 判断当前的异常是否网络异常
     */
    private static boolean isNetworkError(Object t) {
        // Only exceptions of type NetworkError count as network errors here.
        return t instanceof NetworkError;
    }

}
