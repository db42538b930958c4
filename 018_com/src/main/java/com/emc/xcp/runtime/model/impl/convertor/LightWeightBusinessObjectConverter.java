/*
 * Builds a LightWeightBusinessObjectRuntime from a lightweight business object model.
 * LightWeightObjectConverter does the parent and shared-parent lookups and attaches the shared
 * parent in convert(); only the runtime construction differs here.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.LightWeightBusinessObjectRuntime;

import java.util.List;

public class LightWeightBusinessObjectConverter extends LightWeightObjectConverter {

    public LightWeightBusinessObjectConverter(IDfSession session, LightWeightBusinessObject dataTypeModel, String namespace, String docbaseTypeName, List<ContextNode> externalContextNodes) {
        super(session, dataTypeModel, namespace, docbaseTypeName, externalContextNodes);
    }

    @Override
    protected DataTypeRuntime createDataTypeRuntime() {
        // sharedParentRuntime is the field filled in LightWeightObjectConverter's constructor, and
        // convert() sets it on the result again.
        return new LightWeightBusinessObjectRuntime(dataTypeModel, namespace, docbaseTypeName, parentRuntime, sharedParentRuntime);
    }

}
