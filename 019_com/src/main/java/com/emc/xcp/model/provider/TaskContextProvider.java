/*
 * Exposes a task as a context node whose children are leaf nodes for the task's attributes.
 * getContextTree builds the root with the task as its data, and getChildNodes turns each attribute
 * into a leaf. Marker filters passed in, matched by class, decide which attributes are hidden. For
 * selections, a Task is a non-repeating string, and Attribute questions go to
 * DataTypeProviderUtils.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifact.datatypes.provider.DataTypeProviderUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.taskmodel.Task;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

/**
 * Context provider to show task properties and its attributes
 * 
 */
public class TaskContextProvider extends ArtifactContextProvider {

	@Override
	public String getContextType() {
		return "com.emc.xcp.artifact.task";
	}

	@Override
	public String getLabel(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof Task) {
			return ((Task) selection.getDataRef()).getLabel();
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getLabel((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public String getName(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof Task) {
			return ((Task) selection.getDataRef()).getName();
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getName((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public ValueType getType(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof Task) {
			// A selection of the task itself is treated as a string value.
			return ValueType.STRING;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public boolean isRepeatingType(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof Task) {
			return false;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
		}
		return false;
	}

	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// The root is neither mappable nor repeating. Keeping the task as its data is what lets
		// getChildNodes take the Task branch.
		return (ContextNode)new CompositeNode.Builder(locator)
				.setName(model.getName())
				.setLabel(model.getLabel())
				.setMappable(false)
				.setRepeating(false)
				.setData(model)
				.build();
	}

	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		// Only Task data yields children; any other parent gets an empty list.
		if (parentNode.getData() instanceof Task) {
			Task task = (Task)parentNode.getData();
			for (Attribute attribute : task.getAttributes()) {
				// skip task availability unless a work queue filter is given
				if (attribute.getName().equals("task_availability") 
						&& !hasWorkQueueFilter(filters)) {
					continue;
				}else if ((attribute.getName().equals("process_system_name") || 
						attribute.getName().equals("activity_system_name") ||
						attribute.getName().equals("is_rejectable") ||
						attribute.getName().equals("is_repeatable") ||  
						attribute.getName().equals("is_delegable")) 
						&& hasTaskListAttributesFilter(filters)) {
					continue;
				}
				
				// Each kept attribute becomes a leaf with the attribute as its data, so selections
				// made on it resolve through the Attribute branches.
				LeafNode leafNode = new LeafNode.Builder()
						.setLabel(attribute.getLabel())
						.setName(attribute.getName())
						.setType(attribute.getType().getValueType())
						.setData(attribute)
						.setRepeating(attribute.isRepeating())
						.build();
				childNodes.add(leafNode);
			}
		return childNodes;
		}

		return childNodes;
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// Returns false for every parent, whatever its data.
		return false;
	}
	
	private boolean hasWorkQueueFilter(ContextNodeFilter[] filters) {
		// A null array counts as having no filters. Filters are matched by class, so any instance
		// of the marker type qualifies.
		if (filters == null)
			return false;
		for (ContextNodeFilter filter : filters) {
			if (filter instanceof WorkQueueFilter) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same check as hasWorkQueueFilter, but for the marker used to hide the task list attributes.
	 */
	private boolean hasTaskListAttributesFilter(ContextNodeFilter[] filters) {
		if (filters == null)
			return false;
		for (ContextNodeFilter filter : filters) {
			if (filter instanceof TaskListAttributeFilter) {
				return true;
			}
		}
		return false;
	}
}
