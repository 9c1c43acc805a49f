/** One request to the backend stand-in (stubs/backend, not part of the app), read whole. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Call {

    /** One file of a multipart body. */
    public static final class Part {
        public final String fileName;
        public final String type;
        public final byte[] data;

        Part(String fileName, String type, byte[] data) {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    public final String method;
    /** Host name as the caller wrote it, without port. */
    public final String host;
    public final String path;
    /** "SVC/@METHOD" for /api/SVC/@METHOD, else null. */
    public final String key;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Form fields: url-encoded body or the text parts of a multipart body. */
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The JSON body, or null. */
    public final JsonElement json;
    public final byte[] body;
    private final String headerData;
    private final com.sun.net.httpserver.Headers headers;

    private Call(HttpExchange exchange, byte[] body) {
        method = exchange.getRequestMethod();
        String h = exchange.getRequestHeaders().getFirst("Host");
        host = h == null ? "localhost" : h.replaceFirst(":\\d+$", "");
        path = exchange.getRequestURI().getPath();
        key = path.startsWith("/api/") && path.contains("/@") ? path.substring(5).replaceAll("/+$", "") : null;
        headerData = exchange.getRequestHeaders().getFirst("HeaderData");
        headers = exchange.getRequestHeaders();
        this.body = body;
        decode(exchange.getRequestURI().getRawQuery(), query);
        String rawType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String type = rawType.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement parsed = null;
        if (type.startsWith("multipart/form-data")) {
            readParts(rawType.replaceFirst("(?i).*boundary=", "").replace("\"", ""));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(text, form);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            parsed = JsonParser.parseString(text);
        }
        json = parsed;
    }

    static Call read(HttpExchange exchange) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return new Call(exchange, out.toByteArray());
    }

    /** A parameter by name (any case) from the query, the form fields or the top of a JSON body. */
    public String param(String name) {
        for (Map<String, String> map : Arrays.asList(query, form)) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
        }
        return null;
    }

    /** A request header by name (any case), or null: the app's older client sends its params as headers. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A parameter that must be there and not blank; else the call fails with Code 0. */
    public String need(String name) throws Backend.Fail {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Backend.Fail(0, "缺少参数" + name);
        }
        return value.trim();
    }

    /** The app's HeaderData header as JSON, or null when the call has none. */
    public JsonObject headerData() {
        try {
            return headerData == null ? null : JsonParser.parseString(headerData).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The Users record of the token in HeaderData, or null when the call carries none we know. */
    public JsonObject user(Store store) {
        JsonObject head = headerData();
        String token = head == null ? null : Store.text(Store.child(head, "UserParams"), "Token");
        return token == null || token.isEmpty() ? null : store.find("Users", "Token", token);
    }

    /** The caller's Users record; Code 2 ("请先登录") when the call is not signed in. */
    public JsonObject signedInUser(Store store) throws Backend.Fail {
        JsonObject user = user(store);
        if (user == null) {
            throw new Backend.Fail(2, "请先登录");
        }
        return user;
    }

    private static void decode(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body at "--boundary"; text before the first one is skipped. */
    private void readParts(String boundary) {
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String[] pieces = all.split("\r\n--" + Pattern.quote(boundary), -1);
        for (int i = 1; i < pieces.length; i++) {
            String piece = pieces[i];
            int end = piece.indexOf("\r\n\r\n");
            if (piece.startsWith("--") || end < 0) {
                break;
            }
            String head = piece.substring(0, end);
            byte[] content = piece.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                String type = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                files.put(name, new Part(fileName, type.equals(head) ? "" : type.trim(), content));
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8).trim());
            }
        }
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }
}
