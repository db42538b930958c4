/*
 * Template for turning a DataType model into a DataTypeRuntime. The constructor checks the model
 * and namespace, then calls the subclass hooks to resolve the parent and create the empty runtime
 * object. convert() then fills that object with attributes, event configurations and the default
 * folder path, in that order. Each step copies the external context nodes and appends a node taken
 * from the runtime object, so expressions can refer to the type being built.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.bpm.utils.EventQueueUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DatatypeConverter {

	protected DataType dataTypeModel;
	protected IDfSession session;
	/**
	 * Created once in the constructor and then filled in place by convert(), which returns this
	 * same instance.
	 */
	private DataTypeRuntime dataTypeRuntime;
	protected final String namespace;
	/**
	 * Never null after construction; a null or empty argument becomes an immutable empty list.
	 */
	private List<ContextNode> externalContextNodes;
	protected DataTypeRuntime parentRuntime;
	protected String docbaseTypeName;

	public DatatypeConverter(final IDfSession session,
			final DataType dataType,
			final String namespace,
			final String docbaseTypeName,
			final List<ContextNode> externalContextNodes) {

		// Only the model and namespace are checked; a null session or docbaseTypeName passes
		// through.
		if (dataType == null || namespace == null || namespace.length() == 0) {
			throw new RuntimeException("The model or the namespace information cannot be empty");
		}

		// common fields
		this.dataTypeModel = dataType;
		this.session = session;
		this.namespace = namespace;
		this.docbaseTypeName = docbaseTypeName;

		// get the parent runtime reference if applicable and then create the
		// runtime model
		this.parentRuntime = getParentRuntime();
		this.dataTypeRuntime = createDataTypeRuntime();

		// Callers copy this list into a new ArrayList before adding to it, so the immutable empty
		// list is never modified.
		if (externalContextNodes == null || externalContextNodes.isEmpty()) {
			this.externalContextNodes = Collections.emptyList();
		} else {
			this.externalContextNodes = externalContextNodes;
		}

		// Fails construction when a subclass hook returns null, so convert() can rely on a runtime
		// object being present.
		if (this.dataTypeRuntime == null) {
			throw new RuntimeException("dataTypeRuntime cannot be null");
		}

	}

	protected abstract DataTypeRuntime createDataTypeRuntime();

	protected abstract DataTypeRuntime getParentRuntime();

	/**
	 * Runs attributes, then event configurations, then the default folder path, and returns the
	 * runtime created in the constructor.
	 */
	public DataTypeRuntime convert() throws Exception {

		DfLogger.debug(this, "Converting datatype {0} to datatypeRuntime", new String[] { dataTypeModel.getName() },
				null);

		// Convert the attributes and event configurations
		convertAttributes();
		convertEventConfigs();

		convertDefaultLocation();

		return dataTypeRuntime;
	}

	private void convertAttributes() {

		// One list is built and shared by every attribute of the type, since the runtime's context
		// node does not change between attributes.
		final List<ContextNode> dependantContextNodes = new ArrayList<ContextNode>(this.externalContextNodes);
		final ContextNode contextNode = dataTypeRuntime.getContextNode(session);
		dependantContextNodes.add(contextNode);

		for (final Attribute attribute : dataTypeModel.getAttributes()) {

			final AttributeRuntime attributeRuntime = AttributeConverter.convert(attribute, dependantContextNodes);
			dataTypeRuntime.addAttribute(attributeRuntime);
		}

	}

	private void convertEventConfigs() throws Exception {
		for (final EventConfiguration eventConfiguration : dataTypeModel.getEventConfigs()) {

			final EventTriggerType type = eventConfiguration.getTriggerType();
			// Configurations triggered by RELATED, RELATIONUPDATED or UNRELATED produce no event
			// config on the datatype runtime.
			if (type.getType() == EventTriggerTypes.RELATED || type.getType() == EventTriggerTypes.RELATIONUPDATED
					|| type.getType() == EventTriggerTypes.UNRELATED) {

				// relation events are skipped here
			} else {

				final List<ContextNode> dependentContextNodes = new ArrayList<ContextNode>(externalContextNodes);
				// The event context node depends on the trigger type, so a fresh list is built for
				// each configuration.
				final ContextNode eventContextNode = dataTypeRuntime.getEventContextNode(session, type);
				dependentContextNodes.add(eventContextNode);

				// Reports are found through the report URNs of this datatype's URN. A non-empty
				// list adds a BAM action in EventConfigConverter.
				final List<HistoricalDatasource> reports = ModelLocator.getSubscribedReports(session, EventQueueUtils
						.getReportURNs(session, dataTypeModel.getUrn()), eventConfiguration);

				final EventConfigRuntime eventConfigRuntime = EventConfigConverter.convert(session, eventConfiguration,
						dependentContextNodes, reports, dataTypeModel, namespace);

				// Stored under the same trigger type that selected the context node.
				dataTypeRuntime.addEventConfig(eventConfigRuntime, type);
			}
		}
	}

	private void convertDefaultLocation() {

		final List<ContextNode> dependantContextNodes = new ArrayList<ContextNode>(this.externalContextNodes);
		final ContextNode contextNode = dataTypeRuntime.getContextNode(session);
		dependantContextNodes.add(contextNode);
		// The folder path expression is parsed against the type's own context node plus the
		// external ones, the same set used for the attributes.
		final Expression defaultFolderPath = dataTypeModel.getDefaultFolderPath();
		ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(defaultFolderPath, dependantContextNodes);
		dataTypeRuntime.setDefaultFolderPath(expressionRuntime);

	}

}
