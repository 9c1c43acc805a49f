/*
 * Turns a flat key, value, key, value argument list into a TreeMap that orders keys without regard
 * to letter case.
 */
package com.lorvavio.net;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * @desc 排序参数
 */
public class SortedParams {
    /**
     * 创建TreeMap
     *
     * @param params 参数
     */
    public static TreeMap<String, String> buildSortedMap(String... params) {
        String key = "";
        Map<String, String> map = new HashMap<>();
        // Even indexes are keys and odd indexes are values. A trailing key with no value is
        // dropped, and a repeated key keeps its last value. For example, ("b","2","A","1") gives
        // {A=1, b=2}.
        for (int i = 0; i < params.length; i++) {
            if (i % 2 == 0) {
                key = params[i];
            } else {
                map.put(key, params[i]);
            }
        }

        // Keys that differ only in case count as equal here, so they collapse into one entry.
        TreeMap<String, String> treeMap = new TreeMap<>(
                new CaseInsensitiveComparator());
        treeMap.putAll(map);
        return treeMap;
    }

    static class CaseInsensitiveComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return this.compareIgnoreCase((String) o1, (String) o2);
        }

        public int compareIgnoreCase(String str1, String str2) {
            return str1.toLowerCase().compareTo(str2.toLowerCase());
        }
    }
}
