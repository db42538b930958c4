package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.PDMFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PrimitiveTypeAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Various utilities to assist the DataTypeProvider in creation of tree and data.
 */
@SuppressWarnings("nls")
public final class DataTypeProviderUtils {

	/** Element id of an r_object_id attribute. */
	public static final String R_OBJECT_ID = "r_object_id";
	/** Element id of an r_folder_path attribute. */
	public static final String R_FOLDER_PATH = "r_folder_path";
	/** Element id of a Root dm_folder node. */
	public static final String ROOT_FOLDER_NAME = "dm_folder";
	/** Element id of a Repository dm_folder category. */
	public static final String FOLDER_CATEGORY = "com.emc.xcp.artifact.folder";

	private DataTypeProviderUtils() {
	}

	/** Element id prefix of an old relation. */
	public static final String OLD = "old_";
	/** Element id of a generic createdOn node. */
	public static final String EVENT_CREATED_ON = "createdOn";
	/** Element id of a generic name node. */
	public static final String EVENT_NAME = "name";
	/** Element id of a generic event node. */
	public static final String EVENT = "event";
	/** Element id prefix of an old relation related node. */
	public static final String RELATION_OLD_RELATED = "old_related_";
	/** Element id prefix of a relation related node. */
	public static final String RELATION_RELATED = "related_";
	/** Element id of linked folder node. */
	public static final String LINKED_NAME = "attached_folder";
	/** Element id of unlinked folder node. */
	public static final String UNLINKED_NAME = "unattached_folder";

	/**
	 * Labels are looked up once when the class loads, so they follow the locale active at that
	 * time.
	 */
	private static Map<String, String> eventNameToLabelMap = new HashMap<String, String>();

	static {
		eventNameToLabelMap.put(EVENT_CREATED_ON, Messages.getLocalizedMessage("DATA_TYPE_CREATED_ON"));
		eventNameToLabelMap.put(EVENT_NAME, Messages.getLocalizedMessage("DATA_TYPE_EVENT_NAME"));
		eventNameToLabelMap.put(EVENT, Messages.getLocalizedMessage("DATA_TYPE_EVENT"));
		eventNameToLabelMap.put(RELATION_RELATED, Messages.getLocalizedMessage("DATA_TYPE_RELATION_RELATED"));
		eventNameToLabelMap.put(RELATION_OLD_RELATED, Messages.getLocalizedMessage("DATA_TYPE_RELATION_OLD_RELATED"));
		eventNameToLabelMap.put(OLD, Messages.getLocalizedMessage("DATA_TYPE_OLD"));
	}

	/**
	 * Get the name of the Attribute.
	 * @param attribute Attribute whose name is needed.
	 * @return name of the Attribute.
	 */
	public static String getName(Attribute attribute) {
		return attribute.getName();

	}

	/**
	 * Get the label of an Attribute.
	 * @param attribute Attribute whose label is needed.
	 * @return label of the Attribute.
	 */
	public static String getLabel(Attribute attribute) {
		return attribute.getLabel();
	}

	/**
	 * Get the data type of the value of an Attribute.
	 * @param attribute Attribute whose value type is needed.
	 * @return Data type of the value.
	 */
	public static ValueType getType(Attribute attribute) {
		return attribute.getType().getValueType();
	}

	/**
	 * Check if an Attribute holds a list of value or a single value.
	 * 
	 * @param attribute Attribute to be checked.
	 * @return true if the Attribute holds a list of values, false otherwise.
	 */
	public static boolean isRepeating(Attribute attribute) {
		return attribute.isRepeating();
	}

	/**
	 * Create root node for a Data type provider.
	 */

	public static CompositeNode createRootDataTypeNode(IArtifactLocator locator, CompositeNode parentNode,
			DataType model, String rootName, String rootLabel, ContextNodeFilter... filters) {
		CompositeNode rtnNode;
		// Process data mapping roots get a name made unique per namespace, e.g. namespace "ns" and
		// root "x" give "ns_x", and are not marked mappable; other roots keep the plain name and
		// are mappable strings.
		if (FilterUtils.containsFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER))

