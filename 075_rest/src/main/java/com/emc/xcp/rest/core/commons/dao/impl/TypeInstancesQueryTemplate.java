/*
 * A paged query that lists every instance of a given type, sorted on r_modify_date. Subclasses
 * such as LWParentInstancesQueryTemplate keep its source, columns and sort and override
 * qualification to add a filter that uses typeName.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.sort.SortOrder;
import com.emc.xcp.rest.core.commons.enums.CommonFields;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class TypeInstancesQueryTemplate extends PagedQueryTemplate {

    protected static final List<String> DEFAULT_FIELDS = Arrays.
        asList(CommonFields.ID.getName(),
                CommonFields.OBJECT_NAME.getName(),
                CommonFields.MODIFY_DATE.getName(),
                CommonFields.MODIFY_DATE.getName(),
                CommonFields.ACL_NAME.getName(),
                CommonFields.ACL_DOMAIN.getName(),
                CommonFields.OWNER_NAME.getName(),
                CommonFields.OWNER_PERMIT.getName(),
                CommonFields.LOCK_OWNER.getName(),
                CommonFields.TITLE.getName(),
                CommonFields.OBJECT_TYPE.getName()
       );
    /**
     * It is protected so that subclasses can put the type name into their conditions; it is also
     * used unchanged as the FROM source.
     */
    protected String typeName;

    TypeInstancesQueryTemplate(String typeName) {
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
        // There is no filter here, so every instance of the type is returned unless a subclass
        // overrides this method.
        return null;
    }

    @Override
    protected List<SortOrder> defaultSorts() {
        return Collections.singletonList(new SortOrder( "r_modify_date",false));
    }

    @Override
    protected boolean supportRepeatingAttributeQuery() {
        // Returning false turns off the base class's repeating-attribute query handling for these
        // listings.
        return false;
    }
}
