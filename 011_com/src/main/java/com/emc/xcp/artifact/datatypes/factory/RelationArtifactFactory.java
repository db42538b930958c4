/*
 * Creates and copies relation data models that link a source data type to a target data type. The
 * target role's label and name are made unique against the labels and names already used on the
 * source side, including relation roles. The subject role is checked against the target side, and
 * in a self-relation it must also avoid the target role just chosen. A new relation takes its
 * label and name from the context or derives them from the role labels, and starts with
 * cardinality 1 at both ends. The category list adds the business object, document and folder
 * categories, which widens the uniqueness check for derived names.
 */
package com.emc.xcp.artifact.datatypes.factory;

import com.emc.xcp.artifact.dataservice.factory.DataServiceArtifactDataModelFactory;
import com.emc.xcp.artifact.datatypes.DataTypesValidator;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.datatypes.util.RelationUtil;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.DatatypesPackage;
import com.emc.xcp.model.datatypes.Relation;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationArtifactFactory extends DataServiceArtifactDataModelFactory {
  public static final String CATEGORY_ID = "com.emc.xcp.artifact.relation";


  public void registerEPackage() {
    DatatypesPackage eINSTANCE = DatatypesPackage.eINSTANCE;
  }


  @Override
  public Relation createArtifactDataModel() {
    return DatatypesFactory.eINSTANCE.createRelation();
  }


  @Override
  public ArtifactDataModel createArtifactDataModel(IArtifactManager manager, Map<String, Object> context) {
    Object sourceObj = context.get("RELATION_SOURCE");
    Object targetObj = context.get("RELATION_TARGET");
    // These checks run only with assertions enabled; without them a non-DataType value fails at
    // the casts below with ClassCastException, while null passes the casts.
    assert sourceObj != null : "Context value for 'RELATION_SOURCE' is required.";
    assert sourceObj instanceof DataType;
    assert targetObj != null : "Context value for 'RELATION_TARGET' is required.";
    assert targetObj instanceof DataType;
    DataType source = (DataType)sourceObj;
    DataType target = (DataType)targetObj;

    String name = (String)context.get("NAME");
    String label = (String)context.get("LABEL");

    // The target role label and name are compared with what the source type already uses, counting
    // its relations too, so they do not collide there.
    Set<String> usedTaretLabels = new HashSet<>(DataTypeUtil.getAttributeLabelsWithRelations(source, manager, null));
    String targetRoleLabel = FactoryUtils.makeUniqueLabel(target.getLabel(), usedTaretLabels);
    String targetRoleName = FactoryUtils.makeUniqueAttrSystemNameFromLabel(target.getLabel(), DataTypeUtil.getAttributeNamesWithRelations(source, manager, null));

    Set<String> usedSubjectLabels = new HashSet<>(DataTypeUtil.getAttributeLabelsWithRelations(target, manager, null));
    // This list is added to below for self-relations, so it must be a mutable list.
    List<String> usedSubjectNames = DataTypeUtil.getAttributeNamesWithRelations(target, manager, null);
    // Example: a relation from Person to Person gives the target role the label "Person" if it is
    // free. The subject role then cannot reuse that label, so makeUniqueLabel returns a different
    // one.
    if (DataTypeUtil.isEqual(target, source)) {
      usedSubjectLabels.add(targetRoleLabel);
      usedSubjectNames.add(targetRoleName);
    } 
    String subjectRoleLabel = FactoryUtils.makeUniqueLabel(source.getLabel(), usedSubjectLabels);
    String subjectRoleName = FactoryUtils.makeUniqueAttrSystemNameFromLabel(source.getLabel(), usedSubjectNames);

    // The default label joins the role labels with a hyphen; for example, roles "Customer" and
    // "Order" give "Customer-Order". That label is then made unique among all relation labels.
    if (label == null) {
      label = subjectRoleLabel + "-" + targetRoleLabel;
      label = FactoryUtils.makeUniqueLabel(label, RelationUtil.getAllRelationLabels(manager, null));
    } 
    // The default name is derived from the label, renamed if it is reserved, and then made unique
    // across the categories from getCategoryIds. The cast requires RESERVED_SYSTEM_NAMES to be a
    // HashSet at runtime.
    if (name == null) {
      name = FactoryUtils.labelNameToSystemName(null, label, label);
      name = FactoryUtils.renameReservedSystemName(name, (HashSet)DataTypesValidator.RESERVED_SYSTEM_NAMES);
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
    // Both ends start as single-valued.
    relation.setFromCardinality(1);
    relation.setToCardinality(1);
    return relation;
  }


  @Override
  public void copyArtifactDataModel(IArtifactManager manager, Map<String, Object> context, ArtifactDataModel dataModel) {
    // The superclass copy runs first. The roles are then made unique again, starting from their
    // existing values, because the copy may now collide with the originals.
    super.copyArtifactDataModel(manager, context, dataModel);
    assert dataModel instanceof Relation;
    Relation relation = (Relation)dataModel;
    
    DataType source = relation.getFrom();
    DataType target = relation.getTo();
    Set<String> usedTaretLabels = new HashSet<>(DataTypeUtil.getAttributeLabelsWithRelations(source, manager, null));
    String targetRoleLabel = FactoryUtils.makeUniqueLabel(relation.getTargetRoleLabel(), usedTaretLabels);
    // The name already exists, so makeUniqueAttrSystemName is used here instead of the variant
    // that derives a name from a label.
    String targetRoleName = FactoryUtils.makeUniqueAttrSystemName(relation.getTargetRoleName(), DataTypeUtil.getAttributeNamesWithRelations(source, manager, null));

    Set<String> usedSubjectLabels = new HashSet<>(DataTypeUtil.getAttributeLabelsWithRelations(target, manager, null));
    List<String> usedSubjectNames = DataTypeUtil.getAttributeNamesWithRelations(target, manager, null);
    // The same self-relation rule applies as at creation, so the two roles stay distinct after a
    // copy.
    if (DataTypeUtil.isEqual(target, source)) {
      usedSubjectLabels.add(targetRoleLabel);
      usedSubjectNames.add(targetRoleName);
    } 
    String subjectRoleLabel = FactoryUtils.makeUniqueLabel(relation.getSubjectRoleLabel(), usedSubjectLabels);
    String subjectRoleName = FactoryUtils.makeUniqueAttrSystemName(relation.getSubjectRoleName(), usedSubjectNames);

    relation.setTargetRoleLabel(targetRoleLabel);
    relation.setTargetRoleName(targetRoleName);
    relation.setSubjectRoleLabel(subjectRoleLabel);
    relation.setSubjectRoleName(subjectRoleName);
  }

  @Override
  public List<String> getCategoryIds(Map<String, Object> context) {
    // The categories are appended to the list the superclass returns, so that list must be
    // mutable.
    List<String> categoryIds = super.getCategoryIds(context);
    categoryIds.add("com.emc.xcp.artifact.bo");
    categoryIds.add("com.emc.xcp.artifact.doc");
    categoryIds.add("com.emc.xcp.artifact.folder");
    return categoryIds;
  }
}
