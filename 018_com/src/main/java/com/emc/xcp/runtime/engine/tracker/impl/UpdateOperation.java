/*
 * Records a manual update of a data object's attributes and keeps each attribute's value from
 * before its first change. Unlike the relation variant, it writes the old values to the
 * old-attribute data bean for this object at construction and again after every merge, so the bean
 * is current before events are chosen. getActionableEventConfigs filters the data type's configs
 * by the changed attribute names. validate checks only those attributes that the data type
 * defines.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.engine.tracker.AttributeValidatorUtils;
import com.emc.xcp.runtime.engine.tracker.DataTypeObjectOperation;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.ObjectValidator;
import com.emc.xcp.runtime.engine.tracker.OperationCompatibility;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.engine.validators.AttributeValidationException;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents manual updation of {@link com.seldevia.fc.client.IDfPersistentObject} objects.
 */
public class UpdateOperation extends DataTypeObjectOperation implements ObjectValidator {

    /**
     * Maps each attribute name to its value before the change. The map belongs to this operation
     * and is extended only by merge.
     */
    private Map<String, Object> changedAttrNameOldValuesMap = new HashMap<String, Object>();

    @Deprecated
    public UpdateOperation(IDfId persistentObjectId, Map<String, Object> changedAttrNameOldValuesMap) throws Exception {
        super(persistentObjectId);
        this.changedAttrNameOldValuesMap.putAll(changedAttrNameOldValuesMap);
        // This runs after super because the data bean is keyed by getObjectId, which super sets.
        populateOldAttrValuesIntoDataBean();
    }

    public UpdateOperation(IDfPersistentObject persistentObject, Map<String, Object> changedAttrNameOldValuesMap) throws Exception {
        super(persistentObject);
        this.changedAttrNameOldValuesMap.putAll(changedAttrNameOldValuesMap);
        populateOldAttrValuesIntoDataBean();
    }


    @Override
    public OperationType getOperationType() {
        return OperationType.UPDATED;
    }


    /**
     * @param otherOperation The object operation that follows the current object operation.
     * @return
     */
    @Override
    public OperationCompatibility merge(ObjectOperation otherOperation) {
        if (otherOperation instanceof UpdateOperation) {
            UpdateOperation otherUpdateOperation = (UpdateOperation) otherOperation;
            // The same first-value-wins rule applies as in the relation variant: {amount: 10} here
            // merged with a later {amount: 12, owner: "x"} gives {amount: 10, owner: "x"}.
            for (String attrName : otherUpdateOperation.getChangedAttrNameOldValuesMap().keySet())
                if (!(changedAttrNameOldValuesMap.containsKey(attrName))) {
                    changedAttrNameOldValuesMap.put(attrName, otherUpdateOperation.getChangedAttrNameOldValuesMap().get(attrName));
                }
            // Repopulating pushes the newly absorbed attributes into the data bean. It also
            // re-adds the existing entries with the same values.
            populateOldAttrValuesIntoDataBean();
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
     * Returns the event configurations accordingly registered for related change type.
     *
     * @param dataTypeRuntimeModel
     * @return
     */
    @Override
    protected List<EventConfigRuntime> getActionableEventConfigs(RuntimeModel dataTypeRuntimeModel) {
        // The changed names are passed as a raw ArrayList copied from the key set. The cast
        // requires the runtime model passed in to be a DataTypeRuntime; any other model raises
        // ClassCastException.
        return ((DataTypeRuntime) dataTypeRuntimeModel).getActionableEventConfigs(getOperationType(), new ArrayList(changedAttrNameOldValuesMap.keySet()));
    }


    private void populateOldAttrValuesIntoDataBean() {
        // The field is never null. When no attributes have changed, nothing is written and no data
        // bean is fetched.
        if (changedAttrNameOldValuesMap != null && !changedAttrNameOldValuesMap.isEmpty()) {
            DataBean dataBean = DataBeanFactory.INSTANCE.getOldAttrsPersistantDataBean(getObjectId());
            for (Map.Entry<String, Object> entry : changedAttrNameOldValuesMap.entrySet())
                dataBean.addData(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Throws {@link AttributeValidationException} if any validation fails.
     *
     * @param session
     * @throws Exception
     */
    public void validate(IDfSession session) throws Exception {
        // The type name comes from the tracker's thread-local copy of this object for the session.
        DataTypeRuntime dataTypeRuntimeModel = Utils.getDataTypeRuntimeModel(session, ((ITypedObject) ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, getObjectId())).getTypeName());
        List<AttributeRuntime> changedAttributes = new ArrayList<AttributeRuntime>();
        Set<String> attrNames = changedAttrNameOldValuesMap.keySet();
        for (String attrName : attrNames) {
            AttributeRuntime attributeRuntime = dataTypeRuntimeModel.getAttribute(attrName);
            // Names the data type does not define are skipped rather than reported.
            if(attributeRuntime != null)
                changedAttributes.add(attributeRuntime);
        }
        Map<String, List<String>> errors = AttributeValidatorUtils.doMandatoryCheck(session, getObjectId(), changedAttributes);
        // Explicit-validation errors overwrite mandatory-check errors stored under the same key.
        // Any remaining error raises AttributeValidationException carrying the whole map.
        errors.putAll(AttributeValidatorUtils.doExplicitValidation(session, getObjectId(), dataTypeRuntimeModel, changedAttributes));
        if (errors != null && !errors.isEmpty())
            throw new AttributeValidationException(errors);
    }
}
