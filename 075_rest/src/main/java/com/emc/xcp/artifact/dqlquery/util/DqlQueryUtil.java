package com.emc.xcp.artifact.dqlquery.util;

/**
 * Place holders of a DQL query text: $ORDER_BY$ stands for the sort ("attr asc"), and a ranged
 * query pages itself with $START_ROW$, $END_ROW$ and $PAGE_SIZE$ (row numbers start at 1).
 */
public final class DqlQueryUtil {
    public static final String ORDER_BY = "$ORDER_BY$";
    public static final String START_ROW = "$START_ROW$";
    public static final String END_ROW = "$END_ROW$";
    public static final String PAGE_SIZE = "$PAGE_SIZE$";

    private DqlQueryUtil() {
    }

    /**
     * A query is ranged when its text holds a row place holder.
     */
    public static boolean isRanged(String dql) {
        // A $PAGE_SIZE$ place holder alone does not make a query ranged; null is never ranged.
        return dql != null && (dql.contains(START_ROW) || dql.contains(END_ROW));
    }

    public static String resolveOrderByPlaceHolders(String dql, String sort) {
        // Both arguments must be non-null, or String.replace throws NullPointerException.
        return dql.replace(ORDER_BY, sort);
    }

    public static String resolveRangePlaceHolders(String dql, int startRow, int endRow, int pageSize, String sort) {
        // The sort goes in first, and every occurrence of each place holder is replaced. Example:
        // startRow 21, endRow 30 and pageSize 10 fill the third page.
        return resolveOrderByPlaceHolders(dql, sort).replace(START_ROW, String.valueOf(startRow))
                .replace(END_ROW, String.valueOf(endRow)).replace(PAGE_SIZE, String.valueOf(pageSize));
    }
}
