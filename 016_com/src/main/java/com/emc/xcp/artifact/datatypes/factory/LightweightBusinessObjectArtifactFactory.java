package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;
import com.emc.xcp.model.datatypes.LightWeightType;

import internal.com.emc.xcp.artifact.datatypes.factory.DataTypeKeywords;

import java.util.Map;

public class LightweightBusinessObjectArtifactFactory extends AbstractArtifactDataModelFactory {
	/**
	 * Reading eINSTANCE makes EMF initialise and register the datatypes package.
	 */
	public void registerEPackage() {
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel() {
		return DatatypesFactory.eINSTANCE.createLightWeightBusinessObject();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(
			IArtifactManager iArtifactManager, Map<String, Object> keywords) {
		// Inserted before the superclass call so it receives the reserved names, which mutates the
		// caller's map.
		keywords.put("RESERVED_KEYWORDS", //$NON-NLS-1$
				DataTypeKeywords.RESERVED_SYSTEM_NAMES);
		ArtifactDataModel artifactDataModel = super.createArtifactDataModel(
				iArtifactManager, keywords);
		// Stays null, and is returned as null, when the superclass result is not a
		// LightWeightBusinessObject.
		LightWeightBusinessObject lightWeightBusinessObject = null;
		if (artifactDataModel instanceof LightWeightBusinessObject) {
			lightWeightBusinessObject = (LightWeightBusinessObject) artifactDataModel;
			boolean inherit = ((Boolean) keywords
					.get("DO_INHERIT")).booleanValue(); //$NON-NLS-1$
			// INHERIT_PARENT is unboxed even when DO_INHERIT is false, so both entries must be
			// present as Booleans.
			boolean inheritParent = ((Boolean) keywords
					.get("INHERIT_PARENT")).booleanValue(); //$NON-NLS-1$
			if (inherit) {
				Object parent = keywords.get("SUPERTYPE"); //$NON-NLS-1$
				// Example: with DO_INHERIT and INHERIT_PARENT both true, SUPERTYPE becomes the
				// shared parent. The supertype is then the root lightweight business object, if
				// that artifact exists and has the right type.
				if (inheritParent) {
					lightWeightBusinessObject
							.setSharedParent((DataType) parent);
					IArtifact rootLwBOArtifact = iArtifactManager
							.getArtifact("urn:xcp:com.emc.xcp.artifact.lightweight.bo:Artifacts/Lightweight Business Objects/rootlightweightbo.lwbusinessobj"); //$NON-NLS-1$
					if (rootLwBOArtifact != null
							&& (rootLwBOArtifact.getArtifactDataModel() instanceof LightWeightBusinessObject)) {
						LightWeightBusinessObject lwbo = (LightWeightBusinessObject) rootLwBOArtifact
								.getArtifactDataModel();
						lightWeightBusinessObject.setSuperType(lwbo);
					}
				} else {
					// In this branch SUPERTYPE must also be a LightWeightType, because its
					// materialization option is copied.
					lightWeightBusinessObject.setSuperType((DataType) parent);
					lightWeightBusinessObject
					.setMaterializationOption(((LightWeightType) parent).getMaterializationOption());
				}
				// Needs a non-null SUPERTYPE in either branch. When DO_INHERIT is false, none of
				// these properties are set.
				lightWeightBusinessObject.setCommentable(((DataType)parent).isCommentable());
			}

		}
		return lightWeightBusinessObject;
	}
}
