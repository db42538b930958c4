/*
 * Builds a LightWeightDocumentRuntime from a lightweight document model. Parent and shared-parent
 * lookups, and attaching the shared parent in convert(), are left to LightWeightObjectConverter.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.LightWeightDocument;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.LightWeightDocumentRuntime;

import java.util.List;

public class LightWeightDocumentConverter extends LightWeightObjectConverter {

    public LightWeightDocumentConverter(IDfSession session, LightWeightDocument dataTypeModel, String namespace, String docbaseTypeName, List<ContextNode> externalContextNodes) {
        super(session, dataTypeModel, namespace, docbaseTypeName, externalContextNodes);
    }

    @Override
    protected DataTypeRuntime createDataTypeRuntime() {
        // Passes both the parent and shared-parent runtimes, so the new document runtime receives
        // both lookups when it is created.
        return new LightWeightDocumentRuntime(dataTypeModel, namespace, docbaseTypeName, parentRuntime, sharedParentRuntime);
    }

}
