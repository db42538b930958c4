/*
 * Holds one permission's base level name and its extended permit names, as built from the mapping
 * XML or from a model permission, for use when granting on an ACL.
 */
package internal.com.emc.xcp.artifact.permissionset.installer;

import java.util.ArrayList;
import java.util.List;

public class ACLPermission {
	String basePermission = null;
	List<String> extendedPermissions = new ArrayList<String>();

	public String getBasePermission() {
		return basePermission;
	}

	public void setBasePermission(String permission) {
		this.basePermission = permission;
	}

	public List<String> getExtendedPermissions() {
		List<String> rv = new ArrayList<String>();
		if (extendedPermissions != null) {
			// Hands back the held list itself rather than a copy, so a caller's changes reach this
			// object.
			rv = extendedPermissions;
		}
		return rv;
	}

	public void setExtendedPermissions(List<String> permissions) {

		if (permissions != null)
			extendedPermissions = permissions;
	}
}
