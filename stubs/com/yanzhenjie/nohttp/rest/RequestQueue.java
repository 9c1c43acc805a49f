/**
 * Stand-in for NoHttp's rest.RequestQueue (not served here): runs requests over HttpURLConnection
 * on a small pool of daemon threads and calls the listener on the Android main thread.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    private final int mThreadPoolSize;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Request<?>> mRequests = new ArrayList<>();
    private ExecutorService mExecutor;

    public RequestQueue(int threadPoolSize) {
        mThreadPoolSize = Math.max(1, threadPoolSize);
    }

    public synchronized void start() {
        if (mExecutor == null) {
            final AtomicInteger count = new AtomicInteger();
            mExecutor = Executors.newFixedThreadPool(mThreadPoolSize, runnable -> {
                Thread thread = new Thread(runnable, "NoHttp-worker-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public synchronized void stop() {
        cancelAll();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        synchronized (mRequests) {
            mRequests.add(request);
        }
        ExecutorService executor;
        synchronized (this) {
            start();
            executor = mExecutor;
        }
        executor.execute(() -> {
            if (request.isCanceled()) {
                remove(request);
                return;
            }
            mMainHandler.post(() -> {
                if (listener != null && !request.isCanceled()) {
                    listener.onStart(what);
                }
            });
            final Response<T> response = perform(request);
            remove(request);
            mMainHandler.post(() -> {
                if (listener == null || request.isCanceled()) {
                    return;
                }
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    public int unFinishSize() {
        synchronized (mRequests) {
            return mRequests.size();
        }
    }

    public void cancelBySign(Object sign) {
        synchronized (mRequests) {
            for (Request<?> request : mRequests) {
                request.cancelBySign(sign);
            }
        }
    }

    public void cancelAll() {
        synchronized (mRequests) {
            for (Request<?> request : mRequests) {
                request.cancel();
            }
        }
    }

    private void remove(Request<?> request) {
        synchronized (mRequests) {
            mRequests.remove(request);
        }
    }

    /** Sends the request and reads the answer; any exception becomes a failed response. */
    private static <T> Response<T> perform(Request<T> request) {
        Headers headers = new Headers();
        int code = -1;
        HttpURLConnection connection = null;
        try {
            request.onPreExecute();
            InitializationConfig config = NoHttp.getInitializeConfig();
            String url = request.buildUrl();
            Logger.d(request.getRequestMethod() + " " + url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            request.setConnection(connection);
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            connection.setRequestMethod(request.getRequestMethod().name());
            connection.setInstanceFollowRedirects(true);
            Headers requestHeaders = request.getHeaders();
            for (String key : requestHeaders.keySet()) {
                for (String value : requestHeaders.getValues(key)) {
                    connection.addRequestProperty(key, value);
                }
            }
            if (request.getRequestMethod().allowRequestBody()) {
                request.writeBody(connection);
            }
            code = connection.getResponseCode();
            headers.set(Headers.HEAD_KEY_RESPONSE_CODE, String.valueOf(code));
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    for (String value : entry.getValue()) {
                        headers.add(entry.getKey(), value);
                    }
                }
            }
            byte[] body = readAll(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            T result = request.parseResponse(headers, body);
            return new RestResponse<>(request, code, headers, result, null);
        } catch (SocketTimeoutException e) {
            return failed(request, code, headers, new TimeoutError(e.getMessage(), e));
        } catch (UnknownHostException | ConnectException e) {
            return failed(request, code, headers, new NetworkError(e.getMessage(), e));
        } catch (Exception e) {
            return failed(request, code, headers, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            request.setConnection(null);
        }
    }

    private static <T> Response<T> failed(Request<T> request, int code, Headers headers, Exception e) {
        Logger.e(e);
        return new RestResponse<>(request, code, headers, null, e);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
