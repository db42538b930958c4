/*
 * Link relation identifiers, a model type name and attribute names used when building or reading
 * REST links and resources. Five relations are full identifiers beginning with LINKREL_PREFIX,
 * while parent, edit, type and self are bare names.
 */
package com.emc.xcp.artifact.dataservice.util;

public final class RestServiceConstants {

	public static final String LINKREL_INSTANCES = "http://identifiers.emc.com/linkrel/instances";
	public static final String LINKREL_OBJECTS = "http://identifiers.emc.com/linkrel/objects";
	public static final String LINKREL_DELETE = "http://identifiers.emc.com/linkrel/delete";
	public static final String LINKREL_MEMBERS = "http://identifiers.emc.com/linkrel/members";
	public static final String LINKREL_POTENTIALMEMBER = "http://identifiers.emc.com/linkrel/potentialmembers";
	
	public static final String LINKREL_PARENT = "parent";
	public static final String LINKREL_EDIT = "edit";
	public static final String LINKREL_TYPE = "type";
	public static final String LINKREL_SELF = "self";

	public static final String MODEL_TYPE_CASE_PHASE = "case_phase";
	public static final String ATTR_NAME_ID = "id";
	public static final String ATTR_NAME_PHASE = "phase";

	/**
	 * This is the shared stem of the five full identifiers above. Those are written out in full,
	 * so changing this constant does not update them.
	 */
	public static final String LINKREL_PREFIX = "http://identifiers.emc.com/linkrel/";
}
