/*
 * Gives the permission set's ACL its member entries once installation is done. It fetches the ACL
 * recorded in this run's installed-object map and resets it to the default owner grant, plus the
 * deployer grant outside production. Then, for each permission, it resolves the accessor name and
 * permits and grants them, saving after each one. Any failure in the grant loop is rethrown as
 * ArtifactInstallException, and no further object ids are reported.
 */
package internal.com.emc.xcp.artifact.permissionset.installer;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.installer.PostInstallActionHandler;
import com.emc.xcp.model.permissionset.Permission;
import com.emc.xcp.model.permissionset.PermissionSet;

import java.util.List;

public class PermissionSetPostInstaller implements PostInstallActionHandler {

	public List<String> executePostInstall(IDfSession session, IArtifact artifact, Installer.ArtifactInstallIntent installIntent, InstalledObjectMap thisInstalledObjectMap,
			InstalledObjectMap previousInstalledObjectMap, IArtifactRepositoryDeploymentContext context) throws ArtifactInstallException {

		final PermissionSet permissionSet = PermissionSetInstallerUtil.getPermissionSet(artifact);
		// The ACL's id must already be in this run's map, so this must run after create or
		// overwrite.
		IDfPersistentObject installedObject = PermissionSetInstallerUtil.getInstalledObject(session, artifact.getUrn(), thisInstalledObjectMap);
		IDfACL psACL = (IDfACL) installedObject;

		PermissionSetInstallerUtil.revokePermissions(psACL, context);

		List<Permission> permissionList = permissionSet.getPermissions();
		try {
			for (Permission permission : permissionList) {
				// Role members are resolved through this run's map too, so their groups must be
				// installed in the same deployment.
				String accessorName = PermissionSetInstallerUtil.getAccessorName(session, permission, thisInstalledObjectMap);
				// The permission level is the key into the mapping XML; an unknown level gives
				// null and the grant fails. A permission without a level brings its own permits.
				ACLPermission aclPermission = PermissionSetInstallerUtil.getACLPermission(permission);
				PermissionSetInstallerUtil.grantPermissions(psACL, accessorName, aclPermission);
			}
		} catch (Exception e) {
			throw new ArtifactInstallException(e);
		}

		return null;
	}
}
