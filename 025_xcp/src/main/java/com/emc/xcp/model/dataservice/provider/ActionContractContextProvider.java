/*
 * Builds context trees for action contracts and caches them, and answers name, label and type
 * queries for selections within them. A full tree holds a contract node with an "Inputs" child and
 * an "Outputs" child. The Inputs-only and Outputs-only trees are built and cached apart from it.
 * All three caches are keyed by getUniqueHashCode, so a tree is built once and then reused until
 * refresh or reset. refresh rebuilds only the keys already cached, and reset empties every cache.
 */
package com.emc.xcp.model.dataservice.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservice.util.DatasourceUtil;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionContractContextProvider extends ArtifactContextProvider {

    /**
     * These constants serve as both name and label of the two group nodes under a contract.
     */
    public static final String INPUTS = "Inputs";
    public static final String OUTPUTS = "Outputs";

    // cache
    private Map<String, ContextNode> asContextMap;
    /**
     * Inputs-only trees, keyed like asContextMap. They are kept apart because the getter attaches
     * the contract and locator to the group node.
     */
    private Map<String, ContextNode> asInputContextMap;
    /**
     * Outputs-only trees, keyed and built the same way as the Inputs-only trees.
     */
    private Map<String, ContextNode> asOutputContextMap;

    /**
     * All three caches start empty. Entries appear only when a getter is first called for a key.
     */
    public ActionContractContextProvider() {
        super();
        asContextMap = new HashMap<String, ContextNode>();
        asInputContextMap = new HashMap<String, ContextNode>();
        asOutputContextMap = new HashMap<String, ContextNode>();
    }

    /**
     * The filters are ignored. A model that is not an ActionContract gives null and is never
     * cached.
     */
    public ContextNode getContextTree(IArtifactLocator locator, DataModel model,
            ContextNodeFilter... filter) {
        ContextNode contextTree = null;

        if (!(model instanceof ActionContract)) {
            return contextTree;
        }

        ActionContract contract = (ActionContract) model;
        String key = getUniqueHashCode(contract);

        // The first call for a key builds and stores the tree. Later calls return the stored tree
        // even if the contract has changed, until refresh or reset.
        if (!asContextMap.containsKey(key)) {
            contextTree = createActionContractCompositeNode(locator, null, contract);
            asContextMap.put(key, contextTree);
        }
        else {
            contextTree = asContextMap.get(key);
        }

        return contextTree;
    }

    public ContextNode getInputsContextTree(IArtifactLocator locator, ActionContract contract) {

        ContextNode contextTree = null;

        String key = getUniqueHashCode(contract);
        if (!asInputContextMap.containsKey(key)) {
            // createInputNode sets no data on the Inputs node. The builder step below attaches the
            // contract and locator and builds again before the result is cached.
            contextTree = createInputNode(locator, null, contract);

            ((CompositeNode) contextTree).getBuilder()
                .setData(contract)
                .setLocator(locator)
                .build();
            // The cached tree is the rebuilt node, not the one createInputNode returned.
            asInputContextMap.put(key, contextTree);
        }
        else {
            contextTree = asInputContextMap.get(key);
        }

        return contextTree;
    }

    public ContextNode getOutputsContextTree(IArtifactLocator locator, ActionContract contract) {
        ContextNode contextTree = null;

        String key = getUniqueHashCode(contract);
        if (!asOutputContextMap.containsKey(key)) {
            // The Outputs node already carries the contract as data. It goes through the same
            // rebuild with the locator so both group trees are made alike.
            contextTree = createOutputNode(locator, null, contract);

            ((CompositeNode) contextTree).getBuilder()
                .setData(contract)
                .setLocator(locator)
                .build();
            asOutputContextMap.put(key, contextTree);
        }
        else {
            contextTree = asOutputContextMap.get(key);
        }

        return contextTree;
    }

    /**
     * Only rebuilds trees already cached for this key; nothing new is added. Rebuilt Inputs and
     * Outputs trees are built again by their getters, with the same data and locator step.
     */
    public void refresh(IArtifactLocator locator, ActionContract contract,
            ContextNodeFilter... filters) {
        // Keys that were never cached are skipped, so refresh never adds a tree.
        String key = getUniqueHashCode(contract);

        // Create hierarchical context nodes based on action contract.
        if (asContextMap.containsKey(key)) {
            // The full tree is rebuilt and overwritten in place.
            ContextNode contextTree = createActionContractCompositeNode(locator, null, contract);
            asContextMap.put(key, contextTree);
        }

        if (asInputContextMap.containsKey(key)) {
            // The entry is removed first. Otherwise the getter would find the key and hand back
            // the stale tree instead of rebuilding.
            asInputContextMap.remove(key);
            getInputsContextTree(locator, contract);
        }

        if (asOutputContextMap.containsKey(key)) {
            asOutputContextMap.remove(key);
            getOutputsContextTree(locator, contract);
        }
    }

    // Create context node for action contract
    private CompositeNode createActionContractCompositeNode(IArtifactLocator locator,
            CompositeNode parentNode, ActionContract contract) {
        // Both group nodes get the caller's parentNode as parent (null from every caller here),
        // because they are built before the contract node that will hold them.
        List<ContextNode> inputOutputNodes = createInputOutputNodes(locator, parentNode, contract);

        // Create the action contract node holding the input/output nodes.
        CompositeNode node = new CompositeNode.Builder(locator)
            .setName(contract.getName())
            .setLabel(contract.getLabel())
            .setParent(parentNode)
            .setData(contract)
            .setNamePreferred(true)
            .setChildNodes(inputOutputNodes)
            .build();

        return node;
    }

    /**
     * The order is fixed: Inputs first, then Outputs.
     */
    private List<ContextNode> createInputOutputNodes(final IArtifactLocator locator,
            final CompositeNode parentNode, final ActionContract contract) {
        List<ContextNode> inputOutputNodes = new ArrayList<ContextNode>();

        // Create input node
        inputOutputNodes.add(createInputNode(locator, parentNode, contract));

        // Create output node
        inputOutputNodes.add(createOutputNode(locator, parentNode, contract));

        return inputOutputNodes;
    }

    // Create input node of the action contract
    private CompositeNode createInputNode(final IArtifactLocator locator,
            final CompositeNode parentNode, final ActionContract contract) {

        // The group node is built without children first, so it can be passed as the parent when
        // the children are created. It is then rebuilt with them.
        CompositeNode inputNode = new CompositeNode.Builder(locator)
            .setName(INPUTS)
            .setLabel(INPUTS)
            .setParent(parentNode)
            .setNamePreferred(true)
            .build();

        // Create child nodes which are under "Inputs" node for action contract node.
        List<ContextNode> inputs = createInputChildNodes(locator, inputNode, contract.getInputs());

        // The node returned here is the one rebuilt from the builder with the children set, and
        // callers use it.
        return inputNode.getBuilder().setChildNodes(inputs).build();
    }

    // Create output node of the action contract
    private CompositeNode createOutputNode(final IArtifactLocator locator,
            final CompositeNode parentNode, final ActionContract contract) {
        // Unlike the Inputs node, this node carries the contract as its data from the start.
        CompositeNode outputNode = new CompositeNode.Builder(locator)
            .setName(OUTPUTS)
            .setLabel(OUTPUTS)
            .setParent(parentNode)
            .setData(contract)
            .setNamePreferred(true)
            .build();

        // Create child nodes which are under "Outputs" node for action contract node.
        List<ContextNode> outputs = createChildNodes(locator,
            outputNode,
            DatasourceUtil.getOutputAttributeElements(contract.getOutputs()));

        return outputNode.getBuilder().setChildNodes(outputs).build();
    }

    /**
     * Attribute elements become leaves and structure elements become nested composite nodes.
     * Elements of any other kind at this level are left out. The leaves built here get no parent,
     * unlike the output leaves.
     */
    private List<ContextNode> createInputChildNodes(final IArtifactLocator locator,
            CompositeNode parentNode, final List<Element> attrElems) {
        List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
        LeafNode leafNode;

        for (Element elem : attrElems) {
            if (elem instanceof AttributeElement) {
                leafNode = createAttributeLeafNode(elem);
                rtnNodes.add(leafNode);
            }

            if (elem instanceof StructureElement) {
                rtnNodes.add(createContextTreeForStructureElement((StructureElement) elem, locator));
            }
        }

        return rtnNodes;
    }

    /**
     * Recurses into nested structures, so the depth of the tree follows the nesting of the
     * contract's structure elements.
     */
    private ContextNode createContextTreeForStructureElement(final StructureElement structElem,
            final IArtifactLocator locator) {
        List<Element> elements = structElem.getElements();
        List<ContextNode> childNodes = new ArrayList<ContextNode>();
        LeafNode leafNode;

        for (Element subElem : elements) {
            if (subElem instanceof AttributeElement) {
                leafNode = createAttributeLeafNode(subElem);
                childNodes.add(leafNode);
            }

            if (subElem instanceof ReferenceElement) {
                ReferenceElement refElem = (ReferenceElement) subElem;
                DataModel refDataModel = refElem.getDataModel();
                // The referenced model's tree must be a CompositeNode, or the cast throws
                // ClassCastException.
                CompositeNode node =
                    (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator,
                        refDataModel);
                // The referenced model's children are added directly to this structure rather than
                // under a node of their own. For example, a reference to a model with fields a and
                // b adds a and b here.
                childNodes.addAll(node.getChildNodes());
            }

            if (subElem instanceof StructureElement) {
                childNodes.add(createContextTreeForStructureElement((StructureElement) subElem,
                    locator));
            }
        }

        // A structure node has no type, is not repeating and has no parent set.
        CompositeNode compositeNode =
            new CompositeNode.Builder().setData(structElem)
                .setLabel(structElem.getLabel())
                .setName(structElem.getName())
                .setChildNodes(childNodes)
                .setType(null)
                .setRepeating(false)
                .setNamePreferred(true)
                .build();

        return compositeNode;
    }

    /**
     * Callers check the element type before calling, since the cast assumes an AttributeElement. A
     * null or empty label falls back to the name; for example, label "" and name "amount" give
     * label "amount".
     */
    private LeafNode createAttributeLeafNode(Element elem) {
        AttributeElement attrElem = (AttributeElement) elem;
        String label = attrElem.getLabel();
        if (label == null || label.length() == 0) {
            label = attrElem.getName();
        }

        LeafNode leafNode =
            new LeafNode.Builder().setData(attrElem)
                .setLabel(label)
                .setName(attrElem.getName())
                .setType(attrElem.getAttributeType().getValueType())
                .setRepeating(getAttrElemRepeating(attrElem))
                .setNamePreferred(true)
                .build();

        return leafNode;
    }

    /**
     * Output elements come already filtered to attributes, so each one becomes a leaf. Unlike
     * input leaves, these leaves have the Outputs node set as their parent.
     */
    private List<ContextNode> createChildNodes(IArtifactLocator locator, CompositeNode parentNode,
            final List<AttributeElement> attrElems) {
        List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

        for (AttributeElement attrElem : attrElems) {
            String label = attrElem.getLabel();
            if (label == null || label.length() == 0) {
                label = attrElem.getName();
            }

            LeafNode leafNode =
                new LeafNode.Builder().setParent(parentNode)
                    .setData(attrElem)
                    .setLabel(label)
                    .setName(attrElem.getName())
                    .setType(attrElem.getAttributeType().getValueType())
                    .setRepeating(getAttrElemRepeating(attrElem))
                    .setNamePreferred(true)
                    .build();

            rtnNodes.add(leafNode);
        }

        return rtnNodes;
    }

    // This method unwraps AttributeElement and tells the Repeating of AttributeElement
    private boolean getAttrElemRepeating(final AttributeElement attrElem) {
        return attrElem.isRepeating();
    }

    public String getContextType() {
        return "com.emc.xcp.artifact.dataservice.actioncontract";
    }

    /**
     * Only contracts and attribute elements are handled. Structure elements and other data give
     * null. There is no fallback to the name here, unlike when leaves are built.
     */
    public String getLabel(ContextSelection selection) {
        Object dataRef = selection.getDataRef();

        if (dataRef instanceof ActionContract) {
            return ((ActionContract) dataRef).getLabel();
        }

        if (dataRef instanceof AttributeElement) {
            return ((AttributeElement) dataRef).getLabel();
        }

        return null;
    }

    public String getName(ContextSelection selection) {
        Object dataRef = selection.getDataRef();

        if (dataRef instanceof ActionContract) {
            return ((ActionContract) dataRef).getName();
        }

        if (dataRef instanceof AttributeElement) {
            return ((AttributeElement) dataRef).getName();
        }

        return null;
    }

    /**
     * A contract has no value type, so it gives null. Only attribute elements report a type, taken
     * from their attribute type.
     */
    public ValueType getType(ContextSelection selection) {
        Object dataRef = selection.getDataRef();

        if (dataRef instanceof ActionContract) {
            return null;
        }

        if (dataRef instanceof AttributeElement) {
            return ((AttributeElement) dataRef).getAttributeType().getValueType();
        }

        return null;
    }

    /**
     * The result is false for every selection. The repeating flag set on leaves is not consulted
     * here.
     */
    public boolean isRepeatingType(ContextSelection selection) {
        Object dataRef = selection.getDataRef();

        if (dataRef instanceof ActionContract) {
            return false;
        }

        if (dataRef instanceof AttributeElement) {
            return false;
        }

        return false;
    }

    /**
     * Each call returns a fresh empty list. Children exist only in the trees built above.
     */
    public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
            ContextNodeFilter... filter) {
        List<ContextNode> childNodes = new ArrayList<ContextNode>();
        return childNodes;
    }

    public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
            ContextNodeFilter... filter) {
        return false;
    }

    /**
     * The key is the hexadecimal String.hashCode of category id plus name. Pairs with the same
     * concatenation share a key, such as category "ab" with name "c" and category "a" with name
     * "bc". A null name is concatenated as "null".
     */
    static public String getUniqueHashCode(ActionContract contract) {
        return Integer.toHexString((contract.getCategoryId() + contract.getName()).hashCode());
    }

    /**
     * All three caches are emptied together, so every later getter call rebuilds its tree.
     */
    public void reset() {
        asContextMap.clear();
        asInputContextMap.clear();
        asOutputContextMap.clear();
    }
}
