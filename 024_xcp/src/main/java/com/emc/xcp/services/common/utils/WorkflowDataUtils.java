/*
 * Helpers that feed a workflow start. They put a component id into a package, add each non-empty
 * attachment id to a start configuration along with the object type read from the repository, and
 * copy single-valued and repeating variable maps onto a workflow object. The class holds no state
 * except a logger. The private constructor prevents instances, so every method is called
 * statically with the session, configuration or workflow object supplied by the caller.
 */
package com.emc.xcp.services.common.utils;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.startworkflow.IStartWorkflowConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorkflowDataUtils {
	
	private static Log logger = LogFactory.getLog(WorkflowDataUtils.class);
	
	private WorkflowDataUtils() {
	}

	/**
	 * Add the document to the package of process
	 * 
	 * @param pkg            Package to which the document is to be attached
	 * @param compId         Component ID
	 * @throws DfException
	 */
	public static void addPackage(IWorkflowTaskAttachment pkg, String compId)
			throws DfException {
		logger.debug("adding the package name: " + pkg.getPackageName()
				+ " ,component id: " + compId);
		// Document Id list
		IDfList componentList = new DfList();
		// An id that DFCUtils.isNull rejects is not appended, so the package still receives the
		// list, which is then empty.
		if (!DFCUtils.isNull(new DfId(compId)))
			componentList.append(new DfId(compId));

		// Adds the list of documents to the package
		pkg.addDocuments(componentList);
	}
	
	public static void addWorkflowAttachments(IDfSession session,
			List<String> attachmentsList, IStartWorkflowConfig config)
			throws DfException {
		IDfId attachmentId;
		// Entries for which StringUtils.isEmpty holds are skipped. Each remaining id costs one
		// repository query through getAttachmentType before it is registered on the configuration.
		for (String attachment : attachmentsList) {
			if (!StringUtils.isEmpty(attachment)) {
				attachmentId = new DfId(attachment);
				config.addWorkflowAttachment(
						getAttachmentType(session, attachmentId), attachmentId);
				logger.debug("Workflow attachment added " + attachmentId);
			}
		}
	}

	/**
	 * The DQL query covers dm_sysobject with (ALL), so every version is searched, and the method
	 * returns r_object_type from the first row or null when no row matches. For an id containing
	 * O'X the literal becomes 'O''X'. The collection is closed in finally even when the read
	 * throws.
	 */
	public static String getAttachmentType(IDfSession session, IDfId attachmentId) throws DfException{
		// single quotes are doubled so the id cannot break out of the DQL literal
		String queryStr = "SELECT r_object_type FROM dm_sysobject (ALL) WHERE r_object_id='"
				+ String.valueOf(attachmentId).replace("'", "''") + "'";
		IDfCollection collection = null;
		try {
			collection = DocbaseUtils.executeQuery(session, queryStr, 0);
			if (collection.next()) {
				return collection.getString("r_object_type");
			}
		} finally {
			if (collection != null)
				collection.close();
		}
		return null;
	}

	public static void setPrimitiveVariables(IDfWorkflowEx workflowEx,
			Map<String, Object> primitiveVariableMap) throws DfException {
		if (primitiveVariableMap != null && primitiveVariableMap.size() > 0) {
			for (String variableName : primitiveVariableMap.keySet()) {
				Object variableValue = primitiveVariableMap.get(variableName);
				// A value that DFCUtils.isNullDate flags is passed to the workflow as null instead
				// of as the raw value.
				if (DFCUtils.isNullDate(variableValue))
					variableValue = null;
				workflowEx.setPrimitiveObjectValue(variableName, variableValue);
			}
		}
	}

	public static void setRepeatingVariables(IDfWorkflowEx workflowEx,
			Map<String, List<Object>> repeatingVariableMap) throws DfException {
		if (repeatingVariableMap != null && repeatingVariableMap.size() > 0) {
			for (String variableName : repeatingVariableMap.keySet()) {
				List<Object> variableValue = repeatingVariableMap
						.get(variableName);
				// A null list is replaced by an empty one, so the repeating variable is set to no
				// values rather than handed null.
				if (variableValue == null) {
					variableValue = new ArrayList<Object>();
				}
				workflowEx.setRepeatingPrimitiveObjectValues(variableName,
						variableValue);
			}
		}
	}

	
	
}
