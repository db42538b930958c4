// Stand-in for the REST core framework: the repository's network locations.
package com.emc.documentum.rest.dfc.impl.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.sort.SortOrder;

public class NetworkLocationsQueryTemplate extends PagedQueryTemplate {

    private static final List<String> FIELDS = Arrays.asList("r_object_id", "object_name", "netloc_ident",
            "netloc_display_name", "title");

    @Override
    protected List<String> defaultFields() {
        return FIELDS;
    }

    @Override
    protected String from() {
        return "dm_network_location_map";
    }

    @Override
    protected String qualification() {
        return null;
    }

    @Override
    protected List<SortOrder> defaultSorts() {
        return Collections.singletonList(new SortOrder("object_name"));
    }

    @Override
    protected boolean supportRepeatingAttributeQuery() {
        return false;
    }
}
