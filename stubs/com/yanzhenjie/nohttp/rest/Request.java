/** Stand-in for NoHttp's rest.Request (not served here): URL, method, params, headers and body of one HTTP call. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class Request<T> {
    private final String mUrl;
    private final RequestMethod mMethod;
    private final Headers mHeaders = new Headers();
    private final List<String[]> mParams = new ArrayList<>();
    private final List<String> mFileKeys = new ArrayList<>();
    private final List<FileBinary> mFiles = new ArrayList<>();
    private String mContentType;
    private String mBodyString;
    private InputStream mBodyStream;
    private String mBodyContentType;
    private Object mCancelSign;
    private Object mTag;
    private volatile boolean mCanceled;
    private volatile HttpURLConnection mConnection;

    public Request(String url) {
        this(url, RequestMethod.GET);
    }

    public Request(String url, RequestMethod requestMethod) {
        mUrl = url;
        mMethod = requestMethod;
    }

    /** Turns the response into the result; called on the worker thread. */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;

    /** Called on the worker thread just before the request is sent. */
    public void onPreExecute() {
    }

    public String url() {
        return mUrl;
    }

    public RequestMethod getRequestMethod() {
        return mMethod;
    }

    public void add(String key, String value) {
        mParams.add(new String[]{key, value == null ? "" : value});
    }

    public void add(String key, FileBinary binary) {
        mFileKeys.add(key);
        mFiles.add(binary);
    }

    public void addHeader(String key, String value) {
        mHeaders.add(key, value);
    }

    public void setHeader(String key, String value) {
        mHeaders.set(key, value);
    }

    public Headers getHeaders() {
        return mHeaders;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setDefineRequestBody(String body, String contentType) {
        mBodyString = body;
        mBodyStream = null;
        mBodyContentType = contentType;
    }

    public void setDefineRequestBody(InputStream body, String contentType) {
        mBodyStream = body;
        mBodyString = null;
        mBodyContentType = contentType;
    }

    public void setDefineRequestBodyForJson(String jsonBody) {
        setDefineRequestBody(jsonBody, "application/json");
    }

    public void setCancelSign(Object sign) {
        mCancelSign = sign;
    }

    public Object getCancelSign() {
        return mCancelSign;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void cancelBySign(Object sign) {
        if (sign != null && sign.equals(mCancelSign)) {
            cancel();
        }
    }

    public void cancel() {
        mCanceled = true;
        HttpURLConnection connection = mConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    void setConnection(HttpURLConnection connection) {
        mConnection = connection;
    }

    private boolean hasDefinedBody() {
        return mBodyString != null || mBodyStream != null;
    }

    /** The URL to open: params go into the query unless they travel as the body. */
    String buildUrl() throws UnsupportedEncodingException {
        if (mParams.isEmpty() || (mMethod.allowRequestBody() && !hasDefinedBody())) {
            return mUrl;
        }
        StringBuilder sb = new StringBuilder(mUrl);
        sb.append(mUrl.indexOf('?') >= 0 ? '&' : '?').append(encodeParams());
        return sb.toString();
    }

    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (String[] param : mParams) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(param[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(param[1], "UTF-8"));
        }
        return sb.toString();
    }

    /** Writes the body (defined body, multipart, or form params) for methods that carry one. */
    void writeBody(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String type;
        if (mBodyString != null) {
            out.write(mBodyString.getBytes(StandardCharsets.UTF_8));
            type = mBodyContentType != null ? mBodyContentType : mContentType;
        } else if (mBodyStream != null) {
            try (InputStream in = mBodyStream) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            type = mBodyContentType != null ? mBodyContentType : mContentType;
        } else if (!mFiles.isEmpty()) {
            String boundary = "--NoHttpBoundary" + System.nanoTime();
            type = "multipart/form-data; boundary=" + boundary;
            for (String[] param : mParams) {
                writeAscii(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                        + param[0] + "\"\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n");
                out.write(param[1].getBytes(StandardCharsets.UTF_8));
                writeAscii(out, "\r\n");
            }
            for (int i = 0; i < mFiles.size(); i++) {
                FileBinary binary = mFiles.get(i);
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + mFileKeys.get(i)
                        + "\"; filename=\"" + binary.getFileName() + "\"\r\nContent-Type: "
                        + binary.getMimeType() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                binary.onWriteBinary(out);
                writeAscii(out, "\r\n");
            }
            writeAscii(out, "--" + boundary + "--\r\n");
        } else if (!mParams.isEmpty()) {
            writeAscii(out, encodeParams());
            type = "application/x-www-form-urlencoded; charset=utf-8";
        } else {
            type = mContentType;
        }
        byte[] body = out.toByteArray();
        if (body.length == 0 && mMethod != RequestMethod.POST && mMethod != RequestMethod.PUT) {
            return;
        }
        if (type != null) {
            connection.setRequestProperty("Content-Type", type);
        }
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(body.length);
        connection.getOutputStream().write(body);
        connection.getOutputStream().close();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
