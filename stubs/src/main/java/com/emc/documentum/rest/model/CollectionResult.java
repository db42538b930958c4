// Stand-in for the REST core framework: the items of one fetched page and whether more follow.
package com.emc.documentum.rest.model;

import java.util.List;

public class CollectionResult<T> {

    private final List<T> items;
    private final boolean hasMore;

    public CollectionResult(List<T> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    public List<T> getItems() {
        return items;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
