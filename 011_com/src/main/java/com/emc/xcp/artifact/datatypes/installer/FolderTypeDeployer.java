/*
 * Installs and upgrades a folder type in the repository from an artifact whose data model is a
 * Folder. The model is wrapped in a FolderAdapter and handed to GenericTypeDeployer. create
 * installs the type and returns a one-element list holding its object id. overwrite runs the data
 * policy, reads the installed folder type back from the repository, and upgrades it to the new
 * model. getSuperType exposes the Folder's super type.
 */
package com.emc.xcp.artifact.datatypes.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.datatypes.installer.type.FolderAdapter;
import com.emc.xcp.artifact.datatypes.installer.type.GenericTypeDeployer;
import com.emc.xcp.artifact.datatypes.installer.utils.DatatypesInstallUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.util.TypeInstallUtil;

import java.util.ArrayList;
import java.util.List;

public class FolderTypeDeployer extends TypeDeployer {
	/** 
	 * install a new Type.
	 */
	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
		// The adapter comes first, outside the try, so its type name is available for the error
		// message.
		FolderAdapter folder = getFolderAdapter(artifact);
		try {
			// Only DfException is converted below. An ArtifactInstallException raised during
			// install propagates unchanged.
			String objectId = GenericTypeDeployer.installNewType(dfSession, artifact.getArtifactLocator(), folder);
			List<String> returnObjectList = new ArrayList<String>();
			returnObjectList.add(objectId);
			return returnObjectList;
		} catch (DfException e) {
			throw new ArtifactInstallException("Error installing Folder Type " + folder.getTypeName(), e);
		}
	}

	@Override
	protected DataType getSuperType(DataType dataType) {
		// A DataType that is not a Folder makes this cast throw ClassCastException.
		return ((Folder) dataType).getSuperType();
	}

    @Override
    public void overwrite(IDfSession session, IArtifact artifact, IArtifactRepositoryDeploymentContext context, InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
    	Folder folder = getFolder(artifact);
        // Set only for the PROD environment and passed straight to the upgrade.
        boolean productionMode = context.getDeploymentEnvironment() == DeploymentEnvironmentType.PROD;
		// Execute update policy
        TypeInstallUtil.executeDataPolicy(session, context, artifact.getArtifactLocator(), folder.getName());
        // The data policy has run before this point. An exception it throws is not rewrapped by
        // these catch blocks.
        try {
            IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(session, artifact, previousInstalledObjectMap);
            // The installed object, found through the previous installed-object map, is rebuilt as
            // a Folder. Old and new are then both wrapped in FolderAdapter for the upgrade.
            Folder oldInstalledFolder = (Folder) DatatypesInstallUtil.getOldInstalledFolderTypeFromDocbase(session, persistentObject);
            GenericTypeDeployer.upgrade(session, artifact.getArtifactLocator(), new FolderAdapter(oldInstalledFolder), new FolderAdapter(folder), productionMode);
        } catch (ArtifactInstallException e) {
            throw new ArtifactInstallException("Error updating Folder Type " + folder.getName(), e);
        } catch (DfException e) {
        	throw new ArtifactInstallException("Error updating Folder Type " + folder.getName(), e);
        }
    }

	private FolderAdapter getFolderAdapter(IArtifact artifact) {
    	return new FolderAdapter(getFolder(artifact));
	}

	private Folder getFolder(IArtifact artifact) {
    	return (Folder)artifact.getArtifactDataModel();
	}
}
