/*
 * Resolves the ids of objects related to a repository object for the shown pairings of data type
 * and relation runtimes. resolveRelatedIds picks the case from the runtime types of the owner and
 * child structures and appends to the caller's relationIds and childIds lists. It reads the ids
 * from a repeating attribute, from a relation object's child_id or parent_id, or from a relatives
 * collection. The helper methods read single or repeating attribute values and drain a relation
 * collection into the two id lists.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.bps.utils.PackageUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;

import java.util.ArrayList;
import java.util.List;

public class DataObjectUtil {

    /**
     * @param dataStructure     owner DataStructure
     * @param childDataStructure    child DataStructure
     * @param obj    relatedObject
     * @param roleName    role name
     * @param attrName     Attribute name
     * @param relationIds List of RelationIds
     * @param childIds List of Child Ids
     * @param namespace Name Space
     * @throws DfException
     */
    public static void resolveRelatedIds(Object dataStructure, Object childDataStructure,
            IDfPersistentObject obj, String roleName, String attrName, List<String> relationIds, List<String> childIds,
            String namespace) throws DfException {
        // The data-type-to-relation branch fills relationIds and childIds directly; the ids
        // gathered in rv by the other branches are added to childIds afterwards.
        List<String> rv = new ArrayList<String>();

        if (dataStructure instanceof DataTypeRuntime
                && childDataStructure instanceof DataTypeRuntime) {
            //DataType related to DataType
            AttributeRuntime attr = ((DataTypeRuntime) dataStructure).getAttribute(attrName);
            // In this case the related ids are stored on the owner object in the named attribute;
            // getValue returns a List when that attribute is repeating.
            rv = (List<String>) getValue(obj, attr);
        } else if (dataStructure instanceof RelationRuntime
                && childDataStructure instanceof DataTypeRuntime) {
            //Relation related to Data Type
            rv.add(resolveRelatedId((RelationRuntime) dataStructure,
                    (DataTypeRuntime) childDataStructure, obj, roleName));
            // Here obj is itself the relation object, so its own id is the relation id.
            relationIds.add(obj.getString("r_object_id"));
        } else if (dataStructure instanceof DataTypeRuntime
                && childDataStructure instanceof RelationRuntime) {
            //DataType related to Relation
            RelationRuntime childRelation = (RelationRuntime) childDataStructure;
            // The relation's model name is mapped to its repository type name within the
            // namespace.
            String relationName = ModelLocator.getDocbaseTypeName(namespace, childRelation.getName());
            boolean isChild;
            IDfCollection relationCollection;
            // If the owner type is the relation's parent participant, obj sits on the parent side,
            // so its child relatives are read; otherwise its parent relatives are read.
            if (childRelation.getParentParticipant().getDataTypeRuntime().getName()
                    .equals(((DataTypeRuntime) dataStructure).getName())) {
                isChild = true;
                relationCollection = obj.getChildRelatives(relationName);
            } else {
                isChild = false;
                relationCollection = obj.getParentRelatives(relationName);
            }

            try {
                getIdsFromRelationCollection(relationCollection, isChild, relationIds, childIds);
            } finally {
                // The collection is closed even when reading from it throws.
                relationCollection.close();
            }
        } else if (dataStructure instanceof RelationRuntime && childDataStructure instanceof RelationRuntime) {
            throw new DfException("No such use case for Relation related to Relation");
        }
        // If the two structures match none of the pairings, rv stays empty and nothing is added.
        childIds.addAll(rv);
    }

    //Relation related to Data Type
    public static String resolveRelatedId(RelationRuntime relation, DataTypeRuntime childDataType,
            IDfPersistentObject obj, String roleName) throws DfException {
        String rv;
        // For the target role the related object is the relation's child; otherwise it is the
        // parent.
        if (RelationUtil.isTargetRole(relation, roleName)) {
            rv = obj.getString("child_id");
        } else {
            rv = obj.getString("parent_id");
        }
        return rv;
    }

    //Util method
    public static Object getValue(IDfPersistentObject obj, AttributeRuntime attribute)
            throws DfException {
        String attrName = attribute.getName();
        Object retObject;
        // A repeating attribute comes back as a List of all its values in index order, so three
        // values give a list of size three; a single attribute reads index 0 and returns the value
        // itself.
        if (attribute.isRepeating()) {
            retObject = new ArrayList<>();
            int count = obj.getValueCount(attrName);
            for (int i = 0; i < count; i++) {
                ((List<Object>) retObject).add(PackageUtils.getRepeatingAttribute(obj, attrName, i));
            }
        } else {
            retObject = PackageUtils.getRepeatingAttribute(obj, attrName, 0);
        }

        return retObject;
    }

    public static void getIdsFromRelationCollection(IDfCollection coll, boolean isChild,
            List<String> relationIds, List<String> childIds) throws DfException {
        while (coll.next()) {
            // Each row adds the id of the other side and the row's relation id, keeping both lists
            // the same length and in step.
            String attr = isChild ? "child_id" : "parent_id";
            childIds.add(coll.getString(attr));
            relationIds.add(coll.getString("r_object_id"));
        }
    }
}
