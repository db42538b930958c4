/*
 * Builds the tree of context nodes that stands for a data type, its attributes, type fragments
 * (parts), permissions and event payloads, so that callers can browse or map over it.
 * addAllAttributes walks a type's supertype chain and any shared parent chain, collecting
 * attribute leaves and part nodes, then adds a fragments node and a permission node at the end.
 * createEventContextTree reads the EventTriggerContextNodeFilter from the filter array, fixes the
 * filters that child nodes will see, and then picks the event layout for the trigger type. The
 * private builder helpers keep every leaf consistent, and the static label map supplies localized
 * labels and name prefixes to both paths.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AspectExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AspectSystemNameHdsExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AspectSystemNameInclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.CabinetExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.PDMFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PermissionAttributeExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PrimitiveTypeAttributeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.model.datatypes.Part;
import com.emc.xcp.model.datatypes.PartReference;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.ecore.EObject;

/**
 * Stateless static helpers; the private constructor blocks instantiation and the only shared state
 * is the label map, which is filled once at class load.
 */
public final class DataTypeProviderUtils {
	/**
	 * Used only by the TreeSet of part nodes in addAllAttributes; nodes are compared on the
	 * identity of their data objects.
	 */
	private static final class ContextNodeComparator implements Comparator<ContextNode> {
		/**
		 * Returns 0 only when both nodes hold the very same data instance (==, not equals), and -1
		 * for every other pair.
		 */
		@Override
		public int compare(ContextNode o1, ContextNode o2) {
			// Compare data
			if (o1.getData() == o2.getData()) {
				return 0;
			}
			return -1;
		}
	}
	
	/**
	 * Never called; all members are static.
	 */
	private DataTypeProviderUtils() {}

	/**
	 * The attribute name that addLocalAttributes and getObjectIdNode look for; OBJECT_ID_NAME
	 * holds the same text for the object subtree of aspect events.
	 */
	public static final String R_OBJECT_ID = "r_object_id"; //$NON-NLS-1$
	public static final String R_FOLDER_PATH = "r_folder_path"; //$NON-NLS-1$
	/**
	 * getRootFolder matches this against artifact data model names within FOLDER_CATEGORY to find
	 * the folder used as data by event folder and object nodes.
	 */
	public static final String ROOT_FOLDER_NAME = "dm_folder"; //$NON-NLS-1$
	public static final String FOLDER_CATEGORY = "com.emc.xcp.artifact.folder";
	/**
	 * Serves both as a map key for the localized "old" label and as the name prefix of the
	 * pre-update copy of a model node, so "loan" becomes "old_loan".
	 */
	public static final String OLD = "old_";
 
	public static final String EVENT_CREATED_ON = "createdOn";
	public static final String EVENT_NAME = "name";
	public static final String EVENT = "event";

	/**
	 * Name prefixes for relation nodes built by getRelatedNode; they are also keys in
	 * eventNameToLabelMap, whose values become the label prefixes.
	 */
	public static final String RELATION_OLD_RELATED = "old_related_";
	public static final String RELATION_RELATED = "related_";

	/**
	 * Names of the extra folder node that LINKED and UNLINKED events add to the event tree.
	 */
	public static final String LINKED_NAME = "attached_folder";
	public static final String UNLINKED_NAME = "unattached_folder";
	
	public static final String OBJECT_NODE_LABEL = "Object";
	public static final String OBJECT_NODE_NAME  = "object";
	public static final String OBJECT_ID_LABEL = "Object ID";
	public static final String OBJECT_ID_NAME  = "r_object_id";
	public static final String OBJECT_TYPE_LABEL  = "Object Type";
	public static final String OBJECT_TYPE_NAME  = "r_object_type";
	
	public static final String ASPECTS_LABEL = "Type Fragments";
	/**
	 * Name of the composite node that groups all collected part nodes at the end of
	 * addAllAttributes.
	 */
	public static final String ASPECTS_SYS_NAME = "fragments";

	/**
	 * Keyed by the public constant names, holding localized labels; createEventContextTree and
	 * getRelatedNode read it for labels and label prefixes, and a key missing here would yield a
	 * null label (or "null " as a prefix).
	 */
	private static Map<String, String> eventNameToLabelMap = new HashMap<String, String>();

	static {
		// Filled once when the class loads; only get is used on the map afterwards.
		eventNameToLabelMap.put(EVENT_CREATED_ON,
				Messages.getLocalizedMessage("DATA_TYPE_CREATED_ON"));
		eventNameToLabelMap.put(EVENT_NAME,
				Messages.getLocalizedMessage("DATA_TYPE_EVENT_NAME"));
		eventNameToLabelMap.put(EVENT,
				Messages.getLocalizedMessage("DATA_TYPE_EVENT"));
		eventNameToLabelMap.put(RELATION_RELATED,
				Messages.getLocalizedMessage("DATA_TYPE_RELATION_RELATED"));
		eventNameToLabelMap.put(
				RELATION_OLD_RELATED,
				Messages.getLocalizedMessage("DATA_TYPE_RELATION_OLD_RELATED"));
		eventNameToLabelMap.put(OLD,
				Messages.getLocalizedMessage("DATA_TYPE_OLD"));
	}
	
	public static final String DOT_CHAR_ESCAPE = "_DOT_CHAR_ESCAPE_";
	/**
	 * Concatenates the escape marker around "traits"; addAllParts puts it between the locator
	 * namespace and the part name.
	 */
	public static final String DOT_TRAIT = DOT_CHAR_ESCAPE + "traits" + DOT_CHAR_ESCAPE;
	public static final String RELATIONSHIP_SYS_NAME = "relationships";
	public static final String RELATIONSHIP_LABEL = "Relationships";
	
	/**
	 * The permission subtree is built by addPermissionAttributes from these fixed names and labels
	 * and not from any model attribute.
	 */
	private static final String PERMISSION_LABEL = "Permission";
	private static final String PERMISSION_NAME = "_permission";
	
