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
import com.emc.xcp.model.datatypes.Folder;

import internal.com.emc.xcp.artifact.datatypes.factory.DataTypeKeywords;

import java.util.Map;

public class FolderArtifactFactory extends AbstractArtifactDataModelFactory {

	public static final String FOLDER_CATEGORY_ID ="com.emc.xcp.artifact.folder"; //$NON-NLS-1$


	/**
	 * Accessing eINSTANCE forces EMF to initialise and register the datatypes package.
	 */
	public void registerEPackage() {
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel() {
		return DatatypesFactory.eINSTANCE.createFolder();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(
			IArtifactManager iArtifactManager, Map<String, Object> keywords) {
		// Stored before calling the superclass so the reserved names travel with the keywords,
		// which changes the caller's map.
		keywords.put("RESERVED_KEYWORDS", DataTypeKeywords.RESERVED_SYSTEM_NAMES); //$NON-NLS-1$
		ArtifactDataModel folder = super.createArtifactDataModel(iArtifactManager, keywords);
		if(folder instanceof Folder) {

			// A missing DO_INHERIT entry makes this unboxing throw a NullPointerException.
			boolean inherit = ((Boolean) keywords.get("DO_INHERIT")).booleanValue(); //$NON-NLS-1$
			if(inherit) {
				// The SUPERTYPE entry must be a DataType, or the cast fails.
				Object parent = keywords.get("SUPERTYPE"); //$NON-NLS-1$
				((Folder)folder).setSuperType((DataType)parent);
			} else {
				// Folders read no SHAREABLE flag, so a non-inheriting folder always looks up this
				// one root URN.
				IArtifact rootFolderArtifact = iArtifactManager.getArtifact("urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder"); //$NON-NLS-1$
				// With no root artifact, or a root that is not a Folder, the new folder gets no
				// supertype here.
				if(rootFolderArtifact != null && (rootFolderArtifact.getArtifactDataModel() instanceof Folder)) {
					Folder fold = (Folder)rootFolderArtifact.getArtifactDataModel();
					((Folder)folder).setSuperType(fold);
				}
			}

			// Folders inherit permissions from their parent folder.
			AccessControlPolicy permissionSet = DatatypesFactory.eINSTANCE.createAccessControlPolicy();
			permissionSet.setInheritedFromParentFolder(true);
			(((Folder)folder)).setAccessControlPolicy(permissionSet);
			(((Folder)folder)).setCommentable(true);
			(((Folder)folder)).setDefaultFolderPath(CommonFactory.eINSTANCE.createExpression());
		}

		return folder;
	}

}
