/*
 * Converter for BusinessObject models. The parent runtime is looked up by the model's super type
 * through RuntimeModelFactory and then passed into the new BusinessObjectRuntime. Attribute, event
 * and default-folder conversion are inherited from DatatypeConverter, and convert() only narrows
 * the return type.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.BusinessObjectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.List;

public class BusinessObjectConverter extends DatatypeConverter {

	public BusinessObjectConverter(final IDfSession session, final BusinessObject dataType, final String namespace,
			final String docbaseTypeName, final List<ContextNode> externalContextNodes) {
		super(session, dataType, namespace, docbaseTypeName, externalContextNodes);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.emc.xcp.runtime.model.impl.convertor.DatatypeConverter#getParentRuntime
	 * ()
	 */
	@Override
	protected DataTypeRuntime getParentRuntime() {
		// Runs inside the superclass constructor before createDataTypeRuntime, so parentRuntime is
		// already set when createDataTypeRuntime reads it. Only session and dataTypeModel, which
		// are assigned before this call, can be used here.
		return (DataTypeRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(this.session, dataTypeModel
				.getSuperType());
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.runtime.model.impl.convertor.DatatypeConverter#
	 * createDataTypeRuntime()
	 */
	@Override
	protected DataTypeRuntime createDataTypeRuntime() {
		// The cast holds because this class's constructor only accepts a BusinessObject.
		return new BusinessObjectRuntime((BusinessObject) this.dataTypeModel, this.namespace, this.docbaseTypeName,
				this.parentRuntime);
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.runtime.model.impl.convertor.DatatypeConverter#convert()
	 */
	@Override
	public BusinessObjectRuntime convert() throws Exception {
		// The cast holds because createDataTypeRuntime always produces a BusinessObjectRuntime.
		return (BusinessObjectRuntime) super.convert();
	}
}
