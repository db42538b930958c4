package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import internal.com.emc.xcp.artifact.datatypes.factory.DataTypeKeywords;

import java.util.Map;

/**
 * API for creating Cabinet data models
 * 
 */
public class CabinetArtifactFactory extends AbstractArtifactDataModelFactory {

	public static final String CABINET_CATEGORY_ID ="com.emc.xcp.artifact.cabinet"; //$NON-NLS-1$

	/**
	 * Touching eINSTANCE forces EMF to initialise and register the datatypes package.
	 */
	public void registerEPackage() {
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel() {
		return DatatypesFactory.eINSTANCE.createCabinet();
	}
	@Override
	public ArtifactDataModel createArtifactDataModel(
			IArtifactManager iArtifactManager, Map<String, Object> keywords) {
		// Added before the superclass call so the reserved system names reach it, which means the
		// caller's map is modified.
		keywords.put("RESERVED_KEYWORDS", DataTypeKeywords.RESERVED_SYSTEM_NAMES); //$NON-NLS-1$
		ArtifactDataModel cabinet = super.createArtifactDataModel(iArtifactManager, keywords);
		if(cabinet instanceof Cabinet) {

			// A missing DO_INHERIT entry throws a NullPointerException on unboxing, so callers
			// must always supply it.
			boolean inherit = ((Boolean) keywords.get("DO_INHERIT")).booleanValue(); //$NON-NLS-1$
			if(inherit) {
				Object parent = keywords.get("SUPERTYPE"); //$NON-NLS-1$
				((Cabinet)cabinet).setSuperType((DataType)parent);
			} else {
				// Cabinets read no SHAREABLE flag, so every non-inheriting cabinet looks up this
				// single root URN.
				IArtifact rootCabinetArtifact = iArtifactManager.getArtifact("urn:xcp:com.emc.xcp.artifact.cabinet:Artifacts/Cabinets/dm_cabinet.cabinet"); //$NON-NLS-1$
				// When the root is absent or not a Cabinet, no supertype is set here.
				if(rootCabinetArtifact != null && (rootCabinetArtifact.getArtifactDataModel() instanceof Cabinet)) {
					Cabinet cab = (Cabinet)rootCabinetArtifact.getArtifactDataModel();
					((Cabinet)cabinet).setSuperType(cab);
				}		
			}

			AccessControlPolicy permissionSet = DatatypesFactory.eINSTANCE.createAccessControlPolicy();
			// Unlike the document, folder and business object factories, cabinets get a policy
			// that does not inherit from a parent folder.
			permissionSet.setInheritedFromParentFolder(false);
			(((Cabinet)cabinet)).setAccessControlPolicy(permissionSet);
			(((Cabinet)cabinet)).setCommentable(true);
		}

		return cabinet;
	}
}
