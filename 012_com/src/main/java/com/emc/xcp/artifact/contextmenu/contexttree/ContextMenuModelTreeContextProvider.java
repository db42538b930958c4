/*
 * Builds the model selection context tree for a context menu's primary data model and tags its
 * nodes with output property info of the "xcp_model_selection_container" component.
 * createContextTreeNode reads the locator and menu from the config into fields. getContextNodes
 * then picks a tree provider by the model's category id: processes and task contracts go through
 * the task list provider, relations through the relation provider, and all other categories
 * through the generic UI component helper. The three special categories get single-model property
 * info on their leaves, and the others get model-objects info on the root and model property info
 * on the leaves. getContextNodeName and hasRequiredConfiguration depend on the fields set by
 * createContextTreeNode.
 */
package com.emc.xcp.artifact.contextmenu.contexttree;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.datatypes.provider.RelationContextProvider;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RelationFromToInclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RelationIdInclusionFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextUtils;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.provider.ProcessTaskListFilter;
import com.emc.xcp.model.provider.TaskListActivityPackageFilter;
import com.emc.xcp.model.provider.TaskListContextProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContextMenuModelTreeContextProvider implements IContextTreeNodeFactory {
	
	private static final String COMPONENT_ID = "xcp_model_selection_container";
	private static final String MODEL_PROPERTYINFONAME = "modelProperty";
	private static final String SINGLE_MODEL_PROPERTYINFONAME = "singleModelProperty";
	private static final String SINGLE_MODEL_INFONAME = "singleModel";
	private static final String MODEL_OBJECT = "modelObjects";
	private static final String OOTB_TASK_URN ="urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/OOTBTask.task";

	/**
	 * These four descriptors are computed once, at class load. MODEL_PROPERTYINFO and
	 * SINGLE_MODEL_PROPERTYINFO tag leaves, SINGLE_MODEL_INFO tags relation children that hold a
	 * data model, and MODEL_OBJECT_INFO tags the root of a generic model tree.
	 */
	public static final ExpressionPropertyInfoType MODEL_PROPERTYINFO = ExpressionTreeContextUtils.getOutputPropertyInfo(
			COMPONENT_ID, MODEL_PROPERTYINFONAME);
	public static final ExpressionPropertyInfoType SINGLE_MODEL_PROPERTYINFO = ExpressionTreeContextUtils
			.getOutputPropertyInfo(COMPONENT_ID, SINGLE_MODEL_PROPERTYINFONAME);

	public static final ExpressionPropertyInfoType SINGLE_MODEL_INFO = ExpressionTreeContextUtils.getOutputPropertyInfo(
			COMPONENT_ID, SINGLE_MODEL_INFONAME);

	public static final ExpressionPropertyInfoType MODEL_OBJECT_INFO = ExpressionTreeContextUtils.getOutputPropertyInfo(
			COMPONENT_ID, MODEL_OBJECT);

	/**
	 * Filled by createContextTreeNode and read by the other methods, so an instance works from the
	 * last config it was given.
	 */
	private IArtifactLocator locator;
	private ContextMenu contextMenu;
	private DataModel primaryDataModel;

	private String providerName;

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
		this.locator = SilentCaster.as(config.getContext("artifactLocator"),
				IArtifactLocator.class);
		contextMenu = SilentCaster.as(config.getContext("contextMenuModel"), ContextMenu.class);
		// When the config has no menu, primaryDataModel keeps its previous value, which is null on
		// a new instance.
		if (contextMenu != null) {
			primaryDataModel = contextMenu.getPrimaryModel();
		}
		if (hasRequiredConfiguration()) {

			CompositeNode dataModelContextNode = getContextNodes();
			if (dataModelContextNode != null) {
				// The children are taken before the rebuild, so updateLeafNodeMetaData gets the
				// provider's own child list.
				List<ContextNode> childList = dataModelContextNode.getChildNodes();
				// These three categories must match the three special branches in getContextNodes.
				// A relation model therefore gets SINGLE_MODEL_PROPERTYINFO on its leaves, while a
				// model of any other category gets MODEL_OBJECT_INFO on its root and
				// MODEL_PROPERTYINFO on its leaves.
				if (primaryDataModel.getCategoryId().equals("com.emc.ide.artifact.process")
						|| primaryDataModel.getCategoryId().equals("com.emc.ide.artifact.process.activity.taskcontract")
						|| primaryDataModel.getCategoryId().equals("com.emc.xcp.artifact.relation")) {
					dataModelContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(SINGLE_MODEL_PROPERTYINFO,
							childList, dataModelContextNode);
				}

				else {
					dataModelContextNode = dataModelContextNode.getBuilder()
							.setAdditionalData("exprPropertyInfoType", MODEL_OBJECT_INFO).build();
					dataModelContextNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(MODEL_PROPERTYINFO,
							childList, dataModelContextNode);
				}
			}
			return dataModelContextNode;
		}
		// Without a locator and a primary model, no node is built and the caller gets null.
		return null;

	}

	private CompositeNode getContextNodes() {

		// Requires a non-null primaryDataModel; the only caller checks hasRequiredConfiguration
		// first.
		if (primaryDataModel.getCategoryId().equals("com.emc.ide.artifact.process")) {

			ContextNodeFilter processFilter = new ProcessTaskListFilter(
					new Process[] { (Process) primaryDataModel });
			// The task list tree is limited to this one process and then renamed "process" with
			// name-preferred set; its data is replaced by the data model of the task artifact
			// found at OOTB_TASK_URN.
			CompositeNode treeNode = new TaskListContextProvider().getContextTree(locator,
					primaryDataModel, processFilter, RObjectIdReplacementFilter.INSTANCE);
			IArtifact selectedArtifact = locator.getArtifact(OOTB_TASK_URN);
			treeNode = treeNode.getBuilder().setName("process")
					.setNamePreferred(true).setData(selectedArtifact.getArtifactDataModel()).build();

			return treeNode;

		}

		if (primaryDataModel.getCategoryId().equals("com.emc.ide.artifact.process.activity.taskcontract")) {

			// A task contract's tree is built from its owning process, filtered to that process
			// and to the contract's activity package, and is then named after the contract and
			// carries it as data.
			Process process = TaskContractModelUtils.getProcess((TaskContract) primaryDataModel);
			ContextNodeFilter processFilter = new ProcessTaskListFilter(new Process[] { process });
			ContextNodeFilter taskActivityFilter = new TaskListActivityPackageFilter((TaskContract) primaryDataModel);
			CompositeNode treeNode = new TaskListContextProvider().getContextTree(locator, process,
					processFilter, taskActivityFilter, RObjectIdReplacementFilter.INSTANCE);
			treeNode = treeNode.getBuilder().setName(primaryDataModel.getName()).setNamePreferred(true)
					.setData(primaryDataModel).build();

			return treeNode;
		}
		if (primaryDataModel.getCategoryId().equals("com.emc.xcp.artifact.relation")) {

			// The relation tree is built with the from/to and id inclusion filters and
			// RObjectIdReplacementFilter; its children are then tagged by
			// updateRelationModelNodeMetaData.
			CompositeNode relationNode = new RelationContextProvider().getContextTree(locator,
					primaryDataModel, RelationFromToInclusionFilter.FROM_TO_INCLUSION_FILTER,
					RelationIdInclusionFilter.ID_INCLUSION_FILTER, RObjectIdReplacementFilter.INSTANCE);
			relationNode = updateRelationModelNodeMetaData(relationNode);

			return relationNode;

		}
		// All other categories use the generic UI component tree, and the cast requires that
		// helper to return a CompositeNode here.
		return (CompositeNode) UICompContextProviderUtils.getContextTree(locator, primaryDataModel, true);
	}

	/**
	 * Rebuilds the relation node so that each composite child with a DataModel node found under it
	 * gets SINGLE_MODEL_INFO as additional data. Other children stay as they are and child order
	 * is kept. A null or empty child list returns the node unchanged, and all tagged children
	 * share one map.
	 */
	private CompositeNode updateRelationModelNodeMetaData(CompositeNode relationNode) {
		List<ContextNode> childNodes = relationNode.getChildNodes();
		if (childNodes != null && childNodes.size() > 0) {
			Map<String, Object> additionalData = new HashMap<String, Object>();
			additionalData.put("exprPropertyInfoType", SINGLE_MODEL_INFO);
			// children that contain a data model get the single model info
			List<ContextNode> updatedChildren = new ArrayList<ContextNode>();
			for (ContextNode node : childNodes) {
				if (node instanceof CompositeNode && ExpressionTreeContextUtils
						.findContextNodeByDataType(node, DataModel.class) != null) {
					CompositeNode updatedNode = ((CompositeNode) node).getBuilder().setAdditionalData(additionalData)
							.build();
					updatedChildren.add(updatedNode);
				} else {
					updatedChildren.add(node);
				}
			}
			relationNode = relationNode.getBuilder().setChildNodes(updatedChildren).build();
		}

		return relationNode;

	}

	@Override
	public void setProviderName(String providerName) {
		this.providerName = providerName;

	}

	@Override
	public String getContextNodeName() {
		if (hasRequiredConfiguration()) {
			// Joins the model's namespace prefix, its name and "_contextMenusRoot"; for example,
			// prefix "ns_" and model "Loan" give "ns_Loan_contextMenusRoot". Before
			// createContextTreeNode has run, NO_NAME is returned instead.
			String primaryModelNSPrefix = UITemplateUtility.getDataModelNSPrefix(locator, primaryDataModel);
			return primaryModelNSPrefix + primaryDataModel.getName() + "_contextMenusRoot";
		}
		return NO_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {
		// Only the locator and primary model are checked, not the menu itself.
		if (locator != null && primaryDataModel != null) {
			return true;
		}
		return false;
	}

}
