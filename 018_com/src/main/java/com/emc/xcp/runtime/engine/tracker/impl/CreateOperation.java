/*
 * Represents the creation of an object, reports CREATED, and validates the object against its data
 * type's model. validate finds the type name from the change tracker's thread-local copy of the
 * object. It then runs mandatory and explicit checks over every attribute of that type and throws
 * one AttributeValidationException holding all errors. In CompatibilityRules, an UPDATED after it
 * is ignored and a DELETED cancels all operations on the object.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.AttributeValidatorUtils;
import com.emc.xcp.runtime.engine.tracker.DataTypeObjectOperation;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectValidator;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.engine.validators.AttributeValidationException;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;

import java.util.List;
import java.util.Map;

/**
 * ObjectOperation subclass for the case where an object has been created
 */
public class CreateOperation extends DataTypeObjectOperation implements ObjectValidator{


    @Deprecated
    public CreateOperation(IDfId objectId) throws Exception {
        super(objectId);
    }

    public CreateOperation(IDfPersistentObject dfObject) throws Exception {
        super(dfObject);
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.CREATED;
    }

    @Override
    public void validate(IDfSession session) throws Exception {

        // The type name comes from the tracker's thread-local copy of the object for this session,
        // and the cast requires that copy to be an ITypedObject.
        DataTypeRuntime dataTypeRuntimeModel =
            Utils.getDataTypeRuntimeModel(session, ((ITypedObject) ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, getObjectId())).getTypeName());
        List<AttributeRuntime> allAttributes = dataTypeRuntimeModel.getAttributes();
        Map<String, List<String>> errors = AttributeValidatorUtils.doMandatoryCheck(session, getObjectId(), allAttributes);

        // Explicit errors are merged with putAll, so for an attribute flagged by both checks only
        // the explicit error list is kept.
        errors.putAll(AttributeValidatorUtils.doExplicitValidation(session, getObjectId(), dataTypeRuntimeModel, allAttributes));
        
        if (errors != null && !errors.isEmpty()) {
            throw new AttributeValidationException(errors);
        }

    }
}
