package com.emc.xcp.rest.core.process.commons;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * This class provide the functionality to validate the consumer data and 
 * set the validation error map accordingly
 */
@Service
public class TaskDataValidateService extends BaseDaoImpl {

	// logger
	private static final Logger logger = LoggerFactory.getLogger(TaskDataValidateService.class);
	
	
	/**
	 * adds the error message in the client validation map to be added into ValidationException
	 * @param workflowTask task for which to perform the validation
	 * @param taskDO is the object posted by client in TaskCompletion Request
	 * @throws DfException in case of repository errors during package validation
	 */
	public void validate(IWorkflowTask workflowTask, TaskDO taskDO) throws DfException{
		//validation map
		Map<String, List<String>> validationErrors = new HashMap<String, List<String>>();
		//validates the packages
		validatePackages(workflowTask, taskDO, validationErrors);
		
		// Errors are gathered for every package first, so one ValidationException reports all
		// failing packages at once; with no errors the method returns normally.
		if(!validationErrors.isEmpty()){
			//supply the validation error map for the task on which the validation was done
			Map<String, Map<String, List<String>>> validationError = new HashMap<String, Map<String, List<String>>>();
			// The outer map is keyed by the task id, so the client can tell which task the
			// per-package messages belong to.
			validationError.put(taskDO.getId(), validationErrors);
			//throws exception with error map
			throw new ValidationException(validationError);
		}
				
	}
	
	/**
	 * validates the packages set corresponding to the respective tasks
	 * @param workflowTask 
	 * @param taskDO
	 * @param validationErrors
	 * @throws DfException
	 */
	private void validatePackages(IWorkflowTask workflowTask, TaskDO taskDO, Map<String, List<String>> validationErrors) throws DfException{

		//list of attachments to be validated
		IDfList wfAttachments = workflowTask.getAttachments();
		// map for package name -> corresponding BaseDO
		Map<String, BaseDO> pkgBeanMap = taskDO.getPackageNameToBusinessDataMap();
			
		// Every attachment on the task is checked, including ones the client did not post; those
		// keep their existing component id.
		for(int i = 0; i < wfAttachments.getCount(); i++){
			// Only the first document id of each attachment is read below.
			IWorkflowTaskAttachment taskAttachment = (IWorkflowTaskAttachment) wfAttachments.get(i);
			
			//package name
			String pkgName = taskAttachment.getPackageName();
			// existing component id 
			String existingComponentId = taskAttachment.getDocumentId(0).getId();
			// When the client posted nothing for this package, baseDO is null and the existing
			// component is kept.
			BaseDO baseDO = pkgBeanMap.get(pkgName);
			//chosen component id
			String pkgId  = (baseDO == null) ? existingComponentId:baseDO.getId();
			
			// The check runs only when the chosen id differs from the existing one, or when the
			// existing component is the all-zero null id, so an unchanged package is not checked
			// again.
			logger.debug("the package id to be attached = "+pkgId+" for package ,"+pkgName);
			
			//validation condition
			// if the package id does not change, we need not perform validation, but the case where we find baseDO as null but
			//the existing component is corresponding to null component
		
			if(!existingComponentId.equals(pkgId) || "0000000000000000".equals(existingComponentId)){
				//session required as we need to perform validation against actual document present in repo
				IDfSession session = null;
				// The session is released in the finally block even when a repository call throws.
				try {
					
					session = getSession();
						
						// An optional package passes with any id, but its type and label are still
						// checked when the id is a real object id.
						if(taskAttachment.isOptional() || isValidObjectId(pkgId) ) {
							
							// A mandatory package with a valid id goes through the same type and
							// label checks; one without a valid id falls to the else branch.
							if(isValidObjectId(pkgId)){// pkgId is valid object id, validate if it matches type and version label of tasks
								IDfSysObject pkgObj = (IDfSysObject) session.getObject(new DfId(pkgId));
								
								// validate if the component type/version matches the criteria
								// if at all there is a mismatch, then add the validation error
								if(isTypeMismatch(pkgObj, taskAttachment.getRequiredType())){
									// Each mismatch adds a separate message under the package
									// name, so one package can carry both a type and a label
									// error.
									addMessgaeToList(validationErrors, pkgName, messages.getMessage("E_ECM_PROCESS_VALIDATION_PACKAGE_TYPE_MISMATCH", 
											new String[]{taskAttachment.getRequiredType(), pkgName, pkgObj.getTypeName()}));
								}
								
								// The message shows only the first required label and the object's
								// first version label, even when the lists are longer.
								if(taskAttachment.getRequiredLabel().getCount() > 0 && isVersionMismatch(taskAttachment.getRequiredLabel(), pkgObj.getVersionLabels())){
									addMessgaeToList(validationErrors, pkgName, messages.getMessage("E_ECM_PROCESS_VALIDATION_PACKAGE_VERSION_LABEL_MISMATCH", 
											new String[]{taskAttachment.getRequiredLabel().getString(0), pkgName, pkgObj.getVersionLabels().getVersionLabel(0)}));
								}
								
							}
							
						}// mandatory package without a valid object id: accepted only for a BO type with a bean given and a non-null id
						else if(!(isBOType(session, taskAttachment.getRequiredType()) && (baseDO !=null && !"0000000000000000".equals(pkgId)))){
							// A mandatory document or folder package with no valid id is always
							// rejected; a business object type passes only when the client posted
							// a bean whose id is not the null id.
							addMessgaeToList(validationErrors, pkgName, messages.getMessage("E_ECM_PROCESS_VALIDATION_NO_COMPONENT_FOR_MANDATORY_PACKAGE", new String[]{pkgName}));
						}
						
					
				}finally{
					
					if(session != null)
						DfcSessions.release(session);
				}
			}
		}
		
	}
	
