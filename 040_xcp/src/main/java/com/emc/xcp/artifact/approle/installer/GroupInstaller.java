/*
 * Installs an app role as a repository group of class role, and updates that group on later
 * deployments. create makes a new dm_group and returns its object id as a one-element list.
 * overwrite loads the group recorded by the previous install and rewrites the same attributes on
 * it. Both paths go through setGroupAttributes, so name, description and class are set identically
 * either way.
 */
package com.emc.xcp.artifact.approle.installer;

import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.model.approle.AppRole;

import java.util.ArrayList;
import java.util.List;

public class GroupInstaller implements Installer {
	@Override
	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
		AppRole appRole = (AppRole) artifact.getDataModel();
		try {
			IDfGroup dfGroup = (IDfGroup) dfSession.newObject("dm_group");
			IDfId groupObjectId = setGroupAttributes(appRole, artifact.getArtifactLocator().getNamespace(), dfGroup);
			List<String> returnObjectList = new ArrayList<String>();
			returnObjectList.add(groupObjectId.getId());
			return returnObjectList;
		} catch (DfException e) {
			throw new ArtifactInstallException(e);
		}
	}

	/**
	 * The group name is namespace, underscore, role name; for example, namespace abc and role
	 * Reviewer give abc_Reviewer. Because overwrite recomputes the name, a changed role name
	 * renames the existing group. The method saves the group and returns its object id.
	 */
	private IDfId setGroupAttributes(AppRole appRole, String namespace, IDfGroup dfGroup) throws DfException {
		dfGroup.setGroupName(namespace + "_" + appRole.getName());
		dfGroup.setDescription(appRole.getDescription());
		dfGroup.setGroupClass("role");
		dfGroup.save();
		return dfGroup.getObjectId();
	}

	private IDfPersistentObject getLastInstalledObject(IDfSession dfSession, String urn,
			InstalledObjectMap previousInstalledObjectMap) {
		// Expects exactly one id recorded for the URN, matching the single id that create returns.
		// The asserts run only when assertions are enabled; without them, an empty list fails at
		// get(0).
		List<String> lastInstalledObjectIds = previousInstalledObjectMap.getInstalledObjectIds(urn);
		assert lastInstalledObjectIds != null
				&& lastInstalledObjectIds.size() == 1 : "Previously installed object id list must have one id for artifact '"
						+ urn + "'";
		String latInstalledObjectId = lastInstalledObjectIds.get(0);
		IDfPersistentObject lastInstalledObject;
		try {
			lastInstalledObject = dfSession.getObject(new DfId(latInstalledObjectId));
		} catch (DfException e) {
			throw new ArtifactInstallException(
					"Failed to fetch last installed object for artifact " + urn + "'", e);
		}
		assert lastInstalledObject != null : "Previously installed object for artifact '" + urn + "' must not be null";
		return lastInstalledObject;
	}

	@Override
	public void overwrite(IDfSession dfSession, IArtifact artifact,
			IArtifactRepositoryDeploymentContext context, InstalledObjectMap previousInstalledObjectMap)
			throws ArtifactInstallException {
		// The cast to IDfGroup relies on the recorded object being the dm_group that create made.
		IDfPersistentObject installedObject = getLastInstalledObject(dfSession, artifact.getUrn(), previousInstalledObjectMap);
		IDfGroup dfGroup = (IDfGroup) installedObject;
		AppRole appRole = (AppRole) artifact.getDataModel();
		try {
			setGroupAttributes(appRole, artifact.getArtifactLocator().getNamespace(), dfGroup);
		} catch (DfException e) {
			throw new ArtifactInstallException(e);
		}
	}
}
