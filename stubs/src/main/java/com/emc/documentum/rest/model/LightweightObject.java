// Stand-in for the REST core framework: the model of a lightweight sys object, which shares its parent's attributes.
package com.emc.documentum.rest.model;

import java.util.Arrays;
import java.util.List;

public class LightweightObject extends ContentfulObject {

    public static final List<String> MANDATORY_FIELDS = Arrays.asList("r_object_id", "r_object_type",
            "i_sharing_parent");
    public static final List<String> DEFAULT_FIELDS = Arrays.asList("object_name", "title", "owner_name",
            "r_modify_date", "r_creation_date", "r_lock_owner", "a_content_type");
}
