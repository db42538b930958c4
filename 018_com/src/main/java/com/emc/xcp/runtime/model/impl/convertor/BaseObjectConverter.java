/*
 * Converter for BaseType models, which sit at the root of the datatype hierarchy. They have no
 * parent runtime, so the runtime is created with a null parent and the rest of the conversion
 * comes from DatatypeConverter.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.BaseObjectRuntime;

import java.util.List;

public class BaseObjectConverter extends DatatypeConverter {

	public BaseObjectConverter(final IDfSession session, final BaseType dataType, final String namespace,
			final String docbaseTypeName, final List<ContextNode> externalContextNodes) {
		super(session, dataType, namespace, docbaseTypeName, externalContextNodes);
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.runtime.model.impl.convertor.DatatypeConverter#
	 * getParentRuntime()
	 */
	@Override
	protected DataTypeRuntime getParentRuntime() {
		// Called from the DatatypeConverter constructor; returning null leaves parentRuntime unset
		// for base objects.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.runtime.model.impl.convertor.DatatypeConverter#
	 * createDataTypeRuntime()
	 */
	@Override
	protected DataTypeRuntime createDataTypeRuntime() {
		// Passes null as the parent directly rather than reading parentRuntime. The cast holds
		// because the constructor only accepts a BaseType.
		return new BaseObjectRuntime((BaseType) this.dataTypeModel, this.namespace, this.docbaseTypeName, null);
	}

}
