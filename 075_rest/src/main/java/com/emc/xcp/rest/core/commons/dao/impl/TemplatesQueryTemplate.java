/*
 * Lists template documents by joining sysobjects with their format rows. It returns object fields
 * plus the format's description and DOS extension, ordered by object id.
 */
package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.documentum.rest.dfc.query.PagedQueryTemplate;
import com.emc.documentum.rest.sort.SortOrder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Query template used to list custom templates
 *
 */
public class TemplatesQueryTemplate extends PagedQueryTemplate
{

    private static final List<String> FIELDS = Arrays.asList(
            "d.r_object_id",
            "d.object_name",
            "d.r_object_type",
            "d.i_folder_id",
            "d.r_modify_date",
            "d.r_creation_date",
            "d.r_creator_name",
            "d.acl_name",
            "d.acl_domain",
            "d.a_is_signed",
            "d.a_content_type",
            "f.description",
            "f.dos_extension"
    );

    /**
     * Two aliased sources, d and f, which every selected column and the condition refer to by
     * prefix.
     */
    private final String FROM = "dm_sysobject d,dm_format f";

    @Override
    protected List<String> defaultFields() {
        return FIELDS;
    }

    @Override
    protected String qualification() {
        // Restricts results to objects anywhere under the /Templates cabinet, where descend
        // includes subfolders, and pairs each object with the format whose name equals its content
        // type.
        String query = " CABINET ('/Templates',descend) AND f.name=a_content_type ";
        return query;
    }

    @Override
    protected String from() {
        return FROM;
    }

    @Override
    protected List<SortOrder> defaultSorts() {
        return Collections.singletonList(new SortOrder("d.r_object_id"));
    }

    @Override
    protected boolean supportRepeatingAttributeQuery() {
        return false;
    }
}
