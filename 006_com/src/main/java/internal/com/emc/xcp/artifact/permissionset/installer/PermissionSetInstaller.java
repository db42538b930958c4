/*
 * Creates or updates the repository ACL that backs a permission set artifact. create makes a new
 * dm_acl with only the owner grant, names it, saves it and reports its id. overwrite reuses the
 * ACL recorded by the previous install, strips its entries back to the default grants and renames
 * it. Grants for the set's own members are left to the post-install step, which finds the ACL
 * through the id recorded for the artifact.
 */
package internal.com.emc.xcp.artifact.permissionset.installer;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.model.permissionset.PermissionSet;

import java.util.ArrayList;
import java.util.List;

public class PermissionSetInstaller implements Installer {

	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {

		PermissionSet perSet = PermissionSetInstallerUtil.getPermissionSet(artifact);
		IDfId aclId = null;
		try {
			IDfACL dfACL = (IDfACL) dfSession.newObject("dm_acl");
			// The owner grant goes in before setACLAttributes saves, so it is part of the ACL's
			// first saved state.
			dfACL.grant("dm_owner", IDfACL.DF_PERMIT_DELETE, "DELETE_OBJECT");
			aclId = PermissionSetInstallerUtil.setACLAttributes(perSet, dfACL, dfSession.getLoginUserName(), artifact.getArtifactLocator().getNamespace());
		} catch (DfException e) {
			throw new ArtifactInstallException(e);
		}

		// A single-element list, because getInstalledObject later asserts exactly one id per
		// artifact.
		String objectId = aclId.getId();
		List<String> returnObjectList = new ArrayList<String>();
		returnObjectList.add(objectId);
		return returnObjectList;
	}

	public void overwrite(IDfSession dfSession, IArtifact artifact, IArtifactRepositoryDeploymentContext context, InstalledObjectMap previousInstalledObjectMap)
			throws ArtifactInstallException {
		PermissionSet perSet = PermissionSetInstallerUtil.getPermissionSet(artifact);

		IDfPersistentObject lastInstalledObject = PermissionSetInstallerUtil.getInstalledObject(dfSession, artifact.getUrn(), previousInstalledObjectMap);
		IDfACL dfACL = (IDfACL) lastInstalledObject;

		// Called outside the try because revokePermissions already wraps its own DfException.
		PermissionSetInstallerUtil.revokePermissions(dfACL, context);
		try {
			PermissionSetInstallerUtil.setACLAttributes(perSet, dfACL, dfSession.getLoginUserName(), artifact.getArtifactLocator().getNamespace());
		} catch (DfException e) {
			throw new ArtifactInstallException(e);
		}

	}
}
