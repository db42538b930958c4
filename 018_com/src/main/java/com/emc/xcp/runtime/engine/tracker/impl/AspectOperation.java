/*
 * Fires the configured event actions and runs attribute validation for an operation tied to one
 * named aspect on a tracked object, while subclasses supply the operation type. handle loads the
 * aspect runtime model. Unless the type is ASPECT_UPDATED, it first fires the data type's events
 * whose trigger refers to this same aspect, matched by URN. It then fires the aspect's own
 * actionable events. Each firing builds data providers from the event configs' context nodes, for
 * the object id and the id from getSecondaryObjectId, and passes them to
 * Utils.executeEventActions. validate gathers mandatory and explicit errors over all the aspect's
 * attributes and throws them together.
 */
package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.runtime.engine.handler.Util;
import com.emc.xcp.runtime.engine.tracker.AttributeValidatorUtils;
import com.emc.xcp.runtime.engine.tracker.ObjectChangeTracker;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.ObjectValidator;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.engine.validators.AttributeValidationException;
import com.emc.xcp.runtime.model.DTRuntimeModel;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.impl.runtimemodel.AspectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supporting class for aspect.
 * 
 */
public abstract class AspectOperation extends ObjectOperation implements ObjectValidator {

    /**
     * Used to look up the aspect runtime model in handle and validate, and compared through
     * getAspectName by CompatibilityRules to decide whether two aspect operations concern the same
     * aspect.
     */
    private String aspectName;

    /**
     * Method to initialize aspect operation.
     * 
     * @param dfObject
     * @param aspectName
     * @throws Exception
     */
    public AspectOperation(IDfPersistentObject dfObject, String aspectName) throws Exception {
        super(dfObject);
        this.aspectName = aspectName;
    }

    /** {@inheritDoc} */
    @Override
    public void handle(IDfSession session) throws Exception {

        DfLogger.debug(this, "Handling actions for Aspect: {0}", new String[]{getObjectId().toString()}, null);

        AspectRuntime aspectRuntime = Utils.getAspectRuntimeModel(session, aspectName);

        // since the updating operation is on the properties and not
        // directly on the actual object, do not execute the same rule
        if (!getOperationType().equals(OperationType.ASPECT_UPDATED)) {
            // The type name comes from the change tracker's thread-local copy of the object for
            // this session, so the events are those of the tracked object's own data type; the
            // cast requires that copy to be an ITypedObject.
            DataTypeRuntime dataTypeRuntimeModel = Utils.getDataTypeRuntimeModel(session, ((ITypedObject) ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, getObjectId())).getTypeName());
            List<EventConfigRuntime> pertinentEvents = getActionableEventConfigs(dataTypeRuntimeModel);
            List<EventConfigRuntime> currentDataTypeAspectEvents = new ArrayList<>();
            // Configs whose trigger reference is missing, is not an Aspect, or is an Aspect with
            // another URN are dropped. For example, attaching aspect A fires none of the data
            // type's events configured for aspect B.
            for (EventConfigRuntime eventConfigRuntime : pertinentEvents) {

                // get the actions
                Object refObject = eventConfigRuntime.getEventTriggerTypesRefObject();
                // keep only the events that refer to the current aspect
                if (refObject != null && refObject instanceof Aspect) {
                    if (((Aspect) refObject).getUrn().equals(aspectRuntime.getAspectEMFModel().getUrn())) {
                        currentDataTypeAspectEvents.add(eventConfigRuntime);
                    }
                }
            }
            // These data type events run under the data type model's namespace and name, and
            // always before the aspect's own events.
            fireEvents(session, getObjectId(), currentDataTypeAspectEvents, dataTypeRuntimeModel);
        }

        // The aspect's own events fire for every operation type, ASPECT_UPDATED included, under
        // the aspect model's namespace and name.
        List<EventConfigRuntime> aspectEvents = getActionableEventConfigs(aspectRuntime);
        fireEvents(session, getObjectId(), aspectEvents, aspectRuntime);
    }

    /** {@inheritDoc} */
    @Override
    public void validate(IDfSession session) throws Exception {

        AspectRuntime aspectRuntime = Utils.getAspectRuntimeModel(session, aspectName);

        List<AttributeRuntime> allAttributes = aspectRuntime.getAttributes();
        // The mandatory-check map is reused and explicit errors are merged into it with putAll, so
        // an attribute key present in both ends up with only the explicit error list.
        Map<String, List<String>> errors = AttributeValidatorUtils.doMandatoryCheck(session, getObjectId(), allAttributes);
        errors.putAll(AttributeValidatorUtils.doExplicitValidation(session, getObjectId(), aspectRuntime, allAttributes));
        if (errors != null && !errors.isEmpty()) {
            throw new AttributeValidationException(errors);
        }
    }

    /**
     * Secondary object id for the type - subject.
     * 
     * @param session
     * @return
     * @throws DfException
     */
    protected IDfId getSecondaryObjectId(IDfSession session) throws DfException {
        // The default null id gives the data providers no secondary object; subclasses can
        // override it to supply one.
        return DfId.DF_NULLID;
    }

    /**
     * An empty list returns at once, so neither getSecondaryObjectId nor any provider creation
     * runs.
     */
    private void fireEvents(IDfSession session, IDfId primaryId, List<EventConfigRuntime> pertinentEvents, DTRuntimeModel dataTypeRuntimeModel) throws Exception {
        if (!pertinentEvents.isEmpty()) {

            IDfId secondaryObjectId = getSecondaryObjectId(session);
            Map<ContextNode, Set<String>> dataNodesMap = Util.getContextNodeToDataNodesMapFromEventConfig(pertinentEvents);

            List<DataProvider> dataProviders = DataProviderUtils.createDataProviders(session, dataNodesMap, primaryId, secondaryObjectId);

            Utils.executeEventActions(dataTypeRuntimeModel.getNamespace(), dataTypeRuntimeModel.getName(), session, pertinentEvents, dataProviders);
        }
    }

    /**
     * Read by CompatibilityRules.isSameAspectType, which compares two aspect operations by this
     * name.
     */
    public String getAspectName() {
        return aspectName;
    }

}