		{
			String rootNameSpace = UrnUtils.getNamespace(model.getUrn()) + "_" + rootName;
			rtnNode = new CompositeNode.Builder(locator).setName(rootNameSpace).setParent(parentNode)
					.setNamePreferred(Boolean.TRUE).setLabel(rootLabel).setFilters(filters).setData(model).build();
		} else
		{
			rtnNode = new CompositeNode.Builder(locator).setName(rootName).setParent(parentNode).setLabel(rootLabel)
					.setMappable(true).setType(ValueType.STRING).setFilters(filters).setData(model).build();
		}
		return rtnNode;
	}

	/**
	 * Add all Attributes including the Attributes from the Super type of the
	 * Data type.
	 */
	public static void addAllAttributes(CompositeNode parentNode, List<ContextNode> rtnNodes, DataType dt,
			ContextNodeFilter... filters) {
		// Add attributes from the super type as well.
		DataType superType = getSuperType(dt);
		// The type itself is read last: passing true only when dt has no super type makes the
		// topmost type in the chain the one whose "r_" attributes become read-only.
		rtnNodes.addAll(addLocalAttributes(parentNode, dt, superType == null, filters));
		// Walks the super type chain upward, so nodes are ordered from the most derived type to
		// the root type; a type reachable again through its own chain would loop here without end.
		while (superType != null) {
			DataType nextSuperType = getSuperType(superType);
			rtnNodes.addAll(addLocalAttributes(parentNode, superType, nextSuperType == null, filters));
			superType = nextSuperType;
		}

		// Only process data mapping trees get r_object_id moved first and the two ACL leaves
		// appended; other trees keep the plain super type order.
		if (FilterUtils.containsFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER)) {
			// Arrange r_object_id in proper order and add extra nodes (ACL)
			ContextNode objIdNode = getObjectIdNode(rtnNodes);
			// When an RObjectIdReplacementFilter renamed the node, no node carries the name
			// r_object_id, so nothing is moved.
			if (objIdNode != null) {
				// Remove before insert so the node ends up in the list once, at index 0.
				rtnNodes.remove(objIdNode);
				rtnNodes.add(0, objIdNode);
			}
			rtnNodes.add(createStringLeafNode(parentNode, "acl_name", "ACL name"));
			rtnNodes.add(createStringLeafNode(parentNode, "acl_domain", "ACL domain"));
		}
	}

	/**
	 * Return a leaf node with the provided parameters and ensures it is a
	 * string with only a single value.
	 * @param parentNode Parent node.
	 * @param attrName Attribute name.
	 * @param attrLabel Attribute label.
	 */
	private static LeafNode createStringLeafNode(CompositeNode parentNode, String attrName, String attrLabel) {
		return new LeafNode.Builder().setParent(parentNode).setLabel(attrLabel).setName(attrName)
				.setType(ValueType.STRING).setRepeating(false).build();
	}

	/**
	 * Returns the first node named r_object_id, or null when none is present.
	 */
	private static ContextNode getObjectIdNode(List<ContextNode> rtnNodes) {
		for (ContextNode node : rtnNodes) {
			if (node.getName().equals("r_object_id")) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Create a single node depicting the Data type.
	 */
	public static ContextNode getDataTypeNode(IArtifactLocator locator, DataType model,
			ContextNodeFilter[] filters) {
		// Empty prefixes leave the node name and label equal to the model's own name and label.
		return getDataTypeNode(locator, model, "", "", filters);
	}

	/**
	 * Create a single node depicting the Data type.
	 */
	public static ContextNode getDataTypeNode(IArtifactLocator locator, DataType model, String namePrefix,
			String labelPrefix, ContextNodeFilter[] filters) {
		String label = labelPrefix + model.getLabel();
		String name = namePrefix + model.getName();
		CompositeNode.Builder builder = new CompositeNode.Builder(locator).setName(name).setNamePreferred(Boolean.TRUE)
				.setLabel(label).setFilters(filters).setMappable(true).setType(ValueType.STRING).setData(model);

		CompositeNode containerDataTypeNode = builder.build();

		return containerDataTypeNode;
	}

	/**
	 * Create a Event Context tree.
	 * 
	 * @param dataType  The Data type in which the event occures.
	 * @param filters  Filters, which must contain an event trigger filter.
	 * @return Composite node.
	 */
	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataType dataType,
			ContextNodeFilter[] filters) {
		EventTriggerContextNodeFilter triggerFilter = FilterUtils.getFilter(filters,
				EventTriggerContextNodeFilter.class);
		// The trigger type decides the shape of the tree, so without this filter no tree can be
		// built.
		if (triggerFilter == null) {
			throw new IllegalArgumentException("Unable to find event trigger context node filter");
		}

		// The trigger filter is dropped before the filters are handed on, so child nodes never see
		// it.
		filters = FilterUtils.removeFilter(filters, triggerFilter);

		// Event trees default to primitive-typed attributes when the caller gave no attribute
		// filter; an explicit attribute filter is kept.
		if (!FilterUtils.containsFilter(filters, AttributeFilter.class)) {
			filters = FilterUtils.addFilter(filters, PrimitiveTypeAttributeFilter.INSTANCE);
		}

		// Get the trigger and create the appropriate context node
		if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.CREATED)
				|| triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.CHECKEDIN)
				|| triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.CHECKEDOUT)) {
			return createEventContextTree(locator, dataType, false, filters, triggerFilter.getEventLabel());
		} else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.UPDATED)) {
			return createEventContextTree(locator, dataType, true, filters, triggerFilter.getEventLabel());
		} else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.DISCOVERED_METADATA_UPDATED)) {
			// Discovered metadata updates replace any attribute filter with the all-attribute
			// filter, so every attribute shows up in the tree.
			filters = FilterUtils.removeFilter(filters, AttributeFilter.class);
			filters = FilterUtils.addFilter(filters, AllAttributeFilter.INSTANCE);
			return createEventContextTree(locator, dataType, true, filters, triggerFilter.getEventLabel());
		} else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.DELETED)) {
			return createEventContextTree(locator, dataType, false, filters, triggerFilter.getEventLabel());
		} else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.RELATED)
				|| triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.UNRELATED)) {
			// TODO: Do we need additional context to explain the differences
			return createEventContextTree(locator, dataType, false, triggerFilter.getTriggerType().getRefObject(),
					filters, triggerFilter.getEventLabel());
		} else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.RELATIONUPDATED)) {
			// Relation updates pass isUpdate together with the relation, which adds the
			// old_related_ node; no old_ data type node is added because a relation is given.
			return createEventContextTree(locator, dataType, true, triggerFilter.getTriggerType().getRefObject(),
					filters, triggerFilter.getEventLabel());
		} else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.LINKED)) {
			CompositeNode eventRoot = createEventContextTree(locator, dataType, false, filters,
					triggerFilter.getEventLabel());
			// Copy the child list before adding to it, then rebuild from the event root builder so
			// the folder node joins as one more child.
			List<ContextNode> childNodes = new ArrayList<ContextNode>(eventRoot.getChildNodes());

			// The folder node's data is the dm_folder root folder, which can be null when no such
			// artifact is found.
			CompositeNode rootFolderNode = getRootFolderNode(locator, LINKED_NAME,
					Messages.getLocalizedMessage("DATATYPE_CONTEXT_PROVIDER_LINKED"), filters);
			childNodes.add(rootFolderNode);
			return eventRoot.getBuilder().setChildNodes(childNodes).build();

		} else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.UNLINKED)) {
			CompositeNode eventRoot = createEventContextTree(locator, dataType, false, filters,
					triggerFilter.getEventLabel());
			List<ContextNode> childNodes = new ArrayList<ContextNode>(eventRoot.getChildNodes());

			CompositeNode rootFolderNode = getRootFolderNode(locator, UNLINKED_NAME,
					Messages.getLocalizedMessage("DATATYPE_CONTEXT_PROVIDER_UNLINKED"), filters);
			childNodes.add(rootFolderNode);
			return eventRoot.getBuilder().setChildNodes(childNodes).build();

		} else {
			// Any trigger type not handled above is rejected rather than producing an empty tree.
			throw new IllegalArgumentException("Unsupported trigger filter " + triggerFilter);
		}
	}

    /**
     * Get root folder node.
     */
	private static CompositeNode getRootFolderNode(IArtifactLocator locator, String rootNodeName,
			String rootLabelName, ContextNodeFilter[] filters) {
		CompositeNode.Builder builder = new CompositeNode.Builder(locator).setName(rootNodeName)
				.setNamePreferred(Boolean.TRUE).setLabel(rootLabelName).setFilters(filters).setMappable(true)
				.setType(ValueType.STRING).setData(getRootFolder(locator));
		CompositeNode folderNode = builder.build();
		return folderNode;
	}

    /**
     * Get the Root folder object from DM model.
     */
	private static Folder getRootFolder(IArtifactLocator locator) {
		// Returns the first folder artifact whose model is named dm_folder, or null when none
		// matches.
		Set<IArtifact> folderArtifacts = locator.getArtifactsByCategory(FOLDER_CATEGORY, true);
		for (IArtifact artifact : folderArtifacts) {
			if (artifact.getArtifactDataModel().getName().equals(ROOT_FOLDER_NAME)) {
				return (Folder) artifact.getArtifactDataModel();
			}
		}
		return null;
	}

	/**
	 * Create a Event context tree.
	 */
	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataType containerModel,
			boolean isUpdate, ContextNodeFilter[] filters, String eventLabel) {

		return createEventContextTree(locator, containerModel, isUpdate, null, filters, eventLabel);
	}

	/**
	 * Create a Event context tree.
	 */
	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataType containerModel, boolean isUpdate, Object relatedObject, ContextNodeFilter[] filters,
			String customEventLabel) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		LeafNode.Builder builder = new LeafNode.Builder();
		LeafNode eventCreatedOn = builder.setLabel(eventNameToLabelMap.get(EVENT_CREATED_ON))
				.setName(EVENT_CREATED_ON).setType(ValueType.DATETIME).build();
		childNodes.add(eventCreatedOn);
		builder = new LeafNode.Builder();
		LeafNode eventName = builder.setLabel(eventNameToLabelMap.get(EVENT_NAME)).setName(EVENT_NAME)
				.setType(ValueType.STRING).build();
		childNodes.add(eventName);
		childNodes.add(getDataTypeNode(locator, containerModel, filters));
		// The old_ copy of the data type is only for plain updates; relation events show old
		// values through the old related node.
		if (isUpdate && relatedObject == null) {
			childNodes.add(getDataTypeNode(locator, containerModel, OLD, eventNameToLabelMap.get(OLD), filters));
		}
		// relatedObject is cast to EObject here and to Relation later, so any non-null value must
		// be a Relation.
		if (relatedObject != null) // it's a Relation
		{
			// We do not need to resolve the proxy for this.
			if (!(((EObject) relatedObject).eIsProxy())) {
				ContextNode relatedNode = getRelatedNode(locator, containerModel, relatedObject, eventNameToLabelMap,
						false);
				if (relatedNode != null) {
					childNodes.add(relatedNode);
				}
				if (isUpdate) {
					ContextNode oldRelatedNodeNode = getRelatedNode(locator, containerModel, relatedObject,
							eventNameToLabelMap, true);
					if (oldRelatedNodeNode != null) {
						childNodes.add(oldRelatedNodeNode);
					}
				}
			}
		}

		String rootLabel = eventNameToLabelMap.get(EVENT);
		// A null or empty custom label falls back to the localized event label.
		if (customEventLabel != null && !customEventLabel.isEmpty()) {
			rootLabel = customEventLabel;
		}
		CompositeNode.Builder rootBuilder = new CompositeNode.Builder(locator).setName(EVENT).setLabel(rootLabel)
				.setParent(null).setChildNodes(childNodes);
		CompositeNode eventRootNode = rootBuilder.build();
		return eventRootNode;
	}

	private static ContextNode getRelatedNode(IArtifactLocator loacator, DataType dataType, Object relatedObject,
			Map<String, String> eventNameToLabelMap, boolean old) {
		// Label and name prefixes switch together, e.g. "related_" plus target role "owner" gives
		// "related_owner", or "old_related_owner" when old is true.
		String relatedLabelPrefix = eventNameToLabelMap.get(RELATION_RELATED) + " ";
		String relatedNamePrefix = RELATION_RELATED;
		if (old) {
			relatedLabelPrefix = eventNameToLabelMap.get(RELATION_OLD_RELATED) + " ";
			relatedNamePrefix = RELATION_OLD_RELATED;
		}
		Relation relation = (Relation) relatedObject;
		String roleName = relatedNamePrefix + relation.getTargetRoleName();
		String roleLabel = relatedLabelPrefix + relation.getTargetRoleLabel();

		// When the data type is the target of a bidirectional relation, the node is named after
		// the subject role, the role as seen from this side.
		if ((relation.getTo().equals(dataType)) && (relation.isBidirectional())) {
			roleName = relatedNamePrefix + relation.getSubjectRoleName();
			roleLabel = relatedLabelPrefix + relation.getSubjectRoleLabel();
		}
		CompositeNode.Builder builder = new CompositeNode.Builder(loacator).setName(roleName).setNamePreferred(true)
				.setLabel(roleLabel).setData(relation);

		CompositeNode containerDataTypeNode = builder.build();

		return containerDataTypeNode;

	}

	/**
	 * Get the Super type of the Data type.
	 * @param dt The Data type whose Super type is needed.
	 * @return The Super type of the Data type.
	 */
	public static DataType getSuperType(DataType dt) {
		if (dt instanceof BusinessObject) {
			return ((BusinessObject) dt).getSuperType();
		} else if (dt instanceof Document) {
			return ((Document) dt).getSuperType();
		} else if(dt instanceof Folder){
			return ((Folder) dt).getSuperType();
		} else {
			return null;
		}
	}

	/**
	 * Add the Attributes of only this Data type.
	 * @param isParentDataType If true then all attributes that start with "r_"
	 *            will be marked readonly.
	 */
	private static List<ContextNode> addLocalAttributes(CompositeNode parentNode, DataType dataType, boolean isParentDataType,
			ContextNodeFilter[] filters) {
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		List<Attribute> attributes = listAttributes(dataType, filters);

		RObjectIdReplacementFilter rObjectIdReplacementFilter = FilterUtils.getFilter(filters,
				RObjectIdReplacementFilter.class);

		LeafNode leafNode;
		for (Attribute attr : attributes) {
			String attributeName = getName(attr);
			// With a replacement filter the r_object_id attribute keeps its label and type but
			// takes the replacement name, and is always read-only whatever the type level.
			if (R_OBJECT_ID.equals(attributeName) && rObjectIdReplacementFilter != null) {
				leafNode = new LeafNode.Builder().setParent(parentNode).setData(attr).setLabel(getLabel(attr))
						.setName(rObjectIdReplacementFilter.getReplacedId())
						.setType(attr.getType().getValueType()).setRepeating(isRepeating(attr)).setReadonly(true)
						.setNamePreferred(Boolean.TRUE).build();
			} else {
				// Only the topmost type in the chain marks "r_" attributes read-only, for example
				// r_object_id on the root type; an "r_" attribute declared on a subtype stays
				// writable.
				boolean isReadOnly = isParentDataType && attributeName.startsWith("r_");
				leafNode = new LeafNode.Builder().setParent(parentNode).setData(attr).setLabel(getLabel(attr))
						.setName(attributeName).setType(attr.getType().getValueType()).setRepeating(isRepeating(attr))
						.setReadonly(isReadOnly).build();
			}
			rtnNodes.add(leafNode);
		}
		return rtnNodes;
	}

    /**
     * Get the Attributes by filtering out unneeded Attributes.
     */
	private static List<Attribute> listAttributes(DataType dataType, ContextNodeFilter[] filters) {
		AttributeFilter attributeFilter = FilterUtils.getFilter(filters, AttributeFilter.class);
		// With no attribute filter every attribute is listed.
		if (attributeFilter == null) {
			// set Default filter
			attributeFilter = AllAttributeFilter.INSTANCE;
		}

        return attributeFilter.filterAttributes(dataType);
	}

}
