package com.emc.xcp.services.framework.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a result list together with the total count of the whole list (null when unknown).
 */
public class PagedCollection<T> {
    /**
     * Starts as an empty list, so a page without results holds an empty list, not null.
     */
    private List<T> items = new ArrayList<T>();
    /**
     * Boxed so that null can mean the total is unknown.
     */
    private Long total;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
