/**
 * Backend stand-in calls of the home tab (stubs/backend, not part of the app): the index page, its
 * comment feed, the user's ad labels, the city's districts, the platform popup, the car the home
 * page remembers for the violation query, and the third-party (SSP) ad request, which answers no
 * ad. Banners, their exposure, the version check and the config are StartCalls'.
 *
 * <p>Records: "Home" {Main, Ticket, Enterprise, Services, Activities} holds what the index shows
 * to everyone (a HomeBean in PascalCase); a signed-in user's car (Cars {Id, UserId, PlateNo,
 * FrameNo, EngineNo, City, Selected}, MyCalls': the selected one, else the first) fills Main's
 * plate fields (and Title: the header shows the plate; Img: the car's Logo, when it has one).
 * "Comments" {Id, EntId, EntName, UserName, Star, Comment, Images, TicketId, CreateTime} are served
 * newest first in pages (UserName the writer's name, TicketCalls.userName; EntName, when a comment
 * has none, from its store: Enterprises {Id, Name}).
 * Users[].LabelIds are the ad labels. "Districts" {CityCode, dName, dCode}. "PlatformBanners"
 * {Id, Title, Img, Action, Type} are the popups. "WzCars" {UserId, CarPlate, FrameNo, EngineNo,
 * City, CarId} are the cars saved for the violation query.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeCalls implements Backend.Area {

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@getIndexV8", HomeCalls::index);
        routes.put("user/@getIndexCommentV8", HomeCalls::comments);
        routes.put("user/@getUserLabelIdsByUserId", (call, store) -> {
            JsonObject user = call.user(store);
            String labels = user == null ? null : Store.text(user, "LabelIds");
            return labels == null ? "" : labels;
        });
        routes.put("user/@findByCityIdForDistrict", HomeCalls::districts);
        routes.put("user/@getPlatformBanners", HomeCalls::popup);
        routes.put("user/@postCreateWzCarInfo", HomeCalls::saveWzCar);
        routes.put("ssp.api.swift99.cn/req/index", (call, store) -> {
            JsonObject none = new JsonObject();
            none.addProperty("rc", 204);
            none.addProperty("msg", "no ad");
            return Backend.Raw.json(200, none);
        });
    }

    /** HomeBean: the seeded Home, with Main's plate fields from the signed-in user's car. */
    static Object index(Call call, Store store) {
        JsonObject home = store.object("Home").deepCopy();
        JsonObject main = Store.child(home, "Main");
        JsonObject user = call.user(store);
        JsonObject car = user == null ? null : MyCalls.defaultCar(store, Store.text(user, "Id"));
        if (car != null) {
            main.addProperty("Title", Store.text(car, "PlateNo"));
            main.addProperty("Fax", Store.text(car, "PlateNo"));
            main.addProperty("FrameNo", Store.text(car, "FrameNo"));
            main.addProperty("EngineNo", Store.text(car, "EngineNo"));
            main.addProperty("City", Store.text(car, "City"));
            main.addProperty("CarId", car.get("Id").getAsInt());
            if (Store.text(car, "Logo") != null && !Store.text(car, "Logo").isEmpty()) {
                main.addProperty("Img", Store.text(car, "Logo"));
            }
        }
        return home;
    }

    /** HomeComment {List}: page PageIndex (from 1) of PageSize comments, newest first. */
    static Object comments(Call call, Store store) throws Backend.Fail {
        int index;
        int size;
        try {
            index = Integer.parseInt(call.need("PageIndex"));
            size = Integer.parseInt(call.need("PageSize"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(0, "分页参数错误");
        }
        if (index < 1 || size < 1) {
            throw new Backend.Fail(0, "分页参数错误");
        }
        List<JsonObject> all = new ArrayList<>();
        store.list("Comments").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort(Comparator.comparing((JsonObject c) -> String.valueOf(Store.text(c, "CreateTime"))).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject c) -> c.get("Id").getAsInt()).reversed()));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            JsonObject comment = all.get(i).deepCopy();
            JsonObject ent = Store.text(comment, "EntName") != null || Store.text(comment, "EntId") == null ? null
                    : store.find("Enterprises", "Id", Store.text(comment, "EntId"));
            if (ent != null) {
                comment.addProperty("EntName", Store.text(ent, "Name"));
            }
            comment.addProperty("UserName", TicketCalls.userName(store, comment));
            page.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("List", page);
        return data;
    }

    /** [CityDistrictBean] of the caller's city: the city of HeaderData's AreaId (district adcode). */
    static Object districts(Call call, Store store) {
        JsonObject head = call.headerData();
        String area = head == null ? null : Store.text(Store.child(head, "UserParams"), "AreaId");
        JsonArray found = new JsonArray();
        if (area == null || area.length() < 4) {
            return found;
        }
        String city = area.substring(0, 4) + "00";
        for (JsonElement e : store.list("Districts")) {
            JsonObject d = e.getAsJsonObject();
            if (city.equals(Store.text(d, "CityCode"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("dName", Store.text(d, "dName"));
                bean.addProperty("dCode", d.get("dCode").getAsInt());
                found.add(bean);
            }
        }
        return found;
    }

    /** GetHomePopupBean: the first popup (by Id) after lastId; Id 0 when there is none. */
    static Object popup(Call call, Store store) {
        int last;
        try {
            last = Integer.parseInt(String.valueOf(call.param("lastId")).trim());
        } catch (NumberFormatException e) {
            last = 0;
        }
        JsonObject next = null;
        for (JsonElement e : store.list("PlatformBanners")) {
            JsonObject p = e.getAsJsonObject();
            int id = p.get("Id").getAsInt();
            if (id > last && (next == null || id < next.get("Id").getAsInt())) {
                next = p;
            }
        }
        if (next == null) {
            next = new JsonObject();
            next.addProperty("Id", 0);
            next.addProperty("Type", 0);
        }
        return next;
    }

    /** Keeps the signed-in user's violation-query car (one per plate): JSON {carPlate, frameNo, engineNo, city, carId}. */
    static Object saveWzCar(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.user(store);
        if (user == null) {
            throw new Backend.Fail(2, "请先登录");
        }
        String plate = call.need("carPlate");
        JsonObject car = null;
        for (JsonElement e : store.list("WzCars")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.text(user, "Id").equals(Store.text(c, "UserId")) && plate.equals(Store.text(c, "CarPlate"))) {
                car = c;
            }
        }
        if (car == null) {
            car = store.add("WzCars", new JsonObject());
            car.addProperty("UserId", user.get("Id").getAsInt());
            car.addProperty("CarPlate", plate);
        }
        car.addProperty("FrameNo", call.param("frameNo"));
        car.addProperty("EngineNo", call.param("engineNo"));
        car.addProperty("City", call.param("city"));
        car.addProperty("CarId", call.param("carId"));
        return null;
    }
}
