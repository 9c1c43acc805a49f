/** Stand-in for NoHttp's NetworkError (not served here): the host could not be reached. */
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {
    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
