/*
 * A DataTypeRuntime subtype that adds nothing; its constructor passes all four arguments unchanged
 * to the superclass.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.runtime.model.DataTypeRuntime;

public class CabinetRuntime extends DataTypeRuntime {

	public CabinetRuntime(DataType dataType, String namespace,
			String docbaseTypeName, DataTypeRuntime parentDataTypeRuntime) {
		super(dataType, namespace, docbaseTypeName, parentDataTypeRuntime);
	}
}
