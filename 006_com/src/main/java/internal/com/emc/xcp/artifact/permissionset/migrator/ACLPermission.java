/*
 * Holds one permission level's base permit and its extended permits, as parsed from the permission
 * set XML and later copied onto a Permission; a null list passed to the setter is ignored, so the
 * current list stays.
 */
package internal.com.emc.xcp.artifact.permissionset.migrator;

import com.emc.xcp.model.permissionset.AccessorPermit;
import com.emc.xcp.model.permissionset.AccessorXPermit;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store the {@link AccessorPermit} and {@link AccessorXPermit}
 *
 */


public class ACLPermission {
	AccessorPermit basePermission = null;
	List<AccessorXPermit> extendedPermissions = new ArrayList<AccessorXPermit>(); 
	
	public AccessorPermit getBasePermission() {
		return basePermission;
	}
	
	public void setBasePermission(AccessorPermit permission) {
		basePermission = permission;
	}
	
	/**
	 * Returns the stored list itself, so callers share it and can change it; the fresh empty list
	 * is only returned if the field was set to null directly.
	 */
	public List<AccessorXPermit> getExtendedPermissions() {
		List<AccessorXPermit> rv = new ArrayList<AccessorXPermit>();
		if(extendedPermissions != null) {
			rv = extendedPermissions;
		}
		return rv;
	}
	
	public void setExtendedPermissions(List<AccessorXPermit> permissions) {
		if(permissions != null) {
			extendedPermissions = permissions;
		}
	}
}
