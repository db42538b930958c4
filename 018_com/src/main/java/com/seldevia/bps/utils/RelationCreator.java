/*
 * Creates or reuses repository relations along a package-relation path from a parent data object,
 * keeping a MultiValueData list of PackageRelationNode entries in step with what it writes.
 * getOrCreateRelation is the entry point. It picks the related object type, then obtains or
 * creates the related objects. Next it either appends relations, for write options 1 and 2, or
 * rewrites slots from an index, for option 3. Every object and relation it creates is recorded in
 * a map kept in the ExecutionContext under "newly_created_related_objects".
 * getRelationNodesForSetter later selects the nodes that the setter values should land in.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.DocbaseObjectNode;
import com.seldevia.bps.mapper.IndexNode;
import com.seldevia.bps.mapper.MappingNodeInfo;
import com.seldevia.bps.mapper.PackageRelationNode;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RelationCreator {
   /**
    * DQL templates look up the declared parent or child type of a relation; the doubled quotes are
    * MessageFormat escapes that emit literal single quotes around the argument.
    */
   private static final MessageFormat parentTypeNameQuery = new MessageFormat("select parent_type as type_name from dm_relation_type where relation_name=''{0}''");
   private static final MessageFormat childTypeNameQuery = new MessageFormat("select child_type as type_name from dm_relation_type where relation_name=''{0}''");
   private static final String NEWLY_CREATED_RELATED_OBJECTS = "newly_created_related_objects";
   /**
    * Never null once built: a null list from the builder becomes an empty list.
    */
   private List<IDfId> objectIDs;
   /**
    * Compared by reference against the node being processed; only this node receives
    * numberOfValues relations and the supplied object ids.
    */
   private MappingNodeInfo lastRepeatingRelationNode;
   private int numberOfValues;
   private int targetWriteOption;

   private RelationCreator(RelationCreator.Builder builder) {
      this.objectIDs = (List)(builder.ids != null?builder.ids:Collections.emptyList());
      this.lastRepeatingRelationNode = builder.lastRepeatingRelationNode;
      this.numberOfValues = builder.numberOfValues;
      this.targetWriteOption = builder.targetWriteOption;
   }

   /**
    * Must run before any private helper that reads the newly-created map, because it is the only
    * place the map is put into the context.
    */
   public void getOrCreateRelation(ExecutionContext context, MultiValueData<PackageRelationNode> relationNodes, DocbaseObjectNode node, IDfId parentDataNodeId, int currentIndex) throws DfException {
      IDfSession session = context.getSession();
      Object newlyCreatedRelatedObjsMap = (Map)context.getExecutionData("newly_created_related_objects");
      if(newlyCreatedRelatedObjsMap == null) {
         newlyCreatedRelatedObjsMap = new HashMap();
         context.setExecutionData("newly_created_related_objects", newlyCreatedRelatedObjsMap);
      }

      MappingNodeInfo relationNode = node.getPackageRelationNodes().get(currentIndex);
      String relationName = PackageRelationUtils.getRelationName(relationNode.getNodeName());
      boolean isFetchOnChildId = PackageRelationUtils.isFetchOnChildId(relationNode.getNodeName());
      IDfPersistentObject parentDataNodeObj = context.getSession().getObject(parentDataNodeId);
      // Resolved before branching, because both the repeating and the single-value paths need the
      // type to create related objects.
      String otherTypeName = this.getRelatedObjTypeName(session, relationName, isFetchOnChildId, node, currentIndex);
      if(relationNode.containsRepeating()) {
         assert !relationNode.getNodeIndex().isAll() : "ALL is not applicable to setter on relation";

         // Intermediate repeating nodes get one relation each; only the last repeating node gets
         // as many relations as there are setter values.
         int numberOfRequiredRelations = relationNode == this.lastRepeatingRelationNode?this.numberOfValues:1;
         // When ids are supplied, every one of them is loaded and the loops that follow index them
         // from 0 to numberOfValues - 1. The list therefore needs at least numberOfValues entries.
         boolean useObjectIdIfAvailable = !this.objectIDs.isEmpty() && relationNode == this.lastRepeatingRelationNode;
         // With supplied ids the count is fixed; otherwise it depends on how many relations
         // already exist and on the write option.
         int numberOfRelationsToBeCreated = useObjectIdIfAvailable?numberOfRequiredRelations:this.getNumberOfRelationsToBeCreated(relationNode.getNodeIndex(), relationNodes.getValuesList().size(), numberOfRequiredRelations, this.targetWriteOption);
         List<IDfPersistentObject> relatedObjIds = this.getOrCreateRelatedObjects(context, numberOfRelationsToBeCreated, otherTypeName, useObjectIdIfAvailable);
         if(!relatedObjIds.isEmpty()) {
            // Options 1 and 2 append after the LAST position, option 3 overwrites from a clamped
            // index, and any other value writes nothing.
            switch(this.targetWriteOption) {
            case 1:
            case 2:
               String lastIndex = "LAST";
               if(relationNode.getNodeIndex().isLast()) {
                  lastIndex = relationNode.getNodeIndex().getIndexStr();
               }

               this.insertLastRelations(context, relationNodes, relationName, parentDataNodeObj, relatedObjIds, lastIndex, numberOfRelationsToBeCreated, isFetchOnChildId);
               break;
            case 3:
               int index = this.getIndex(relationNode.getNodeIndex(), relationNodes.getValuesList().size());
               this.overwriteRelations(context, relationNodes, relationName, parentDataNodeObj, relatedObjIds, index, numberOfRelationsToBeCreated, isFetchOnChildId);
            }
         }
      } else {
         // In the non-repeating case, supplied ids are used only when the next node is the final
         // node of the relation path.
         boolean useObjectIdIfAvailable1 = currentIndex + 1 == node.getPackageRelationNodes().size() - 1 && !this.objectIDs.isEmpty();
         // A single-valued relation that already exists is left untouched unless supplied ids must
         // replace it.
         if(!useObjectIdIfAvailable1 && relationNodes.getValuesList().size() != 0) {
            return;
         }

         List<IDfPersistentObject> otherObjects = this.getOrCreateRelatedObjects(context, 1, otherTypeName, useObjectIdIfAvailable1);
         // Writes slot 0 with one related object, replacing the existing relation only if it joins
         // different objects.
         this.overwriteRelations(context, relationNodes, relationName, parentDataNodeObj, otherObjects, 0, 1, isFetchOnChildId);
      }

   }

   /**
    * Returns 0 for option 3 when the required slots already exist. Example: 5 existing, index 1, 2
    * required gives 5 < 1-1+2 = 2, false, so 0. With 3 existing, index 2, 4 required, 3 < 5 holds,
    * giving 3-1+4 = 6. When nothing exists yet, the full required count is returned.
    */
   private int getNumberOfRelationsToBeCreated(IndexNode relationNodeIndex, int currentNumberOfRelations, int numberOfRequiredRelations, int targetWriteOption) {
      assert !relationNodeIndex.isAll() : "Index on the RHS cannot be all";

      assert numberOfRequiredRelations >= 1;

      if(currentNumberOfRelations == 0) {
         return numberOfRequiredRelations;
      } else if(targetWriteOption == 3) {
         if(relationNodeIndex.isLast()) {
            // For LAST under option 3, one fewer than required is created.
            return numberOfRequiredRelations - 1;
         } else {
            int index = this.getIndex(relationNodeIndex, currentNumberOfRelations);
            return index >= currentNumberOfRelations?numberOfRequiredRelations:(currentNumberOfRelations < index - 1 + numberOfRequiredRelations?currentNumberOfRelations - (index - 1) + numberOfRequiredRelations:0);
         }
      } else {
         return numberOfRequiredRelations;
      }
   }

   private String getRelatedObjTypeName(IDfSession session, String relationName, boolean isFetchOnChildId, DocbaseObjectNode node, int currentIndex) throws DfException {
      String otherTypeName;
      // At the final node the type comes from dm_relation_type: child_type when fetching on the
      // child id, otherwise parent_type. Earlier nodes take the next node's name as the type.
      if(currentIndex == node.getPackageRelationNodes().size() - 1) {
         // quotes in the relation name are doubled so it stays inside the DQL string literal
         String escapedRelationName = relationName == null ? null : relationName.replace("'", "''");
         String typeNameQuery = isFetchOnChildId?childTypeNameQuery.format(new Object[]{escapedRelationName}):parentTypeNameQuery.format(new Object[]{escapedRelationName});
         otherTypeName = getTypeNameFromRelationType(session, typeNameQuery);
      } else {
         otherTypeName = node.getPackageRelationNodes().get(currentIndex + 1).getNodeName();
      }

      return otherTypeName;
   }

   /**
    * Each new relation is placed at offset 1 + i from lastIndex, so offsets 1..n follow that
    * position in order.
    */
   private void insertLastRelations(ExecutionContext context, MultiValueData<PackageRelationNode> relationNodes, String relationName, IDfPersistentObject relatedId1, List<IDfPersistentObject> relatedId2List, String lastIndex, int numberOfRequiredRelations, boolean isFetchOnChildId) throws DfException {
      for(int i = 0; i < numberOfRequiredRelations; ++i) {
         PackageRelationNode relationNode = createRelatedObject(context, relationName, relatedId1, relatedId2List.get(i), isFetchOnChildId);
         relationNodes.setValue(lastIndex, 1 + i, relationNode);
      }

   }

   /**
    * Slots from index up to index + numberOfRequiredRelations - 1 are walked. Slots within the
    * current list are compared and possibly replaced. Slots past the end are appended with a
    * string index.
    */
   private void overwriteRelations(ExecutionContext context, MultiValueData<PackageRelationNode> relationNodes, String relationName, IDfPersistentObject relatedObjectId1, List<IDfPersistentObject> relatedObjectId2List, int index, int numberOfRequiredRelations, boolean isFetchOnChildId) throws DfException {
      int otherObjectIndex = 0;

      for(int i = index; i < index + numberOfRequiredRelations; ++i) {
         if(i < relationNodes.getValuesList().size()) {
            PackageRelationNode relInfo = relationNodes.getValuesList().get(i);
            // The old related object is taken from the first child node of the existing relation
            // entry, and is needed to remove the old relation.
            IDfPersistentObject oldRelatedId = context.getSession().getObject(relInfo.getChildNodes().getValuesList().get(0).getObjId());
            IDfRelation relationObj = (IDfRelation)context.getSession().getObject(relInfo.getObjId());
            // The slot is rewritten only when the existing relation does not already join these
            // two objects. otherObjectIndex advances with every slot, kept or rewritten.
            if(!this.isSameRelation(relationObj, getParent(isFetchOnChildId, relatedObjectId1, relatedObjectId2List.get(otherObjectIndex)), getChild(isFetchOnChildId, relatedObjectId1, relatedObjectId2List.get(otherObjectIndex)))) {
               // The old relation is removed with the same parent/child orientation that was used
               // to create it.
               removeRelationObject(relationName, getParent(isFetchOnChildId, relatedObjectId1, oldRelatedId), getChild(isFetchOnChildId, relatedObjectId1, oldRelatedId));
               relationNodes.getValuesList().set(i, createRelatedObject(context, relationName, relatedObjectId1, relatedObjectId2List.get(otherObjectIndex++), isFetchOnChildId));
            } else {
               ++otherObjectIndex;
            }
         } else {
            PackageRelationNode newRelationNode = createRelatedObject(context, relationName, relatedObjectId1, relatedObjectId2List.get(otherObjectIndex++), isFetchOnChildId);
            relationNodes.setValue(Integer.toString(i), newRelationNode);
         }
      }

   }

   /**
    * Matches on both parent id and child id; a relation with the same endpoints reversed does not
    * match.
    */
   private boolean isSameRelation(IDfRelation relationObj, IDfPersistentObject parentObj, IDfPersistentObject childObj) throws DfException {
      return relationObj.getParentId().equals(parentObj.getObjectId()) && relationObj.getChildId().equals(childObj.getObjectId());
   }

   /**
    * A count of 0 returns an immutable empty list before any session access. With supplied ids,
    * the count is ignored and every id is loaded. Otherwise that many new, unsaved objects of
    * otherTypeName are created and registered in the context map.
    */
   private List<IDfPersistentObject> getOrCreateRelatedObjects(ExecutionContext context, int numberOfRequiredRelations, String otherTypeName, boolean useObjectIdsIfAvailable) throws DfException {
      if(numberOfRequiredRelations == 0) {
         return Collections.emptyList();
      } else {
         ArrayList otherObjects = new ArrayList();
         IDfSession session = context.getSession();
         if(useObjectIdsIfAvailable) {
            Iterator idIterator = this.objectIDs.iterator();

            while(idIterator.hasNext()) {
               IDfId objId = (IDfId)idIterator.next();
               otherObjects.add(context.getSession().getObject(objId));
            }
         } else {
            Map newlyCreatedRelatedObjsMap = (Map)context.getExecutionData("newly_created_related_objects");

            for(int i = 0; i < numberOfRequiredRelations; ++i) {
               IDfPersistentObject otherObject = session.newObject(otherTypeName);
               newlyCreatedRelatedObjsMap.put(otherObject.getObjectId(), otherObject);
               otherObjects.add(otherObject);
            }
         }

         return otherObjects;
      }
   }

   /**
    * Clamps to [0, maxIndex]; LAST maps to maxIndex. Example with maxIndex 3: "7" gives 3 and "-2"
    * gives 0. A non-numeric index string that is not LAST throws NumberFormatException from
    * parseInt.
    */
   private int getIndex(IndexNode nodeIndex, int maxIndex) {
      int rtnIndex = 0;
      if(nodeIndex.isLast()) {
         rtnIndex = maxIndex;
      } else {
         int index = Integer.parseInt(nodeIndex.getIndexStr());
         if(index >= maxIndex) {
            rtnIndex = maxIndex;
         } else if(index < 0) {
            rtnIndex = 0;
         } else {
            rtnIndex = index;
         }
      }

      if(rtnIndex < 0) {
         rtnIndex = 0;
      }

      return rtnIndex;
   }

   /**
    * Returns a single selected value for nodes other than the last repeating node, and a list of
    * numberOfValues nodes for that node. Under option 3 the list comes from the overwrite window.
    * Otherwise it starts at the position derived from LAST plus offset 1, matching where
    * insertLastRelations wrote them.
    */
   public Object getRelationNodesForSetter(MultiValueData<PackageRelationNode> relationNodes, String selectionIndex, MappingNodeInfo currentNodeInfo) {
      if(currentNodeInfo != this.lastRepeatingRelationNode) {
         return relationNodes.selectValue(selectionIndex);
      } else if(this.targetWriteOption == 3) {
         return this.selectValue(relationNodes, currentNodeInfo, selectionIndex, this.numberOfValues);
      } else {
         String strLast = currentNodeInfo.getNodeIndex().isLast()?currentNodeInfo.getNodeIndex().getIndexStr():"LAST";
         ArrayList nodes = new ArrayList();
         int insertIndex = Integer.parseInt(relationNodes.getFullIndex(strLast, 1));

         for(int i = 0; i < this.numberOfValues; ++i) {
            nodes.add(relationNodes.getValuesList().get(insertIndex + i));
         }

         return nodes;
      }
   }

   /**
    * getChild and getParent swap roles by orientation: when fetching on the child id the other
    * object is the child, otherwise the first object is the child.
    */
   private static <T> T getChild(boolean isFetchOnChildId, T parentObj, T otherObj) {
      return isFetchOnChildId?otherObj:parentObj;
   }

   private static <T> T getParent(boolean isFetchOnChildId, T parentObj, T otherObj) {
      return isFetchOnChildId?parentObj:otherObj;
   }

   /**
    * Records both the related object and the new relation in the context map by object id. It then
    * wraps them in a single-entry RelationInfo list and returns the one node built from it.
    */
   private static PackageRelationNode createRelatedObject(ExecutionContext ctx, String relationName, IDfPersistentObject parentObject, IDfPersistentObject otherObject, boolean isFetchOnChildId) throws DfException {
      Map newlyCreatedRelatedObjsMap = (Map)ctx.getExecutionData("newly_created_related_objects");
      newlyCreatedRelatedObjsMap.put(otherObject.getObjectId(), otherObject);
      IDfRelation relObj = createRelationObject(relationName, getParent(isFetchOnChildId, parentObject, otherObject), getChild(isFetchOnChildId, parentObject, otherObject));
      newlyCreatedRelatedObjsMap.put(relObj.getObjectId(), relObj);
      PackageRelationUtils.RelationInfo relInfo = new PackageRelationUtils.RelationInfo();
      relInfo.relId = relObj.getObjectId();
      relInfo.otherId = otherObject.getObjectId();
      return PackageRelationUtils.createPackageRelationNode(Arrays.asList(new PackageRelationUtils.RelationInfo[]{relInfo}), relationName).get(0);
   }

   /**
    * Unsaved endpoints are saved first so that the child has a persisted object id to pass to
    * addChildRelative. The relation is then saved before it is returned.
    */
   private static IDfRelation createRelationObject(String relationName, IDfPersistentObject parentObject, IDfPersistentObject childObject) throws DfException {
      if(parentObject.isNew()) {
         parentObject.save();
      }

      if(childObject.isNew()) {
         childObject.save();
      }

      IDfRelation relObj = (IDfRelation)parentObject.addChildRelative(relationName, childObject.getObjectId(), "CURRENT", false, "");
      relObj.save();
      return relObj;
   }

   private void removeRelationObject(String relationName, IDfPersistentObject parentObject, IDfPersistentObject childObject) throws DfException {
      parentObject.removeChildRelative(relationName, childObject.getObjectId(), "CURRENT");
   }

   /**
    * Only the first row is read, and no row raises IllegalArgumentException. The collection is
    * closed in finally, whether the query fails or succeeds.
    */
   private static String getTypeNameFromRelationType(IDfSession session, String query) throws DfException {
      IDfCollection coll = null;

      String typeName;
      try {
         coll = DocbaseUtils.executeQuery(session, query, 0);
         if(!coll.next()) {
            throw new IllegalArgumentException("Unable to find type name for query: " + query);
         }

         typeName = coll.getString("type_name");
      } finally {
         if(coll != null) {
            coll.close();
         }

      }

      return typeName;
   }

   /**
    * Builds an inclusive window of numberOfRepeatingObjHint entries. For LAST, the window is the
    * tail: size 5 and hint 2 give 2..4 shifted to 3..4. A numeric index that would overrun is
    * shifted back to the tail, so "4" with size 5 and hint 2 gives 3..4. A non-numeric index that
    * is not LAST starts at 0.
    */
   private List<PackageRelationNode> selectValue(MultiValueData<PackageRelationNode> relationNodes, MappingNodeInfo nodeInfo, String selIndex, int numberOfRepeatingObjHint) {
      ArrayList selNodeInfos = new ArrayList();
      int startSelIndexRange = 0;
      int endSelIndexRange = numberOfRepeatingObjHint - 1;
      if(nodeInfo.getNodeIndex().isLast()) {
         startSelIndexRange = relationNodes.getValuesList().size() - numberOfRepeatingObjHint;
         endSelIndexRange = relationNodes.getValuesList().size() - 1;
      } else if(StringUtils.isNumeric(selIndex)) {
         startSelIndexRange = Integer.parseInt(selIndex);
         endSelIndexRange = startSelIndexRange + numberOfRepeatingObjHint - 1;
         if(endSelIndexRange >= relationNodes.getValuesList().size()) {
            startSelIndexRange = relationNodes.getValuesList().size() - numberOfRepeatingObjHint;
            endSelIndexRange = relationNodes.getValuesList().size() - 1;
         }
      }

      for(int i = startSelIndexRange; i <= endSelIndexRange; ++i) {
         selNodeInfos.add(relationNodes.getValuesList().get(i));
      }

      return selNodeInfos;
   }

   /**
    * Unset fields keep their Java defaults. With numberOfValues 0, the assertion in
    * getNumberOfRelationsToBeCreated fails when assertions are enabled, and targetWriteOption 0
    * makes the switch in getOrCreateRelation write nothing.
    */
   public static class Builder {
      private MappingNodeInfo lastRepeatingRelationNode;
      private List<IDfId> ids;
      private int numberOfValues;
      private int targetWriteOption;

      public RelationCreator.Builder setLastRepeatingRelationNode(MappingNodeInfo lastRepeatingRelationNode) {
         this.lastRepeatingRelationNode = lastRepeatingRelationNode;
         return this;
      }

      public RelationCreator.Builder setObjectIds(List<IDfId> ids) {
         this.ids = ids;
         return this;
      }

      public RelationCreator.Builder setNumberOfSetterValues(int values) {
         this.numberOfValues = values;
         return this;
      }

      public RelationCreator.Builder setTargetWriteOption(int targetWriteOption) {
         this.targetWriteOption = targetWriteOption;
         return this;
      }

      public RelationCreator build() {
         return new RelationCreator(this);
      }
   }
}
