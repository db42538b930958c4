/*
 * Computes a pagination window, a zero-based start offset and a limit, either from explicit start
 * and limit values or from a page list such as "1,2-5,9". It then derives a page index from the
 * two. All state is fixed in the constructor.
 */
package com.emc.xcp.rest.core.viewer.domain;

import com.emc.xcp.util.StringUtils;

/**
 * Holds current pagination request info.
 *
 */
public class PageRange {

    private final int start;
    private final int limit;
    private final int page;
    private final int pageCount;
    private final String pages;

    /**
     * Constructor to support array of pages. E.g.: 1,2-5,4-6,9
     */
    public PageRange(int start, int limit, String pages, int pageCount) {
        // A negative start becomes 0, and when pageCount is positive start is capped at it. The
        // page-list branch ignores this clamped start.
        if (start <= 0) {
            start = 0;
        }
        if (pageCount > 0 && start > pageCount) {
            start = pageCount;
        }

        if (pages == null || pages.length() == 0) {
            this.start = start;
            this.limit = limit;
            this.pages = pages;
            this.pageCount = pageCount;
        } else {
            long count = 0;
            int first = 0;
            boolean found = false;
            String[] range = pages.split(",");
            for (int i = 0; i < range.length; i++) {
                String page = range[i].trim();
                if (!StringUtils.isBlank(page)) {
                    String[] nos = page.split("-");
                    int curPage = Integer.parseInt(nos[0].trim());
                    // start is the smallest first page minus one. limit counts one per entry plus
                    // end minus start for each range, so "1,2-5,4-6,9" gives start 0 and limit
                    // 1+4+3+1=9, and "5-3" counts as 1.
                    first = found ? Math.min(first, curPage - 1) : curPage - 1;
                    found = true;
                    count++;
                    if (nos.length > 1) {
                        int endPage = Integer.parseInt(nos[1].trim());
                        if (endPage > curPage) {
                            count += (long) endPage - curPage;
                        }
                    }
                }
            }
            if (!found) {
                throw new IndexOutOfBoundsException("Index: 0, Size: 0");
            }
            this.start = first;
            // toIntExact throws ArithmeticException if the count exceeds int range.
            this.limit = Math.toIntExact(count);
            this.pages = pages;
            this.pageCount = pageCount;
        }

        // Must run last, because getPageIndex reads the start and limit fields set above.
        this.page = getPageIndex();
    }

    /**
     * Calculates page index.
     */
    private int getPageIndex() {
        // Rounds start/limit and lifts results below 1 to 1: start 25 with limit 10 gives 3, and
        // start 0 gives 1.
        int page = (int) Math.round((double) getStart() / limit);

        if (page <= 0) {
            page = 1;
        }
        return page;
    }

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getPages() {
        return pages;
    }
}
