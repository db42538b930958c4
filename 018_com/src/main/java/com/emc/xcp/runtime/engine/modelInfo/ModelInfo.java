package com.emc.xcp.runtime.engine.modelInfo;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.engine.handler.Util;
import com.emc.xcp.runtime.model.DTRuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.util.ExpressionUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class ModelInfo
{
    /**
     * Query to retrieve default values map from a DctmTypeRuntime Model.
     */
    public static Map<String, Object> getDefaultValues(IDfSession session, String docbaseTypeName) throws Exception
    {

        // Both overloads end here, so a name with no runtime model fails here for either entry
        // point.
        DTRuntimeModel runtimeModel = RuntimeModelFactory.INSTANCE.getDTRuntime(session, docbaseTypeName);

        List<AttributeRuntime> attributes = runtimeModel.getAttributes();

        List<AttributeRuntime> attributesWithDefaultValues = new ArrayList<>();

        for (AttributeRuntime attr : attributes)
        {
            // Only attributes whose default value has a non-empty condition are resolved; the rest
            // are absent from the returned map rather than mapped to null.
            if (!attr.getDefaultValue().hasEmptyCondition())
            {
                attributesWithDefaultValues.add(attr);
            }
        }

        // Determine the data that is, if any, required to resolver all of these values down
        Map<ContextNode, Set<String>> dataNodesMap = Util.getContextNodeToDataNodesMapFromAttributes(attributesWithDefaultValues);

        // If there is no data required, then that is handled with no context and supplying the primary and secondary object id's as null
        List<DataProvider> dataProviders = DataProviderUtils.createDataProviders(session, dataNodesMap, DfId.DF_NULLID, DfId.DF_NULLID);

        // All context is fetched once up front, so each default expression below is evaluated
        // against the same snapshot.
        Map<String, Object> contextMap = DataProviderUtils.getDataFromProviders(dataProviders.toArray(new DataProvider[0]));

        //Now we have all the context we need, run through attributes and resolver it all.
        Map<String, Object> defaultValueMap = new HashMap<>();

        for (AttributeRuntime attr : attributesWithDefaultValues)
        {
            Object output = ExpressionUtil.getExpressionValue(session, attr.getDefaultValue(), contextMap);

            // Keys are attribute names; the value may be whatever the expression yields, including
            // null.
            defaultValueMap.put(attr.getName(), output);
        }

        return defaultValueMap;
    }

    /**
     * Overloaded method for retrieving default values map from a DctmTypeRuntime Model.
     */
    public static Map<String, Object> getDefaultValues(IDfSession session, String modelName, String namespace) throws Exception
    {
        // Resolves the model name and namespace to a repository type name, then delegates.
        String docbaseTypeName = ModelLocator.getDocbaseTypeName(namespace, modelName);

        return getDefaultValues(session, docbaseTypeName);

    }
}
