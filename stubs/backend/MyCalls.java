/**
 * Backend stand-in calls of the "my" area (stubs/backend, not part of the app): the signed-in
 * user's cars, driving licence, mailing addresses and bank cards, and the account calls of the
 * settings screen (the profile info is AccountCalls', the version check StartCalls'). The user is
 * the Users record whose Token the call's HeaderData carries; without one the call gets Code 2.
 *
 * <p>Records (PascalCase, each with UserId): Cars {Id, PlateNo, FrameNo, EngineNo, City, BrandId,
 * BrandName, ModelId, ModelName, DetailId, DetailName, RegistDate, DrivingLicenseState, Selected,
 * Logo, AuditTip, CarTip, DefaultMsg, Menus [{Title, Icon, RemindType, RemindContent, Link}],
 * Maintenance [..]}; Licenses {LicenseType, LicenseNum, LicenseFileNum, LicenseChangeNum,
 * LastInspectionTime}; DeliverAddresses {Id, AddresseeName, PhoneNum, ProvinceName, CityName,
 * DistrictName, AddressDetail, IsDefault}; BankCards {Id, BankId, BankName, BankImg, CardType,
 * CardNo, Bg}; an unbinding is kept in BankCardUnbinds {CardId, UserId, Reason, Time}. A Users
 * record may hold PlatinumPlates [..] and DrivingLicenseState for the car list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MyCalls implements Backend.Area {

    /** A user keeps at most this many mailing addresses (the address list's add button stops there too). */
    private static final int MAX_ADDRESSES = 5;

    /** The text fields of a car the app reads without a null check; a missing one is answered "". */
    private static final String[] CAR_TEXTS = {"PlateNo", "FrameNo", "EngineNo", "City", "BrandName", "ModelName",
            "DetailName", "RegistDate", "DefaultMsg", "Logo", "AuditTip", "CarTip"};

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@listUserCar", MyCalls::listCars);
        routes.put("user/@updateCarInfo", MyCalls::updateCar);
        routes.put("user/@updateCarInfoV2", MyCalls::saveCar);
        routes.put("user/@updateUserCarMaintenance", MyCalls::moveMaintenance);
        routes.put("user/@getDrivingLicenseInfo", MyCalls::licence);
        routes.put("user/@editDrivingLicense", MyCalls::editLicence);
        routes.put("user/@listUserDeliverAddress", MyCalls::listAddresses);
        routes.put("user/@addUserDeliverAddress", (call, store) -> saveAddress(call, store, false));
        routes.put("user/@editUserDeliverAddress", (call, store) -> saveAddress(call, store, true));
        routes.put("user/@editUserDeliverAddressIsDefault", MyCalls::defaultAddress);
        routes.put("user/@deleteUserDeliverAddress", MyCalls::deleteAddress);
        routes.put("user/@getUserBankCards", MyCalls::bankCards);
        routes.put("user/@delUserBankCard", MyCalls::unbindBankCard);
        routes.put("user/@logout", MyCalls::logoutEverywhere);
        routes.put("user/@postDestroyUser", MyCalls::destroyUser);
    }

    private static String userId(Call call, Store store) throws Backend.Fail {
        return Store.text(call.signedInUser(store), "Id");
    }

    /** The records of a collection that belong to the user, in their stored order. */
    private static List<JsonObject> mine(Store store, String name, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(name)) {
            if (userId.equals(Store.text(e.getAsJsonObject(), "UserId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The user's default car: the Cars record marked Selected, else the first; null when none. */
    static JsonObject defaultCar(Store store, String userId) {
        List<JsonObject> cars = mine(store, "Cars", userId);
        return cars.stream().filter(c -> "true".equals(Store.text(c, "Selected"))).findFirst().orElse(cars.isEmpty() ? null : cars.get(0));
    }

    /** The user's record of that Id (the call's parameter), or Code 0. */
    private static JsonObject mineById(Call call, Store store, String name, String param, String userId) throws Backend.Fail {
        String id = call.need(param);
        for (JsonObject record : mine(store, name, userId)) {
            if (id.equals(Store.text(record, "Id"))) {
                return record;
            }
        }
        throw new Backend.Fail(0, "记录不存在");
    }

    private static void remove(Store store, String name, JsonObject record) {
        store.list(name).remove(record);
    }

    // ---- cars ----

    /** UserCarListBean (camelCase keys): the user's cars by Id, and the user's platinum plates. */
    static Object listCars(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        JsonArray cars = new JsonArray();
        for (JsonObject car : mine(store, "Cars", Store.text(user, "Id"))) {
            JsonObject row = car.deepCopy();
            for (String field : CAR_TEXTS) {
                if (Store.text(row, field) == null) {
                    row.addProperty(field, "");
                }
            }
            if (!(row.get("Menus") instanceof JsonArray)) {
                row.add("Menus", new JsonArray());
            }
            for (JsonElement menu : row.getAsJsonArray("Menus")) {
                if (Store.text(menu.getAsJsonObject(), "Icon") == null) {
                    menu.getAsJsonObject().addProperty("Icon", "");
                }
            }
            cars.add(camel(row));
        }
        JsonObject data = new JsonObject();
        data.addProperty("defaultBanner", "");
        data.addProperty("defaultMsg", "");
        data.add("platinumMemberPlatenos", user.get("PlatinumPlates") instanceof JsonArray ? user.get("PlatinumPlates") : new JsonArray());
        data.addProperty("drivingLicenseState", number(user, "DrivingLicenseState"));
        data.add("carList", cars);
        return data;
    }

    /** {id, oper}: "select" makes the car the user's default, "delete" removes it. */
    static Object updateCar(Call call, Store store) throws Backend.Fail {
        String userId = userId(call, store);
        JsonObject car = mineById(call, store, "Cars", "id", userId);
        String oper = call.need("oper");
        if (oper.equals("select")) {
            for (JsonObject other : mine(store, "Cars", userId)) {
                other.addProperty("Selected", other == car);
            }
        } else if (oper.equals("delete")) {
            remove(store, "Cars", car);
            List<JsonObject> left = mine(store, "Cars", userId);
            if ("true".equals(Store.text(car, "Selected")) && !left.isEmpty()) {
                left.get(0).addProperty("Selected", true);
            }
        } else {
            throw new Backend.Fail(0, "不支持的操作: " + oper);
        }
        return null;
    }

    /**
     * Adds (id 0) or edits a car from {plateNo, frameNo, engineNo, registDate, modelId, detailId};
     * a modelId or detailId of -1 keeps what the car had. The plate must pass the app's own rule
     * (a Chinese character, a letter, then 5 or 6 letters or digits) and not be another of the
     * user's cars. Answers CarEditBean: when an edit changes the plate of a car with maintenance
     * records, MaintenanceInfoStatus 1 asks whether to move them.
     */
    static Object saveCar(Call call, Store store) throws Backend.Fail {
        String userId = userId(call, store);
        String plate = call.need("plateNo").toUpperCase();
        if (!plate.matches("^[\u4e00-\u9fa5][A-Z][\\dA-Z]{5,6}$")) {
            throw new Backend.Fail(0, "车牌号格式错误");
        }
        String id = String.valueOf(call.param("id"));
        JsonObject car = null;
        if (!id.equals("0") && !id.equals("null")) {
            car = mineById(call, store, "Cars", "id", userId);
        }
        for (JsonObject other : mine(store, "Cars", userId)) {
            if (other != car && plate.equals(Store.text(other, "PlateNo"))) {
                throw new Backend.Fail(0, "该车辆已添加");
            }
        }
        int status = 0;
        if (car == null) {
            car = new JsonObject();
            car.addProperty("UserId", Integer.parseInt(userId));
            car.addProperty("Selected", mine(store, "Cars", userId).isEmpty());
            car.addProperty("DrivingLicenseState", 0);
            store.add("Cars", car);
        } else if (!plate.equals(Store.text(car, "PlateNo")) && car.get("Maintenance") instanceof JsonArray
                && car.getAsJsonArray("Maintenance").size() > 0) {
            status = 1;
        }
        car.addProperty("PlateNo", plate);
        car.addProperty("FrameNo", orEmpty(call.param("frameNo")));
        car.addProperty("EngineNo", orEmpty(call.param("engineNo")));
        car.addProperty("RegistDate", orEmpty(call.param("registDate")));
        setModel(store, car, "ModelId", call.param("modelId"));
        setModel(store, car, "DetailId", call.param("detailId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("CardId", car.get("Id").getAsInt());
        answer.addProperty("MaintenanceInfoStatus", status);
        answer.addProperty("PopMsg", status == 1 ? "车牌号已变更，是否将原车辆的保养记录迁移到新车牌?" : "");
        return answer;
    }

    /** Sets ModelId/DetailId (and their names from CarModels / AutoModels records when seeded). */
    private static void setModel(Store store, JsonObject car, String field, String value) {
        if (value == null || value.equals("-1") || value.isEmpty()) {
            return;
        }
        car.addProperty(field, Integer.parseInt(value));
        String list = field.equals("ModelId") ? "CarModels" : "AutoModels";
        JsonObject model = store.find(list, "Id", value);
        if (model != null) {
            car.addProperty(field.equals("ModelId") ? "ModelName" : "DetailName", orEmpty(Store.text(model, "Name")));
            if (model.has("BrandName")) {
                car.addProperty("BrandName", Store.text(model, "BrandName"));
            }
        }
    }

    /** {carId, type}: type 2 keeps the car's maintenance records under the new plate, 1 clears them. */
    static Object moveMaintenance(Call call, Store store) throws Backend.Fail {
        JsonObject car = mineById(call, store, "Cars", "carId", userId(call, store));
        String type = call.need("type");
        if (type.equals("1")) {
            car.add("Maintenance", new JsonArray());
        } else if (!type.equals("2")) {
            throw new Backend.Fail(0, "不支持的操作: " + type);
        }
        return null;
    }

    // ---- driving licence ----

    /** LicenseInfo (camelCase keys) of the user; with none yet, no type and no change count (-1). */
    static Object licence(Call call, Store store) throws Backend.Fail {
        List<JsonObject> found = mine(store, "Licenses", userId(call, store));
        JsonObject data = new JsonObject();
        JsonObject licence = found.isEmpty() ? null : found.get(0);
        data.addProperty("licenseType", licence == null ? 0 : number(licence, "LicenseType"));
        data.addProperty("licenseNum", licence == null ? "" : orEmpty(Store.text(licence, "LicenseNum")));
        data.addProperty("licenseFileNum", licence == null ? "" : orEmpty(Store.text(licence, "LicenseFileNum")));
        data.addProperty("licenseChangeNum", licence == null ? -1 : number(licence, "LicenseChangeNum"));
        data.addProperty("lastInspectionTime", licence == null ? "" : orEmpty(Store.text(licence, "LastInspectionTime")));
        return data;
    }

    /**
     * Saves the user's licence: type 0..7, number empty or 18 characters, file number empty or
     * 12, change count 0..2, and an expiry date unless the licence was changed twice (then it is
     * permanent and the date is dropped).
     */
    static Object editLicence(Call call, Store store) throws Backend.Fail {
        String userId = userId(call, store);
        int type = integer(call.need("licenseType"), 0, 7, "驾驶证类型有误");
        int changes = integer(call.need("licenseChangeNum"), 0, 2, "请选择是否换证");
        String number = orEmpty(call.param("licenseNum"));
        String file = orEmpty(call.param("licenseFileNum"));
        String time = orEmpty(call.param("lastInspectionTime"));
        if (!number.isEmpty() && number.length() != 18) {
            throw new Backend.Fail(0, "驾驶证号码填写有误");
        }
        if (!file.isEmpty() && file.length() != 12) {
            throw new Backend.Fail(0, "档案编号填写有误");
        }
        if (changes == 2) {
            time = "";
        } else if (!time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Backend.Fail(0, "请选择驾驶证到期日期");
        }
        List<JsonObject> found = mine(store, "Licenses", userId);
        JsonObject licence = found.isEmpty() ? null : found.get(0);
        if (licence == null) {
            licence = new JsonObject();
            licence.addProperty("UserId", Integer.parseInt(userId));
            store.list("Licenses").add(licence);
        }
        licence.addProperty("LicenseType", type);
        licence.addProperty("LicenseNum", number);
        licence.addProperty("LicenseFileNum", file);
        licence.addProperty("LicenseChangeNum", changes);
        licence.addProperty("LastInspectionTime", time);
        return null;
    }

    // ---- mailing addresses ----

    /** GetUserDeliverAddressListBean list of the user, FullAddress joined from its parts. */
    static Object listAddresses(Call call, Store store) throws Backend.Fail {
        JsonArray data = new JsonArray();
        for (JsonObject a : mine(store, "DeliverAddresses", userId(call, store))) {
            JsonObject row = a.deepCopy();
            row.remove("UserId");
            row.addProperty("FullAddress", orEmpty(Store.text(a, "ProvinceName")) + orEmpty(Store.text(a, "CityName"))
                    + orEmpty(Store.text(a, "DistrictName")) + orEmpty(Store.text(a, "AddressDetail")));
            row.addProperty("IsDefault", "true".equals(Store.text(a, "IsDefault")));
            data.add(row);
        }
        return data;
    }

    /**
     * Adds or edits ({id}) an address from {name, mobile, province, city, district, address}:
     * name, province, city and address given, mobile 11 digits, at most 5 addresses; the first
     * address is the default, and an edit with select 1 makes it the default.
     */
    static Object saveAddress(Call call, Store store, boolean edit) throws Backend.Fail {
        String userId = userId(call, store);
        String name = call.need("name");
        String mobile = call.need("mobile");
        if (!mobile.matches("\\d{11}")) {
            throw new Backend.Fail(0, "联系号码格式有误");
        }
        String province = call.need("province");
        String city = call.need("city");
        String detail = call.need("address");
        List<JsonObject> addresses = mine(store, "DeliverAddresses", userId);
        JsonObject address;
        if (edit) {
            address = mineById(call, store, "DeliverAddresses", "id", userId);
        } else {
            if (addresses.size() >= MAX_ADDRESSES) {
                throw new Backend.Fail(0, "最多添加" + MAX_ADDRESSES + "个地址");
            }
            address = new JsonObject();
            address.addProperty("UserId", Integer.parseInt(userId));
            address.addProperty("IsDefault", addresses.isEmpty());
            store.add("DeliverAddresses", address);
        }
        address.addProperty("AddresseeName", name);
        address.addProperty("PhoneNum", mobile);
        address.addProperty("ProvinceName", province);
        address.addProperty("CityName", city);
        address.addProperty("DistrictName", orEmpty(call.param("district")));
        address.addProperty("AddressDetail", detail);
        if (edit && "1".equals(call.param("select"))) {
            makeDefault(addresses, address);
        }
        return null;
    }

    /** {id}: that address becomes the user's only default. */
    static Object defaultAddress(Call call, Store store) throws Backend.Fail {
        String userId = userId(call, store);
        makeDefault(mine(store, "DeliverAddresses", userId), mineById(call, store, "DeliverAddresses", "id", userId));
        return null;
    }

    private static void makeDefault(List<JsonObject> addresses, JsonObject chosen) {
        for (JsonObject a : addresses) {
            a.addProperty("IsDefault", a == chosen);
        }
    }

    /** {id}: removes the address. */
    static Object deleteAddress(Call call, Store store) throws Backend.Fail {
        remove(store, "DeliverAddresses", mineById(call, store, "DeliverAddresses", "id", userId(call, store)));
        return null;
    }

    // ---- bank cards ----

    /** BankCardInfo list of the user. */
    static Object bankCards(Call call, Store store) throws Backend.Fail {
        JsonArray data = new JsonArray();
        for (JsonObject card : mine(store, "BankCards", userId(call, store))) {
            JsonObject row = card.deepCopy();
            row.remove("UserId");
            data.add(row);
        }
        return data;
    }

    /** {cardSignId, reason}: unbinds the card, keeping the reason given in BankCardUnbinds. */
    static Object unbindBankCard(Call call, Store store) throws Backend.Fail {
        String userId = userId(call, store);
        JsonObject card = mineById(call, store, "BankCards", "cardSignId", userId);
        remove(store, "BankCards", card);
        JsonObject unbind = new JsonObject();
        unbind.add("CardId", card.get("Id"));
        unbind.addProperty("UserId", Integer.parseInt(userId));
        unbind.addProperty("Reason", orEmpty(call.param("reason")));
        unbind.addProperty("Time", System.currentTimeMillis());
        store.list("BankCardUnbinds").add(unbind);
        return null;
    }

    // ---- account ----

    /** Signs the user out on every device: the token is dropped, so later calls with it get Code 2. */
    static Object logoutEverywhere(Call call, Store store) throws Backend.Fail {
        call.signedInUser(store).remove("Token");
        return null;
    }

    /** Deletes the account and every record that belongs to it. */
    static Object destroyUser(Call call, Store store) throws Backend.Fail {
        JsonObject user = call.signedInUser(store);
        String id = Store.text(user, "Id");
        for (String name : new String[]{"Cars", "Licenses", "DeliverAddresses", "BankCards"}) {
            for (JsonObject record : mine(store, name, id)) {
                remove(store, name, record);
            }
        }
        remove(store, "Users", user);
        return null;
    }

    // ---- helpers ----

    /** A copy whose keys start lower-case (the car list's camelCase), nested objects too. */
    private static JsonElement camel(JsonElement value) {
        if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            value.getAsJsonArray().forEach(e -> copy.add(camel(e)));
            return copy;
        }
        if (!value.isJsonObject()) {
            return value;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            String key = e.getKey();
            if (key.equals("UserId") || key.equals("Maintenance")) {
                continue;
            }
            copy.add(Character.toLowerCase(key.charAt(0)) + key.substring(1), camel(e.getValue()));
        }
        return copy;
    }

    private static int integer(String value, int min, int max, String error) throws Backend.Fail {
        try {
            int n = Integer.parseInt(value);
            if (n >= min && n <= max) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Backend.Fail(0, error);
    }

    private static int number(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
