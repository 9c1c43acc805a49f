/*
 * Orders two objects as Strings by String.compareTo; a non-String fails its cast with
 * ClassCastException.
 */
package com.lorvavio.util;

import java.util.Comparator;

class StringComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareStrings((String) o1, (String) o2);
    }

    public int compareStrings(String s1, String s2) {
        return s1.compareTo(s2);
    }
}
