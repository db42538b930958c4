/*
 * Builds and copies Relation artifacts that link a source and a target data type. Each relation
 * gets a label, a system name and target and subject role labels and names that do not clash with
 * attributes or relations already present on either end. Creation reads both ends and an optional
 * name and label from the context map, derives the roles first, then the label from the roles,
 * then the name from the label. Copying keeps the copied ends and only makes the four role values
 * unique again.
 */
package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.datatypes.util.RelationUtil;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Relation;

import internal.com.emc.xcp.artifact.datatypes.factory.DataTypeKeywords;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Factory extension class to provide relation specific
 * settings during creation and copying.
 *
 */
public class RelationArtifactFactory extends AbstractArtifactDataModelFactory {
	public static final String CATEGORY_ID = "com.emc.xcp.artifact.relation";

	/**
	 * Calling eClass() on the package singleton forces the datatypes package to load and
	 * initialise before model objects are created from it.
	 */
	public void registerEPackage() {
		DatatypesPackage.eINSTANCE.eClass();
	}

	@Override
	public Relation createArtifactDataModel() {
		return DatatypesFactory.eINSTANCE.createRelation();
	}

	@Override
	public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
		Object sourceObj = context.get("RELATION_SOURCE");
		Object targetObj = context.get("RELATION_TARGET");

		// These checks run only when assertions are enabled; otherwise a missing end passes the
		// cast as null, and a non-DataType value fails the cast with ClassCastException.
		assert sourceObj != null : "Context value for 'RELATION_SOURCE' is required.";
		assert sourceObj instanceof DataType;
		assert targetObj != null : "Context value for 'RELATION_TARGET' is required.";
		assert targetObj instanceof DataType;

		DataType source = (DataType) sourceObj;
		DataType target = (DataType) targetObj;

		String name = (String) context.get("NAME");
		String label = (String) context.get("LABEL");

		// The target role is read from the source side, so it must differ from every attribute and
		// relation label the source already has.
		Set<String> usedTaretLabels = new HashSet<String>(
				DataTypeUtil.getAttributeLabelsWithRelations(source, manager, null));

		String targetRoleLabel = FactoryUtils.makeUniqueLabel(target.getLabel(), usedTaretLabels);
		String targetRoleName = FactoryUtils.makeUniqueAttrSystemNameFromLabel(target.getLabel(),
				DataTypeUtil.getAttributeNamesWithRelations(source, manager, null));

		// The subject role is read from the target side, so it is checked against the target's
		// existing labels and names.
		Set<String> usedSubjectLabels = new HashSet<String>(
				DataTypeUtil.getAttributeLabelsWithRelations(target, manager, null));
		List<String> usedSubjectNames = DataTypeUtil.getAttributeNamesWithRelations(target, manager, null);

		// In a reflexive relation both roles land on the same type, so the subject role must also
		// avoid the target role just chosen; for example, in Person to Person the target role
		// takes Person and the subject role must get another label.
		if (DataTypeUtil.isEqual(target, source)) {
			// if relation is reflexive, need to add previous iterations value.
			usedSubjectLabels.add(targetRoleLabel);
			usedSubjectNames.add(targetRoleName);
		}

		String subjectRoleLabel = FactoryUtils.makeUniqueLabel(source.getLabel(), usedSubjectLabels);
		String subjectRoleName = FactoryUtils.makeUniqueAttrSystemNameFromLabel(source.getLabel(), usedSubjectNames);

		// The default label joins the two role labels with a dash, for example Customer-Order, and
		// is then made unique among all relation labels.
		if (label == null) {
			label = new StringBuilder(String.valueOf(subjectRoleLabel)).append("-").append(targetRoleLabel).toString();
			label = FactoryUtils.makeUniqueLabel(label, RelationUtil.getAllRelationLabels(manager, null));
		}

		if (name == null) {
			// The name is derived from the label, renamed if it hits a reserved system name, and
			// then made unique across the categories from getCategoryIds.
			name = FactoryUtils.labelNameToSystemName(null, label, label);
			name = FactoryUtils.renameReservedSystemName(name, DataTypeKeywords.RESERVED_SYSTEM_NAMES);
			name = FactoryUtils.makeUniqueSystemName(name, manager, null, getCategoryIds(context));
		}

		Relation relation = createArtifactDataModel();

		relation.setName(name);
		relation.setLabel(label);
		relation.setFrom(source);
		relation.setTo(target);
		relation.setTargetRoleLabel(targetRoleLabel);
		relation.setTargetRoleName(targetRoleName);
		relation.setSubjectRoleLabel(subjectRoleLabel);
		relation.setSubjectRoleName(subjectRoleName);
		// New relations always start one-to-one; callers change the cardinalities afterwards if
		// needed.
		relation.setFromCardinality(1);
		relation.setToCardinality(1);

		return relation;
	}

	@Override
	public void copyArtifactDataModel(IArtifactManager manager, Map<String, Object> context,
			ArtifactDataModel dataModel) {
		// The superclass copy runs first, so the relation already carries its copied ends and role
		// values when they are made unique here.
		super.copyArtifactDataModel(manager, context, dataModel);

		assert dataModel instanceof Relation;

		Relation relation = (Relation) dataModel;
		DataType source = relation.getFrom();
		DataType target = relation.getTo();

		Set<String> usedTaretLabels = new HashSet<String>(
				DataTypeUtil.getAttributeLabelsWithRelations(source, manager, null));

		// Unlike creation, the existing role name is kept as the base and only made unique, not
		// rebuilt from the label.
		String targetRoleLabel = FactoryUtils.makeUniqueLabel(relation.getTargetRoleLabel(), usedTaretLabels);
		String targetRoleName = FactoryUtils.makeUniqueAttrSystemName(relation.getTargetRoleName(),
				DataTypeUtil.getAttributeNamesWithRelations(source, manager, null));

		Set<String> usedSubjectLabels = new HashSet<String>(
				DataTypeUtil.getAttributeLabelsWithRelations(target, manager, null));
		List<String> usedSubjectNames = DataTypeUtil.getAttributeNamesWithRelations(target, manager, null);

		// Same reflexive rule as in creation: the subject role must also avoid the target role
		// chosen just above.
		if (DataTypeUtil.isEqual(target, source)) {
			// if relation is reflexive, need to add previous iterations value.
			usedSubjectLabels.add(targetRoleLabel);
			usedSubjectNames.add(targetRoleName);
		}

		String subjectRoleLabel = FactoryUtils.makeUniqueLabel(relation.getSubjectRoleLabel(), usedSubjectLabels);
		String subjectRoleName = FactoryUtils.makeUniqueAttrSystemName(relation.getSubjectRoleName(),
				usedSubjectNames);

		relation.setTargetRoleLabel(targetRoleLabel);
		relation.setTargetRoleName(targetRoleName);
		relation.setSubjectRoleLabel(subjectRoleLabel);
		relation.setSubjectRoleName(subjectRoleName);

	}

	@Override
	public List<String> getCategoryIds(Map<String, Object> context) {
		List<String> categoryIds = super.getCategoryIds(context);
		// Relation system names are checked against business object, document, folder and cabinet
		// names too; this appends to the list the superclass returns, so that list must be
		// mutable.
		categoryIds.add("com.emc.xcp.artifact.bo");
		categoryIds.add("com.emc.xcp.artifact.doc");
		categoryIds.add("com.emc.xcp.artifact.folder");
		categoryIds.add("com.emc.xcp.artifact.cabinet");
		return categoryIds;
	}
}
