// Stand-in for the REST core framework: the versions of one version tree, newest first.
package com.emc.documentum.rest.dfc.impl.query;

import java.util.Collections;
import java.util.List;

import com.emc.documentum.rest.common.AttributeList;
import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.model.SysObject;
import com.emc.documentum.rest.sort.SortOrder;

public class VersionSeriesQueryTemplate extends PagedQueryTemplate {

    private final String chronicleId;
    private final List<String> extraFields;
    private final boolean currentOnly;

    public VersionSeriesQueryTemplate(String chronicleId, List<String> extraFields, boolean currentOnly) {
        this.chronicleId = chronicleId;
        this.extraFields = extraFields;
        this.currentOnly = currentOnly;
    }

    @Override
    protected List<String> defaultFields() {
        return AttributeList.merge(AttributeList.merge(SysObject.MANDATORY_FIELDS, SysObject.DEFAULT_FIELDS),
                AttributeList.merge(Collections.singletonList("i_chronicle_id"), extraFields));
    }

    @Override
    protected String from() {
        return currentOnly ? "dm_sysobject" : "dm_sysobject (all)";
    }

    @Override
    protected String qualification() {
        return "i_chronicle_id = '" + chronicleId.replace("'", "''") + "'";
    }

    @Override
    protected List<SortOrder> defaultSorts() {
        return Collections.singletonList(new SortOrder("r_modify_date", false));
    }

    @Override
    protected boolean supportRepeatingAttributeQuery() {
        return false;
    }
}
