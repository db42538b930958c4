/*
 * A paged query over all rows of the named relation type, with no filter, returning id, name,
 * description and the parent and child ids, sorted by relation name.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.sort.SortOrder;
import com.emc.xcp.rest.core.commons.enums.CommonFields;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RelationInstancesQueryTemplate extends PagedQueryTemplate {

    private static final List<String> DEFAULT_FIELDS = Arrays.
        asList(CommonFields.ID.getName(),
               CommonFields.RELATION_NAME.getName(),
               CommonFields.DESCRIPTION.getName(),
               CommonFields.PARENT_ID.getName(),
               CommonFields.CHILD_ID.getName());

    private final String typeName;

    /**
     * typeName is used unchanged as the FROM source, so it must be a queryable type name.
     */
    RelationInstancesQueryTemplate(String typeName) {
        this.typeName = typeName;
    }

    @Override
    protected List<String> defaultFields() {
        return DEFAULT_FIELDS;
    }

    @Override
    protected String from() {
        return this.typeName;
    }

    @Override
    protected String qualification() {
        // With no qualification, every relation of the type is returned.
        return null;
    }

    @Override
    protected List<SortOrder> defaultSorts() {
        return Collections.singletonList(new SortOrder("relation_name"));
    }

    @Override
    protected boolean supportRepeatingAttributeQuery() {
        // Returning false turns off the base class's repeating-attribute query handling for this
        // listing.
        return false;
    }
}
