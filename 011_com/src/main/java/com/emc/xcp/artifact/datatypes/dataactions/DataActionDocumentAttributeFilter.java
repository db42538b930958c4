/*
 * Static helpers that narrow attribute context nodes for document data actions, based on the
 * default dm_document model. getDefaultDocument finds that model first by a fixed URN and then by
 * scanning document artifacts for that name. Three of the filters return their input unchanged
 * when the model is not found. The filters drop id, root document attributes and fixed import
 * exclusions, keep named root attributes, or keep only attributes a given document resolves; some
 * sort with DataActionAttributeSorter and others keep input order.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This is used to get the list of Filtered Attributes based on Document.
 *
 */
public class DataActionDocumentAttributeFilter {

	/* Root DM_Document attribute */
	private static final String[] nonFilterableRootAttrbitues = { "object_name", "r_creator_name", "r_creation_date",
			"owner_name", "r_modify_date", "r_modifier" };
	/**
	 * The only root document attribute kept on the import step page; every other root attribute is
	 * dropped there.
	 */
	private static final String[] includeRootAttribsInStepPage = { "object_name" };
	/**
	 * The only root document attribute kept by the public import filter for models.
	 */
	private static final String[] includeRootDocAttribsinModels = { "a_content_type" };
	/**
	 * Node names that both import filters drop in addition to the root document attributes.
	 */
	private static final String[] excludeContextAttribsForImport = { "r_folder_path", "content", "rendition" };
	/**
	 * Only nodes with these names survive getLockStatusAttributes.
	 */
	private static final String[] includeRootAttribsInLockStatus = { "r_lock_owner" };

