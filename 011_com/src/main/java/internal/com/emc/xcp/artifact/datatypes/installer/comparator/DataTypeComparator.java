/*
 * Compares two versions of a data type and always returns a container diff, even when it records
 * no actions and no children. It flags a change of super type, name or label, then pairs the
 * primitive attributes by lowercased name. The AttributeComparator result for each changed,
 * dropped or added attribute is nested as a child.
 */
package internal.com.emc.xcp.artifact.datatypes.installer.comparator;

import com.emc.xcp.artifact.datatypes.installer.comparator.Actions;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityComparator;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link EntityComparator} to compare two instances of {@link DataType}
 */
public class DataTypeComparator implements EntityComparator<DataType> {
    
  @Override
  public EntityDiff<DataType> compare(DataType oldEntity, DataType newEntity) {
    // Both arguments are dereferenced, so neither may be null. The diff is named after the old
    // entity.
    ContainerEntityDiffImpl<DataType> dataTypeEntityDiff = new ContainerEntityDiffImpl<>(oldEntity.getName(), oldEntity, newEntity);
    
    // The super type counts as changed when either its name or the namespace of its URN differs,
    // ignoring case. For example, "Person" and "person" in the same namespace are not a change.
    if (!oldEntity.getSuperType().getName().equalsIgnoreCase(newEntity.getSuperType().getName())
        || !UrnUtils.getNamespace(oldEntity.getSuperType().getUrn()).equalsIgnoreCase(UrnUtils.getNamespace(newEntity.getSuperType().getUrn()))) {
      dataTypeEntityDiff.getActions().add(Actions.TYPE_SUPER_NAME_CHANGE);
    }
    
    if (!oldEntity.getName().equalsIgnoreCase(newEntity.getName())
        || !UrnUtils.getNamespace(oldEntity.getUrn()).equalsIgnoreCase(UrnUtils.getNamespace(newEntity.getUrn()))) {
      dataTypeEntityDiff.getActions().add(Actions.TYPE_NAME_CHANGE);
    }
    
    // Unlike names, labels are compared case-sensitively.
    if (!oldEntity.getLabel().equals(newEntity.getLabel())) {
      dataTypeEntityDiff.getActions().add(Actions.TYPE_LABEL_CHANGE);
    }
    
    Map<String, Attribute> newNameAttribMap = createNameAttribMap(newEntity);
    Map<String, Attribute> oldNameAttribMap = createNameAttribMap(oldEntity);
    AttributeComparator attribComp = new AttributeComparator();
    EntityDiff<Attribute> attribDiff;
    
    // This loop covers every old attribute. One missing from the new map gets a null partner and
    // is reported as a drop, and one present in both is checked field by field.
    for (String oldAttributeName : oldNameAttribMap.keySet()) {
      Attribute newAttribute = newNameAttribMap.get(oldAttributeName);
      attribDiff = attribComp.compare(oldNameAttribMap.get(oldAttributeName), newAttribute);
      if (attribDiff != null) {
        dataTypeEntityDiff.addChildEntity(attribDiff);
      }
    }
    
    // Only attributes that are new are handled here, so pairs already compared in the first loop
    // are not reported twice. Children follow HashMap iteration order, not declaration order.
    for (String newAttributeName : newNameAttribMap.keySet()) {
      if (!oldNameAttribMap.containsKey(newAttributeName)) {
        attribDiff = attribComp.compare(null, newNameAttribMap.get(newAttributeName));
        if (attribDiff != null) {
          dataTypeEntityDiff.addChildEntity(attribDiff);
        }
      }
    }
    
    return dataTypeEntityDiff;
  }
    
  private Map<String, Attribute> createNameAttribMap(DataType dataType) {
    Map<String, Attribute> nameAttribMap = new HashMap<>();
    for (Attribute attribute : DataTypeUtil.getPrimitiveAttributes(dataType)) {
      // Keys are lowercased so that "Age" and "age" pair up across versions. Two attributes in one
      // type whose names differ only by case share a key, and the later one replaces the earlier.
      nameAttribMap.put(attribute.getName().toLowerCase(), attribute);
    }
    return nameAttribMap;
  }
}
