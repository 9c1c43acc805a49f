/**
 * Backend stand-in calls of the store screens (stubs/backend, not part of the app): the store page,
 * its virtual phone number, its services by business type, a service's detail, the store's comments
 * by rating in pages, the store ranking of a period and the mini-program QR code of the ranking's
 * share picture. Comments are written by user/@submitUserComment (TicketCalls'), shares reported by
 * user/@postShare (AccountCalls'), stored files served by UploadCalls.
 *
 * <p>Records: a store is an "Enterprises" record (PayCalls' {Id, Name, Address, Img, City, Lat, Lng,
 * PayBill}) with the page's fields: Icon, Imgs [..], WorkTime ("HH:mm-HH:mm"), Vacation, TelPhone,
 * VirtualPhone (the number a call goes through; none: no phone calls), Enabled (false: closed),
 * Rank, TicketId, ServiceId, Orders, Views, Description, BusinessTypes [{Id, Title}], Honors
 * [{Title, Img}], Cards [StoreDetailActivity: the member cards], Activities [the guide popup],
 * ShopActivities [..], Employees [..], Share {..}. "Services" (PayCalls' {Id, Name, Price (fen)})
 * with EntId, BusinessTypeId, Description, Note, VipPrice and OriginPrice (yuan; VipPrice defaults
 * to Price/100), ServiceImg [..], SellNum. "Comments" (TicketCalls'/HomeCalls' {Id, EntId,
 * ServiceId, UserId, UserName (shown: the writer's name, TicketCalls.userName), Star, Comment,
 * Images ("a,b"), TicketId, CreateTime "yyyy-MM-dd HH:mm:ss"}) with Replies [{Content, UserName,
 * CreateTime}]. "StoreRanks" (settings) {"1": week, "2": month} each {StartDate, EndDate}
 * ("yyyy-MM-dd"). Ratings: good 4-5 stars, medium 3, bad 1-2. A store's Score is its comments' mean
 * star (one decimal), its Comments their number; without comments the seeded Score stands.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class StoreCalls implements Backend.Area {

    /** Comments shown on the store page and the service detail. */
    private static final int SHOWN = 3;

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("micro-ent/@getShopHome", StoreCalls::shopHome);
        routes.put("micro-ent/@getShopVirtualPhone", StoreCalls::virtualPhone);
        routes.put("micro-ent/@getEnterpriseServices", StoreCalls::services);
        routes.put("micro-ent/@getServiceDetail", StoreCalls::serviceDetail);
        routes.put("user/@getEnterpriseComments", StoreCalls::comments);
        routes.put("micro-ent/@getEnterpriseRank", StoreCalls::rank);
        routes.put("user/@getWxQrCode", StoreCalls::qrCode);
    }

    /** StoreDetail2Bean of the store EntId. */
    static Object shopHome(Call call, Store store) throws Backend.Fail {
        JsonObject ent = store(store, call.need("EntId"));
        JsonObject bean = new JsonObject();
        bean.add("Info", info(store, ent));
        JsonArray services = new JsonArray();
        for (JsonObject s : services(store, ent, null)) {
            services.add(serviceItem(s));
        }
        bean.add("Services", services);
        bean.add("Activities", array(ent, "Activities"));
        bean.add("Banners", array(ent, "Cards"));
        bean.add("Comments", commentBeans(store, comments(store, ent, 0, c -> true), SHOWN));
        bean.add("Employees", array(ent, "Employees"));
        bean.add("ShopActivities", array(ent, "ShopActivities"));
        bean.add("Share", ent.get("Share"));
        return bean;
    }

    /** The number the signed-in caller dials to reach the store (Mobile: the caller's 11 digits). */
    static Object virtualPhone(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        JsonObject ent = store(store, call.need("EntId"));
        String mobile = call.need("Mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Backend.Fail(0, "请填写正确的手机号");
        }
        String number = Store.text(ent, "VirtualPhone");
        if (number == null || number.isEmpty()) {
            throw new Backend.Fail(0, "该商户暂未开通电话服务");
        }
        JsonObject record = store.add("VirtualCalls", new JsonObject());
        record.addProperty("UserId", Store.text(user, "Id"));
        record.addProperty("EntId", Store.text(ent, "Id"));
        record.addProperty("Mobile", mobile);
        record.addProperty("Number", number);
        return number;
    }

    /** StoreServiceBean {services, ticketId}: the store's services of businessTypeId (blank: all). */
    static Object services(Call call, Store store) throws Backend.Fail {
        JsonObject ent = store(store, call.need("entId"));
        String type = call.param("businessTypeId");
        JsonArray list = new JsonArray();
        for (JsonObject s : services(store, ent, type == null || type.trim().isEmpty() ? null : type.trim())) {
            list.add(serviceItem(s));
        }
        JsonObject bean = new JsonObject();
        bean.add("services", list);
        bean.addProperty("ticketId", number(Store.text(ent, "TicketId")));
        return bean;
    }

    /** StoreServiceDetailBean of serviceId: the service, its store, the store's share, its comments. */
    static Object serviceDetail(Call call, Store store) throws Backend.Fail {
        JsonObject s = store.find("Services", "Id", call.need("serviceId"));
        if (s == null || Store.text(s, "EntId") == null) {
            throw new Backend.Fail(0, "服务不存在");
        }
        JsonObject ent = store(store, Store.text(s, "EntId"));
        List<JsonObject> comments = comments(store, ent, number(Store.text(s, "Id")), c -> true);
        JsonObject service = serviceItem(s);
        service.remove("OriginPrice");
        service.addProperty("OriginalPrice", decimal(Store.text(s, "OriginPrice")));
        service.addProperty("EnterpriseId", number(Store.text(ent, "Id")));
        service.addProperty("Note", text(s, "Note"));
        service.add("ServiceImg", array(s, "ServiceImg"));
        service.addProperty("SellNum", number(Store.text(s, "SellNum")) + paidOrders(store, o -> same(o, "ServiceId", s, "Id")));
        service.addProperty("CommentNum", comments.size());
        JsonObject enterprise = new JsonObject();
        enterprise.addProperty("Id", number(Store.text(ent, "Id")));
        enterprise.addProperty("Name", text(ent, "Name"));
        enterprise.addProperty("Address", text(ent, "Address"));
        enterprise.add("Imgs", array(ent, "Imgs"));
        JsonObject bean = new JsonObject();
        bean.add("Service", service);
        bean.add("Enterprise", enterprise);
        bean.add("Share", ent.get("Share"));
        bean.add("Comments", commentBeans(store, comments, SHOWN));
        return bean;
    }

    /**
     * GetEnterpriseCommentBean: page PageIndex (from 1, PageSize a page, 10 when blank) of the
     * store's comments, newest first, of StarType (0 all, 1 good, 2 medium, 3 bad) and ServiceId
     * (0: any service); the three counts and Count of the asked kind.
     */
    static Object comments(Call call, Store store) throws Backend.Fail {
        JsonObject ent = store(store, call.need("EntId"));
        int serviceId = number(call.param("ServiceId"));
        int starType = number(call.param("StarType"));
        if (starType < 0 || starType > 3) {
            throw new Backend.Fail(0, "StarType参数错误");
        }
        int index = number(call.param("PageIndex"));
        int size = number(call.param("PageSize"));
        index = index <= 0 ? 1 : index;
        size = size <= 0 ? 10 : size;
        List<JsonObject> all = comments(store, ent, serviceId, c -> true);
        List<JsonObject> kind = new ArrayList<>();
        int[] counts = new int[4];
        for (JsonObject c : all) {
            counts[rating(c)]++;
            if (starType == 0 || rating(c) == starType) {
                kind.add(c);
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("GoodStarNum", counts[1]);
        bean.addProperty("CommonStarNum", counts[2]);
        bean.addProperty("BadStarNum", counts[3]);
        bean.addProperty("Count", kind.size());
        bean.addProperty("PageItem", index + "/" + Math.max(1, (kind.size() + size - 1) / size));
        int from = Math.min(kind.size(), (index - 1) * size);
        bean.add("List", commentBeans(store, kind.subList(from, kind.size()), size));
        return bean;
    }

    /**
     * StoreRankBean of rankType (1 the week, 2 the month of StoreRanks): the stores commented on in
     * the period, by number of comments then mean star then Id; Rank from 1.
     */
    static Object rank(Call call, Store store) throws Backend.Fail {
        String type = call.need("rankType");
        JsonObject period = store.object("StoreRanks").get(type) instanceof JsonObject
                ? store.object("StoreRanks").getAsJsonObject(type) : null;
        if (period == null) {
            throw new Backend.Fail(0, "暂无该榜单");
        }
        String start = text(period, "StartDate");
        String end = text(period, "EndDate");
        Predicate<JsonObject> inPeriod = c -> {
            String day = text(c, "CreateTime").length() >= 10 ? text(c, "CreateTime").substring(0, 10) : "";
            return day.compareTo(start) >= 0 && day.compareTo(end) <= 0;
        };
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("Enterprises")) {
            JsonObject ent = e.getAsJsonObject();
            List<JsonObject> found = comments(store, ent, 0, inPeriod);
            if (found.isEmpty() || "false".equals(Store.text(ent, "Enabled"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("EntId", number(Store.text(ent, "Id")));
            row.addProperty("Name", text(ent, "Name"));
            row.addProperty("Icon", text(ent, "Icon"));
            row.addProperty("Address", text(ent, "Address"));
            row.addProperty("Orders", orders(store, ent));
            row.addProperty("Views", number(Store.text(ent, "Views")));
            row.addProperty("Comments", found.size());
            row.addProperty("Score", meanStar(found));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("Comments").getAsInt()).reversed()
                .thenComparing(Comparator.comparingDouble((JsonObject r) -> r.get("Score").getAsDouble()).reversed())
                .thenComparingInt(r -> r.get("EntId").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("Rank", i + 1);
            list.add(rows.get(i));
        }
        JsonObject time = new JsonObject();
        time.addProperty("StartDate", start);
        time.addProperty("EndDate", end);
        JsonObject bean = new JsonObject();
        bean.add("Rank", list);
        bean.add("Time", time);
        return bean;
    }

    /**
     * The address of a PNG QR code (width px square) that opens the mini-program page with scene;
     * the picture is kept in the file store and recorded in QrCodes {Id, Page, Scene, Width, Url}.
     */
    static Object qrCode(Call call, Store store) throws Backend.Fail {
        String page = call.need("page");
        String scene = call.need("scene");
        int width = number(call.param("width"));
        width = width <= 0 ? 280 : Math.min(width, 1280);
        byte[] png;
        try {
            BitMatrix matrix = new QRCodeWriter().encode(page + "?scene=" + scene, BarcodeFormat.QR_CODE, width, width);
            BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < width; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        } catch (Exception e) {
            throw new Backend.Fail(0, "二维码生成失败");
        }
        JsonObject record = store.add("QrCodes", new JsonObject());
        String name = "/files/qr" + record.get("Id").getAsInt() + ".png";
        String url = "https://" + call.host + name;
        record.addProperty("Page", page);
        record.addProperty("Scene", scene);
        record.addProperty("Width", width);
        record.addProperty("Url", url);
        store.files.put(name, png);
        return url;
    }

    // ---- records

    private static JsonObject store(Store store, String id) throws Backend.Fail {
        JsonObject ent = store.find("Enterprises", "Id", id.trim());
        if (ent == null) {
            throw new Backend.Fail(0, "商户不存在");
        }
        return ent;
    }

    /** StoreDetailInfo of a store, its Score and Comments from its comments, Orders with paid ones. */
    private static JsonObject info(Store store, JsonObject ent) {
        List<JsonObject> comments = comments(store, ent, 0, c -> true);
        JsonObject info = new JsonObject();
        info.addProperty("Id", number(Store.text(ent, "Id")));
        info.addProperty("Enabled", !"false".equals(Store.text(ent, "Enabled")));
        info.addProperty("Name", text(ent, "Name"));
        info.addProperty("Address", text(ent, "Address"));
        info.addProperty("Icon", text(ent, "Icon").isEmpty() ? text(ent, "Img") : text(ent, "Icon"));
        info.add("Imgs", array(ent, "Imgs"));
        info.addProperty("Position", Store.text(ent, "Lng") == null ? "" : text(ent, "Lng") + "," + text(ent, "Lat"));
        info.addProperty("WorkTime", text(ent, "WorkTime"));
        info.addProperty("Vacation", number(Store.text(ent, "Vacation")));
        info.addProperty("TelPhone", text(ent, "TelPhone"));
        info.addProperty("Rank", number(Store.text(ent, "Rank")));
        info.addProperty("TicketId", number(Store.text(ent, "TicketId")));
        info.addProperty("ServiceId", number(Store.text(ent, "ServiceId")));
        info.addProperty("Description", text(ent, "Description"));
        info.add("BusinessTypes", array(ent, "BusinessTypes"));
        info.add("Honors", array(ent, "Honors"));
        info.add("Label", array(ent, "Label"));
        info.addProperty("Orders", orders(store, ent));
        info.addProperty("Comments", comments.size());
        info.addProperty("Score", comments.isEmpty() ? decimal(Store.text(ent, "Score")) : meanStar(comments));
        return info;
    }

    /** The store's services, of one business type when type is given, by Id. */
    private static List<JsonObject> services(Store store, JsonObject ent, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("Services")) {
            JsonObject s = e.getAsJsonObject();
            if (same(s, "EntId", ent, "Id") && (type == null || type.equals(Store.text(s, "BusinessTypeId")))) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparingInt(s -> number(Store.text(s, "Id"))));
        return found;
    }

    /** StoreServiceList of a service; VipPrice from Price (fen) when not given in yuan. */
    private static JsonObject serviceItem(JsonObject s) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", number(Store.text(s, "Id")));
        item.addProperty("BusinessTypeId", number(Store.text(s, "BusinessTypeId")));
        item.addProperty("Name", text(s, "Name"));
        item.addProperty("Description", text(s, "Description"));
        item.addProperty("VipPrice", Store.text(s, "VipPrice") != null ? decimal(Store.text(s, "VipPrice"))
                : decimal(Store.text(s, "Price")) / 100);
        item.addProperty("OriginPrice", decimal(Store.text(s, "OriginPrice")));
        return item;
    }

    /** The store's comments (of serviceId unless 0) that pass the filter, newest first. */
    private static List<JsonObject> comments(Store store, JsonObject ent, int serviceId, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("Comments")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "EntId", ent, "Id") && (serviceId == 0 || number(Store.text(c, "ServiceId")) == serviceId)
                    && filter.test(c)) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> text(c, "CreateTime")).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject c) -> number(Store.text(c, "Id"))).reversed()));
        return found;
    }

    /** 1 good (4-5 stars), 2 medium (3), 3 bad (1-2). */
    private static int rating(JsonObject comment) {
        double star = decimal(Store.text(comment, "Star"));
        return star >= 4 ? 1 : star >= 3 ? 2 : 3;
    }

    /** CommentList / StoreDetailComment beans of at most max comments (UserName: TicketCalls.userName). */
    private static JsonArray commentBeans(Store store, List<JsonObject> comments, int max) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < comments.size() && i < max; i++) {
            JsonObject c = comments.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("Id", number(Store.text(c, "Id")));
            bean.addProperty("UserId", number(Store.text(c, "UserId")));
            bean.addProperty("EnterpriseId", number(Store.text(c, "EntId")));
            bean.addProperty("ServiceId", number(Store.text(c, "ServiceId")));
            bean.addProperty("UserName", TicketCalls.userName(store, c));
            bean.addProperty("Star", decimal(Store.text(c, "Star")));
            bean.addProperty("Comment", text(c, "Comment"));
            bean.addProperty("TicketId", number(Store.text(c, "TicketId")));
            bean.addProperty("CreateTime", text(c, "CreateTime"));
            bean.addProperty("Enabled", 1);
            JsonArray images = new JsonArray();
            for (String image : text(c, "Images").split(",")) {
                if (!image.trim().isEmpty()) {
                    images.add(image.trim());
                }
            }
            bean.add("ImageList", images);
            bean.add("ReplyList", array(c, "Replies"));
            list.add(bean);
        }
        return list;
    }

    private static double meanStar(List<JsonObject> comments) {
        double sum = 0;
        for (JsonObject c : comments) {
            sum += decimal(Store.text(c, "Star"));
        }
        return Math.round(sum * 10 / comments.size()) / 10.0;
    }

    /** Seeded Orders of the store plus its paid Orders (PayCalls'). */
    private static int orders(Store store, JsonObject ent) {
        return number(Store.text(ent, "Orders")) + paidOrders(store, o -> same(o, "EntId", ent, "Id"));
    }

    private static int paidOrders(Store store, Predicate<JsonObject> of) {
        int n = 0;
        for (JsonElement e : store.list("Orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(Store.text(o, "Status")) && of.test(o)) {
                n++;
            }
        }
        return n;
    }

    private static JsonArray array(JsonObject record, String field) {
        return record.get(field) instanceof JsonArray ? record.getAsJsonArray(field) : new JsonArray();
    }

    private static boolean same(JsonObject a, String fieldA, JsonObject b, String fieldB) {
        String x = Store.text(a, fieldA);
        return x != null && number(x) == number(Store.text(b, fieldB));
    }

    private static String text(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double decimal(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
