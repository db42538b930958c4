/*
 * Checks a relation artifact before install against the relation already in the repository. It
 * returns the outcome as a DeploymentValidationStatus. Unless the intent is CREATENEW, the last
 * installed object is read back as a Relation. The old and new relations are then passed to
 * validateDocbaseTypeChanges with a RelationTypeComparator.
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
import com.emc.xcp.model.datatypes.Relation;

import internal.com.emc.xcp.artifact.datatypes.installer.comparator.RelationTypeComparator;

import org.apache.log4j.Logger;

/**
 * Pre-install logic to verify a Relation modified in a new artifact doesn't
 * introduce incompatible changes.
 */
public class RelationPreInstallValidator implements PreInstallArtifactValidator {

	private static final Logger logger = Logger
			.getLogger(RelationPreInstallValidator.class);

	@Override
	public DeploymentValidationStatus validate(IDfSession dfSession,
			IArtifact artifact,
			InstalledObjectMap previousInstalledObjectMap,
			IArtifactRepositoryDeploymentContext context) {
		// Declared before the try and left null for CREATENEW, so the validation sees no installed
		// relation.
		Relation oldInstalledRelation = null;
		try {
			if (context.getInstallIntent() != Installer.ArtifactInstallIntent.CREATENEW) {
				IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(
						dfSession, artifact, previousInstalledObjectMap);
				oldInstalledRelation = DatatypesInstallUtil.getOldInstalledRelationFromDocbase(
						dfSession, persistentObject);
			}
			// Unlike the other validators, this cast is inside the try, so a model that is not a
			// Relation yields a failed status instead of an exception.
			Relation newRelation = (Relation) artifact.getArtifactDataModel();
			return DatatypesInstallUtil.validateDocbaseTypeChanges(dfSession, artifact,
					previousInstalledObjectMap, context,
					new RelationTypeComparator(), oldInstalledRelation,
					newRelation);
		} catch (Exception e) {
			// Only the exception is passed to the logger. The returned status carries the
			// exception's own message, which can be null, instead of the artifact name used by the
			// other validators.
			logger.error(e);
			return new DeploymentValidationStatus(2, e.getMessage());
		} 
	}

}
