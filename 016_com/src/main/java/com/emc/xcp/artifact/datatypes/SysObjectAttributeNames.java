/*
 * Singleton set of the sysobject attribute names, stored as a map from each name to itself so
 * callers can test membership with containsKey or get. The folder and cabinet name sets copy this
 * map when they are constructed and add their own names, so a name added here reaches both of
 * them. Callers receive an unmodifiable view, not a copy.
 */
package com.emc.xcp.artifact.datatypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SysObjectAttributeNames 
{
    /**
     * Each entry becomes a map key; a repeated name would only overwrite the same entry, so order
     * and duplicates in this list have no effect.
     */
    private String[] strAttrList = { "id", "object_name", "r_object_type", "title", "subject", 
                                    "authors", "keywords", "a_application_type", "a_status", "r_creation_date",
                                    "r_modify_date", "r_modifier", "r_access_date", "a_is_hidden", "i_is_deleted",
                                    "a_retention_date", "a_archive", "a_compound_architecture", "a_link_resolved", "i_reference_cnt",
                                    "i_has_folder", "i_folder_id", "r_composite_id", "r_composite_label", "r_component_label",
                                    "r_order_no", "r_link_cnt", "r_link_high_cnt", "r_assembled_from_id", "r_frzn_assembly_cnt",
                                    "r_has_frzn_assembly", "resolution_label", "r_is_virtual_doc", "i_contents_id", "a_content_type",
                                    "r_page_cnt", "r_content_size", "a_full_text", "a_storage_type", "i_cabinet_id",
                                    "owner_name", "owner_permit", "group_name", "group_permit", "world_permit",
                                    "i_antecedent_id", "i_chronicle_id", "i_latest_flag", "r_lock_owner", "r_lock_date",
                                    "r_lock_machine", "log_entry", "r_version_label", "i_branch_cnt", "i_direct_dsc",
                                    "r_immutable_flag", "r_frozen_flag", "r_has_events", "acl_domain", "acl_name",
                                    "a_special_app", "i_is_reference", "r_creator_name", "r_is_public", "r_policy_id",
                                    "r_resume_state", "r_current_state", "r_alias_set_id", "a_effective_date", "a_expiration_date",
                                    "a_publish_formats", "a_effective_label", "a_effective_flag", "a_category", "language_code",
                                    "a_is_template", "a_controlling_app", "r_full_content_size", "a_extended_properties", "a_is_signed",
                                    "a_last_review_date", "i_retain_until", "r_aspect_name", "i_retainer_id", "i_partition",
                                    "i_is_replica", "i_vstamp"
    };
    /**
     * Starts at capacity zero and grows as the constructor fills it; nothing in this class changes
     * it after construction.
     */
    private HashMap<String,String> attribNameMap = new HashMap<String,String>(0);
    private static SysObjectAttributeNames instance = new SysObjectAttributeNames();

    /**
     * Protected rather than private, so a subclass could call it; each call fills that instance's
     * own map from the same list.
     */
    protected SysObjectAttributeNames() {
        for (String attrName : strAttrList)
        {
            this.attribNameMap.put(attrName, attrName);
        }
    }
    
    public static SysObjectAttributeNames getInstance() 
    {
        return instance;
    }
    
    public Map<String,String> getSysObjectAttributes()
    {
        // The view tracks the live map; any write through it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(this.attribNameMap);
    }
}
