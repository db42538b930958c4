// Stand-in for the REST core framework: the model of a repository sys object.
package com.emc.documentum.rest.model;

import java.util.Arrays;
import java.util.List;

public class SysObject extends PersistentObject {

    public static final List<String> MANDATORY_FIELDS = Arrays.asList("r_object_id", "r_object_type");
    public static final List<String> DEFAULT_FIELDS = Arrays.asList("object_name", "title", "owner_name",
            "owner_permit", "acl_name", "acl_domain", "r_modify_date", "r_creation_date", "r_lock_owner",
            "a_content_type", "i_folder_id");

    public void setSharingParent(String sharingParent) {
        addAttribute(new Attribute<String>("i_sharing_parent", sharingParent));
    }
}
