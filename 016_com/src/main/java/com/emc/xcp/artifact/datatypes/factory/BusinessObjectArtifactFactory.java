/*
 * Creates business object data models. The no-argument method returns a bare model. The
 * keyword-driven method lets the superclass build the model from the artifact manager and keyword
 * map, then sets its supertype, the shareable flag, an access policy and an empty default folder
 * path. The supertype is either the caller's SUPERTYPE entry or a root business object looked up
 * by URN, and the SHAREABLE flag picks which root.
 */
package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.datatypes.AccessControlPolicy;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;

import internal.com.emc.xcp.artifact.datatypes.factory.DataTypeKeywords;

import java.util.Map;

public class BusinessObjectArtifactFactory extends AbstractArtifactDataModelFactory {

	public static final String BUSINESS_OBJECT_CATEGORY_ID ="com.emc.xcp.artifact.bo"; //$NON-NLS-1$
	/**
	 * Holds the root artifact from the most recent non-inheriting call. Each such call overwrites
	 * it, and it is null when that lookup found nothing.
	 */
	private IArtifact rootBOArtifact;

	/**
	 * Reading DatatypesPackage.eINSTANCE makes EMF initialise and register the datatypes package
	 * before any model is created.
	 */
	public void registerEPackage() {
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public DataModel createArtifactDataModel() {
		return DatatypesFactory.eINSTANCE.createBusinessObject();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager iArtifactManager,
			Map<String, Object> keywords) {
		// Put into the map before the superclass call so that call receives the reserved names, so
		// the caller's map must accept new entries.
		keywords.put("RESERVED_KEYWORDS", DataTypeKeywords.RESERVED_SYSTEM_NAMES); //$NON-NLS-1$
		ArtifactDataModel businessObject = super.createArtifactDataModel(iArtifactManager, keywords);
		if(businessObject instanceof BusinessObject) {

			// DO_INHERIT must be present as a Boolean, because a missing entry fails with a
			// NullPointerException when unboxed.
			boolean inherit = ((Boolean) keywords.get("DO_INHERIT")).booleanValue(); //$NON-NLS-1$
			Boolean sharedVal = (Boolean)keywords.get("SHAREABLE"); //$NON-NLS-1$
			if(Boolean.TRUE.equals(sharedVal)) {
				((BusinessObject)businessObject).setShareable(sharedVal);
			}
			if(inherit) {
				Object parent = keywords.get("SUPERTYPE"); //$NON-NLS-1$
				((BusinessObject)businessObject).setSuperType((DataType)parent);
			} else {
				String rootBoArtifactUrn = "urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj"; //$NON-NLS-1$
				// Example: with DO_INHERIT false and SHAREABLE true, the shared root is used. With
				// SHAREABLE null or false, the plain root URN stays.
				if(Boolean.TRUE.equals(sharedVal)) {
					rootBoArtifactUrn = "urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootsharedbo.businessobj"; //$NON-NLS-1$
				}
				rootBOArtifact = iArtifactManager.getArtifact(rootBoArtifactUrn);
				// If the root is missing or is not a business object, the supertype is left as the
				// superclass set it.
				if(rootBOArtifact != null && (rootBOArtifact.getArtifactDataModel() instanceof BusinessObject)) {
					BusinessObject bo = (BusinessObject)rootBOArtifact.getArtifactDataModel();
					((BusinessObject)businessObject).setSuperType(bo);	
				}

			}

			// New business objects inherit their permissions from the parent folder.
			AccessControlPolicy permissionSet = DatatypesFactory.eINSTANCE.createAccessControlPolicy();
			permissionSet.setInheritedFromParentFolder(true);
			(((BusinessObject)businessObject)).setAccessControlPolicy(permissionSet);
			(((BusinessObject)businessObject)).setDefaultFolderPath(CommonFactory.eINSTANCE.createExpression());

		}

		return businessObject;
	}
}
