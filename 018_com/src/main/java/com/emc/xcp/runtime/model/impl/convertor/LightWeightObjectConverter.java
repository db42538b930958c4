/*
 * Base converter for lightweight data types, which carry a shared parent as well as a super type.
 * Both are resolved through RuntimeModelFactory with the converter's session, and the shared
 * parent is fetched once in the constructor. convert() runs the superclass conversion and then
 * sets that shared parent on the result, so subclasses only choose which runtime class to create.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.LightWeightObjectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.List;

public class LightWeightObjectConverter extends DatatypeConverter {
    /**
     * This is assigned only after the superclass constructor returns, so it is still null in any
     * code that constructor runs.
     */
    protected DataTypeRuntime sharedParentRuntime;

    public LightWeightObjectConverter(IDfSession session, DataType dataTypeModel, String namespace, String docbaseTypeName, List<ContextNode> externalContextNodes) {
        super(session, dataTypeModel, namespace, docbaseTypeName, externalContextNodes);
        sharedParentRuntime = getSharedParentRuntime();
    }

    @Override
    protected DataTypeRuntime createDataTypeRuntime() {
        // Returns null here; subclasses override this to create their concrete runtime.
        return null;
    }

    @Override
    protected DataTypeRuntime getParentRuntime() {
        return (DataTypeRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session, dataTypeModel.getSuperType());
    }

    protected DataTypeRuntime getSharedParentRuntime() {
        // The cast requires the model to be a LightWeightType; any other DataType fails with a
        // ClassCastException.
        return (DataTypeRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session, ((LightWeightType) dataTypeModel).getSharedParent());
    }

    @Override
    public LightWeightObjectRuntime convert() throws Exception {
        LightWeightObjectRuntime lightWeightObjectRuntime = (LightWeightObjectRuntime) super.convert();
        lightWeightObjectRuntime.setSharedParentRuntime(sharedParentRuntime);
        return lightWeightObjectRuntime;
    }

}
