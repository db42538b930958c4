/*
 * Builds the builder context tree for Folder data models and answers label, name, type and
 * repeating queries for a Folder or one of its attributes. getContextTree makes a plain root node,
 * or an event-wrapped tree when an EventTriggerContextNodeFilter is among the filters. Expanding a
 * Folder node gives only the attributes added by DataTypeProviderUtils.addAllAttributes, with no
 * pseudo, content or rendition nodes. The selection methods handle a Folder themselves, hand an
 * Attribute to DataTypeProviderUtils, and return null or false for anything else.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provider implementation for Folder data types.
 */
public class FolderContextProvider extends ArtifactContextProvider {

	@Override
	public CompositeNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// Any model that is not a Folder yields null, so callers must handle a null tree.
		if (model instanceof Folder) {
			Folder folder = (Folder)model;
			
			// Only the presence of an EventTriggerContextNodeFilter picks the event tree; all
			// filters still go to whichever builder is called.
			boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
			if(!isEventTriggerContextNodeFilter){
				// A null parent makes the Folder node the root of the returned tree.
				return createFolderCompositeNode(locator, null, folder, filters);
			}else{
				return DataTypeProviderUtils.createEventContextTree(locator, folder, filters);
			}
		}
		return null;
	}

	public String getContextType() {
		return "com.emc.xcp.artifact.folder";
	}

	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// Assumes parentNode is non-null; data of any other type gives an immutable empty list.
		if (parentNode.getData() instanceof Folder) {
			Folder folder = (Folder)parentNode.getData();
			return getChildNodesForFolderObject(locator, parentNode, folder, filters);
		} else {
			return Collections.emptyList();
		}
	}
    
    /**
     * Returns true for any Folder-backed node, whatever the filters.
     */
    public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		if (parentNode != null && parentNode.getData() instanceof Folder) {
			return true;
		} else {
			return false;
		}
    }
    
    /**
     * Returns a list of child nodes for given folder object 
     * @param parentNode
     * @param folder
     */
    private List<ContextNode> getChildNodesForFolderObject(IArtifactLocator locator, CompositeNode parentNode, Folder folder, ContextNodeFilter[] filters) {
        // Filters are passed to addAllAttributes, which alone decides which attributes appear.
        List<ContextNode> rtnNodes = new ArrayList<>();
        DataTypeProviderUtils.addAllAttributes(parentNode, rtnNodes, folder, filters);
        return rtnNodes;
    }
    
    /*
	 * Create Folder Composite node
	 */
	private CompositeNode createFolderCompositeNode(IArtifactLocator locator, CompositeNode parentNode, Folder model, ContextNodeFilter... filters) {
		return DataTypeProviderUtils.createRootDataTypeNode(locator, parentNode, model, getName(model), getLabel(model), filters);
	}
	
	/**
	 * The cast selects the private static getLabel(Folder) overload, so there is no recursion;
	 * unknown selection data gives null.
	 */
	public String getLabel(ContextSelection selection) {
		if (selection.getDataRef() instanceof Folder) {
			return getLabel((Folder)selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getLabel((Attribute)selection.getDataRef());
		} else {
			return null;
		}
	}

	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof Folder) {
			return getName((Folder)selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getName((Attribute)selection.getDataRef());
		} else {
			return null;
		}
	}
	
	/**
	 * A Folder itself is never repeating; only an Attribute selection can report true.
	 */
	public boolean isRepeatingType(ContextSelection selection) {
		if (selection.getDataRef() instanceof Folder) {
			return false;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.isRepeating((Attribute)selection.getDataRef());
		} else {
			return false;
		}
	}

	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof Folder) {
			// A Folder selection is reported as STRING; for data that is neither a Folder nor an
			// Attribute the type is null.
			return ValueType.STRING;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getType((Attribute)selection.getDataRef());
		} else {
			return null;
		}
	}
	
	/*
	 * Utility methods ...
	 */
	
	/*
	 * Folder Object name 
	 */
	private static String getName(Folder folderObj) {
		return folderObj.getName();
	}
	
	/*
	 * Folder Object label
	 */
	private static String getLabel(Folder folderObj) {
		return folderObj.getLabel();
	}
}
