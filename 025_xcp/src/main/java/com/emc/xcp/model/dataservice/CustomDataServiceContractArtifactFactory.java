package com.emc.xcp.model.dataservice;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;

/**
 * <h2>CustomDataServiceContractArtifactFactory</h2>
 * <p> Data Model Factory to create a DataModel. </p>
 *
 */

public class CustomDataServiceContractArtifactFactory extends AbstractArtifactDataModelFactory{

	/**
	 * Always returns null, so callers of this factory receive no data model.
	 */
	@Override
	public DataModel createArtifactDataModel() {
		return null;
	}
	
	/**
	 * Intentionally empty; this factory registers no EPackage.
	 */
	@Override
	public void registerEPackage() {

	}
}
