/*
 * Resolves, from a package object, the objects reached by following a chain of dm_relation links
 * described by a DocbaseObjectNode's package relation nodes. Each relation step queries
 * dm_relation for one side of the link. Each row becomes a relation node holding the relation id,
 * with a single child holding the related object id, and the list is stored in a MultiValueData
 * tree kept in the execution context. The public lookups build that tree once per cache key. They
 * then walk it two mapping nodes at a time, selecting entries by each node's index and optionally
 * letting a RelationCreator add relations first, and finally load the resulting ids through the
 * session.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.DocbaseObjectNode;
import com.seldevia.bps.mapper.IndexNode;
import com.seldevia.bps.mapper.MappingNodeInfo;
import com.seldevia.bps.mapper.NodeType;
import com.seldevia.bps.mapper.PackageRelationNode;
import com.seldevia.bps.mapper.PersistentObjectNode;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PackageRelationUtils {
    /**
     * Selects the parents of a given child; the doubled quotes become literal single quotes around
     * each argument, and parent_id is aliased to other_id so rows read the same way as the child
     * query.
     */
    private static final MessageFormat parentRelativesQuery = new MessageFormat("select r_object_id, parent_id as other_id from dm_relation"
            + " where relation_name=''{0}'' and child_id=''{1}''");

    /**
     * Mirror of the parent query: selects the children of a given parent, also aliased to
     * other_id.
     */
    private static final MessageFormat childRelativesQuery = new MessageFormat("select r_object_id, child_id as other_id from dm_relation"
            + " where relation_name=''{0}'' and parent_id=''{1}''");

    /**
     * Returns an empty list for a null package; otherwise needs at least one package relation
     * node, since the cache key reads the first one.
     */
    public static List<IDfPersistentObject> getLeafPackageNodeObjects(ExecutionContext context, IDfPersistentObject packageObject,
                                                                      DocbaseObjectNode node) throws DfException {
        if (packageObject == null) {
            return Collections.emptyList();
        }
        // The cache key combines the package name and the first relation node name, not the
        // package object id, so once stored the same tree is reused by later calls with that key.
        String execDataRelationCacheName = "package_leaf_nodes_" + node.getPackageName() + "_" + node.getPackageRelationNodes().get(0).getNodeName();
        if (context.getExecutionData(execDataRelationCacheName) == null) {
            context.setExecutionData(execDataRelationCacheName, new MultiValueData<>());
            buildPackageRelationCache(context, (MultiValueData<PackageRelationNode>) context.getExecutionData(execDataRelationCacheName), packageObject
                    .getObjectId(), node, 0);
        }
        MultiValueData<PackageRelationNode> pkgRelationNodeMVD = (MultiValueData<PackageRelationNode>) context.getExecutionData(execDataRelationCacheName);
        // Ids come back in tree order and each is then fetched with its own getObject call.
        List<IDfId> ids = getLeafPackageNodeObjects(context, pkgRelationNodeMVD, packageObject.getObjectId(), node, 0);
        List<IDfPersistentObject> objs = new ArrayList<>();
        for (IDfId id : ids) {
            objs.add(context.getSession().getObject(id));
        }
        return objs;
    }

    public static List<IDfPersistentObject> getLeafPackageNodeObjects(ExecutionContext context, IDfPersistentObject packageObject,
                                                                     DocbaseObjectNode node, RelationCreator creator) throws DfException {
        // Unlike the overload above, null is not mapped to an empty list; the assertion only runs
        // with assertions enabled, otherwise getObjectId throws NullPointerException.
        assert (packageObject != null);
        String execDataRelationCacheName = "package_leaf_nodes_" + node.getPackageName() + "_" + node.getPackageRelationNodes().get(0).getNodeName();
        if (context.getExecutionData(execDataRelationCacheName) == null) {
            context.setExecutionData(execDataRelationCacheName, new MultiValueData<>());
            buildPackageRelationCache(context, (MultiValueData<PackageRelationNode>) context.getExecutionData(execDataRelationCacheName), packageObject
                    .getObjectId(), node, 0);
        }
        MultiValueData<PackageRelationNode> pkgRelationNodeMVD = (MultiValueData<PackageRelationNode>) context.getExecutionData(execDataRelationCacheName);
        // The creator is passed down through every level of the walk.
        List<IDfId> ids = getLeafPackageNodeObjects(context, pkgRelationNodeMVD, packageObject.getObjectId(), node, 0, creator);
        List<IDfPersistentObject> objs = new ArrayList<>();
        for (IDfId id : ids) {
            objs.add(context.getSession().getObject(id));
        }
        return objs;
    }

    /**
     * Node names with a parent_id_ or child_id_ prefix are reduced to their relation name, which
     * is then used as the type name; any other node name is used directly as the type.
     */
    private static boolean checkIfRelatedObjectAttributeIsRepeating(IDfSession session, MappingNodeInfo mappingNodeInfo, String attributeName) throws DfException {
        String objectType = mappingNodeInfo.getNodeName();
        if (objectType.startsWith("parent_id_") || objectType.startsWith("child_id_")) {
            objectType = getRelationName(mappingNodeInfo.getNodeName());
        }
        IDfType type = session.getType(objectType);
        return type.isTypeAttrRepeating(attributeName);
    }

    /**
     * Simple attributes are repeating when the type says so, folder paths always count as
     * repeating, and every other node type counts as single-valued.
     */
    public static boolean checkIfLeafNodeIsRepeating(IDfSession session, MappingNodeInfo mappingNodeInfo, PersistentObjectNode node) throws DfException {
        boolean isRepeating;
        if (node.getType() == NodeType.SIMPLE_ATTRIBUTE) {
            isRepeating = checkIfRelatedObjectAttributeIsRepeating(session, mappingNodeInfo, node.getAttributeName());
        } else {
            isRepeating = node.getType() == NodeType.R_FOLDER_PATH;
        }
        return isRepeating;
    }

    /**
     * Fills relationNodes under key "0" with one node per dm_relation row found for parentObjId at
     * this mapping level. For the last level the inner nodes get no name; otherwise they are named
     * after the next mapping node, and only the entries picked by this level's index get a subtree
     * built at index + 2.
     */
    private static void buildPackageRelationCache(ExecutionContext context, MultiValueData<PackageRelationNode> relationNodes, IDfId parentObjId,
                                                  DocbaseObjectNode node, int index) throws DfException {
        int complexMappingRuleSize = node.getPackageRelationNodes().size();
        assert (index < complexMappingRuleSize);
        MappingNodeInfo nodeInfo = node.getPackageRelationNodes().get(index);
        // Mapping nodes alternate between relation and related object, which is why the next node
        // name labels the inner nodes and recursion steps by two.
        boolean isNextNodeInfoUnavailable = index == complexMappingRuleSize - 1;
        boolean isFetchOnChildId = isFetchOnChildId(nodeInfo.getNodeName());
        String relationName = getRelationName(nodeInfo.getNodeName());
        List<RelationInfo> relationInfos = getRelatedObjectIds(context.getSession(), isFetchOnChildId ? childRelativesQuery.format(new Object[]{relationName, parentObjId}) :
                parentRelativesQuery.format(new Object[]{relationName, parentObjId}));
        if (isNextNodeInfoUnavailable) {
            relationNodes.setValue("0", createPackageRelationNode(relationInfos, relationName));
        } else {
            relationNodes.setValue("0", createPackageRelationNode(relationInfos, relationName, node.getPackageRelationNodes().get(index + 1).getNodeName()));
            String selIndex = getSelectionIndex(nodeInfo.getNodeIndex(), relationNodes.getValuesList().size());
            Object selectionResult = relationNodes.selectValue(selIndex);
            if (selectionResult instanceof List) {
                for (PackageRelationNode pkgRelNode : (List<PackageRelationNode>) selectionResult) {
                    buildCacheForNextRelationTree(context, node, index, pkgRelNode);
                }
            } else if (selectionResult instanceof PackageRelationNode) {
                PackageRelationNode pkgRelNode = (PackageRelationNode) selectionResult;
                buildCacheForNextRelationTree(context, node, index, pkgRelNode);
            }
        }
    }

    private static List<IDfId> getLeafPackageNodeObjects(ExecutionContext context, MultiValueData<PackageRelationNode> relationNodes,
                                                         IDfId parentObjId, DocbaseObjectNode node, int index) throws DfException {
        return getLeafPackageNodeObjects(context, relationNodes, parentObjId, node, index, null);
    }

    /**
     * Walks the cached tree from index and returns the ids reached. Example with two mapping
     * nodes: index 0 is not last, the selected relation's inner node gets no subtree because 0 + 2
     * is not below 2, and the recursive call at index 2 returns that inner node's id, the related
     * object. With one mapping node, index 0 is last and the dm_relation ids themselves are
     * returned.
     */
    private static List<IDfId> getLeafPackageNodeObjects(ExecutionContext context, MultiValueData<PackageRelationNode> relationNodes,
                                                        IDfId parentObjId, DocbaseObjectNode node, int index, RelationCreator relationCreator) throws DfException {
        int complexMappingRuleSize = node.getPackageRelationNodes().size();
        if (index >= complexMappingRuleSize) {
            return Arrays.asList(new IDfId[]{parentObjId});
        }
        List<IDfId> leafObjects = new ArrayList<>();
        MappingNodeInfo nodeInfo = node.getPackageRelationNodes().get(index);
        boolean isThisRelationIdTheLastComplexNode = index == complexMappingRuleSize - 1;
        // The creator runs before selection, so the size used for the selection index and the
        // selected entries include anything it just created.
        if (relationCreator != null) {
            relationCreator.getOrCreateRelation(context, relationNodes, node, parentObjId, index);
        }
        String selIndex = getSelectionIndex(nodeInfo.getNodeIndex(), relationNodes.getValuesList().size());
        Object selectionResult = relationCreator != null ? relationCreator.getRelationNodesForSetter(relationNodes, selIndex, nodeInfo) : relationNodes.selectValue(selIndex);
        if (isThisRelationIdTheLastComplexNode) {
            leafObjects.addAll(getRelationIDFromSelection(selectionResult));
        } else {
            if (selectionResult instanceof List) {
                for (PackageRelationNode pkgRelNode : (List<PackageRelationNode>) selectionResult) {
                    PackageRelationNode childNode = pkgRelNode.getChildNodes().getValue("0");
                    // Subtrees are built lazily here when the walk reaches an entry the cache
                    // builder did not select.
                    if (childNode.getChildNodes() == null) {
                        buildCacheForNextRelationTree(context, node, index, pkgRelNode);
                    }
                    leafObjects.addAll(getLeafPackageNodeObjects(context, childNode.getChildNodes(), childNode.getObjId(), node, index + 2, relationCreator));
                }
            } else if (selectionResult instanceof PackageRelationNode) {
                PackageRelationNode pkgRelNode = (PackageRelationNode) selectionResult;
                PackageRelationNode childNode = pkgRelNode.getChildNodes().getValue("0");
                if (childNode.getChildNodes() == null) {
                    buildCacheForNextRelationTree(context, node, index, pkgRelNode);
                }
                leafObjects.addAll(getLeafPackageNodeObjects(context, childNode.getChildNodes(), childNode.getObjId(), node, index + 2, relationCreator));
            }
        }
        return leafObjects;
    }

    /**
     * Falls back to "LAST" when a specific numeric index is past the end; for example, index 3
     * with 2 values selects the last value. Indexes that are already last or all pass through
     * unchanged.
     */
    private static String getSelectionIndex(IndexNode nodeIndex, int size) {
        String selIndex = nodeIndex.getIndexStr();
        if (!nodeIndex.isLast() && !nodeIndex.isAll() && size <= nodeIndex.getIndex()) {
            selIndex = "LAST";
        }
        return selIndex;
    }

    /**
     * Builds a subtree only when another relation level follows at index + 2; otherwise the inner
     * node keeps its current children, and the walk then treats its id as a leaf.
     */
    private static void buildCacheForNextRelationTree(ExecutionContext context, DocbaseObjectNode node, int index, PackageRelationNode pkgRelNode)
            throws DfException {
        PackageRelationNode childNode = pkgRelNode.getChildNodes().getValue("0");
        if (index + 2 < node.getPackageRelationNodes().size()) {
            childNode.setChildNodes(new MultiValueData<>());
            buildPackageRelationCache(context, childNode.getChildNodes(), childNode.getObjId(), node, index + 2);
        }
    }

    /**
     * Accepts either a list of nodes or a single node, as selection returns; any other result,
     * including null, yields an empty list.
     */
    private static List<IDfId> getRelationIDFromSelection(Object selectionResult) {
        List<IDfId> selectionRelationIDs = new ArrayList<>();
        if (selectionResult instanceof List) {
            List<PackageRelationNode> listValues = (List<PackageRelationNode>) selectionResult;
            for (PackageRelationNode node : listValues) {
                selectionRelationIDs.add(node.getObjId());
            }
        } else if (selectionResult instanceof PackageRelationNode) {
            PackageRelationNode node = (PackageRelationNode) selectionResult;
            selectionRelationIDs.add(node.getObjId());
        }
        return selectionRelationIDs;
    }

    public static List<PackageRelationNode> createPackageRelationNode(List<RelationInfo> relationInfos, String relationName) {
        return createPackageRelationNode(relationInfos, relationName, null);
    }

    /**
     * An empty row list gives an empty list; relatedName is null when called through the
     * two-argument overload.
     */
    public static List<PackageRelationNode> createPackageRelationNode(List<RelationInfo> relationInfos, String relationName, String relatedName) {
        List<PackageRelationNode> packageRelationNodes = new ArrayList<>();
        for (RelationInfo relInfo : relationInfos) {
            PackageRelationNode pkgRelNode = new PackageRelationNode(relationName, relInfo.relId);
            pkgRelNode.setChildNodes(new MultiValueData<>());
            pkgRelNode.getChildNodes().setValue("0", new PackageRelationNode(relatedName, relInfo.otherId));
            packageRelationNodes.add(pkgRelNode);
        }
        return packageRelationNodes;
    }

    /**
     * Keeps everything after the second underscore, so "child_id_reltest_bo1_bo2" gives
     * "reltest_bo1_bo2"; a name with fewer than two underscores throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getRelationName(String nodeName) {
        return nodeName.split("_", 3)[2];
    }

    public static void main(String[] args) {
        System.out.println(getRelationName("child_id_reltest_bo1_bo2"));
    }

    /**
     * Chooses the query direction: child_id means fetch the children of the current object,
     * parent_id means fetch its parents.
     */
    static boolean isFetchOnChildId(String nodeName) {
        if (nodeName.startsWith("child_id")) {
            return true;
        }
        if (nodeName.startsWith("parent_id")) {
            return false;
        }
        throw new IllegalArgumentException("Invalid mapping node name provided for relation:" + nodeName);
    }

    /**
     * relId is the dm_relation object's id; otherId is the object at the other end of that
     * relation.
     */
    public static class RelationInfo {
        IDfId relId;
        IDfId otherId;
    }

    private static List<RelationInfo> getRelatedObjectIds(IDfSession session, String query) throws DfException {
        List<RelationInfo> relationInfos = new ArrayList<>();
        // The collection is closed in finally, so it is released even when reading a row throws.
        IDfCollection relationCollection = DocbaseUtils.executeQuery(session, query, 0);
        try {
            while (relationCollection.next()) {
                RelationInfo relationInfo = new RelationInfo();
                relationInfo.relId = relationCollection.getId("r_object_id");
                relationInfo.otherId = relationCollection.getId("other_id");
                relationInfos.add(relationInfo);
            }
        } finally {
            relationCollection.close();
        }
        return relationInfos;
    }
}
