/*
 * Installs and upgrades a business object type in the repository, using an artifact whose data
 * model is a BusinessObject. The model is wrapped in a BusinessObjectAdapter, and
 * GenericTypeDeployer does the repository work. create installs a fresh type and returns its
 * object id. overwrite first runs the data policy, then reads the previously installed definition
 * back from the repository and upgrades it to the new one. Both paths rethrow
 * ArtifactInstallException and DfException as an ArtifactInstallException whose message names the
 * type. getSuperType reaches the super type through a cast to BusinessObject.
 */
package com.emc.xcp.artifact.datatypes.installer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.datatypes.installer.type.BusinessObjectAdapter;
import com.emc.xcp.artifact.datatypes.installer.type.GenericTypeDeployer;
import com.emc.xcp.artifact.datatypes.installer.utils.DatatypesInstallUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.util.TypeInstallUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessObjectDeployer extends TypeDeployer {
	/** 
	 * install a new Type.
	 */
	
	public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
		// The adapter is built outside the try block so its type name can go into either error
		// message. A data model that is not a BusinessObject fails here with a ClassCastException
		// that is not wrapped.
		BusinessObjectAdapter businessObject = getBusinessObjectAdapter(artifact);
		try {
			// The returned list holds exactly one entry: the object id that installNewType reports
			// for the new type.
			String boObjectId = GenericTypeDeployer.installNewType(dfSession, artifact.getArtifactLocator(), businessObject);
			List<String> returnObjectList = new ArrayList<String>();
			returnObjectList.add(boObjectId);
			return returnObjectList;
		} catch (ArtifactInstallException e) {
			// The original exception is kept as the cause, so the repository detail survives under
			// a message that names the business object.
			throw new ArtifactInstallException("Error installing Business Object " + businessObject.getTypeName(), e);
		} catch (DfException e) {
			throw new ArtifactInstallException("Error installing Business Object " + businessObject.getTypeName(), e);
		}
	}

	@Override
	protected DataType getSuperType(DataType dataType) {
		// A DataType that is not a BusinessObject makes this cast throw ClassCastException.
		return ((BusinessObject) dataType).getSuperType();
	}

	@Override
	public void overwrite(IDfSession dfSession, IArtifact artifact, IArtifactRepositoryDeploymentContext context,
			InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException {
		IArtifactLocator artifactLocator = artifact.getArtifactLocator();
        BusinessObject businessObject = getBusinessObject(artifact);
        // True only when the deployment environment is PROD. The flag is passed unchanged to
        // GenericTypeDeployer.upgrade.
        boolean productionMode = context.getDeploymentEnvironment() == DeploymentEnvironmentType.PROD;
        
		// Execute update policy
        TypeInstallUtil.executeDataPolicy(dfSession, context, artifactLocator, businessObject.getName());
		// By this point the data policy has already run, before the old definition is read. An
		// exception thrown by the policy escapes without the "Error updating" wrapper below.
		try { 
        	// The last installed object is located through the previous installed-object map. It
        	// is then rebuilt as a BusinessObject model, so old and new can both be wrapped in
        	// adapters for the upgrade.
        	IDfPersistentObject persistentObject = DatatypesInstallUtil.getLastInstalledObject(dfSession, artifact, previousInstalledObjectMap);
        	BusinessObject oldBusinessObject = (BusinessObject) DatatypesInstallUtil.getOldInstalledBusinessObjectFromDocbase(dfSession, persistentObject);
            GenericTypeDeployer.upgrade(dfSession, artifactLocator, new BusinessObjectAdapter(oldBusinessObject), new BusinessObjectAdapter(businessObject), productionMode);
        }  catch (ArtifactInstallException e) {
    		throw new ArtifactInstallException("Error updating Business Object " + businessObject.getName(), e);
		} catch (DfException e) {
    		throw new ArtifactInstallException("Error updating Business Object " + businessObject.getName(), e);
		}
	}
	
	private BusinessObject getBusinessObject(IArtifact artifact) {
    	return (BusinessObject)artifact.getArtifactDataModel();
	}

	private BusinessObjectAdapter getBusinessObjectAdapter(IArtifact artifact) {
    	return new BusinessObjectAdapter(getBusinessObject(artifact));
	}
}
