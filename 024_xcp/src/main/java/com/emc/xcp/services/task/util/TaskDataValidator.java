/*
 * Checks a workflow task's package attachments before the task can proceed. validate collects
 * messages per package name through validatePackages, and if any exist it throws a
 * ValidationException keyed by the task bean's id. For each attachment, the id comes from the
 * matching bean in the task bean's package map, or from the attachment's first document id when
 * there is no bean. A mandatory package without a valid id gets a missing-component message. A
 * valid id is loaded and checked first against the required type and then against the required
 * version labels. Message texts come from the injected message source.
 */
package com.emc.xcp.services.task.util;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;

@Component
public class TaskDataValidator {
	
	@Inject
	protected MessageSourceAccessor messageSource;
	
	/**
	 * Returns normally when no message was recorded, and throws once with all collected messages
	 * otherwise.
	 */
	public void validate(IDfSession session, IWorkflowTask workflowTask, TaskBean taskBean) throws DfException {
		Map<String, List<String>> validationErrors = new HashMap<String, List<String>>();
		
		validatePackages(session, workflowTask, taskBean, validationErrors);
		
		if (!validationErrors.isEmpty()) {
            Map<String, Map<String, List<String>>> validationError = new HashMap<String, Map<String, List<String>>>();
            
            validationError.put(taskBean.getId(), validationErrors);
            
            throw new ValidationException(validationError);
		}
	}
	
	private void validatePackages(IDfSession session, IWorkflowTask workflowTask, TaskBean taskBean, Map<String, List<String>> validationErrors) throws DfException {
		Map<String, Object> pkgToBeanMap = new HashMap<String, Object>();
		
		// With a null taskBean the map stays empty, so every attachment falls back to its current
		// document id.
		if (taskBean != null) {
			pkgToBeanMap = taskBean.getPkgNameToBeanMap();
		}
		
		IDfList wfAttachments = workflowTask.getAttachments();
		
		for (int i = 0; i < wfAttachments.getCount(); i++) {
			IWorkflowTaskAttachment taskAttachment = (IWorkflowTaskAttachment) wfAttachments.get(i);
			
			String pkgName = taskAttachment.getPackageName();
			
			Object pkgBean = pkgToBeanMap.get(pkgName);
			
			String existingPackageComponent = taskAttachment.getDocumentId(0).getId();
			
			// Example: package "A" has no bean and its document is X, so pkgId is X and the check
			// below only proceeds if X equals the constant id.
			String pkgId = pkgBean == null ? existingPackageComponent : EntityUtils.getEntityId(pkgBean);
			
			// Attachments whose resolved id matches their current document are skipped unless that
			// document id is the constant compared here.
			if (!existingPackageComponent.equals(pkgId) || "0000000000000000".equals(existingPackageComponent)) {
				if (!taskAttachment.isOptional() && !isValidObjectId(pkgId)) {
					//exception- if no id, bean and the package is mandatory
					if (!isBOType(session, taskAttachment.getRequiredType()) || pkgBean == null || "0000000000000000".equals(pkgId)) {
						// The message is skipped only when the required type is neither a document
						// nor a folder type, a bean exists and its id is not the constant.
						addMessgaeToList(validationErrors, pkgName, messageSource.getMessage("E_PROCESS_VALIDATION_NO_COMPONENT_FOR_MANDATORY_PACKAGE", new String[] {pkgName}));
					}
				} else if (isValidObjectId(pkgId)){
					// Only ids that pass isValidObjectId are fetched from the session.
					IDfSysObject pkgObj = (IDfSysObject) session.getObject(new DfId(pkgId));
		        	
		        	// The type check comes first, so the label check runs only when the type
		        	// matches and at least one label is required.
		        	if (isTypeMismatch(pkgObj, taskAttachment.getRequiredType())) {
		        		addMessgaeToList(validationErrors, pkgName, messageSource.getMessage("E_PROCESS_VALIDATION_PACKAGE_TYPE_MISMATCH", new String[] {taskAttachment.getRequiredType(), pkgName, pkgObj.getTypeName()}));
		            } else if (taskAttachment.getRequiredLabel().getCount() > 0 && isVersionMismatch(taskAttachment.getRequiredLabel(), pkgObj.getVersionLabels())) {
		            	// The message shows only the first required label and the first actual
		            	// label, even when there are several.
		            	addMessgaeToList(validationErrors, pkgName, messageSource.getMessage("E_PROCESS_VALIDATION_PACKAGE_VERSION_LABEL_MISMATCH", new String[] {taskAttachment.getRequiredLabel().getString(0), pkgName, pkgObj.getVersionLabels().getVersionLabel(0)}));
		            }
				}
			}
		}
	}
	
	/**
	 * Returns false for dm_document, dm_folder or any subtype of either, and true for every other
	 * type.
	 */
	private boolean isBOType(IDfSession session, String packageType) throws DfException {
		IDfType type = session.getType(packageType);
		
		if (type.isTypeOf("dm_document") || type.isSubTypeOf("dm_document") || type.isTypeOf("dm_folder") || type.isSubTypeOf("dm_folder")) {
			return false;
		}
		
		return true;
	}

	/**
	 * Returns false as soon as one actual label is in the required list, and true when none are,
	 * including when the object has no labels.
	 */
	public boolean isVersionMismatch(IDfList requiredLabel, IDfVersionLabels actualVersionLabels) throws DfException {
		for (int i = 0; i < actualVersionLabels.getVersionLabelCount(); i++) {
            if (requiredLabel.findStringIndex(actualVersionLabels.getVersionLabel(i)) != -1) {
            	return false;
            }
		}
		
		return true;
	}

	/**
	 * Creates the list for a package on its first message, so one package can collect several
	 * messages.
	 */
	public void addMessgaeToList(Map<String, List<String>> validationErrors, String pkgName, String errorMsg) {
		List<String> msgList = validationErrors.get(pkgName);
		
		if (msgList == null) {
			msgList = new ArrayList<String>();
			
			validationErrors.put(pkgName, msgList);
		}
		
		msgList.add(errorMsg);
	}

	/**
	 * True when the object's type is neither requiredType itself nor a subtype of it.
	 */
	public boolean isTypeMismatch(IDfSysObject pkgObj, String requiredType) throws DfException {
		IDfType pkgType = pkgObj.getType();
	    
		if (!pkgType.isTypeOf(requiredType) && !pkgType.isSubTypeOf(requiredType)) {
    		return true;
        }
		
		return false;
	}
	
	/**
	 * Null or empty ids are rejected without building a DfId, and for any other id DfId decides
	 * the result.
	 */
	public boolean isValidObjectId(String id) {
		if (!StringUtils.isEmpty(id)) {
		    return new DfId(id).isObjectId();
		}
		return false;
	}

}
