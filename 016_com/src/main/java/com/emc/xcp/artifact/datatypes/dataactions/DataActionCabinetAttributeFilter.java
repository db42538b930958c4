/*
 * Static helpers that choose the attribute context nodes shown when a data action creates a
 * cabinet. Cabinet creation first removes the listed system attributes by name, then keeps only
 * the names the cabinet defines, and sorts them with DataActionAttributeSorter. The input list is
 * only read, never changed.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Cabinet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DataActionCabinetAttributeFilter
{

	private static final String[] NonFilterableRootAttrbitues = { "object_name", "is_private" };

	// Root attribute to be included in Custom Properties Step of Step Page in DataActions
	private static final String[] includeRootAttribsInStepPage = { "object_name", "is_private" };
	
	//Root Folder Attributed to be filtered from Data Action Wizard.
	private static final String[] filterableRootAttrbituesInPages = { "authors", "i_chronicle_id", "a_content_type",
		"keywords", "r_lock_owner", "r_lock_date", "owner_name", "a_status", 
		"subject", "title", "r_version_label", "r_folder_path", "r_link_cnt",
		"id", "i_folder_id", "r_creation_date", "r_creator_name", "r_modify_date",
		"r_modifier", "r_object_type" };

	/**
	 * Removes nodes whose name is in the filter list, matched exactly and case-sensitively,
	 * keeping input order; for example [title, object_name, is_private] becomes [object_name,
	 * is_private].
	 */
	public static List<ContextNode> filterCabinetAttributes(List<ContextNode> attrContextNodes)
	{
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();

		List filterAttribs = Arrays.asList(filterableRootAttrbituesInPages);
		for (ContextNode attrContextNode : attrContextNodes)
		{
			String nodeName = attrContextNode.getName();
			if (!filterAttribs.contains(nodeName))
			{
				filteredContextNodes.add(attrContextNode);
			}
		}
		return filteredContextNodes;
	}
	public static List<ContextNode> filterAttribsForCabinetCreate(IArtifactManager artifactManager, List<ContextNode> attrContextNodes, Cabinet cabinet)
	{
		List<ContextNode> filteredAttributes = new ArrayList<ContextNode>();
		// Name filtering runs before the cabinet check, so a listed attribute is dropped even when
		// the cabinet defines it.
		attrContextNodes = filterCabinetAttributes(attrContextNodes);
		filteredAttributes.addAll(filterInheritedAttributes(attrContextNodes, cabinet));
		return filteredAttributes;
	}
	
	public static List<ContextNode> filterInheritedAttributes(List<ContextNode> attrContextNodes, Cabinet cabinet)
	{
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes)
		{
			String nodeName = attrContextNode.getName();
			// Only attributes the cabinet resolves survive; unlike filterCabinetAttributes, the
			// result is sorted.
			if (cabinet.getAttribute(nodeName) != null)
			{
				filteredContextNodes.add(attrContextNode);
			}

		}
		// sorting to keep the attributes in a order
		Collections.sort(filteredContextNodes, new DataActionAttributeSorter());
		return filteredContextNodes;
	}
}
