/**
 * The records of the backend stand-in (stubs/backend, not part of the app), in memory: one JSON
 * object seeded from the run's data file (collections are arrays of PascalCase records, e.g.
 * "Banners", settings are objects, e.g. "AppVersion"), plus stored files. Calls run one at a time
 * under this object's lock; a test reads or changes records the same way.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class Store {

    private final JsonObject root;
    /** Stored files by name (upload store). */
    final Map<String, byte[]> files = new HashMap<>();

    private Store(JsonObject root) {
        this.root = root;
    }

    /** Records from the data file; a null file gives an empty store. */
    static Store load(File dataFile) throws IOException {
        if (dataFile == null) {
            return new Store(new JsonObject());
        }
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public synchronized JsonObject root() {
        return root;
    }

    /** The collection of that name, made empty when the data file has none. */
    public synchronized JsonArray list(String name) {
        if (!(root.get(name) instanceof JsonArray)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The settings object of that name, made empty when the data file has none. */
    public synchronized JsonObject object(String name) {
        return child(root, name);
    }

    /** Adds a record to a collection, giving it the next Id when it has none; returns it. */
    public synchronized JsonObject add(String name, JsonObject record) {
        if (!record.has("Id")) {
            int max = 0;
            for (JsonElement e : list(name)) {
                max = Math.max(max, e.getAsJsonObject().has("Id") ? e.getAsJsonObject().get("Id").getAsInt() : 0);
            }
            record.addProperty("Id", max + 1);
        }
        list(name).add(record);
        return record;
    }

    /** The first record of a collection whose field has that text value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The child object of that name, made empty when missing. */
    static JsonObject child(JsonObject parent, String name) {
        if (!(parent.get(name) instanceof JsonObject)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    /** A field as text, or null when missing or JSON null. */
    static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
