package com.emc.xcp.runtime.composite;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class allows getting the old attribute values for the given data type object.
 * After these values are set on the object, changes to the data type object cannot be saved using this class.
 */
public class OldAttributesDataTypeRelationComposite implements Composite {

    /**
     * The id of the data type object.
     */
    private IDfId rootId;

    /**
     * The data bean for getting and setting the data type object.
     */
    private DataBean dataBean;

    /**
     * The context node of the root of this composite, that represents the data of the data type object.
     */
    private ContextNode rootContextNode;

    /**
     * Constructor that gets the oldattrs data bean.
     * This data bean allows getting the old values for the attributes, but these old values cannot be changed.
     * If the root context node has a repeating datatype, then the value is returned as a list.
     * @param contextNode the root context node representing the design time data of the data type object
     * @param dataTypeId the id of the data type object
     */
    public OldAttributesDataTypeRelationComposite(final ContextNode contextNode, final IDfId dataTypeId) {
        this.rootId = dataTypeId;
        this.rootContextNode = contextNode;
        this.dataBean = DataBeanFactory.INSTANCE.getOldAttrsPersistantDataBean(dataTypeId);
    }

    @Override
    public Object getData(final String node) {
        // Strips the first path element, so "root.attr" becomes "attr"; a node with no dot keeps
        // its whole text, because indexOf returns -1 and substring starts at 0.
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        String[] pathArray = thisPathElement.split("\\.");
        // Only a single attribute below the root is served; a deeper path such as "root.a.b" falls
        // through to the exception.
        if (pathArray.length == 1) {
            // A repeating root gets the bean's value wrapped in a one-element list, so callers of
            // repeating nodes always receive a List.
            if (rootContextNode.isRepeating()) {
                List<Object> values = new ArrayList<>();
                values.add(dataBean.getData(thisPathElement));
                return values;
            }
            return dataBean.getData(thisPathElement);
        }
        throw new IllegalArgumentException("Unsupported node: " + node);
    }

    @Override
    public boolean isAttributeNode(final String node) {
        String thisPathElement = node.substring(node.indexOf(".") + 1);
        // The split here is of the full node, unlike getData, so pathArray[0] is the root name and
        // must match the root context node.
        String[] pathArray = node.split("\\.");
        if (pathArray[0].equals(rootContextNode.getName())) {
            if (pathArray.length > 1) {
                return dataBean.isAttribute(thisPathElement);
            } else {
                return false;
            }
        }
        throw new IllegalArgumentException("Invalid node: " + node);
    }

    @Override
    public void setData(final String node, final Object data) {
        throw new UnsupportedOperationException("Cannot set data on an old attribute value that has already changed");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getDataMap(final DataTree dataTree) {
        // The tree must describe the same root this composite was built for; any other tree is
        // rejected before any data is read.
        if (!dataTree.getContextNode().equals(rootContextNode)) {
            throw new IllegalArgumentException("Incompatible dataTree: " + dataTree);
        }
        Map rtnMap = new HashMap();
        for (DataTree childDataTree : dataTree.getChildNodes()) {
            ContextNode childContextNode = childDataTree.getContextNode();
            // Each child is read through getData with a "parent.child" key, so every child must be
            // a direct attribute of the root.
            rtnMap.put(childContextNode.getName(), getData(getNodeName(childContextNode)));
        }
        return rtnMap;
    }

    @Override
    public ContextNode getContextNode() {
        return rootContextNode;
    }

    @Override
    public IDfId getObjectId() {
        return rootId;
    }

    @Override
    public Composite getComposite(final String contextNodeName) {
        // This composite has no children, so lookups by name always give null and an empty list.
        return null;
    }

    @Override
    public List<Composite> getComposites(String contextNodeName) {
        return Collections.emptyList();
    }

    private static String getNodeName(final ContextNode contextNode) {
        // Builds the two-part key getData expects, for example parent "doc" and child "title" give
        // "doc.title".
        return contextNode.getParentNode().getName() + "." + contextNode.getName();
    }

    /**
     * does not allow saving
     */
    @Override
    public void saveChanges() {
        throw new UnsupportedOperationException("This operation is not supported");
    }
}
