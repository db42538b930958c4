/*
 * Records an update to a relation's attributes and keeps the value each attribute had before its
 * first change. merge folds later updates of the same relation into this one. getEventConfigs
 * writes the old values to the old-attribute data bean for this object, then picks event configs
 * filtered by the changed attribute names. validate checks only those changed attributes.
 * RelationalOperation.handle calls getEventConfigs once per participant, so the data bean receives
 * the same entries twice.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.engine.tracker.AttributeValidatorUtils;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.ObjectValidator;
import com.emc.xcp.runtime.engine.tracker.OperationCompatibility;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.engine.validators.AttributeValidationException;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationParticipant;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents {@link com.seldevia.fc.client.IDfRelation} updation.
 */
public class RelationUpdatedOperation extends RelationalOperation implements ObjectValidator {

    /**
     * Maps each attribute name to its value before the change. The map belongs to this operation
     * and grows only through merge.
     */
    private Map<String, Object> changedAttrNameOldValuesMap = new HashMap<String, Object>();

    public RelationUpdatedOperation(IDfId relationObjectId, String relationType, IDfId parentObjectId, IDfId childId, Map<String, Object> changedAttrNameOldValuesMap) throws Exception {
        super(relationObjectId, relationType, parentObjectId, childId);
        // Entries are copied into this operation's own map, so later changes to the caller's map
        // do not reach it. A null argument makes HashMap.putAll throw.
        this.changedAttrNameOldValuesMap.putAll(changedAttrNameOldValuesMap);
    }

    public RelationUpdatedOperation(IDfRelation relationObject, String relationType, IDfId parentObjectId, IDfId childId, Map<String, Object> changedAttrNameOldValuesMap) throws Exception {
        super(relationObject, relationType, parentObjectId, childId);
        this.changedAttrNameOldValuesMap.putAll(changedAttrNameOldValuesMap);
    }


    /**
     * @param otherOperation The object operation that follows the current object operation.
     * @return
     */
    @Override
    public OperationCompatibility merge(ObjectOperation otherOperation) {
        if (otherOperation instanceof RelationUpdatedOperation) {
            RelationUpdatedOperation otherUpdateOperation = (RelationUpdatedOperation) otherOperation;
            // The first value wins: only attributes not yet recorded are added. For example,
            // {title: "A"} here merged with a later {title: "B", status: "open"} gives {title:
            // "A", status: "open"}, which keeps the value from before the first change.
            for (String attrName : otherUpdateOperation.getChangedAttrNameOldValuesMap().keySet())
                if (!(changedAttrNameOldValuesMap.containsKey(attrName))) {
                    changedAttrNameOldValuesMap.put(attrName, otherUpdateOperation.getChangedAttrNameOldValuesMap().get(attrName));
                }
            // IGNORE is returned only after the later operation's attributes have been absorbed
            // into this one.
            return OperationCompatibility.IGNORE;
        } else
            return OperationCompatibility.NO_RELATION;
    }

    /**
     * Returns a map that stores all the changed Attr Names and Old Attribute values
     *
     * @return
     */
    protected Map<String, Object> getChangedAttrNameOldValuesMap() {
        return changedAttrNameOldValuesMap;
    }

    /**
     * Return OperationType.RELATION_UPDATED
     *
     * @return
     */
    @Override
    public OperationType getOperationType() {
        return OperationType.RELATION_UPDATED;
    }


    /**
     * Get the event configurations registered for the intended change type for the data object type.
     *
     * @param relationParticipant
     * @return
     * @throws Exception
     */
    @Override
    protected List<EventConfigRuntime> getEventConfigs(RelationParticipant relationParticipant) throws Exception {
        // The field is initialised at declaration and never reassigned, so only the empty case
        // matters here. An empty map skips the data bean entirely.
        if (changedAttrNameOldValuesMap != null && !changedAttrNameOldValuesMap.isEmpty()) {
            DataBean dataBean = DataBeanFactory.INSTANCE.getOldAttrsPersistantDataBean(getObjectId());
            for (Map.Entry<String, Object> entry : changedAttrNameOldValuesMap.entrySet())
                dataBean.addData(entry.getKey(), entry.getValue());
        }
        // The participant receives a fresh list copied from the key set, so changes to that list
        // do not touch this map.
        return relationParticipant.getActionableEventConfigs(getOperationType(), new ArrayList<String>(changedAttrNameOldValuesMap.keySet()));
    }

    /**
     * Throws {@link AttributeValidationException} if any validation fails.
     *
     * @param session
     * @throws Exception
     */
    @Override
    public void validate(IDfSession session) throws Exception {
        RelationRuntime relationRuntime = Utils.getRelationRuntimeModel(session, ((ITypedObject) ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, getObjectId())).getTypeName());
        List<AttributeRuntime> changedAttributes = new ArrayList<AttributeRuntime>();
        // Names that the relation type does not define (getAttribute returns null) are skipped, so
        // unknown names cause no validation error.
        Set<String> attrNames = changedAttrNameOldValuesMap.keySet();
        for (String attrName : attrNames) {
            AttributeRuntime attribute = relationRuntime.getAttribute(attrName);
            if(attribute != null)
                changedAttributes.add(attribute);
        }
        // As for creation, explicit-validation errors overwrite mandatory-check errors stored
        // under the same key.
        Map<String, List<String>> errors = AttributeValidatorUtils.doMandatoryCheck(session, getObjectId(), changedAttributes);
        errors.putAll(AttributeValidatorUtils.doExplicitValidation(session, getObjectId(), relationRuntime, changedAttributes));
        if (errors != null && !errors.isEmpty())
            throw new AttributeValidationException(errors);
    }

}
