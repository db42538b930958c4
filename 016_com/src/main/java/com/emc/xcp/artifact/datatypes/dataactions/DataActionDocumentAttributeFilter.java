package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Static helpers that narrow attribute context nodes by name for document data actions; each
 * method returns a new list and leaves the input untouched, except where a fallback returns the
 * input list itself.
 */
public class DataActionDocumentAttributeFilter {

	/**
	 * Names kept by filterDefaultDocumentAttributes; every other root attribute is dropped.
	 */
	private static final String[] nonFilterableRootAttrbitues = new String[] {"object_name", "r_creator_name",
		"r_creation_date", "owner_name", "r_modify_date", "r_modifier" };

	/**
	 * Names removed by filterDocumentAttributes. Note that owner_name is also in the kept list
	 * above, so the two filters disagree on it.
	 */
	private static final String[] filterableRootAttrbituesInPages = new String[] { "authors", "i_chronicle_id",
		"a_content_type", "keywords", "r_lock_owner", "r_lock_date", "owner_name", "a_status", "subject", "title",
		"r_version_label" };

	private static final String[] includeRootAttribsInStepPage = new String[] { "object_name" };

	/**
	 * The only base document attribute that the import filter keeps from the default document.
	 */
	private static final String[] includeRootDocAttribsinModels = new String[] { "a_content_type" };

	/**
	 * Removed from import results even when they are not attributes of the default document.
	 */
	private static final String[] excludeContextAttribsForImport = new String[] { "r_folder_path", "content",
		"rendition" };

	private static final String[] includeRootAttribsInLockStatus = new String[] { "r_lock_owner" };

	private static final Logger logger = Logger.getLogger(DataActionDocumentAttributeFilter.class);

