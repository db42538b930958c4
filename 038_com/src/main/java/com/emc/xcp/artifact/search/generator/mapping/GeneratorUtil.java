package com.emc.xcp.artifact.search.generator.mapping;

import com.emc.xcp.artifact.search.extensions.CodeGenerationProvider;
import com.emc.xcp.artifact.search.extensions.EclipseSearchMetadataProviderExtensions;
import com.emc.xcp.artifact.search.generator.mapping.internal.HierarchicalSearchMappingCategoriesExtension;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Relation;

import java.util.List;

/**
 * Util class for generator.
 * 
 */
public class GeneratorUtil {
	/**
	 * Joins namespace and type name in generated Docbase names.
	 */
	private static final String TYPE_NAME_SEPARATOR = "_";

	/**
	 * Return the Docbase type name from an IArtifact. Known Docbase types are returned unchanged, the base type maps
	 * to dm_sysobject, all other types get their namespace as prefix.
	 * 
	 * @param dataType
	 * @return Docbase type name
	 */
	public static String getDocbaseTypeName(IArtifact dataType) {

		String typeName = dataType.getArtifactDataModel().getName();

		// skip known Docbase type and an unknown DataType
		if ("RootBO".equals(typeName)
				|| "dm_document".equals(typeName)
				|| "dm_folder".equals(typeName)) {
			return typeName;
		}

		// Matched case-insensitively, unlike the exact name checks above.
		if ("BaseType".equalsIgnoreCase(typeName)) {
			return "dm_sysobject";
		}

		String namespace = dataType.getArtifactLocator().getNamespace();
		return concatNamespaceAndType(namespace, typeName);
	}

	/**
	 * Create a string from the specified relation artifact that represents the name of the Docbase type that corresponds
	 * to the relation.
	 * 
	 * @param relationArtifact
	 * @return a string with the name of the Docbase relation type we want to generate
	 */
	public static String getDocbaseRelationName(IArtifact relationArtifact) {
		if (!(relationArtifact.getArtifactDataModel() instanceof Relation)) {
			throw new IllegalArgumentException("Argument must be a relation artifact");
		}

		String relationName = relationArtifact.getArtifactDataModel().getName();
		String namespace = relationArtifact.getArtifactLocator().getNamespace();
		// Relation names are cut to at most 28 characters; a 30 character name keeps its first 28.
		// The namespace is not shortened, and case is kept.
		if (relationName.length() < 28) {
			return namespace.concat(TYPE_NAME_SEPARATOR).concat(relationName);
		} else {
			return namespace.concat(TYPE_NAME_SEPARATOR).concat(relationName.substring(0, 28));
		}

	}

	/**
	 * Whether the searches of the given category use hierarchical search mappings, as
	 * contributed through the extension point.
	 */
	public static boolean isHierarchicalSearchMapping(String categoryId) {
		return HierarchicalSearchMappingCategoriesExtension.INSTANCE.isHierarchicalSearchMapping(categoryId);
	}

	/**
	 * Return the name of the Docbase attribute.
	 * 
	 * @param contextSelection
	 *            context element
	 * 
	 * @return Docbase attribute name
	 */
	public static String getDocbaseAttributeName(ContextSelection contextSelection) {
		CodeGenerationProvider codeGenerationProvider = EclipseSearchMetadataProviderExtensions.INSTANCE
				.getCodeGenerationProvider(contextSelection);
		if (codeGenerationProvider != null) {
			return codeGenerationProvider.getPersistentName(contextSelection);
		} else {
			return ContextSelectionUtils.getName(contextSelection);
		}
	}

	/**
	 * Return the name of the BO attribute.
	 * 
	 * @param attribute
	 * @return bo attribute name
	 */
	public static String getAttributeName(Attribute attribute) {
		// r_object_id is exposed to the BO layer under the name id.
		if (attribute.getName().equals("r_object_id")) {
			return "id";
		}
		return attribute.getName();
	}

	/**
	 * Create a string from the specified relation artifact that represents the name of the Docbase relation type that
	 * corresponds to the qualifying attribute.
	 * 
	 * @param relationArtifact
	 * @return a string with the name of the Docbase relation qualifying attribute
	 */
	public static String getDocbaseRelationTypeName(IArtifact relationArtifact) {
		if (!(relationArtifact.getArtifactDataModel() instanceof Relation)) {
			throw new IllegalArgumentException("Argument must be a relation artifact");
		}

		Relation relation = (Relation) relationArtifact.getArtifactDataModel();
		List<Attribute> qualifyingAttributes = relation.getQualifyingAttributes();

		// Relations with qualifying attributes get their own Docbase type, named like any other
		// type; all others share dm_relation.
		if (!qualifyingAttributes.isEmpty()) {
			return getDocbaseTypeName(relationArtifact);
		} else {
			return "dm_relation";
		}
	}

	/**
	 * Type names of 23 or more characters are cut to their first 22; shorter names stay whole. The
	 * whole result is lowercased, for example namespace "ns" and "Order" give "ns_order".
	 */
	private static String concatNamespaceAndType(String namespace, String typeName) {
		if (typeName.length() < 23) {
			return namespace.concat(TYPE_NAME_SEPARATOR).concat(typeName).toLowerCase();
		} else {
			return namespace.concat(TYPE_NAME_SEPARATOR).concat(typeName.substring(0, 22)).toLowerCase();
		}
	}
}
