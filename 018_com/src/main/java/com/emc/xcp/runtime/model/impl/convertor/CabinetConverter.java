/*
 * Turns a Cabinet data type model into a CabinetRuntime by supplying the superclass with two
 * hooks: which runtime object to build, and the parent runtime, looked up from the model's super
 * type through the shared runtime-model factory.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.CabinetRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.List;

public class CabinetConverter extends DatatypeConverter {

    public CabinetConverter(IDfSession session, DataType dataTypeModel, String namespace, String docbaseTypeName, List<ContextNode> externalContextNodes) {
        super(session, dataTypeModel, namespace, docbaseTypeName, externalContextNodes);
    }

    /** create dataTypeRuntime for Cabinet */
    @Override
    protected DataTypeRuntime createDataTypeRuntime() {

        return new CabinetRuntime((Cabinet) dataTypeModel, namespace, docbaseTypeName, parentRuntime);
    }

    /** Get the parent runtime for the Cabinet */
    @Override
    protected DataTypeRuntime getParentRuntime() {

        // The parent is resolved through RuntimeModelFactory.INSTANCE with this converter's
        // session, just as the lightweight converters do.
        return (DataTypeRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session, dataTypeModel.getSuperType());
    }

    @Override
    public CabinetRuntime convert() throws Exception {
        // Only narrows the return type; the cast throws ClassCastException if the superclass
        // conversion yields anything other than a CabinetRuntime.
        return (CabinetRuntime) super.convert();
    }

}
