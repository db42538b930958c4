package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Document;

import internal.com.emc.xcp.artifact.datatypes.factory.DataTypeKeywords;

import java.util.Map;

public class DocumentArtifactFactory extends AbstractArtifactDataModelFactory {

	public static final String DOCUMENT_CATEGORY_ID ="com.emc.xcp.artifact.doc"; //$NON-NLS-1$

	/**
	 * Reading eINSTANCE causes EMF to initialise and register the datatypes package.
	 */
	public void registerEPackage() {
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel() {
		return DatatypesFactory.eINSTANCE.createDocument();
	}


	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager iArtifactManager,
			Map<String, Object> keywords) {
		// Written into the caller's map before the superclass call so that call sees the reserved
		// names.
		keywords.put("RESERVED_KEYWORDS", DataTypeKeywords.RESERVED_SYSTEM_NAMES); //$NON-NLS-1$
		ArtifactDataModel document = super.createArtifactDataModel(iArtifactManager, keywords);
		// The flag is read once here and used twice: to mark the model shareable, and below to
		// choose the root content URN.
		Boolean sharedVal = (Boolean)keywords.get("SHAREABLE"); //$NON-NLS-1$
		if(Boolean.TRUE.equals(sharedVal)) {
			((Document)document).setShareable(sharedVal);
		}
		if(document instanceof Document) {

			// DO_INHERIT has to be a non-null Boolean, or unboxing throws a NullPointerException.
			boolean inherit = ((Boolean) keywords.get("DO_INHERIT")).booleanValue(); //$NON-NLS-1$
			if(inherit) {
				Object parent = keywords.get("SUPERTYPE"); //$NON-NLS-1$
				((Document)document).setSuperType((DataType)parent);
			} else {
				String rootDocumentArtifactUrn = "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content"; //$NON-NLS-1$
				// Example: DO_INHERIT false with SHAREABLE true selects rootsharedcontent.
				// SHAREABLE null or false keeps dm_document.
				if(Boolean.TRUE.equals(sharedVal)) {
					rootDocumentArtifactUrn = "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/rootsharedcontent.content"; //$NON-NLS-1$
				}
				IArtifact rootDocumentArtifact = iArtifactManager.getArtifact(rootDocumentArtifactUrn);
				// If the lookup returns null or a non-Document model, the supertype is not set by
				// this branch.
				if(rootDocumentArtifact != null && (rootDocumentArtifact.getArtifactDataModel() instanceof Document)) {
					Document doc = (Document)rootDocumentArtifact.getArtifactDataModel();
					((Document)document).setSuperType(doc);
				}
			}

			// Content inherits its permissions from the folder it is placed in.
			AccessControlPolicy permissionSet = DatatypesFactory.eINSTANCE.createAccessControlPolicy();
			permissionSet.setInheritedFromParentFolder(true);
			(((Document)document)).setAccessControlPolicy(permissionSet);
			(((Document)document)).setCommentable(true);
			(((Document)document)).setDefaultFolderPath(CommonFactory.eINSTANCE.createExpression());
		}

		return document;
	}

}
