/*
 * Seeds a permission set with default accessors. Each call creates a named internal accessor,
 * appends it to the set's accessor list, and appends an INTERNAL permission pointing at it with
 * one base permit and any extended permits.
 */
package com.emc.xcp.artifact.permissionset.util;

import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.AccessorXPermit;
import com.emc.xcp.model.permissionset.InternalAccessor;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;
import com.emc.xcp.model.permissionset.PermissionType;
import com.emc.xcp.model.permissionset.PermissionsetFactory;

public class PermissionSetUtil {
	public static final String DM_OWNER = "dm_owner";
	public static final String DM_WORLD = "dm_world";

	public static void addDefaultAccessors(PermissionSet permissionset) {

		// dm_world gets NONE with EXECUTEPROC and CHANGELOCATION, and dm_owner gets DELETE with
		// the same two. They are appended in that order.
		createDefaultAccessor(permissionset, DM_WORLD, AccessorPermit.NONE, AccessorXPermit.EXECUTEPROC,
				AccessorXPermit.CHANGELOCATION);
		createDefaultAccessor(permissionset, DM_OWNER, AccessorPermit.DELETE, AccessorXPermit.EXECUTEPROC,
				AccessorXPermit.CHANGELOCATION);

	}

	/**
	 * Names are not checked for duplicates, so a repeated name adds a second accessor and
	 * permission. Passing no xPermits leaves the extended list empty.
	 */
	public static void createDefaultAccessor(PermissionSet permSet, String name, AccessorPermit permit,
			AccessorXPermit... xPermits) {
		InternalAccessor internalAccessor = PermissionsetFactory.eINSTANCE.createInternalAccessor();
		internalAccessor.setName(name);
		// The accessor is placed in the set's containment list first, so the permission's member
		// refers to an object owned by the same set.
		permSet.getInternalAccessors().add(internalAccessor);

		Permission permission = PermissionsetFactory.eINSTANCE.createPermission();
		permission.setMember(internalAccessor);
		permission.setAccessorPermit(permit);
		for (AccessorXPermit xPermit : xPermits) {
			permission.getAccessorXPermit().add(xPermit);
		}
		permission.setType(PermissionType.INTERNAL);
		permSet.getPermissions().add(permission);
	}
}
