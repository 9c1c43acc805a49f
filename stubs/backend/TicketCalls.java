/**
 * Backend stand-in calls of the card wallet (stubs/backend, not part of the app): each user's
 * service tickets and vouchers with their states, a usable ticket's code, and the comments on
 * tickets (kept ones and ones saved ahead from the code page).
 *
 * <p>Records: Tickets {Id, UserId, Name, NameInfo, Description, Tip, Status (1 used, else
 * unused), TypeId, IsPackage, ParentId (the package a ticket belongs to, 0 for none), IsForceCoord,
 * Link, Code, DateBeginTime, DateOutTime, UseTime, EntId, EntName, ServiceId, ServiceName,
 * CouponDesc, ShareTitle, ShareBrief, ShareUrl, ShareImg, SharePath, ShareName}; Vouchers {Id,
 * UserId, Name, Value, Limit, SourceName, StintDesc, StintType, StintItems (comma list), Link,
 * LinkName, CreateTime, ExpireTime, Status (1 used, else unused)}. Kept comments go to Comments
 * (HomeCalls' feed) as {Id, UserId, UserName (shown: see userName), TicketId, OrderId, EntId,
 * EntName, ServiceId, Star, Comment, Images (comma list), CreateTime}; comments saved ahead from the code page, one per
 * ticket, to SavedComments in the same shape. Times are "yyyy-MM-dd HH:mm:ss" (or a date alone).
 *
 * <p>A ticket's state is worked out when asked: 1 used (Status 1), 2 expired (past DateOutTime),
 * 3 not yet valid (before DateBeginTime), else 0 usable. A voucher's: 101 used, 102 expired, else
 * 100. Ticket lists count pages from 1 (0 also means the first), voucher lists from 0; PageItem is
 * the page to ask for next. Recent lists (IsHistory false) hold used and expired tickets of the last
 * 90 days only. The caller is the user whose Token the HeaderData carries.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class TicketCalls implements Backend.Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long RECENT_MS = 90L * 24 * 3600 * 1000;

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("payment/@getTicketPackageForAppByUserId", TicketCalls::wallet);
        routes.put("payment/@getTicketListForAppByUserId", (call, store) -> ticketList(call, store, "pageIndex", "pageSize"));
        routes.put("/cdd/User/UserCouponList4", (call, store) -> ticketList(call, store, "pageItem", "pagesize"));
        routes.put("user/@listUserCombCoupon", TicketCalls::packageList);
        routes.put("payment/@getTicketCodeForApp", TicketCalls::ticketCode);
        routes.put("user/@getTicketInfoAndCommentByTicketId", TicketCalls::usedInfo);
        routes.put("user/@getUserTempComment", TicketCalls::savedComment);
        routes.put("user/@submitUserComment", TicketCalls::submitComment);
        routes.put("payment/@getVoucherListForAppByUserId", TicketCalls::voucherList);
    }

    /** BaoBean: the first pageSize usable tickets and vouchers, with their counts. */
    static Object wallet(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        int size = number(call.param("pageSize"), 3);
        List<JsonObject> tickets = tickets(store, user, t -> topLevel(t) && unused(t));
        List<JsonObject> vouchers = vouchers(store, user, v -> voucherState(v) == 100, call);
        JsonObject bean = new JsonObject();
        bean.add("userTicketData", ticketPage(user, tickets, 1, size));
        bean.add("insteadTicketData", voucherPage(vouchers, 0, size));
        return bean;
    }

    /** GetUserCouponAllBean: the caller's tickets (not those inside packages) of one status. */
    static Object ticketList(Call call, Store store, String pageName, String sizeName) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        String status = call.need("status");
        boolean history = !"false".equalsIgnoreCase(call.param("IsHistory"));
        long now = System.currentTimeMillis();
        Predicate<JsonObject> of;
        switch (status) {
            case "0":
                of = TicketCalls::unused;
                break;
            case "1":
                of = t -> state(t) == 1 && (history || now - time(t, "UseTime") <= RECENT_MS);
                break;
            case "2":
                of = t -> state(t) == 2 && (history || now - time(t, "DateOutTime") <= RECENT_MS);
                break;
            default:
                throw new Backend.Fail(0, "status参数错误");
        }
        List<JsonObject> found = tickets(store, user, t -> topLevel(t) && of.test(t));
        if (status.equals("1")) {
            found.sort(Comparator.comparingLong((JsonObject t) -> time(t, "UseTime")).reversed());
        } else if (status.equals("2")) {
            found.sort(Comparator.comparingLong((JsonObject t) -> time(t, "DateOutTime")).reversed());
        }
        return ticketPage(user, found, number(call.param(pageName), 1), number(call.param(sizeName), 10));
    }

    /** GetUserCouponAllBean: the tickets inside one of the caller's packages, all states. */
    static Object packageList(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        JsonObject parent = ownTicket(store, user, call.need("parentId"));
        if (!Boolean.parseBoolean(Store.text(parent, "IsPackage"))) {
            throw new Backend.Fail(0, "该券不是套餐券");
        }
        String parentId = Store.text(parent, "Id");
        List<JsonObject> found = tickets(store, user, t -> parentId.equals(Store.text(t, "ParentId")));
        return ticketPage(user, found, number(call.param("pageIndex"), 1), number(call.param("pageSize"), 10));
    }

    /**
     * TicketCodeBean of a usable ticket of the caller: its code (issued on first ask and kept). A
     * ticket that must be checked with the holder's position needs lat and lng.
     */
    static Object ticketCode(Call call, Store store) throws Backend.Fail {
        JsonObject ticket = ownTicket(store, call.signedInUser(store), call.need("ticketId"));
        switch (state(ticket)) {
            case 1:
                throw new Backend.Fail(0, "券已使用");
            case 2:
                throw new Backend.Fail(0, "券已失效");
            case 3:
                throw new Backend.Fail(0, "该券未到有效期");
            default:
                break;
        }
        if (Boolean.parseBoolean(Store.text(ticket, "IsForceCoord"))
                && (decimal(call.param("lat")) == 0 || decimal(call.param("lng")) == 0)) {
            throw new Backend.Fail(0, "请开启定位后查看券码");
        }
        if (Store.text(ticket, "Code") == null || Store.text(ticket, "Code").isEmpty()) {
            ticket.addProperty("Code", String.format("%06d%06d", RANDOM.nextInt(1000000), RANDOM.nextInt(1000000)));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("Code", Store.text(ticket, "Code"));
        bean.addProperty("Name", Store.text(ticket, "Name"));
        bean.addProperty("Tip", tip(ticket));
        bean.addProperty("Description", text(ticket, "Description"));
        return bean;
    }

    /** TicketUsedInfoBean of a used ticket of the caller: where it was used and its comment. */
    static Object usedInfo(Call call, Store store) throws Backend.Fail {
        JsonObject ticket = ownTicket(store, call.signedInUser(store), call.need("ticketId"));
        if (state(ticket) != 1) {
            throw new Backend.Fail(0, "券未使用");
        }
        JsonObject kept = comment(store, ticket, "0");
        JsonObject shown = kept != null ? kept : comment(store, ticket, "1");
        JsonObject bean = new JsonObject();
        bean.addProperty("ServiceName", text(ticket, "ServiceName"));
        bean.addProperty("EntName", text(ticket, "EntName"));
        bean.addProperty("EndTime", text(ticket, "UseTime"));
        bean.addProperty("EntId", number(Store.text(ticket, "EntId"), 0));
        bean.addProperty("ServiceId", number(Store.text(ticket, "ServiceId"), 0));
        bean.addProperty("CouponDesc", text(ticket, "CouponDesc"));
        for (String share : new String[]{"ShareTitle", "ShareBrief", "ShareUrl", "ShareImg", "SharePath", "ShareName"}) {
            bean.addProperty(share, text(ticket, share));
        }
        bean.addProperty("Star", shown == null ? -1 : number(Store.text(shown, "Star"), -1));
        bean.addProperty("Content", shown == null ? "" : text(shown, "Comment"));
        bean.add("CommentImageList", images(shown));
        bean.addProperty("CanComment", kept == null);
        return bean;
    }

    /** SubmitUserSpecialBean: the comment saved ahead for one of the caller's tickets (Star -1: none). */
    static Object savedComment(Call call, Store store) throws Backend.Fail {
        JsonObject ticket = ownTicket(store, call.signedInUser(store), call.need("couponId"));
        JsonObject saved = comment(store, ticket, "1");
        JsonObject bean = new JsonObject();
        bean.addProperty("EntId", number(Store.text(saved != null ? saved : ticket, "EntId"), 0));
        bean.addProperty("ServiceId", number(Store.text(saved != null ? saved : ticket, "ServiceId"), 0));
        bean.addProperty("Content", saved == null ? "" : text(saved, "Comment"));
        bean.addProperty("Star", saved == null ? -1 : number(Store.text(saved, "Star"), -1));
        bean.addProperty("Images", saved == null ? "" : text(saved, "Images"));
        return bean;
    }

    /**
     * Keeps a comment (action 0) or saves one ahead (action 1, replacing the last saved one). With a
     * couponId it is on that ticket of the caller: kept only once the ticket is used, and only once;
     * without one it is on the store entId (and orderId when given).
     */
    static Object submitComment(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        String action = call.param("action") == null ? "0" : call.param("action");
        if (!action.equals("0") && !action.equals("1")) {
            throw new Backend.Fail(0, "action参数错误");
        }
        int star = (int) Math.round(decimal(call.param("star")));
        if (star < 1 || star > 5) {
            throw new Backend.Fail(0, "请选择1到5星评分");
        }
        String content = call.param("content") == null ? "" : call.param("content");
        String images = call.param("images") == null ? "" : call.param("images").trim();
        if (!images.isEmpty() && images.split(",").length > 3) {
            throw new Backend.Fail(0, "最多上传3张图片");
        }
        String couponId = call.param("couponId") == null ? "" : call.param("couponId").trim();
        JsonObject ticket = null;
        JsonObject record = null;
        if (!couponId.isEmpty()) {
            ticket = ownTicket(store, user, couponId);
            if (comment(store, ticket, "0") != null) {
                throw new Backend.Fail(0, "该券已评价");
            }
            if (action.equals("0") && state(ticket) != 1) {
                throw new Backend.Fail(0, "券未使用，不能评价");
            }
            record = action.equals("1") ? comment(store, ticket, "1") : null;
        } else if (number(call.param("entId"), 0) <= 0) {
            throw new Backend.Fail(0, "缺少参数entId");
        }
        if (record == null) {
            record = store.add(action.equals("1") ? "SavedComments" : "Comments", new JsonObject());
        }
        int entId = number(call.param("entId"), 0);
        record.addProperty("UserId", Store.text(user, "Id"));
        record.addProperty("UserName", userName(store, record));
        record.addProperty("TicketId", ticket == null ? 0 : number(Store.text(ticket, "Id"), 0));
        record.addProperty("OrderId", call.param("orderId") == null ? "" : call.param("orderId"));
        record.addProperty("EntId", entId);
        record.addProperty("EntName", ticket != null && entId == number(Store.text(ticket, "EntId"), 0) ? text(ticket, "EntName") : "");
        record.addProperty("ServiceId", number(call.param("serviceId"), 0));
        record.addProperty("Star", star);
        record.addProperty("Comment", content);
        record.addProperty("Images", images);
        record.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return Backend.envelope(1, action.equals("1") ? "保存成功" : "评价成功", null);
    }

    /**
     * VoucherBean: the caller's vouchers of one status (100 usable, 101 used, 102 expired), or with
     * StintType / stintItems given only those limited to that kind and item.
     */
    static Object voucherList(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        int status = number(call.need("status"), 0);
        if (status < 100 || status > 102) {
            throw new Backend.Fail(0, "status参数错误");
        }
        List<JsonObject> found = vouchers(store, user, v -> voucherState(v) == status, call);
        if (status != 100) {
            found.sort(Comparator.comparingLong((JsonObject v) -> time(v, "ExpireTime")).reversed());
        }
        return voucherPage(found, number(call.param("pageIndex"), 0), number(call.param("pageSize"), 10));
    }

    // ---- records

    private static JsonObject ownTicket(Store store, JsonObject user, String id) throws Backend.Fail {
        JsonObject ticket = store.find("Tickets", "Id", id);
        if (ticket == null || !Store.text(user, "Id").equals(Store.text(ticket, "UserId"))) {
            throw new Backend.Fail(0, "券不存在");
        }
        return ticket;
    }

    /** The caller's tickets that pass the test: unused ones by DateOutTime, others as stored. */
    private static List<JsonObject> tickets(Store store, JsonObject user, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("Tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.text(user, "Id").equals(Store.text(t, "UserId")) && test.test(t)) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject t) -> time(t, "DateOutTime")));
        return found;
    }

    private static List<JsonObject> vouchers(Store store, JsonObject user, Predicate<JsonObject> test, Call call) {
        String type = call.param("StintType");
        String item = call.param("stintItems");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("Vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!Store.text(user, "Id").equals(Store.text(v, "UserId")) || !test.test(v)) {
                continue;
            }
            if (type != null && !type.equals(Store.text(v, "StintType"))) {
                continue;
            }
            if (item != null && !Arrays.asList(text(v, "StintItems").replace(" ", "").split(",")).contains(item)) {
                continue;
            }
            found.add(v);
        }
        found.sort(Comparator.comparingLong((JsonObject v) -> time(v, "ExpireTime")));
        return found;
    }

    /**
     * The name a comment shows: its writer's (Users by UserId) Name, else the writer's phone with
     * its middle hidden (138****0001); the comment's own UserName when no user wrote it.
     */
    static String userName(Store store, JsonObject comment) {
        String id = Store.text(comment, "UserId");
        JsonObject user = id == null ? null : store.find("Users", "Id", id);
        if (user == null) {
            return text(comment, "UserName");
        }
        String mobile = text(user, "Mobile");
        return !text(user, "Name").isEmpty() ? text(user, "Name")
                : mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** The kept ("0", Comments) or saved-ahead ("1", SavedComments) comment on a ticket, or null. */
    private static JsonObject comment(Store store, JsonObject ticket, String action) {
        return store.find(action.equals("0") ? "Comments" : "SavedComments", "TicketId", Store.text(ticket, "Id"));
    }

    private static boolean topLevel(JsonObject ticket) {
        return number(Store.text(ticket, "ParentId"), 0) == 0;
    }

    private static boolean unused(JsonObject ticket) {
        int state = state(ticket);
        return state == 0 || state == 3;
    }

    static int state(JsonObject ticket) {
        long now = System.currentTimeMillis();
        if ("1".equals(Store.text(ticket, "Status"))) {
            return 1;
        }
        if (Store.text(ticket, "DateOutTime") != null && now > time(ticket, "DateOutTime")) {
            return 2;
        }
        if (Store.text(ticket, "DateBeginTime") != null && now < time(ticket, "DateBeginTime")) {
            return 3;
        }
        return 0;
    }

    static int voucherState(JsonObject voucher) {
        if ("1".equals(Store.text(voucher, "Status"))) {
            return 101;
        }
        if (Store.text(voucher, "ExpireTime") != null && System.currentTimeMillis() > time(voucher, "ExpireTime")) {
            return 102;
        }
        return 100;
    }

    // ---- answers

    private static JsonObject ticketPage(JsonObject user, List<JsonObject> all, int page, int size) {
        int index = Math.max(page, 1);
        JsonArray list = new JsonArray();
        for (JsonObject t : page(all, (index - 1) * size, size)) {
            JsonObject c = new JsonObject();
            c.addProperty("TicketId", Store.text(t, "Id"));
            c.addProperty("Name", text(t, "Name"));
            c.addProperty("NameInfo", text(t, "NameInfo"));
            c.addProperty("Status", state(t));
            c.addProperty("IsPackage", Boolean.parseBoolean(Store.text(t, "IsPackage")));
            c.addProperty("DateBeginTime", text(t, "DateBeginTime"));
            c.addProperty("DateOutTime", text(t, "DateOutTime"));
            c.addProperty("Description", text(t, "Description"));
            c.addProperty("Tip", tip(t));
            c.addProperty("IsForceCoord", Boolean.parseBoolean(Store.text(t, "IsForceCoord")));
            c.addProperty("TypeId", number(Store.text(t, "TypeId"), 6));
            c.addProperty("Link", text(t, "Link"));
            list.add(c);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("Count", all.size());
        bean.addProperty("IsVip", Boolean.parseBoolean(Store.text(user, "IsVip")));
        bean.addProperty("PageItem", String.valueOf(index + 1));
        bean.add("List", list);
        return bean;
    }

    private static JsonObject voucherPage(List<JsonObject> all, int page, int size) {
        int index = Math.max(page, 0);
        JsonArray list = new JsonArray();
        for (JsonObject v : page(all, index * size, size)) {
            JsonObject b = new JsonObject();
            b.addProperty("Id", number(Store.text(v, "Id"), 0));
            b.addProperty("Name", text(v, "Name"));
            b.addProperty("Value", decimal(Store.text(v, "Value")));
            b.addProperty("Limit", decimal(Store.text(v, "Limit")));
            b.addProperty("SourceName", text(v, "SourceName"));
            b.addProperty("StintDesc", text(v, "StintDesc"));
            b.addProperty("Link", text(v, "Link"));
            b.addProperty("LinkName", text(v, "LinkName"));
            b.addProperty("CreateTime", text(v, "CreateTime"));
            b.addProperty("ExpireTime", text(v, "ExpireTime"));
            list.add(b);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("Count", all.size());
        bean.addProperty("PageItem", index + 1);
        bean.add("List", list);
        return bean;
    }

    private static List<JsonObject> page(List<JsonObject> all, int from, int size) {
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(size, 1)));
    }

    /** The seeded Tip, else when it was used ("使用于2030-12-31"), else its validity ("有效期至2030-12-31"). */
    private static String tip(JsonObject ticket) {
        String tip = Store.text(ticket, "Tip");
        if (tip != null && !tip.isEmpty()) {
            return tip;
        }
        if (state(ticket) == 1 && !text(ticket, "UseTime").isEmpty()) {
            return "使用于" + text(ticket, "UseTime").split(" ")[0];
        }
        String out = text(ticket, "DateOutTime");
        return out.isEmpty() ? "" : "有效期至" + out.split(" ")[0];
    }

    private static JsonArray images(JsonObject comment) {
        JsonArray list = new JsonArray();
        String images = comment == null ? "" : text(comment, "Images");
        for (String url : images.split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(url.trim());
            }
        }
        return list;
    }

    // ---- values

    private static String text(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double decimal(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A record's time field in ms; a missing or unreadable one counts as 0. */
    private static long time(JsonObject record, String field) {
        String value = Store.text(record, field);
        if (value == null) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(value.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return 0;
    }
}
