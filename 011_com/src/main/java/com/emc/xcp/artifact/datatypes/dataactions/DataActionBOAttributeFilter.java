/*
 * Static helpers that narrow a list of attribute context nodes for business object data action
 * screens and return new lists sorted with DataActionAttributeSorter. The root business object is
 * looked up by a fixed URN, and when it is absent filterRootBoAttributes returns its input
 * unchanged. When it is present, nodes named id or declared on the root object or its direct
 * supertype are dropped. object_name can also be kept at the head of the list, ahead of the sorted
 * custom attributes.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataActionBOAttributeFilter {

	private DataActionBOAttributeFilter() {
	}

	/**
	 * Root names that filterRootBoAttributes keeps at the head of its result when
	 * includeRootFilterAttribute is true, even though they belong to the root object.
	 */
	private static final String[] NonFilterableRootAttrbitues = { "object_name" };

	public static List<ContextNode> filterAttributesForDataAction(IArtifactManager manager,
			List<ContextNode> attrContextNodes) {
		// Copying first leaves the caller's list in its original order when the copy is sorted.
		List<ContextNode> customContextNodes = new ArrayList<ContextNode>();

		for (ContextNode attrContextNode : attrContextNodes) {
			customContextNodes.add(attrContextNode);
		}
		Collections.sort(customContextNodes, new DataActionAttributeSorter());
		return customContextNodes;
	}

	public static List<ContextNode> filterRootBoAttributes(IArtifactManager manager,
			List<ContextNode> attrContextNodes, boolean includeRootFilterAttribute) {
		BusinessObject rootBo = getRootBo(manager);
		if (rootBo == null) {
			return attrContextNodes;
		}
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		List<ContextNode> customContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			if (nodeName.equals("id")) {
				continue;
			}
			// For example, with the flag set and object_name declared on the root object,
			// object_name goes into the head list and is then skipped below as a root attribute,
			// so it appears once, before the sorted custom nodes.
			if (includeRootFilterAttribute) {
				if (Arrays.asList(NonFilterableRootAttrbitues).contains(nodeName)) {
					filteredContextNodes.add(attrContextNode);
				}
			}
			if (isSuperTypeAttribute(rootBo, nodeName)) {
				continue;
			}
			customContextNodes.add(attrContextNode);
		}

		Collections.sort(customContextNodes, new DataActionAttributeSorter());
		filteredContextNodes.addAll(customContextNodes);
		return filteredContextNodes;
	}

	private static boolean isSuperTypeAttribute(BusinessObject rootBo, String nodeName) {
		// Returns true when the name resolves on the root object or on its direct supertype, and
		// false only when neither resolves it.
		DataType superType = rootBo.getSuperType();
		if (superType == null) {
			if (rootBo.getAttribute(nodeName) == null) {
				return false;
			}
		} else {
			if (rootBo.getAttribute(nodeName) == null && superType.getAttribute(nodeName) == null) {
				return false;
			}
		}
		return true;
	}

	public static List<ContextNode> filterInheritedAttributes(List<ContextNode> attrContextNodes, DataType dataType) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			// Only names that the data type resolves through getAttribute are kept; every other
			// node is dropped before sorting.
			if (dataType.getAttribute(nodeName) == null) {
				continue;
			} else {
				filteredContextNodes.add(attrContextNode);
			}
		}

		Collections.sort(filteredContextNodes, new DataActionAttributeSorter());
		return filteredContextNodes;
	}

	private static BusinessObject getRootBo(IArtifactManager manager) {
		// Check if rootbo artifact available
		IArtifact rootBOArtifact = manager
				.getArtifact("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootbo.businessobj");
		if (rootBOArtifact != null && rootBOArtifact.getDataModel() instanceof BusinessObject) {
			return (BusinessObject) rootBOArtifact.getDataModel();
		}

		return null;
	}
}