	/**
	 * Keeps only the nodes named in nonFilterableRootAttrbitues, in input order and unsorted, and
	 * drops every custom attribute. For input [id, object_name, invoice_no, owner_name] the result
	 * is [object_name, owner_name].
	 */
	public static List<ContextNode> filterDefaultDocumentAttributes(IArtifactManager manager,
			List<ContextNode> attrContextNodes) {
		Document document = getDefaultDocument(manager);
		if (document == null) {
			return attrContextNodes;
		}
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			if (Arrays.asList(nonFilterableRootAttrbitues).contains(nodeName)) {
				filteredContextNodes.add(attrContextNode);
			}
		}
		return filteredContextNodes;
	}

	/**
	 * Drops "id", every root document attribute not named in the include list, all inherited
	 * attributes of the model, and the fixed import exclusions. The result keeps input order and
	 * is not sorted. Without a default document only "id", the inherited attributes and the fixed
	 * import exclusions are dropped.
	 */
	private static List<ContextNode> filterAttribsForImport(IArtifactManager manager,
			List<ContextNode> attrContextNodes, DataModel dataModel, final String rootDocAttribsListToInclude[]) {
		Document document = getDefaultDocument(manager);
		// With no default document the empty list makes the loop below add nothing, so no root
		// name is excluded.
		List<Attribute> attributes = document != null ? document.getAttributes() : Collections.<Attribute>emptyList();
		List<String> attributeNamesToExclude = new ArrayList<String>();
		List<String> attributeNamesToInclude = new ArrayList<String>();
		for (Iterator<Attribute> iterator = attributes.iterator(); iterator.hasNext();) {
			Attribute attribute = iterator.next();
			if (Arrays.asList(rootDocAttribsListToInclude).contains(attribute.getName())) {
				attributeNamesToInclude.add(attribute.getName());
			} else {
				attributeNamesToExclude.add(attribute.getName());
			}
		}

		// Exclude inherited attributes as well
		List<Attribute> inheritedAttributes = DataTypeUtil.getInheritedAttributes((DataType) dataModel);
		for (Attribute attr : inheritedAttributes) {
			if (!attributeNamesToExclude.contains(attr.getName())) {
				attributeNamesToExclude.add(attr.getName());
			}
		}

		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			// For example, with the include list a_content_type and both names on the default
			// document, object_name is dropped as a root attribute, a_content_type is kept, and
			// r_folder_path is dropped by the fixed list.
			if ("id".equals(nodeName)) {
				continue;
			}
			if (attributeNamesToExclude.contains(nodeName)) {
				continue;
			}
			if (Arrays.asList(excludeContextAttribsForImport).contains(nodeName)) {
				continue;
			} else {
				filteredContextNodes.add(attrContextNode);

			}
		}

		return filteredContextNodes;
	}

	/**
	 * Differs from the model import filter in three ways: it keeps object_name instead of
	 * a_content_type, it does not drop the model's inherited attributes, and it returns the input
	 * unchanged when no default document exists. The result keeps input order and is not sorted.
	 */
	public static List<ContextNode> filterAttribsForImportStepPage(IArtifactManager manager,
			List<ContextNode> attrContextNodes) {
		Document document = getDefaultDocument(manager);
		if (document == null) {
			return attrContextNodes;
		}
		List<Attribute> attributes = document.getAttributes();
		List<String> attributeNamesToExclude = new ArrayList<String>();
		List<String> attributeNamesToInclude = new ArrayList<String>();
		for (Iterator<Attribute> iterator = attributes.iterator(); iterator.hasNext();) {
			Attribute attribute = (Attribute) iterator.next();
			if (Arrays.asList(includeRootAttribsInStepPage).contains(attribute.getName())) {
				attributeNamesToInclude.add(attribute.getName());
			} else {
				attributeNamesToExclude.add(attribute.getName());
			}
		}

		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			if ("id".equals(nodeName)) {
				continue;
			}
			if (attributeNamesToExclude.contains(nodeName)) {
				continue;
			}
			if (Arrays.asList(excludeContextAttribsForImport).contains(nodeName)) {
				continue;
			} else {
				filteredContextNodes.add(attrContextNode);

			}
		}

		return filteredContextNodes;
	}

	/**
	 * Public entry for model imports, whose only kept root document attribute is a_content_type.
	 */
	public static List<ContextNode> filterAttribsForImport(IArtifactManager manager,
			List<ContextNode> attrContextNodes, DataModel dataModel) {
		return filterAttribsForImport(manager, attrContextNodes, dataModel, includeRootDocAttribsinModels);
	}

	/**
	 * The result is the nodes named in nonFilterableAttrs, in input order, followed by the sorted
	 * custom nodes that neither the default document nor its supertype resolves; id is always
	 * dropped. The default document's supertype must be set, because it is dereferenced for every
	 * name the document itself does not resolve.
	 */
	public static List<ContextNode> filterRootDocumentAttributes(IArtifactManager manager,
			List<ContextNode> attrContextNodes, String[] nonFilterableAttrs) {
		Document baseDocument = getDefaultDocument(manager);
		if (baseDocument == null) {
			return attrContextNodes;
		}
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		List<ContextNode> customContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			if (nodeName.equals("id")) {
				continue;
			}

			if (Arrays.asList(nonFilterableAttrs).contains(nodeName)) {
				filteredContextNodes.add(attrContextNode);
			}

			if (baseDocument.getAttribute(nodeName) == null
					&& baseDocument.getSuperType().getAttribute(nodeName) == null) {
				customContextNodes.add(attrContextNode);
			}
		}
		Collections.sort(customContextNodes, new DataActionAttributeSorter());
		filteredContextNodes.addAll(customContextNodes);
		return filteredContextNodes;
	}

	/**
	 * Only attribute nodes whose type is a pick list or a primitive type count; any other data,
	 * including null, gives false.
	 */
	public static boolean isPrimitiveAttribute(ContextNode contextNode) {
		Object data = contextNode.getData();
		if (!(data instanceof Attribute)) {
			return false;
		}
		if (data instanceof Attribute) {
			AttributeDataType type = ((Attribute) data).getType();
			if (type instanceof PickListType || type instanceof PrimitiveAttributeDataType) {
				return true;
			}
		}
		return false;
	}
	
	public static List<String> getPrimitiveAttributes(ContextNode rootNode) {
		List<String> primitiveAttributeList = new ArrayList<String>();
		// A node that is not composite has no children to inspect, so an empty list is returned.
		if (!(rootNode instanceof CompositeNode)) {
			return primitiveAttributeList;
		}
		// Only the names of primitive children are collected, in the order getChildNodes returns
		// them.
		List<ContextNode> attributes = ((CompositeNode) rootNode).getChildNodes(new ContextNodeFilter[] {});

		for (ContextNode attribute : attributes) {
			if (isPrimitiveAttribute(attribute)) {
				primitiveAttributeList.add(attribute.getName());
			}
		}

		return primitiveAttributeList;
	}

	/**
	 * Keeps only the nodes whose names the given document resolves, then sorts them, following the
	 * same rule as the business object variant.
	 */
	public static List<ContextNode> filterInheritedAttributes(List<ContextNode> attrContextNodes, Document document) {
		List<ContextNode> filteredContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			if (document.getAttribute(nodeName) == null) {
				continue;
			}
			filteredContextNodes.add(attrContextNode);
		}
		Collections.sort(filteredContextNodes, new DataActionAttributeSorter());
		return filteredContextNodes;
	}

	private static Document getDefaultDocument(IArtifactManager manager) {
		// Check if root document artifact available
		IArtifact defaultDocArtifact = manager
				.getArtifact("urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/dm_document.content");
		if (defaultDocArtifact != null && defaultDocArtifact.getArtifactDataModel() instanceof Document) {
			return (Document) defaultDocArtifact.getArtifactDataModel();
		}

		// As a fallback, the first document artifact in the set's iteration order whose model name
		// equals dm_document, ignoring case, is returned; the cast expects that model to be a
		// Document.
		Set<IArtifact> artifacts = manager.getArtifactsByCategory("com.emc.xcp.artifact.doc");
		for (IArtifact artifact : artifacts) {
			if (artifact.getArtifactDataModel().getName().equalsIgnoreCase("dm_document")) {
				return (Document) artifact.getArtifactDataModel();
			}
		}

		return null;
	}
	
	public static List<ContextNode> getLockStatusAttributes(IArtifactManager manager, List<ContextNode> attrContextNodes ) {
		
		List<ContextNode> lockStatusContextNodes = new ArrayList<ContextNode>();
		for (ContextNode attrContextNode : attrContextNodes) {
			String nodeName = attrContextNode.getName();
			// The result keeps input order, and nothing is sorted.
			if (Arrays.asList(includeRootAttribsInLockStatus).contains(nodeName)) {
				lockStatusContextNodes.add(attrContextNode);
			}
		}
		return lockStatusContextNodes;
	}
}