	private static final String EXTENDED_PERMISSIONS_LABEL = "Extended Permissions";
	private static final String EXTENDED_PERMISSIONS_NAME = "extended_permissions";
	
	private static final String BASIC_PERMISSION_LABEL = "Basic Permission";
	private static final String BASIC_PERMISSION_NAME = "basic_permission";
	/**
	 * Extracts the person-friendly name for an attribute.
	 * 
	 * @param attribute Attribute to extract name
	 * @return person-friendly name for the attribute
	 */
	public static String getName(Attribute attribute) {
		return attribute.getName();
	}
	
	/**
	 * Extracts the person-friendly label for an attribute.
	 * 
	 * @param attribute Attribute extract label
	 * @return person-friendly label for the attribute
	 */
	public static String getLabel(Attribute attribute) {
		return attribute.getLabel();
	}
	
	/**
	 * Extracts the person-friendly label for an aspect.
	 * 
	 * @return Person-friendly label for the aspect
	 */
	public static String getTypeFragmentLabel() {
		return Messages.getLocalizedMessage(
			"DATATYPE_CONTEXT_PROVIDER_TYPE_FRAGMENT");
	}
	
	/**
	 * Extracts the value type for the attribute.
	 * 
	 * @param attribute Attribute to extract type
	 * 
	 * @return Attribute value type
	 */
	public static ValueType getType(Attribute attribute) {
		return attribute.getType().getValueType();
	}
	
	/**
	 * Checks if the attribute is a repeating attribute. 
	 * 
	 * @param attribute Attribute to be checked
	 * 
	 * @return true if the attribute is repeating attribute. false otherwise.
	 */
	public static boolean isRepeating(Attribute attribute) {
		return attribute.isRepeating();
	}
	
