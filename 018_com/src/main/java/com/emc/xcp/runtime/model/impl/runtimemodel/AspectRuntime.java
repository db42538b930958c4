/*
 * Keeps the runtime form of an aspect: its attributes, and the event configurations to run when
 * the aspect is attached, detached or updated. addEventConfig files each configuration that has
 * actions under its operation type. For updates it also files the configuration under every data
 * node its condition reads. getActionableEventConfigs later picks the configurations back out,
 * matching updates by the modified attribute names. Context trees for the whole aspect and for
 * each event operation are built on first request and cached for later calls.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.runtime.model.DTRuntimeModel;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.util.AspectUtil;
import com.emc.xcp.runtime.util.CommonUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AspectRuntime implements DTRuntimeModel{
    /**
     * Keyed by operation type. The constructor seeds a list for each of the three aspect
     * operations, so adds and lookups never meet a missing key.
     */
    private Map<OperationType, List<EventConfigRuntime>> operationTypeToActionableEventMap = new HashMap<>();

    /**
     * Used for updates only. Maps a condition data node to the configurations that read it, and
     * the empty-string key holds configurations to check on every update.
     */
    private Map<String, List<EventConfigRuntime>> attributeToUpdatedEventConfigurationMap = new HashMap<>();

    private Map<OperationType, ContextNode> contextNodeMap = new HashMap<>();

    private ContextNode rootContextNode;

    private Map<String, AttributeRuntime> attributeRuntimeMap = new HashMap<>();
    private final Aspect aspectModel;
    private final String namespace;

    public AspectRuntime(Aspect aspectModel, String namespace) {
        this.aspectModel = aspectModel;
        this.namespace = namespace;
        operationTypeToActionableEventMap.put(OperationType.ASPECT_ATTACHED, new ArrayList<>());
        operationTypeToActionableEventMap.put(OperationType.ASPECT_DETACHED, new ArrayList<>());
        operationTypeToActionableEventMap.put(OperationType.ASPECT_UPDATED, new ArrayList<>());
    }

    /**
     * Builds the aspect's context tree once with the given session and reuses it after that. Any
     * failure is rethrown unchecked and leaves the field null, so the next call tries again.
     */
    public ContextNode getContextNode(IDfSession session) {
        if(rootContextNode == null) {
            try {
                rootContextNode = ModelLocator.getContextTree(session, namespace, aspectModel);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return rootContextNode;
    }

    /**
     * The cache key is the operation type rather than the trigger itself, so triggers that map to
     * the same operation share one context node.
     */
    public ContextNode getEventContextNode(IDfSession session, EventTriggerType eventTriggerType){
        OperationType operationType = getOperationType(eventTriggerType.getType());
        ContextNode result = contextNodeMap.get(operationType);
        if (result == null) {
            result = CommonUtil.getEventContextNode(session, getNamespace(), getAspectEMFModel(), eventTriggerType);
            contextNodeMap.put(operationType, result);
        }
        return result;
    }

    public void addEventConfig(EventConfigRuntime eventConfigRuntime, EventTriggerType eventTriggerType){
        OperationType operationType = getOperationType(eventTriggerType.getType());
        // Configurations without actions are dropped entirely, so getActionableEventConfigs never
        // returns them.
        if(!eventConfigRuntime.getEventActions().isEmpty()) {
            operationTypeToActionableEventMap.get(operationType).add(eventConfigRuntime);
            if (operationType == OperationType.ASPECT_UPDATED) {
                ContextNode eventContextNode = getEventContextNode(null, eventTriggerType);
                Set<String> participatingNodes = eventConfigRuntime.getCondition().getDataNodes(eventContextNode);
                // A condition that reads no data nodes, or that reads event.createdOn, goes under
                // the empty-string key, which every update lookup consults. Its other nodes still
                // get their own entries below.
                if(participatingNodes.isEmpty() || participatingNodes.contains("event.createdOn")) {
                    updateNodeToEventConfigMap(eventConfigRuntime, "");
                }
                // Each node string read by the condition becomes a key, and it matches when
                // convertAttributeNamesToNodes yields the same string for a modified attribute.
                for (String attrNode : participatingNodes){
                    updateNodeToEventConfigMap(eventConfigRuntime, attrNode);
                }
            }
        }
    }

    public List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType){
        return getActionableEventConfigs(operationType, Collections.emptyList());
    }

    /**
     * For updates, collects the configurations filed under the modified attributes' nodes plus the
     * empty-string bucket. A set removes duplicates when one configuration reads several modified
     * nodes, so the result order is not fixed. Other operations return a copy of the list filed at
     * add time.
     */
    public List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType, List<String> modifiedAttributeNames){
        List<EventConfigRuntime> eventList = new ArrayList<>();
        if(operationType == OperationType.ASPECT_UPDATED) {
            Set<EventConfigRuntime> resultSet = new HashSet<>();
            List<String> nodes = convertAttributeNamesToNodes(modifiedAttributeNames);
            // Always consulted, so unconditional configurations are returned even when no
            // attribute names, or null, are given.
            nodes.add("");
            for (String node : nodes){
                List<EventConfigRuntime> configRuntimeList = attributeToUpdatedEventConfigurationMap.get(node);
                if(configRuntimeList != null && !configRuntimeList.isEmpty()) {
                    resultSet.addAll(configRuntimeList);
                }
            }
            eventList.addAll(resultSet);
        } else {
            eventList.addAll(operationTypeToActionableEventMap.get(operationType));
        }
        return eventList;
    }

    public List<AttributeRuntime> getAttributes(){
        return new ArrayList<>(attributeRuntimeMap.values());
    }

    public AttributeRuntime getAttribute(String attributeName){
        return attributeRuntimeMap.get(attributeName);
    }

    @Override
    public String getName() {
        return aspectModel.getName();
    }

    @Override
    public String getDocbaseTypeName() {
        return ModelLocator.getDocbaseTypeName(namespace, getName());
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getURN() {
        return aspectModel.getUrn();
    }

    public void addAttribute(AttributeRuntime attributeRuntime){
        attributeRuntimeMap.put(attributeRuntime.getName(), attributeRuntime);
    }

    public Aspect getAspectEMFModel(){
        return aspectModel;
    }

    /**
     * Each attribute yields two nodes, one for the new value and one for the old. For aspect Inv
     * and an attribute that AspectUtil maps to amount, the nodes are event.Inv.amount and
     * event.old_Inv.amount. Null input gives an empty list that can still be changed.
     */
    private List<String> convertAttributeNamesToNodes(List<String> attributes){
        List<String> result = new ArrayList<>();
        if (attributes != null) {
            for (String attribute : attributes) {
                result.add("event." + aspectModel.getName() + "." + AspectUtil.getAspectAttributeName(attribute));
                result.add("event.old_" + aspectModel.getName() + "." + AspectUtil.getAspectAttributeName(attribute));
            }
        }
        return result;
    }

    private void updateNodeToEventConfigMap(EventConfigRuntime eventConfigRuntime, String attrName){
        List<EventConfigRuntime> eventConfigRuntimes = attributeToUpdatedEventConfigurationMap.get(attrName);
        if(eventConfigRuntimes == null){
            eventConfigRuntimes = new ArrayList<>();
            attributeToUpdatedEventConfigurationMap.put(attrName, eventConfigRuntimes);
        }
        eventConfigRuntimes.add(eventConfigRuntime);
    }

    /**
     * Only the three aspect trigger types are accepted and any other throws, so addEventConfig and
     * getEventContextNode fail at once for non-aspect events.
     */
    private OperationType getOperationType(EventTriggerTypes eventTriggerType){
        OperationType operationType;
        switch (eventTriggerType){
            case ASPECT_ATTACHED:
                operationType = OperationType.ASPECT_ATTACHED;
                break;
            case ASPECT_DETACHED:
                operationType = OperationType.ASPECT_DETACHED;
                break;
            case ASPECT_UPDATED:
                operationType = OperationType.ASPECT_UPDATED;
                break;
            default:
                throw new RuntimeException("Unknown Operation. Unable to associate EventTriggerType");
        }
        return operationType;
    }
}
