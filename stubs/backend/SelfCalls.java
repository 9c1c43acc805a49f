/**
 * Backend stand-in calls of the self-service car wash (stubs/backend, not part of the app): the
 * shops near the caller (list, search, map and the generic merchant list), the beauty shops of a
 * service (old API), the car-wash price card with the caller's usable wash ticket and the red
 * packet for sharing, and the old banner call of the wash page. Districts are HomeCalls', the
 * share report AccountCalls', the buried points WebCalls', banners by module StartCalls'.
 *
 * <p>Records: "Shops" {EID, Name, Img, Address, Phone, Point ("lng,lat"), DistrictId (district
 * adcode, e.g. 110105), Comments, Orders, Score, WorkTime ("HH:mm-HH:mm"), Label [{Text, Color}],
 * Hornors [..], AutoWashLink, Rank, PjId, Services [{ServiceId, DetailId, ServiceName,
 * OriginalPrice, VipPrice, BuyUrl, SellNum}]}. "SelfWash" {ServiceId, Price (shown as is, e.g.
 * "¥25"), TicketIdForV8, Title, IsSendWalletTicket, ShareVoucher (the red packet's amount, 0 for
 * none), ShareTitle, ShareText, ShareImgUrl, ShareUrl, SharePath, ShareName, ShareChannel}. A
 * caller's wash ticket is a usable Tickets record (TicketCalls') of the SelfWash ServiceId; a
 * share of the red packet is kept in WashShares {UserId or DeviceId, Time}.
 *
 * <p>The caller's place is HeaderData UserParams.Position ("lng,lat", the app's last fix) and its
 * city the first four digits of UserParams.AreaId; distances are great-circle kilometres.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SelfCalls implements Backend.Area {

    /** Shops per page of the wash list and the old beauty list. */
    private static final int PAGE = 10;

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("micro-ent/@getNearEnterpriseForWashCar", SelfCalls::washShops);
        routes.put("micro-ent/@getEntForMap", SelfCalls::mapShops);
        routes.put("micro-ent/@getNearEnterpriseForAll", SelfCalls::merchants);
        routes.put("payment/@getVoucherExpireForApp", SelfCalls::priceCard);
        routes.put("/cdd/Ent/NearEntForBeauty", SelfCalls::beautyShops);
        routes.put("/cdd/Sys/Banners/", SelfCalls::oldBanners);
    }

    /**
     * WashCarEnterpriseBean {List, Count}: the shops of the caller's city, in the district
     * districtId (empty: all), whose name or address holds keyWord, open now when workStatus is 1;
     * sort 2 puts most orders first, else nearest first; page pageIndex (from 1) of ten.
     */
    static Object washShops(Call call, Store store) throws Backend.Fail {
        double[] here = here(call);
        String district = text(call.param("districtId"));
        String keyWord = text(call.param("keyWord"));
        boolean openOnly = "1".equals(call.param("workStatus"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : shops(store)) {
            if (inCity(call, shop) && (district.isEmpty() || district.equals(Store.text(shop, "DistrictId")))
                    && holds(shop, keyWord) && (!openOnly || openNow(Store.text(shop, "WorkTime")))) {
                found.add(shop);
            }
        }
        Comparator<JsonObject> nearest = Comparator.comparingDouble(s -> km(here, s));
        found.sort("2".equals(call.param("sort"))
                ? Comparator.comparingInt((JsonObject s) -> number(s, "Orders")).reversed().thenComparing(nearest)
                : nearest);
        int page = Math.max(number(call.param("pageIndex"), 1), 1);
        JsonArray list = new JsonArray();
        for (JsonObject shop : page(found, (page - 1) * PAGE, PAGE)) {
            JsonObject row = copy(shop, "EID", "Name", "Img", "Address", "Phone", "Point", "Comments", "Orders",
                    "Score", "WorkTime", "Label", "Hornors", "AutoWashLink", "Rank", "PjId");
            row.addProperty("Dis", kmText(km(here, shop)));
            row.addProperty("PageItem", String.valueOf(page + 1));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.addProperty("Count", found.size());
        return data;
    }

    /**
     * List of NearEntMapInfo: the shops inside the map area from PosA (lower left) to PosB (upper
     * right), nearest to the map centre Pos first, page PageIndex of PageSize; Distance is from the
     * caller. DetailId other than 0 keeps shops offering that service.
     */
    static Object mapShops(Call call, Store store) throws Backend.Fail {
        double[] a = point(call.need("PosA"));
        double[] b = point(call.need("PosB"));
        double[] centre = point(call.need("Pos"));
        double[] here = here(call);
        String detail = text(call.param("DetailId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : shops(store)) {
            double[] p = point(Store.text(shop, "Point"));
            if (p[0] >= Math.min(a[0], b[0]) && p[0] <= Math.max(a[0], b[0])
                    && p[1] >= Math.min(a[1], b[1]) && p[1] <= Math.max(a[1], b[1])
                    && (detail.isEmpty() || detail.equals("0") || service(shop, detail) != null)) {
                found.add(shop);
            }
        }
        found.sort(Comparator.comparingDouble(s -> km(centre, s)));
        int size = Math.max(number(call.param("PageSize"), 30), 1);
        int page = Math.max(number(call.param("PageIndex"), 1), 1);
        JsonArray list = new JsonArray();
        for (JsonObject shop : page(found, (page - 1) * size, size)) {
            JsonObject row = copy(shop, "Name", "Address", "AutoWashLink", "Img", "Score", "Orders", "Comments",
                    "Label", "WorkTime");
            row.addProperty("EId", number(shop, "EID"));
            row.addProperty("Mobile", text(Store.text(shop, "Phone")));
            row.addProperty("Distance", kmText(km(here, shop)));
            double[] p = point(Store.text(shop, "Point"));
            JsonArray position = new JsonArray();
            position.add(p[0]);
            position.add(p[1]);
            row.add("Position", position);
            list.add(row);
        }
        return list;
    }

    /**
     * ComSelfBean {List, Count, PageItem}: the shops of the caller's city whose name or address
     * holds keyWord, nearest first, page pageIndex of limit (default 10). ticketId other than 0
     * keeps the shops offering the service of that ticket of the caller. ignoreEntPjIds is taken
     * and not used.
     */
    static Object merchants(Call call, Store store) throws Backend.Fail {
        double[] here = here(call);
        String keyWord = text(call.param("keyWord"));
        String serviceId = null;
        int ticketId = number(call.param("ticketId"), 0);
        if (ticketId != 0) {
            JsonObject ticket = store.find("Tickets", "Id", String.valueOf(ticketId));
            JsonObject user = call.user(store);
            if (ticket == null || user == null || !Store.text(user, "Id").equals(Store.text(ticket, "UserId"))) {
                throw new Backend.Fail(0, "券不存在");
            }
            serviceId = Store.text(ticket, "ServiceId");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : shops(store)) {
            if (inCity(call, shop) && holds(shop, keyWord) && (serviceId == null || offers(shop, serviceId))) {
                found.add(shop);
            }
        }
        found.sort(Comparator.comparingDouble(s -> km(here, s)));
        int size = Math.max(number(call.param("limit"), 10), 1);
        int page = Math.max(number(call.param("pageIndex"), 1), 1);
        JsonArray list = new JsonArray();
        for (JsonObject shop : page(found, (page - 1) * size, size)) {
            JsonObject row = copy(shop, "EID", "Name", "Img", "Address", "Label", "Score", "WorkTime", "Hornors",
                    "AutoWashLink", "PjId");
            row.addProperty("Mobile", text(Store.text(shop, "Phone")));
            row.addProperty("Dis", kmText(km(here, shop)));
            row.addProperty("ncommen", number(shop, "Comments"));
            row.addProperty("norder", number(shop, "Orders"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.addProperty("Count", found.size());
        data.addProperty("PageItem", String.valueOf(page + 1));
        return data;
    }

    /**
     * GetExpireTicketBean of the car-wash price card: the SelfWash price and share texts, and the
     * caller's first usable wash ticket (ticketId 0 without one, or for a guest). isShared true
     * records that the caller shared the red packet; a caller who has shared gets the packet's
     * amount as voucherVal, one who has not gets hasTip while a packet is offered.
     */
    static Object priceCard(Call call, Store store) throws Backend.Fail {
        JsonObject wash = store.object("SelfWash");
        JsonObject user = call.user(store);
        String who = user != null ? "U" + Store.text(user, "Id") : "D" + device(call);
        if ("true".equalsIgnoreCase(call.param("isShared"))) {
            JsonObject share = new JsonObject();
            share.addProperty(user != null ? "UserId" : "DeviceId", user != null ? Store.text(user, "Id") : device(call));
            share.addProperty("Who", who);
            share.addProperty("Time", System.currentTimeMillis());
            store.list("WashShares").add(share);
        }
        boolean shared = store.find("WashShares", "Who", who) != null;
        int packet = number(wash, "ShareVoucher");
        JsonObject ticket = null;
        if (user != null) {
            for (JsonElement e : store.list("Tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (Store.text(user, "Id").equals(Store.text(t, "UserId"))
                        && text(Store.text(wash, "ServiceId")).equals(Store.text(t, "ServiceId"))
                        && TicketCalls.state(t) == 0) {
                    ticket = t;
                    break;
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("ticketId", ticket == null ? 0 : number(ticket, "Id"));
        bean.addProperty("title", text(Store.text(wash, "Title")));
        bean.addProperty("serviceId", number(wash, "ServiceId"));
        bean.addProperty("price", text(Store.text(wash, "Price")));
        bean.addProperty("isSendWalletTicket", "true".equals(Store.text(wash, "IsSendWalletTicket")));
        bean.addProperty("hasTip", packet > 0 && !shared);
        bean.addProperty("voucherVal", shared ? packet : 0);
        bean.addProperty("needCoord", ticket != null && "true".equals(Store.text(ticket, "IsForceCoord")));
        bean.addProperty("ticketIdForV8", number(wash, "TicketIdForV8"));
        String[][] share = {{"shareTitle", "ShareTitle"}, {"shareImgUrl", "ShareImgUrl"}, {"shareUrl", "ShareUrl"},
                {"shareText", "ShareText"}, {"sharePath", "SharePath"}, {"shareName", "ShareName"},
                {"shareChannel", "ShareChannel"}};
        for (String[] field : share) {
            bean.addProperty(field[0], text(Store.text(wash, field[1])));
        }
        return bean;
    }

    /**
     * Old API, GetEnterpriseAndServiceInfoBean {List, Count, PageItem}: the shops of the caller's
     * city offering service DetailId (0: any), in District (0: all), with their services of it;
     * sort 1 and 5 nearest first, 2 most sold first, 3 cheapest first; pageitem is the page to
     * give (empty: the first), PageItem the next one.
     */
    static Object beautyShops(Call call, Store store) throws Backend.Fail {
        double[] here = here(call);
        String detail = text(call.param("DetailId"));
        String district = text(call.param("District"));
        String keyword = text(call.param("keyword"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : shops(store)) {
            if (inCity(call, shop) && (district.isEmpty() || district.equals("0") || district.equals(Store.text(shop, "DistrictId")))
                    && holds(shop, keyword) && !services(shop, detail).isEmpty()) {
                found.add(shop);
            }
        }
        Comparator<JsonObject> nearest = Comparator.comparingDouble(s -> km(here, s));
        switch (text(call.param("sort"))) {
            case "2":
                found.sort(Comparator.comparingInt((JsonObject s) -> sold(s, detail)).reversed().thenComparing(nearest));
                break;
            case "3":
                found.sort(Comparator.comparingDouble((JsonObject s) -> cheapest(s, detail)).thenComparing(nearest));
                break;
            default:
                found.sort(nearest);
        }
        int page = Math.max(number(call.param("pageitem"), 1), 1);
        JsonArray list = new JsonArray();
        for (JsonObject shop : page(found, (page - 1) * PAGE, PAGE)) {
            JsonObject row = copy(shop, "Name", "Address", "Label");
            row.addProperty("Id", number(shop, "EID"));
            row.addProperty("Icon", text(Store.text(shop, "Img")));
            row.addProperty("Distance", kmText(km(here, shop)));
            JsonArray services = new JsonArray();
            for (JsonObject s : services(shop, detail)) {
                JsonObject item = copy(s, "ServiceId", "ServiceName", "OriginalPrice", "VipPrice", "BuyUrl", "SellNum");
                services.add(item);
            }
            row.add("ServiceList", services);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.addProperty("Count", found.size());
        data.addProperty("PageItem", page * PAGE < found.size() ? String.valueOf(page + 1) : "");
        return data;
    }

    /** Old API cdd/Sys/Banners/MODEL: the Banners of that module, by Sort then Id. */
    static Object oldBanners(Call call, Store store) {
        String model = call.path.replaceAll("/+$", "");
        model = model.substring(model.lastIndexOf('/') + 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("Banners")) {
            if (model.equals(Store.text(e.getAsJsonObject(), "ModelId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingInt((JsonObject b) -> number(b, "Sort")).thenComparingInt(b -> number(b, "Id")));
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        return data;
    }

    // ---- helpers

    private static List<JsonObject> shops(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("Shops")) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    /** The caller's place as {lng, lat}; a call without a fix is refused. */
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

    /** Whether the shop lies in the caller's city (AreaId's first four digits); true without one. */
    private static boolean inCity(Call call, JsonObject shop) {
        JsonObject head = call.headerData();
        String area = head == null ? null : Store.text(Store.child(head, "UserParams"), "AreaId");
        if (area == null || area.length() < 4 || area.equals("0")) {
            return true;
        }
        return text(Store.text(shop, "DistrictId")).startsWith(area.substring(0, 4));
    }

    private static boolean holds(JsonObject shop, String keyWord) {
        return keyWord.isEmpty() || text(Store.text(shop, "Name")).contains(keyWord)
                || text(Store.text(shop, "Address")).contains(keyWord);
    }

    /** "08:00-20:00" holds the present minute (both ends included); unreadable hours count as open. */
    static boolean openNow(String workTime) {
        try {
            String now = new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date());
            String from = workTime.substring(0, 5);
            String to = workTime.substring(6, 11);
            return now.compareTo(from) >= 0 && now.compareTo(to) <= 0;
        } catch (RuntimeException e) {
            return true;
        }
    }

    private static JsonObject service(JsonObject shop, String detail) {
        List<JsonObject> found = services(shop, detail);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shop's services of that DetailId ("0" or empty: all of them). */
    private static List<JsonObject> services(JsonObject shop, String detail) {
        List<JsonObject> found = new ArrayList<>();
        if (shop.get("Services") instanceof JsonArray) {
            for (JsonElement e : shop.getAsJsonArray("Services")) {
                JsonObject s = e.getAsJsonObject();
                if (detail.isEmpty() || detail.equals("0") || detail.equals(Store.text(s, "DetailId"))) {
                    found.add(s);
                }
            }
        }
        return found;
    }

    private static boolean offers(JsonObject shop, String serviceId) {
        for (JsonObject s : services(shop, "")) {
            if (serviceId.equals(Store.text(s, "ServiceId"))) {
                return true;
            }
        }
        return false;
    }

    private static int sold(JsonObject shop, String detail) {
        int sum = 0;
        for (JsonObject s : services(shop, detail)) {
            sum += number(s, "SellNum");
        }
        return sum;
    }

    private static double cheapest(JsonObject shop, String detail) {
        double min = Double.MAX_VALUE;
        for (JsonObject s : services(shop, detail)) {
            try {
                min = Math.min(min, Double.parseDouble(text(Store.text(s, "VipPrice")).replace("¥", "").replace("￥", "")));
            } catch (NumberFormatException ignored) {
                // a price that is no number sorts last
            }
        }
        return min;
    }

    private static String device(Call call) {
        JsonObject head = call.headerData();
        return head == null ? "" : text(Store.text(Store.child(head, "DeviceParams"), "DeviceId2"));
    }

    /** "lng,lat" as {lng, lat}. */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle distance in km from {lng, lat} to the shop's Point (far away when it has none). */
    private static double km(double[] from, JsonObject shop) {
        double[] to;
        try {
            to = point(Store.text(shop, "Point"));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(to[1] - from[1]);
        double dLng = Math.toRadians(to[0] - from[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[1]))
                * Math.cos(Math.toRadians(to[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Kilometres with two decimals, e.g. "1.25". */
    private static String kmText(double km) {
        return km == Double.MAX_VALUE ? "" : String.format(Locale.ROOT, "%.2f", km);
    }

    /** The text fields the app reads without a null check; a missing one is answered "". */
    private static final List<String> TEXTS = java.util.Arrays.asList("Name", "Img", "Address", "Phone", "Point",
            "WorkTime", "AutoWashLink", "ServiceName", "OriginalPrice", "VipPrice", "BuyUrl");

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                row.add(field, from.get(field).deepCopy());
            } else if (TEXTS.contains(field)) {
                row.addProperty(field, "");
            }
        }
        return row;
    }

    private static List<JsonObject> page(List<JsonObject> all, int from, int size) {
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    private static int number(JsonObject record, String field) {
        return number(Store.text(record, field), 0);
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