	/**
	 * Filters the attributes at the root level for document artifact.
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @param attrContextNodes
	 *            - Document artifact context nodes
	 *
	 * @return - Filtered document artifact context nodes
	 **/
	public static List<ContextNode> filterDefaultDocumentAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes) {
		// If the default document cannot be found, the caller gets its own list back unfiltered,
		// not a copy.
		Document document = getDefaultDocument(locator);
		if (document == null) {
			return attrContextNodes;
		}
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			// The match is exact and case sensitive, and the result keeps the input order.
			if (Arrays.asList(nonFilterableRootAttrbitues).contains(nodeName)) {
				filteredContextNodes.add(attrContextNode);
			}
		}
		return filteredContextNodes;
	}

	/**
	 * Removal of attributes for document at root level.
	 *
	 * @param attrContextNodes
	 *            - object attributes of type ContextNode
	 * @return - Filtered list of ContextNode
	 */
	public static List<ContextNode> filterDocumentAttributes(final List<ContextNode> attrContextNodes) {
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
	 * Removal of attributes for document at root level.
	 *
	 * @param attrContextNodes
	 *            - object attributes of type ContextNode
	 * @return - Filtered list of ContextNode
	 */
	private static List<ContextNode> filterAttribsForImport(final IArtifactLocator locator, final List<ContextNode> attrContextNodes,
	final DataModel dataModel, final String[] rootDocAttribsListToInclude) {
		List<String> attributeNamesToExclude = new ArrayList<String>();
		List<String> attributeNamesToInclude = new ArrayList<String>();
		// Unlike the step page variant, a missing default document only logs a warning. Then only
		// inherited attributes, "id" and the fixed exclusions are removed.
		Document document = getDefaultDocument(locator);
		if (document != null) {
			List<Attribute> attributes = document.getAttributes();
			for (Attribute attribute : attributes) {
				// Every default document attribute is excluded except those in
				// rootDocAttribsListToInclude. The include list is built but never read.
				if (Arrays.asList(rootDocAttribsListToInclude).contains(attribute.getName())) {
					attributeNamesToInclude.add(attribute.getName());
					continue;
				} else {
					attributeNamesToExclude.add(attribute.getName());
				}
			}
		} else {
			logger.warn("Document artifact not found:urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
		}

		// The cast assumes dataModel is a DataType; any other DataModel throws ClassCastException.
		// Inherited names are merged into the exclusions without duplicates.
		List<Attribute> inheritedAttributes = DataTypeUtil.getInheritedAttributes((DataType) dataModel);
		for (Attribute attr : inheritedAttributes) {
			if (!attributeNamesToExclude.contains(attr.getName())) {
				attributeNamesToExclude.add(attr.getName());
			}
		}

		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			// "id" is always dropped, whatever the lists hold.
			if ((!"id".equals(nodeName)) && !attributeNamesToExclude.contains(nodeName)) {
				if (!Arrays.asList(excludeContextAttribsForImport).contains(nodeName)) {
					filteredContextNodes.add(attrContextNode);
				}
			}
		}
		return filteredContextNodes;
	}

	/**
	 * Removal of attributes for document at root level.
	 *
	 * @param attrContextNodes
	 *            - object attributes of type ContextNode
	 * @return - Filtered list of ContextNode
	 */
	public static List<ContextNode> filterAttribsForImportStepPage(final IArtifactLocator locator,
	final List<ContextNode> attrContextNodes) {
		// If no default document is found, the caller gets its own list back unfiltered.
		Document document = getDefaultDocument(locator);
		if (document == null) {
			return attrContextNodes;
		}
		List<Attribute> attributes = document.getAttributes();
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
			if ((!"id".equals(nodeName)) && !attributeNamesToExclude.contains(nodeName)) {
				if (!Arrays.asList(excludeContextAttribsForImport).contains(nodeName)) {
					filteredContextNodes.add(attrContextNode);
				}
			}
		}
		return filteredContextNodes;
	}

	/**
	 * Removal of attributes for document at root level.
	 *
	 * @param attrContextNodes
	 *            - object attributes of type ContextNode
	 * @return - Filtered list of ContextNode
	 */
	public static List<ContextNode> filterAttribsForImport(final IArtifactLocator locator, final List<ContextNode> attrContextNodes,
	final DataModel dataModel) {
		// Import filter for data models, keeping only a_content_type from the base document
		// attributes.
		return filterAttribsForImport(locator, attrContextNodes, dataModel, includeRootDocAttribsinModels);
	}

	/**
	 * Filters the attributes at the root level for document artifact.
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @param attrContextNodes
	 *            - Document artifact context nodes
	 *
	 * @return - Filtered document artifact context nodes
	 **/
	public static List<ContextNode> filterRootDocumentAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes,
	final List<String> nonFilterableAttrs) {
		// Result order: non-filterable nodes in input order first, then custom nodes sorted by
		// DataActionAttributeSorter. A node that is in both groups appears twice.
		Document baseDocument = getDefaultDocument(locator);
		if (baseDocument == null) {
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
			if (nonFilterableAttrs.contains(nodeName)) {
				filteredContextNodes.add(attrContextNode);
			}
			// Put all custom attributes to different collection
			if (baseDocument.getAttribute(nodeName) == null) {
				// Filter out attributes defined at parent level.
				if (baseDocument.getSuperType().getAttribute(nodeName) == null) {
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
	 * As {@link #filterRootDocumentAttributes(IArtifactLocator, List, List)}, with the attributes
	 * that are never filtered given as an array.
	 */
	public static List<ContextNode> filterRootDocumentAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes,
	final String[] nonFilterableAttrs) {
		return filterRootDocumentAttributes(locator, attrContextNodes, Arrays.asList(nonFilterableAttrs));
	}

	/**
	 * Filters the attributes at the root level for document artifact.
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @param attrContextNodes
	 *            - Document artifact context nodes
	 *
	 * @return - Filtered document artifact context nodes
	 **/
	public static List<ContextNode> filterRootDocumentAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes) {
		// Unlike the overload, every non "id" node that is not custom is kept in input order, and
		// the custom nodes follow once, sorted.
		Document baseDocument = getDefaultDocument(locator);
		if (baseDocument == null) {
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
			if (baseDocument.getAttribute(nodeName) == null) {
				// Filter out attributes defined at parent level.
				if (baseDocument.getSuperType().getAttribute(nodeName) == null) {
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
	 * True only for attributes whose type is a pick list or a primitive type. Nodes with null or
	 * non Attribute data give false.
	 */
	public static boolean isPrimitiveAttribute(final ContextNode contextNode) {

		Object datatType = contextNode.getData();
		if (!(datatType instanceof Attribute)) {
			return false;
		}
		if (datatType instanceof Attribute) {
			AttributeDataType type = ((Attribute) datatType).getType();
			if (type instanceof PickListType || type instanceof PrimitiveAttributeDataType) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Finds and build a list of primitive type attributes
	 *
	 * @param rootNode
	 *            - root node of the context nodes
	 * @return - primitive attrib list
	 */
	public static List<String> getPrimitiveAttributes(final ContextNode rootNode) {
		// A non composite root yields an empty list, never null.
		List<String> primitiveAttributeList = new ArrayList<String>();
		if (rootNode instanceof CompositeNode) {
			List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes();
			for (ContextNode attribute : attributes) {
				if (isPrimitiveAttribute(attribute)) {
					primitiveAttributeList.add(attribute.getName());
				}
			}
			return primitiveAttributeList;
		} else {
			return primitiveAttributeList;
		}
	}

	/**
	 * Filters non-inherited attributes from a source list
	 *
	 * @param attrContextNodes
	 *            - object attributes of type ContextNode
	 * @param document
	 *            - Content (Document) Artifact
	 * @return - Filtered list of ContextNode
	 */
	public static List<ContextNode> filterInheritedAttributes(final List<ContextNode> attrContextNodes, final Document document) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			// Keep only attributes defined on the document
			if (document.getAttribute(nodeName) != null) {
				filteredContextNodes.add(attrContextNode);
			}
		}
		// Sort the kept attributes
		Collections.sort(filteredContextNodes, new DataActionAttributeSorter());
		return filteredContextNodes;
	}

	/**
	 * Finds and returns default document artifact from Arifact Locator
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @return - Default Document Artifact. <code>null</code> if not found
	 **/
	private static Document getDefaultDocument(final IArtifactLocator locator) {
		// Looks up by exact URN first. If that fails, it takes the first artifact in the document
		// category whose model name matches dm_document, ignoring case.
		IArtifact defaultDocArtifact = locator
		.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
		if (defaultDocArtifact != null && defaultDocArtifact.getArtifactDataModel() instanceof Document) {
			return (Document) defaultDocArtifact.getArtifactDataModel();
		}
		// Otherwise search the document category by name
		Set<IArtifact> artifacts = locator.getArtifactsByCategory("com.emc.xcp.artifact.doc");
		for (IArtifact artifact : artifacts) {
			// The set's iteration order decides which artifact wins if several match. The cast
			// assumes the match is a Document.
			if (artifact.getArtifactDataModel().getName().equalsIgnoreCase("dm_document")) {
				return (Document) artifact.getArtifactDataModel();
			}
		}
		// Null here makes callers either return their input unchanged or fail, depending on the
		// method.
		return null;
	}

	/**
	 * Get the Context Nodes for the configured Lock Status Attributes
	 *
	 * @param locator
	 *            - Artifact Locator
	 * @param attrContextNodes
	 *            - Document artifact context nodes
	 *
	 * @return - Filtered document artifact context nodes
	 **/
	public static List<ContextNode> getLockStatusAttributes(final IArtifactLocator locator, final List<ContextNode> attrContextNodes) {
		// The locator is not used; this selects only the r_lock_owner nodes, in input order.
		List<ContextNode> lockStatusContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			final String nodeName = attrContextNode.getName();
			if (Arrays.asList(includeRootAttribsInLockStatus).contains(nodeName)) {
				lockStatusContextNodes.add(attrContextNode);
			}
		}
		return lockStatusContextNodes;
	}

}
