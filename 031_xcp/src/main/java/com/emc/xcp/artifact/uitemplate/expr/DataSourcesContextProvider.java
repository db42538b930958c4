/*
 * Builds the "dataservices" context tree: one child node per action instance, listing the outputs
 * of that instance's contract. For each instance the output tree is fetched through
 * UICompContextProviderUtils with DSCOutputFilter, and instances with no such tree are skipped.
 * Reference-typed outputs become data type subtrees, and other outputs are copied as leaves.
 * Composite nodes named "processPackages" then get DATASOURCE_MODAL_PROPERTYINFO as their data.
 * getContextTree and getContextTreeForExpression differ only in whether
 * ExpressionTreeContextUtils.updateLeafNodeMetaData also stamps that property info onto every
 * leaf.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.event.util.UIContextTreeUtils;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.provider.DSCOutputFilter;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.uievent.ReferenceAttributeDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class retrieves the dataservices context.
 */
public class DataSourcesContextProvider {

	private static final String DATA_SOURCE_COMPONENT_ID = "datasource"; //$NON-NLS-1$
	private static final String MODEL_PROPERTYINFONAME = "output"; //$NON-NLS-1$
	/**
	 * Resolved once, when the class loads. It is null when no "datasource" module or no "output"
	 * property info is found, and every node that later takes it as data then gets null.
	 */
	public static final ExpressionPropertyInfoType DATASOURCE_MODAL_PROPERTYINFO =
		ExpressionTreeContextUtils.getOutputPropertyInfo(DATA_SOURCE_COMPONENT_ID, MODEL_PROPERTYINFONAME);
	private final List<? extends ActionInstance> actionInstances;
	private IArtifactLocator locator;	
	/**
	 * Never reassigned here, so it acts as a constant true. getContextTree passes false and
	 * getContextTreeForExpression passes true.
	 */
	private boolean updateMetaData = true;

	public DataSourcesContextProvider(IArtifactLocator locator,
		List<? extends ActionInstance> actionInstances) {
		this.actionInstances = actionInstances;
		this.locator = locator;
	}
	
	public CompositeNode getContextTree() {
		return getContextTreeInternal(!updateMetaData);
	}
	
	public CompositeNode getContextTreeForExpression() {
		return getContextTreeInternal(updateMetaData);
	}

