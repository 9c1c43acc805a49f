/*
 * Fixtures for the self-service wash tests. shops replaces the store's Shops and Districts with n
 * generated shops plus one far-off shop. locate saves a fixed last location through the app
 * settings. names reads the shop names from whatever adapter a list holds. Tests call shops and
 * locate before building an activity, then compare names(list) with names(...).
 */
package com.lorvavio.cdd.ui.self;

import android.widget.ListAdapter;
import android.widget.ListView;

import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lorvavio.app.AppBase;
import com.lorvavio.store.LastGeoStore;

import java.util.ArrayList;
import java.util.List;

/** Records and the location fix the self-service wash tests start from. */
final class SelfSeeds {
    private SelfSeeds() {}

    /**
     * The location fix: shops are placed at fixed offsets east of it, so a marker's longitude can
     * be turned back into a shop number.
     */
    static final double LNG = 116.4605;
    static final double LAT = 39.9087;

    /** The fix a location run left behind: 北京 朝阳区 (adcode 110105). */
    static void locate() {
        LastGeoStore geo = new LastGeoStore();
        geo.setAdCode("110105");
        geo.setCity("北京");
        geo.setProvince("北京");
        geo.setDistrict("朝阳区");
        geo.setAddStr("建国路1号");
        geo.setBaiduCity("北京市");
        geo.setLat(LAT);
        geo.setLon(LNG);
        // Saved through the app's settings, where the screens under test look for the last fix.
        AppBase.getInstance().saveSettings(geo);
    }

    /**
     * Shops 店1..店n, each 0.01° of longitude further east (店1 nearest); 店5 lies in 海淀区, the
     * others in 朝阳区; odd shops offer 标准洗车 (detail 31), even ones 精致洗车 (detail 32). One more
     * shop lies in 上海, outside the city.
     */
    static void shops(Store store, int n) {
        // Adding a fresh array under an existing key replaces the old member, so only the shops
        // and districts built here remain.
        store.root().add("Shops", new JsonArray()); // in place of the example data's shops and districts
        store.root().add("Districts", new JsonArray());
        for (int i = 1; i <= n; i++) {
            // Each field follows from i. For i = 4: EID 104, longitude LNG + 0.04, district
            // 110105, Orders 4, ServiceId 904, DetailId 32 (even), VipPrice "24", SellNum 4.
            store.list("Shops").add(JsonParser.parseString("{\"EID\":" + (100 + i) + ",\"Name\":\"店" + i
                    + "\",\"Address\":\"建国路" + i + "号\",\"Point\":\"" + (LNG + i * 0.01) + "," + LAT
                    + "\",\"DistrictId\":" + (i == 5 ? 110108 : 110105) + ",\"Score\":4.5,\"Comments\":3,\"Orders\":" + i
                    + ",\"WorkTime\":\"00:00-23:59\",\"Services\":[{\"ServiceId\":" + (900 + i) + ",\"DetailId\":"
                    + (i % 2 == 1 ? 31 : 32) + ",\"ServiceName\":\"洗车\",\"VipPrice\":\"" + (20 + i) + "\",\"SellNum\":" + i
                    + "}]}").getAsJsonObject());
        }
        // This shop has no Services, and its district 310115 is not among the Districts added
        // below; its point lies far from the fix.
        store.list("Shops").add(JsonParser.parseString("{\"EID\":999,\"Name\":\"沪店\",\"Point\":\"121.5058,31.2353\","
                + "\"DistrictId\":310115}").getAsJsonObject());
        // Only two districts, both under city code 110100: 110105 for most shops and 110108 for
        // 店5.
        store.list("Districts").add(JsonParser.parseString("{\"CityCode\":\"110100\",\"dName\":\"朝阳区\",\"dCode\":110105}").getAsJsonObject());
        store.list("Districts").add(JsonParser.parseString("{\"CityCode\":\"110100\",\"dName\":\"海淀区\",\"dCode\":110108}").getAsJsonObject());
    }

    /** The shop names the list shows, in order (rows of any of the wash adapters). */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A list with no adapter yet gives an empty result instead of an exception, so callers can
        // poll on it.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Null items and items that are Views are skipped, since neither is a shop record.
            if (item == null || item instanceof android.view.View) continue;
            try {
                // Reflection lets any adapter's item type count as a row if it has a public
                // no-argument getName; types without it are caught and passed over.
                names.add((String) item.getClass().getMethod("getName").invoke(item));
            } catch (ReflectiveOperationException e) {
                // not a shop row
            }
        }
        return names;
    }

    /**
     * Wraps the arguments in a list; List.equals compares both order and contents, so comparing
     * with names(list) also checks the row order.
     */
    static List<String> names(String... names) {
        return java.util.Arrays.asList(names);
    }
}
