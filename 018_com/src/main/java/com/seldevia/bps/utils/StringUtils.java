package com.seldevia.bps.utils;

import java.util.Collection;

/**
 * String helpers of the mapping and expression code. A constant in a data mapping is written in
 * double quotes (a quote inside it escaped with a backslash), an execution data node in braces.
 */
public class StringUtils
{
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for a non-empty string of decimal digits only.
     */
    public static boolean isNumeric(String str) {
        // Character.isDigit also accepts non-ASCII digits, and a sign or decimal point makes this
        // false.
        if (isEmpty(str))
            return false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * Null gives false, since parseInt throws NumberFormatException for it. Overflow also gives
     * false: "2147483648" fails here but passes isLong.
     */
    public static boolean isInt(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isLong(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * parseDouble throws NullPointerException for null, hence the second catch. It also accepts
     * "NaN", "Infinity", a trailing d or f, and surrounding whitespace.
     */
    public static boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * An empty array gives "", and a null element is appended as "null".
     */
    public static String joinValues(String separator, String[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0)
                sb.append(separator);
            sb.append(values[i]);
        }
        return sb.toString();
    }

    public static String joinValues(String separator, Collection<?> values) {
        String[] strings = new String[values.size()];
        int i = 0;
        // String.valueOf turns a null element into "null".
        for (Object value : values)
            strings[i++] = String.valueOf(value);
        return joinValues(separator, strings);
    }

    public static boolean isConstant(String nodeValue) {
        // Two quotes alone make a valid empty constant. A single quote is rejected even though it
        // both starts and ends with a quote.
        return nodeValue != null && nodeValue.length() >= 2 && nodeValue.startsWith("\"") && nodeValue.endsWith("\"");
    }

    public static String unescapeConstantValue(String nodeValue) {
        return unescapeQuoteChar(nodeValue);
    }

    /**
     * Drops the enclosing double quotes and turns each escaped quote back into a quote.
     */
    public static String unescapeQuoteChar(String value) {
        if (value == null)
            return null;
        // The quotes are dropped only when both are present, and other backslash escapes are kept.
        // For example, "a\"b" in quotes becomes a"b.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
            value = value.substring(1, value.length() - 1);
        return value.replace("\\\"", "\"");
    }

    public static boolean isExecutionNode(String nodeValue) {
        // The length check rejects "{}", so an execution node always has a non-empty name.
        return nodeValue != null && nodeValue.length() > 2 && nodeValue.startsWith("{") && nodeValue.endsWith("}");
    }

    /**
     * The caller must check isExecutionNode first, since a string shorter than two characters
     * throws. For example, "{x}" becomes "x".
     */
    public static String unescapeExecutionNodeName(String nodeValue) {
        return nodeValue.substring(1, nodeValue.length() - 1);
    }
}
