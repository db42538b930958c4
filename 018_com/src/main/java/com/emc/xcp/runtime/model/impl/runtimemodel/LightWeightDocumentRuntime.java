/*
 * A LightWeightObjectRuntime subtype with no added behavior; it inherits the shared-parent
 * fallback for single attribute lookups and full listings.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.runtime.model.DataTypeRuntime;

public class LightWeightDocumentRuntime extends LightWeightObjectRuntime {
	/**
	 * Public, unlike the protected superclass constructor, so code outside the package can create
	 * it.
	 */
	public LightWeightDocumentRuntime(DataType dataType, String namespace, String docbaseTypeName,
			DataTypeRuntime parentDataTypeRuntime, DataTypeRuntime sharedParentRuntime) {
		super(dataType, namespace, docbaseTypeName, parentDataTypeRuntime, sharedParentRuntime);
	}
}
