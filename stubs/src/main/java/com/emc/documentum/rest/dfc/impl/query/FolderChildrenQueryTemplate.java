// Stand-in for the REST core framework: the objects filed in one folder, optionally of some subtypes and of all versions.
package com.emc.documentum.rest.dfc.impl.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.emc.documentum.rest.common.AttributeList;
import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.dfc.query.QualificationBuilder;
import com.emc.documentum.rest.model.SysObject;
import com.emc.documentum.rest.sort.SortOrder;

public class FolderChildrenQueryTemplate extends PagedQueryTemplate {

    private final String folderId;
    private final String baseType;
    private final boolean includeAllVersions;
    private final String[] filteredSubTypes;

    public FolderChildrenQueryTemplate(String folderId, String baseType, boolean includeAllVersions,
            String... filteredSubTypes) {
        this.folderId = folderId;
        this.baseType = baseType;
        this.includeAllVersions = includeAllVersions;
        this.filteredSubTypes = filteredSubTypes;
    }

    @Override
    protected List<String> defaultFields() {
        return AttributeList.merge(SysObject.MANDATORY_FIELDS, SysObject.DEFAULT_FIELDS);
    }

    @Override
    protected String from() {
        return (baseType == null ? "dm_sysobject" : baseType) + (includeAllVersions ? " (all)" : "");
    }

    @Override
    protected String qualification() {
        QualificationBuilder qualification = new QualificationBuilder().condition("any i_folder_id = '%s'", folderId);
        if (filteredSubTypes != null && filteredSubTypes.length > 0) {
            qualification.and().p().or("TYPE(%s)", Arrays.asList(filteredSubTypes)).q();
        }
        return qualification.build();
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
