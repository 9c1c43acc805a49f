/**
 * Backend stand-in calls of the articles, nearby places, service points, car butler, credit-card
 * offers and the car pickers (stubs/backend, not part of the app). The chat account and the share
 * report are AccountCalls', banners StartCalls', uploads UploadCalls'.
 *
 * <p>Records (PascalCase): Articles {Id, Title, Image, Desc, WXacode, SharePath, Time, VisitNum,
 * CommentNum, VoteNum} newest (highest Id) first; a Users record may hold TopicUnread (unread
 * topic messages), V2 (platinum member) and V2Period. StationTypes [{Name, Items [{TypeId, Name}]}]
 * (TypeId a number or text; it goes out as text);
 * Stations {Id, Name, Address, Position ("lng,lat"), Tel, WorkTime, TypeIds ("1,3"), TypeName}.
 * Pois (Baidu place search) {Name, Tag, Address, Tel, Lat, Lng}. Car butler: the caller's Cars
 * (MyCalls') with InsuranceDate, InspectionDate and InsuranceLink, its Licenses (LicenseChangeNum,
 * LastInspectionTime: the expiry), ButlerItems {Type (2, 3, 4), Title, Img, Link}, the settings
 * object ButlerShare {shareChannel, shareUrl, shareTitle, shareText, shareImgUrl, shareName,
 * sharePath} and DiaryShare {ShareTitle, ShareBrief, ShareImg, ShareUrl}; the diary is the
 * caller's ButlerRecords {UserId, Kind ("save" or "consume"), Title, Date, Type, ServiceType, Url,
 * SaveMoney, Price, CreateTime}. CreditCardBanks {Id, Name}; CreditCardOffers {Id, BankId, Title,
 * Price, Pic, HotSpotId}. Car data (tgtxl, answered outside the envelope as {total, data}):
 * AutoBrands {Id, Name, Letter, Logo}, AutoModels {Id, BrandID, Name, ChannelName, Logo},
 * AutoModelDetails {Id, ModelId, Name, ModelName}.
 *
 * <p>The caller's place is HeaderData UserParams.Position ("lng,lat"); distances are great-circle.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NearbyCalls implements Backend.Area {

    /** Reminders the butler page shows; the reminder list shows them all. */
    private static final int MAIN_REMINDS = 3;
    /** Diary records per page. */
    private static final int DIARY_PAGE = 10;
    /** Days before the insurance expiry from which the price can be asked. */
    private static final int INSURANCE_PRICING_DAYS = 60;

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@getTopicArticles", NearbyCalls::articles);
        routes.put("micro-ent/@getNearStationTypes", NearbyCalls::stationTypes);
        routes.put("micro-ent/@getNearStations", (call, store) -> stations(call, store, false));
        routes.put("micro-ent/@getNearStationsForMap", (call, store) -> stations(call, store, true));
        routes.put("api.map.baidu.com/place/v2/search", NearbyCalls::places);
        routes.put("user/@getUserCarButlerRemind", (call, store) -> reminds(call, store, MAIN_REMINDS));
        routes.put("user/@getUserCarButlerRemindAll", (call, store) -> reminds(call, store, Integer.MAX_VALUE));
        routes.put("user/@getButlerDetail", NearbyCalls::butlerDetail);
        routes.put("user/@putOffDrivingLicenseExpireTime", NearbyCalls::licenceRenewed);
        routes.put("/cdd/carbutler/CarRecordMoney", (call, store) -> diary(call, store, "save"));
        routes.put("/cdd/CarButler/ConsumeRecord", (call, store) -> diary(call, store, "consume"));
        routes.put("user/@getCreditCardBanks", (call, store) -> store.list("CreditCardBanks"));
        routes.put("user/@getCreditCardOffers", NearbyCalls::offers);
        routes.put("service.example/api/tgtxl/listAutoBrand", NearbyCalls::brands);
        routes.put("service.example/api/tgtxl/listAutoModels", NearbyCalls::models);
        routes.put("service.example/api/tgtxl/ListAutoModelsDetail", NearbyCalls::modelDetails);
        routes.put("auto.carpay.example/api/tgtxl/ListAutoModelsDetail", NearbyCalls::modelDetails); // the pay result's car form
    }

    /** EssayBean {List, Count, UnRead}: page pageIndex (from 1) of pageSize, newest first. */
    static Object articles(Call call, Store store) {
        List<JsonObject> all = records(store, "Articles");
        all.sort(Comparator.comparingInt((JsonObject a) -> number(a, "Id")).reversed());
        JsonObject user = call.user(store);
        JsonObject data = new JsonObject();
        data.add("List", page(all, number(call.param("pageIndex"), 1), number(call.param("pageSize"), 10)));
        data.addProperty("Count", all.size());
        data.addProperty("UnRead", user == null ? 0 : number(user, "TopicUnread"));
        return data;
    }

    /**
     * [ServicePointType]: the StationTypes, each item's TypeId as text, as ServicePointTypeItem
     * declares it (a number would come back from the app's Gson round trip as "1.0").
     */
    static Object stationTypes(Call call, Store store) {
        JsonArray types = store.list("StationTypes").deepCopy();
        for (JsonElement type : types) {
            JsonElement items = type.getAsJsonObject().get("Items");
            for (JsonElement item : items instanceof JsonArray ? items.getAsJsonArray() : new JsonArray()) {
                item.getAsJsonObject().addProperty("TypeId", Store.text(item.getAsJsonObject(), "TypeId"));
            }
        }
        return types;
    }

    /**
     * ServicePointBean {List}: the stations of any of typeIds (all when empty) whose name or
     * address holds searchWord; for the map only those inside PosA (bottom-left) .. PosB (top-right),
     * nearest Pos first, else nearest the caller first; page pageIndex (from 1) of pageSize.
     */
    static Object stations(Call call, Store store, boolean map) throws Backend.Fail {
        Set<String> types = new HashSet<>(Arrays.asList(text(call.param("typeIds")).split(",")));
        types.remove("");
        String word = text(call.param("searchWord"));
        double[] from = map ? point(call.need("Pos")) : here(call);
        double[] low = map ? point(call.need("PosA")) : null;
        double[] high = map ? point(call.need("PosB")) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : records(store, "Stations")) {
            Set<String> own = new HashSet<>(Arrays.asList(text(Store.text(station, "TypeIds")).split(",")));
            own.retainAll(types);
            if (!types.isEmpty() && own.isEmpty()) {
                continue;
            }
            if (!word.isEmpty() && !(text(Store.text(station, "Name")) + text(Store.text(station, "Address"))).contains(word)) {
                continue;
            }
            double[] at = point(Store.text(station, "Position"));
            if (map && (at[0] < Math.min(low[0], high[0]) || at[0] > Math.max(low[0], high[0])
                    || at[1] < Math.min(low[1], high[1]) || at[1] > Math.max(low[1], high[1]))) {
                continue;
            }
            found.add(station);
        }
        found.sort(Comparator.comparingDouble(s -> metres(from, point(Store.text(s, "Position")))));
        JsonObject data = new JsonObject();
        data.add("List", page(found, number(call.param("pageIndex"), 1), number(call.param("pageSize"), 10)));
        return data;
    }

    /**
     * Baidu place search (output json, scope 2): the Pois whose name or tag holds query within
     * radius metres of location ("lat,lng"), nearest first with filter sort_name:distance; page
     * page_num (from 0) of page_size.
     */
    static Object places(Call call, Store store) {
        String query = text(call.param("query"));
        double[] at;
        // The ak key and the output parameter are never read, so a call without a key still gets
        // results and the answer is always JSON. Baidu's place search, by contrast, refuses a
        // request that carries no ak and answers in XML unless output is json.
        try {
            String[] p = call.param("location").split(",");
            at = new double[]{Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim())};
        } catch (RuntimeException e) {
            return Backend.Raw.json(200, status(2, "Parameter Invalid"));
        }
        if (query.isEmpty()) {
            return Backend.Raw.json(200, status(2, "Parameter Invalid"));
        }
        int radius = number(call.param("radius"), 1000);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : records(store, "Pois")) {
            double d = metres(at, new double[]{number(poi, "Lng", 0.0), number(poi, "Lat", 0.0)});
            if ((text(Store.text(poi, "Name")) + " " + text(Store.text(poi, "Tag"))).contains(query) && d <= radius) {
                JsonObject result = new JsonObject();
                result.addProperty("name", Store.text(poi, "Name"));
                JsonObject location = new JsonObject();
                location.addProperty("lat", number(poi, "Lat", 0.0));
                location.addProperty("lng", number(poi, "Lng", 0.0));
                result.add("location", location);
                result.addProperty("address", text(Store.text(poi, "Address")));
                result.addProperty("telephone", text(Store.text(poi, "Tel")));
                result.addProperty("uid", text(Store.text(poi, "Id")));
                // detail_info, with its distance, is added whatever scope the call asks for, while
                // Baidu's place search returns detail_info only when scope is 2.
                JsonObject detail = new JsonObject();
                detail.addProperty("distance", (int) Math.round(d));
                result.add("detail_info", detail);
                found.add(result);
            }
        }
        if (text(call.param("filter")).contains("sort_name:distance")) {
            found.sort(Comparator.comparingInt(r -> r.getAsJsonObject("detail_info").get("distance").getAsInt()));
        }
        JsonObject body = status(0, "ok");
        body.addProperty("total", found.size());
        body.add("results", page(found, number(call.param("page_num"), 0) + 1, number(call.param("page_size"), 10)));
        return Backend.Raw.json(200, body);
    }

    /**
     * ManagerRemind: the caller's membership, the butler share and the reminders of the caller's
     * cars (insurance "2", inspection "3") and licence ("4"), soonest first, at most limit of them.
     * A guest gets the share only; with no date to remind of, RemindShow says so.
     */
    static Object reminds(Call call, Store store, int limit) {
        JsonObject user = call.user(store);
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : store.object("ButlerShare").entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        if (!data.has("shareChannel")) {
            data.addProperty("shareChannel", "");
        }
        JsonArray items = new JsonArray();
        data.add("Items", items);
        data.addProperty("CarId", -1);
        if (user == null) {
            return data;
        }
        data.addProperty("v2", Boolean.parseBoolean(text(Store.text(user, "V2"))));
        data.addProperty("v2Period", text(Store.text(user, "V2Period")));
        String userId = Store.text(user, "Id");
        List<JsonObject> cars = mine(store, "Cars", userId);
        if (!cars.isEmpty()) {
            JsonObject car = cars.stream().filter(c -> "true".equals(Store.text(c, "Selected"))).findFirst().orElse(cars.get(0));
            data.addProperty("CarId", number(car, "Id"));
            data.addProperty("AutoName", (text(Store.text(car, "BrandName")) + " " + text(Store.text(car, "ModelName"))).trim());
            data.addProperty("AutoImg", text(Store.text(car, "Logo")));
            data.addProperty("Fax", text(Store.text(car, "PlateNo")));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : cars) {
            String plate = text(Store.text(car, "PlateNo"));
            addRemind(found, "车险到期", Store.text(car, "InsuranceDate"), plate + " 车险", "2", car);
            addRemind(found, "年检到期", Store.text(car, "InspectionDate"), plate + " 年检", "3", car);
        }
        for (JsonObject licence : mine(store, "Licenses", userId)) {
            if (number(licence, "LicenseChangeNum") < 2) {
                addRemind(found, "驾驶证到期", Store.text(licence, "LastInspectionTime"), "驾驶证换证", "4", null);
            }
        }
        found.sort(Comparator.comparingInt(r -> number(r, "Days")));
        for (int i = 0; i < found.size() && i < limit; i++) {
            items.add(found.get(i));
        }
        data.addProperty("RemindShow", found.isEmpty() ? "" : "共" + found.size() + "条提醒");
        return data;
    }

    private static void addRemind(List<JsonObject> into, String title, String date, String what, String link, JsonObject car) {
        LocalDate day = date(date);
        if (day == null) {
            return;
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), day);
        JsonObject item = new JsonObject();
        item.addProperty("Title", title);
        item.addProperty("Days", days);
        item.addProperty("Content", what + (days < 0 ? "已过期" : "还有" + days + "天到期") + "（" + day + "）");
        item.addProperty("Link", link);
        item.addProperty("CarId", car == null ? 0 : number(car, "Id"));
        item.addProperty("PlateNo", car == null ? "" : text(Store.text(car, "PlateNo")));
        into.add(item);
    }

    /**
     * ManagerModel {Title, Time, Link, Items} of a butler item: type 2 the insurance of car carId
     * (Link, the pricing page, only within 60 days of the expiry), 3 its inspection, 4 the caller's
     * licence (Time "永久有效" after two renewals, "" without a licence).
     */
    static Object butlerDetail(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        int type = number(call.need("type"), 0);
        JsonObject data = new JsonObject();
        data.addProperty("Link", "");
        if (type == 2 || type == 3) {
            JsonObject car = null;
            for (JsonObject c : mine(store, "Cars", Store.text(user, "Id"))) {
                if (text(call.param("carId")).equals(Store.text(c, "Id"))) {
                    car = c;
                }
            }
            if (car == null) {
                throw new Backend.Fail(0, "车辆不存在");
            }
            String plate = text(Store.text(car, "PlateNo"));
            LocalDate day = date(Store.text(car, type == 2 ? "InsuranceDate" : "InspectionDate"));
            data.addProperty("Title", plate + (type == 2 ? " 车险" : " 年检"));
            data.addProperty("Time", day == null ? "暂无到期信息" : "到期时间：" + day);
            if (type == 2 && day != null && ChronoUnit.DAYS.between(LocalDate.now(), day) <= INSURANCE_PRICING_DAYS) {
                data.addProperty("Link", text(Store.text(car, "InsuranceLink")));
            }
        } else if (type == 4) {
            List<JsonObject> licences = mine(store, "Licenses", Store.text(user, "Id"));
            JsonObject licence = licences.isEmpty() ? null : licences.get(0);
            data.addProperty("Title", "驾驶证");
            if (licence == null) {
                data.addProperty("Time", "");
            } else if (number(licence, "LicenseChangeNum") >= 2) {
                data.addProperty("Time", "永久有效");
            } else {
                data.addProperty("Time", text(Store.text(licence, "LastInspectionTime")));
            }
        } else {
            throw new Backend.Fail(0, "参数错误");
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : records(store, "ButlerItems")) {
            if (number(item, "Type") == type) {
                items.add(item);
            }
        }
        data.add("Items", items);
        return data;
    }

    /**
     * "我已换证": the caller renewed the licence. The first renewal gives ten more years from the old
     * expiry, the second makes it permanent (the date is dropped), as the licence screen keeps it.
     */
    static Object licenceRenewed(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        List<JsonObject> licences = mine(store, "Licenses", Store.text(user, "Id"));
        if (licences.isEmpty()) {
            throw new Backend.Fail(0, "请先填写驾驶证信息");
        }
        JsonObject licence = licences.get(0);
        int changes = number(licence, "LicenseChangeNum");
        LocalDate expiry = date(Store.text(licence, "LastInspectionTime"));
        if (changes >= 2 || expiry == null) {
            throw new Backend.Fail(0, "驾驶证已长期有效");
        }
        licence.addProperty("LicenseChangeNum", changes + 1);
        licence.addProperty("LastInspectionTime", changes + 1 >= 2 ? "" : expiry.plusYears(10).toString());
        return Backend.envelope(1, changes + 1 >= 2 ? "驾驶证已更新为长期有效" : "驾驶证有效期已延长至" + expiry.plusYears(10), null);
    }

    /**
     * DiaryBean of the caller's save or consume records, newest first: ten from the cursor pageItem
     * (a record count, "" for the start), the next cursor, Count, the total SaveMoney (saved, or
     * spent for consume records) and the DiaryShare.
     */
    static Object diary(Call call, Store store, String kind) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : mine(store, "ButlerRecords", Store.text(user, "Id"))) {
            if (kind.equals(Store.text(record, "Kind"))) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> text(Store.text(r, "CreateTime"))).reversed());
        int from = Math.max(0, number(call.param("pageItem"), 0));
        double total = 0;
        for (JsonObject record : found) {
            total += number(record, kind.equals("save") ? "SaveMoney" : "Price", 0.0);
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + DIARY_PAGE; i++) {
            list.add(found.get(i));
        }
        data.add("List", list);
        data.addProperty("Count", found.size());
        data.addProperty("PageItem", String.valueOf(from + list.size()));
        data.addProperty("SaveMoney", String.format("%.2f", total));
        data.addProperty("CarId", -1);
        for (Map.Entry<String, JsonElement> e : store.object("DiaryShare").entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        return data;
    }

    /** BankActivityList {List}: the offers of any of bankIds (all when empty) whose title holds searchWord. */
    static Object offers(Call call, Store store) {
        Set<String> banks = new HashSet<>(Arrays.asList(text(call.param("bankIds")).split(",")));
        banks.remove("");
        String word = text(call.param("searchWord"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject offer : records(store, "CreditCardOffers")) {
            if ((banks.isEmpty() || banks.contains(text(Store.text(offer, "BankId"))))
                    && text(Store.text(offer, "Title")).contains(word)) {
                found.add(offer);
            }
        }
        JsonObject data = new JsonObject();
        data.add("List", page(found, number(call.param("pageIndex"), 1), number(call.param("pageSize"), 10)));
        return data;
    }

    /** All brands, by letter then name. */
    static Object brands(Call call, Store store) {
        List<JsonObject> all = records(store, "AutoBrands");
        all.sort(Comparator.comparing((JsonObject b) -> text(Store.text(b, "Letter"))).thenComparing(b -> text(Store.text(b, "Name"))));
        return carData(all);
    }

    /** The series of brand bid, grouped by channel; each carries its brand's name. */
    static Object models(Call call, Store store) {
        JsonObject brand = store.find("AutoBrands", "Id", text(call.param("bid")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject model : records(store, "AutoModels")) {
            if (brand != null && text(call.param("bid")).equals(Store.text(model, "BrandID"))) {
                JsonObject row = model.deepCopy();
                row.addProperty("BrandName", text(Store.text(brand, "Name")));
                if (!row.has("ChannelName")) {
                    row.addProperty("ChannelName", "");
                }
                found.add(row);
            }
        }
        found.sort(Comparator.comparing(m -> text(Store.text(m, "ChannelName"))));
        return carData(found);
    }

    /** The models (years and trims) of series mid (a query parameter, or a header as the pay result's POST sends it). */
    static Object modelDetails(Call call, Store store) {
        String mid = text(call.param("mid") != null ? call.param("mid") : call.header("mid"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject detail : records(store, "AutoModelDetails")) {
            if (mid.equals(Store.text(detail, "ModelId"))) {
                found.add(detail);
            }
        }
        return carData(found);
    }

    private static Backend.Raw carData(List<JsonObject> rows) {
        JsonObject body = new JsonObject();
        body.addProperty("total", rows.size());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        body.add("data", data);
        return Backend.Raw.json(200, body);
    }

    // ---- helpers ----

    private static double[] here(Call call) throws Backend.Fail {
        JsonObject head = call.headerData();
        String position = head == null ? null : Store.text(Store.child(head, "UserParams"), "Position");
        try {
            double[] p = point(position);
            if (p[0] != 0 || p[1] != 0) {
                return p;
            }
        } catch (RuntimeException ignored) {
            // no usable fix
        }
        throw new Backend.Fail(0, "定位信息缺失，请重新定位");
    }

    /** "lng,lat" as {lng, lat}. */
    private static double[] point(String text) {
        String[] p = text.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** Great-circle metres between two {lng, lat} points. */
    private static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JsonArray page(List<JsonObject> rows, int index, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (index - 1) * size);
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static List<JsonObject> records(Store store, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> mine(Store store, String name, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records(store, name)) {
            if (String.valueOf(userId).equals(Store.text(record, "UserId"))) {
                out.add(record);
            }
        }
        return out;
    }

    private static JsonObject status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    private static LocalDate date(String text) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static int number(JsonObject record, String field) {
        return number(Store.text(record, field), 0);
    }

    private static double number(JsonObject record, String field, double fallback) {
        try {
            return Double.parseDouble(Store.text(record, field));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int number(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
