/** Stand-in for NoHttp's RequestMethod (not served here). */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE;

    public boolean allowRequestBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }
}
