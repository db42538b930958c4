/*
 * Supplies the process-instance and task attribute nodes that appear under a process node in a
 * context tree, choosing them from the filters a caller passes. getChildNodes checks the filters
 * and that the parent node holds a Process. It then builds one composite node per eligible group,
 * each holding non-repeating leaf nodes made from the static AttrInfo tables. Filters are matched
 * by reference against the two ExecutionContextContextNodeFilter constants, or, for event-trigger
 * filters, by the prefix of the trigger type's name.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

/**
 * Class is responsible for providing meta data for any process workflow. 
 */
public class ExecutionDataContextProvider extends ArtifactContextProvider 
{	
	/**
	 * Pairs an attribute's name and display label with its value type; createLeafNodes turns each
	 * entry into one leaf node.
	 */
	private static class AttrInfo
	{
		String name;
		ValueType valueType;
		private String label;
		/**
		 * Uses the name as the label, so an entry such as id gets the label id.
		 */
		AttrInfo(String name, ValueType valueType)
		{
			this.name = name;
			this.label = name;
			this.valueType = valueType;
		}
		AttrInfo(String name, String label, ValueType valueType)
		{
			this.name = name;
			this.label = label;
			this.valueType = valueType;			
		}
	}

	private static final String EXECUTION_DATA = "execution_data";
	
	/**
	 * Attributes shown under the process_instance node; createLeafNodes keeps this array order for
	 * the leaf nodes.
	 */
	private static final AttrInfo[] workFlowAttrNames   = {
		new AttrInfo("process_id","Process ID", ValueType.STRING),
		new AttrInfo("process_name","Process Name",ValueType.STRING),
		new AttrInfo("id","Process Instance ID",ValueType.STRING),
		new AttrInfo("name","Process Instance Name",ValueType.STRING),
		new AttrInfo("creator","Created By",ValueType.STRING),
		new AttrInfo("start_date","Created On",ValueType.DATETIME)
	};
	/**
	 * Attributes shown under the task node; priority is the only integer-typed entry here.
	 */
	private static final AttrInfo[] taskAttrNames   = {
		new AttrInfo("id","Task ID", ValueType.STRING),
		new AttrInfo("name","Task Name",ValueType.STRING),
		new AttrInfo("act_name","Activity Name",ValueType.STRING),		
		new AttrInfo("act_id","Activity ID",ValueType.STRING),
		new AttrInfo("creation_date","Created On",ValueType.DATETIME),
		new AttrInfo("performer","Performer",ValueType.STRING),
		new AttrInfo("priority","Priority",ValueType.INTEGER),
		new AttrInfo("state","Task State",ValueType.STRING)
	};
	private static final AttrInfo[] docbaseAttrNames   = {
		new AttrInfo("id",ValueType.STRING),
		new AttrInfo("name",ValueType.STRING)
	};
	private static final AttrInfo[] noteAttrNames   = {
		new AttrInfo("id",ValueType.STRING),
		new AttrInfo("writer",ValueType.STRING),
		new AttrInfo("text",ValueType.STRING),
		new AttrInfo("creation_date",ValueType.DATETIME),
	};
		
	private static final AttrInfo[] aliasAttrNames   = {
		new AttrInfo("alias_name",ValueType.STRING),
	};

	private static final AttrInfo[] worktiemAttrNames   = {
		new AttrInfo("id","Task ID",ValueType.STRING),
		new AttrInfo("act_id","Activity ID",ValueType.STRING),
		new AttrInfo("act_name","Activity Name",ValueType.STRING),
		new AttrInfo("seq_number",ValueType.INTEGER),
		new AttrInfo("creation_date","Created On",ValueType.STRING),
		new AttrInfo("due_date","Due Date",ValueType.DATETIME),
		new AttrInfo("performer_name","Performer",ValueType.STRING),
		new AttrInfo("priority","Priority",ValueType.STRING),
		new AttrInfo("state","Task State",ValueType.STRING)
	};
	
