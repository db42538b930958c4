/*
 * Converter for Folder models. The parent runtime is found through RuntimeModelFactory from the
 * model's super type and passed into a new FolderRuntime. Attribute, event and default-folder
 * conversion are inherited from DatatypeConverter, and convert() only narrows the return type.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.FolderRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

import java.util.List;

public class FolderConverter extends DatatypeConverter {

	public FolderConverter(final IDfSession session, final Folder dataType, final String namespace,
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
		// Runs in the superclass constructor before createDataTypeRuntime, so parentRuntime is
		// ready when FolderRuntime is created.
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
		// The cast holds because this class's constructor only accepts a Folder.
		return new FolderRuntime((Folder) this.dataTypeModel, this.namespace, this.docbaseTypeName, this.parentRuntime);
	}

	/*
	 * (non-Javadoc)
	 * @see com.emc.xcp.runtime.model.impl.convertor.DatatypeConverter#convert()
	 */
	@Override
	public FolderRuntime convert() throws Exception {
		// The cast holds because createDataTypeRuntime always returns a FolderRuntime.
		return (FolderRuntime) super.convert();
	}
}
