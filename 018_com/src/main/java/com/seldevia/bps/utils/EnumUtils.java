/*
 * Converts between enum constants and their text through each constant's toString, so overridden
 * toString values are what gets listed and matched.
 */
package com.seldevia.bps.utils;

import java.util.ArrayList;
import java.util.List;

public class EnumUtils {


    public static <E extends Enum<E>> List<String> getStringValues(Class<E> clazz) {
        List<String> values = new ArrayList<String>();
        for (E c : clazz.getEnumConstants()) {
            values.add(c.toString());
        }
        return values;
    }

    public static <E extends Enum<E>> E getAsEnumValue(Class<E> clazz,String strVal) {
        for(E c: clazz.getEnumConstants()){
            if(c.toString().equals(strVal)){
                return c;
            }
        }
        // When no constant's text equals strVal, including when strVal is null, the result is
        // null.
        return null;
    }

    public static <E extends Enum<E>> E getAsEnumValue(Class<E> clazz,String strVal, E defaultValue) {
        for(E c: clazz.getEnumConstants()){
            if(c.toString().equals(strVal)){
                return c;
            }
        }
        // Same lookup, but an unmatched string returns defaultValue.
        return defaultValue;
    }
}
