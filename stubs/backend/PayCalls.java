/**
 * Backend stand-in calls of gas-card top-up and checkout (stubs/backend, not part of the app): the
 * user's gas cards, the top-up amounts, gas vouchers, the checkout of an order (channels, red packets,
 * shop discounts, balance), the pay link of each channel, the SMS check of a fully deducted order,
 * the order's result, the nearest pay-bill merchant and the platform tip popup.
 *
 * <p>Records: GasCards {Id, UserId, CardNo, CardType (1 Sinopec, 2 PetroChina), CreateTime,
 * DeleteFlag}, at most 3 live ones per user; Users[].GasCardId is the card top-ups go to and
 * Users[].Balance the wallet balance in fen. "GasRecharge" (settings) {ServiceId, ChooseItem
 * [{OirPrice (yuan), VipPrice, Enabled}], RechargeTip, SplitTip, LimitTip}. Services {Id, Name,
 * Price (fen), PayTip, CarSize (its car-size word), SizePartner (the Id of the same service for the
 * other car size)}; Enterprises {Id, Name, Address, Img, City, Lat, Lng, PayBill}; PayChannels
 * (PayChannelBean: payWay, name, img, limit, reduce, discount (percent paid), discountTitle,
 * discountUrl); PlatformTips {Type, Img, Link}. Red packets and shop discounts are TicketCalls'
 * Vouchers (Value and Limit in yuan; StintItems, when set, the service ids it pays for; EntId, when
 * set, makes it that shop's discount). Orders {Id, UserId, ServiceId, EntId, Amount, TicketId,
 * ShopTicketId, Balance, Discount, RealPrice, PayWay, Memo, Status (1 paid, else unpaid),
 * CreateTime}; PayCodes {UserId, Nonce, Code, Time}: the last SMS code per nonce. The pay result
 * also reads the order's Tickets and Comments (OrderId), the caller's Cars and the Banners.
 *
 * <p>Pay ways: 3 Alipay, 4 WeChat, 53/54/55 UnionPay (plain, Huawei, Xiaomi), 71 CMB app, 6 and 27
 * nothing left to pay (balance/red packet, with a shop discount). Every amount is in fen. An order
 * is paid only by 6/27 with the SMS code; a channel's pay link leaves it unpaid, as no pay service
 * answers here. The caller is the user whose Token the HeaderData carries.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class PayCalls implements Backend.Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int MAX_GAS_CARDS = 3;

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@getPlatformTips", PayCalls::platformTip);
        routes.put("payment/@getVoucherDetailForAppById", PayCalls::gasVoucher);
        routes.put("user/@getGasRecharge", PayCalls::gasRecharge);
        routes.put("user/@getGasCard", (call, store) -> gasCards(store, call.signedInUser(store)));
        routes.put("user/@addGasCard", PayCalls::addGasCard);
        routes.put("user/@modifyGasCard", PayCalls::modifyGasCard);
        routes.put("payment/@getPayInfoForApp", PayCalls::payInfo);
        routes.put("payment/@getPayLinkForApp", PayCalls::payLink);
        routes.put("user/@postSendPayValidateMessage", PayCalls::sendPayCode);
        routes.put("payment/@getPayResultForApp", PayCalls::payResult);
        routes.put("user/@getNearPayBillEnterprise", PayCalls::nearMerchant);
    }

    // ---- gas

    /** GetHomepagePopupBean of the first PlatformTips record of that type, or none. */
    static Object platformTip(Call call, Store store) throws Backend.Fail {
        JsonObject tip = store.find("PlatformTips", "Type", call.need("type"));
        if (tip == null) {
            return null;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("Img", text(tip, "Img"));
        bean.addProperty("Link", text(tip, "Link"));
        return bean;
    }

    /** GasInfoByTicketBean of the caller's usable voucher: its id, the gas service, its value. */
    static Object gasVoucher(Call call, Store store) throws Backend.Fail {
        JsonObject voucher = usableVoucher(store, call.signedInUser(store), call.need("id"));
        String items = text(voucher, "StintItems").replace(" ", "");
        JsonObject bean = new JsonObject();
        bean.addProperty("Id", number(Store.text(voucher, "Id")));
        bean.addProperty("ServiceId", items.isEmpty()
                ? number(Store.text(store.object("GasRecharge"), "ServiceId")) : number(items.split(",")[0]));
        bean.addProperty("Value", String.format("%.2f", fen(Store.text(voucher, "Value")) / 100.0));
        return bean;
    }

    /** GasRechargeBean: the seeded amounts and tips, with the caller's current card (none signed out). */
    static Object gasRecharge(Call call, Store store) {
        JsonObject bean = store.object("GasRecharge").deepCopy();
        JsonObject user = call.user(store);
        JsonObject card = user == null ? null : currentCard(store, user);
        bean.addProperty("CardNo", card == null ? "" : text(card, "CardNo"));
        return bean;
    }

    private static JsonArray gasCards(Store store, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject card : liveCards(store, user)) {
            list.add(card);
        }
        return list;
    }

    /** Adds cardNo (16 digits from 9, 19 from 1) to the caller's cards and tops up to it from now on. */
    static Object addGasCard(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        String cardNo = call.need("cardNo");
        if (!cardNo.matches("1\\d{18}|9\\d{15}")) {
            throw new Backend.Fail(0, "加油卡号格式非法，请检查");
        }
        List<JsonObject> cards = liveCards(store, user);
        for (JsonObject card : cards) {
            if (cardNo.equals(Store.text(card, "CardNo"))) {
                throw new Backend.Fail(0, "该加油卡已添加");
            }
        }
        if (cards.size() >= MAX_GAS_CARDS) {
            throw new Backend.Fail(0, "加油卡号最多添加" + MAX_GAS_CARDS + "张");
        }
        JsonObject card = new JsonObject();
        card.addProperty("UserId", number(Store.text(user, "Id")));
        card.addProperty("CardNo", cardNo);
        card.addProperty("CardType", cardNo.startsWith("1") ? 1 : 2);
        card.addProperty("CreateTime", now());
        card.addProperty("DeleteFlag", 0);
        store.add("GasCards", card);
        user.add("GasCardId", card.get("Id"));
        return null;
    }

    /** operId 2 makes the card the one top-ups go to; operId 1 deletes it (the next one takes over). */
    static Object modifyGasCard(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        JsonObject card = null;
        for (JsonObject c : liveCards(store, user)) {
            if (call.need("cardIncId").equals(Store.text(c, "Id"))) {
                card = c;
            }
        }
        if (card == null) {
            throw new Backend.Fail(0, "加油卡不存在");
        }
        switch (call.need("operId")) {
            case "2":
                user.add("GasCardId", card.get("Id"));
                break;
            case "1":
                card.addProperty("DeleteFlag", 1);
                if (card.get("Id").getAsString().equals(Store.text(user, "GasCardId"))) {
                    List<JsonObject> left = liveCards(store, user);
                    user.addProperty("GasCardId", left.isEmpty() ? "" : Store.text(left.get(0), "Id"));
                }
                break;
            default:
                throw new Backend.Fail(0, "操作类型错误");
        }
        return null;
    }

    private static List<JsonObject> liveCards(Store store, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("GasCards")) {
            JsonObject card = e.getAsJsonObject();
            if (same(card, "UserId", user, "Id") && number(Store.text(card, "DeleteFlag")) == 0) {
                found.add(card);
            }
        }
        return found;
    }

    private static JsonObject currentCard(Store store, JsonObject user) {
        for (JsonObject card : liveCards(store, user)) {
            if (same(card, "Id", user, "GasCardId")) {
                return card;
            }
        }
        return null;
    }

    // ---- checkout

    /** What one order costs before its channel: amount, red packet, shop discount, balance. */
    private static final class Price {
        JsonObject service;
        JsonObject ent;
        int amount;
        JsonObject ticket;
        JsonObject shopTicket;
        int balance;

        int left() {
            return amount - fen(Store.text(ticket, "Value")) - fen(Store.text(shopTicket, "Value")) - balance;
        }
    }

    /** The service at the entid shop: its Price, or billprice (in fen) for one without (bill pay, gas top-up). */
    private static Price price(Call call, Store store) throws Backend.Fail {
        Price p = new Price();
        p.service = store.find("Services", "Id", call.need("serviceId"));
        if (p.service == null) {
            throw new Backend.Fail(0, "服务不存在");
        }
        String entId = call.param("entid");
        p.ent = entId == null ? null : store.find("Enterprises", "Id", entId);
        int own = number(Store.text(p.service, "Price"));
        p.amount = own > 0 ? own : number(call.param("billprice"));
        if (p.amount <= 0) {
            throw new Backend.Fail(0, "订单金额有误");
        }
        return p;
    }

    /** The caller's vouchers this order may use: 0 for red packets, 1 for this shop's discounts. */
    private static List<JsonObject> vouchersFor(Store store, JsonObject user, Price p, int entMatchType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("Vouchers")) {
            JsonObject v = e.getAsJsonObject();
            String items = text(v, "StintItems").replace(" ", "");
            int ent = number(Store.text(v, "EntId"));
            boolean fits = entMatchType == 0 ? ent == 0 : p.ent != null && ent == number(Store.text(p.ent, "Id"));
            if (same(v, "UserId", user, "Id") && TicketCalls.voucherState(v) == 100 && fits
                    && fen(Store.text(v, "Limit")) <= p.amount
                    && (items.isEmpty() || Arrays.asList(items.split(",")).contains(Store.text(p.service, "Id")))) {
                found.add(v);
            }
        }
        found.sort((a, b) -> fen(Store.text(b, "Value")) - fen(Store.text(a, "Value")));
        return found;
    }

    /**
     * PayInfoBean of the order: the service and the red packet it starts with (voucherids, when
     * usable, else the largest), the channels, the vouchers to choose from, the balance rows.
     */
    static Object payInfo(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        Price p = price(call, store);
        List<JsonObject> redPackets = vouchersFor(store, user, p, 0);
        JsonObject first = redPackets.isEmpty() ? null : redPackets.get(0);
        for (JsonObject v : redPackets) {
            if (Store.text(v, "Id").equals(call.param("voucherids"))) {
                first = v;
            }
        }
        JsonArray service = new JsonArray();
        service.add(row(Store.text(p.service, "Id"), "订单金额", yuan(p.amount), p.amount, ""));
        service.add(first == null ? row("", "红包", "暂无可用红包", 0, "")
                : row(Store.text(first, "Id"), "红包", text(first, "Name"), fen(Store.text(first, "Value")), text(first, "StintDesc")));
        int balance = number(Store.text(user, "Balance"));
        JsonObject partner = store.find("Services", "Id", text(p.service, "SizePartner"));
        if (partner != null) { // rows 2 and 3: the balance, the same service for the other car size
            service.get(0).getAsJsonObject().addProperty("Memo", text(p.service, "CarSize"));
            service.add(row("-1", "余额", "可用" + yuan(balance), balance, ""));
            int price = number(Store.text(partner, "Price"));
            JsonObject other = row(Store.text(partner, "Id"), "订单金额", yuan(price), price, "");
            other.addProperty("Memo", text(partner, "CarSize"));
            other.addProperty("Img", "");
            service.add(other);
        }
        JsonArray tickets = new JsonArray();
        for (int type = 0; type <= 1; type++) {
            for (JsonObject v : vouchersFor(store, user, p, type)) {
                JsonObject t = row(Store.text(v, "Id"), type == 0 ? "红包" : "店铺优惠", text(v, "Name"),
                        fen(Store.text(v, "Value")), text(v, "StintDesc"));
                t.addProperty("EntMatchType", type);
                t.addProperty("SpecificLabel", type == 1 ? text(p.ent, "Name") + "专享" : "");
                tickets.add(t);
            }
        }
        JsonArray balanceRows = new JsonArray();
        balanceRows.add(row("-2", "余额", "不使用余额", 0, ""));
        balanceRows.add(row("-1", "余额", "使用余额（可用" + yuan(balance) + "）", balance, ""));
        JsonObject bean = new JsonObject();
        bean.add("service", service);
        bean.add("payChannel", store.list("PayChannels").deepCopy());
        bean.add("selectWalletTicket", tickets);
        bean.add("selectBalance", balanceRows);
        bean.addProperty("entName", p.ent == null ? "" : text(p.ent, "Name"));
        bean.addProperty("city", p.ent == null ? "" : text(p.ent, "City"));
        bean.addProperty("serviceName", text(p.service, "Name"));
        bean.addProperty("allow", true);
        bean.addProperty("errorInfo", "");
        bean.addProperty("payTip", "");
        bean.addProperty("cancelPayTip", "订单尚未支付，确定离开吗？");
        bean.addProperty("balance", balance);
        return bean;
    }

    /**
     * Makes the order and answers PayUrlBean for its pay way. The amount left to pay is worked out
     * again here (red packet ticketId, shop discount memo1, balancepay, the channel's discount) and
     * must be the realprice the app shows. Pay ways 6/27 pay it at once, after the SMS check.
     */
    static Object payLink(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        Price p = price(call, store);
        p.ticket = chosen(call.param("ticketId"), vouchersFor(store, user, p, 0));
        p.shopTicket = chosen(call.param("memo1"), vouchersFor(store, user, p, 1));
        p.balance = number(call.param("balancepay"));
        if (p.balance < 0 || p.balance > number(Store.text(user, "Balance")) || p.left() < 0) {
            throw new Backend.Fail(0, "余额不足");
        }
        int payWay = number(call.need("payWay"));
        int discount = 0;
        if (payWay != 6 && payWay != 27) {
            JsonObject channel = null;
            for (JsonElement e : store.list("PayChannels")) {
                if (number(Store.text(e.getAsJsonObject(), "payWay")) == payWay) {
                    channel = e.getAsJsonObject();
                }
            }
            if (channel == null) {
                throw new Backend.Fail(0, "不支持该支付方式");
            }
            discount = discount(p.left(), number(Store.text(channel, "limit")),
                    number(Store.text(channel, "reduce")), number(Store.text(channel, "discount")));
        }
        int due = Math.max(0, p.left() - discount);
        if (number(call.param("realprice")) != due) {
            throw new Backend.Fail(0, "订单金额已变化，请重新下单");
        }
        if ((payWay == 6 || payWay == 27) != (due == 0)) {
            throw new Backend.Fail(0, due == 0 ? "无需支付，请直接抵扣" : "请选择支付渠道");
        }
        if (due == 0) {
            checkPayCode(call, store, user);
        }
        JsonObject order = new JsonObject();
        order.addProperty("UserId", number(Store.text(user, "Id")));
        order.addProperty("ServiceId", Store.text(p.service, "Id"));
        order.addProperty("EntId", p.ent == null ? 0 : number(Store.text(p.ent, "Id")));
        order.addProperty("Amount", p.amount);
        order.addProperty("TicketId", p.ticket == null ? "" : Store.text(p.ticket, "Id"));
        order.addProperty("ShopTicketId", p.shopTicket == null ? "" : Store.text(p.shopTicket, "Id"));
        order.addProperty("Balance", p.balance);
        order.addProperty("Discount", discount);
        order.addProperty("RealPrice", due);
        order.addProperty("PayWay", payWay);
        order.addProperty("Memo", text(call.param("memo")));
        order.addProperty("Status", 0);
        order.addProperty("CreateTime", now());
        store.add("Orders", order);
        String id = Store.text(order, "Id");
        if (due == 0) {
            order.addProperty("Status", 1);
            for (JsonObject v : Arrays.asList(p.ticket, p.shopTicket)) {
                if (v != null) {
                    v.addProperty("Status", 1);
                }
            }
            user.addProperty("Balance", number(Store.text(user, "Balance")) - p.balance);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("SuccUrl", id);
        bean.addProperty("PayWay", payWay);
        String nonce = Long.toHexString(RANDOM.nextLong());
        if (payWay == 3) {
            JsonObject alipay = new JsonObject();
            alipay.addProperty("OrderString", "out_trade_no=" + id + "&total_amount=" + yuan(due).replace("元", "") + "&nonce=" + nonce);
            bean.add("Alipay", alipay);
        } else if (payWay == 4) {
            JsonObject wx = new JsonObject();
            wx.addProperty("PartnerId", "1900000109");
            wx.addProperty("PrepayId", "wx" + id + nonce);
            wx.addProperty("NonceStr", nonce);
            wx.addProperty("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("Package", "WXPay");
            wx.addProperty("Sign", Backend.md5(id + nonce).toUpperCase());
            bean.add("WxPay", wx);
        } else if (payWay == 53 || payWay == 54 || payWay == 55) {
            JsonObject union = new JsonObject();
            union.addProperty("Tn", id + nonce);
            bean.add("ApplePay", union);
        } else if (payWay == 71) {
            JsonObject cmb = new JsonObject();
            cmb.addProperty("RequestData", "{\"orderNo\":\"" + id + "\",\"amount\":" + due + "}");
            cmb.addProperty("Method", "pay");
            cmb.addProperty("H5Url", "https://m.carservice.example/pay/cmb?orderId=" + id);
            cmb.addProperty("CMBJumpUrl", "cmbmobilebank://cmbls/functionjump?action=gofuncid&funcid=200013");
            bean.add("CmbPay", cmb);
        } else if (payWay != 6 && payWay != 27) {
            bean.addProperty("PayRedirectUrl", "https://m.carservice.example/pay/cashier?orderId=" + id);
        }
        return bean;
    }

    /** The voucher of that id among the usable ones; none for "", "0" or null. */
    private static JsonObject chosen(String id, List<JsonObject> usable) throws Backend.Fail {
        if (id == null || id.isEmpty() || id.equals("0")) {
            return null;
        }
        for (JsonObject v : usable) {
            if (id.equals(Store.text(v, "Id"))) {
                return v;
            }
        }
        throw new Backend.Fail(0, "优惠券不可用");
    }

    /** As the app works it out: the reduction from limit on, else the part above discount percent. */
    private static int discount(int price, int limit, int reduce, int discount) {
        if (limit != 0 && price >= limit) {
            return reduce;
        }
        return discount > 0 ? price * (100 - discount) / 100 : 0;
    }

    /** Issues the caller a 6-digit code for this nonce (texted to the phone on the real server). */
    static Object sendPayCode(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        String nonce = call.need("nonce");
        JsonObject record = null;
        for (JsonElement e : store.list("PayCodes")) {
            if (same(e.getAsJsonObject(), "UserId", user, "Id") && nonce.equals(Store.text(e.getAsJsonObject(), "Nonce"))) {
                record = e.getAsJsonObject();
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("UserId", number(Store.text(user, "Id")));
            record.addProperty("Nonce", nonce);
            store.list("PayCodes").add(record);
        }
        record.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        record.addProperty("Time", System.currentTimeMillis());
        return Backend.envelope(1, "验证码已发送至" + text(user, "Mobile"), null);
    }

    /** validate must be md5("payvaldate" + md5(code)) of the code issued for nonce; it is used up. */
    private static void checkPayCode(Call call, Store store, JsonObject user) throws Backend.Fail {
        String nonce = call.param("nonce");
        for (JsonElement e : store.list("PayCodes")) {
            JsonObject record = e.getAsJsonObject();
            if (same(record, "UserId", user, "Id") && nonce != null && nonce.equals(Store.text(record, "Nonce"))
                    && Backend.md5("payvaldate" + Backend.md5(Store.text(record, "Code"))).equals(call.param("validate"))) {
                store.list("PayCodes").remove(e);
                return;
            }
        }
        throw new Backend.Fail(0, "验证码错误");
    }

    /**
     * PayResultBean of the caller's order once paid; until then the call fails "not paid yet". Its
     * parts follow the records: the ticket the order made (Tickets.OrderId), the comment with tags
     * and share while the caller has no comment on the order (Comments.OrderId) of a shop (the
     * shop's Share {Title, Content, Img, Url}), the car form while the caller's car (the selected
     * one, else the first) lacks a plate, series or model, the banner of the first model of 3, 5, 6
     * that has Banners.
     */
    static Object payResult(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        JsonObject order = store.find("Orders", "Id", call.need("orderId"));
        if (order == null || !same(order, "UserId", user, "Id")) {
            throw new Backend.Fail(0, "订单不存在");
        }
        if (number(Store.text(order, "Status")) != 1) {
            throw new Backend.Fail(0, "订单尚未支付");
        }
        JsonObject service = store.find("Services", "Id", Store.text(order, "ServiceId"));
        String tip = text(service, "PayTip");
        JsonObject bean = new JsonObject();
        bean.addProperty("payAmount", "实付" + yuan(number(Store.text(order, "RealPrice"))));
        bean.addProperty("unPayAmount", "");
        bean.addProperty("payTip", tip.isEmpty() ? "支付成功" : tip);
        bean.addProperty("entId", number(Store.text(order, "EntId")));
        bean.addProperty("serviceId", number(Store.text(order, "ServiceId")));
        JsonObject ticket = mineFor(store, "Tickets", user, order);
        bean.addProperty("isShowTicket", ticket != null);
        bean.addProperty("ticketId", ticket == null ? 0 : number(Store.text(ticket, "Id")));
        JsonObject car = null;
        for (JsonElement e : store.list("Cars")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "UserId", user, "Id") && (car == null || Boolean.parseBoolean(Store.text(c, "Selected")))) {
                car = c;
            }
        }
        bean.addProperty("isShowCompleteCarInfo", car == null || text(car, "PlateNo").isEmpty()
                || number(Store.text(car, "ModelId")) <= 0 || number(Store.text(car, "DetailId")) <= 0);
        bean.addProperty("carId", car == null ? 0 : number(Store.text(car, "Id")));
        bean.addProperty("plateNo", car == null ? "" : text(car, "PlateNo"));
        JsonObject ent = store.find("Enterprises", "Id", String.valueOf(number(Store.text(order, "EntId"))));
        bean.addProperty("isShowAddComment", ent != null && mineFor(store, "Comments", user, order) == null);
        JsonObject share = ent != null && ent.get("Share") instanceof JsonObject ? ent.getAsJsonObject("Share") : null;
        bean.addProperty("shareTitle", text(share, "Title"));
        bean.addProperty("shareBrief", text(share, "Content"));
        bean.addProperty("shareImg", text(share, "Img"));
        bean.addProperty("shareUrl", text(share, "Url"));
        int bannerType = 0;
        for (int type : new int[]{3, 5, 6}) {
            if (bannerType == 0 && store.find("Banners", "ModelId", String.valueOf(type)) != null) {
                bannerType = type;
            }
        }
        bean.addProperty("bannerType", bannerType);
        return bean;
    }

    /** The caller's record of a collection that names the order in OrderId, or none. */
    private static JsonObject mineFor(Store store, String name, JsonObject user, JsonObject order) {
        for (JsonElement e : store.list(name)) {
            JsonObject record = e.getAsJsonObject();
            if (same(record, "UserId", user, "Id") && same(record, "OrderId", order, "Id")) {
                return record;
            }
        }
        return null;
    }

    // ---- pay bill

    /** MyDanInfoBean of the PayBill merchant nearest to the caller's position (HeaderData "lon,lat"). */
    static Object nearMerchant(Call call, Store store) throws Backend.Fail {
        JsonObject head = call.headerData();
        String[] at = head == null ? new String[0]
                : String.valueOf(Store.text(Store.child(head, "UserParams"), "Position")).split(",");
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(at[0]);
            lat = Double.parseDouble(at[1]);
        } catch (RuntimeException e) {
            throw new Backend.Fail(0, "定位失败，无法获取附近商户");
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : store.list("Enterprises")) {
            JsonObject ent = e.getAsJsonObject();
            if (Boolean.parseBoolean(Store.text(ent, "PayBill"))) {
                double km = km(lat, lon, decimal(Store.text(ent, "Lat")), decimal(Store.text(ent, "Lng")));
                if (km < bestKm) {
                    best = ent;
                    bestKm = km;
                }
            }
        }
        if (best == null) {
            throw new Backend.Fail(0, "附近暂无买单商户");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("Id", number(Store.text(best, "Id")));
        bean.addProperty("Name", text(best, "Name"));
        bean.addProperty("Address", text(best, "Address"));
        bean.addProperty("Img", text(best, "Img"));
        return bean;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- records and values

    private static JsonObject usableVoucher(Store store, JsonObject user, String id) throws Backend.Fail {
        JsonObject voucher = store.find("Vouchers", "Id", id);
        if (voucher == null || !same(voucher, "UserId", user, "Id")) {
            throw new Backend.Fail(0, "代金券不存在");
        }
        if (TicketCalls.voucherState(voucher) != 100) {
            throw new Backend.Fail(0, "代金券已使用或已过期");
        }
        return voucher;
    }

    private static JsonObject row(String id, String item, String title, int price, String tip) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("Item", item);
        row.addProperty("Title", title);
        row.addProperty("Price", price);
        row.addProperty("Tip", tip);
        return row;
    }

    private static boolean same(JsonObject a, String fieldA, JsonObject b, String fieldB) {
        String x = Store.text(a, fieldA);
        String y = Store.text(b, fieldB);
        return x != null && y != null && number(x) == number(y);
    }

    /** Yuan text as a decimal, in fen: "10.5" gives 1050; none gives 0. */
    private static int fen(String yuan) {
        return (int) Math.round(decimal(yuan) * 100);
    }

    private static String yuan(int fen) {
        return (fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0)) + "元";
    }

    private static String text(JsonObject record, String field) {
        return text(Store.text(record, field));
    }

    private static String text(String value) {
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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
