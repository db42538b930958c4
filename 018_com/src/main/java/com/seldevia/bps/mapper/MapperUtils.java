/*
 * Static helpers that classify bracket index text, convert it to a number and strip dollar-sign
 * delimiters; IndexNode relies on them while parsing.
 */
package com.seldevia.bps.mapper;

import com.seldevia.bps.utils.StringUtils;

import java.util.regex.Pattern;

public class MapperUtils {
    public static final Pattern contentPattern = Pattern.compile("^content/(.*)$");
    public static final Pattern dataXML = Pattern.compile("^data/(.*)$");
    public static boolean isIndexType(String condition) {
        // && binds before ||, so the null check guards only the LAST test; e.g. "LAST-1" and "ALL"
        // qualify, "all" does not.
        return "ALL".equals(condition) || condition != null && condition.startsWith("LAST") || StringUtils.isNumeric(condition);
    }

    public static String getExpression(String expression) {
        // Delimiters are stripped only when both ends have "$": "$a$" gives "a", "$a" is returned
        // unchanged.
        if (!expression.startsWith("$") || !expression.endsWith("$")) {
            return expression;
        }
        return expression.substring(1, expression.length() - 1);
    }

    public static boolean isLastIndex(String condition) {
        return condition != null && condition.startsWith("LAST");
    }

    public static boolean isAllIndex(String condition) {
        return "ALL".equals(condition);
    }

    public static int getIndex(String condition) {
        if (!isIndexType(condition)) {
            throw new IllegalArgumentException("Argument is not of type index: " + condition);
        }
        // "7" gives 7; "LAST" and "ALL" both give -1.
        if (isLastIndex(condition) || isAllIndex(condition)) {
            return -1;
        }
        return Integer.parseInt(condition);
    }

}
