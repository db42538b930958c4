/*
 * Builds the paged repository query that lists the lightweight objects whose sharing parent is one
 * given object, reading from the given lightweight type. The parent condition is always present,
 * and a type filter is added only when subtypes are passed. The overrides give the base
 * PagedQueryTemplate its where clause, source type, default fields and sort.
 */
package com.emc.xcp.rest.core.lw.dao.impl;

import com.emc.documentum.rest.common.AttributeList;
import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.dfc.query.QualificationBuilder;
import com.emc.documentum.rest.model.LightweightObject;
import com.emc.documentum.rest.sort.SortOrder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class LWObjectsQueryTemplate extends PagedQueryTemplate {

    /**
     * Merged once from the lightweight object's default and mandatory field lists, and shared by
     * every instance.
     */
    private static final List<String> DEFAULT_FIELDS = AttributeList.merge(LightweightObject.DEFAULT_FIELDS,
            LightweightObject.MANDATORY_FIELDS);

    private final String sharedObjectId;
    private final String lightweightType;
    private final String[] filteredSubTypes;

    public LWObjectsQueryTemplate(@Nonnull String sharedObjectId, String lightweightType, String... filteredSubTypes) {
        this.sharedObjectId = sharedObjectId;
        this.lightweightType = lightweightType;
        this.filteredSubTypes = filteredSubTypes;
    }

    @Override
    protected String qualification() {
        QualificationBuilder qualification = new QualificationBuilder();
        qualification.condition(" i_sharing_parent='%s'", sharedObjectId);
        // A call with no subtypes gives an empty array, and an explicit null is also accepted;
        // both leave only the parent condition. With subtypes, each one is formatted into a
        // TYPE(...) term, the terms are combined by or() between the p() and q() calls, and the
        // group is joined to the parent condition with and().
        if (filteredSubTypes != null && filteredSubTypes.length > 0) {
            qualification.and().p().or("TYPE(%s)", Arrays.asList(filteredSubTypes)).q();
        }
        return qualification.build();
    }

    @Override
    protected String from() {
        return lightweightType;
    }

    @Override
    protected List<String> defaultFields() {
        return DEFAULT_FIELDS;
    }

    @Override
    protected boolean supportRepeatingAttributeQuery() {
        return false;
    }

    @Override
    protected List<SortOrder> defaultSorts() {
        return Collections.singletonList(new SortOrder("r_object_id", false));
    }
}
