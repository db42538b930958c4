/*
 * Checks, before install, whether a business object artifact changes the installed type in a way
 * the validation accepts. It reports the outcome as a DeploymentValidationStatus rather than by
 * throwing. The new model comes from the artifact. The old one is read back from the repository
 * unless the install intent is CREATENEW. Both go to
 * DatatypesInstallUtil.validateDocbaseTypeChanges together with a DataTypeComparator.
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
 * Pre-install logic to verify a modified artifact doesn't introduce
 * incompatible changes to the installed business object.
 */
public class BusinessObjectPreInstallValidator implements
		PreInstallArtifactValidator {

	private static final Logger logger = Logger
			.getLogger(BusinessObjectPreInstallValidator.class);

	@Override
	public DeploymentValidationStatus validate(IDfSession dfSession,
			IArtifact artifact,
			InstalledObjectMap previousInstalledObjectMap,
			IArtifactRepositoryDeploymentContext context) {
		// The cast is outside the try, so a data model that is not a DataType throws instead of
		// producing a failed status.
		DataType newBusinessObject = (DataType) artifact.getArtifactDataModel();

		try {
			// Stays null when the intent is CREATENEW, so the comparison receives no old type for
			// a first install.
			DataType oldInstalledBusinessObject = null;
			if (context.getInstallIntent() != Installer.ArtifactInstallIntent.CREATENEW) {
				IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(
						dfSession, artifact, previousInstalledObjectMap);
				oldInstalledBusinessObject = DatatypesInstallUtil.getOldInstalledBusinessObjectFromDocbase(
						dfSession, persistentObject);
			}
			return DatatypesInstallUtil.validateDocbaseTypeChanges(dfSession, artifact,
					previousInstalledObjectMap, context,
					new DataTypeComparator(), oldInstalledBusinessObject,
					newBusinessObject);

		} catch (Exception e) {
			// Any exception inside the try, checked or not, is logged with its stack trace. It
			// becomes a status with code 2 whose message names the artifact, so the caller gets a
			// result rather than an exception.
			logger.error(
					"Failed validation of artifact "
							+ newBusinessObject.getName(), e);
			return new DeploymentValidationStatus(
					2,
					"Failed validation of artifact "
							+ newBusinessObject.getName());
		}
	}

}
