/*
 * Builds picklist artifact data models: registerEPackage makes sure the picklist EMF package is
 * set up, the no-argument method returns an empty Picklist, and the two-argument method takes the
 * base class's result and gives a Picklist a new string type.
 */
package com.emc.xcp.artifact.picklist.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.picklist.PicklistFactory;
import com.emc.xcp.model.picklist.PicklistPackage;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;
import com.emc.xcp.model.types.TypesFactory;

import java.util.Map;

public class PicklistArtifactFactory extends AbstractArtifactDataModelFactory {

	public static final String CATEGORY_ID = "com.emc.xcp.artifact.picklist";

	@Override

	public void registerEPackage() {
		// Reading eINSTANCE runs PicklistPackageImpl.init(), which registers the package under its
		// namespace URI.
		PicklistPackage.eINSTANCE.eClass();
	}

	

	@Override
	public DataModel createArtifactDataModel() {
		return PicklistFactory.eINSTANCE.createPicklist();
	}

	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager,Map<String,Object> parameters) {
		ArtifactDataModel obj = super.createArtifactDataModel(manager, parameters);
		// Only a Picklist gets a type; any other result, including null, is returned unchanged.
		if(obj instanceof  Picklist){
			PrimitiveAttributeDataType type = TypesFactory.eINSTANCE.createStringType();
			(  (Picklist)obj).setType(type);
		}
		return obj;
	}
}
