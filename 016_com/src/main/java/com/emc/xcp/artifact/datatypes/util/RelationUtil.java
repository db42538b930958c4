package com.emc.xcp.artifact.datatypes.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationUtil {

	public static final String RELATION_CATEGORY_ID = "com.emc.xcp.artifact.relation";

	/**
	 * Gets the all relation artifacts.
	 *
	 * @param locator
	 *            the locator
	 * @return the all relation artifacts
	 */
	public static Set<IArtifact> getAllRelationArtifacts(IArtifactLocator locator) {
		// Null is rejected here, so the public name and label methods fail fast through this
		// check.
		if (locator == null) {
			throw new IllegalArgumentException("locator argument is null");
		}
		return locator.getArtifactsByCategory(RELATION_CATEGORY_ID);
	}

	/**
	 * Gets the all relation names.
	 *
	 * @param locator
	 *            the locator
	 * @param excludedRelation
	 *            the excluded relation
	 * @return the all relation names
	 */
	public static Set<String> getAllRelationNames(IArtifactLocator locator, Relation excludedRelation) {
		// locator can be null should be handled by the underling method
		return getAllRelationValues(locator, excludedRelation, true);
	}

	/**
	 * Gets the all relation labels.
	 *
	 * @param locator
	 *            the locator
	 * @param excludedRelation
	 *            the excluded relation
	 * @return the all relation labels
	 */
	public static Set<String> getAllRelationLabels(IArtifactLocator locator, Relation excludedRelation) {
		return getAllRelationValues(locator, excludedRelation, false);
	}

	/**
	 * Gets the all relation role names for data type.
	 *
	 * @param locator
	 *            the locator
	 * @param dataType
	 *            the data type
	 * @param excludedRelation
	 *            the excluded relation
	 * @return the all relation role names for data type
	 */
	public static List<String> getAllRelationRoleNamesForDataType(IArtifactLocator locator, DataType dataType,
			Relation excludedRelation) {
		if (dataType == null) {
			throw new IllegalArgumentException("dataType argument is null");
		}
		// locator can be null should be handled by the underling method
		return getAllRelationRoleForDataType(locator, dataType, excludedRelation, true);
	}

	/**
	 * Gets the all relation role labels for data type.
	 *
	 * @param locator
	 *            the locator
	 * @param dataType
	 *            the data type
	 * @param excludedRelation
	 *            the excluded relation
	 * @return the all relation role labels for data type
	 */
	public static List<String> getAllRelationRoleLabelsForDataType(IArtifactLocator locator, DataType dataType,
			Relation excludedRelation) {
		if (dataType == null) {
			throw new IllegalArgumentException("dataType argument is null");
		}
		// locator can be null should be handled by the underling method
		return getAllRelationRoleForDataType(locator, dataType, excludedRelation, false);
	}

	/**
	 * Gets the all relation values.
	 *
	 * @param locator
	 *            the locator
	 * @param excludedRelation
	 *            the excluded relation
	 * @param isName
	 *            the is name
	 * @return the all relation values
	 */
	private static Set<String> getAllRelationValues(IArtifactLocator locator, Relation excludedRelation,
			boolean isName) {
		Set<String> values = new HashSet<String>();
		Set<IArtifact> relArtifacts = getAllRelationArtifacts(locator);
		for (IArtifact artifact : relArtifacts) {
			// Every artifact in the relation category must hold a Relation model, or this cast
			// throws ClassCastException.
			final Relation rel = (Relation) artifact.getArtifactDataModel();
			// A null excludedRelation is passed through to DataTypeUtil.isEqual.
			if (!DataTypeUtil.isEqual(rel, excludedRelation)) {
				// Two relations with the same name or label collapse into one entry in the set.
				values.add(isName ? rel.getName() : rel.getLabel());
			}

		}
		return values;
	}

	/**
	 * Gets the all relation role for data type.
	 *
	 * @param locator
	 *            the locator
	 * @param dataType
	 *            the data type
	 * @param excludedRelation
	 *            the excluded relation
	 * @param isName
	 *            the is name
	 * @return the all relation role for data type
	 */
	private static List<String> getAllRelationRoleForDataType(IArtifactLocator locator, DataType dataType,
			Relation excludedRelation, boolean isName) {
		// The asserts only run with assertions enabled; a null locator still fails in
		// getAllRelationArtifacts.
		assert (locator != null);
		assert (dataType != null);
		// A list, not a set, so the same role can appear twice, e.g. a bidirectional self-relation
		// on one type adds its target and subject roles.
		ArrayList<String> values = new ArrayList<String>();
		Set<IArtifact> relArtifacts = getAllRelationArtifacts(locator);
		for (IArtifact artifact : relArtifacts) {
			final Relation rel = (Relation) artifact.getArtifactDataModel();
			if (!DataTypeUtil.isEqual(rel, excludedRelation)) {
				// Directed relation - target role to be picked
				if (DataTypeUtil.isEqualOrSuperType(dataType, rel.getFrom())) {
					values.add(isName ? rel.getTargetRoleName() : rel.getTargetRoleLabel());
				}
				// Bi-directional relation - subject role to be picked
				if (rel.isBidirectional() && DataTypeUtil.isEqualOrSuperType(dataType, rel.getTo())) {
					values.add(isName ? rel.getSubjectRoleName() : rel.getSubjectRoleLabel());
				}
			}
		}
		return values;
	}

	/**
	 * Builds the relation creation context.
	 *
	 * @param name
	 *            the name
	 * @param label
	 *            the label
	 * @param source
	 *            the source
	 * @param target
	 *            the target
	 * @return the map
	 */
	public static Map<String, Object> buildRelationCreationContext(String name, String label, DataType source,
			DataType target) {
		Map<String, Object> context = new HashMap<String, Object>();
		// These keys must match the keys the consumer of this context map looks up.
		context.put("NAME", name);
		context.put("LABEL", label);
		context.put("RELATION_SOURCE", source);
		context.put("RELATION_TARGET", target);

		return context;
	}
}
