/*
 * Validates a document type artifact before install by comparing it with the version already in
 * the repository. The result is returned as a DeploymentValidationStatus. Unless the intent is
 * CREATENEW, the old definition is found through the installed-object map and read back as a
 * document type. Both versions then go to validateDocbaseTypeChanges with a DataTypeComparator.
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
 * incompatible changes to the installed document.
 */
public class DocumentPreInstallValidator implements PreInstallArtifactValidator {

	private static final Logger logger = Logger
			.getLogger(DocumentPreInstallValidator.class);

	@Override
	public DeploymentValidationStatus validate(IDfSession dfSession,
			IArtifact artifact,
			InstalledObjectMap previousInstalledObjectMap,
			IArtifactRepositoryDeploymentContext context) {
		// This cast runs before the try, so a model of the wrong class propagates as an exception
		// rather than becoming a failed status.
		DataType newDocument = (DataType) artifact.getArtifactDataModel();

		try {
			// Null means nothing is installed yet, which is the case passed along for CREATENEW.
			DataType oldInstalledDocument = null;
			if (context.getInstallIntent() != Installer.ArtifactInstallIntent.CREATENEW) {
				IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(
						dfSession, artifact, previousInstalledObjectMap);
				// The document-specific reader is used here, unlike the business object and folder
				// validators, which call their own readers.
				oldInstalledDocument = DatatypesInstallUtil.getOldInstalledDocumentTypeFromDocbase(
						dfSession, persistentObject);
			}
			return DatatypesInstallUtil.validateDocbaseTypeChanges(dfSession, artifact,
					previousInstalledObjectMap, context,
					new DataTypeComparator(), oldInstalledDocument, newDocument);

		} catch (Exception e) {
			// Failures from lookup, reading or comparison are logged and turned into status code
			// 2, with a message carrying the document name.
			logger.error("Failed validation of artifact " + newDocument.getName(), e);
			return new DeploymentValidationStatus(2, "Failed validation of artifact " + newDocument.getName());
		}
	}

}
