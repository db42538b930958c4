package com.emc.xcp.services.task.persistence.utils;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.common.utils.CommonUtils;
import com.emc.xcp.services.common.utils.DomainParserUtils;
import com.emc.xcp.services.process.annotation.ProcessVariable;
import com.emc.xcp.services.task.annotation.Packages;
import com.emc.xcp.services.task.annotation.ProcessVariables;
import com.emc.xcp.services.task.domain.TaskActionBaseDomain;
import com.emc.xcp.services.task.domain.TaskBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public final class TaskDomainParserUtils {

	private static final Log logger = LogFactory.getLog(TaskDomainParserUtils.class);

	private TaskDomainParserUtils() {
	}

	/**
	 * Create TaskBean object from task action domain beans
	 * 
	 * @param taskDomain
	 * @return TaskBean
	 */
	public static TaskBean createTaskBean(Object taskDomain) {

		BeanWrapper taskDomainWrapper = new BeanWrapperImpl(taskDomain);
		Class<?> taskDomainClazz = taskDomain.getClass();

		// get the object fields and iterate over them and set the values
		Set<Field> fields = EntityUtils.getAllFields(taskDomainClazz);

		TaskBean taskBean = new TaskBean();

		for (Field field : fields) {
			ProcessVariables pVarAnnotation = field.getAnnotation(ProcessVariables.class);
			if (pVarAnnotation != null) {
				Object pVarObjects = taskDomainWrapper.getPropertyValue(field.getName());
				if (pVarObjects != null)
					taskBean.setProcessVariableMap(extractProcessVariables(pVarObjects));
			} else {
				Packages pkgAnnotation = field.getAnnotation(Packages.class);
				if (pkgAnnotation != null) {
					Object pkgObjects = taskDomainWrapper.getPropertyValue(field.getName());
					if (pkgObjects != null)
						taskBean.setPkgNameToBeanMap(DomainParserUtils.extractPackages(pkgObjects));
				}
			}
		}

		// Every task domain must extend TaskActionBaseDomain, or this cast throws
		// ClassCastException.
		TaskActionBaseDomain actionBaseDomain = (TaskActionBaseDomain) taskDomain;
		// set the object id
		taskBean.setId(actionBaseDomain.getId());
		// set the attachments
		setAttachments(actionBaseDomain, taskBean);
		// set the sign off pwd
		setSignoffPassword(actionBaseDomain, taskBean);
		// set the next paths to take
		setNextPaths(actionBaseDomain, taskBean);
		setRepeaters(actionBaseDomain, taskBean);
		return taskBean;
	}

	/**
	 * set the task repeaters for advanced branch
	 * @param taskDomain
	 * @param taskBean
	 */
	private static void setRepeaters(TaskActionBaseDomain taskDomain, TaskBean taskBean){
		// Repeaters are taken from getUserName, using the same List, array or String handling as
		// paths.
		List<String> repeaters = getMultivalueSelectorDataAsList(taskDomain.getUserName());
		if (!CommonUtils.isEmpty(repeaters)) {
			logger.debug("Setting the next path info to " + String.valueOf(repeaters));
			taskBean.setRepeaters(repeaters);
		}
	}
	
	/**
	 * Set the next paths to be taken. The path object in taskDomain can be of type
	 * List<String> or String[] or String - all these should be handled properly
	 * 
	 * @param taskDomain
	 * @param taskBean
	 */
	private static void setNextPaths(TaskActionBaseDomain taskDomain, TaskBean taskBean) {
		List<String> nextPathList = getMultivalueSelectorDataAsList(taskDomain.getPath());
		if (!CommonUtils.isEmpty(nextPathList)) {
			logger.debug("Setting the next path info to " + String.valueOf(nextPathList));
			taskBean.setNextPaths(nextPathList);
		}
	}

	/**
	 * Return the values captured from multivalue selector as list based on the input type.
	 *  The path object in taskDomain can be of type
	 * List<String> or String[] or String - all these should be handled properly
	 * @param multivalueData
	 * @return
	 */
	public static List<String> getMultivalueSelectorDataAsList(Object multivalueData) {
		
		if( multivalueData == null)
			return null;
		
		List<String> valueList = null;

		if (multivalueData instanceof List) {
			valueList = (List<String>) multivalueData;
		} else if (multivalueData instanceof String[]) {
			valueList = Arrays.asList((String[]) multivalueData);
		} else if (multivalueData instanceof String) {
			valueList = new ArrayList<String>();
			valueList.add((String) multivalueData);
		}
		return valueList;
	}
	
	/**
	 * Set the sign off password
	 * @param taskDomain
	 * @param taskBean
	 */
	private static void setSignoffPassword(TaskActionBaseDomain taskDomain, TaskBean taskBean) {
		taskBean.setSignOffPassword(taskDomain.getSignOffPassword());
	}

	/**
	 * Set the attachments
	 * @param taskDomain
	 * @param taskBean
	 */
	private static void setAttachments(TaskActionBaseDomain taskDomain, TaskBean taskBean) {
		List<String> attachments = taskDomain.getAttachments();
		// Empty or null lists are skipped, leaving the bean's default attachment list in place.
		if (!CommonUtils.isEmpty(attachments))
			taskBean.setAttachmentList(attachments);
	}

	/**
	 * extract the process variables
	 * @param pVarObjects
	 * @return
	 */
	public static Map<String, Object> extractProcessVariables(Object pVarObjects) {

		Map<String, Object> varMap = new HashMap<String, Object>();
		BeanWrapper varWrapper = new BeanWrapperImpl(pVarObjects);
		Class<?> varWrapperClass = pVarObjects.getClass();
		Field[] fields = varWrapperClass.getDeclaredFields();
		logger.debug("extracting process variables from process variable domain");
		for (Field f : fields) {
			ProcessVariable varAnnotation = f.getAnnotation(ProcessVariable.class);
			if (varAnnotation != null) {
				Object varValue = varWrapper.getPropertyValue(f.getName());
				if (varValue != null) {
					logger.debug("variable name: " + varAnnotation.variableName() + " value: " + String.valueOf(varValue));
					varMap.put(varAnnotation.variableName(), varValue);
				}
			}
		}
		return varMap;
	}
}
