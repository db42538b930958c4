/*
 * A query template for a folder's children that passes the folder id, base type, version flag and
 * subtype filters straight to its parent, and only widens the default selected columns.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.documentum.rest.common.AttributeList;
import com.emc.documentum.rest.dfc.impl.query.FolderChildrenQueryTemplate;
import com.emc.documentum.rest.model.SysObject;
import com.emc.xcp.rest.core.commons.enums.CommonFields;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class FolderContentQueryTemplate extends FolderChildrenQueryTemplate {

    public static final String R_LINK_CNT = "r_link_cnt";

    public static final String R_LOCK_DATE = "r_lock_date";

    /**
     * These are the extra columns beyond the object defaults: creator, modifier, link count and
     * lock date.
     */
    public static final List<String> CUSTOM_FIELDS = Arrays.asList(
        CommonFields.CREATOR_NAME.getName(),
        CommonFields.MODIFIER.getName(),
        R_LINK_CNT,
        R_LOCK_DATE
    );

    private static final List<String> FIELDS = AttributeList.merge(
            SysObject.DEFAULT_FIELDS,
            SysObject.MANDATORY_FIELDS
    );

    public FolderContentQueryTemplate(@Nonnull String folderId, String baseType, boolean includeAllVersions,
            String... filteredSubTypes) {
        super(folderId, baseType, includeAllVersions, filteredSubTypes);
    }

    @Override
    protected List<String> defaultFields() {
        // Merges the default and mandatory object fields with CUSTOM_FIELDS on every call.
        return AttributeList.merge(FIELDS, CUSTOM_FIELDS);
    }
}
