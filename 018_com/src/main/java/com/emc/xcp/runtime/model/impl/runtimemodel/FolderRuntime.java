package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.runtime.model.DataTypeRuntime;

/**
 * Adds nothing to DataTypeRuntime; it only narrows the model to Folder.
 */
public class FolderRuntime extends DataTypeRuntime {

    public FolderRuntime(Folder dataType, String namespace, String docbaseTypeName, DataTypeRuntime parentDataTypeRuntime) {
        super(dataType, namespace, docbaseTypeName, parentDataTypeRuntime);
    }

}
