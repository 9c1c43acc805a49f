package com.lorvavio.image;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Builds the policy of an UpYun form upload: the JSON {"save-key", "expiration", "bucket"} in
 * Base64, which the server signs (getUpYunSign) and the upload sends beside the file.
 */
public final class PolicyEncoder {

    private PolicyEncoder() {
    }

    /**
     * savePath is the remote path ("/dir/name.jpg"), expire the absolute expiry in Unix seconds,
     * bucket the space name; a missing part is refused.
     */
    public static String encode(String savePath, long expire, String bucket) throws UpYunException {
        if (savePath == null || savePath.length() == 0) {
            throw new UpYunException(10, "miss param saveKey");
        }
        if (expire <= 0) {
            throw new UpYunException(10, "miss param expiration");
        }
        if (bucket == null || bucket.length() == 0) {
            throw new UpYunException(10, "miss param bucket");
        }
        try {
            JSONObject policy = new JSONObject();
            policy.put("save-key", savePath);
            policy.put("expiration", expire);
            policy.put("bucket", bucket);
            return Base64.encodeToString(policy.toString().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new UpYunException(11, e.getMessage());
        }
    }
}
