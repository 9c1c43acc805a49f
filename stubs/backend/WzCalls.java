/**
 * Backend stand-in calls of the traffic-violation query (stubs/backend, not part of the app): which
 * car numbers a city's query needs, and the violations recorded for a car. The user's cars are
 * MyCalls' (listUserCar), the car saved after a query HomeCalls' (postCreateWzCarInfo).
 *
 * <p>Records: "WzCities" {CityId (the city code the app sends, e.g. 110000), Classa, ClassNo,
 * Engine, EngineNo}: Classa/Engine 1 when the frame/engine number is needed, ClassNo/EngineNo how
 * many trailing characters count (0: the whole number). A car known to the query is a Cars record
 * (MyCalls', any user) with PlateNo, FrameNo, EngineNo. "Violations" {PlateNo, CityId, Time,
 * Address, Behavior, Amount, Point} are the recorded violations.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class WzCalls implements Backend.Area {

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@getWzCityV3", WzCalls::cityRules);
        routes.put("user/@getWzDetailV3", WzCalls::violations);
    }

    /** WzCityListBean {Classa, ClassNo, Engine, EngineNo} of city cId; a city without rules is refused. */
    static Object cityRules(Call call, Store store) throws Backend.Fail {
        JsonObject rules = store.find("WzCities", "CityId", call.need("cId"));
        if (rules == null) {
            throw new Backend.Fail(0, "该城市暂不支持违章查询");
        }
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"Classa", "ClassNo", "Engine", "EngineNo"}) {
            bean.addProperty(field, number(rules, field));
        }
        return bean;
    }

    /**
     * WzInfoData for carPlate in cityId: Type 0 with the car's violations in that city (WzInfos),
     * 1 when it has none, 2 when the city has no query, 3 (with a button back to the form) when
     * the car is unknown or a number the city needs does not match. CarInfos holds the car queried.
     */
    static Object violations(Call call, Store store) throws Backend.Fail {
        String plate = call.need("carPlate").toUpperCase(Locale.ROOT);
        String cityId = call.need("cityId");
        String frameNo = text(call.param("frameNo"));
        String engineNo = text(call.param("engineNo"));
        JsonObject data = new JsonObject();
        JsonArray carInfos = new JsonArray();
        JsonObject info = new JsonObject();
        info.addProperty("CarPlate", plate);
        info.addProperty("FrameNo", frameNo);
        info.addProperty("EngineNo", engineNo);
        info.addProperty("CityId", cityId);
        carInfos.add(info);
        data.add("CarInfos", carInfos);
        data.add("WzInfos", new JsonArray());

        JsonObject rules = store.find("WzCities", "CityId", cityId);
        if (rules == null) {
            return tip(data, 2, "该城市暂不支持违章查询", null);
        }
        JsonObject car = null;
        for (JsonElement e : store.list("Cars")) {
            if (plate.equalsIgnoreCase(text(Store.text(e.getAsJsonObject(), "PlateNo")))) {
                car = e.getAsJsonObject();
                break;
            }
        }
        if (car == null) {
            return tip(data, 3, "未查到该车辆，请核对车牌号", "重新填写");
        }
        if ((number(rules, "Classa") == 1 && !matches(frameNo, Store.text(car, "FrameNo"), number(rules, "ClassNo")))
                || (number(rules, "Engine") == 1 && !matches(engineNo, Store.text(car, "EngineNo"), number(rules, "EngineNo")))) {
            return tip(data, 3, "车架号或发动机号有误，请核对后重新查询", "重新填写");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list("Violations")) {
            JsonObject v = e.getAsJsonObject();
            if (plate.equalsIgnoreCase(text(Store.text(v, "PlateNo"))) && cityId.equals(Store.text(v, "CityId"))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"Time", "Address", "Behavior", "Amount", "Point"}) {
                    row.addProperty(field, text(Store.text(v, field)));
                }
                found.add(row);
            }
        }
        if (found.size() == 0) {
            return tip(data, 1, "恭喜，暂无违章记录", null);
        }
        data.add("WzInfos", found);
        return tip(data, 0, "共" + found.size() + "条违章", null);
    }

    /** A given number matches the car's when its last tail characters (0: all) equal the car's. */
    private static boolean matches(String given, String real, int tail) {
        String a = text(given).toUpperCase(Locale.ROOT);
        String b = text(real).toUpperCase(Locale.ROOT);
        if (tail > 0) {
            if (a.length() < tail || b.length() < tail) {
                return false;
            }
            return a.substring(a.length() - tail).equals(b.substring(b.length() - tail));
        }
        return !a.isEmpty() && a.equals(b);
    }

    private static JsonObject tip(JsonObject data, int type, String tip, String button) {
        data.addProperty("Type", type);
        data.addProperty("Tip", tip);
        data.addProperty("Url", (String) null);
        data.addProperty("Button", button);
        return data;
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    private static int number(JsonObject record, String field) {
        try {
            String s = Store.text(record, field);
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