	/**
	 * Create a new compound node for a root level data type
	 * 
	 * @param locator Artifact locator
	 * @param parentNode Parent node
	 * @param model Set's the sub tree's data to the data type. Useful
	 * for tracing back to the underlying data model
	 * @param name Name of the root level data type
	 * @param label Label for the root level data type
	 * 
	 * @return Root level data type node
	 */
	public static CompositeNode createRootDataTypeNode(IArtifactLocator locator,
			CompositeNode parentNode, DataType model, String name, String label, ContextNodeFilter... filters) {
		// In process data mapping mode the root node name carries the model's URN namespace plus
		// "_", e.g. namespace "ns" and name "loan" give "ns_loan", so that types of the same name
		// from different namespaces stay apart; the node is name-preferred and no mappable flag or
		// value type is set.
		if (FilterUtils.containsFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER)) {
			return new CompositeNode.Builder(locator)
				.setName(UrnUtils.getNamespace(model.getUrn()) + "_" + name)
				.setParent(parentNode)
				.setNamePreferred(true)
				.setLabel(label)
				.setFilters(filters)
				.setData(model)
				.build();
		} else {
			// Otherwise the plain name is used and the node is marked mappable with the MODEL
			// value type.
			return new CompositeNode.Builder(locator)
				.setName(name)
				.setParent(parentNode)
				.setLabel(label)
				.setMappable(true)
				.setType(ValueType.MODEL)
				.setFilters(filters)
				.setData(model)
				.build();
		}
	}
	
	
	
	/**
	 * Gets all possible attributes for a data type.
	 * 
	 * @param locator Artifact locator
	 * @param parentNode Parent node of the returned context node
	 * @param rtnNodes Collection of returned child nodes. Child nodes
	 * instances are added to this list
	 * @param dt Data type
	 */
	public static void addAllAttributes(IArtifactLocator locator,
			CompositeNode parentNode, List<ContextNode> rtnNodes,
			DataType dt, ContextNodeFilter... filters) {
		// Collects part nodes from every level of the hierarchy; they are emitted together under
		// one fragments node after all attributes.
		Set<ContextNode> partNodes = new TreeSet<ContextNode>(new ContextNodeComparator());
		// Content types that inherit from the root business object get their base from
		// DataTypeUtil.getBaseContentDataModel rather than from the declared supertype; the same
		// choice is repeated for each level inside the loop.
		DataType superType = null;
		boolean isRoot; 
		
		if (DataTypeUtil.doesContentInheritFromRootBo(dt)) {
			superType = DataTypeUtil.getBaseContentDataModel(locator, dt);
		} else {
			superType = DataTypeProviderUtils.getSuperType(dt);
		}

		// Shareable types first get the root shared attributes; false says this is not a shared
		// parent, so addRootSharedAttributes may return nothing if the chain already includes a
		// root shared type.
		if (dt.isShareable()) {
			rtnNodes.addAll(addRootSharedAttributes(locator, parentNode, dt, false, filters));
		}
		
		// A type with no supertype is the root, and only the root's own r_ attributes become
		// read-only in addLocalAttributes.
		isRoot = superType == null;
		rtnNodes.addAll(addLocalAttributes(locator, parentNode, dt, isRoot, filters));
		rtnNodes.addAll(addSharedParentAttribute(locator, parentNode, dt, partNodes, filters));
		partNodes.addAll(createPartNodes(locator, dt, filters));

		// Records each visited supertype so that a cyclic supertype chain ends the loop instead of
		// running forever.
		Set<DataType> superTypeList = new HashSet<DataType>();
		DataType parentSuperType;
		// Each pass handles one ancestor in the same order as for dt itself: root shared
		// attributes, local attributes, shared parent attributes, then parts, so rtnNodes lists
		// the most derived attributes first.
		while (superType != null && !superTypeList.contains(superType)) {	
			if (DataTypeUtil.doesContentInheritFromRootBo(superType)) {
				parentSuperType = DataTypeUtil.getBaseContentDataModel(locator, superType);
			} else {
				parentSuperType = DataTypeProviderUtils.getSuperType(superType);
			}
			// The next supertype is resolved before this one is marked, so isRoot below can tell
			// whether the current level is the top of the chain.
			superTypeList.add(superType);
			if (superType.isShareable()) {
				rtnNodes.addAll(addRootSharedAttributes(locator, parentNode, superType, false, filters));
			}
			
			isRoot = parentSuperType == null;
			rtnNodes.addAll(addLocalAttributes(locator, parentNode, superType, isRoot, filters));
			rtnNodes.addAll(addSharedParentAttribute(locator, parentNode, superType, partNodes, filters));
			partNodes.addAll(createPartNodes(locator, superType, filters));

			superType = parentSuperType;
		}	
		
		// For process data mapping the r_object_id leaf, if any, is moved to index 0; remove and
		// add reuse the same node so nothing is duplicated.
		if (FilterUtils.containsFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER)) {
			ContextNode objIdNode = getObjectIdNode(rtnNodes);
			if (objIdNode != null) {
				rtnNodes.remove(objIdNode);
				rtnNodes.add(0, objIdNode);
			}
		}
		
		// The fragments node is added only when at least one part node was found, and it is not
		// mappable itself.
		if (partNodes.size() > 0) {
			rtnNodes.add(
					new CompositeNode.Builder(locator)
					.setName(ASPECTS_SYS_NAME)
					.setLabel(getTypeFragmentLabel())
					.setMappable(false)
					.setFilters(filters)
					.setChildNodes(new ArrayList<ContextNode>(partNodes))
					.build());
			
		}
		
		// Runs last so the permission node always follows the attributes and fragments node,
		// unless PermissionAttributeExclusionFilter is present.
		addPermissionAttributes(locator, parentNode, rtnNodes, dt, filters);
	}

	/**
	 * Only lightweight types have a shared parent; for every other type the returned list is empty
	 * and partNodes is left unchanged.
	 */
	private static List<ContextNode> addSharedParentAttribute(IArtifactLocator locator, CompositeNode parentNode, DataType datatype, Set<ContextNode> partNodes,
			ContextNodeFilter... filters) {
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		
		if (datatype instanceof LightWeightType) {
			DataType parent = ((LightWeightType) datatype).getSharedParent();
			boolean isRoot;
			
			// Climbs the shared parent's supertype chain adding parts and local attributes of each
			// level until it reaches a root data type or runs out of supertypes.
			while (parent != null) {
				// At the root level the root shared attributes are added with isSharedParent set
				// to true, which skips the early return in addRootSharedAttributes, and the climb
				// stops there.
				if (DataTypeUtil.isRootDataType(parent)) {
					rtnNodes.addAll(addRootSharedAttributes(locator, parentNode, parent, true, filters));
					break;
				}
			
				// Part nodes go into the caller's set, not the returned list, so they end up under
				// the single fragments node.
				partNodes.addAll(createPartNodes(locator, parent, filters));
				isRoot = parent == null;
				rtnNodes.addAll(addLocalAttributes(locator, parentNode, parent, isRoot, filters));
				parent = parent.getSuperType();
			}
		}
		return rtnNodes;
	}

	/**
	 * Returns the local attributes of one of the two root shared artifacts, chosen by whether the
	 * type is a Document, or an empty list when the rules below say to skip.
	 */
	private static Collection<? extends ContextNode> addRootSharedAttributes(
			IArtifactLocator locator, CompositeNode parentNode,
			DataType dataType, boolean isSharedParent, ContextNodeFilter... filters) {
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		// The loop below overwrites dataType while walking up, so the original type is kept here
		// for the Document check.
		DataType type = dataType;
		boolean includedRootShared = false;
		// Walks the full getSuperType chain and notes whether either root shared URN appears
		// anywhere in it.
		while (dataType != null) {
			if ("urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootsharedbo.businessobj".equals(dataType.getUrn())
					|| "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/rootsharedcontent.content".equals(dataType.getUrn())) {
				includedRootShared = true;
			}
			dataType = dataType.getSuperType();
		}
		
		// When the chain already reaches a root shared type and the call is not for a shared
		// parent, no attributes are added here.
		if (includedRootShared && !isSharedParent) {
			return rtnNodes;
		}
		
		String urn;
		if (type instanceof Document) {
			urn = "urn:xcp:com.emc.xcp.artifact.doc:Artifacts/Content/rootsharedcontent.content";
		} else {
			urn = "urn:xcp:com.emc.xcp.artifact.bo:Artifacts/Business Objects/rootsharedbo.businessobj";
		}
		// locator.getArtifact is expected to find the root shared artifact; its data model is cast
		// to DataType and read for local attributes.
		IArtifact rootArtifact = locator.getArtifact(urn);
		// The isParentDataType flag is derived from whether the artifact's data model is null, so
		// for a model that is present the r_ attributes are not made read-only here.
		rtnNodes.addAll(addLocalAttributes(locator, parentNode, (DataType) rootArtifact.getArtifactDataModel(), rootArtifact.getArtifactDataModel() == null, filters));
		return rtnNodes;
	}
	
	private static void addPermissionAttributes(IArtifactLocator locator,
			CompositeNode parentNode, List<ContextNode> rtnNodes, DataType dt,
			ContextNodeFilter[] filters) {
		
		// Callers exclude the whole permission subtree by passing
		// PermissionAttributeExclusionFilter.INSTANCE.
		if (FilterUtils.containsFilter(filters,
				PermissionAttributeExclusionFilter.INSTANCE)) {
			return;
		}
		
		CompositeNode permRootNode = new CompositeNode.Builder(locator)
			.setName(PERMISSION_NAME)
			.setLabel(PERMISSION_LABEL)
			.setMappable(false)
			.setFilters(filters)
			.build();
		
		ArrayList<ContextNode> permAttrNodes = new ArrayList<ContextNode>();
		// Basic permission is a single integer and extended permissions is a repeating string;
		// neither leaf carries an Attribute as data.
		permAttrNodes.add(createIntegerLeafNode(permRootNode, BASIC_PERMISSION_NAME, BASIC_PERMISSION_LABEL, false, null));
		permAttrNodes.add(createStringLeafNode(permRootNode, EXTENDED_PERMISSIONS_NAME, EXTENDED_PERMISSIONS_LABEL, true, null));
		
		// The permission node is built first so the leaves can name it as their parent, then
		// rebuilt through its builder with those leaves as children.
		rtnNodes.add(permRootNode.getBuilder().setChildNodes(permAttrNodes).build());
	}
	
	/**
	 * Asks ContextProviderLocator for the part's own tree node and adds its contents to rtnNodes
	 * flattened: a composite's filtered children, or a leaf as is; a null node adds nothing.
	 */
	public static void addAllPartAttributes(IArtifactLocator locator, CompositeNode parentNode,
			List<ContextNode> rtnNodes, Part part, ContextNodeFilter... filters) {
		List<ContextNode> partNodes = new ArrayList<ContextNode>();
		ContextNode partNode = ContextProviderLocator.INSTANCE.getTreeNode(
				locator, part, filters);
		if (partNode != null) {
			if (partNode instanceof CompositeNode) {
				partNodes.addAll(((CompositeNode) partNode).getChildNodes(filters));
			} else {
				partNodes.add(partNode);
			}
		}

		rtnNodes.addAll(partNodes);
	}

	/**
	 * Takes the attribute list of a common data model and hands it to the list overload.
	 */
	public static void addAllAttributes(CompositeNode parentNode, List<ContextNode> rtnNodes, CommonDataModel commonDatamodel,
			 ContextNodeFilter... filters) {
		List<Attribute> attrs = commonDatamodel.getAttributes();
		addAllAttributes(parentNode, rtnNodes, attrs, filters);

	}

	/**
	 * Adds one typed leaf per attribute whose value type is STRING, BOOLEAN, INTEGER, FLOAT or
	 * DATETIME; attributes of any other value type produce no node, and a null or empty list adds
	 * nothing.
	 */
	public static void addAllAttributes(CompositeNode parentNode, List<ContextNode> rtnNodes, List<Attribute> attributes,
			ContextNodeFilter... filters) {

		if (attributes == null || attributes.isEmpty()) {
			return;
		}
		for (Attribute attr : attributes) {

			// The checks are separate ifs, but an attribute has one value type, so at most one
			// leaf is added per attribute.
			if (attr.getType().getValueType() == ValueType.STRING) {
				rtnNodes.add(createStringLeafNode(parentNode,
						attr.getName(), attr.getLabel(),
						attr.isRepeating(), attr) );
			}

			if (attr.getType().getValueType() == ValueType.BOOLEAN) {
				rtnNodes.add(createBooleanLeafNode(parentNode,
						attr.getName(), attr.getLabel(),
						attr.isRepeating(), attr) );
			}

			if (attr.getType().getValueType() == ValueType.INTEGER) {
				rtnNodes.add(createIntegerLeafNode(parentNode,
						attr.getName(), attr.getLabel(),
						attr.isRepeating(), attr) );
			}

			if (attr.getType().getValueType() == ValueType.FLOAT) {
				rtnNodes.add(createFloatLeafNode(parentNode,
						attr.getName(), attr.getLabel(),
						attr.isRepeating(), attr) );
			}

			if (attr.getType().getValueType() == ValueType.DATETIME) {
				rtnNodes.add(createDateLeafNode(parentNode,
						attr.getName(), attr.getLabel(),
						attr.isRepeating(), attr) );
			}

			
		}
	}

	/**
	 * The five create*LeafNode helpers differ only in the ValueType they set; attr is stored as
	 * node data and may be null, as for the permission leaves.
	 */
	private static LeafNode createStringLeafNode(CompositeNode parentNode,
			String attrName, String attrLabel, boolean repeating, Attribute attr) {
		return new LeafNode.Builder()
				.setParent(parentNode)
				.setLabel(attrLabel)
				.setName(attrName)
				.setType(ValueType.STRING)
				.setRepeating(repeating)
				.setData(attr)
				.build();
	}
	
	private static LeafNode createIntegerLeafNode(CompositeNode parentNode,
			String attrName, String attrLabel, boolean repeating, Attribute attr) {
		return new LeafNode.Builder()
				.setParent(parentNode)
				.setLabel(attrLabel)
				.setName(attrName)
				.setType(ValueType.INTEGER)
				.setRepeating(repeating)
				.setData(attr)
				.build();
	}
	
	private static LeafNode createFloatLeafNode(CompositeNode parentNode,
			String attrName, String attrLabel, boolean repeating, Attribute attr) {
		return new LeafNode.Builder()
				.setParent(parentNode)
				.setLabel(attrLabel)
				.setName(attrName)
				.setType(ValueType.FLOAT)
				.setRepeating(repeating)
				.setData(attr)
				.build();
	}
	
	private static LeafNode createBooleanLeafNode(CompositeNode parentNode,
			String attrName, String attrLabel, boolean repeating, Attribute attr) {
		return new LeafNode.Builder()
				.setParent(parentNode)
				.setLabel(attrLabel)
				.setName(attrName)
				.setType(ValueType.BOOLEAN)
				.setRepeating(repeating)
				.setData(attr)
				.build();
	}
	
	private static LeafNode createDateLeafNode(CompositeNode parentNode,
			String attrName, String attrLabel, boolean repeating, Attribute attr) {
		return new LeafNode.Builder()
				.setParent(parentNode)
				.setLabel(attrLabel)
				.setName(attrName)
				.setType(ValueType.DATETIME)
				.setRepeating(repeating)
				.setData(attr)
				.build();
	}

	/**
	 * Linear search on the exact name r_object_id; returns the first match or null when no such
	 * node exists.
	 */
	private static ContextNode getObjectIdNode(List<ContextNode> rtnNodes) {
		for (ContextNode node : rtnNodes) {
			if (node.getName().equals(R_OBJECT_ID)) {
				return node;
			}
		}
		return null;
	}
	
	/**
	 * Same as the prefixed overload with empty name and label prefixes, so the node takes the
	 * model's own name and label.
	 */
	public static ContextNode getDataTypeNode(IArtifactLocator locator, DataModel model, ContextNodeFilter[] filters) {
		return getDataTypeNode(locator, model, "", "", filters);
        }
    
	/**
	 * Builds an unexpanded, mappable MODEL node marked as an ARTIFACT node type; the prefixes let
	 * one model appear twice in an event, e.g. "loan" and "old_loan".
	 */
	public static ContextNode getDataTypeNode(IArtifactLocator locator, DataModel model, String namePrefix, String labelPrefix, ContextNodeFilter[] filters) {
		        
        	// Construct Model label and name
		String label = labelPrefix + model.getLabel();
		// Prefixes are joined without a separator, so labelPrefix has to carry any spacing it
		// needs.
		String name = namePrefix + model.getName();
		
        return new CompositeNode.Builder(locator)
        .setName(name)
        .setNamePreferred(true)
        .setLabel(label)
        .setFilters(filters)
        .setMappable(true)
        .setType(ValueType.MODEL)
        .setData(model)
        .setAdditionalData(ArtifactContextProvider.NODE_TYPE.class.getName(), ArtifactContextProvider.NODE_TYPE.ARTIFACT)
        .build();
}
	
	/**
	 * Creates a sub tree representing the data types considered in the event.
	 * 
	 * <p>
	 * Example <code>event</code> node with children <code>createdOn</code>,
	 * <code>name</code>, <code>object X</code> and
	 * <code>related objects</code> nodes:
	 * </p>
	 * <pre>
	 * <code>
	 * event = {
	 *     createdOn,
	 *     name,
	 *     object X = {
	 *     	  ...
	 *     },
  	 *     relation A = {
  	 *         ...
  	 *     },
  	 *     old_object X = {
     *     	  ...
     *    }, 
     *    old_relation A {
     *      ...
     *    }
  	 * }
	 * </code>
	 * </pre>
	 * <p>
	 * Note that filters will apply to contents in the subtrees.
	 * </p>
	 * 
	 * @param locator Artifact locator
	 * @param dataType Data type of the container node
	 * @param filters Filters
	 * 
	 * @return Sub tree representing the data types considered in the event
	 */
	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataModel dataType, ContextNodeFilter[] filters) {
		// The aspect inclusion filter is added first so that, when an HDS exclusion filter is
		// present, both can be stripped out again together.
		filters = FilterUtils.addFilter(filters, 
				AspectSystemNameInclusionFilter.ASPECT_SYSTEM_NAME_INCLUSION_FILTER);		
		if (FilterUtils
				.containsFilter(filters,
						AspectSystemNameHdsExclusionFilter.class)) {
			filters = FilterUtils.removeFilter(filters,
					AspectSystemNameInclusionFilter.class);
			filters = FilterUtils.removeFilter(filters,
					AspectSystemNameHdsExclusionFilter.class);
		}
		
		// Make sure the EventTriggerContextNodeFilter is not included in the child nodes filter.
		EventTriggerContextNodeFilter triggerFilter = FilterUtils.getFilter(filters, EventTriggerContextNodeFilter.class);
		// Every event tree needs the trigger filter to decide its layout, so its absence is
		// reported as an illegal argument.
		if (triggerFilter == null) {
			throw new IllegalArgumentException("Unable to find event trigger context node filter");
		}
		// Removed before any node is built so that child nodes, which get the filter array passed
		// on, never see the trigger filter.
		filters = FilterUtils.removeFilter(filters, triggerFilter);
		
		// By default only primitive type attributes are included and document content renditions are excluded.
		if (!FilterUtils.containsFilter(filters, AttributeFilter.class)) {
			// Only add if there is no filter specifying what attributes to include.
			filters = FilterUtils.addFilter(filters, PrimitiveTypeAttributeFilter.INSTANCE);
		}
		// Rendition exclusion is added only if the caller has not already given one, so the array
		// holds at most one of these.
		if (!FilterUtils.containsFilter(filters, DocumentContentRenditionExclusionFilter.class)) {
			filters = FilterUtils.addFilter(filters, DocumentContentRenditionExclusionFilter.INSTANCE);
		}
		
		// CREATED, CHECKEDIN and CHECKEDOUT take the final else branch and get the plain tree:
		// createdOn, name and the model node, with no old copy.
		if (!triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.CREATED) && 
				!triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.CHECKEDIN) && 
				!triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.CHECKEDOUT)) {	
			// UPDATED adds an old_ copy of the model node after the current one.
			if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.UPDATED)) {
				return createEventContextTree(locator, dataType, true, filters, triggerFilter.getEventLabel());
	 		}else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.DISCOVERED_METADATA_UPDATED)) {
				/*
				 * Remove previously added attribute filters and add AllAttributeFilter.
				 */
				filters = FilterUtils.removeFilter(filters, AttributeFilter.class);
				// Metadata updates show every attribute, so the default primitive-only
				// AttributeFilter (or any caller's AttributeFilter) is swapped for
				// AllAttributeFilter before the tree is built.
				filters = FilterUtils.addFilter(filters, AllAttributeFilter.INSTANCE); 
				return createEventContextTree(locator, dataType, true, filters, triggerFilter.getEventLabel());	 			
			}else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.DELETED)) {
				// DELETED has only the current model node, with no old copy.
				return createEventContextTree(locator, dataType, false, filters, triggerFilter.getEventLabel());
			}else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.RELATED)
					|| triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.UNRELATED)) {
				// RELATED and UNRELATED pass the trigger's reference object as the related
				// relation, giving one related_ node; RELATIONUPDATED passes isUpdate true and so
				// also gets an old_related_ node.
				return createEventContextTree(locator, dataType, false,
						triggerFilter.getTriggerType().getRefObject(), filters, triggerFilter.getEventLabel());
			}else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.RELATIONUPDATED)) {
				return createEventContextTree(locator, dataType, true,
						triggerFilter.getTriggerType().getRefObject(), filters, triggerFilter.getEventLabel());
			}else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.LINKED)) {
				// Builds the plain tree, copies its children with an empty filter array so none
				// are dropped, appends the attached folder node and rebuilds the root with the
				// longer list.
				CompositeNode eventRoot = createEventContextTree(locator, dataType, false, filters, triggerFilter.getEventLabel());
				// Copied into a new list because the extra node is appended and the root is then
				// rebuilt with it.
				List<ContextNode> childNodes = new ArrayList<ContextNode>(eventRoot.getChildNodes(new ContextNodeFilter[] {}));
				CompositeNode folderNode = getRootFolderNode(locator, LINKED_NAME, Messages.getLocalizedMessage("DATATYPE_CONTEXT_PROVIDER_LINKED"), filters);
				childNodes.add(folderNode);
				
				return eventRoot.getBuilder().setChildNodes(childNodes).build();	
			}else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.UNLINKED)) {		
				CompositeNode eventRoot = createEventContextTree(locator, dataType, false, filters, triggerFilter.getEventLabel());
				List<ContextNode> childNodes = new ArrayList<ContextNode>(eventRoot.getChildNodes(new ContextNodeFilter[] {}));
				CompositeNode folderNode = getRootFolderNode(locator, UNLINKED_NAME, Messages.getLocalizedMessage("DATATYPE_CONTEXT_PROVIDER_UNLINKED"), filters);
				childNodes.add(folderNode);
				
				return eventRoot.getBuilder().setChildNodes(childNodes).build();	
			}else if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.ASPECT_ATTACHED)
					|| triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.ASPECT_DETACHED) 
					|| triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.ASPECT_UPDATED)) {
				CompositeNode eventRoot = createEventContextTree(locator, dataType, false, filters, triggerFilter.getEventLabel());
				List<ContextNode> childNodes = new ArrayList<ContextNode>(eventRoot.getChildNodes(new ContextNodeFilter[] {}));
				// The old_ copy is appended at the end, so index 2 still holds the current model
				// node when the detached check runs.
				if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.ASPECT_UPDATED)) {
					childNodes.add(getDataTypeNode(locator, dataType, DataTypeProviderUtils.OLD, DataTypeProviderUtils.eventNameToLabelMap.get(OLD), filters));
				}
				if (triggerFilter.getTriggerType().getType().equals(EventTriggerTypes.ASPECT_DETACHED)) {
					/*
					 * When an aspect is detached, drop the part node at index 2 (after createdOn and name)
					 * so the detached aspect is not added to the event tree.
					 */
					if (childNodes.size()>=3  && childNodes.get(2).getData() instanceof Part) {
						childNodes.remove(2);
					}
				}
				// Aspect events on a Part also get an object subtree with its object id and object
				// type leaves.
				if (dataType instanceof Part) {
					CompositeNode objectNode = createObjectSubTree(locator, filters);
					childNodes.add(objectNode);
				}
				return eventRoot.getBuilder().setChildNodes(childNodes).build();	
			}else
				throw new IllegalArgumentException("Unsupported trigger filter " + triggerFilter.getTriggerType().getLabel());
		}else{
			// Reached for CREATED, CHECKEDIN and CHECKEDOUT triggers; any trigger type not listed
			// above has already thrown IllegalArgumentException.
			return createEventContextTree(locator, dataType, false, filters, triggerFilter.getEventLabel());
		}
	}
	
