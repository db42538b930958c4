/*
 * Converter for Document models. The parent runtime comes from RuntimeModelFactory for the model's
 * super type and is handed to a new DocumentRuntime. All other conversion steps come from
 * DatatypeConverter, and convert() only narrows the return type.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.DocumentRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.List;

public class DocumentConverter extends DatatypeConverter {

	/**
	 * The constructor accepts any DataType, but createDataTypeRuntime casts it to Document, so a
	 * non-Document model throws ClassCastException during construction.
	 */
	public DocumentConverter(final IDfSession session, final DataType dataType, final String namespace,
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
		// Called from the superclass constructor before createDataTypeRuntime, which is why
		// parentRuntime can be passed into the DocumentRuntime constructor.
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
		return new DocumentRuntime((Document) this.dataTypeModel, this.namespace, this.docbaseTypeName,
				this.parentRuntime);
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.runtime.model.impl.convertor.DatatypeConverter#convert()
	 */
	@Override
	public DocumentRuntime convert() throws Exception {
		// The cast holds because createDataTypeRuntime always returns a DocumentRuntime.
		return (DocumentRuntime) super.convert();
	}
}
