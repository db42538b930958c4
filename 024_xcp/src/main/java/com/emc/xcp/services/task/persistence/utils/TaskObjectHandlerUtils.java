package com.emc.xcp.services.task.persistence.utils;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.services.common.utils.WorkflowDataUtils;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.WorkflowTaskAttachment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskObjectHandlerUtils {
	private static final Log logger = LogFactory.getLog(TaskObjectHandlerUtils.class);

	private TaskObjectHandlerUtils() {
		
	}
	
	/**
	 * Loop through the packages of IWorkflowTask and store them in the java object.
	 * Map returned has the package name as key and package object as value 
	 * @param workflowTask
	 * @return
	 * @throws DfException
	 */
	public static Map<String, WorkflowTaskAttachment> getPackages(IWorkflowTask workflowTask) throws DfException {
		Map<String, WorkflowTaskAttachment> pkgMap = new HashMap<String, WorkflowTaskAttachment>();
		IDfList packageList = workflowTask.getAttachments();
		// A repeated package name keeps the last one in the list.
		for (int i = 0; i < packageList.getCount(); i++) {
			WorkflowTaskAttachment pkg = (WorkflowTaskAttachment) packageList.get(i);
			pkgMap.put(pkg.getPackageName(), pkg);
		}
		return pkgMap;
	}

	/**
	 * Adds the list of components (componentList) to the given package.
	 * 
	 * This is the technique to use to "empty" a package.
	 * 
	 * @param pkg package
	 * @param componentList list of components to associate with package. If no components, then specify an empty (DfList) rather than null.
	 */
	private static void addPackage(IWorkflowTaskAttachment pkg, IDfList componentList) throws DfException {
		pkg.addDocuments(componentList);
	}

	/**
	 * Updates process variables of the workflow task and sets the updated (primitive) object values
	 * 
	 * @param workflowTask 
	 * @param variableMap map of object values
	 * @throws DfException for updates failures
	 */
	public static void setProcessVariables(IWorkflowTask workflowTask, Map<String, Object> variableMap) throws DfException {
		for (String varName : variableMap.keySet()) {
			Object varValue = variableMap.get(varName);
			// A null date marker is sent as a real null.
			if(DFCUtils.isNullDate( varValue))
				varValue = null;
			logger.debug("variable name: " + varName + " value: " + String.valueOf(varValue));
			// Lists go through the repeating setter; any other value, including null, goes through
			// the single-value setter.
			if(varValue instanceof List)
				workflowTask.setRepeatingPrimitiveObjectValues(varName, (List) varValue);
			else
				workflowTask.setPrimitiveObjectValue(varName, varValue);
		}
	}

	/**
	 * Replace the old component in package with the new component.
	 * @param wfPkg workflow package to update
	 * @param newCompId id of new component
	 * @throws DfException for removing old attachment and attaching new one
	 */
	public static void setPackage(IWorkflowTaskAttachment wfPkg, String newCompId) throws DfException {
		// A mandatory package may not be set to the null id. This check runs before removal, so
		// the package stays untouched when it throws.
		if (!wfPkg.isOptional() && DFCUtils.isNull(new DfId(newCompId))) {
			throw new DfException("Component for mandatory package " + wfPkg.getPackageName() + " can not be removed");
		}
		removePackage(wfPkg);
		WorkflowDataUtils.addPackage(wfPkg, newCompId);
	}

	/**
	 * Removes old attachment corresponding to the package
	 * @param wfPkg workflow package
	 * @throws DfException while removing attachment
	 */
	public static void removePackage(IWorkflowTaskAttachment wfPkg) throws DfException {
		// status 4 marks an empty package
		if (wfPkg.getStatus() != 4) {
			logger.debug("Removing the package: " + wfPkg.getPackageName());
			wfPkg.removeDocuments();
		}
	}

	/**
	 * Remove package and add empty package
	 * @param wfPkg
	 */
	public static void removePackageComponent(IWorkflowTaskAttachment wfPkg) throws DfException {
		logger.debug("Removing the component for the package: " + wfPkg.getPackageName());
		removePackage(wfPkg);
		// Adds an empty list back after removal, so the package stays attached but holds no
		// component.
		addPackage(wfPkg, new DfList());
	}
	
	//*************Attachments (Called from TaskObjectHandler) **************
	
	/**
	 * For each component id add the attachment to the work flow
	 * @param workflowTask
	 * @param attachmentList
	 * @throws DfException
	 */
	public static void addAttachments(IWorkflowTask workflowTask, List<String> attachmentList) throws DfException {
		for (String attachmentId : attachmentList) {
			addAttachment(workflowTask, attachmentId);
		}
	}

	/**
	 * Add an attachment
	 * @param workflowTask
	 * @param componentId
	 * @throws DfException
	 */
	public static void addAttachment(IWorkflowTask workflowTask, String componentId) throws DfException {
		IDfId id = new DfId(componentId);
		// The attachment type is looked up per component, which costs a session call for each id.
		String attachmentType = WorkflowDataUtils.getAttachmentType(workflowTask.getSession(), id);
		logger.debug("Adding the attachment type: " + attachmentType + " component id: " + componentId);
		workflowTask.addWorkflowAttachment(attachmentType, id);
	}

	/**
	 * Loop through all  the attachments of the workflow and add them to the map with key as the r_object_id of the wf_attachment obj.
	 * @param workflowTask
	 * @return
	 * @throws DfException
	 */
	public static Map<String, IDfTypedObject> getAttachments(IWorkflowTask workflowTask) throws DfException {
		Map<String, IDfTypedObject> attachmentMap = new HashMap<String, IDfTypedObject>();
		IDfList attachmentList = workflowTask.getWorkflowAttachments();
		for (int i = 0; i < attachmentList.getCount(); i++) {
			IDfTypedObject typedObject = (IDfTypedObject) attachmentList.get(i);
			// Keyed by the wf attachment's own r_object_id, not by the component id;
			// TaskObjectHandler reads the component from r_component_id.
			attachmentMap.put(typedObject.getString("r_object_id"), typedObject);
		}
		return attachmentMap;
	}
}
