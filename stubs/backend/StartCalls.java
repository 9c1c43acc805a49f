/**
 * Backend stand-in calls of the splash and start chain (stubs/backend, not part of the app):
 * banners by module, their exposure, the app version check and the app config.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StartCalls implements Backend.Area {

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@getBannersPlus", StartCalls::banners);
        routes.put("user/@setBannerExposure", StartCalls::exposure);
        routes.put("user/@getAppVersion2", StartCalls::appVersion);
        routes.put("user/@getAppConfig", (call, store) -> store.object("AppConfig"));
    }

    /** The Banners (BannerBean records) whose ModelId is one of modelIds, by Sort then Id. */
    static Object banners(Call call, Store store) throws Backend.Fail {
        List<String> models = Arrays.asList(call.need("modelIds").replace(" ", "").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("Banners")) {
            JsonObject banner = e.getAsJsonObject();
            if (models.contains(Store.text(banner, "ModelId"))) {
                found.add(banner);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject b) -> number(b, "Sort")).thenComparingInt(b -> number(b, "Id")));
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        return data;
    }

    /**
     * Records each exposure id of BannerIds ("1000" + banner Id, comma separated) in
     * BannerExposures as {BannerId, Time}; an id with no banner (Banners, or the home popups:
     * PlatformBanners, HomeCalls') behind it is refused, except "10000": the app's own built-in ad
     * (Id 0), which the home gallery shows when it has no banners.
     */
    static Object exposure(Call call, Store store) throws Backend.Fail {
        String[] ids = call.need("BannerIds").replace(" ", "").split(",");
        for (String id : ids) {
            if (!id.startsWith("1000") || !id.equals("10000") && store.find("Banners", "Id", id.substring(4)) == null
                    && store.find("PlatformBanners", "Id", id.substring(4)) == null) {
                throw new Backend.Fail(0, "广告不存在: " + id);
            }
        }
        for (String id : ids) {
            JsonObject record = new JsonObject();
            record.addProperty("BannerId", id);
            record.addProperty("Time", System.currentTimeMillis());
            store.list("BannerExposures").add(record);
        }
        return null;
    }

    /**
     * AppVersionBean for the calling app: IsUpdate when its version (HeaderData AppVersion) is
     * below AppVersion.Version, IsMustUpdate when below AppVersion.MinVersion.
     */
    static Object appVersion(Call call, Store store) {
        JsonObject seeded = store.object("AppVersion");
        JsonObject head = call.headerData();
        String mine = head == null ? null : Store.text(Store.child(head, "DeviceParams"), "AppVersion");
        String latest = Store.text(seeded, "Version");
        String min = Store.text(seeded, "MinVersion");
        JsonObject bean = new JsonObject();
        bean.addProperty("Url", Store.text(seeded, "Url"));
        bean.addProperty("Name", Store.text(seeded, "Name"));
        bean.addProperty("Note", Store.text(seeded, "Note"));
        bean.addProperty("IsUpdate", latest != null && Backend.compareVersions(mine, latest) < 0);
        bean.addProperty("IsMustUpdate", min != null && Backend.compareVersions(mine, min) < 0);
        return bean;
    }

    private static int number(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
