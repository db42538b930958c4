package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Folder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Static helpers that narrow attribute context nodes by name for folder data actions; lookups go
 * through the default dm_folder artifact.
 */
public class DataActionFolderAttributeFilter {

	/**
	 * Public and mutable: an outside caller can change its elements, and that would alter
	 * filterDmFoldertAttributes.
	 */
	public static final String[] NonFilterableRootAttrbitues = new String[] { "object_name" };

	/**
	 * Includes in page
	 */
	private static final String[] includeRootAttribsInStepPage = new String[] { "object_name" };

	/**
	 * Unlike the document list, this one includes "id", so filterFoldertAttributes drops id nodes
	 * as well.
	 */
	private static final String[] filterableRootAttrbituesInPages = new String[] { "authors", "i_chronicle_id",
	"a_content_type", "keywords", "r_lock_owner", "r_lock_date", "owner_name", "a_status", "subject", "title",
	"r_version_label", "r_folder_path", "r_link_cnt", "id", "i_folder_id", "r_creation_date", "r_creator_name",
	"r_modify_date", "r_modifier", "r_object_type", "isPrivate" };

	public static List<ContextNode> filterDmFoldertAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes) {
		Folder folder = getDefaultFolder(locator);
		if (folder == null) {
			return attrContextNodes;
		}
		// The folder is only used as a presence check; filtering itself is by name alone.
		return filterAttributes(locator, attrContextNodes, NonFilterableRootAttrbitues);
	}

	/**
	 * Filters the attributes at the root level for folder artifact.
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @param attrContextNodes
	 *            - Folder artifact context nodes
	 *
	 * @return - Filtered folder artifact context nodes
	 **/
	public static List<ContextNode> filterAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes,
	final String[] nonFilterableAttributes) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		final List<String> duplicateChecker = new ArrayList<String>();
		for (final ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			if (Arrays.asList(nonFilterableAttributes).contains(nodeName)) {
				// Only the first node with a given name is kept, so repeated names in the input
				// collapse to one entry.
				if (!duplicateChecker.contains(nodeName)) {
					duplicateChecker.add(nodeName);
					filteredContextNodes.add(attrContextNode);
				}
			}
		}
		return filteredContextNodes;
	}

	/**
	 * Removal of attributes for folder at root level.
	 *
	 * @param attrContextNodes
	 *            - object attributes of type ContextNode
	 * @return - Filtered list of ContextNode
	 */
	public static List<ContextNode> filterFoldertAttributes(final List<ContextNode> attrContextNodes) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		List<String> filterAttribs = Arrays.asList(filterableRootAttrbituesInPages);
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			if (!filterAttribs.contains(nodeName)) {
				filteredContextNodes.add(attrContextNode);
			}
		}
		return filteredContextNodes;
	}

	/**
	 * Filters the attributes at the root level for folder artifact.
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @param attrContextNodes
	 *            - Folder artifact context nodes
	 *
	 * @return - Filtered folder artifact context nodes
	 **/
	public static List<ContextNode> filterRootFolderAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes,
	final String[] nonFilterableAttrs) {
		// Output is the nodes named in nonFilterableAttrs in input order, then sorted custom
		// nodes. A name can appear in both groups and then shows up twice.
		Folder baseFolder = getDefaultFolder(locator);
		if (baseFolder == null) {
			return attrContextNodes;
		}
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		List<ContextNode> customContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();

			// Skip indexed Id attributes
			if (nodeName.equals("id")) {
				continue;
			}
			// Add non filterable attributes to the collection
			if (Arrays.asList(nonFilterableAttrs).contains(nodeName)) {
				filteredContextNodes.add(attrContextNode);
			}
			// Put all custom attributes to different collection
			if (baseFolder.getAttribute(nodeName) == null) {
				// Filter out attributes defined at parent level.
				if (baseFolder.getSuperType().getAttribute(nodeName) == null) {
					customContextNodes.add(attrContextNode);
				}
			}
		}
		// Sort custom attributes
		Collections.sort(customContextNodes, new DataActionAttributeSorter());
		// Add the sorted custom attributes to the standard attribute collection
		filteredContextNodes.addAll(customContextNodes);
		return filteredContextNodes;
	}

	/**
	 * Filters the attributes at the root level for folder artifact.
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @param attrContextNodes
	 *            - Folder artifact context nodes
	 *
	 * @return - Filtered folder artifact context nodes
	 **/
	public static List<ContextNode> filterRootFolderAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes) {
		// Every non "id" node that is not custom is kept in input order, and the custom nodes
		// follow once, sorted.
		Folder baseFolder = getDefaultFolder(locator);
		if (baseFolder == null) {
			return attrContextNodes;
		}
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		List<ContextNode> customContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();

			// Skip indexed Id attributes
			if (nodeName.equals("id")) {
				continue;
			}

			// Put all custom attributes to different collection
			if (baseFolder.getAttribute(nodeName) == null) {
				// Filter out attributes defined at parent level.
				if (baseFolder.getSuperType().getAttribute(nodeName) == null) {
					customContextNodes.add(attrContextNode);
					continue;
				}
			}
			filteredContextNodes.add(attrContextNode);
		}
		// Sort custom attributes
		Collections.sort(customContextNodes, new DataActionAttributeSorter());
		// Add the sorted custom attributes to the standard attribute collection
		filteredContextNodes.addAll(customContextNodes);
		return filteredContextNodes;
	}

	/**
	 * Filters non-inherited attributes from a source list
	 *
	 * @param attrContextNodes
	 *            - object attributes of type ContextNode
	 * @param dataModel
	 *            - Folder Artifact
	 * @return - Filtered list of ContextNode
	 */
	public static List<ContextNode> filterInheritedAttributes(final List<ContextNode> attrContextNodes, final DataType dataModel) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			// Keep only attributes defined on the data model
			if (dataModel.getAttribute(nodeName) != null) {
				filteredContextNodes.add(attrContextNode);
			}
		}
		// Sort the kept attributes
		Collections.sort(filteredContextNodes, new DataActionAttributeSorter());
		return filteredContextNodes;
	}

	/**
	 * The locator is unused. The cast requires dataModel to be a Folder, or it throws
	 * ClassCastException. Page level names are removed first, then only attributes that the
	 * folder's getAttribute resolves remain, sorted.
	 */
	public static List<ContextNode> filterAttribsForFolderCreate(final IArtifactLocator locator, List<ContextNode> attrContextNodes,
	final DataModel dataModel) {
		List<ContextNode> filteredAttributes = new ArrayList<ContextNode>();
		attrContextNodes = DataActionFolderAttributeFilter.filterFoldertAttributes(attrContextNodes);
		filteredAttributes
		.addAll(DataActionFolderAttributeFilter.filterInheritedAttributes(attrContextNodes, (Folder) dataModel));
		return filteredAttributes;
	}

	public static List<ContextNode> filterAttribsForCreateStepPage(final IArtifactLocator locator,
	final List<ContextNode> attrContextNodes) {
		// If no default folder is found, the caller gets its own list back unfiltered.
		Folder folder = getDefaultFolder(locator);
		if (folder == null) {
			return attrContextNodes;
		}
		List<Attribute> attributes = folder.getAttributes();
		List<String> attributeNamesToExclude = new ArrayList<String>();
		List<String> attributeNamesToInclude = new ArrayList<String>();
		for (Attribute attribute : attributes) {
			if (Arrays.asList(includeRootAttribsInStepPage).contains(attribute.getName())) {
				attributeNamesToInclude.add(attribute.getName());
				continue;
			} else {
				attributeNamesToExclude.add(attribute.getName());
			}

		}
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			// Unlike the document step page filter, r_folder_path, content and rendition are not
			// removed here.
			if ((!"id".equals(nodeName)) && !attributeNamesToExclude.contains(nodeName)) {
				filteredContextNodes.add(attrContextNode);
			}
		}
		return filteredContextNodes;
	}

	/**
	 * Finds and returns default folder artifact from Artifact Locator
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @return - Default Folder Artifact. <code>null</code> if not found
	 */
	private static Folder getDefaultFolder(final IArtifactLocator locator) {
		// Looks up the fixed URN first, then falls back to the first dm_folder match in the folder
		// category, ignoring case.
		IArtifact defaultDocArtifact = locator
		.getArtifact("urn:xcp:com.emc.xcp.artifact.folder:Artifacts/Folders/dm_folder.folder");
		if (defaultDocArtifact != null && defaultDocArtifact.getArtifactDataModel() instanceof Folder) {
			return (Folder) defaultDocArtifact.getArtifactDataModel();
		}
		// Otherwise search the folder category by name
		Set<IArtifact> artifacts = locator.getArtifactsByCategory("com.emc.xcp.artifact.folder");
		for (IArtifact artifact : artifacts) {
			if (artifact.getArtifactDataModel().getName().equalsIgnoreCase("dm_folder")) {
				return (Folder) artifact.getArtifactDataModel();
			}
		}
		return null;
	}

}
