package com.rallalia.gsg_ipms.location;

import android.text.TextUtils;

import java.util.List;

/**
 * This is a utility class for method validation.
 */
public class Validate {

    /**
     * @param obj object to validate.
     * @param <T> any object.
     * @return true if object is non null, false otherwise.
     * */
    public static <T> boolean notNull(T obj) {
        return obj != null;
    }
    /**
     * @param obj object to validate.
     * @param <T> any object.
     * @return true if object is null, false otherwise.
     * */
    public static <T> boolean isNull(T obj) {
        // Defined as the negation of notNull so the two can never disagree.
        return !notNull(obj);
    }

    /**
     * @param str string to validate.
     * @return true if Length of string is greater than zero, false otherwise.
     * */
    public static boolean notEmpty(String str) {
        // TextUtils.isEmpty treats null and "" alike, so a null string yields false rather than
        // throwing; a string of only spaces still counts as not empty.
        return !TextUtils.isEmpty(str);
    }

    /**
     * @param objArray Array of Objects to validate.
     * @param <T> any Array of objects.
     * @return true if Length of array is greater than zero, false otherwise.
     * */
    public static <T> boolean notEmpty(T[] objArray) {
        // The null check runs first so a null array returns false instead of throwing on length.
        return notNull(objArray) && objArray.length > 0;
    }
    /**
     * @param objList List of Objects to validate.
     * @param <T> any object.
     * @return true if Length of List is greater than zero, false otherwise.
     * */
    public static <T> boolean notEmpty(List<T> objList) {
        // A null list returns false before size() is called; a list holding only null elements
        // still counts as not empty.
        return notNull(objList) && objList.size() > 0;
    }
}
