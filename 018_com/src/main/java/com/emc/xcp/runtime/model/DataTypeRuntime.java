/*
 * Runtime model for a data type or aspect that holds its attributes and the event configurations
 * that act on it, grouped by operation type. It falls back to an optional parent model for both
 * attributes and events. addEventConfig registers configurations, and for UPDATED and
 * DM_ATTRIBUTE_CHANGED it also indexes them under the data-node paths their conditions read.
 * getActionableEventConfigs can then return only those touched by the modified attributes. Context
 * trees and event context nodes are fetched on first request and cached, and equality and hashing
 * follow the data type's URN only.
 */
package com.emc.xcp.runtime.model;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.util.CommonUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is base class for Aspect and Dataype runtime model classes
 */
public abstract class DataTypeRuntime implements DTRuntimeModel {
  /**
   * The constructor seeds ten operation types with empty lists and addEventConfig appends to them;
   * any other operation type has no entry.
   */
  private Map<OperationType, List<EventConfigRuntime>> operationTypeToActionableEventMap;
  /**
   * Index from data-node path to update-type configurations, shared by UPDATED and
   * DM_ATTRIBUTE_CHANGED; the empty-string key holds configurations that apply to any
   * modification.
   */
  private Map<String, List<EventConfigRuntime>> attributeToUpdatedEventConfigurationMap;
  /**
   * Event context node per operation type, filled by getEventContextNode on first use.
   */
  private Map<OperationType, ContextNode> contextNodeMap;
  /**
   * Holds only this type's own attributes by name; inherited ones are reached through
   * parentDataTypeRuntime.
   */
  private Map<String, AttributeRuntime> attributesMap;
  private final DataType dataType;
  private final String namespace;
  private ContextNode rootContextNode;
  private DataTypeRuntime parentDataTypeRuntime;
  private ExpressionRuntime defaultFolderPath;
  private boolean eventConfigsInitialized = false;
  private String docbaseTypeName; //This doesn't distinguish for TypeBase[DataType/Aspect]

  protected DataTypeRuntime(DataType dataType, String namespace, String docbaseTypeName,
      DataTypeRuntime parentDataTypeRuntime) {
    operationTypeToActionableEventMap = new HashMap<>();
    attributeToUpdatedEventConfigurationMap = new HashMap<>();
    contextNodeMap = new HashMap<>();
    attributesMap = new HashMap<>();

    this.namespace = namespace;
    this.dataType = dataType;
    this.parentDataTypeRuntime = parentDataTypeRuntime;
    this.docbaseTypeName = docbaseTypeName;

    // Pre-filling these keys lets addEventConfig and getActionableEventConfigs call get without a
    // null check for these types.
    operationTypeToActionableEventMap
        .put(OperationType.CREATED, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.UPDATED, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.DELETED, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.CHECKED_IN, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.CHECKED_OUT, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.LINKED, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.UNLINKED, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.DM_ATTRIBUTE_CHANGED, new ArrayList<EventConfigRuntime>());

    operationTypeToActionableEventMap
        .put(OperationType.ASPECT_ATTACHED, new ArrayList<EventConfigRuntime>());
    operationTypeToActionableEventMap
        .put(OperationType.ASPECT_DETACHED, new ArrayList<EventConfigRuntime>());
  }

  /**
   * Own attributes come first, then those of the parent chain; a name defined at both levels
   * appears twice.
   */
  public List<AttributeRuntime> getAttributes() {
    List<AttributeRuntime> attributesResult = new ArrayList<>();
    attributesResult.addAll(attributesMap.values());
    if (parentDataTypeRuntime != null) {
      attributesResult.addAll(parentDataTypeRuntime.getAttributes());
    }
    return attributesResult;
  }

  /**
   * An own attribute shadows a parent attribute of the same name.
   */
  public AttributeRuntime getAttribute(String attributeName) {
    AttributeRuntime attribute = attributesMap.get(attributeName);
    if (attribute == null && parentDataTypeRuntime != null) {
      attribute = parentDataTypeRuntime.getAttribute(attributeName);
    }
    return attribute;
  }

