/*
 * Finds docbase objects linked through relations while walking a context tree. From a data type
 * node it queries dm_relation for the relation objects attached to a parent object. From a
 * relation node it reads the id on one side of a given relation object. The queries are built by
 * getRelationQuery or getOtherRelatedId and run through DocbaseUtils, and each result collection
 * is closed before the method returns. The class also holds a model-name helper that ModelLocator
 * uses and a check for the aspects node name.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DataTypeUtil {
  /**
   * Doubled quotes print as single quotes in MessageFormat, so {1} becomes a quoted id literal.
   * {0} is the column, parent_id or child_id, and the relation name is the namespace and relation
   * joined by an underscore; for example, namespace abc and relation owner give relation_name =
   * 'abc_owner'.
   */
  private static final MessageFormat DM_RELATION_OBJ_ID_QUERY = new MessageFormat(
      "select r_object_id from dm_relation where {0} = ''{1}''  and relation_name = ''{2}_{3}''");
  private static final MessageFormat DM_RELATION_ID_QUERY = new MessageFormat("select {0} from dm_relation where r_object_id = ''{1}''");
  private static final String ASPECTS_NODE = "fragments";

  /**
   * Returns the ids of the relation objects themselves, not of the related objects, for a
   * repeating relation node under a data type node. It returns an empty array when nothing matches
   * and throws UnsupportedOperationException for any other pair of node kinds.
   */
  public static IDfId[] getChildObjectIds(IDfSession session, IDfId parentId,
      ContextNode childTree) throws DfException {
    assert childTree.isRepeating();
    assert childTree.getData() instanceof Relation;
    if ((childTree.getParentNode().getData() instanceof DataType)
        && (childTree.getData() instanceof Relation)) {
      RelationRuntime relationRuntime =
          (RelationRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session,
              (DataModel) childTree.getData());
      List<IDfId> relationsObj =
          getRelationList(session, getRelationQuery(parentId, relationRuntime.getNamespace(),
              relationRuntime, childTree));
      if (relationsObj.size() > 0) {
        return relationsObj.toArray(new IDfId[0]);
      }
      return new IDfId[0];
    }
    throw new UnsupportedOperationException("This part of operation is not yet supported");
  }

  /**
   * Single-valued counterpart of getChildObjectIds with two cases. Under a data type node it
   * returns the one matching relation object id, or DF_NULLID. Under a relation node, where
   * parentId is a relation object, it returns the object on the role's side. Any other combination
   * throws UnsupportedOperationException.
   */
  public static IDfId getChildObjectId(IDfSession session, IDfId parentId, ContextNode childTree)
      throws DfException {
    assert !childTree.isRepeating();
    if (childTree.getParentNode().getData() instanceof DataType) {
      if (childTree.getData() instanceof Relation) {
        RelationRuntime relationRuntime =
            (RelationRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session,
                (DataModel) childTree.getData());
        List<IDfId> relationsObj =
            getRelationList(session, getRelationQuery(parentId, relationRuntime.getNamespace(),
                relationRuntime, childTree));
        assert ((relationsObj.size() == 0) || (relationsObj.size() == 1));
        if (relationsObj.size() > 0) {
          return relationsObj.get(0);
        }
        return DfId.DF_NULLID;
      }
    } else if ((childTree.getParentNode().getData() instanceof Relation)
        && (childTree.getData() instanceof DataType)) {
      // The role lookup takes the name without the related_ prefix; for example, related_customer
      // becomes customer.
      String roleName = childTree.getParentNode().getName();
      if (roleName.startsWith("related_")) {
        roleName = roleName.substring("related_".length());
      }
      DataModel dataModel = (DataModel) childTree.getParentNode().getData();
      RelationRuntime relationRuntime =
          (RelationRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session, dataModel);
      boolean isTargetRole = RelationUtil.isTargetRole(relationRuntime, roleName);
      // A relation held by the thread's change tracker is read from there, so ids not yet saved
      // are seen instead of the stored row.
      if (ObjectChangeTracker.getChangeTracker().isInThreadLocal(parentId)) {
        IDfRelation rel =
            (IDfRelation) ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session,
                parentId);
        // The target role maps to the child side, matching the column that getOtherRelatedId
        // picks.
        if (isTargetRole) {
          return rel.getChildId();
        }
        return rel.getParentId();
      }
      return getOtherRelatedId(session, parentId, isTargetRole);
    }
    throw new UnsupportedOperationException("This part of operation is not yet supported");
  }

  /**
   * Collects r_object_id from every row; the finally block closes the collection even when next or
   * getId throws.
   */
  private static List<IDfId> getRelationList(IDfSession session, String query) throws DfException {
    List<IDfId> relationList = new ArrayList<IDfId>();
    IDfCollection collection = DocbaseUtils.executeQuery(session, query, 0);
    try {
      while (collection.next()) {
        relationList.add(collection.getId("r_object_id"));
      }
    } finally {
      collection.close();
    }
    return relationList;
  }

  private static IDfId getOtherRelatedId(IDfSession session, IDfId relObjId, boolean isTargetRole)
      throws DfException {
    String attrName;
    if (isTargetRole) {
      attrName = "child_id";
    } else {
      attrName = "parent_id";
    }
    String query = DM_RELATION_ID_QUERY.format(new Object[] {attrName, relObjId.getId()});
    IDfCollection collection = DocbaseUtils.executeQuery(session, query, 0);
    try {
      // Only the first row is read; no row yields DF_NULLID.
      if (collection.next()) {
        return collection.getId(attrName);
      }
    } finally {
      collection.close();
    }
    return DfId.DF_NULLID;
  }

  private static String getRelationQuery(IDfId parentObjId, String namespace,
      RelationRuntime relationRuntime, ContextNode childDataTree) {
    List<String> queryParams = new ArrayList<String>();
    // The parent object is matched on parent_id when the child node names the target role, and on
    // child_id otherwise.
    if (RelationUtil.isTargetRole(relationRuntime, childDataTree.getName())) {
      queryParams.add("parent_id");
    } else {
      queryParams.add("child_id");
    }
    queryParams.add(parentObjId.getId());
    queryParams.add(namespace);
    queryParams.add(relationRuntime.getName());
    return DM_RELATION_OBJ_ID_QUERY.format(queryParams.toArray());
  }

  /**
   * Strips everything up to and including the first underscore when the name starts with the
   * namespace; for example, abc_loan with namespace abc gives loan. A null argument or a different
   * prefix returns the name unchanged.
   */
  public static String getModelNameFromDocbaseTypeName(String docbaseTypeName, String namespace) {
    if ((docbaseTypeName != null) && (namespace != null) && docbaseTypeName.startsWith(namespace)) {
      return docbaseTypeName.substring(docbaseTypeName.indexOf("_") + 1, docbaseTypeName.length());
    }
    return docbaseTypeName;
  }

  /**
   * nodeName must not be null, because equals is called on it.
   */
  public static boolean isAspectsNode(String nodeName) {
    return nodeName.equals(ASPECTS_NODE);
  }
}
