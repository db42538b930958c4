/*
 * Builds the tree of context nodes that describes a Document data type, and answers name, label,
 * repetition and type questions for selections made within it. getContextTree creates the root
 * node, or an event context tree when an EventTriggerContextNodeFilter is passed. getChildNodes
 * fills a Document node with its attributes, a repeating folder path leaf, and content and
 * rendition composites. Two filters switch parts off: an AllPseudoAttrExclusionFilter drops the
 * folder path, and a DocumentContentRenditionExclusionFilter keeps a_content_type instead of
 * adding the content and rendition nodes. The filter array is passed unchanged to
 * DataTypeProviderUtils.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.AllPseudoAttrExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.types.ValueType;

import internal.artifact.datatypes.contextprovider.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provide a tree of context nodes for a Document object
 *
 */
public class DocumentContextProvider extends DataTypeContextProvider {
  /**
   * Name of the plain attribute leaf that getChildNodesForDocument drops when it adds the content
   * node, whose own content_type leaf takes its place.
   */
  public static final String A_CONTENT_TYPE = "a_content_type";

  /**
   * Returns null for any model that is not a Document, and builds the root with a null parent and
   * the document's own name and label.
   */
  @Override
  public CompositeNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
    if (model instanceof Document) {
      Document doc = (Document) model;

      // An event trigger filter anywhere in the array switches to the event context tree, which
      // the shared utility builds instead of the Document root.
      boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
      if (!isEventTriggerContextNodeFilter) {
        return createDocumentCompositeNode(locator, null, doc, filters);
      } else {
        return DataTypeProviderUtils.createEventContextTree(locator, doc, filters);
      }

    }
    return null;
  }

  @Override
  public String getContextType() {
    return "com.emc.xcp.artifact.doc";
  }

  /**
   * parentNode must not be null, because its data is read without a check; data that is not a
   * Document yields an empty immutable list.
   */
  @Override
  public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
      ContextNodeFilter... filters) {
    if (parentNode.getData() instanceof Document) {
      Document doc = (Document) parentNode.getData();
      return getChildNodesForDocument(locator, parentNode, doc, filters);
    }
    return Collections.emptyList();
  }

  /**
   * Matches the exact Document class, not subclasses, unlike getChildNodes which uses instanceof,
   * so a provider for a Document subclass must override this check, as
   * LightweightDocumentContextProvider does. A null parent gives false.
   */
  @Override
  public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
      ContextNodeFilter... filters) {
    if (parentNode != null) {
      if (parentNode.getData().getClass().equals(Document.class)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Result order is the attributes from DataTypeProviderUtils first, then the folder path leaf,
   * then content, then rendition. For example, with no filters, if addAllAttributes adds three
   * leaves and one is named a_content_type, the result is the other two, r_folder_path, content
   * and rendition, five nodes in all.
   */
  private List<ContextNode> getChildNodesForDocument(IArtifactLocator locator, CompositeNode parentNode, Document doc,
      ContextNodeFilter... filters) {

    List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

    DataTypeProviderUtils.addAllAttributes(locator, parentNode, rtnNodes, doc, filters);

    AllPseudoAttrExclusionFilter docAllPseudoAttrExclusionFilter =
        findAllPseudoAttrExclusionFilter(filters);
    // Only the presence of the filter matters; the instance found is used for nothing beyond this
    // null check.
    boolean includePseudoAttributes = (docAllPseudoAttrExclusionFilter == null);
    if (includePseudoAttributes) {
      addPseudoAttributes(parentNode, rtnNodes);
    }

    DocumentContentRenditionExclusionFilter docContentRenditionExclFilter =
        findDocumentContentRenditionExclusionFilter(filters);
    boolean includeContentRendition = (docContentRenditionExclFilter == null);

    // a_content_type is removed only on this path, so with a
    // DocumentContentRenditionExclusionFilter it stays in the list as a plain attribute.
    if (includeContentRendition) {
      removeContentTypeAttribute(rtnNodes);
      addContentAttribute(parentNode, rtnNodes);
      addRenditionAttribute(parentNode, rtnNodes);
    }

    return rtnNodes;
  }

  private void addPseudoAttributes(CompositeNode parentNode, List<ContextNode> rtnNodes) {
    // add folder path only
    addFolderPathAttribute(parentNode, rtnNodes);
  }

  private void addFolderPathAttribute(CompositeNode parentNode, List<ContextNode> rtnNodes) {
    // Marked repeating, so the folder path holds a list of strings rather than one value.
    LeafNode leafNode =
        new LeafNode.Builder().setParent(parentNode)
            .setLabel(Messages.getLocalizedMessage("FOLDER_PATH"))
            .setName("r_folder_path").setType(ValueType.STRING).setRepeating(true)
            .build();

    rtnNodes.add(leafNode);
  }

  private void removeContentTypeAttribute(List<ContextNode> rtnNodes) {

    // Loops over an array copy so the removal below does not touch the list being iterated. Only
    // the first leaf with that name is removed, and non-leaf nodes never match.
    for (ContextNode node : rtnNodes.toArray(new ContextNode[0])) {
      if (node instanceof LeafNode) {
        LeafNode leafNode = (LeafNode) node;
        if (A_CONTENT_TYPE.equals(leafNode.getName())) {
          rtnNodes.remove(leafNode);
          return;
        }
      }
    }
  }

  private void addContentAttribute(CompositeNode parentNode, List<ContextNode> rtnNodes) {

    // A single, non-repeating composite that holds the content_type, file_extn, format and data
    // leaves.
    CompositeNode contentNode =
        new CompositeNode.Builder()
            .setName("content")
            .setParent(parentNode)
            .setLabel(
                Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT"))
            .setChildNodes(addContentAttributes()).build();

    rtnNodes.add(contentNode);
  }

  /**
   * Builds a new list on each call, so each content node gets its own child leaves. data is the
   * one BINARY leaf; the other three are STRING.
   */
  private List<ContextNode> addContentAttributes() {

    List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_TYPE"))
        .setName("content_type")
        .setType(ValueType.STRING).build());

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_FILE_EXTN"))
        .setName("file_extn")
        .setType(ValueType.STRING).build());

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_FORMAT"))
        .setName("format")
        .setType(ValueType.STRING).build());

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_DATA"))
        .setName("data")
        .setType(ValueType.BINARY).build());

    return rtnNodes;
  }

  private void addRenditionAttribute(CompositeNode parentNode, List<ContextNode> rtnNodes) {
    // Uses the same four child names as the content node but with rendition labels, and is marked
    // repeating, unlike the content node.
    CompositeNode renditionNode =
        new CompositeNode.Builder()
            .setName("rendition")
            .setParent(parentNode)
            .setRepeating(true)
            .setChildNodes(addRenditionAttributes())
            .setLabel(
                Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION"))
            .build();

    rtnNodes.add(renditionNode);
  }

  private List<ContextNode> addRenditionAttributes() {

    List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(
            Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_TYPE"))
        .setName("content_type")
        .setType(ValueType.STRING).build());

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(
            Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FILE_EXTN"))
        .setName("file_extn")
        .setType(ValueType.STRING).build());

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(
            Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_FORMAT"))
        .setName("format")
        .setType(ValueType.STRING).build());

    rtnNodes.add(new LeafNode.Builder()
        .setLabel(
            Messages.getLocalizedMessage("DOCUMENT_CONTEXT_PROVIDER_CONTENT_RENDITION_DATA"))
        .setName("data")
        .setType(ValueType.BINARY).build());

    return rtnNodes;
  }

  /**
   * The root's name and label come straight from the Document model through the static helpers
   * below.
   */
  private CompositeNode createDocumentCompositeNode(IArtifactLocator locator, CompositeNode parentNode,
      Document model, ContextNodeFilter... filters) {

    return DataTypeProviderUtils.createRootDataTypeNode(
        locator,
        parentNode, model,
        DocumentContextProvider.getName(model),
        DocumentContextProvider.getLabel(model),
        filters);
  }

  /**
   * Document selections are labelled from the Document itself, attribute selections through
   * DataTypeProviderUtils, and any other data reference gives null.
   */
  @Override
  public String getLabel(ContextSelection selection) {
    if (selection.getDataRef() instanceof Document) {
      return getLabel((Document) selection.getDataRef());
    } else if (selection.getDataRef() instanceof Attribute) {
      return DataTypeProviderUtils.getLabel((Attribute) selection.getDataRef());
    }
    return null;
  }

  /**
   * Same dispatch as getLabel, returning the name instead.
   */
  @Override
  public String getName(ContextSelection selection) {
    if (selection.getDataRef() instanceof Document) {
      return getName((Document) selection.getDataRef());
    } else if (selection.getDataRef() instanceof Attribute) {
      return DataTypeProviderUtils.getName((Attribute) selection.getDataRef());
    }
    return null;
  }

  /**
   * For a Document the repeat flag is taken from the selection itself, not from the model. Data
   * that is neither Document nor Attribute gives false.
   */
  @Override
  public boolean isRepeatingType(ContextSelection selection) {
    if (selection.getDataRef() instanceof Document) {
      return selection.isRepeating();
    } else if (selection.getDataRef() instanceof Attribute) {
      return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
    }
    return false;
  }

  /**
   * As in isRepeatingType, a Document's type comes from the selection, and data of any other kind
   * gives null.
   */
  @Override
  public ValueType getType(ContextSelection selection) {
    if (selection.getDataRef() instanceof Document) {
      return selection.getSelectionType();
    } else if (selection.getDataRef() instanceof Attribute) {
      return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
    }
    return null;
  }

  private static String getName(Document documentObj) {
    return documentObj.getName();
  }

  private static String getLabel(Document documentObj) {
    return documentObj.getLabel();
  }

  /**
   * Returns the first DocumentContentRenditionExclusionFilter in the array, or null when the array
   * is null, empty or has none; any later matches are ignored.
   */
  private static DocumentContentRenditionExclusionFilter findDocumentContentRenditionExclusionFilter(
      ContextNodeFilter... filters) {
    if (filters == null || filters.length == 0) {
      return null;
    }

    for (ContextNodeFilter filter : filters) {
      if (filter instanceof DocumentContentRenditionExclusionFilter) {
        return (DocumentContentRenditionExclusionFilter) filter;
      }
    }
    return null;
  }

  /**
   * Same search for AllPseudoAttrExclusionFilter; a null result means the folder path pseudo
   * attribute is included.
   */
  private static AllPseudoAttrExclusionFilter findAllPseudoAttrExclusionFilter(
      ContextNodeFilter... filters) {
    if (filters == null || filters.length == 0) {
      return null;
    }

    for(ContextNodeFilter filter : filters) {
      if (filter instanceof AllPseudoAttrExclusionFilter) {
        return (AllPseudoAttrExclusionFilter) filter;
      }
    }
    return null;
  }
}
