// Stand-in for the REST core framework: the repository's format objects.
package com.emc.documentum.rest.dfc.impl.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.sort.SortOrder;

public class FormatsQueryTemplate extends PagedQueryTemplate {

    private static final List<String> FIELDS = Arrays.asList("r_object_id", "name", "description", "dos_extension",
            "mime_type");

    @Override
    protected List<String> defaultFields() {
        return FIELDS;
    }

    @Override
    protected String from() {
        return "dm_format";
    }

    @Override
    protected String qualification() {
        return null;
    }

    @Override
    protected List<SortOrder> defaultSorts() {
        return Collections.singletonList(new SortOrder("name"));
    }

    @Override
    protected boolean supportRepeatingAttributeQuery() {
        return false;
    }
}
