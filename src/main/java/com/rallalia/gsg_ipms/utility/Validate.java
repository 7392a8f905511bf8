/*
 * Static null and emptiness checks for objects, strings, arrays and lists; all but the string
 * check build on notNull, which uses Android's TextUtils.
 */
package com.rallalia.gsg_ipms.utility;

import android.text.TextUtils;

import java.util.List;

public class Validate {

    public static <T> boolean isNull(T obj) {
        return !notNull(obj);
    }

    /**
     * Null and zero-length strings count as empty, but a string of only spaces does not.
     */
    public static boolean notEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static <T> boolean notEmpty(T[] arr) {
        return notNull(arr) && arr.length > 0;
    }

    public static <T> boolean notEmpty(List<T> list) {
        return notNull(list) && list.size() > 0;
    }

    public static <T> boolean notNull(T obj) {
        return obj != null;
    }

}
