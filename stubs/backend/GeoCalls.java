/**
 * Backend stand-in for the Baidu reverse geocoder (stubs/backend, not part of the app):
 * http://api.map.baidu.com/reverse_geocoding/v3/?ak=..&location=LAT,LNG answers, in Baidu's JSON
 * (com.lorvavio.bean.common.BaiduLocBean), the address of the seeded place nearest the point.
 * Places: {Province, City, District, Street, StreetNumber, Adcode, Lat, Lng}.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class GeoCalls implements Backend.Area {

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("api.map.baidu.com/reverse_geocoding/v3/", GeoCalls::reverse);
    }

    static Object reverse(Call call, Store store) {
        // Any non-empty ak is accepted in this stub, unlike the Baidu service, which also checks
        // the key and refuses one it does not know.
        if (call.param("ak") == null || call.param("ak").isEmpty()) {
            return Backend.Raw.json(200, status(101, "AK参数不存在"));
        }
        double lat;
        double lng;
        try {
            String[] point = call.param("location").split(",");
            lat = Double.parseDouble(point[0].trim());
            lng = Double.parseDouble(point[1].trim());
        } catch (RuntimeException e) {
            return Backend.Raw.json(200, status(2, "Parameter Invalid"));
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : store.list("Places")) {
            JsonObject place = e.getAsJsonObject();
            double d = distance(lat, lng, place.get("Lat").getAsDouble(), place.get("Lng").getAsDouble());
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null) {
            return Backend.Raw.json(200, status(1, "Internal Service Error"));
        }
        JsonObject address = new JsonObject();
        address.addProperty("country", "中国");
        address.addProperty("province", Store.text(nearest, "Province"));
        address.addProperty("city", Store.text(nearest, "City"));
        address.addProperty("district", Store.text(nearest, "District"));
        address.addProperty("street", Store.text(nearest, "Street"));
        address.addProperty("street_number", Store.text(nearest, "StreetNumber"));
        address.addProperty("adcode", Store.text(nearest, "Adcode"));
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        // Baidu's result also carries fields such as business, pois and cityCode, which this stub
        // leaves out.
        JsonObject result = new JsonObject();
        result.add("location", location);
        result.addProperty("formatted_address", Store.text(nearest, "Province") + Store.text(nearest, "City")
                + Store.text(nearest, "District") + Store.text(nearest, "Street") + Store.text(nearest, "StreetNumber"));
        result.add("addressComponent", address);
        JsonObject answer = status(0, null);
        answer.add("result", result);
        return Backend.Raw.json(200, answer);
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
