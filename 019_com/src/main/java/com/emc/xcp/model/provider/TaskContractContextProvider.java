/*
 * Builds the context tree for a task contract. The root is a composite node with the contract as
 * its data, and getChildNodes assembles a fixed set of children: a workflow leaf or an execution
 * data group, then process variables, packages and an attachments leaf. Whether the contract
 * belongs to an initiate activity chooses between the workflow leaf and execution data, and it
 * adds package filters. Nodes for the current task, the workflows and the package types come from
 * ContextProviderLocator. Each group node is first built empty, then rebuilt with its children by
 * a helper that returns the new node.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifact.datatypes.provider.DataTypeProviderUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.PackageCharacteristics;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.workflowmodel.Workflow;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class extends
 * {@link ArtifactContextProvider}
 * and provides context tree for {@link com.emc.xcp.model.processmodel.activity.TaskContract} Artifact
 */
public class TaskContractContextProvider extends ArtifactContextProvider {

	@Override
	public String getContextType() {
		return "com.emc.ide.artifact.process.activity.taskcontract";
	}

	@Override
	public String getLabel(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof TaskContract) {
			return ((TaskContract) selection.getDataRef()).getLabel();
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getLabel((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public String getName(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof TaskContract) {
			return ((TaskContract) selection.getDataRef()).getName();
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getName((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public ValueType getType(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof TaskContract) {
			// A selection of the contract itself counts as a non-repeating string.
			return ValueType.STRING;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public boolean isRepeatingType(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof TaskContract) {
			return false;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
		}
		return false;
	}

	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// The root is neither mappable nor repeating, and holding the contract as its data sends
		// getChildNodes into the TaskContract branch.
		return (ContextNode)new CompositeNode.Builder(locator)
				.setName(model.getName())
				.setLabel(model.getLabel())
				.setMappable(false)
				.setRepeating(false)
				.setData(model)
				.setNamePreferred(true)
				.build();
	}

	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		// Any other parent data gives an empty list.
		if (parentNode.getData() instanceof TaskContract) {
			TaskContract taskContract = (TaskContract) parentNode.getData();
			// This flag chooses between two layouts. An initiate activity gets a workflow leaf
			// first, no execution data, and stricter package filters. Any other activity gets an
			// execution data group instead.
			boolean isInitiateActivity = TaskContractModelUtils.isInitiateActivityTaskContract(taskContract);
			
			if (isInitiateActivity) {
				// The workflow artifact is looked up by a fixed URN, and its first attribute
				// becomes the leaf. This requires the artifact to exist and to have at least one
				// attribute.
				Workflow workflow = (Workflow)locator.getArtifact("urn:xcp:com.emc.xcp.artifact.workflow:Artifacts/Workflows/initiateWorkflow.workflow").getArtifactDataModel();
				Attribute workflowNameAttr = workflow.getAttributes().get(0);
				LeafNode workflowNode = new LeafNode.Builder()
						.setLabel(workflowNameAttr.getLabel())
						.setName(workflowNameAttr.getName())
						.setType(workflowNameAttr.getType().getValueType())
						.setData(workflowNameAttr)
						.setRepeating(workflowNameAttr.isRepeating())
						.build();
				childNodes.add(workflowNode);
			}

			// The helper returns a newly built node, so the result must be assigned back.
			CompositeNode variables = new CompositeNode.Builder(locator)
					.setName("processVariables")
					.setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_VARIABLES"))
					.setMappable(false)
					.setRepeating(false).build();
			variables = addVariables(taskContract, variables);
			CompositeNode packages = new CompositeNode.Builder(locator)
					.setName("processPackages")
					.setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PACKAGES"))
					.setMappable(false).setRepeating(false).build();
			packages = addPackages(locator, taskContract, packages, isInitiateActivity);
			// Final child order for a non-initiate contract: [executionData, processVariables,
			// processPackages, attachments]. For an initiate contract, the workflow leaf takes the
			// first place.
			if (!isInitiateActivity) {
				CompositeNode executionData = new CompositeNode.Builder(locator)
						.setName("executionData")
						.setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_EXECUTIONDATA"))
						.setMappable(false)
						.setRepeating(false)
						.build();
				executionData = addExecutionData(locator, taskContract, executionData);
				childNodes.add(executionData);
			}

			// The attachments leaf is a repeating string and carries no data.
			LeafNode attachmentsNode = new LeafNode.Builder()
					.setLabel(Messages.getLocalizedMessage("TaskContractContextProvider_ATTACHMENTS"))
					.setName("attachments")
					.setType(ValueType.STRING)
					.setRepeating(true)
					.setNamePreferred(true)
					.build();
			childNodes.add(variables);
			childNodes.add(packages);
			childNodes.add(attachmentsNode);
		}
		return childNodes;
	}

	private CompositeNode addExecutionData(IArtifactLocator locator,
			TaskContract taskContract, CompositeNode executionDataNode) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();

		// The current task and the task workflow are fixed artifacts found by URN. Their subtrees
		// are built by whichever provider ContextProviderLocator resolves for each model.
		Task task = (Task)locator.getArtifact("urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/currentTask.task").getArtifactDataModel();
		ContextNode currentTaskNode = ContextProviderLocator.INSTANCE
				.getTreeNode(locator, task);
		childNodes.add(currentTaskNode);

		Workflow workflow = (Workflow)locator.getArtifact("urn:xcp:com.emc.xcp.artifact.workflow:Artifacts/Workflows/taskWorkflow.workflow").getArtifactDataModel();
		ContextNode workflowNode = ContextProviderLocator.INSTANCE
				.getTreeNode(locator, workflow);
		childNodes.add(workflowNode);

		
		// The caller stores the returned node in place of the argument.
		return executionDataNode.getBuilder().setChildNodes(childNodes).build();
	}

	private CompositeNode addPackages(IArtifactLocator locator,
			TaskContract taskContract, CompositeNode packagesNode, boolean hasInitProcessFilter) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		Map<Package, PackageCharacteristics> pkgchar = null;
		
		List<Package> pkgs = TaskContractModelUtils.getTaskPackages(taskContract);
		for (Package pkg : pkgs) {
			DataType type = pkg.getType();
			
			// Filters are rebuilt for each package because they depend on that package's type.
			List<ContextNodeFilter> filters = new ArrayList<ContextNodeFilter>();
			// Every package gets these two filters.
			filters.add(DocumentContentRenditionExclusionFilter.INSTANCE);
			filters.add(RObjectIdReplacementFilter.INSTANCE);
			
			// The extra two are added only for an initiate activity whose package type is not a
			// BusinessObject. Such a package gets four filters, while a business object package
			// gets two.
			if (hasInitProcessFilter && !(type instanceof BusinessObject)) {
				filters.add(RObjectIdFilter.INSTANCE);
				filters.add(AllPseudoAttrExclusionFilter.INSTANCE);
			}
			
			// When the locator returns null for a package, that package is left out of the result.
			CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, type, filters.toArray(new ContextNodeFilter[0]));
			
			if(node != null) {
				List<ContextNode> pkgAttributesNodes = new ArrayList<ContextNode>();
				// The children are fetched with an empty filter array. The filters were already
				// given to getTreeNode above.
				pkgAttributesNodes.addAll(node.getChildNodes(new ContextNodeFilter[] {}));
				List<ContextNode> newPkgAttributesNodes = new ArrayList<ContextNode>();
				for (ContextNode pkgAttrNode : pkgAttributesNodes) {
					// Every "id" child from the type is dropped and replaced by this provider's
					// own id leaf, appended last. Each package therefore ends with exactly one
					// "id" child.
					if (!pkgAttrNode.getName().equals("id")) {  //$NON-NLS-1$
						newPkgAttributesNodes.add(pkgAttrNode);	
					}
				}
				LeafNode idLeafNode = new LeafNode.Builder().setLabel(Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PACKAGE_ID")).setName("id")
						.setType(ValueType.STRING).setRepeating(false).setNamePreferred(true).build();
				newPkgAttributesNodes.add(idLeafNode);
				
				// The lookup requires an entry for every package returned by getTaskPackages.
				pkgchar = TaskContractModelUtils.getProcess(taskContract).getProcessData().getPackageCharacteristics();
				PackageCharacteristics packageCharacteristics=pkgchar.get(pkg);
				Boolean packageMandatory=packageCharacteristics.isMandatory();

				// The name is lowercased and the label keeps the original case, so a package
				// "Invoice" gets the name "invoice" and the label "Invoice".
				node = node.getBuilder().setLabel(pkg.getName()).setName(pkg.getName().toLowerCase()).setNamePreferred(true).
						setChildNodes(newPkgAttributesNodes).setMandatory(packageMandatory).build();
				childNodes.add(node);
			}
		}

		return packagesNode.getBuilder().setChildNodes(childNodes).build();
	}

	private CompositeNode addVariables(TaskContract taskContract, CompositeNode variablesNode) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();

		List<Variable> variableList = TaskContractModelUtils.getProcessVariables(taskContract);
		for (Variable var : variableList) {
			// Only SimpleVariable entries become leaves; other kinds of variable are left out.
			if (var instanceof SimpleVariable) {
				SimpleVariable spv = (SimpleVariable)var;
				// The label is the variable's name and the node name is its lowercase form, so
				// "CustomerName" becomes "customername". Type, repetition and data come from the
				// variable's attribute.
				LeafNode leafNode = new LeafNode.Builder()
						.setLabel(spv.getName())
						.setName(spv.getName().toLowerCase())
						.setType(spv.getAttribute().getType().getValueType())
						.setData(spv.getAttribute()).setRepeating(spv.getAttribute().isRepeating()).build();
				childNodes.add(leafNode);
			}
		}
		return variablesNode.getBuilder().setChildNodes(childNodes).build();
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// Returns false for every parent.
		return false;
	}
}
