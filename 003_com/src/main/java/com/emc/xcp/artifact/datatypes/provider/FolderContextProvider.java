/*
 * Builds the context tree for a Folder data type and answers name, label, repetition and type
 * questions for selections in it. getContextTree returns a root node built by
 * DataTypeProviderUtils, or an event context tree when an EventTriggerContextNodeFilter is among
 * the filters. getChildNodes fills a Folder node with its attributes only, with no pseudo, content
 * or rendition nodes. Input that is not a Folder yields null, false or an empty list, depending on
 * the method.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provide a tree of context nodes for a Folder object
 *
 */
public class FolderContextProvider extends DataTypeContextProvider {

  /**
   * Returns null for models that are not Folders; the root gets a null parent and the folder's own
   * name and label.
   */
  @Override
  public CompositeNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
    if (model instanceof Folder) {
      Folder folder = (Folder) model;

      // Any event trigger filter in the array selects the event tree instead of the folder root.
      boolean isEventTriggerContextNodeFilter = FilterUtils.containsFilter(filters, EventTriggerContextNodeFilter.class);
      if (!isEventTriggerContextNodeFilter) {
        return createFolderCompositeNode(locator, null, folder, filters);
      } else {
        return DataTypeProviderUtils.createEventContextTree(locator, folder, filters);
      }

    }
    return null;
  }

  @Override
  public String getContextType() {
    return "com.emc.xcp.artifact.folder";
  }

  /**
   * parentNode must not be null, because its data is read unchecked; data that is not a Folder
   * yields an empty immutable list.
   */
  @Override
  public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
      ContextNodeFilter... filters) {
    if (parentNode.getData() instanceof Folder) {
      Folder folder = (Folder) parentNode.getData();
      return getChildNodesForFolderObject(locator, parentNode, folder, filters);
    }
    return Collections.emptyList();
  }

  /**
   * Uses instanceof, so Folder subclasses also match, unlike the exact class check in
   * DocumentContextProvider. A null parent gives false.
   */
  @Override
  public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
      ContextNodeFilter... filters) {
    if (parentNode != null && parentNode.getData() instanceof Folder) {
      return true;
    }
    return false;
  }

  /**
   * Children are just the attributes that DataTypeProviderUtils adds under the given filters, in
   * the order it adds them.
   */
  private List<ContextNode> getChildNodesForFolderObject(IArtifactLocator locator,
      CompositeNode parentNode, Folder folder, ContextNodeFilter[] filters) {

    List<ContextNode> rtnNodes = new ArrayList<ContextNode>();

    DataTypeProviderUtils.addAllAttributes(locator, parentNode, rtnNodes, folder, filters);
    return rtnNodes;
  }

  private CompositeNode createFolderCompositeNode(IArtifactLocator locator,
      CompositeNode parentNode, Folder model, ContextNodeFilter... filters) {

    return DataTypeProviderUtils.createRootDataTypeNode(
        locator,
        parentNode, model, FolderContextProvider.getName(model),
        FolderContextProvider.getLabel(model), filters);
  }

  /**
   * Folder selections take the folder's label, attribute selections go through
   * DataTypeProviderUtils, and anything else gives null.
   */
  @Override
  public String getLabel(ContextSelection selection) {
    if (selection.getDataRef() instanceof Folder) {
      return getLabel((Folder) selection.getDataRef());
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
    if (selection.getDataRef() instanceof Folder) {
      return getName((Folder) selection.getDataRef());
    } else if (selection.getDataRef() instanceof Attribute) {
      return DataTypeProviderUtils.getName((Attribute) selection.getDataRef());
    }
    return null;
  }

  /**
   * For a Folder the repeat flag comes from the selection, not from the model; data of any other
   * kind gives false.
   */
  @Override
  public boolean isRepeatingType(ContextSelection selection) {
    if (selection.getDataRef() instanceof Folder) {
      return selection.isRepeating();
    } else if (selection.getDataRef() instanceof Attribute) {
      return DataTypeProviderUtils.isRepeating((Attribute) selection.getDataRef());
    }
    return false;
  }

  /**
   * A Folder selection's type comes from the selection itself; data of any other kind gives null.
   */
  @Override
  public ValueType getType(ContextSelection selection) {
    if (selection.getDataRef() instanceof Folder) {
      return selection.getSelectionType();
    } else if (selection.getDataRef() instanceof Attribute) {
      return DataTypeProviderUtils.getType((Attribute) selection.getDataRef());
    }
    return null;
  }

  private static String getName(Folder folderObj) {
    return folderObj.getName();
  }

  private static String getLabel(Folder folderObj) {
    return folderObj.getLabel();
  }
}