    /**
     * The parameter shadows the field of the same name, so only the argument decides whether leaf
     * metadata is updated.
     */
    private CompositeNode getContextTreeInternal(boolean updateMetaData) {

        List<ContextNode> childNodes = new ArrayList<ContextNode>();
        for (ActionInstance actionInstance : actionInstances) {
            ActionContract contract = actionInstance.getContract();
            CompositeNode outputRootNode = (CompositeNode) UICompContextProviderUtils.getContextTree(
                    locator, contract, DSCOutputFilter.INSTANCE);
            // An instance whose contract yields no output tree adds no node at all, not even an
            // empty one.
            if (outputRootNode == null) {
                continue;
            }
            List<ContextNode> leafNodes = new ArrayList<ContextNode>();
            List<ContextNode> actionInstanceChildNodes = new ArrayList<ContextNode>();

            for (ContextNode node : outputRootNode.getChildNodes()) {
                if (node instanceof LeafNode) {
                    // Relies on every output leaf carrying an AttributeElement as its data.
                    AttributeDataType type = ((AttributeElement) node.getData()).getAttributeType();
                    if (type instanceof ReferenceAttributeDataType
                            && actionInstance.getContract() instanceof ActionContract) {
                        ReferenceAttributeDataType refType = (ReferenceAttributeDataType)type;
                        DataType dataType = refType.getDataType();
                        // The reference is expanded into a subtree for its data type, using the
                        // data source property info and the shared data type filters.
                        leafNodes.add(UIContextTreeUtils.createDataTypeAttributeNode(locator,
                                DATASOURCE_MODAL_PROPERTYINFO, dataType, node.getLabel(), node
                                        .getName(), true, true, UICompContextProviderUtils
                                        .getDataTypeContextFilters()));
                    } else {
                        LeafNode leafNode = (LeafNode) node;
                        LeafNode.Builder builder = leafNode.getBuilder();
                        // Detaches the copy from the filtered output root it was read from.
                        builder.setParent(null);
                        if (contract instanceof DataSourceContract) {
                            // Every plain output of a DataSourceContract is flagged repeating,
                            // whatever the original leaf said.
                            builder.setRepeating(true);
                        }
                        leafNodes.add(builder.build());
                    }
                }
            }

            // For a DataSource whose primary element models a task contract, and that contract is
            // not limited to multi-valued variables, the raw output children are kept unconverted,
            // composites included. In every other case only the converted leaves are used, so
            // composite children of the output root are dropped.
            if (actionInstance instanceof DataSource
                    && actionInstance.getContract().getPrimaryElement() != null
                    && TaskContractModelUtils.isTaskContract(actionInstance.getContract()
                            .getPrimaryElement().getDataModel())
                    && !TaskContractModelUtils.isMulitValuedVariablesOnly(
                            locator,
                            (TaskContract) actionInstance.getContract().getPrimaryElement()
                                    .getDataModel())) {
                actionInstanceChildNodes.addAll(outputRootNode.getChildNodes());
            } else {
                actionInstanceChildNodes.addAll(leafNodes);
            }
            String dataServiceLabel = actionInstance.getLabel();
            // get name in case label is null
            String dataServiceId = DataServiceUtility.getDataServiceId(actionInstance);
            // A label that is null or only whitespace falls back to the id. For example, a label
            // of "  " shows the service id.
            if (dataServiceLabel == null || dataServiceLabel.trim().length() == 0) {
                dataServiceLabel = dataServiceId;
            }

            // The action instance is stored as the node's data. getDataServicesContextWithInputs
            // reads it back from there to fetch the contract inputs.
            CompositeNode node = new CompositeNode.Builder()
                    .setLabel(dataServiceLabel).setName(dataServiceId).setNamePreferred(true)
                    .setChildNodes(actionInstanceChildNodes).setData(actionInstance)
                    .setLocator(locator).build();

            // Runs before the optional leaf update so that the "processPackages" composites
            // already carry the property info when that update walks into them.
            node = (CompositeNode) iterateNsetCompositeNodeMetaData(node);
            // The update rebuilds the node and replaces each leaf's data with the property info.
            // Under a DataType parent it skips Relation composites nested deeper than three levels
            // or not one-to-one.
            childNodes.add(updateMetaData ? ExpressionTreeContextUtils.updateLeafNodeMetaData(DataSourcesContextProvider.DATASOURCE_MODAL_PROPERTYINFO,
                    node.getChildNodes(), node) : node);
        }

        // With an empty instance list this is still returned, as a root with no children.
        return new CompositeNode.Builder()
                .setLabel(UITemplateMessages.EXPRESSION_CONTEXT_TREE_DATA_SERVICES_NODE_LABEL)
                .setName("dataservices").setNamePreferred(true)
                .setChildNodes(childNodes).setLocator(locator).build();
    }

	/**
	 * Walks the tree depth first and rebuilds every composite on the way down. It stops at the
	 * first "processPackages" node on each branch and hands that node to setCompositeNodeMetaData.
	 * Leaves come back unchanged.
	 */
	private ContextNode iterateNsetCompositeNodeMetaData(ContextNode cNode) {
		List<ContextNode> updatedChildren = new ArrayList<ContextNode>();
		if (cNode instanceof CompositeNode) {
			CompositeNode node = (CompositeNode) cNode;
			if(node.getName().equals("processPackages")) {
				return setCompositeNodeMetaData(node);
			}
			for(ContextNode conNode:node.getChildNodes()) {
				updatedChildren.add(iterateNsetCompositeNodeMetaData(conNode));
			}
			return node.getBuilder().setChildNodes(updatedChildren).build();
		} 
		return cNode;
		
	}
	
	/**
	 * Only the direct composite children are rebuilt with the property info as data. Their own
	 * children are passed on as they are, and leaf children are kept unchanged.
	 */
	private ContextNode setCompositeNodeMetaData(CompositeNode node) {

		List<ContextNode> updatedChildren = new ArrayList<ContextNode>();
		for (ContextNode cNode : node.getChildNodes()) {
			if (cNode instanceof CompositeNode) {
				CompositeNode compnode = (CompositeNode) cNode;
				
				CompositeNode.Builder convertedNodeBuilder = new CompositeNode.Builder();
				
		        convertedNodeBuilder
		            .setLabel(compnode.getLabel())
		            .setName(compnode.getName())
		            .setNamePreferred(true)
		            .setRepeating(compnode.isRepeating())
		            .setParent(node)
		            .setData(DATASOURCE_MODAL_PROPERTYINFO)
		            .setType(compnode.getType())
		            .setChildNodes(compnode.getChildNodes());
		        
		        updatedChildren.add(convertedNodeBuilder.build());
			} else {
				updatedChildren.add(cNode);
			}
		}
		
		return node.getBuilder().setChildNodes(updatedChildren).build();
	}
	
}
