/*
 * Builds a DataTree holding only the requested context nodes and their ancestors up to the root
 * composite. Each name passed to addNode is resolved to a context node by the converter, then the
 * walk climbs parent links, reusing one DataTree per context node from the shared map and
 * attaching each lower tree to the one above. After nodes are added, getRootDataTrees returns the
 * tree for the root composite.
 */
package com.emc.xcp.runtime;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.expression.impl.ContextTreeConverter;

import java.util.HashMap;
import java.util.Map;

public class DataTreeBuilder {

    private ContextTreeConverter treeConverter;
    /**
     * Keyed by context node equality; it is the only place the DataTrees are kept, so reuse across
     * addNode calls depends on it.
     */
    private Map<ContextNode, DataTree> contextNodeToDataTree;
    private CompositeNode rootCompositeNode;

    public DataTreeBuilder(CompositeNode rootCompositeNode) {
        this.rootCompositeNode = rootCompositeNode;
        this.contextNodeToDataTree = new HashMap<ContextNode, DataTree>();
        this.treeConverter = new ContextTreeConverter(rootCompositeNode);
    }

    public void addNode(String... nodes) throws DfException {
        for (String node : nodes) {
            try {
                ContextNode ctxNode = treeConverter.getContextNode(node);
                walkContextNodeHierarchy(ctxNode);
            } catch (Throwable t) {
                throw new DfException("Unable to add data node '" + node + "' " +
                        "for the root composite '" + rootCompositeNode.getName() + "' " +
                        "containing child nodes '" + getChildNodes(rootCompositeNode) + "'", t);
            }
        }
    }

    private String getChildNodes(CompositeNode rootCompositeNode) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (ContextNode childNode : rootCompositeNode.getChildNodes()) {
            builder.append("{Name: ").append(childNode.getName()).append("}");
            builder.append("{Label: ").append(childNode.getLabel()).append("}");
            builder.append("{Type: ").append(childNode.getType()).append("}");
            builder.append("{IsRepeating: ").append(childNode.isRepeating()).append("}");
            builder.append("{Data: ").append(childNode.getData()).append("}");
        }
        builder.append("]");
        return builder.toString();
    }


    public DataTree getRootDataTrees() {
        // Returns null until some added node has the root composite in its ancestor chain.
        return this.contextNodeToDataTree.get(this.rootCompositeNode);
    }

    private void walkContextNodeHierarchy(ContextNode ctxNode) {
        walkContextNodeHierarchy(ctxNode, null);
    }

    private void walkContextNodeHierarchy(ContextNode ctxNode, DataTree childDataTree) {
        // Example: adding C whose parents are B and then the root calls createDataTree(C, null),
        // createDataTree(B, tree C) and createDataTree(root, tree B); adding D under B later
        // reuses tree B and attaches D to it.
        DataTree thisDataTree = createDataTree(ctxNode, childDataTree);
        // The climb continues to the top even when ancestors already exist, since addChildNodes
        // ignores children already present.
        if (ctxNode.getParentNode() != null) {
            walkContextNodeHierarchy(ctxNode.getParentNode(), thisDataTree);
        }
    }

    private DataTree createDataTree(ContextNode ctxNode, DataTree childDataTree) {
        if (!this.contextNodeToDataTree.containsKey(ctxNode)) {
            this.contextNodeToDataTree.put(ctxNode, new DataTree(ctxNode));
        }
        DataTree dataTree = this.contextNodeToDataTree.get(ctxNode);
        if (childDataTree != null) {
            dataTree.addChildNodes(childDataTree);
        }
        return dataTree;
    }

    private void populateContextNodeToDataTreeMap(DataTree... dataTrees) {
        for (DataTree dataTree : dataTrees) {
            if (!this.contextNodeToDataTree.containsKey(dataTree.getContextNode())) {
                this.contextNodeToDataTree.put(dataTree.getContextNode(), dataTree);
            }
            walkDataTreeHierarchy(dataTree);
        }
    }

    private void walkDataTreeHierarchy(DataTree parentDataTree) {
        for (DataTree dataTree : parentDataTree.getChildNodes()) {
            populateContextNodeToDataTreeMap(dataTree);
        }
    }

}
