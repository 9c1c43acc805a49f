/** Stand-in for NoHttp's rest.Response (not served here): result or exception of one request. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public interface Response<T> {
    Request<T> request();

    RequestMethod getRequestMethod();

    /** True when the exchange finished without an exception (whatever the status code). */
    boolean isSucceed();

    Headers getHeaders();

    /** The HTTP status code, or -1 when no response came. */
    int responseCode();

    T get();

    Exception getException();

    Object getTag();
}
