/*
 * Adds an optional shared parent runtime as a second source of attributes. Single lookups try the
 * type's own attributes first, and listings append the parent's after them. The parent may be set
 * at construction or replaced later.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.runtime.model.DataTypeRuntime;

import java.util.List;

public class LightWeightObjectRuntime extends DataTypeRuntime {

	protected DataTypeRuntime sharedParentRuntime;

	protected LightWeightObjectRuntime(DataType dataType, String namespace, String docbaseTypeName,
			DataTypeRuntime parentDataTypeRuntime, DataTypeRuntime sharedParentRuntime) {
		super(dataType, namespace, docbaseTypeName, parentDataTypeRuntime);
		this.sharedParentRuntime = sharedParentRuntime;
	}

	@Override
	public AttributeRuntime getAttribute(String attributeName) {
		AttributeRuntime attribute = super.getAttribute(attributeName);
		// The shared parent is consulted only when the own lookup misses; null comes back when
		// neither has the name.
		if (attribute == null && sharedParentRuntime != null) {
			attribute = sharedParentRuntime.getAttribute(attributeName);
		}

		return attribute;
	}

	@Override
	public List<AttributeRuntime> getAttributes() {
		List<AttributeRuntime> attributesResult = super.getAttributes();
		if (null != sharedParentRuntime) {
			// addAll keeps names found in both sources, so such names appear twice.
			attributesResult.addAll(sharedParentRuntime.getAttributes());
		}
		return attributesResult;
	}

	public void setSharedParentRuntime(DataTypeRuntime sharedParentRuntime) {
		this.sharedParentRuntime = sharedParentRuntime;
	}
}