	/**
	 * this method checks if given pkgId is a valid object id in the standard documentum format
	 * @param pkgId the id whose validity to be found 
	 * @return true if valid else false
	 */
	private boolean isValidObjectId(String pkgId) {
		// Null and empty ids are rejected before DfId is built.
		if(!StringUtils.isEmpty(pkgId)) {
			IDfId dfId = new DfId(pkgId);
			return dfId.isObjectId();
			
		}
		return false;
	}

	/**
	 * this method checks if required packageType is sub/super type of document type or sub/super type of folder basically. 
	 * Rest of the types are treated to be BO's
	 * @param session
	 * @param packageType
	 * @return true if BO else false
	 * @throws DfException 
	 */
	private boolean isBOType(IDfSession session, String packageType) throws DfException {
		IDfType type = session.getType(packageType);
		// Any type that is neither dm_document nor dm_folder, nor a subtype of either, counts as a
		// business object type.
		return !(type.isTypeOf("dm_document") || type.isSubTypeOf("dm_document") || type.isTypeOf("dm_folder") || type.isSubTypeOf("dm_folder") );
	}

	/**
	 * this method checks for package type of the work object matches the required type for the corresponding tasks
	 * @param pkgObj whose type is validated with required type
	 * @param requiredType against which the package object's type is validated
	 * @return false if there is no mismatch else true
	 * @throws DfException 
	 */
	public boolean isTypeMismatch(IDfSysObject pkgObj, String requiredType) throws DfException {
		IDfType pkgType =pkgObj.getType();
		// An exact type match or any subtype of the required type is accepted.
		return !(pkgType.isTypeOf(requiredType) || pkgType.isSubTypeOf(requiredType));
	}

	/**
	 * this method checks if work Object's version label matches the given version labels, required for the task for which the component was attached
	 * @param requiredLabel is the list of labels against which the versionLabels has to be matched
	 * @param actualVersionLabels is the version labels of the package object given by the client
	 * @return false if there is no mismatch else true
	 * @throws DfException as there are query and object related validations
	 */
	public boolean isVersionMismatch(IDfList requiredLabel,
			IDfVersionLabels actualVersionLabels) throws DfException {
		//for each label check if present in given version labels
		for(int i =0; i < actualVersionLabels.getVersionLabelCount();i++){
			// One shared label is enough for a match; the loop returns at the first label found in
			// the required list.
			if(requiredLabel.findStringIndex(actualVersionLabels.getVersionLabel(i)) !=-1)
				return false;
		}
		// An object with no version labels always counts as a mismatch.
		return true;
	}

	/**
	 * adds the validation message into the list of validation errors, 
	 * @param validationErrors error map into which message is added
	 * @param pkgName package for which the corresponding validation error message has to be added
	 * @param errorMsg validaton error message to be added
	 */
	public void addMessgaeToList(Map<String, List<String>> validationErrors, String pkgName, String errorMsg){
		
		// The message list for a package is created on first use, so messages for the same package
		// pile up in insertion order.
		List<String> msgList = validationErrors.get(pkgName);
		if(msgList == null){
			msgList = new ArrayList<>();
			validationErrors.put(pkgName, msgList);
		}
		msgList.add(errorMsg);
	}
		
}
