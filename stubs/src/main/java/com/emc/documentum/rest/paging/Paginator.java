// Stand-in for the REST core framework: cuts one page out of a full list.
package com.emc.documentum.rest.paging;

import java.util.ArrayList;
import java.util.List;

public class Paginator {

    private final List<?> list;
    private final int total;

    public Paginator(List<?> list, int total) {
        this.list = list;
        this.total = total;
    }

    @SuppressWarnings("unchecked")
    public <T> Page<T> paginate(int page, int itemsPerPage) {
        int from = Math.max(0, (page - 1) * itemsPerPage);
        int to = itemsPerPage > 0 ? Math.min(list.size(), from + itemsPerPage) : list.size();
        List<T> items = from < to ? new ArrayList<T>((List<T>) list.subList(from, to)) : new ArrayList<T>();
        return new Page<T>(items, total, page, itemsPerPage, to < total);
    }
}