	private static final String PROCESS_EVENT_TRIGGER_PREFIX              = "PROCESS";
	private static final String PROCESS_WORKFLOW_EVENT_TRIGGER_PREFIX = "PROCESS_WORKFLOW";
	private static final String PROCESS_TASK_EVENT_TRIGGER_PREFIX          = "PROCESS_TASK";
	private static final String PROCESS_ACTIVITY_EVENT_TRIGGER_PREFIX   = "PROCESS_ACTIVITY";
	
	/**
	 * Uses the runtime class, so a subclass reports its own fully qualified name rather than this
	 * class's.
	 */
	public String getContextType()
	{
		return this.getClass().getName();
	}
	
	public String getLabel(ContextSelection selection) 
	{
		// Reads back the label stored on the selection; the name, type and repeating accessors
		// below do the same for their values.
		return selection.getSelectionLabel();
	}

	public String getName(ContextSelection selection)
	{
		return selection.getSelectionName();
	}

	public ValueType getType(ContextSelection selection)
	{
		return selection.getSelectionType();
	}

	public boolean isRepeatingType(ContextSelection selection)
	{
		return selection.isRepeating();
	}

	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filter) 
	{		
		return null;
	}
	
	/**
	 * Get all context nodes given a parent composite node.
	 */
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,ContextNodeFilter... filters)
	{				
		// A fresh list on each call, so an ineligible request returns an empty list rather than
		// null, which doesProvideChildNodes relies on.
		List<ContextNode> ctxNodes = new ArrayList<>();
		
		// Both conditions must hold: at least one eligible filter, and a parent node whose data is
		// a Process; any other parent, or an empty or null filter array, yields no children.
		if((isExecutionDataEligible(filters) ||
		    isPreTimerEligible(filters)||
		    isAnyProcessEventTriggerType(PROCESS_EVENT_TRIGGER_PREFIX,filters)) && 
		    parentNode.getData() instanceof com.emc.xcp.model.processmodel.process.Process)
		{
			ctxNodes.addAll(createExecutionDataNode(locator, parentNode,filters));
		}		

		return ctxNodes;
	}

	/**
	 * Returns true if the execution data filter is among the given filters
	 * @param filters
	 */
	private boolean isExecutionDataEligible(ContextNodeFilter... filters)
	{
		if(filters == null ||
		   filters.length == 0 )
		{
			return false;
		}
		
		for(ContextNodeFilter f : filters)
		{
			// Matched by reference against the shared constant, not by name or equals.
			if(f == ExecutionContextContextNodeFilter.EXECUTION_DATA_FILTER)
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * For any pre timer, we show only the process instance related data.
	 * @param filters
	 */
	private boolean isPreTimerEligible(ContextNodeFilter... filters)
	{
		if(filters == null ||
		   filters.length == 0 )
		{
			return false;
		}
		
		for(ContextNodeFilter f : filters)
		{
			if(f == ExecutionContextContextNodeFilter.PRE_TIMER)
			{
				return true;
			}
		}
		
		return false;		
	}
	
	/**
	 * Returns a list containing execution data nodes
	 * @param locator
	 * @param parentNode
	 * @param filters
	 * @return List containg context nodes related to execution data.
	 */
	private List<ContextNode> createExecutionDataNode(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters)
	{
		List<ContextNode> childNodes = null;
		
		// The resulting nodes depend only on the filters, not on which Process the parent holds.
		childNodes = createExecutionDataChildNodes( locator,  filters);
		
		return childNodes;
	}
	
	/**
	 * Returns list of context nodes related to process instance and task
	 * @param locator
	 * @param filters
	 * @return List of context nodes carrying context propeties.
	 */
	private List<ContextNode> createExecutionDataChildNodes(IArtifactLocator locator,
			ContextNodeFilter... filters)
	{
		List<ContextNode> ctxNodes = new ArrayList<>();	
		// Worked cases: {PRE_TIMER} gives only process_instance, and {EXECUTION_DATA_FILTER} gives
		// process_instance then task. An event-trigger filter whose type name starts with
		// PROCESS_TASK passes both prefix checks and also gives both, while one starting with
		// PROCESS_WORKFLOW gives only process_instance.
		boolean isExecutionData   = isExecutionDataEligible(filters);
		boolean isPreTimerFilter = isPreTimerEligible(filters);
		
		// The PROCESS prefix also matches names starting with PROCESS_TASK, PROCESS_WORKFLOW or
		// PROCESS_ACTIVITY, so every process event trigger gets the process instance node.
		if(isPreTimerFilter || 
		   isExecutionData ||
		   isAnyProcessEventTriggerType(PROCESS_EVENT_TRIGGER_PREFIX,filters))
		{			
			ctxNodes.add(createLeafNodes(locator, "process_instance","Process Instance", false, workFlowAttrNames));
		}
		
		// Pre-timer filters never reach this branch on their own, which keeps them to process
		// instance data.
		if(isExecutionData ||
		   isAnyProcessEventTriggerType(PROCESS_TASK_EVENT_TRIGGER_PREFIX,filters))
		{			
			ctxNodes.add(createLeafNodes(locator, "task","Task", false, taskAttrNames));			
		}
		
		return ctxNodes;
	}

	/**
	 * Builds one composite node named rootNodeName whose children are one leaf per AttrInfo, in
	 * array order. Leaves are always non-repeating, the composite is marked not mappable, and its
	 * repetition follows isRootNodeRepeating.
	 */
	private static ContextNode createLeafNodes(IArtifactLocator locator, String rootNodeName, String rootNodeLabel, boolean isRootNodeRepeating, AttrInfo[] attrInfos )
	{
		List<ContextNode> ctxNodes = new ArrayList<>();
		
		for(AttrInfo attrInfo :attrInfos)
		{
			LeafNode leafNode = new LeafNode.Builder().setLabel(attrInfo.label).setName(attrInfo.name).setType(attrInfo.valueType).setRepeating(false).build();				
			ctxNodes.add(leafNode);
		}
		
		CompositeNode rootNode = new CompositeNode.Builder(locator).setName(rootNodeName).setLabel(rootNodeLabel).setChildNodes(ctxNodes).setMappable(false).setRepeating(isRootNodeRepeating).build();
			
		return rootNode;
	}

	/**
	 * Computes the full child list only to test that it is non-empty, so it costs as much as
	 * getChildNodes and agrees with it for the same arguments.
	 */
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,ContextNodeFilter...filter)
	{
		if(getChildNodes(locator, parentNode,filter).size() > 0)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checks only the first of the filters.
	 * @param triggerCategory
	 * @param filters
	 * @return true if the first filter is an event trigger filter whose type name starts with triggerCategory
	 */
	private static boolean isAnyProcessEventTriggerType(String triggerCategory, ContextNodeFilter... filters)
	{
		if(filters == null ||
		   filters.length == 0 )
		{
			return false;
		}
		
		// The body returns on the first pass, so a PRE_TIMER or EXECUTION_DATA_FILTER placed
		// before an event-trigger filter hides that trigger from every prefix check.
		for(ContextNodeFilter filter : filters)
		{
			return isProcessEventTriggerType(triggerCategory,filter);
		}
		
		return false;		
	}
	
	
	/**
	 * Returns true if the filter is an event trigger filter whose type name starts with triggerCategory
	 * @param triggerCategory
	 * @param filter
	 * @return true if the filter's event trigger type name starts with triggerCategory
	 */
	private static boolean isProcessEventTriggerType(String triggerCategory, ContextNodeFilter filter)
	{					
		if(null == filter ||
		   !(filter instanceof EventTriggerContextNodeFilter))
		{			
			return false;
		}
		
		// The instanceof check above guarantees this cast succeeds.
		EventTriggerContextNodeFilter eventFilter = (EventTriggerContextNodeFilter)filter;
		EventTriggerType eventTriggerType = eventFilter.getTriggerType();	    
		// startsWith is case-sensitive, so the category must match the leading characters of the
		// type name exactly.
		if( eventTriggerType.getType().getName().startsWith(triggerCategory))
		{
			return true;
		}
		
		return false;
	}
}
