/*
 * Data type runtime for a business object that adds nothing of its own and passes the model,
 * namespace, type name and parent to DataTypeRuntime.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.runtime.model.DataTypeRuntime;

public class BusinessObjectRuntime extends DataTypeRuntime {


    public BusinessObjectRuntime(BusinessObject dataType, String namespace, String docbaseTypeName, DataTypeRuntime parentRuntime) {
        super(dataType, namespace, docbaseTypeName, parentRuntime);
    }

}
