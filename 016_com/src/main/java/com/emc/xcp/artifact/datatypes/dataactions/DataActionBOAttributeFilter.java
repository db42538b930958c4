/*
 * Static helpers that choose and order the attribute and aspect context nodes offered by data
 * action pages for business objects. Root filtering looks up the root business object by a fixed
 * URN, drops id, keeps attributes that neither the root nor its super type define, and can place a
 * few root attributes first. Other helpers keep only the attributes or parts that a given data
 * type declares. Kept attributes are sorted with DataActionAttributeSorter, and the caller's list
 * is never modified.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.datatypes.provider.DataTypeProviderUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.PartReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataActionBOAttributeFilter 
{
	/**
	 * Root attributes still offered, ahead of the custom ones, when includeRootFilterAttribute is
	 * true.
	 */
	private static final String[] NonFilterableRootAttrbitues = {
		"object_name",
		"acl_domain",
		"acl_name",
		"a_is_hidden"
		};

	private DataActionBOAttributeFilter() {
		// Do nothing
	}
    /**
     * Copies the attribute nodes for the Data Action custom properties step and sorts them.
     */
	public static List<ContextNode> filterAttributesForDataAction(IArtifactManager locator, List<ContextNode> attrContextNodes) {
		// Copies into a new list so that sorting leaves the caller's list in its original order.
		List<ContextNode> customContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			customContextNodes.add(attrContextNode);
		}
		Collections.sort(customContextNodes, new DataActionAttributeSorter());
		return customContextNodes;
	}

	/**
	 * Filters all the root bo attributes
	 */
	public static List<ContextNode> filterRootBoAttributes(IArtifactLocator locator, List<ContextNode> attrContextNodes, boolean includeRootFilterAttribute) {
		BusinessObject rootBo = getRootBo(locator);

		// With no root business object, nothing can be classed as inherited, so the input list is
		// returned as is: unsorted and still containing id.
		if (rootBo == null)
		{
			return attrContextNodes;
		}

		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		List<ContextNode> customContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();

			// Don't include ID in Filtered Attribute List
			if (nodeName.equals("id"))
			{
				continue;
			}
			// A listed root attribute joins the unsorted leading group; if the root or its super
			// type defines it, the next check keeps it out of the custom group, so it appears
			// once.
			if(includeRootFilterAttribute && Arrays.asList(NonFilterableRootAttrbitues).contains(nodeName))
			{
				filteredContextNodes.add(attrContextNode);
			}

			// Example: nodes [id, title, object_name, myField], flag set, root defining title and
			// object_name, give [object_name, myField].
			if (!isSuperTypeAttribute(rootBo, nodeName)) {
				customContextNodes.add(attrContextNode);
			}
		}
		// Only the custom group is sorted, and it is appended after the kept root attributes, so
		// those always come first.
		Collections.sort(customContextNodes, new DataActionAttributeSorter());
		filteredContextNodes.addAll(customContextNodes);
		return filteredContextNodes;
	}

	private static boolean isSuperTypeAttribute(BusinessObject rootBo, String nodeName)
	{
		// Returns true when the root defines the name or, if a super type exists, when that super
		// type does.
		DataType superType = rootBo.getSuperType();
		if (superType == null) {
			if(rootBo.getAttribute(nodeName)!=null)
			{
				return true;
			}else
				return false;
		}

		if (rootBo.getAttribute(nodeName) != null || superType.getAttribute(nodeName) != null) {
			return true;
		}
		return false;
	}

	public static List<ContextNode> filterInheritedAttributes(List<ContextNode> attrContextNodes, DataType dataType) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();

		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			// Keeps only names the given type resolves through getAttribute; any other node is
			// dropped.
			if (dataType.getAttribute(nodeName) != null) {
				filteredContextNodes.add(attrContextNode);
			}
		}
		//sorting to keep the attributes in a order
		Collections.sort(filteredContextNodes, new DataActionAttributeSorter());
		return filteredContextNodes;
	}

	public static List<ContextNode> filterInheritedAspects(List<ContextNode> attrContextNodes, DataType dataType) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();

		for (ContextNode contextNode : attrContextNodes) 
		{
			String nodeName = contextNode.getName();
			// Only the node named fragments is rebuilt; every other node is left out of the
			// result.
			if (nodeName.equals("fragments")) 
			{
				CompositeNode aspectsnode = (CompositeNode) contextNode;
				List <Part> parts = getNonInheritedParts(dataType);
				List<ContextNode> aspectNodes = aspectsnode.getChildNodes();
				List<ContextNode> filteredAspectNodes = new ArrayList<ContextNode>();
				for(ContextNode aspectNode : aspectNodes)
				{
					// Aspect nodes are matched by their data object against the type's parts,
					// using the parts' equals.
					if(parts.contains(aspectNode.getData()))
					{
						filteredAspectNodes.add(aspectNode);
					}
				}
				// An empty fragments node is not added, so a type with no matching parts yields an
				// empty list.
				if(filteredAspectNodes.size()>0)
					filteredContextNodes.add((new CompositeNode.Builder())
							.setName("fragments").setLabel(DataTypeProviderUtils.getTypeFragmentLabel()).setMappable(true)
							.setChildNodes(filteredAspectNodes).build());
			}
		}
		
		return filteredContextNodes;
	}

	/**
	 * Collects the part of every part reference in declaration order; a null part would be added
	 * as is.
	 */
	public static List<Part> getNonInheritedParts(DataType dataType) {
		List<Part> parts = new ArrayList<Part>();
		List<PartReference> partReferences = dataType.getPartReferences();
		for (PartReference partReference : partReferences) {
			Part part = partReference.getPart();
				parts.add(part);
		}
		return parts;
	}

	/**
	 * Returns null when the artifact is missing or its model is not a business object.
	 */
	private static BusinessObject getRootBo(IArtifactLocator locator){
		IArtifact rootBOArtifact = locator.getArtifact("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj");
		if (rootBOArtifact != null && rootBOArtifact.getArtifactDataModel() instanceof BusinessObject) {
			return (BusinessObject) rootBOArtifact.getArtifactDataModel();
		}
		return null;
	}
}
