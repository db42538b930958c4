/*
 * Base for tracked operations on a data-type object, whose handling fires the type's configured
 * events. handle passes the object id to fireEvents, which finds the object's runtime model by its
 * type name and keeps the event configs that are actionable for this operation's type. Only if any
 * remain does it build data providers for the data those events read and run their actions.
 * Subclasses can change the secondary object id and the data loader used to build the providers.
 */
package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.engine.handler.Util;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.provider.DataLoaderFactory;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.provider.FullFetchDataLoaderFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DataTypeObjectOperation extends ObjectOperation
{

    //stores object tracker id
    @Deprecated
    protected DataTypeObjectOperation(IDfId objectId) throws Exception
    {
        super(objectId);
    }

    public DataTypeObjectOperation(IDfPersistentObject dfObject) throws DfException
    {
        super(dfObject);
    }

    @Override
    public void handle(IDfSession session) throws Exception
    {
        IDfId primaryId = getObjectId();

        fireEvents(session, primaryId);
    }

    protected List<DataProvider> createDataProviders(IDfSession session, Map<ContextNode, Set<String>> dataNodesMap, IDfId primaryObjectId, IDfId secondaryObjectId)
            throws DfException
    {
        return DataProviderUtils.createDataProviders(session, dataNodesMap, primaryObjectId, secondaryObjectId, getDataLoadFactory());
    }

    /**
     * Returns a new full-fetch loader factory on each call; a subclass overrides this to load data
     * differently.
     */
    protected DataLoaderFactory getDataLoadFactory()
    {
        return new FullFetchDataLoaderFactory();
    }

    /**
     * By default there is no secondary object, and this value is passed to every provider as the
     * secondary id.
     */
    protected IDfId getSecondaryObjectId(IDfSession session) throws DfException
    {
        return DfId.DF_NULLID;
    }

    private void fireEvents(IDfSession session, IDfId primaryId) throws Exception
    {
        // The type name comes from the object cached in this thread's change tracker, which is
        // fetched from the session if it is not cached yet.
        DataTypeRuntime dataTypeRuntimeModel = Utils
                .getDataTypeRuntimeModel(session, ((ITypedObject) ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, getObjectId())).getTypeName());

        List<EventConfigRuntime> pertinentEvents = getActionableEventConfigs(dataTypeRuntimeModel);

        // Skipping this step when no events apply means no data is loaded at all.
        if (!pertinentEvents.isEmpty())
        {
            IDfId secondaryObjectId = getSecondaryObjectId(session);

            //Retrieve all the context nodes from all of the corresponding event actions
            Map<ContextNode, Set<String>> dataNodesMap = Util.getContextNodeToDataNodesMapFromEventConfig(pertinentEvents);

            // If there is no data required, provide null in the data providers, then that is handled by data providers
            List<DataProvider> dataProviders = createDataProviders(session, dataNodesMap, primaryId, secondaryObjectId);

            // Actions run under the model's namespace and name, with the providers built above.
            Utils.executeEventActions(dataTypeRuntimeModel.getNamespace(), dataTypeRuntimeModel.getName(), session, pertinentEvents, dataProviders);
        }
    }
}
