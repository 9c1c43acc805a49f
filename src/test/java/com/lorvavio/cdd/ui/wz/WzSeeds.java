/*
 * Replaces the WzCities, Cars and Violations collections of a Store with a fixed set. The set
 * holds one rules record for city 110000, one car built from the PLATE, FRAME and ENGINE
 * constants, and three violations for that plate: two in 110000 and one in 310000. Tests call seed
 * before opening a screen, and the 310000 record checks that results are filtered by city.
 */
package com.lorvavio.cdd.ui.wz;

import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

/** Records of the violation-query tests: 北京 (city code 110000) asks for the last six characters of both numbers. */
final class WzSeeds {
    private WzSeeds() {}

    static final String PLATE = "京A12345";
    static final String FRAME = "LSVAB2BR5FN123456";
    static final String ENGINE = "EN654321";

    static void seed(Store store) {
        for (String name : new String[]{"WzCities", "Cars", "Violations"}) {
            // Gson's JsonObject.add replaces a member of the same name, so any records loaded from
            // the data file are dropped and only those below remain.
            store.root().add(name, new JsonArray()); // in place of the example data's
        }
        store.list("WzCities").add(JsonParser.parseString(
                "{\"CityId\":\"110000\",\"Classa\":1,\"ClassNo\":6,\"Engine\":1,\"EngineNo\":6}").getAsJsonObject());
        store.list("Cars").add(JsonParser.parseString("{\"Id\":1,\"UserId\":1,\"PlateNo\":\"" + PLATE + "\",\"FrameNo\":\""
                + FRAME + "\",\"EngineNo\":\"" + ENGINE + "\",\"City\":\"北京\"}").getAsJsonObject());
        store.list("Violations").add(JsonParser.parseString("{\"PlateNo\":\"" + PLATE + "\",\"CityId\":\"110000\","
                + "\"Time\":\"2024-03-01 08:10\",\"Address\":\"建国路\",\"Behavior\":\"闯红灯\",\"Amount\":\"200.0\",\"Point\":\"6\"}").getAsJsonObject());
        store.list("Violations").add(JsonParser.parseString("{\"PlateNo\":\"" + PLATE + "\",\"CityId\":\"110000\","
                + "\"Time\":\"2024-04-02 18:30\",\"Address\":\"长安街\",\"Behavior\":\"违停\",\"Amount\":\"150.0\",\"Point\":\"0\"}").getAsJsonObject());
        store.list("Violations").add(JsonParser.parseString("{\"PlateNo\":\"" + PLATE + "\",\"CityId\":\"310000\","
                + "\"Time\":\"2024-05-03 09:00\",\"Address\":\"世纪大道\",\"Behavior\":\"超速\",\"Amount\":\"200.0\",\"Point\":\"3\"}").getAsJsonObject());
    }
}
