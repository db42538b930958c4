/*
 * Data type runtime for a base type that adds nothing of its own and passes the model, namespace,
 * type name and parent to DataTypeRuntime.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.runtime.model.DataTypeRuntime;

public class BaseObjectRuntime extends DataTypeRuntime {

    public BaseObjectRuntime(BaseType baseObject, String namespace, String docbaseTypeName, DataTypeRuntime parentDataTypeRuntime) {
        super(baseObject, namespace, docbaseTypeName, parentDataTypeRuntime);
    }
}
