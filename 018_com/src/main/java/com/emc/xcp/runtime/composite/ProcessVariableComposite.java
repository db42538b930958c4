package com.emc.xcp.runtime.composite;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.bean.ProcessDataBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite for process variables. Has special logic in order to perform repeating variable getters/setters.
 */
public class ProcessVariableComposite implements Composite {

    /**
     * the data tree that represents the variable element.
     */
    private DataTree variablesTree;

    /**
     * The data bean that provides access to data of the process instance.
     */
    private ProcessDataBean dataBean;

    /**
     * Id of the object that the process is for.
     */
    private IDfId id;

    /**
     * The contextnode of the root element.
     */
    private CompositeNode rootContextNode;

    /**
     * Constructs the composite that allows getting the process variables.
     * @param variablesTree the root of the variables tree.
     * @param dataBean the data bean that allows getting variable data from documentum
     */
    public ProcessVariableComposite(final IDfId id, final DataTree variablesTree, final ProcessDataBean dataBean)
            throws DfException {
        this.id = id;
        this.variablesTree = variablesTree;
        this.dataBean = dataBean;
        this.rootContextNode = (CompositeNode) variablesTree.getContextNode();
    }

    @Override
    public Object getData(final String node) {
        /* the node will be in the format variables.name */
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] path = node.split("\\.");
        if (!path[0].equals(variablesTree.getContextNode().getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }
        // A variable named "amount" under "variables" is read as "variables.single_amount", or
        // "variables.repeating_amount" when its context node is repeating.
        String fullyQualifiedVariableName = path[0] + "." + "single_" + thisPathElement;
        // The remaining path is looked up directly as a child name, so only one level below the
        // root is supported; an unknown name throws NullPointerException.
        if (this.rootContextNode.getChildNode(thisPathElement).isRepeating()) {
            fullyQualifiedVariableName = path[0] + "." + "repeating_" + thisPathElement;
        }
        return this.dataBean.getData(fullyQualifiedVariableName);
    }

    @Override
    public boolean isAttributeNode(final String node) {
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] path = node.split("\\.");
        if (!path[0].equals(variablesTree.getContextNode().getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }
        if (path.length > 1) {
            // The bean is asked with the path below the root, not the prefixed single_ or
            // repeating_ name used by getData.
            return this.dataBean.isAttribute(thisPathElement);
        } else {
            return false;
        }
    }

    @Override
    public void setData(final String node, final Object data) {
        String[] path = node.split("\\.");
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        if (!path[0].equals(variablesTree.getContextNode().getName())) {
            throw new IllegalArgumentException("Invalid node: " + node);
        }
        // Only SimpleVariable definitions can be written; other variable kinds throw.
        Variable variableDefn = (Variable) this.rootContextNode.getChildNode(thisPathElement).getData();
        if (variableDefn instanceof SimpleVariable) {
            if (((SimpleVariable) variableDefn).getAttribute().isRepeating()) {
                // Repeating variables are written with a "[]" suffix on the full node, for example
                // "variables.tags[]", and use the attribute's repeating flag instead of the
                // context node's.
                this.dataBean.setData(node + "[]", data);
            } else {
                this.dataBean.setData(node, data);
            }
        } else {
            throw new UnsupportedOperationException("This operation is not yet supported");
        }
    }

    @Override
    public Map<String, Object> getDataMap(final DataTree dataTree) {
        return getVariablesMap(dataTree.getContextNode().getName(), dataTree.getChildNodes());
    }

    /**
     * Gets the data of the list of variable nodes.
     * @param childNodes the list of variable nodes
     * @return the map of the process variable name and value
     */
    private Map<String, Object> getVariablesMap(final String parentNodeName, final List<DataTree> childNodes) {
        Map<String, Object> varsMap = new HashMap<>();
        for (DataTree childDataTree : childNodes) {
            // Each child is read through getData, so the single_ or repeating_ prefix rule applies
            // to every entry.
            varsMap.put(childDataTree.getContextNode().getName(), getData(parentNodeName + "." + childDataTree.getContextNode().getName()));
        }
        return varsMap;
    }

    @Override
    public ContextNode getContextNode() {
        return this.rootContextNode;
    }

    @Override
    public IDfId getObjectId() {
        return this.id;
    }

    @Override
    public Composite getComposite(final String packageName) {
        return null;
    }
    
    @Override
    public List<Composite> getComposites(String contextNodeName) {
        return Collections.emptyList();
    }
    
    @Override
    public void saveChanges() {
        this.dataBean.save();
    }
}