  public void addAttribute(AttributeRuntime attributeRuntime) {
    attributesMap.put(attributeRuntime.getName(), attributeRuntime);
  }


  public String getNamespace() {
    return namespace;
  }

  public String getName() {
    return dataType.getName();
  }

  public DataTypeRuntime getParentDataTypeRuntime() {
    return parentDataTypeRuntime;
  }

  public DataType getEMFModel() {
    return dataType;
  }

  public String getDocbaseTypeName() {
    return docbaseTypeName;
  }

  public List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType) {
    // Passing null means no modified attributes, so update-type lookups return only configurations
    // under the empty-string key.
    return getActionableEventConfigs(operationType, null);
  }

  public List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType,
      List<String> modifiedAttributeNames) {
    List<EventConfigRuntime> eventList = new ArrayList<>();
    // Update-type lookups filter by which attributes changed, while every other operation type
    // returns its whole list.
    if (operationType == OperationType.UPDATED || operationType == OperationType.DM_ATTRIBUTE_CHANGED) {
      if (!operationTypeToActionableEventMap.get(operationType).isEmpty()) {
        // A set is used because one configuration may be indexed under several nodes, so the
        // result order is not fixed.
        Set<EventConfigRuntime> resultSet = new HashSet<>();
        // For example, modified [amount] on type Claim gives the nodes event.Claim.amount and
        // event.old_Claim.amount, and then the empty string is added.
        List<String> nodes = convertAttributeNamesToNodes(modifiedAttributeNames);

        //consider Createdon filter too
        nodes.add("");
        for (String node : nodes) {
          List<EventConfigRuntime> eventConfigRuntimes = attributeToUpdatedEventConfigurationMap.get(node);
          if (eventConfigRuntimes != null && !eventConfigRuntimes.isEmpty()) {
            for (EventConfigRuntime eventConfigRuntime : eventConfigRuntimes) {
              // The node index mixes both update types, so each match is checked against the
              // requested one.
              if (getOperationType(eventConfigRuntime.getEventType()).equals(operationType)) {
                resultSet.add(eventConfigRuntime);
              }
            }
          }
        }
        eventList.addAll(resultSet);
      }
    } else {
      eventList.addAll(operationTypeToActionableEventMap.get(operationType));
    }

    // Parent results are appended after this type's own, recursing up the whole chain.
    if (parentDataTypeRuntime != null) {
      eventList.addAll(parentDataTypeRuntime.getActionableEventConfigs(operationType, modifiedAttributeNames));
    }
    return eventList;
  }

  /**
   * Built once through ModelLocator and then reused; any failure is rethrown unchecked and leaves
   * the field null, so the next call tries again.
   */
  public ContextNode getContextNode(IDfSession session) {
    if (rootContextNode == null) {
      try {
        rootContextNode = ModelLocator.getContextTree(session, namespace, dataType);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    return rootContextNode;
  }

  /**
   * Cached by the mapped operation type, so the session is used only on the first call for that
   * type.
   */
  public ContextNode getEventContextNode(IDfSession session, EventTriggerType eventTriggerType) {
    OperationType operationType = getOperationType(eventTriggerType.getType());
    ContextNode result = contextNodeMap.get(operationType);
    if (result == null) {
      result = CommonUtil.getEventContextNode(session, namespace, dataType, eventTriggerType);
      contextNodeMap.put(operationType, result);
    }
    return result;
  }

  public String getURN() {
    return dataType.getUrn();
  }

  public void setDefaultFolderPath(ExpressionRuntime expressionRuntime) {
    this.defaultFolderPath = expressionRuntime;
  }
  /**
   * Translates trigger types to operation types, for example DISCOVERED_METADATA_UPDATED to
   * DM_ATTRIBUTE_CHANGED; any other trigger type throws.
   */
  private OperationType getOperationType(EventTriggerTypes eventTriggerType) {
    switch (eventTriggerType) {
      case CREATED:
        return OperationType.CREATED;
      case UPDATED:
        return OperationType.UPDATED;
      case DELETED:
        return OperationType.DELETED;
      case LINKED:
        return OperationType.LINKED;
      case UNLINKED:
        return OperationType.UNLINKED;
      case CHECKEDOUT:
        return OperationType.CHECKED_OUT;
      case CHECKEDIN:
        return OperationType.CHECKED_IN;
      case DISCOVERED_METADATA_UPDATED:
        return OperationType.DM_ATTRIBUTE_CHANGED;
      case ASPECT_ATTACHED:
        return OperationType.ASPECT_ATTACHED;
      case ASPECT_DETACHED:
        return OperationType.ASPECT_DETACHED;
      default:
        throw new RuntimeException("Unknown Operation. Unable to associate EventTriggerType");
    }
  }

  /**
   * Each attribute yields a current path and an old_-prefixed path; null input gives an empty
   * list.
   */
  private List<String> convertAttributeNamesToNodes(List<String> attributes) {
    List<String> result = new ArrayList<>();
    if (attributes != null) {
      for (String attribute : attributes) {
        result.add("event." + dataType.getName() + "." + attribute);
        result.add("event." + Constants.OLD_KEY + dataType.getName() + "." + attribute);
      }
    }
    return result;
  }

  public void addEventConfig(EventConfigRuntime eventConfigRuntime, EventTriggerType eventTriggerType) {
    OperationType operationType = getOperationType(eventTriggerType.getType());
    // Configurations without actions are never stored, so no lookup can return them.
    if (!eventConfigRuntime.getEventActions().isEmpty()) {
      operationTypeToActionableEventMap.get(operationType).add(eventConfigRuntime);

      if (operationType == OperationType.UPDATED || operationType == OperationType.DM_ATTRIBUTE_CHANGED) {

        // Passes a null session, which matters only if the context node for this operation type
        // has not been cached yet.
        ContextNode eventContextNode = getEventContextNode(null, eventTriggerType);
        Set<String> participatingNodes = eventConfigRuntime.getCondition().getDataNodes(eventContextNode);

        // A condition that reads no nodes, or reads event.createdOn, goes under the empty key,
        // which every update lookup adds, so it matches any change. event.createdOn is also
        // indexed under its own path in the loop below.
        if (participatingNodes.isEmpty() || participatingNodes.contains(Constants.EVENT_CREATED_ON)) {
          updateNodeToEventConfigMap(eventConfigRuntime, "");
        }

        for (String attrNode : participatingNodes) {
          updateNodeToEventConfigMap(eventConfigRuntime, attrNode);
        }
      }
    }
  }

  /**
   * Creates the list for a path on first use, then appends to it.
   */
  private void updateNodeToEventConfigMap(EventConfigRuntime eventConfigRuntime, String attrName) {
    List<EventConfigRuntime> eventConfigRuntimes = attributeToUpdatedEventConfigurationMap.get(attrName);
    if (eventConfigRuntimes == null) {
      eventConfigRuntimes = new ArrayList<>();
      attributeToUpdatedEventConfigurationMap.put(attrName, eventConfigRuntimes);

    }
    eventConfigRuntimes.add(eventConfigRuntime);
  }


  public ExpressionRuntime getDefaultFolderPath() {
    return defaultFolderPath;
  }

  @Override
  public boolean equals(Object that) {
    // Two runtimes are equal when their data types share a URN, whatever their subclass, namespace
    // or parent; two null data types also count as equal.
    if (this == that) return true;
    if (!(that instanceof DataTypeRuntime)) return false;

    DataTypeRuntime thatDataTypeRuntime = (DataTypeRuntime)that;

    if (dataType != null ? !dataType.getUrn().equals(thatDataTypeRuntime.dataType.getUrn()) : thatDataTypeRuntime.dataType !=
        null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same URN as equals, so the two stay consistent.
    int result = (dataType != null ? dataType.getUrn().hashCode() : 0);
    return result;
  }
}
