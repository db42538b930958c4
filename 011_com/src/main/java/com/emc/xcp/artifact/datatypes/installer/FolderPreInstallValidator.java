/*
 * Validates a folder type artifact before installation or upgrade against what is already in the
 * repository. It reports the outcome as a DeploymentValidationStatus instead of throwing. For any
 * intent other than CREATENEW, the last installed object is looked up and read back as a folder
 * type. That old model and the new one from the artifact are then compared by
 * validateDocbaseTypeChanges with a DataTypeComparator.
 */
package com.emc.xcp.artifact.datatypes.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datatypes.installer.utils.DatatypesInstallUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.installer.PreInstallArtifactValidator;
import com.emc.xcp.model.datatypes.DataType;

import internal.com.emc.xcp.artifact.datatypes.installer.comparator.DataTypeComparator;

import org.apache.log4j.Logger;

/**
 * Pre-installation logic to apply to folder types prior to installation or
 * upgrades.
 * 
 */
public class FolderPreInstallValidator implements PreInstallArtifactValidator {

	private static final Logger logger = Logger.getLogger(FolderPreInstallValidator.class);
	

	/**
	 * Entry point for the validation. Gets the installed object from the
	 * Docbase and validates for backward compatibility.
	 */
	@Override
	public DeploymentValidationStatus validate(IDfSession dfSession,
			IArtifact artifact,
			InstalledObjectMap previousInstalledObjectMap,
			IArtifactRepositoryDeploymentContext context) {
		// Cast outside the try: a non-DataType model raises an exception instead of a failed
		// status.
		DataType newFolder = (DataType) artifact.getArtifactDataModel();

		try {
			// Remains null for CREATENEW, so the validation gets no prior folder type to compare
			// against.
			DataType oldInstalledFolder = null;
			if (context.getInstallIntent() != Installer.ArtifactInstallIntent.CREATENEW) {
				IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(
						dfSession, artifact, previousInstalledObjectMap);
				// The folder-specific reader rebuilds the installed definition from the persistent
				// object found above.
				oldInstalledFolder = DatatypesInstallUtil.getOldInstalledFolderTypeFromDocbase(
						dfSession, persistentObject);
			}
			return DatatypesInstallUtil.validateDocbaseTypeChanges(dfSession, artifact,
					previousInstalledObjectMap, context,
					new DataTypeComparator(), oldInstalledFolder, newFolder);
		} catch (Exception e) {
			// Every exception in the try is logged with its stack trace and mapped to status code
			// 2. The status message names the folder artifact.
			logger.error(
					"Failed validation of artifact " + newFolder.getName(), e);
			return new DeploymentValidationStatus(
					2,
					"Failed validation of artifact " + newFolder.getName());
		}
	}

}
