/**
 * Stand-in for the app's backend, which cannot be had here (not part of the app). Every host the
 * app calls resolves to 127.0.0.1 through the test hosts file, so one small server answers them all:
 * HTTPS on 127.0.0.1:443 (key -Dbackend.keystore, made by the build) and plain HTTP on :80.
 *
 * <p>Calls to /api/SVC/@METHOD (any host; GET query, form, multipart or JSON body) are dispatched by
 * "SVC/@METHOD" and answered in the app's envelope {"Code":1,"Msg":"","Data":...}; a failing call
 * answers another Code with a Msg. Before the call runs, a call carrying the app's HeaderData is
 * checked as the real server does: the header sign and the query sign against the seeded SignKey /
 * SignIv (wrong: Code 4), the app version against AppVersion.MinVersion (too old: Code 3, except
 * the version call itself), the user token against the tokens the Users records hold (unknown:
 * Code 2). Other paths (geocoder, UpYun, stored files) are routed by "host/path" or "/path" prefix.
 *
 * <p>Records live in memory ({@link Store}), seeded from the JSON data file a run names. Each area
 * of the app adds its calls in its own class, listed once in {@link #AREAS}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** The areas whose calls the stand-in answers: a later area adds one line here. */
    static final Area[] AREAS = {
            new NearbyCalls(),  // articles, service points, nearby places, car butler, card offers, car pickers
            new StartCalls(),   // splash and start chain: banners, exposure, version, config
            new SelfCalls(),    // self-service wash: nearby shops, map, merchants, price card, old beauty list
            new WzCalls(),      // violation query: city rules, violations of a car
            new HomeCalls(),    // home tab: index, comments, labels, districts, popup, violation car, SSP ad
            new GeoCalls(),     // Baidu reverse geocoder
            new UploadCalls(),  // picture uploads (own API and UpYun form API), stored files
            new WebCalls(),     // browser pages, update file, push tracking
            new MyCalls(),      // my area: cars, licence, addresses, bank cards, account (settings)
            new AccountCalls(), // sign-in code, login, account links, my/VIP tabs, chat account, shares
            new TicketCalls(),  // card wallet: tickets, ticket codes and comments, vouchers
            new PayCalls(),     // gas cards and top-up, checkout, pay links, pay results, pay-bill merchant
            new StoreCalls(),   // store page, services, service detail, comments by rating, ranking, QR code
    };

    /** One area of the app: puts its routes into the table. */
    public interface Area {
        void register(Map<String, Route> routes);
    }

    /** One call: answers the Data of the envelope, or a {@link Raw} reply outside it. */
    public interface Route {
        Object answer(Call call, Store store) throws Fail;
    }

    /** A refused call: answered as {"Code":code,"Msg":msg,"Data":null}. */
    public static final class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply outside the envelope: status, content type and body as they go out. */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Raw json(int status, Object value) {
            return new Raw(status, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static Backend current;

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });

    private Backend(Store store) {
        this.store = store;
        for (Area area : AREAS) {
            area.register(routes);
        }
    }

    /**
     * Starts the stand-in on ports 443 and 80 with records from dataFile, stopping one that runs.
     * The key comes from -Dbackend.keystore (default target/tls/server.p12, password changeit).
     */
    public static synchronized Backend start(File dataFile) throws Exception {
        if (current != null) {
            current.stop();
        }
        Backend backend = new Backend(Store.load(dataFile));
        try {
            backend.listen();
        } catch (Exception e) {
            backend.stop();
            throw e;
        }
        current = backend;
        return backend;
    }

    public static synchronized Backend current() {
        return current;
    }

    public Store store() {
        return store;
    }

    /** One line per answered call: "METHOD host/path?query -> Code n" (or "-> HTTP n"). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public synchronized void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        executor.shutdownNow();
        synchronized (Backend.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    private void listen() throws Exception {
        String keystore = System.getProperty("backend.keystore", "target/tls/server.p12");
        char[] password = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        servers.add(https);
        servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
        for (HttpServer server : servers) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
    }

    private void handle(HttpExchange exchange) {
        String line = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                + exchange.getRequestURI();
        Raw reply;
        try {
            Call call = Call.read(exchange);
            Object answer;
            try {
                Route route = find(call);
                if (route == null) {
                    if (call.key == null) {
                        throw new Fail(-404, "not found");
                    }
                    throw new Fail(0, "接口不存在: " + call.key);
                }
                synchronized (store) {
                    if (call.key != null) {
                        check(call);
                    }
                    answer = route.answer(call, store);
                }
            } catch (Fail fail) {
                answer = fail.code == -404 ? new Raw(404, "text/plain", new byte[0]) : envelope(fail.code, fail.getMessage(), null);
            }
            reply = answer instanceof Raw ? (Raw) answer : envelope(1, "", answer);
        } catch (Exception e) {
            reply = envelope(0, "服务器错误: " + e, null);
        }
        String code = codeOf(reply);
        calls.add(line + " -> " + (code != null ? "Code " + code : "HTTP " + reply.status));
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception ignored) {
            // the caller went away
        } finally {
            exchange.close();
        }
    }

    private Route find(Call call) {
        if (call.key != null) {
            return routes.get(call.key);
        }
        String hostPath = call.host + call.path;
        String best = null;
        for (String prefix : routes.keySet()) {
            boolean fits = prefix.startsWith("/") ? call.path.startsWith(prefix) : hostPath.startsWith(prefix);
            if (fits && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : routes.get(best);
    }

    /** The checks every app call passes before its own work (see the class comment). */
    private void check(Call call) throws Fail {
        JsonObject head = call.headerData();
        if (head == null) {
            return;
        }
        JsonObject device = Store.child(head, "DeviceParams");
        JsonObject sign = Store.child(head, "SignParams");
        JsonObject user = Store.child(head, "UserParams");
        String token = Store.text(user, "Token");
        String time = Store.text(sign, "TimeStamp");
        String key = Store.text(store.root(), "SignKey");
        if (key != null) {
            // key-token-timestamp-deviceId2-cityName, with the app's "null" for a missing part
            String rest = "-" + token + "-" + time + "-" + Store.text(device, "DeviceId2")
                    + "-" + Store.text(user, "Position");
            String headerSign = Store.text(sign, "HeaderSign");
            if (!md5(key + rest).equals(headerSign)
                    && !md5(Store.text(store.root(), "SignIv") + rest).equals(headerSign)) {
                throw new Fail(4, "签名错误，请升级到最新版本");
            }
            String querySign = call.query.get("sign");
            if (querySign != null) {
                StringBuilder source = new StringBuilder(key).append(Store.text(device, "AppSource"))
                        .append(token).append(time);
                // in the app's order: SortedParams sorts keys ignoring case
                TreeMap<String, String> sorted = new TreeMap<>((x, y) -> x.toLowerCase().compareTo(y.toLowerCase()));
                sorted.putAll(call.query);
                for (Map.Entry<String, String> e : sorted.entrySet()) {
                    if (!e.getKey().equals("sign")) {
                        source.append(e.getKey()).append('=').append(e.getValue());
                    }
                }
                if (!md5(source.toString()).equals(querySign)) {
                    throw new Fail(4, "签名错误，请升级到最新版本");
                }
            }
        }
        String min = Store.text(store.object("AppVersion"), "MinVersion");
        if (min != null && !call.key.startsWith("user/@getAppVersion")
                && compareVersions(Store.text(device, "AppVersion"), min) < 0) {
            throw new Fail(3, "当前版本过低，请升级到最新版本");
        }
        if (token != null && !token.isEmpty() && store.find("Users", "Token", token) == null) {
            throw new Fail(2, "登录已失效，请重新登录");
        }
    }

    /** Compares dotted versions number by number ("8.7.0.276" < "8.10"); null counts as "0". */
    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(i < x.length ? x[i] : "0"), number(i < y.length ? y[i] : "0"));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The app's sign hash: MD5 of the UTF-8 text as lowercase hex. */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Raw envelope(int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("Code", code);
        body.addProperty("Msg", msg);
        body.add("Data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return Raw.json(200, body);
    }

    /** The envelope's Code of a reply, or null for a reply outside the envelope. */
    private static String codeOf(Raw reply) {
        try {
            return GSON.fromJson(new String(reply.body, StandardCharsets.UTF_8), JsonObject.class).get("Code").getAsString();
        } catch (Exception e) {
            return null;
        }
    }
}
