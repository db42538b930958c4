package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.LightWeightDocument;
import com.emc.xcp.model.datatypes.LightWeightType;

import internal.com.emc.xcp.artifact.datatypes.factory.DataTypeKeywords;

import java.util.Map;

public class LightweightDocumentArtifactFactory extends AbstractArtifactDataModelFactory {

	/**
	 * Touching eINSTANCE makes EMF initialise and register the datatypes package.
	 */
	public void registerEPackage() {
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel() {
		return DatatypesFactory.eINSTANCE.createLightWeightDocument();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(
			IArtifactManager iArtifactManager, Map<String, Object> keywords) {
		// Placed in the caller's map before the superclass call so the reserved names reach it.
		keywords.put("RESERVED_KEYWORDS", //$NON-NLS-1$
				DataTypeKeywords.RESERVED_SYSTEM_NAMES);
		ArtifactDataModel artifactDataModel = super.createArtifactDataModel(
				iArtifactManager, keywords);
		// Returned as null if the superclass did not produce a LightWeightDocument.
		LightWeightDocument lightweightDoc = null;
		if (artifactDataModel instanceof LightWeightDocument) {
			lightweightDoc = (LightWeightDocument) artifactDataModel;
			boolean inherit = ((Boolean) keywords
					.get("DO_INHERIT")).booleanValue(); //$NON-NLS-1$
			// Both flags are unboxed before any branch, so a missing INHERIT_PARENT throws a
			// NullPointerException even when DO_INHERIT is false.
			boolean inheritParent = ((Boolean) keywords
					.get("INHERIT_PARENT")).booleanValue(); //$NON-NLS-1$
			if (inherit) {
				Object parent = keywords.get("SUPERTYPE"); //$NON-NLS-1$
				if (inheritParent) {
					lightweightDoc.setSharedParent((DataType) parent);
					IArtifact rootLwDocumentArtifact = iArtifactManager
							.getArtifact("urn:xcp:com.emc.xcp.artifact.lightweight.doc:Artifacts/Lightweight Content/rootlightweightcontent.lwcontent"); //$NON-NLS-1$
					// A missing root, or one that is not a LightWeightDocument, leaves the
					// supertype unset while the shared parent is still recorded.
					if (rootLwDocumentArtifact != null
							&& (rootLwDocumentArtifact.getArtifactDataModel() instanceof LightWeightDocument)) {
						LightWeightDocument rootLwDoc = (LightWeightDocument) rootLwDocumentArtifact
								.getArtifactDataModel();
						lightweightDoc.setSuperType(rootLwDoc);
					}

				} else {
					// SUPERTYPE must be a LightWeightType here, or the cast for the
					// materialization option fails.
					lightweightDoc.setSuperType((DataType) parent);
					lightweightDoc
					.setMaterializationOption(((LightWeightType) parent).getMaterializationOption());
				}
				// Runs in both inherit branches, so SUPERTYPE must be non-null whenever DO_INHERIT
				// is true.
				lightweightDoc.setCommentable(((DataType) parent).isCommentable());
			}
		}
		return lightweightDoc;
	}
}
