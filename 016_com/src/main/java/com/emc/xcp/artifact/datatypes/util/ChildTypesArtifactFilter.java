package com.emc.xcp.artifact.datatypes.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.filter.ArtifactFilter;
import com.emc.xcp.model.datatypes.DataType;

/**
 * Artifact Filter which accepts the artifacts which are
 * one of the child types of the source artifact.
 * 
 * An artifact is accepted only if it has the same category as the
 * source artifact and its data type inherits from the source data type.
 */
public class ChildTypesArtifactFilter<Type extends DataType> extends ArtifactFilter {

	private Type targetDataType;
	private String targetCategory;
	
	
	public ChildTypesArtifactFilter(Type dataType) {
		targetDataType = dataType;
		// The category is read once here, so a null data type fails at construction rather than on
		// each call.
		targetCategory = dataType.getCategoryId();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected boolean doAccept(IArtifact artifact) {
		String candidateCategory = artifact.getCategoryId();
		// The category is compared first, so the cast below only runs for artifacts in the
		// target's category.
		if (targetCategory.equals(candidateCategory)) {
			Type candidate = (Type) artifact.getArtifactDataModel();
			return DataTypeUtil.doesInheritFrom(candidate, targetDataType);
		}
		return false;
	}

}
