/** Stand-in for NoHttp's Headers (not served here): case-insensitive multi-value header map. */
package com.yanzhenjie.nohttp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Headers {
    public static final String HEAD_KEY_RESPONSE_CODE = "ResponseCode";
    public static final String HEAD_KEY_CONTENT_TYPE = "Content-Type";

    private final Map<String, List<String>> mValues = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public void add(String key, String value) {
        List<String> list = mValues.get(key);
        if (list == null) {
            list = new ArrayList<>();
            mValues.put(key, list);
        }
        list.add(value);
    }

    public void set(String key, String value) {
        mValues.remove(key);
        add(key, value);
    }

    public List<String> getValues(String key) {
        List<String> list = mValues.get(key);
        return list == null ? Collections.<String>emptyList() : list;
    }

    public String getValue(String key, int index) {
        List<String> list = getValues(key);
        return index < list.size() ? list.get(index) : null;
    }

    public Set<String> keySet() {
        return mValues.keySet();
    }

    public String getContentType() {
        return getValue(HEAD_KEY_CONTENT_TYPE, 0);
    }

    public int getResponseCode() {
        try {
            return Integer.parseInt(getValue(HEAD_KEY_RESPONSE_CODE, 0));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
