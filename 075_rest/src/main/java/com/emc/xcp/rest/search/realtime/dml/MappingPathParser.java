/*
 * Splits a dotted mapping path into segments and walks them forward with a cursor; callers advance
 * with next and test isLast or isBeforeLast.
 */
package com.emc.xcp.rest.search.realtime.dml;

import java.util.Arrays;
import java.util.List;

/**
 * Parse/index a single DML mapping path segment by segment, moving to last segment.
 *
 */
public class MappingPathParser {
    private final List<String> pathSegments;
    private int currentIndex = 0;

    public MappingPathParser(String path) {
        // For example, "rel.role.attr" gives three segments; isBeforeLast holds at index 1 and
        // isLast at index 2.
        this.pathSegments = Arrays.asList(path.split("\\."));
    }

    public String current() {
        return pathSegments.get(currentIndex);
    }

    public String next() {
        // The cursor advances before reading, so calling next at the last segment throws
        // IndexOutOfBoundsException.
        currentIndex++;

        return pathSegments.get(currentIndex);
    }

    public boolean isLast() {
        return currentIndex == pathSegments.size() - 1;
    }

    public boolean isBeforeLast() {
        return currentIndex == pathSegments.size() - 2;
    }
}
