/*
 * Compares two versions of a relation in the same way that data types are compared. Names are
 * compared case-sensitively, labels allow null, and the endpoints are compared by the names of the
 * from and to types. The qualifying attributes are then paired by exact name and diffed with
 * AttributeComparator, and the results are nested as children of a container diff that is always
 * returned.
 */
package internal.com.emc.xcp.artifact.datatypes.installer.comparator;

import com.emc.xcp.artifact.datatypes.installer.comparator.Actions;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityComparator;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Relation;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link EntityComparator} for comparing instances of {@link Relation}
 */
public class RelationTypeComparator implements EntityComparator<Relation> {
    
  /**
   * Compare two instances of {@link Relation} for changes
   */
  @Override
  public EntityDiff<Relation> compare(Relation oldEntity, Relation newEntity) {
    // The result is never null. Both relations must be non-null because their members are read
    // directly.
    ContainerEntityDiffImpl<Relation> dataTypeEntityDiff = new ContainerEntityDiffImpl<>(oldEntity.getName(), oldEntity, newEntity);
    
    if (!oldEntity.getName().equals(newEntity.getName())) {
      dataTypeEntityDiff.getActions().add(Actions.TYPE_NAME_CHANGE);
    }
    
    // A label that goes from null to a value is a change, as is one that goes from a value to
    // null, since equals with null is false. Two null labels are not a change.
    if (oldEntity.getLabel() == null && newEntity.getLabel() != null) {
      dataTypeEntityDiff.getActions().add(Actions.TYPE_LABEL_CHANGE);
    } else if (oldEntity.getLabel() != null && !oldEntity.getLabel().equals(newEntity.getLabel())) {
      dataTypeEntityDiff.getActions().add(Actions.TYPE_LABEL_CHANGE);
    }
    
    // Only the endpoint type names are compared, so an endpoint whose type keeps its name but
    // changes in other ways is not reported.
    if (!oldEntity.getFrom().getName().equals(newEntity.getFrom().getName()) || 
        !oldEntity.getTo().getName().equals(newEntity.getTo().getName())) {
      dataTypeEntityDiff.getActions().add(Actions.RELATION_FROM_TO_CHANGE);
    }
    
    Map<String, Attribute> newNameAttribMap = createNameAttribMap(newEntity);
    Map<String, Attribute> oldNameAttribMap = createNameAttribMap(oldEntity);
    
    AttributeComparator attribComp = new AttributeComparator();
    EntityDiff<Attribute> attribDiff;
    
    // Map keys here are the exact attribute names, not lowercased ones. So "Age" in the old
    // relation and "age" in the new one are reported as a drop plus an add rather than a pair.
    for (Attribute oldAttribute : oldNameAttribMap.values()) {
      Attribute newAttribute = newNameAttribMap.get(oldAttribute.getName());
      attribDiff = attribComp.compare(oldAttribute, newAttribute);
      if (attribDiff != null) {
        dataTypeEntityDiff.addChildEntity(attribDiff);
      }
    }
    
    for (Attribute newAttribute : newNameAttribMap.values()) {
      if (!oldNameAttribMap.containsKey(newAttribute.getName())) {
        attribDiff = attribComp.compare(null, newAttribute);
        if (attribDiff != null) {
          dataTypeEntityDiff.addChildEntity(attribDiff);
        }
      }
    }
    
    return dataTypeEntityDiff;
  }
    
  
  private Map<String, Attribute> createNameAttribMap(Relation relation) {
    Map<String, Attribute> nameAttribMap = new HashMap<>();    
    // Only qualifying attributes take part. An attribute that shares a name with an earlier one
    // replaces it in the map.
    for (Attribute attribute : relation.getQualifyingAttributes()) {
      nameAttribMap.put(attribute.getName(), attribute);
    }
    return nameAttribMap;
  }
}
