// Stand-in for the REST core framework: one page of a paged collection, its items and paging numbers.
package com.emc.documentum.rest.paging;

import java.util.List;

public class Page<T> {

    private final List<T> items;
    private final Integer total;
    private final int page;
    private final int itemsPerPage;
    private final boolean hasMore;

    public Page(List<T> items, Integer total, int page, int itemsPerPage) {
        this(items, total, page, itemsPerPage, total != null && (long) page * itemsPerPage < total);
    }

    public Page(List<T> items, Integer total, int page, int itemsPerPage, boolean hasMore) {
        this.items = items;
        this.total = total;
        this.page = page;
        this.itemsPerPage = itemsPerPage;
        this.hasMore = hasMore;
    }

    public List<T> items() {
        return items;
    }

    public Integer total() {
        return total;
    }

    public int page() {
        return page;
    }

    public int itemsPerPage() {
        return itemsPerPage;
    }

    public boolean isTotalKnown() {
        return total != null;
    }

    public boolean isFirstPage() {
        return page <= 1;
    }

    public boolean hasPreviousPage() {
        return page > 1;
    }

    public boolean hasNextPage() {
        return isTotalKnown() ? (long) page * itemsPerPage < total : hasMore;
    }

    public boolean isLastPage() {
        return !hasNextPage();
    }
}
