package com.emc.xcp.artifact.datatypes.installer;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.deployment.AppDeployException;
import com.emc.xcp.builder.deployment.DataPolicy;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.builder.deployment.IAppDeploymentContext;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.DeleteHandler;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.NonTransactionalInstaller;
import com.emc.xcp.installer.PreDeployTypeChangeHandler;
import com.emc.xcp.installer.TypeSorter;
import com.emc.xcp.installer.util.DocumentumSuperTypes;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.util.TypeInstallUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Base installer for type-like artifacts: orders types so a super type precedes its subtypes, and
 * drops types whose super type changed before they are redeployed.
 */
public abstract class TypeDeployer implements NonTransactionalInstaller,
		TypeSorter, DeleteHandler, PreDeployTypeChangeHandler {

    static Logger logger = Logger.getLogger(TypeDeployer.class);

    /**
	 * Deletes the object from the docbase. 
	 * 
	 * @param session the Documentum session
	 * @param urn the type URN
	 * @param objectId the object ID
	 */
	@Override
    public void delete(IDfSession session, String urn, String objectId) {
		TypeInstallUtil.delete(session, objectId);
	}

	/**
	 * Sort the list of type artifacts based on the hierarchy, so that a super type
	 * comes before the types extending it.
	 * 
	 * @param typeLikeArtifacts the list of type artifacts of all types
	 */
	@Override
    public void sort(List<IArtifact> typeLikeArtifacts) {
		// A type can be reached twice, once on its own and once as another type's super type, so
		// membership is checked before each recursive add.
		List<IArtifact> sortedList = new ArrayList<IArtifact>();
		Map<String, IArtifact> urnArtifactMap = getUrnArtifactMap(typeLikeArtifacts);
		for (IArtifact artifact : typeLikeArtifacts) {
			if (!sortedList.contains(artifact)) {
				addToList(sortedList, artifact, urnArtifactMap);
			}
		}
		// The caller's list is refilled in place, so callers that hold the same reference see the
		// sorted order.
		typeLikeArtifacts.clear();
		typeLikeArtifacts.addAll(sortedList);
	}

	/**
	 * Removes the previous objects from documentum based on the data policy.
	 * 
	 * @param dfSession the Documentum session
	 * @param context deployment context
	 * @param artifactLocator the artifact locator for this type
	 * @param appType the application type
	 */
    @Deprecated
	protected void executeDataPolicy(IDfSession dfSession,
			IArtifactRepositoryDeploymentContext context,
			IArtifactLocator artifactLocator, DataType appType) {
		// Instances are deleted only outside production and only when the data policy is CLEAN.
		if ((context.getDeploymentEnvironment() != DeploymentEnvironmentType.PROD)
				&& (context.getDataPolicy() == DataPolicy.CLEAN)) {

			// The docbase type name is namespace + "_" + type name, e.g. namespace "app" and type
			// "claim" give "app_claim".
			String docbaseTypeName = artifactLocator.getNamespace().concat("_").concat(
					appType.getName());
			try {
				TypeInstallUtil.deleteInstances(dfSession, docbaseTypeName);
			} catch (DfException e) {
				throw new ArtifactInstallException("Error installing type "
						+ docbaseTypeName, e);
			}
		}

	}

	/**
	 * Return a <code>DataType</code> super type for the application type
	 * @param appType application type
	 * @return the super type
	 */
	abstract protected DataType getSuperType(DataType appType);

	/**
	 * Private method to add to list recursively in the order of hierarchy of artifact
	 * 
	 * @param sortedList list to which the artifact has to be added
	 * @param artifact artifact to be added
	 * @param urnArtifactMap urns to artifact map to find out the corresponding artifact of a urn
	 */
	private void addToList(List<IArtifact> sortedList, IArtifact artifact,
			Map<String, IArtifact> urnArtifactMap) {
        DataType dataType = (DataType) artifact.getArtifactDataModel();
		DataType superType = getSuperType(dataType);
		if (superType == null) {
			sortedList.add(artifact);
		} else {
			// The super type may belong to a different batch; then it is not in the map and
			// superTypeArtifact stays null.
			IArtifact superTypeArtifact = urnArtifactMap.get(((DataModel) superType).getUrn());
			if ((superTypeArtifact != null) && (!sortedList.contains(superTypeArtifact))) {
				addToList(sortedList, superTypeArtifact, urnArtifactMap);
			}
			// With a null super type artifact, indexOf returns -1, so the artifact is inserted at
			// position 0.
			int index = sortedList.indexOf(superTypeArtifact);
			// Inserted right after its super type, so subtypes already placed stay behind it.
			sortedList.add(index + 1, artifact);
		}
	}

	private Map<String, IArtifact> getUrnArtifactMap(List<IArtifact> artifacts) {
		Map<String, IArtifact> urnArtifactMap = new HashMap<String, IArtifact>();
		for (IArtifact artifact : artifacts) {
			// A duplicate URN keeps the last artifact in the list.
			urnArtifactMap.put(artifact.getUrn(), artifact);
		}
		return urnArtifactMap;
	}

	/**
     * @param modifiedTypeArtifacts the list of all the super type changed
     *            artifacts
     * @param typeArtifacts the list of all the Non-Super type changed artifacts
     * @param context the deployment context
     * @return the list of all the artifacts deleted due to super type changes
     *         (includes which extend the super typed changed types)
     */
    @Override
    public List<String> handleTypeChanges(IDfSession session, List<IArtifact> modifiedTypeArtifacts,
            List<IArtifact> typeArtifacts, IAppDeploymentContext context) {
        Map<String, String> deletableArtifactUrnsMap = new HashMap<String, String>();
        List<String> deletableArtifactUrns = new ArrayList<String>();
        try {
            // Only artifacts whose docbase super type really differs from the model count as
            // changed.
            List<IArtifact> realModifiedTypeArtifacts =
                    getSuperTypeChangedArtifacts(session, modifiedTypeArtifacts);
            sort(realModifiedTypeArtifacts);
            sort(typeArtifacts);
            for (IArtifact artifact : realModifiedTypeArtifacts) {
                deletableArtifactUrnsMap.put(artifact.getUrn(), artifact.getName());
                deletableArtifactUrns.add(artifact.getUrn());
            }
            // Subtypes only get added when their direct super type is already marked, and
            // typeArtifacts is sorted first, so a chain of subtypes is picked up level by level.
            for (IArtifact artifact : typeArtifacts) {
                DataType dataType = (DataType) artifact.getArtifactDataModel();
                DataType superType = getSuperType(dataType);
                if (superType != null
                        && deletableArtifactUrnsMap.containsKey(superType.getUrn())
                        && !deletableArtifactUrnsMap.containsKey(dataType.getUrn())) {
                    deletableArtifactUrnsMap.put(artifact.getUrn(), dataType.getName());
                    deletableArtifactUrns.add(artifact.getUrn());
                }
            }
            // Reversed so subtypes are deleted before the super types they extend.
            Collections.reverse(deletableArtifactUrns);
            // Nothing is deleted in production or under MAINTAIN; the whole call fails before any
            // delete.
            if (!deletableArtifactUrns.isEmpty()
                    && (context.getDeploymentEnvironment() == DeploymentEnvironmentType.PROD || context
                            .getDataPolicy() == DataPolicy.MAINTAIN)) {
                throw new RuntimeException("Types cannot be deleted"
                        + " during Production mode or Data policy = Maintain");
            }
            for (String urn : deletableArtifactUrns) {
                // The docbase name is rebuilt from the URN namespace and the stored model name.
                IDfType type =
                        session.getType(UrnUtils.getNamespace(urn) + "_"
                                + deletableArtifactUrnsMap.get(urn));
                logger.info("Deleting object '" + type.getName() + ":"
                        + type.getObjectId().getId() + "'.");
                delete(session, urn, type.getObjectId().getId());
                logger.info("Deleted object '" + type.getName() + ":"
                        + type.getObjectId().getId() + "'.");
            }
        }
        catch (DfException e) {
            throw new AppDeployException(e);
        }
        // Restore the super-type-first order
        Collections.reverse(deletableArtifactUrns);
        return deletableArtifactUrns;
    }

    private List<IArtifact> getSuperTypeChangedArtifacts(IDfSession session,
            List<IArtifact> modifiedTypeArtifacts) throws DfException {
        List<IArtifact> realModifiedTypeArtifacts = new ArrayList<IArtifact>();
        for (IArtifact artifact : modifiedTypeArtifacts) {
            DataType dataType = (DataType) artifact.getArtifactDataModel();
            String superTypeNameSpace =
                    artifact.getArtifactLocator().getArtifact(dataType.getSuperType().getUrn())
                            .getArtifactLocator().getNamespace();
            String superTypeName;
            // Types in the "xcp" namespace map to built-in Documentum type names; all other names
            // are prefixed with their namespace.
            if (superTypeNameSpace.equals("xcp")) {
                superTypeName =
                        DocumentumSuperTypes.getByModelTypeName(dataType.getSuperType().getName())
                                .getDocumentumTypeName();
            }
            else {
                superTypeName = superTypeNameSpace + "_" + dataType.getSuperType().getName();
            }
            String typeName = artifact.getArtifactLocator().getNamespace() + '_' + artifact.getName();
            IDfType type = session.getType(typeName);
            // Compares against the super type currently recorded in the docbase.
            if (!type.getSuperName().equals(superTypeName)) {
                realModifiedTypeArtifacts.add(artifact);
            }
        }
        return realModifiedTypeArtifacts;
    }

}
