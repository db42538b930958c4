/*
 * Builds the filtered context tree for a data model object and returns either its root or one of
 * its direct children. Both public methods go through getContextNode, which takes the URN from the
 * object, loads the artifact through the locator and asks ContextProviderLocator for a tree built
 * with all attributes, minus document content renditions and pseudo-attributes. Nothing is cached,
 * so each call rebuilds the tree.
 */
package com.emc.xcp.artifact.search.factory;

import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.DataType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * It provides utility methods useful for working with context tree data.
 * 
 * The main method allows retrieving ContextNode for a particular DataType for all predefined node filters 
 *
 */
public class ContextDataUtils {
	
	/**
	 * Returns a list with at most one element, the tree root for dataType; the list is empty when
	 * its artifact cannot be found.
	 */
	public static List<ContextNode> getContextNodes(IArtifactManager locatorService, DataType dataType) {
		List<ContextNode> contextNodes = new ArrayList<ContextNode>(); 
		CompositeNode contextNode = getContextNode(locatorService, dataType, dataType.getUrn());
		if (contextNode != null) {
			contextNodes.add(contextNode);
		}
		return contextNodes;
	}
	
	private static CompositeNode getContextNode(IArtifactLocator artifactLocator,  EObject object, String urn) {
		CompositeNode contextTree = null;
		// Any null argument yields null rather than an exception; urn is only checked for null
		// here, since the lookup uses the URN taken from object.
		if (artifactLocator != null && object != null && urn != null) {
			String artifactUrn = ArtifactUtils.getUrn(object);
			IArtifact artifact =  artifactLocator.getArtifact(artifactUrn);
			if (artifact != null) {
				// The cast assumes the provider returns a CompositeNode as the root for this data
				// model.
				contextTree = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator, artifact.getArtifactDataModel()
						, new ContextNodeFilter[]{AllAttributeFilter.INSTANCE, DocumentContentRenditionExclusionFilter.INSTANCE,
						AllPseudoAttrExclusionFilter.INSTANCE});
			}
		}
		return contextTree;
	}
	
	/**
	 * Matches only direct children of the root, by exact case-sensitive name, and returns the
	 * first match; null when there is no tree or no child has that name.
	 */
	public static ContextSelection getChildContextNodeByName(String nodeName, IArtifactLocator artifactLocator, EObject object, String urn){
		CompositeNode contextTree = getContextNode(artifactLocator, object, urn);
		ContextSelection contextSelection = null;
		if (contextTree == null) {
			return contextSelection;
		}
		// An empty filter array is passed here because the tree was already built with the three
		// filters above.
		List<ContextNode> nodes = contextTree.getChildNodes(new ContextNodeFilter[]{});
		for (ContextNode node : nodes) {
			if (nodeName.equals(node.getName())) {
				contextSelection = node.getAsContextSelectionNode();
				break;
			}
		}
		return contextSelection;
	}
}
