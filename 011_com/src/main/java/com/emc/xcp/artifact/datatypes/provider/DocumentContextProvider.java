/*
 * Builds the builder context tree for Document data models and answers label, name, type and
 * repeating queries for a Document or one of its attributes. getContextTree makes either a plain
 * root node or, when an EventTriggerContextNodeFilter is among the filters, an event-wrapped tree.
 * getChildNodes expands a Document node into its attributes, then adds an r_folder_path
 * pseudo-attribute and 'content' and 'rendition' composite nodes. Each of these additions is
 * skipped when the matching exclusion filter is passed. The selection methods handle a Document
 * themselves, hand an Attribute to DataTypeProviderUtils, and return null or false for anything
 * else.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.types.ValueType;

import internal.com.emc.xcp.artifact.datatypes.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provider implementation for Document data types.
 */

public class DocumentContextProvider extends ArtifactContextProvider{

    /**
     * Name of the attribute leaf that is dropped when content and rendition nodes are added,
     * because the content type then appears as the content_type child of the 'content' node.
     */
    public static final String A_CONTENT_TYPE = "a_content_type";

	@Override
	public CompositeNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// Any model that is not a Document yields null, so callers must handle a null tree.
		if (model instanceof Document) {
			Document doc = (Document)model;
			// Only the presence of an EventTriggerContextNodeFilter chooses the event tree; the
			// other filters are passed along unchanged on both paths.
			boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
			if(!isEventTriggerContextNodeFilter){
				// A null parent makes the Document node the root of the returned tree.
				return createDocumentCompositeNode(locator, null, doc, filters);
			}else{
				return DataTypeProviderUtils.createEventContextTree(locator, doc, filters);
			}
		}
		return null;
	}
	
	public String getContextType() {
		return "com.emc.xcp.artifact.doc";
	}

	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		// Unlike doesProvideChildNodes, this assumes parentNode is non-null; data of any other
		// type gives an immutable empty list.
		if (parentNode.getData() instanceof Document) {
			Document doc = (Document)parentNode.getData();
			return getChildNodesForDocument(locator, parentNode, doc, filters);
		} else {
			return Collections.emptyList();
		}
	}
	
    /**
     * Returns true for any Document-backed node whatever the filters, even when those filters will
     * later exclude the pseudo and content nodes.
     */
    public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode, ContextNodeFilter... filters) {
		if (parentNode != null && parentNode.getData() instanceof Document) {
			return true;
		} else {
			return false;
		}
    }
	
	 /**
     * Returns a list of child nodes for given Document object
     * @param parentNode
     * @param doc
     */
    private List<ContextNode> getChildNodesForDocument(IArtifactLocator locator, CompositeNode parentNode, Document doc, ContextNodeFilter ...filters) {
        // Order matters: the regular attributes must be in the list before
        // removeContentTypeAttribute can find a_content_type. With no filters, the result is the
        // attributes without a_content_type, then r_folder_path, content and rendition.
        List<ContextNode> rtnNodes = new ArrayList<>();
        DataTypeProviderUtils.addAllAttributes(parentNode, rtnNodes, doc, filters);
        AllPseudoAttrExclusionFilter docAllPseudoAttrExclusionFilter = findAllPseudoAttrExclusionFilter(filters);

        // Only the presence of a filter of this type is checked; its own settings are never
        // consulted.
        boolean includePseudoAttributes = docAllPseudoAttrExclusionFilter == null;
        if (includePseudoAttributes)
            addPseudoAttributes(parentNode, rtnNodes);

        DocumentContentRenditionExclusionFilter docContentRenditionExclFilter = findDocumentContentRenditionExclusionFilter(filters);
        // When the filter is absent, a_content_type is removed and both composite nodes are
        // appended, so the three steps always happen together.
        boolean includeContentRendition = docContentRenditionExclFilter == null;
        if(includeContentRendition){
            removeContentTypeAttribute(rtnNodes);
            addContentAttribute(parentNode, rtnNodes);
            addRenditionAttribute(parentNode, rtnNodes);
        }
        return rtnNodes;
    }

	 /**
     * Add Pseudo Attributes (Folder Path) to the list
     *
     * @param parentNode
     * @param rtnNodes
     */
    private void addPseudoAttributes(CompositeNode parentNode, List<ContextNode> rtnNodes) {
        addFolderPathAttribute(parentNode, rtnNodes);
    }

    /**
     * Add Folder Path attribute to the list
     * @param parentNode
     * @param rtnNodes
     */
    private void addFolderPathAttribute(CompositeNode parentNode, List<ContextNode> rtnNodes) {
        // The folder path is exposed as a repeating STRING leaf with the name r_folder_path under
        // the given parent.
        LeafNode leafNode = new LeafNode.Builder()
                .setParent(parentNode)
                .setLabel(Messages.getLocalizedMessage("FOLDER_PATH"))
                .setName("r_folder_path")
                .setType(ValueType.STRING)
                .setRepeating(true)
                .build();
        rtnNodes.add(leafNode);
    }

    /**
     * Remove Content_type leaf Node from the passed list.
     * @param rtnNodes
     */
    private void removeContentTypeAttribute(List<ContextNode> rtnNodes) {
        // Iterating over an array snapshot keeps the removal from disturbing the loop; the break
        // means only the first leaf named a_content_type is removed.
        for (ContextNode node : rtnNodes.toArray(new ContextNode[0])) {
            if (node instanceof LeafNode) {
                LeafNode leafNode = (LeafNode) node;
                if(A_CONTENT_TYPE.equals(leafNode.getName())){
                    rtnNodes.remove(leafNode);
                    break;
                }
            }
        }
    }

    /**
     * Add 'Content' Composite Node (with Child nodes) to parent node
     * @param parentNode
     * @param rtnNodes
     */
    private void addContentAttribute(CompositeNode parentNode, List<ContextNode> rtnNodes) {
        // Built as a single, non-repeating composite whose children come from
        // addContentAttributes.
        CompositeNode contentNode = new CompositeNode.Builder()
                .setName("content")
                .setParent(parentNode)
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT"))
                .setChildNodes(addContentAttributes())
                .build();
        rtnNodes.add(contentNode);
    }

    /**
     * Returns a list of content_type, file_extn, format and data leaf nodes
     */
    private List<ContextNode> addContentAttributes() {
        // Builds four fresh leaves on each call: content_type, file_extn and format as STRING, and
        // data as BINARY.
        List<ContextNode> rtnNodes = new ArrayList<>();
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_TYPE"))
                .setName("content_type")
                .setType(ValueType.STRING)
                .build());
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_FILE_EXTN"))
                .setName("file_extn")
                .setType(ValueType.STRING)
                .build());
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_FORMAT"))
                .setName("format")
                .setType(ValueType.STRING)
                .build());
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_DATA"))
                .setName("data")
                .setType(ValueType.BINARY)
                .build());
        return rtnNodes;
    }

    /**
     * Add 'Rendition' Composite Node (with Child nodes) to parent node
     * @param parentNode
     * @param rtnNodes
     */
    private void addRenditionAttribute(CompositeNode parentNode, List<ContextNode> rtnNodes) {
        // Unlike 'content', this node is repeating, so it stands for a list of renditions, each
        // with the same four child fields.
        CompositeNode renditionNode = new CompositeNode.Builder()
                .setName("rendition")
                .setParent(parentNode)
                .setRepeating(true)
                .setChildNodes(addRenditionAttributes())
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION"))
                .build();
        rtnNodes.add(renditionNode);
    }

    /**
     * Returns a list of content_type, file_extn, format and data leaf nodes for a rendition
     */
    private List<ContextNode> addRenditionAttributes() {
        // Uses the same child names as the content node but with rendition-specific label keys.
        List<ContextNode> rtnNodes = new ArrayList<>();
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_TYPE"))
                .setName("content_type")
                .setType(ValueType.STRING)
                .build());
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FILE_EXTN"))
                .setName("file_extn")
                .setType(ValueType.STRING)
                .build());
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FORMAT"))
                .setName("format")
                .setType(ValueType.STRING)
                .build());
        rtnNodes.add(new LeafNode.Builder()
                .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_DATA"))
                .setName("data")
                .setType(ValueType.BINARY)
                .build());
        return rtnNodes;
    }

    /*
	 * Create Document Composite node
	 */
	private CompositeNode createDocumentCompositeNode(IArtifactLocator locator, CompositeNode parentNode, Document model, ContextNodeFilter... filters) {
        // Name and label come straight from the Document; the rest of the node construction is
        // delegated to DataTypeProviderUtils.
        return DataTypeProviderUtils.createRootDataTypeNode(locator, parentNode, model, getName(model), getLabel(model), filters);
	}
	
	public String getLabel(ContextSelection selection) {
		// The cast selects the private static getLabel(Document) overload at compile time, not
		// this method, so there is no recursion.
		if (selection.getDataRef() instanceof Document) {
			return getLabel((Document)selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getLabel((Attribute)selection.getDataRef());
		} else {
			return null;
		}
	}

	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof Document) {
			return getName((Document)selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.getName((Attribute)selection.getDataRef());
		} else {
			return null;
		}
	}
	
	/**
	 * A Document itself is never repeating; only an Attribute selection can report true.
	 */
	public boolean isRepeatingType(ContextSelection selection) {
		if (selection.getDataRef() instanceof Document) {
			return false;
		} else if (selection.getDataRef() instanceof Attribute) {
			return DataTypeProviderUtils.isRepeating((Attribute)selection.getDataRef());
		} else {
			return false;
		}
	}

	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof Document) {
			// A Document selection is reported as STRING, the same type that getDataTypeNode gives
			// data-type nodes in event trees.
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
	 * Document Object name 
	 */
	private static String getName(Document documentObj) {
		return documentObj.getName();
	}
	
	/*
	 * Document Object label
	 */
	private static String getLabel(Document documentObj) {
		return documentObj.getLabel();
	}

	/**
	 * Find DocumentContentRenditionExclusionFilter from filters passed in
	 * @param filters - the enclosed array of ContextNodeFilters
	 * @return - DocumentContentRenditionExclusionFilter if found from passed in filters
	 */
	private static DocumentContentRenditionExclusionFilter findDocumentContentRenditionExclusionFilter(ContextNodeFilter... filters) {
		// A null or empty varargs array means no exclusion; otherwise the first filter of the
		// matching type wins.
		if ( (filters==null) || (filters.length==0) )
			return null;
		for (ContextNodeFilter filter : filters){
			if( filter instanceof DocumentContentRenditionExclusionFilter)
				return (DocumentContentRenditionExclusionFilter)filter;
		}
		return null;
	}

    /**
     * Find AllPseudoAttrExclusionFilter from filters passed in
     * @param filters - the enclosed array of ContextNodeFilters
     * @return - AllPseudoAttrExclusionFilter if found from passed in filters
     */
    private static AllPseudoAttrExclusionFilter findAllPseudoAttrExclusionFilter(ContextNodeFilter... filters) {
        // Same lookup as above, for AllPseudoAttrExclusionFilter; the caller treats a null result
        // as permission to add pseudo-attributes.
        if ( (filters==null) || (filters.length==0) )
            return null;
        for (ContextNodeFilter filter : filters){
            if( filter instanceof AllPseudoAttrExclusionFilter)
                return (AllPseudoAttrExclusionFilter)filter;
        }
        return null;
    }
	
}
