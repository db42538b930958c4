/*
 * Turns a typed search artifact's context selections into mapping names, cardinality flags and
 * field names by delegating to a mapping generator that the constructor builds and runs once.
 * Field-name lookups pass either the mapped name or an attribute's own name through
 * FieldFormatter.getAttributeName.
 */
package com.emc.xcp.artifact.search.generator;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;

public class TypedSearchAttributeNamer implements DataSourceAttributeNamer {

	private DataSourceMappingGenerator mappingGenerator;

	public TypedSearchAttributeNamer(IArtifact searchArtifact) {
		mappingGenerator = createDataSourceMappingGenerator(searchArtifact);
	}

	/**
	 * Called from the constructor, so an override runs before any subclass fields are initialized
	 * and cannot rely on them.
	 */
	protected DataSourceMappingGenerator createDataSourceMappingGenerator(IArtifact searchArtifact) {
		TypedSearchMappingGenerator searchMappingGenerator = new TypedSearchMappingGenerator(searchArtifact);
		// Must run before returning, because every lookup below reads visitor state that generate
		// builds.
		searchMappingGenerator.generate();
		return searchMappingGenerator;
	}

	@Override
	public String getAttributeContextSelectionAsString(ContextSelection contextSelection) {
		// Null is rejected here before it reaches the generator, giving callers a clear
		// IllegalArgumentException.
		if (contextSelection == null) {
			throw new IllegalArgumentException("context selection cannot be null");
		}
		return mappingGenerator.getAttributeMapping(contextSelection);
	}
	
	@Override
	public boolean isManyCardinality(ContextSelection contextSelection) {
		if (contextSelection == null) {
			throw new IllegalArgumentException("context selection cannot be null");
		}
		return mappingGenerator.isManyCardinality(contextSelection);
	}

	@Override
	public String getAttributeFieldName(ContextSelection contextSelection) {
		return FieldFormatter.getAttributeName(getAttributeContextSelectionAsString(contextSelection));
	}

	@Override
	public String getAttributeFieldName(Attribute attribute) {
		// Uses the attribute's raw name directly and never consults the mapping generator.
		return FieldFormatter.getAttributeName(attribute.getName());
	}

}
