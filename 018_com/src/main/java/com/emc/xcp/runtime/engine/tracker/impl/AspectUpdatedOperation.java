/*
 * Represents changes to an aspect's attributes on an object, carrying each changed attribute name
 * with its old value. merge folds later AspectUpdatedOperations into this one, so their events
 * fire once. Before event configs are looked up, the old values are written into the object's
 * old-attributes data bean. The changed names then narrow the aspect's events to the actionable
 * ones. validate checks only those changed attributes that the aspect model knows.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.runtime.bean.DataBean;
import com.emc.xcp.runtime.bean.DataBeanFactory;
import com.emc.xcp.runtime.engine.tracker.AttributeValidatorUtils;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.OperationCompatibility;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.engine.validators.AttributeValidationException;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.AspectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.util.AspectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ObjectOperation subclass for the case where an aspect attribute
 * is modified on an object with aspect attached.
 * 
 */
public class AspectUpdatedOperation extends AspectOperation {

    /**
     * The constructor copies the caller's entries into this map, so later changes to the caller's
     * map do not alter it; merge adds to it. The values themselves are shared, not copied.
     */
    private Map<String, Object> changedAttrNameOldValuesMap = new HashMap<>();

    /**
     * Holds the same name that is passed to the parent constructor; validate reads this field
     * because the parent's field is private.
     */
    private String aspectName;

    public AspectUpdatedOperation(IDfPersistentObject dfObject, String aspectName,
        Map<String, Object> changedAttrNameOldValuesMap) throws Exception {

        super(dfObject, aspectName);
        this.changedAttrNameOldValuesMap.putAll(changedAttrNameOldValuesMap);
        this.aspectName = aspectName;
    }

    @Override
    public OperationType getOperationType() {
        // Returning this type makes AspectOperation.handle skip the data type's aspect events and
        // fire only the aspect's own.
        return OperationType.ASPECT_UPDATED;
    }

    /**
     * A later update of the same aspect is merged into this one: its changed attributes are added,
     * keeping the oldest value per attribute.
     */
    @Override
    public OperationCompatibility merge(ObjectOperation otherOperation) {
        if (otherOperation instanceof AspectUpdatedOperation) {
            Map<String, Object> otherChangedAttrNameOldValuesMap = ((AspectUpdatedOperation) otherOperation).changedAttrNameOldValuesMap;
            // Example: this map {a=1} merged with another {a=2, b=3} becomes {a=1, b=3}.
            for (String attrName : otherChangedAttrNameOldValuesMap.keySet())
                if (!(changedAttrNameOldValuesMap.containsKey(attrName))) {
                    changedAttrNameOldValuesMap.put(attrName, otherChangedAttrNameOldValuesMap.get(attrName));
                }
            // The later update is absorbed, so only one ASPECT_UPDATED event set fires.
            return OperationCompatibility.IGNORE;
        } else
            return OperationCompatibility.NO_RELATION;
    }

    @Override
    protected List<EventConfigRuntime> getActionableEventConfigs(RuntimeModel dataTypeRuntimeModel) {

        // add the old values to the data bean of old attributes
        if (changedAttrNameOldValuesMap != null && !changedAttrNameOldValuesMap.isEmpty()) {
            // Each changed attribute's old value is added to the old-attributes data bean for this
            // object id before the configs are returned; an empty map leaves the bean untouched.
            DataBean dataBean = DataBeanFactory.INSTANCE.getOldAttrsPersistantDataBean(getObjectId());
            for (Map.Entry<String, Object> entry : changedAttrNameOldValuesMap.entrySet()) {
                dataBean.addData(entry.getKey(), entry.getValue());
            }
        }
        // The cast holds when this is called from AspectOperation.handle, because for
        // ASPECT_UPDATED only the aspect model reaches here. The changed names are passed as a
        // fresh list.
        return ((AspectRuntime)dataTypeRuntimeModel).getActionableEventConfigs(getOperationType(), new ArrayList<>(changedAttrNameOldValuesMap.keySet()));
    }

    @Override
    public void validate(IDfSession session) throws Exception {

        AspectRuntime aspectRuntime = Utils.getAspectRuntimeModel(session, aspectName);
        List<AttributeRuntime> changedAttributes = new ArrayList<>();
        Set<String> attrNames = changedAttrNameOldValuesMap.keySet();
        for (String attrName : attrNames) {
            // Names are converted with AspectUtil.getAspectAttributeName before the lookup. Names
            // the aspect does not know return null and are skipped, so they get neither mandatory
            // nor explicit validation.
            AttributeRuntime attribute = aspectRuntime.getAttribute(AspectUtil.getAspectAttributeName(attrName));
            if (attribute != null) {
                changedAttributes.add(attribute);
            }
        }

        // As in the parent, explicit errors are merged over the mandatory ones, key by key, before
        // one exception is thrown.
        Map<String, List<String>> errors = AttributeValidatorUtils.doMandatoryCheck(session, getObjectId(), changedAttributes);
        errors.putAll(AttributeValidatorUtils.doExplicitValidation(session, getObjectId(), aspectRuntime, changedAttributes));
        if (errors != null && !errors.isEmpty()) {
            throw new AttributeValidationException(errors);
        }
    }
}
