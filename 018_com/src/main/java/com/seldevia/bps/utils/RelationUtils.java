/*
 * Reads relations from the repository with DQL and resolves the child ends of dm_relation rows to
 * concrete object ids. A child row with a label is mapped through the version tree; otherwise its
 * stored id is returned as is.
 */
package com.seldevia.bps.utils;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.List;

public class RelationUtils {
   public static List<IDfId> getChildRelationIds(IDfSession session, String relationName, IDfId parentId) throws DfException {
      assert parentId.isObjectId():"ParentId is invalid: " + parentId;

      // quotes in the relation name are doubled so it stays inside the DQL string literal
      String escapedRelationName = relationName == null ? null : relationName.replace("'", "''");
      // parentId.getId() is inserted unescaped, relying on the assertion above that it is a valid
      // object id.
      String queryStr = "select child_label, child_id from dm_relation where relation_name=\'" + escapedRelationName + "\' and parent_id=\'" + parentId.getId() + "\'";
      ArrayList childIDs = new ArrayList();
      IDfQuery query = new DfQuery();
      query.setDQL(queryStr);
      IDfCollection coll = null;

      try {
         coll = query.execute(session, IDfQuery.DF_EXECREAD_QUERY);

         while(coll.next()) {
            // Resolved row by row while the collection is open; the collection is closed in
            // finally even when resolution throws.
            IDfId childId = findChildId(session, coll.getId("child_id"), coll.getString("child_label"));
            childIDs.add(childId);
         }
      } finally {
         if(coll != null) {
            coll.close();
         }

      }

      return childIDs;
   }

   /**
    * Returns the open collection, so the caller must close it.
    */
   public static IDfCollection executeQuery(IDfSession session, String dqlQuery, int queryType) throws DfException {
      IDfQuery query = new DfQuery();
      query.setDQL(dqlQuery);
      return query.execute(session, queryType);
   }

   public static IDfId findChildId(IDfSession session, IDfId chronicleId, String childLabel) throws DfException {
      // An empty or missing label means the stored child id is used directly. Otherwise it is
      // treated as a chronicle id and the version carrying that label is looked up.
      if(StringUtils.isEmpty(childLabel)) {
         return chronicleId;
      } else {
         IDfVersionTreeLabels versionTree = session.getVersionTreeLabels(chronicleId);
         return versionTree.getObjectIdFromVersionLabel(childLabel);
      }
   }
}
