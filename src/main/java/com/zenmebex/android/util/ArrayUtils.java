/*
 * Copies a string array into a new one a slot longer, with the value last.
 */
package com.zenmebex.android.util;

import java.util.Arrays;

public final class ArrayUtils {

    public static String[] append(String[] array, String value) {
        String[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }
}