/**
 * Builds the mappable STRING folder node for link events with the dm_folder folder as data and
 * NONE as its node type; the data is null when no such folder exists.
 */
private static CompositeNode getRootFolderNode(IArtifactLocator locator,
			String rootNodeName, String rootLabelName, ContextNodeFilter[] filters) {
		CompositeNode folderNode = new CompositeNode.Builder(locator)
		.setName(rootNodeName)
		.setNamePreferred(true)
		.setLabel(rootLabelName)
		.setFilters(filters)
		.setMappable(true)
		.setType(ValueType.STRING)
		.setData(getRootFolder(locator))
		.setAdditionalData(ArtifactContextProvider.NODE_TYPE.class.getName(), ArtifactContextProvider.NODE_TYPE.NONE)
		.build();

		return folderNode;
	}
	
	/**
	 * Both leaves carry string attributes made on the fly, since no model attribute backs them;
	 * the parent node uses the BINARY value type and the root folder as its data.
	 */
	private static CompositeNode createObjectSubTree(IArtifactLocator locator, ContextNodeFilter[] filters) {
		LeafNode objectid = new LeafNode.Builder()
		.setLabel(OBJECT_ID_LABEL)
		.setName(OBJECT_ID_NAME)
		.setType(ValueType.STRING)
		.setData(DataTypeUtil.createAttribute(OBJECT_ID_NAME, OBJECT_ID_LABEL, TypesFactory.eINSTANCE.createStringType()))
		.build();
		
		LeafNode objecttype = new LeafNode.Builder()
		.setLabel(OBJECT_TYPE_LABEL)
		.setName(OBJECT_TYPE_NAME)
		.setType(ValueType.STRING)
		.setData(DataTypeUtil.createAttribute(OBJECT_TYPE_NAME, OBJECT_TYPE_LABEL, TypesFactory.eINSTANCE.createStringType()))
		.build();
		
		List<ContextNode> objChilderen = new ArrayList<ContextNode>();
		objChilderen.add(objectid);
		objChilderen.add(objecttype);
		
		CompositeNode objectNode = new CompositeNode.Builder(locator)
		.setName(OBJECT_NODE_NAME)
		.setNamePreferred(true)
		.setLabel(OBJECT_NODE_LABEL)
		.setFilters(filters)
		.setMappable(true)
		.setType(ValueType.BINARY)
		.setChildNodes(objChilderen)
		.setData(getRootFolder(locator))
		.build();
		
		return objectNode;
		
	}

	/**
	 * Scans every artifact in the folder category and returns the first data model named
	 * dm_folder, cast to Folder; returns null when none matches.
	 */
	private static Folder getRootFolder(
			IArtifactLocator locator) {
			Set<IArtifact> artifacts = locator.getArtifactsByCategory(
				FOLDER_CATEGORY, true);
			for (IArtifact artifact : artifacts) {
				if (artifact.getArtifactDataModel().getName()
						.equals(ROOT_FOLDER_NAME)) {
					return (Folder) artifact.getArtifactDataModel();
				}
			}
			return null;
		}

	/**
	 * Event tree without a related relation; isUpdate alone decides whether an old_ copy of the
	 * model is added.
	 */
	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataModel containerModel, boolean isUpdate, ContextNodeFilter[] filters, String eventLabel) {
		return createEventContextTree(locator, containerModel, isUpdate, null, filters, eventLabel);
	}

	/**
	 * Children are always createdOn, name and the model node in that order, followed by an old
	 * model node or related and old related nodes depending on the arguments; the ASPECT_DETACHED
	 * branch depends on this order when it looks at index 2.
	 */
	public static CompositeNode createEventContextTree(IArtifactLocator locator, DataModel containerModel, boolean isUpdate, Object relatedObject, ContextNodeFilter[] filters, String customEventLabel) {
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		LeafNode eventTime = new LeafNode.Builder()
			.setLabel(eventNameToLabelMap.get(EVENT_CREATED_ON))
			.setName(EVENT_CREATED_ON)
			.setType(ValueType.DATETIME)
			.build();
		
		childNodes.add(eventTime);

		LeafNode eventName = new LeafNode.Builder()
			.setLabel(eventNameToLabelMap.get(EVENT_NAME))
			.setName(EVENT_NAME)
			.setType(ValueType.STRING)
			.build();
		
		childNodes.add(eventName);
		// The model node is added with no prefix, so its name is the model's own name.
		childNodes.add(getDataTypeNode(locator, containerModel, filters));
		
		// The old_ model copy is used only for updates without a relation; relation updates get
		// old_related_ nodes instead.
		if (isUpdate && relatedObject == null) {
			childNodes.add(getDataTypeNode(locator, containerModel, OLD, eventNameToLabelMap.get(OLD), filters));
		}
		
		// relatedObject has to be an EObject that is a Relation, since it is cast to both; proxies
		// that are not yet resolved and non-DataType containers produce no related node.
		if (relatedObject != null && !((EObject) relatedObject).eIsProxy()
				&& containerModel instanceof DataType){
			ContextNode relatedNode = getRelatedNode(locator,
				(DataType ) containerModel, relatedObject,
				eventNameToLabelMap, false, filters);
			// A related node is dropped only when the relation points to a Cabinet and
			// CabinetExclusionFilter.INSTANCE is among the filters.
			if (relatedNode != null && (!(((Relation) relatedObject).getTo() instanceof Cabinet) 
					|| !FilterUtils.containsFilter(filters, CabinetExclusionFilter.INSTANCE))) {
				childNodes.add(relatedNode);
			}
			// For relation updates the same relation is shown again under the old_related_ prefix,
			// with the same Cabinet rule.
			if (isUpdate) {
				ContextNode oldRelatedNode = getRelatedNode(locator,
						(DataType) containerModel, relatedObject,
						eventNameToLabelMap, true, filters);
				if (oldRelatedNode != null && (!(((Relation) relatedObject).getTo() instanceof Cabinet) 
						|| !FilterUtils.containsFilter(filters, CabinetExclusionFilter.INSTANCE))) {
					childNodes.add(oldRelatedNode);
				}
			}
		}
		
		// The default localized event label is used unless the trigger gives a non-empty custom
		// label.
		String eventLabel =  eventNameToLabelMap.get(EVENT);
		
		if(customEventLabel != null && !customEventLabel.isEmpty()){
			eventLabel = customEventLabel;
		} 
		
		// The event root has no parent and no data, and takes its children as built above.
		return new CompositeNode.Builder(locator)
			.setName(EVENT)
			.setLabel(eventLabel)
			.setParent(null)
			.setChildNodes(childNodes)
			.build();
	}

	/**
	 * Builds the composite for one relation, named from a prefix plus a role name; e.g. a relation
	 * with target role "owner" gives "related_owner", or "old_related_owner" when old is true.
	 */
	private static ContextNode getRelatedNode(IArtifactLocator locator,
			DataType bo, Object relatedObject,
			Map<String, String> nameLabelMap, boolean old, ContextNodeFilter[] filters) {

		// Label prefixes come from the localized map with a trailing space, while name prefixes
		// are the raw constants, which already end in "_".
		String labelPrefix = nameLabelMap.get(RELATION_RELATED) + " ";
		String namePrefix = RELATION_RELATED;
		if (old) {
			labelPrefix = nameLabelMap.get(RELATION_OLD_RELATED) + " ";
			namePrefix = RELATION_OLD_RELATED;
		}
		Relation relation = (Relation) relatedObject;
		String roleName = namePrefix + relation.getTargetRoleName();
		String roleLabel = labelPrefix + relation.getTargetRoleLabel();
		// When the container is the relation's target and the relation is bidirectional, the
		// subject role is used, so the node is named from the container's point of view.
		if (relation.getTo().equals(bo) && relation.isBidirectional()) {
			roleName = namePrefix + relation.getSubjectRoleName();
			roleLabel = labelPrefix + relation.getSubjectRoleLabel();
		}
		return new CompositeNode.Builder(locator)
			.setName(roleName)
			.setNamePreferred(true)
			.setLabel(roleLabel)
			.setData(relation)
			.setFilters(filters)
			.build();

	}

	/**
	 * Only BusinessObject, Document, Cabinet and Folder have their supertype read here; every
	 * other DataType is returned null and so is treated as a root by addAllAttributes.
	 */
	public static DataType getSuperType(DataType dt) {
		if (dt instanceof BusinessObject){
			return ((BusinessObject) dt).getSuperType();
		}else if (dt instanceof Document){
			return ((Document) dt).getSuperType();
		}else if (dt instanceof Cabinet){
			return ((Cabinet) dt).getSuperType();
		}else if (dt instanceof Folder){
			return ((Folder) dt).getSuperType();
		}else{
			return null;
		}
	}
	
	/**
	 * Gets locally defined attributes (not inherited).
	 * 
	 * @param dataType Data type whose attributes to be collected
	 * @return Local attributes
	 */
	private static List<ContextNode> addLocalAttributes(
			IArtifactLocator locator, CompositeNode parentNode,
			DataType dataType, boolean isParentDataType, ContextNodeFilter[] filters) {
		// One leaf per attribute that listAttributes lets through, in that order; isParentDataType
		// is true only for the top of a hierarchy.
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		List<Attribute> attributes = listAttributes(dataType, filters);
		LeafNode leafNode;
		Attribute attr;
		// When this filter is present, the r_object_id attribute is shown under the filter's
		// replacement name instead.
		RObjectIdReplacementFilter rObjectIdReplacementFilter = FilterUtils.getFilter(filters, RObjectIdReplacementFilter.class);
		
		for (Iterator<Attribute> it = attributes.iterator(); it.hasNext();) {
			attr = it.next();
			String attributeName = getName(attr);
			// The replaced id leaf is always read-only and name-preferred, whatever level of the
			// hierarchy it comes from.
			if (R_OBJECT_ID.equals(attributeName) && rObjectIdReplacementFilter != null) {
				leafNode = new LeafNode.Builder()
						.setParent(parentNode)
						.setData(attr)
						.setLabel(getLabel(attr))
						.setName(rObjectIdReplacementFilter.getReplacedId())
						.setType(getType(attr))
						.setRepeating(isRepeating(attr))
						.setReadonly(true).setNamePreferred(true).build();
			} else {
				// System r_ attributes are read-only only at the root; e.g. "r_modify_date" on a
				// type with no supertype is read-only, but the same name defined locally on a
				// subtype is editable.
				boolean isReadOnly = isParentDataType && attributeName.startsWith("r_");
				leafNode = new LeafNode.Builder()
						.setParent(parentNode)
						.setData(attr)
						.setLabel(getLabel(attr))
						.setName(attributeName)
						.setType(getType(attr))
						.setRepeating(isRepeating(attr))
						.setReadonly(isReadOnly).build();
				}
			rtnNodes.add(leafNode);
		}
		return rtnNodes;
	}

	/**
	 * Create nodes for DataType's related parts.
	 * 
	 * @param locator Artifact locator
	 * @param dataType Data type
	 * @param filters Context filters
	 * @return Part nodes
	 */
	private static List<ContextNode> createPartNodes(
			IArtifactLocator locator, DataType dataType, ContextNodeFilter[] filters) {
		// Returns one node per part reference for which ContextProviderLocator gives a node; the
		// list is empty when AspectExclusionFilter.ASPECT_EXCLUSION_FILTER is present.
		List<ContextNode> partNodes = new ArrayList<ContextNode>();
		if (!FilterUtils.containsFilter(filters, AspectExclusionFilter.ASPECT_EXCLUSION_FILTER)) {
			List<PartReference> partReferences = dataType.getPartReferences();
			for (PartReference partReference : partReferences) {
				Part part = partReference.getPart();
				ContextNode partNode = ContextProviderLocator.INSTANCE.getTreeNode(
						locator, part, filters);
				// Parts for which the locator gives no tree node are skipped silently.
				if (partNode != null) {
					partNodes.add(partNode);
				}
			}
		}
		return partNodes;
	}

	/**
	 * Retrieves the attributes of a data type selected by the attribute
	 * filter in the given filters, or all attributes if there is none.
	 * 
	 * @param dataType Data type to query attributes
	 * @param filters Filters
	 * 
	 * @return List of Attribute objects
	 */
	private static List<Attribute> listAttributes(DataType dataType,
			ContextNodeFilter[] filters) {
		// Takes the first AttributeFilter among the filters; with none, every attribute of the
		// type is returned.
		AttributeFilter attributeFilter = FilterUtils.getFilter(filters,
				AttributeFilter.class);

		if (attributeFilter == null) {
			attributeFilter = AllAttributeFilter.INSTANCE;
		}

		return attributeFilter.filterAttributes(dataType);
	}
	
	/**
	 * For each part reference, adds a two-level node to rtnNodes: an outer node named after the
	 * part, holding one inner node with the part's attributes.
	 */
	public static void addAllParts(IArtifactLocator locator,CompositeNode parentNode, DataType model, List<ContextNode> rtnNodes, ContextNodeFilter[] filters) {

		List<PartReference> prList = model.getPartReferences();
		for (PartReference pr: prList){
			Part part = pr.getPart();
			List<ContextNode> list = new ArrayList<ContextNode>();
			
			// Example: namespace "ns" and part "address" give
			// "ns_DOT_CHAR_ESCAPE_traits_DOT_CHAR_ESCAPE_address" as the inner node's name.
			String traitTypeName = locator.getNamespace() + DOT_TRAIT + part.getName(); 
			String traitTypeLabel = part.getLabel();
			String traitNameName = part.getName();
			String traitNameLabel = part.getLabel();
			
			// Built first without children so the inner node can name it as parent, then rebuilt
			// through its builder with the inner node as its only child.
			CompositeNode parttype = new CompositeNode.Builder()
				.setName(traitNameName)
				.setLabel(traitNameLabel)
				.setNamePreferred(true)
				.build();
			
			// Its children are the part's attribute nodes, flattened by addAllPartAttributes.
			CompositeNode trait = new CompositeNode.Builder()
				.setName(traitTypeName)
				.setParent(parttype)
				.setLabel(traitTypeLabel)
				.setChildNodes(getChildNodesForPart(locator, parentNode, part, filters))
				.build();
			
			list.add(trait);
			// The rebuilt outer node, not the first instance, is the one added to rtnNodes.
			CompositeNode newtype = parttype.getBuilder().setChildNodes(list).build();
			rtnNodes.add(newtype);
		}
	}

	// Collects the attribute nodes of the given part
	private static List<ContextNode> getChildNodesForPart(IArtifactLocator locator,CompositeNode parentNode, Part part, ContextNodeFilter... filters) {
			// A fresh list per part, so each inner node gets only that part's attributes.
			List<ContextNode> rtnNodes = new ArrayList<ContextNode>();	
			
			addAllPartAttributes(locator, parentNode, rtnNodes, part, filters);
			return rtnNodes;
	}
}
