/*
 * Records the creation of a relation object and checks it before events fire. Construction passes
 * the relation, its type name and both end ids to RelationalOperation, whose handle looks up
 * ON_RELATED event configs on each participant with no attribute filter. validate checks every
 * attribute defined on the relation type, not just the changed ones, against the tracked object.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.runtime.engine.tracker.AttributeValidatorUtils;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectValidator;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.engine.validators.AttributeValidationException;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;

import java.util.List;
import java.util.Map;

/**
 * Represents {@link com.seldevia.fc.client.IDfRelation} creation.
 */
public class RelateOperation extends RelationalOperation implements ObjectValidator {

    @Deprecated
    public RelateOperation(IDfId relationObjectId, String relationType, IDfId parentObjectId, IDfId childId) throws Exception {
        super(relationObjectId, relationType, parentObjectId, childId);
    }

    public RelateOperation(IDfRelation relationObject, String relationType, IDfId parentObjectId, IDfId childId) throws Exception {
        super(relationObject, relationType, parentObjectId, childId);
    }

    @Override
    public OperationType getOperationType() {
        return OperationType.ON_RELATED;
    }

    /**
     * Throws {@link AttributeValidationException} if any validation fails.
     *
     * @param session
     * @throws Exception
     */
    public void validate(IDfSession session) throws Exception {
        // The type name comes from the change tracker's copy of this relation for the current
        // thread and session, not from the relation type passed to the constructor.
        RelationRuntime relationRuntime = Utils.getRelationRuntimeModel(session, ((ITypedObject) ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, getObjectId())).getTypeName());
        List<AttributeRuntime> allAttributes = relationRuntime.getAttributes();

        // Mandatory-check results are collected first. putAll then merges in the
        // explicit-validation errors, so a key present in both keeps only the explicit-validation
        // list.
        Map<String, List<String>> errors = AttributeValidatorUtils.doMandatoryCheck(session, getObjectId(), allAttributes);
        errors.putAll(AttributeValidatorUtils.doExplicitValidation(session, getObjectId(), relationRuntime, allAttributes));
        if (errors != null && !errors.isEmpty())
            throw new AttributeValidationException(errors);
    }
}
