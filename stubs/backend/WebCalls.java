/**
 * Backend stand-in for the in-app browser, app update and push (stubs/backend, not part of the
 * app): the web pages the browser opens on the app's page hosts (a small page that calls the app
 * through its JavaScript bridge, window.cdd), the update file that AppVersion.Url names, and the
 * push tracking call, kept in BuriedPoints as {Type, LogId, LogStr1, LogStr2, LogStr3, Time}.
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Repeats the line until the body reaches at least 8 KiB, so the download has some size, but the
 * bytes are plain text, not a package Android could install, even though it is served with the
 * package type.
 */
final class WebCalls implements Backend.Area {

    /** Hosts whose pages the browser opens (callers, push and gift notifications). */
    static final String[] PAGE_HOSTS = {"m.carapp.example", "m.vendor.example", "m.autohelp.example",
            "m.carservice.example", "m.ticketapp.example", "m.carwash.example"};

    @Override
    public void register(Map<String, Backend.Route> routes) {
        for (String host : PAGE_HOSTS) {
            routes.put(host + "/", WebCalls::page);
        }
        routes.put("/download/", WebCalls::download);
        routes.put("user/@setBuriedPointData", WebCalls::buriedPoint);
    }

    /**
     * The page at any path of a page host: its title is the path; on load it asks the app for
     * the client info (getClientInfo, answered through clientInfoCallback) and shows it; its
     * buttons call login, openURL, close and the file input.
     */
    static Object page(Call call, Store store) {
        if (!call.method.equals("GET")) {
            return new Backend.Raw(405, "text/plain", new byte[0]);
        }
        String title = "车点点 " + call.path;
        String next = "https://" + call.host + "/next";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p id=\"info\">正在获取客户端信息…</p>"
                + "<button onclick=\"cdd.login()\">登录</button>"
                + "<button onclick=\"cdd.openURL('0','','" + next + "')\">打开下一页</button>"
                + "<button onclick=\"cdd.redirectShopList(35)\">我的代金券</button>"
                + "<button onclick=\"cdd.close()\">关闭</button>"
                + "<p><input type=\"file\" accept=\"image/*\"></p>"
                + "<script>function clientInfoCallback(info){document.getElementById('info').textContent=info;}"
                + "if(window.cdd){cdd.getClientInfo();}</script></body></html>";
        return new Backend.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The update file of the version AppVersion announces, at the path of its Url: a small
     * stand-in package naming that version. Other paths have no file.
     */
    static Object download(Call call, Store store) {
        JsonObject version = store.object("AppVersion");
        String url = Store.text(version, "Url");
        String path = url == null ? null : URI.create(url).getPath();
        if (!call.method.equals("GET") || !call.path.equals(path)) {
            return new Backend.Raw(404, "text/plain", new byte[0]);
        }
        StringBuilder body = new StringBuilder();
        while (body.length() < 8 * 1024) {
            body.append("cdd update ").append(Store.text(version, "Version")).append('\n');
        }
        return new Backend.Raw(200, "application/vnd.android.package-archive",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A tracking record (JSON body of BuriedPointBean); one without a type is refused. */
    static Object buriedPoint(Call call, Store store) throws Backend.Fail {
        if (call.json == null || !call.json.isJsonObject() || !call.json.getAsJsonObject().has("type")) {
            throw new Backend.Fail(0, "缺少参数type");
        }
        JsonObject body = call.json.getAsJsonObject();
        JsonObject record = new JsonObject();
        record.addProperty("Type", Store.text(body, "type"));
        for (String field : new String[]{"logId", "logStr1", "logStr2", "logStr3"}) {
            record.addProperty(Character.toUpperCase(field.charAt(0)) + field.substring(1), Store.text(body, field));
        }
        record.addProperty("Time", System.currentTimeMillis());
        store.add("BuriedPoints", record);
        return null;
    }
}
