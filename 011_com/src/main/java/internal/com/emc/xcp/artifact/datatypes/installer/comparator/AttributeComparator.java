/*
 * Diffs two versions of one attribute. An attribute that exists only in the new version gives an
 * add action, and one that exists only in the old version gives a drop action. When both exist,
 * the method collects every detected change: data type class, repeating flag, string length and
 * label. It returns null when both inputs are null or nothing changed, so the type comparators add
 * a child diff only when the result is non-null.
 */
package internal.com.emc.xcp.artifact.datatypes.installer.comparator;

import com.emc.xcp.artifact.datatypes.installer.comparator.Actions;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityComparator;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;
import com.emc.xcp.artifact.datatypes.installer.utils.Util;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.StringType;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares two instances of {@link Attribute} instances
 */
public class AttributeComparator implements EntityComparator<Attribute> {

  @Override
  public EntityDiff<Attribute> compare(Attribute oldAttribute, Attribute newAttribute) {
    // This stays null for two null inputs and for identical attributes.
    EntityDiffImpl<Attribute> diffObj = null;
    if (oldAttribute == null && newAttribute != null) {
      // The name comes from the new attribute because the old one is null.
      diffObj = new EntityDiffImpl<>(newAttribute.getName(), oldAttribute, newAttribute);
      diffObj.getActions().add(Actions.ATTRIBUTE_ADD);
    } else if (oldAttribute != null && newAttribute == null) {
      diffObj = new EntityDiffImpl<>(oldAttribute.getName(), oldAttribute, newAttribute);
      diffObj.getActions().add(Actions.ATTRIBUTE_DROP);
    } else if (oldAttribute != null) {
      List<Actions> attributeActions = getAttributeChanges(oldAttribute, newAttribute);
      // An empty action list means the attributes match, and no diff object is created.
      if (attributeActions.size() > 0) {
        diffObj = new EntityDiffImpl<Attribute>(oldAttribute.getName(), oldAttribute, newAttribute);
        diffObj.getActions().addAll(attributeActions);
      }
    }
    return diffObj;
  }

  /**
   * Actions are appended in a fixed order: type, repeating flag, length, then label.
   */
  private List<Actions> getAttributeChanges(Attribute oldAttr, Attribute newAttr) {
    List<Actions> attributeActions = new ArrayList<>();
    if (isAttributeTypeModified(oldAttr, newAttr)) {
      attributeActions.add(Actions.ATTRIBUTE_DATATYPE_CHANGE);
    }
    if (oldAttr.isRepeating() != newAttr.isRepeating()) {
      attributeActions.add(Actions.ATTRIBUTE_REPEATING_CHANGE);
    }
    Actions attributeAction = getAttributeStringTypeLengthModified(oldAttr, newAttr);
    if (attributeAction != null) {
      attributeActions.add(attributeAction);
    }
    // Labels are compared case-sensitively, so "Name" and "name" count as a label change.
    if (!newAttr.getLabel().equals(oldAttr.getLabel())) {
      attributeActions.add(Actions.ATTRIBUTE_LABEL_CHANGE);
    }
    return attributeActions;
  }

  private boolean isAttributeTypeModified(Attribute oldAttr, Attribute newAttr) {
    // Only the runtime class of the data type is compared. Two StringType values with lengths 32
    // and 64 count as the same type here, and the length difference is reported separately.
    if (Util.getAttributeType(oldAttr).getClass().getCanonicalName().equals(Util.getAttributeType(newAttr).getClass().getCanonicalName())) {
      return false;
    }
    return true;
  }

  private Actions getAttributeStringTypeLengthModified(Attribute oldAttr, Attribute newAttr) {
    AttributeDataType oldAttrDataType = Util.getAttributeType(oldAttr);
    // Lengths are checked only when the old type is a StringType and the classes match, which
    // guarantees that the new type can be cast too. For example, going from 32 to 64 gives
    // ATTRIBUTE_LENGTH_INCREASE, 64 to 32 gives DECREASE, and equal lengths give null.
    if (oldAttrDataType instanceof StringType && !isAttributeTypeModified(oldAttr, newAttr)) {
      AttributeDataType newAttrDataType = Util.getAttributeType(newAttr);
      if (((StringType) oldAttrDataType).getLength() < ((StringType) newAttrDataType).getLength()) {
        return Actions.ATTRIBUTE_LENGTH_INCREASE;
      } else if (((StringType) oldAttrDataType).getLength() > ((StringType) newAttrDataType).getLength()) {
        return Actions.ATTRIBUTE_LENGTH_DECREASE;
      }
    }
    return null;
  }
}
