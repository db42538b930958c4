package com.emc.xcp.runtime.model;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;

import java.util.List;

/**
 * This is base interface for core extension points
 *
 */
public interface RuntimeModel {

  /**
   * name of the extension element
   *
   * @return name
   */
  String getName();

  /**
   * urn of the extension element
   *
   * @return urn
   */
  String getURN();

  /**
   * Returns the namespace of the artifact
   *
   * @return namespace
   */
  String getNamespace();

  /**
   * Returns the docbase type name of the data type
   *
   * @return docbase type name
   */
  String getDocbaseTypeName();

  /**
   * Returns the root node of the context tree.
   *
   * @return root node of context tree
   */
  ContextNode getContextNode(IDfSession session);

  /**
   * returns the list event configuration configured for this extension element that are
   * actually associated with an event
   *
   * @param operationType valid operation type
   * @return event configurations
   */
  List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType);

}
