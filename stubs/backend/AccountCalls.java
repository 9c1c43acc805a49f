/**
 * Backend stand-in calls of the account area (stubs/backend, not part of the app): the sign-in code
 * and login, the WeChat/QQ links of an account (link, unlink, merge), the "my" tab's header and
 * menu, the VIP tab's index, the chat account and share reports.
 *
 * <p>Records: Users {Id, Mobile, Token, Name, HeadImg, Sex, UserType, SuperVip, VipExpire, Plateno,
 * CarType, WeChatUnionId, WechatNickname, QQOpenId, QQNickName, DriverLicenseExpireMsg}; SmsCodes
 * {Mobile, Code, Type, Time} (one per phone, the last issued); MyModules {Title, Img, Link, IsHot,
 * HotText, Sort} (the "my" menu); SuperVipIndex (settings: VipPrice, PayPrice, ServiceId,
 * SuvServiceId, Share*); ChatAccounts {UserId, UserName, Password}; Shares {UserId, Source, Title,
 * Time}. The caller is the user whose Token the HeaderData carries.
 * The "my" header also counts the user's DeliverAddresses and Licenses and names the series
 * (ModelName) of the user's default car (MyCalls.defaultCar).
 *
 * <p>Codes: a login or link answers ValitedUserCDDBean with a new Token, which replaces the user's
 * old one. A code counts only for the phone it was issued to (userpassword is the MD5 of the code,
 * as the app sends it) and is used up by the call that succeeds with it; a refused call leaves it,
 * so the app can send the same code to the merge call it offers next.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountCalls implements Backend.Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String QQ = "QQOpenId";
    private static final String WECHAT = "WeChatUnionId";

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@sendReciveCode", AccountCalls::sendCode);
        routes.put("user/@login", (call, store) -> {
            String mobile = checkCode(call, store);
            JsonObject user = store.find("Users", "Mobile", mobile);
            if (user == null) {
                user = newUser(store);
                user.addProperty("Mobile", mobile);
            }
            return signIn(user, store);
        });
        // a WeChat / QQ identity without an account binds a phone (new or existing account)
        routes.put("user/@weChatLinkedMobile", (call, store) -> linkPhone(call, store, WECHAT, call.need("code")));
        routes.put("user/@qqLinkedMobile", (call, store) -> linkPhone(call, store, QQ, call.need("openid")));
        // the caller (signed in with WeChat / QQ, no phone yet) adds a phone to its account
        routes.put("user/@loggedWeChatLinkedMobile", (call, store) -> addPhone(call, store, WECHAT));
        routes.put("user/@loggedQQLinkedMobile", (call, store) -> addPhone(call, store, QQ));
        // ... or moves its identity into the account the phone already has
        routes.put("user/@loggedWeChatMergeMobile", (call, store) -> mergeIntoPhone(call, store, WECHAT));
        routes.put("user/@loggedQQMergeMobile", (call, store) -> mergeIntoPhone(call, store, QQ));
        // a WeChat / QQ identity goes on without a phone: an account of its own
        routes.put("user/@weChatNotLinked", (call, store) -> withoutPhone(store, WECHAT, call.need("code")));
        routes.put("user/@qqNotLinked", (call, store) -> withoutPhone(store, QQ, call.need("openid")));
        routes.put("user/@getAccountInfo", (call, store) -> accountInfo(call.signedInUser(store)));
        // the caller (with a phone) links / unlinks / takes over a WeChat or QQ identity
        routes.put("user/@mobileLinkedWeChat", (call, store) -> link(call, store, WECHAT, call.need("code"), false));
        routes.put("user/@mobileLinkedQQ", (call, store) -> link(call, store, QQ, call.need("openid"), false));
        routes.put("user/@mobileMergeWeChat", (call, store) -> link(call, store, WECHAT, call.need("code"), true));
        routes.put("user/@mobileMergeQQ", (call, store) -> link(call, store, QQ, call.need("openid"), true));
        routes.put("user/@unbindAccount", AccountCalls::unbind);
        routes.put("user/@getUserHomePageInfoV8", (call, store) -> homeInfo(call.signedInUser(store), store));
        routes.put("user/@getUserHomePageModuleV8", (call, store) -> sorted(store.list("MyModules")));
        routes.put("user/@getSuperVipIndex", AccountCalls::vipIndex);
        routes.put("user/@getChatAccount", AccountCalls::chatAccount);
        routes.put("user/@postShare", AccountCalls::share);
    }

    /** Issues a new 6-digit code for usermobile (type 0 SMS, 6 voice, 5100 binding). */
    static Object sendCode(Call call, Store store) throws Backend.Fail {
        String mobile = mobile(call);
        JsonObject record = store.find("SmsCodes", "Mobile", mobile);
        if (record == null) {
            record = store.add("SmsCodes", new JsonObject());
            record.addProperty("Mobile", mobile);
        }
        record.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        record.addProperty("Type", call.param("type"));
        record.addProperty("Time", System.currentTimeMillis());
        return Backend.envelope(1, "6".equals(call.param("type")) ? "语音验证码已发送" : "验证码已发送", null);
    }

    /** The usermobile whose issued code hashes to userpassword (signIn uses the code up). */
    private static String checkCode(Call call, Store store) throws Backend.Fail {
        String mobile = mobile(call);
        JsonObject record = store.find("SmsCodes", "Mobile", mobile);
        if (record == null || !Backend.md5(Store.text(record, "Code")).equals(call.need("userpassword"))) {
            throw new Backend.Fail(0, "验证码错误");
        }
        return mobile;
    }

    private static String mobile(Call call) throws Backend.Fail {
        String mobile = call.need("usermobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Backend.Fail(0, "手机号码格式有误");
        }
        return mobile;
    }

    private static Object linkPhone(Call call, Store store, String field, String id) throws Backend.Fail {
        String mobile = checkCode(call, store);
        if (store.find("Users", field, id) != null) {
            throw new Backend.Fail(0, "该第三方账号已绑定手机号");
        }
        JsonObject user = store.find("Users", "Mobile", mobile);
        if (user == null) {
            user = newUser(store);
            user.addProperty("Mobile", mobile);
        } else if (Store.text(user, field) != null) {
            throw new Backend.Fail(0, "该手机号已绑定其他" + (field.equals(QQ) ? "QQ" : "微信") + "账号");
        }
        user.addProperty(field, id);
        return signIn(user, store);
    }

    private static Object addPhone(Call call, Store store, String field) throws Backend.Fail {
        JsonObject me = call.signedInUser(store);
        String mobile = checkCode(call, store);
        if (Store.text(me, "Mobile") != null) {
            throw new Backend.Fail(0, "当前账号已绑定手机号");
        }
        if (store.find("Users", "Mobile", mobile) != null) {
            throw new Backend.Fail(0, "该手机号已存在对应的账号。");
        }
        me.addProperty("Mobile", mobile);
        return signIn(me, store);
    }

    /** The caller's WeChat/QQ identity moves to the phone's account; the caller's account goes. */
    private static Object mergeIntoPhone(Call call, Store store, String field) throws Backend.Fail {
        JsonObject me = call.signedInUser(store);
        String mobile = checkCode(call, store);
        JsonObject target = store.find("Users", "Mobile", mobile);
        if (target == null || target == me || Store.text(me, field) == null) {
            throw new Backend.Fail(0, "没有可合并的账号");
        }
        target.addProperty(field, Store.text(me, field));
        store.list("Users").remove(me);
        return signIn(target, store);
    }

    private static Object withoutPhone(Store store, String field, String id) {
        JsonObject user = store.find("Users", field, id);
        if (user == null) {
            user = newUser(store);
            user.addProperty(field, id);
        }
        return signIn(user, store);
    }

    /** Links (or, with merge, takes over from another account) a WeChat/QQ identity to the caller. */
    private static Object link(Call call, Store store, String field, String id, boolean merge) throws Backend.Fail {
        JsonObject me = call.signedInUser(store);
        if (Store.text(me, "Mobile") == null) {
            throw new Backend.Fail(0, "请先绑定手机号");
        }
        JsonObject holder = store.find("Users", field, id);
        if (holder == me) {
            throw new Backend.Fail(0, "已绑定该账号");
        }
        if (holder != null && !merge) {
            throw new Backend.Fail(0, "该第三方账号已绑定手机号，可合并账号");
        }
        if (holder != null) {
            if (Store.text(holder, "Mobile") != null) {
                throw new Backend.Fail(0, "该第三方账号已绑定其他手机号，不能合并");
            }
            store.list("Users").remove(holder);
        }
        me.addProperty(field, id);
        String nickname = call.param("nickname");
        me.addProperty(field.equals(QQ) ? "QQNickName" : "WechatNickname", nickname == null ? "" : nickname);
        return Backend.envelope(1, merge ? "合并成功" : "绑定成功", null);
    }

    /** accountType 111 = QQ, 333 = WeChat; only an account with a phone may unlink. */
    static Object unbind(Call call, Store store) throws Backend.Fail {
        JsonObject me = call.signedInUser(store);
        String type = call.need("accountType");
        String field = type.equals("111") ? QQ : type.equals("333") ? WECHAT : null;
        if (field == null) {
            throw new Backend.Fail(0, "账号类型错误");
        }
        if (Store.text(me, "Mobile") == null) {
            throw new Backend.Fail(0, "请先绑定手机号");
        }
        if (Store.text(me, field) == null) {
            throw new Backend.Fail(0, "未绑定该账号");
        }
        me.remove(field);
        me.remove(field.equals(QQ) ? "QQNickName" : "WechatNickname");
        return Backend.envelope(1, "解绑成功", null);
    }

    /** BindingInfoBean: PhoneStatus 2 bound / 0 not; QQStatus, WechatStatus 1 bound / 0 not. */
    private static JsonObject accountInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("PhoneStatus", Store.text(user, "Mobile") != null ? 2 : 0);
        info.addProperty("QQStatus", Store.text(user, QQ) != null ? 1 : 0);
        info.addProperty("WechatStatus", Store.text(user, WECHAT) != null ? 1 : 0);
        info.addProperty("QQNickName", text(user, "QQNickName"));
        info.addProperty("WechatNickname", text(user, "WechatNickname"));
        return info;
    }

    /** GetUserInfo4cddBean of the caller; Status is the VIP status. */
    private static JsonObject homeInfo(JsonObject user, Store store) {
        JsonObject info = new JsonObject();
        info.addProperty("UserName", text(user, "Name"));
        info.addProperty("HeadImg", text(user, "HeadImg"));
        info.addProperty("Sex", number(user, "Sex"));
        info.addProperty("Status", number(user, "SuperVip"));
        info.addProperty("Vip", number(user, "SuperVip") == 2);
        info.addProperty("DeliverAddressCount", count(store, "DeliverAddresses", user));
        info.addProperty("HasDriverLicense", count(store, "Licenses", user) > 0);
        info.addProperty("DriverLicenseExpireMsg", text(user, "DriverLicenseExpireMsg"));
        JsonObject car = MyCalls.defaultCar(store, text(user, "Id"));
        info.addProperty("AutoModelName", car == null ? "" : text(car, "ModelName"));
        return info;
    }

    /** VipMianBean: the seeded offer, plus the caller's membership when signed in. */
    static Object vipIndex(Call call, Store store) throws Backend.Fail {
        JsonObject index = store.object("SuperVipIndex").deepCopy();
        JsonObject user = call.user(store);
        index.addProperty("SuperVip", user == null ? 0 : number(user, "SuperVip"));
        index.addProperty("CarType", user == null || number(user, "CarType") == 0 ? 1 : number(user, "CarType"));
        if (user != null) {
            String mobile = text(user, "Mobile");
            index.addProperty("UserMobile", mobile);
            index.addProperty("UserMobileStr", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
            index.addProperty("UserHead", text(user, "HeadImg"));
            index.addProperty("NickName", text(user, "Name"));
            index.addProperty("Plateno", text(user, "Plateno"));
            index.addProperty("Expiretime", text(user, "VipExpire"));
        }
        return index;
    }

    /** Opens the caller's chat account (user name = user id, password = MD5 of it), once. */
    static Object chatAccount(Call call, Store store) throws Backend.Fail {
        JsonObject me = call.signedInUser(store);
        String id = String.valueOf(number(me, "Id"));
        JsonObject account = store.find("ChatAccounts", "UserId", id);
        if (account == null) {
            account = store.add("ChatAccounts", new JsonObject());
            account.addProperty("UserId", id);
            account.addProperty("UserName", id);
            account.addProperty("Password", Backend.md5(id));
        }
        JsonObject data = new JsonObject();
        data.addProperty("UserName", Store.text(account, "UserName"));
        return data;
    }

    /** Records a finished share (source, title) for the caller, if any. */
    static Object share(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.user(store);
        JsonObject record = store.add("Shares", new JsonObject());
        record.addProperty("UserId", user == null ? 0 : number(user, "Id"));
        record.addProperty("Source", call.param("source"));
        record.addProperty("Title", call.param("title"));
        record.addProperty("Time", System.currentTimeMillis());
        return null;
    }

    private static JsonObject newUser(Store store) {
        JsonObject user = store.add("Users", new JsonObject());
        user.addProperty("UserType", "1");
        return user;
    }

    /**
     * A new Token for the user and the ValitedUserCDDBean the login calls answer; the code issued
     * to the user's phone is used up.
     */
    private static JsonObject signIn(JsonObject user, Store store) {
        JsonObject code = Store.text(user, "Mobile") == null ? null : store.find("SmsCodes", "Mobile", Store.text(user, "Mobile"));
        if (code != null) {
            store.list("SmsCodes").remove(code);
        }
        user.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = accountInfo(user);
        JsonObject bean = new JsonObject();
        bean.addProperty("UserId", number(user, "Id"));
        bean.addProperty("Token", Store.text(user, "Token"));
        bean.addProperty("UserType", text(user, "UserType"));
        bean.addProperty("Message", "");
        bean.addProperty("WelcomeUrl", "");
        // 2 = a phone account; 1 = a WeChat/QQ account still without a phone
        bean.addProperty("PhoneStatus", Store.text(user, "Mobile") != null ? 2 : 1);
        bean.add("QQStatus", info.get("QQStatus"));
        bean.add("WechatStatus", info.get("WechatStatus"));
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("Phone", text(user, "Mobile"));
        userInfo.addProperty("Name", text(user, "Name"));
        userInfo.addProperty("NickName", text(user, "Name"));
        userInfo.addProperty("Head", text(user, "HeadImg"));
        userInfo.addProperty("Sex", number(user, "Sex"));
        bean.add("UserInfo", userInfo);
        JsonObject car = new JsonObject();
        car.addProperty("CarPlateNum", text(user, "Plateno"));
        for (String field : new String[]{"FrameNum", "EngineNum", "License", "CarBrand"}) {
            car.addProperty(field, text(user, field));
        }
        car.addProperty("CarBrandId", number(user, "CarBrandId"));
        bean.add("CarInfo", car);
        return bean;
    }

    /** How many records of a collection belong to the user (UserId). */
    private static int count(Store store, String name, JsonObject user) {
        int n = 0;
        for (JsonElement e : store.list(name)) {
            if (String.valueOf(number(user, "Id")).equals(Store.text(e.getAsJsonObject(), "UserId"))) {
                n++;
            }
        }
        return n;
    }

    private static JsonArray sorted(JsonArray records) {
        List<JsonObject> list = new ArrayList<>();
        records.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparingInt((JsonObject r) -> number(r, "Sort")).thenComparingInt(r -> number(r, "Id")));
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return data;
    }

    private static String text(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    private static int number(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
