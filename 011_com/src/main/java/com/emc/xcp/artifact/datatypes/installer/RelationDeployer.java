/*
 * Installs, upgrades and deletes relation definitions in the repository. Unlike the type deployers
 * it does not extend TypeDeployer, and it passes the Relation model directly without an adapter.
 * create delegates to GenericTypeDeployer.installRelationType and returns that method's id list.
 * overwrite runs the data policy, reads the installed relation back and upgrades it. delete
 * chooses how to remove an object by the kind of object found under the given id.
 */
package com.emc.xcp.artifact.datatypes.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.artifact.datatypes.installer.type.GenericTypeDeployer;
import com.emc.xcp.artifact.datatypes.installer.utils.DatatypesInstallUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.DeleteHandler;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.NonTransactionalInstaller;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.datatypes.util.TypeInstallUtil;

import java.util.List;

public class RelationDeployer implements NonTransactionalInstaller, DeleteHandler {

	/** 
	 * install a new relation Type.
	 */
	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
		Relation relation = getRelation(artifact);
		try {
			// The id list is returned as installRelationType builds it, rather than wrapping a
			// single id as the type deployers do.
			return GenericTypeDeployer.installRelationType(dfSession, artifact.getArtifactLocator(), relation);
		} catch (DfException e) {
			throw new ArtifactInstallException("Error installing Relation " + relation.getName(), e);
		}
	}

	@Override
    public void overwrite(IDfSession session, IArtifact artifact, IArtifactRepositoryDeploymentContext context, InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
        Relation relation = getRelation(artifact);
        boolean productionMode = context.getDeploymentEnvironment() == DeploymentEnvironmentType.PROD;
		// Fetched separately, although the upgrade below calls artifact.getArtifactLocator()
		// again.
		IArtifactLocator artifactLocator = artifact.getArtifactLocator();
		// Execute update policy
        TypeInstallUtil.executeDataPolicy(session, context, artifactLocator, relation.getName());
        // The data policy has already run, outside this block. Inside it, every exception, runtime
        // ones included, becomes an ArtifactInstallException naming the relation.
        try {
        	IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(session, artifact, previousInstalledObjectMap);
        	Relation oldInstalledRelation = DatatypesInstallUtil.getOldInstalledRelationFromDocbase(session, persistentObject);
            // Relation models go to the upgrade directly; no adapter wraps them here.
            GenericTypeDeployer.upgrade(session, artifact.getArtifactLocator(), oldInstalledRelation, relation, productionMode);
        } catch (Exception e) {
        	throw new ArtifactInstallException("Error updating Relation " + relation.getName(), e);
        }
    }

	private Relation getRelation(IArtifact artifact) {
    	return (Relation)artifact.getArtifactDataModel();
	}

	/**
	 * A relation installed as a Type object on the docbase is deleted using the
	 * same logic used for deleting a Type object; a relation type object is
	 * destroyed directly.
	 */
	@Override
	public void delete(IDfSession session, String urn, String objectId) {
		try {
			// The object is fetched first so its kind decides the removal path. A type goes
			// through TypeInstallUtil.delete, a relation type is destroyed directly, and any other
			// object is left in place without an error.
			IDfPersistentObject dfObject = session.getObject(new DfId(objectId));
			if (dfObject instanceof IDfType) {
				TypeInstallUtil.delete(session, objectId);
			} else if (dfObject instanceof IDfRelationType) {
				dfObject.destroy();
			}
		} catch (DfException ex) {
			// delete declares no exceptions, so ArtifactInstallException must be unchecked for
			// this throw to compile. The message includes the object id.
			throw new ArtifactInstallException("Error deleting object id '" + objectId + "'", ex);
		}
	}
}
