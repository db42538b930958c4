package com.emc.xcp.services.task.persistence;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.objecttype.handlers.ObjectTypeHandler;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.common.utils.WorkflowDataUtils;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.task.persistence.utils.TaskObjectHandlerUtils;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;
import com.emc.xcp.services.workflow.inbox.WorkflowTaskAttachment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Syncs packages, attachments and process variables from a saved TaskBean into its workflow task,
 * after the object itself is saved.
 */
public class TaskObjectHandler implements ObjectTypeHandler {

	private static final Log logger = LogFactory.getLog(TaskObjectHandler.class);
	static final String R_COMPONENT_ID = "r_component_id";

	@Override
	public void postSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em) throws DfException {
		// 1. Packages:
		// a. .if package exists in workflow( optional or mandatory) and
		// domain,
		// - check with the component id , if they are different remove the old
		// package and set the new
		// package
		// b. invoked another way in workflow , hence no data ( package exists
		// in workflow,
		// but domain does not have) - ignore
		// c. optional - not invoked in workflow , hence data - add
		// d. optional - no data ( not invoked)
		// 2. Attachments:
		// - remove the workflow attachments whose component is not in the
		// domain and add the new ones
		// 3. Process variables - add for this task

		TaskBean taskBean = (TaskBean) bean;

		IWorkflowTask workflowTask = Task.getWorkflowTask(session, persistentObj.getObjectId(),false);
		logger.debug("getting the package domain objects from TaskBean..");
		Map<String, Object> pkgNameToBeanMap = taskBean.getPkgNameToBeanMap();

		logger.debug("getting the packages from IWorkflowTask..");
		Map<String, WorkflowTaskAttachment> pkgMap = TaskObjectHandlerUtils.getPackages(workflowTask);
		Set<String> processedPackageSet = new HashSet<String>();
		for (String pkgName : pkgNameToBeanMap.keySet()) {
			Object pkgDomain = pkgNameToBeanMap.get(pkgName);
			IWorkflowTaskAttachment wfPkg = pkgMap.get(pkgName);
			// Every package in the bean must also exist on the workflow task, or wfPkg is null and
			// this throws.
			IDfId compId = wfPkg.getDocumentId(0);
			processedPackageSet.add(pkgName);
			String newCompId = EntityUtils.getEntityId(pkgDomain);
			// Status 4 marks an empty package: there is nothing to replace, so the new component
			// is just added.
			if (wfPkg.getStatus() == 4) {
				logger.debug("The package(wfPkg), " + pkgName + " is empty ");
				WorkflowDataUtils.addPackage(wfPkg, newCompId);
			} else {
				logger.debug("The package(wfPkg), " + pkgName + " is not empty ");
				if (!compId.getId().equals(newCompId)) {
					logger.debug("Setting the package " + pkgName + " with component id " + newCompId);					
					TaskObjectHandlerUtils.setPackage(wfPkg, newCompId);
				} else if("0000000000000000".equals(newCompId)){					
					// null id: inline optional package with no value
					logger.debug("For Optional package , "+ pkgName +", the newCompId = " + newCompId + ", (maybe this was deleted outside workflow)");
					TaskObjectHandlerUtils.removePackageComponent(wfPkg);
				}
			}
		}

		// below check is to handle the scenario where there is change in the
		// resolver and mapping of id field is changed to some other field or
		// the data is null( inline optional BO)
		for (String pkgName : pkgMap.keySet()) {
			if (!processedPackageSet.contains(pkgName)) {
				logger.debug("Package ," + pkgName + " is inline optional BO without any data or unmapped id field");
				IWorkflowTaskAttachment wfPkg = pkgMap.get(pkgName);
				IDfId compId = wfPkg.getDocumentId(0);
				logger.debug("The comp for package   : " + pkgName + " is " + compId.getId());

				if (compId.getId().equals("0000000000000000")) {
					logger.debug(" compId of Optional package , " + pkgName
							+ " is null,(maybe this was deleted outside workflow)," 
							+ " remove and attach back a component");
					TaskObjectHandlerUtils.removePackageComponent(wfPkg);
				}
			}
		}
		logger.debug("Getting the attachment component ids from TaskBean..");
		List<String> attachmentList = taskBean.getAttachmentList();
		// Attachments must never be null here; toString and contains would throw.
		logger.debug("Attachment component id list: " + attachmentList.toString());

		logger.debug("Getting the attachments from IWorkflowTask..");
		Map<String, IDfTypedObject> wfAttachmentMap = TaskObjectHandlerUtils.getAttachments(workflowTask);

		// create list to check which attchments have been retained
		List<String> retainedAttachmentCompList = new ArrayList<String>();
		// Removes every workflow attachment whose component the bean no longer lists. The ones
		// kept are then taken out of attachmentList so they are not added twice.
		for (String attachmentId : wfAttachmentMap.keySet()) {
			IDfTypedObject attachmentTypedObject = wfAttachmentMap.get(attachmentId);
			IDfId compId = attachmentTypedObject.getId(R_COMPONENT_ID);
			if (!attachmentList.contains(compId.getId())) {
				logger.debug("Removing the attachment: " + attachmentId);
				workflowTask.removeWorkflowAttachment(new DfId(attachmentId));
			} else {
				logger.debug("Adding the attachment component " + compId + " to retained list");
				retainedAttachmentCompList.add(compId.getId());
			}
		}

		// all the attachments which have been retained earlier( not removed)
		// should be removed from the list for which a new attachment has to be
		// added
		attachmentList.removeAll(retainedAttachmentCompList);

		// add all the attachments in the list which has to be added
		TaskObjectHandlerUtils.addAttachments(workflowTask, attachmentList);

		// add the properties
		logger.debug("Getting the process variable values from TaskBean..");
		Map<String, Object> variableMap = taskBean.getProcessVariableMap();
		logger.debug("Got the process variable values: " + variableMap.toString());
		// Runs last, after packages and attachments are in place.
		TaskObjectHandlerUtils.setProcessVariables(workflowTask, variableMap);
	}

	@Override
	public void preSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em) throws DfException {
		// no need to do anything as of now.
	}

	@Override
	public void refreshObject(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em) throws DfException {
		// no need to do anything as of now
	}
}
