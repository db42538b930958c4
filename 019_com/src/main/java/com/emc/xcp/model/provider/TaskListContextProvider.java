/*
 * Builds the context tree for the task list: a root node whose children are an optional packages
 * group, an optional variables group and a task node built from a fixed task artifact. Process
 * filters among the supplied filters decide which processes contribute package types, and
 * variables appear only when exactly one process results. The whole tree is built eagerly in
 * getContextTree, so this provider reports no lazily loaded children. The ContextSelection methods
 * resolve names, labels, repetition and value types for selected tasks and attributes.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifact.datatypes.provider.DataTypeProviderUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PrimitiveTypeAttributeFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SimpleVariable;
import com.emc.xcp.model.processmodel.process.Variable;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.model.provider.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskListContextProvider extends ArtifactContextProvider {
	private static final String TASK_LIST = "task_list"; //$NON-NLS-1$
	private static final String TASK_LIST_LABEL = Messages.getLocalizedMessage("TaskListContextProvider_TASK_LIST_LBL");

	/**
	 * Assembles the root node; the same filters are used to build the children and are also stored
	 * on the root.
	 */
	@Override
	public CompositeNode getContextTree(IArtifactLocator artifactLocator, DataModel data, ContextNodeFilter... filter) {
		CompositeNode.Builder taskListCompBuilder = new CompositeNode.Builder(artifactLocator);
		taskListCompBuilder.setName(TASK_LIST).setLabel(TASK_LIST_LABEL);
		taskListCompBuilder.setChildNodes(addTaskListChildNodes(artifactLocator, filter));
		taskListCompBuilder.setFilters(filter);
		return taskListCompBuilder.build();
	}

	@Override
	public String getContextType() {
		return "com.emc.xcp.artifact.search.tasklist"; //$NON-NLS-1$
	}

	/**
	 * Returns no children because getContextTree already attaches the children when the root is
	 * built.
	 */
	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator artifactLocator, CompositeNode parentNode, ContextNodeFilter... filter) {
		return Collections.emptyList();
	}

	/**
	 * False for the same reason getChildNodes is empty: nothing is loaded on demand.
	 */
	@Override
	public boolean doesProvideChildNodes(IArtifactLocator artifactLocator, CompositeNode parentNode, ContextNodeFilter... filter) {
		return false;
	}

	/**
	 * Collects the root's children in display order: packages, then variables, then the task node.
	 */
	private static List<ContextNode> addTaskListChildNodes(IArtifactLocator artifactLocator, ContextNodeFilter ... filters) {
		List<ContextNode> tasklistChildNodes = new ArrayList<ContextNode>();
		Collection<Process> processes = null;
		
		// Without filters, processes stays null and only the task node is added. With filters but
		// no ProcessTaskListFilter among them, getFilteredProcess falls back to every process
		// artifact.
		if(filters != null && filters.length > 0) {
			processes = getFilteredProcess(artifactLocator, getProcessFilters(Arrays.asList(filters)));
		}
		
		if(processes != null && processes.size() > 0) {
			addPackagesIfAny(tasklistChildNodes, artifactLocator, filters);
		}
				
		// Variables are shown only when the filters resolve to exactly one process; with two
		// processes no variables group is added.
		if(processes != null && processes.size() == 1) {			
			addProcessVariablesIfAny(tasklistChildNodes, artifactLocator, (Process) processes.toArray()[0]);
		}		
		
		// The task node is added in every case, even with no filters.
		tasklistChildNodes.add(addTask(artifactLocator, filters));
			
		return tasklistChildNodes;
	}

	/**
	 * Only non-repeating simple variables become leaf nodes; other variable kinds are skipped, and
	 * the group node is added only if at least one variable qualifies.
	 */
	private static void addProcessVariablesIfAny(List<ContextNode> tasklistChildNodes,
			IArtifactLocator artifactLocator, Process process) {
		List<ContextNode> varNodes = new ArrayList<ContextNode>();
		List<Variable> variables = process.getProcessData().getVariables();
		for (Variable variable : variables) {			
			if (variable instanceof SimpleVariable) {
				SimpleVariable simpleVariable = (SimpleVariable) variable;
				if(!simpleVariable.getAttribute().isRepeating()) {
					// The leaf keeps the attribute as its data and uses the variable name as both
					// its name and its label.
					LeafNode simpleVarNode = new LeafNode.Builder()
					.setData(simpleVariable.getAttribute())
					.setLabel(simpleVariable.getName())
					.setNamePreferred(true).setName(simpleVariable.getName())
					.setType(simpleVariable.getAttribute().getType().getValueType())
					.setRepeating(simpleVariable.getAttribute().isRepeating()).build();
				    varNodes.add(simpleVarNode);
				}
			} 
		}
		if(varNodes.size() > 0) {
			CompositeNode varNode = new CompositeNode.Builder(
							artifactLocator).setName("variables")
					.setLabel(
							Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_VARIABLES"))
					.setChildNodes(varNodes).setMappable(false).build();
			tasklistChildNodes.add(varNode);
		}
	}

	
	/**
	 * Builds the task node from the built-in task artifact located by its fixed URN; the cast
	 * assumes that artifact's data model is a Task.
	 */
	private static ContextNode addTask(IArtifactLocator artifactLocator, ContextNodeFilter[] filters) {		
		
		//Load task artifact and get data model		
		Task data = (Task) artifactLocator.getArtifact("urn:xcp:com.emc.xcp.artifact.task:Artifacts/Tasks/OOTBTask.task").getArtifactDataModel();
		
		List<ContextNodeFilter> allFilters = new ArrayList<ContextNodeFilter>();
		
		if(filters != null && filters.length > 0) {
			allFilters.addAll(Arrays.asList(filters));
		}		
		// TaskListAttributeFilter is appended after the caller's filters into a new list, so it
		// applies only to the task subtree and the caller's array is left unchanged.
		allFilters.add(TaskListAttributeFilter.INSTANCE);
		
		
		CompositeNode.Builder taskBuilder = new CompositeNode.Builder(artifactLocator);
		taskBuilder.setName("task")
				.setLabel(Messages.getLocalizedMessage("TaskListContextProvider_TASK_LBL"))
				.setMappable(false).setRepeating(false).setData(data)
				.setFilters(allFilters.toArray(new ContextNodeFilter[allFilters.size()]));
		ContextNode taskCompNode = taskBuilder.build();
			
		return taskCompNode;
	}
		
	private static void addPackagesIfAny(List<ContextNode> tasklistChildNodes, IArtifactLocator artifactLocator, ContextNodeFilter... filters) {
		List<ContextNode> packageNodes = getPackageNodes(artifactLocator, filters);
		if(packageNodes.size() > 0) {
			CompositeNode packageNode = new CompositeNode.Builder(
					artifactLocator).setName("packages")
			.setLabel(
					Messages.getLocalizedMessage("PROCESS_CONTEXT_PROVIDER_PACKAGES"))
			.setChildNodes(packageNodes).setMappable(false).build();
			tasklistChildNodes.add(packageNode);
		}
	}

	/**
	 * Resolves processes from the process filters, gathers their package types without duplicates
	 * and builds one subtree per type through ContextProviderLocator.
	 */
	private static List<ContextNode> getPackageNodes(IArtifactLocator artifactLocator, ContextNodeFilter[] filters) {
		List<ContextNode> packageNodes = new ArrayList<ContextNode>();
		List<ContextNodeFilter> allFilters = new ArrayList<ContextNodeFilter>();
		
		// The three exclusion filters are added only when callers supplied filters;
		// addPackagesIfAny is reached only in that case.
		if(filters != null && filters.length > 0) {
			allFilters.addAll(Arrays.asList(filters));
			allFilters.add(DocumentContentRenditionExclusionFilter.INSTANCE);
			allFilters.add(AllPseudoAttrExclusionFilter.INSTANCE);
			allFilters.add(PrimitiveTypeAttributeFilter.INSTANCE);
		}
				
		List<ProcessTaskListFilter> processFilters = getProcessFilters(allFilters);	
		
		// Process filters serve here only to pick processes and are removed so they are not passed
		// on to each package type's subtree.
		allFilters.removeAll(processFilters);
		filters = allFilters.toArray(new ContextNodeFilter[0]);
				
		Collection<Process> processes = getFilteredProcess(artifactLocator, processFilters);
		Collection<DataType> dataTypes = getUniquePackageTypes(processes);
												
		for (DataType dataType : dataTypes) {
			packageNodes.add(ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator, dataType, filters));	
		}		
		return packageNodes;
	}
					
	/**
	 * Deduplicates package types by URN: if two processes both declare a package of the same type
	 * URN, one entry remains, holding the type seen last.
	 */
	private static Collection<DataType> getUniquePackageTypes(Collection<Process> processes) {
		 Map<String, DataType> dataTypes = new HashMap<String, DataType>();
		 for (Process proc : processes) {
			for (Package pkg : proc.getProcessData().getPackages()) {
				dataTypes.put(pkg.getType().getUrn(), pkg.getType());
			}
		}	
		return dataTypes.values();
	}

	/**
	 * An empty filter list yields every artifact in the process category; otherwise the union of
	 * each filter's processes, skipping null lists and null entries. Keying by URN means a process
	 * named by two filters appears once.
	 */
	private static Collection<Process> getFilteredProcess(IArtifactLocator artifactLocator, List<ProcessTaskListFilter> processFilters) {
		 Map<String, Process> processes = new HashMap<String, Process>();
		
		 if(processFilters.size() == 0) {
				Set<IArtifact> processArtifacts = artifactLocator.getArtifactsByCategory("com.emc.ide.artifact.process");
				for (IArtifact artifact : processArtifacts) {
					processes.put(artifact.getArtifactDataModel().getUrn(), (Process) artifact.getArtifactDataModel());
				}
			} else {
				for (ProcessTaskListFilter filter : processFilters) {
					if(filter.getProcesses() != null) {
						for (Process proc : filter.getProcesses()) {
							if(proc != null) {
								processes.put(proc.getUrn(), proc);
							}						
						}
					}									
				}
			}
		return processes.values();
	}
	

	/**
	 * Picks out the ProcessTaskListFilter instances in their original order; other filters are
	 * ignored.
	 */
	private static List<ProcessTaskListFilter> getProcessFilters(List<ContextNodeFilter> allFilters) {
		List<ProcessTaskListFilter> processFilters = new ArrayList<ProcessTaskListFilter>();
		for (ContextNodeFilter filter : allFilters ) {
			if(filter instanceof ProcessTaskListFilter) {
				processFilters.add((ProcessTaskListFilter) filter);
			}
		}
		return processFilters;
	}


	/**
	 * Task selections report the task's own label, attribute selections delegate to
	 * DataTypeProviderUtils, and any other data reference yields null.
	 */
	@Override
	public String getLabel(ContextSelection contextSelection) {
		if (contextSelection.getDataRef() instanceof Task) {
			Task dType = (Task) contextSelection.getDataRef();
			return getLabel(dType);
		} else if (contextSelection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils
					.getLabel((Attribute) contextSelection.getDataRef());
		}
		return null;
	}

	private String getLabel(Task dataRef) {
		return dataRef.getLabel();
	}

	/**
	 * Same dispatch as getLabel, returning names instead of labels.
	 */
	@Override
	public String getName(ContextSelection contextSelection) {
		if (contextSelection.getDataRef() instanceof Task) {
			Task dType = (Task) contextSelection.getDataRef();
			return getName(dType);
		} else if (contextSelection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils
					.getName((Attribute) contextSelection.getDataRef());
		}
		return null;
	}

	private String getName(Task dataRef) {
		return dataRef.getName();
	}

	/**
	 * A task is never repeating; references that are neither task nor attribute also report false.
	 */
	@Override
	public boolean isRepeatingType(ContextSelection contextSelection) {
		if (contextSelection.getDataRef() instanceof Task) {
			return false;
		} else if (contextSelection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils
					.isRepeating((Attribute) contextSelection.getDataRef());
		}
		return false;
	}

	/**
	 * A selected task is typed as STRING; references that are neither task nor attribute return
	 * null.
	 */
	@Override
	public ValueType getType(ContextSelection contextSelection) {
		if (contextSelection.getDataRef() instanceof Task) {
			return ValueType.STRING;
		} else if (contextSelection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils
					.getType((Attribute) contextSelection.getDataRef());
		}
		return null;
	}
}
