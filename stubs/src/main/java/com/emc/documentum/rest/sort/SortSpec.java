// Stand-in for the REST core framework: the sort keys of a collection request ("name:asc,date desc").
package com.emc.documentum.rest.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortSpec {

    public static final SortSpec DEFAULT = new SortSpec(Collections.<SortOrder>emptyList());

    private final List<SortOrder> orders;

    public SortSpec(List<SortOrder> orders) {
        this.orders = orders;
    }

    public static SortSpec parse(String value) {
        List<SortOrder> orders = new ArrayList<SortOrder>();
        for (String part : value.split(",")) {
            String[] kv = part.trim().split("[:\\s]+");
            if (kv[0].length() > 0) {
                orders.add(new SortOrder(kv[0], kv.length < 2 || !"desc".equalsIgnoreCase(kv[1].trim())));
            }
        }
        return new SortSpec(orders);
    }

    public List<SortOrder> get() {
        return orders;
    }
}
