/*
 * Null-tolerant string helpers plus a flat "key=value,key=value" codec. The map writer and reader
 * share separators, so one reads what the other writes as long as keys and values contain neither
 * "=" nor ",".
 */
package com.lorvavio.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        return (str == null || "".equals(str)) ? defaultStr : str;
    }


    public static boolean isBlank(String str) {
        // trim drops leading and trailing characters up to space, so whitespace-only text counts
        // as blank.
        return str == null || "".equals(str.trim());
    }


    public static String join(List<String> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (String str : list) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(separator);
            }
            // A null element is appended as the text "null".
            sb.append(str);
        }
        return sb.toString();
    }


    public static List<String> split(String source, String separator) {
        // separator is a regular expression. String.split drops trailing empty pieces, and the
        // returned list is fixed-size.
        return isEmpty(source) ? Collections.<String>emptyList() : Arrays.asList(source.split(separator));
    }


    public static String urlEncode(String source) {
        if (isEmpty(source)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(source, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
                return "";
            }
        }
    }


    private static String joinMap(Map<String, String> params, String mapSeparator, String entrySeparator) {
        // Returns null, not "", for a null or empty map; entries follow the map's iteration order.
        if (params != null && !params.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() == 0) {
                    sb.append(entry.getKey()).append(mapSeparator).append(entry.getValue());
                } else {
                    sb.append(entrySeparator).append(entry.getKey()).append(mapSeparator).append(entry.getValue());
                }
            }
            return sb.toString();
        } else {
            return null;
        }
    }


    private static Map<String, String> splitToMap(String source, String mapSeparator, String entrySeparator) {
        if (source != null && !source.isEmpty()) {
            Map<String, String> params = new HashMap<>();

            String[] raw = source.split(entrySeparator);
            for (String entryStr : raw) {
                //判断每个值是不是"|"
                if ("|".equals(entryStr)) {
                    continue;
                }

                String[] entry = entryStr.split(mapSeparator);
                // A piece with no "=", or with several, maps its first part to "": "a=1,b,c=2=3"
                // gives a→1, b→"" and c→"". Repeated keys keep the last value, and an empty piece
                // adds the key "".
                if (entry.length == 2) {
                    params.put(entry[0], entry[1]);
                } else {
                    params.put(entry[0], "");
                }

            }
            return params;
        } else {
            // Null or empty source gives null, matching joinMap.
            return null;
        }
    }

    public static String mapToString(Map<String, String> params) {
        return joinMap(params, "=", ",");
    }

    public static Map<String, String> stringToMap(String source) {
        return splitToMap(source, "=", ",");
    }


    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
