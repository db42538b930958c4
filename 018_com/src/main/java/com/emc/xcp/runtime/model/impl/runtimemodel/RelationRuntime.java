package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.model.DTRuntimeModel;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps a Relation model as a runtime data type that carries a namespace, parent and child
 * participants, and a name-keyed map of attribute runtimes. The name and URN come from the
 * Relation, and ModelLocator derives the docbase type name from the namespace and name. The
 * context tree is loaded lazily on first use, and event lookups go through the parent participant
 * only.
 */
public class RelationRuntime implements DTRuntimeModel {
    private final Relation relationModel;
    private final String namespace;
    private RelationParticipant parentDatatypeRelationParticipant;
    private RelationParticipant childDatatypeRelationParticipant;
    private ContextNode rootContextNode;
    private Map<String, AttributeRuntime> attributeRuntimeMap = new HashMap<>();

    public RelationRuntime(Relation relationModel, String namespace, RelationParticipant parentDatatypeRelationParticipant, RelationParticipant childDatatypeRelationParticipant) {
        // A null Relation is rejected up front because the name, URN and bidirectional flag are
        // all read from it.
        if (relationModel == null){
            throw new RuntimeException("Cannot instansiate Runtime model with out Relation model");
        }
        this.relationModel = relationModel;
        this.namespace = namespace;
        this.parentDatatypeRelationParticipant = parentDatatypeRelationParticipant;
        this.childDatatypeRelationParticipant = childDatatypeRelationParticipant;
    }

    @Override
    public String getName() {
        return this.relationModel.getName();
    }

    @Override
    public String getDocbaseTypeName(){
        return ModelLocator.getDocbaseTypeName(namespace, getName());
    }

    public String getNamespace() {
        return this.namespace;
    }

    @Override
    public ContextNode getContextNode(IDfSession session) {
        // Loaded once and cached, so the session passed on later calls is ignored. Any failure is
        // rethrown unchecked, with the original exception as its cause.
        if (rootContextNode == null){
            try {
                rootContextNode = ModelLocator.getContextTree(session, namespace, relationModel);
            } catch (Exception e){
                throw new RuntimeException(e);
            }
        }
        return rootContextNode;
    }

    @Override
    public List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType) {
        // Passes no modified attributes, so for RELATION_UPDATED only configs filed under the
        // participant's empty-string key are returned. The child participant is never consulted.
        return parentDatatypeRelationParticipant.getActionableEventConfigs(operationType, Collections.emptyList());
    }

    @Override
    public List<AttributeRuntime> getAttributes() {
        // Returns a fresh list so callers cannot change the map, and its order follows the HashMap
        // and is not fixed.
        return new ArrayList<>(attributeRuntimeMap.values());
    }

    @Override
    public AttributeRuntime getAttribute(String attributeName) {
        return this.attributeRuntimeMap.get(attributeName);
    }

    public boolean isBidirectional () {
        return relationModel.isBidirectional();
    }

    public RelationParticipant getParentParticipant(){
        return parentDatatypeRelationParticipant;
    }

    public RelationParticipant getChildParticipant(){
        return childDatatypeRelationParticipant;
    }

    public boolean isParentParticipant(RelationParticipant participant) {
        // RelationParticipant does not override equals, so this is true only for the very same
        // parent instance.
        if (getParentParticipant().equals(participant)) {
            return true;
        }
        return false;
    }

    public void addAttribute(AttributeRuntime attributeRuntime) {
        // Keyed by the attribute's name, so adding a second attribute with the same name replaces
        // the first.
        attributeRuntimeMap.put(attributeRuntime.getName(), attributeRuntime);
    }

    public Relation getRelationEMFModel() {
        return relationModel;
    }

    @Override
    public String getURN() {
        return relationModel.getUrn();
    }
}
