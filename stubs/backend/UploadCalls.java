/**
 * Backend stand-in for picture uploads (stubs/backend, not part of the app). The app's own upload
 * calls (multipart, file part "files", text part bodyData {"type":N}) store the file and answer
 * its address; the UpYun form API (https://v0.api.upyun.com/BUCKET/, fields policy, signature,
 * file) stores it under the policy's save-key when the signature is the one user/@getUpYunSign
 * gave (MD5 of policy + "&" + UpYun.FormApiSecret). Stored files are served back by GET: own
 * uploads at /files/NAME on any host, UpYun ones at http://BUCKET-upy.DOMAIN/SAVE-KEY.
 * Each upload is recorded in Uploads as {Id, Bucket, Name, Type, Size, Url}.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class UploadCalls implements Backend.Area {

    @Override
    public void register(Map<String, Backend.Route> routes) {
        routes.put("user/@upload4Cdd", (call, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("ImgUrl", keep(call, store));
            return data;
        });
        // The licence is stored and its address answered; reading the licence's fields off the
        // picture is beyond a stand-in, so they come back empty.
        routes.put("user/@invokeVehicleLicense", (call, store) -> {
            JsonObject data = new JsonObject();
            for (String field : new String[]{"Brand", "Owner", "Address", "RegDate", "CarNo", "FrameNo", "IssueDate", "EngineNo"}) {
                data.addProperty(field, "");
            }
            data.addProperty("ImgUrl", keep(call, store));
            return data;
        });
        routes.put("user/@getUpYunSign", (call, store) -> {
            JsonObject policy = policy(call.need("policy"));
            if (policy == null || !call.need("bucket").equals(Store.text(policy, "bucket"))) {
                throw new Backend.Fail(0, "policy与bucket不符");
            }
            return sign(call.need("policy"), store);
        });
        routes.put("v0.api.upyun.com/", UploadCalls::upYun);
        routes.put("", UploadCalls::serve); // any other path: a stored file, or 404
    }

    /** Stores the multipart file of an own upload; returns its address. */
    private static String keep(Call call, Store store) throws Backend.Fail {
        if (call.files.isEmpty()) {
            throw new Backend.Fail(0, "没有上传文件");
        }
        Call.Part part = call.files.values().iterator().next();
        int dot = part.fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : part.fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        JsonObject record = store.add("Uploads", new JsonObject());
        String name = "/files/" + record.get("Id").getAsInt() + ext;
        String url = "https://" + call.host + name;
        record.addProperty("Bucket", "");
        record.addProperty("Name", name);
        JsonObject bodyData = json(call.form.get("bodyData"));
        record.addProperty("Type", bodyData == null ? "" : Store.text(bodyData, "type"));
        record.addProperty("Size", part.data.length);
        record.addProperty("Url", url);
        store.files.put(name, part.data);
        return url;
    }

    private static Object upYun(Call call, Store store) {
        String bucket = call.path.replaceAll("^/+|/+$", "");
        String policyText = call.form.get("policy");
        JsonObject policy = policyText == null ? null : policy(policyText);
        Call.Part file = call.files.get("file");
        if (policy == null || file == null) {
            return upYunAnswer(400, "form parameters incomplete", null);
        }
        if (!sign(policyText, store).equals(call.form.get("signature"))) {
            return upYunAnswer(401, "signature error", null);
        }
        String saveKey = Store.text(policy, "save-key");
        if (!bucket.equals(Store.text(policy, "bucket")) || saveKey == null) {
            return upYunAnswer(403, "bucket or save-key not match", null);
        }
        // A policy without an expiration field passes here, unlike UpYun's form API, which
        // requires expiration in every policy along with bucket and save-key.
        if (policy.has("expiration") && policy.get("expiration").getAsLong() < System.currentTimeMillis() / 1000) {
            return upYunAnswer(403, "policy expired", null);
        }
        JsonObject record = store.add("Uploads", new JsonObject());
        record.addProperty("Bucket", bucket);
        record.addProperty("Name", saveKey);
        record.addProperty("Type", file.type);
        record.addProperty("Size", file.data.length);
        record.addProperty("Url", saveKey);
        store.files.put(bucket + saveKey, file.data);
        return upYunAnswer(200, "ok", saveKey);
    }

    private static Backend.Raw upYunAnswer(int code, String message, String url) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (url != null) {
            answer.addProperty("url", url);
            answer.addProperty("time", System.currentTimeMillis() / 1000);
        }
        return Backend.Raw.json(code, answer);
    }

    private static Object serve(Call call, Store store) {
        int upy = call.host.indexOf("-upy.");
        byte[] data = store.files.get(upy < 0 ? call.path : call.host.substring(0, upy) + call.path);
        if (data == null || !call.method.equals("GET")) {
            return new Backend.Raw(404, "text/plain", new byte[0]);
        }
        return new Backend.Raw(200, "application/octet-stream", data);
    }

    /** The UpYun form policy (base64 of JSON), or null when it is not one. */
    private static JsonObject policy(String encoded) {
        try {
            return json(new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject json(String text) {
        try {
            return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String sign(String policy, Store store) {
        return Backend.md5(policy + "&" + Store.text(store.object("UpYun"), "FormApiSecret"));
    }
}
