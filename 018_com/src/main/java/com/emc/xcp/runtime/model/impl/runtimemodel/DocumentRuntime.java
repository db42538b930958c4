/*
 * Data type runtime for a document that adds nothing of its own and passes the model, namespace,
 * type name and parent to DataTypeRuntime.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.runtime.model.DataTypeRuntime;

public class DocumentRuntime extends DataTypeRuntime {


    public DocumentRuntime(Document dataType, String namespace, String docbaseTypeName, DataTypeRuntime parentDataTypeRuntime) {
        super(dataType, namespace, docbaseTypeName, parentDataTypeRuntime);

    }

}
