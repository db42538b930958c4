/*
 * Lists instances of a type using TypeInstancesQueryTemplate's source, sort and column settings,
 * and changes only the qualification, based on the caller's CommonParams. When lightweight objects
 * are excluded, it adds a DQL subquery condition on the type; when they are included, it adds no
 * condition.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.documentum.rest.dfc.query.QualificationBuilder;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.enums.CommonFields;

import java.util.Arrays;
import java.util.List;

public class LWParentInstancesQueryTemplate extends TypeInstancesQueryTemplate {

    /**
     * The request options read in qualification; they must be non-null when the query is built.
     */
    private CommonParams params;

    protected static final List<String> DEFAULT_FIELDS = Arrays
        .asList(CommonFields.ID.getName(),
                CommonFields.OBJECT_NAME.getName(),
                CommonFields.MODIFY_DATE.getName(),
                CommonFields.MODIFY_DATE.getName(),
                CommonFields.ACL_NAME.getName(),
                CommonFields.ACL_DOMAIN.getName(),
                CommonFields.OWNER_NAME.getName(),
                CommonFields.OWNER_PERMIT.getName(),
                CommonFields.LOCK_OWNER.getName(),
                CommonFields.TITLE.getName(),
                CommonFields.OBJECT_TYPE.getName(),
                CommonFields.SHARING_TYPE.getName());

    LWParentInstancesQueryTemplate(String typeName, CommonParams params) {
        super(typeName);
        this.params = params;
    }

    /**
     * Returns the qualification expression in dql format.
     *
     * @return the qualification expression in dql format or null in case no qualification required
     */
    @Override
    protected String qualification() {
        // When lightweight objects are to be included, null is returned and no condition is added,
        // so every instance of the type is listed.
        if (!params.shouldIncludeLwso()) {
            // restrict to objects whose type is a lightweight subtype of this type
            QualificationBuilder qualification = new QualificationBuilder();
            // The subquery selects types with type_category 2 whose supertype list contains
            // typeName, which is substituted for the %s placeholder.
            qualification
                    .condition(
                            "r_object_type in (select name from dm_type where type_category=2 and name in (select r_type_name from dmi_type_info where any dmi_type_info.r_supertype = '%s'))",
                            typeName);
            return qualification.build();
        }
        return null;
    }
}
