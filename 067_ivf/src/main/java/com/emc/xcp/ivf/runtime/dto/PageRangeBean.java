/*
 * Clamps a requested page range to a document's page count and works out the extract bounds from
 * it; every value is fixed at construction.
 */
package com.emc.xcp.ivf.runtime.dto;

public class PageRangeBean {
    private final int start, end, length, totalPages, extractStart, extractEnd;

    public PageRangeBean(int rangeStart, int rangeEnd, int pageCount) {
        start = rangeStart;
        // Example: start 3, end 12 and 10 pages give end 10, length 7, extractStart 2 and
        // extractEnd 10.
        end = rangeEnd <= pageCount ? rangeEnd : pageCount;
        totalPages = pageCount;
        length = this.getEnd() - this.getStart();
        // A start of 0 or below gives extractStart 0, but start itself is kept as given, so
        // getStart can still return a negative number.
        extractStart = this.getStart() <= 0 ? 0 : this.getStart() - 1;
        extractEnd = this.getEnd() >= this.getTotalPages() ? this.getTotalPages() : this.getEnd();
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getLength() {
        return length;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getExtractStart() {
        return extractStart;
    }

    public int getExtractEnd() {
        return extractEnd;
    }

    /**
     * Adds 1 back to extractStart, so a start of 3 gives 3 again.
     */
    public int getBaseZeroStart() {
        return extractStart + 1;
    }

    public int getBaseZeroEnd() {
        return extractEnd + 1;
    }
}
