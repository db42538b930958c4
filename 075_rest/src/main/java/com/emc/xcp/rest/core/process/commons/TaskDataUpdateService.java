/*
 * Writes a task's submitted data back to the repository and to the workflow task. updateTaskData
 * first persists the package business objects so that newly created ones receive ids. It then
 * points each package at its object, sets the process variables, and finally reconciles the task
 * attachments with the submitted list. The order matters because updatePackages reads the ids
 * assigned during synchronization.
 */
package com.emc.xcp.rest.core.process.commons;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaskDataUpdateService {
	
	private static final Logger logger = LoggerFactory.getLogger(TaskDataUpdateService.class);
	
	@Autowired
	private ProcessPackageSynchronizeService processPackageSynchronizeService;
	
	public void updateTaskData(IDfSession session, TaskDO taskDO, IWorkflowTask workflowTask) throws DaoException, DfException {
		// No component map is needed here, so null is passed.
		processPackageSynchronizeService.synchronizePackages(session, taskDO.getPackageNameToBusinessDataMap(), null);
		updatePackages(workflowTask, taskDO);
		updateProcessVariables(workflowTask, taskDO);
		updateAttachments(workflowTask, taskDO);
	}

	/**
	 * A null attachment list leaves the attachments untouched. Otherwise, existing attachments
	 * absent from the list are removed, those present are kept, and the remaining ones are added.
	 * For example, with existing A and B and submitted B and C, A is removed, B stays, and only C
	 * is added.
	 */
	private void updateAttachments(IWorkflowTask workflowTask, TaskDO taskDO)
			throws DfException {
		List<BaseDO> attachments = taskDO.getAttachments();
		if (attachments != null) {
			List<String> attachmentIds = new ArrayList<String>();
			for (BaseDO attachmentObject : taskDO.getAttachments()) {
				attachmentIds.add(attachmentObject.getId());
			}
			IDfList originalAttachments = workflowTask.getWorkflowAttachments();
			List<String> retainedAttachmentCompList = new ArrayList<String>();
			for (int i = 0; i < originalAttachments.getCount(); i++) {
				IDfTypedObject typedObject = (IDfTypedObject) originalAttachments
						.get(i);
				String attachmentId = typedObject
						.getString(CommonFields.ID.getName());
				if (!attachmentIds.contains(attachmentId)) {
					logger.debug("Removing the attachment: " + attachmentId);
					workflowTask.removeWorkflowAttachment(new DfId(
							attachmentId));
				} else {
					logger.debug("Adding the attachment component "
							+ attachmentId + " to retained list");
					retainedAttachmentCompList.add(attachmentId);
				}
			}
			// Retained entries are removed from the list returned by getAttachments so they are
			// not added a second time.
			for (Iterator<BaseDO> iterator = attachments.iterator(); iterator.hasNext();) {
				if (retainedAttachmentCompList.contains(iterator.next().getId())) {
					iterator.remove();
				}
			}
			for (BaseDO attachmentDO : attachments) {
				workflowTask.addWorkflowAttachment(attachmentDO.getTypeName(),
						new DfId(attachmentDO.getId()));
			}
		}
	}

	private void updateProcessVariables(IWorkflowTask workflowTask, TaskDO taskDO) throws DfException {
		Map<String, Object> variableNameToVariableObjectMap = taskDO.getVariableNameToVariableValueMap();
		for (String variableName : variableNameToVariableObjectMap.keySet()) {
			Object varValue = variableNameToVariableObjectMap.get(variableName);
			logger.debug("variable name: " + variableName + " value: " + String.valueOf(varValue));
			// List values go to the repeating setter. Any other value, including null, is set as a
			// single value.
			if (varValue instanceof List) {
				workflowTask.setRepeatingPrimitiveObjectValues(variableName, (List) varValue);
			} else {
				workflowTask.setPrimitiveObjectValue(variableName, varValue);
			}
		}
	}
	
	/**
	 * Unless the package status is 4, its current documents are removed before the new component
	 * is added. A null id adds an empty list instead of a component.
	 */
	private void addPackage(IWorkflowTaskAttachment wfPkg, String id)
			throws DfException {
		IDfList componentList = new DfList();
		if (wfPkg.getStatus() != 4) {
			logger.debug("Removing the package: " + wfPkg.getPackageName());
			wfPkg.removeDocuments();
		}
		if (!ProcessValidationUtil.isNullId(new DfId(id))) {
			componentList.append(new DfId(id));
			logger.debug("adding the package name: " + wfPkg.getPackageName() + " ,component id: " + id);
			wfPkg.addDocuments(componentList);
		} else {
			logger.debug("adding empty package : " + wfPkg.getPackageName());
			wfPkg.addDocuments(new DfList());
		}
	}
	
	private void updatePackages(IWorkflowTask workflowTask, TaskDO taskDO)
			throws DfException {
		Map<String, BaseDO> pkgBeanMap = taskDO.getPackageNameToBusinessDataMap();
		IDfList pkgList = workflowTask.getAttachments();
		// Packages without submitted business data are left unchanged.
		for (int i = 0; i < pkgList.getCount(); i++) {
			IWorkflowTaskAttachment wfPkg = (IWorkflowTaskAttachment) pkgList.get(i);
			BaseDO pkgBean = pkgBeanMap.get(wfPkg.getPackageName());
			if (pkgBean != null) {
				this.addPackage(wfPkg, pkgBean.getId());
			}
		}
	}
}
