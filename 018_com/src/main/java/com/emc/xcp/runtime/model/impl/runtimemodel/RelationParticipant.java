/*
 * Keeps, for one role of a relation, the event configs that fire when objects are related or
 * unrelated, or when the relation is updated. ON_RELATED and ON_UNRELATED configs sit in plain
 * per-type lists. RELATION_UPDATED configs are also indexed by the data nodes their conditions
 * read, so getActionableEventConfigs can return only those touched by the modified attributes.
 * Event context nodes are built once per operation type and cached.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.util.CommonUtil;
import com.emc.xcp.runtime.util.RelationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationParticipant {
    private final DataTypeRuntime dataTypeRuntime;
    private final String roleName;
    private Relation relationModel;
    /**
     * Seeded in the constructor with a list for each of ON_RELATED, RELATION_UPDATED and
     * ON_UNRELATED. Any other operation type finds no list in addEventConfig or
     * getActionableEventConfigs.
     */
    private Map<OperationType, List<EventConfigRuntime>> eventConfigMap = new HashMap<>();
    /**
     * Maps a condition data node such as event.related_<role>.<attr> to RELATION_UPDATED configs;
     * the empty-string key holds configs that fire on any update.
     */
    private Map<String, List<EventConfigRuntime>> attributeToUpdatedEventConfigurationMap = new HashMap<>();
    private Map<OperationType, ContextNode> contextNodeMap = new HashMap<>();

    public RelationParticipant(DataTypeRuntime dataTypeRuntime, String roleName, Relation relation) {
        this.dataTypeRuntime = dataTypeRuntime;
        this.roleName = roleName;
        relationModel = relation;
        eventConfigMap.put(OperationType.ON_RELATED, new ArrayList<>());
        eventConfigMap.put(OperationType.RELATION_UPDATED, new ArrayList<>());
        eventConfigMap.put(OperationType.ON_UNRELATED, new ArrayList<>());
    }

    public void addEventConfig(EventConfigRuntime eventConfigRuntime, OperationType operationType) {
        // Configs without actions are ignored entirely, both in the per-type list and in the node
        // index.
        if (!eventConfigRuntime.getEventActions().isEmpty()){
            eventConfigMap.get(operationType).add(eventConfigRuntime);
            if (operationType == OperationType.RELATION_UPDATED){
                // No session is available here, so null is passed; the node built is cached and
                // reused by later calls.
                ContextNode eventContextNode = getEventContextNode(null, operationType);
                Set<String> participatingNodes = eventConfigRuntime.getCondition().getDataNodes(eventContextNode);
                // A condition that reads no nodes, or that reads event.createdOn, is filed under
                // the empty key, which every update lookup includes.
                if (participatingNodes.isEmpty() || participatingNodes.contains("event.createdOn")){
                    updateNodeToEventConfigMap(eventConfigRuntime, "");
                }
                for (String attrNode : participatingNodes) {
                    updateNodeToEventConfigMap(eventConfigRuntime, attrNode);
                }
            }
        }
    }

    public List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType, List<String> modifiedAttributeNames) {
        List<EventConfigRuntime> eventList = new ArrayList<>();
        if (operationType == OperationType.RELATION_UPDATED){
            // The set merges a config that is registered under several matching nodes into one
            // entry, and the resulting order is not fixed.
            Set<EventConfigRuntime> resultSet = new HashSet<>();
            // Example: with role owner and modified attribute status, the key becomes
            // event.related_owner.status.
            List<String> nodes = convertAttibuteNamesToNodes(modifiedAttributeNames);
            // Adding the empty key means configs filed under it always come back; with an empty
            // attribute list, only these are returned.
            nodes.add("");
            for (String node : nodes) {
                List<EventConfigRuntime> configRuntimeList = attributeToUpdatedEventConfigurationMap.get(node);
                if (configRuntimeList != null && !configRuntimeList.isEmpty()){
                    resultSet.addAll(configRuntimeList);
                }
            }
            eventList.addAll(resultSet);
        }
        else {
            eventList.addAll(eventConfigMap.get(operationType));
        }
        return eventList;
    }

    public ContextNode getEventContextNode(IDfSession session, OperationType operationType) {
        ContextNode result = contextNodeMap.get(operationType);
        // Built on the first request for each operation type, possibly with a null session, as
        // when called from addEventConfig.
        if (result == null){
            result = CommonUtil.getEventContextNode(session, dataTypeRuntime.getNamespace(), dataTypeRuntime.getEMFModel(), RelationUtil.getEventTriggerType(operationType, relationModel));
            contextNodeMap.put(operationType, result);
        }
        return result;
    }

    private void updateNodeToEventConfigMap(EventConfigRuntime eventConfigRuntime, String attrName) {
        List<EventConfigRuntime> eventConfigRuntimes = attributeToUpdatedEventConfigurationMap.get(attrName);
        if (eventConfigRuntimes == null){
            eventConfigRuntimes = new ArrayList<>();
            attributeToUpdatedEventConfigurationMap.put(attrName, eventConfigRuntimes);
        }
        eventConfigRuntimes.add(eventConfigRuntime);
    }

    private List<String> convertAttibuteNamesToNodes(List<String> attributes) {
        List<String> result = new ArrayList<>();
        for (String attribute : attributes) {
            result.add("event.related_" + roleName + "." + attribute);
        }
        return result;
    }

    public DataTypeRuntime getDataTypeRuntime() {
        return dataTypeRuntime;
    }

    public String getRoleName() {
        return roleName;
    }
}
