/*
 * Turns an initiate-process domain object into an InitiateProcessBean by reflection. The workflow
 * name comes from the domain's object_name property. Each field then goes through three checks in
 * a fixed order: ProcessVariables, then Packages, then WorkflowAttachments. Only the first
 * annotation that matches is used. The value of a matching field is read through the same
 * BeanWrapper, and the matching part of the bean is filled from it by DomainParserUtils helpers.
 */
package com.emc.xcp.services.process.persistence.utils;

import com.emc.xcp.persistence.documentum.utils.EntityUtils;
import com.emc.xcp.services.common.utils.DomainParserUtils;
import com.emc.xcp.services.process.annotation.WorkflowAttachments;
import com.emc.xcp.services.process.domain.InitiateProcessBean;
import com.emc.xcp.services.task.annotation.Packages;
import com.emc.xcp.services.task.annotation.ProcessVariables;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * 
 * Initiate Process domain parser class
 * 
 */
public class InitiateProcessDomainParserUtils
{
	/**
	 * Commons Logging logger, used only for debug output of the workflow name and the attachment
	 * ids.
	 */
	private static Log logger = LogFactory.getLog(InitiateProcessDomainParserUtils.class);

	/**
	 * Private so the class holds static helpers only and cannot be instantiated.
	 */
	private InitiateProcessDomainParserUtils()
	{
	}

	/**
	 * Builds an InitiateProcessBean from the annotated fields of an initiate process domain object.
	 * 
	 * @param initiateProcessDomain
	 * @return
	 */
	public static InitiateProcessBean createInitiateProcessBean(Object initiateProcessDomain)
	{
		// Starts empty; a variable, package or attachment part is only set when a field with that
		// annotation holds a non-null value.
		InitiateProcessBean processBean = new InitiateProcessBean();
		// Both object_name and every annotated field value are read through this wrapper, so
		// property access follows the domain's bean getters.
		BeanWrapper ipDomainWrapper = new BeanWrapperImpl(initiateProcessDomain);

		Class<?> ipDomainClazz = initiateProcessDomain.getClass();
		// Fields are visited in whatever order this set yields. If two fields carry the same
		// annotation, the later one replaces what the earlier one set on the bean.
		Set<Field> fields = EntityUtils.getAllFields(ipDomainClazz);

		// The object_name value is cast to String, so a non-String value there fails with
		// ClassCastException before any field is read.
		String workflowName = (String) ipDomainWrapper.getPropertyValue("object_name");
		logger.debug("Extracted workflow name: " + workflowName);
		processBean.setObjectName(workflowName);
		// The checks are nested, so a field with both ProcessVariables and Packages is only
		// treated as process variables.
		for (Field field : fields)
		{
			// ProcessVariables fields hold an object whose own contents are split into
			// single-valued and repeating variables.
			ProcessVariables pVarAnnotation = field.getAnnotation(ProcessVariables.class);
			if (pVarAnnotation != null)
			{
				Object pVarsDomain = DomainParserUtils.getPropertyValue(ipDomainWrapper, field);
				if (pVarsDomain != null)
				{
					Map<String, Object> primitiveVarMap = new HashMap<String, Object>();
					Map<String, List<Object>> repeatingVarMap = new HashMap<String, List<Object>>();

					// The helper fills both maps in place; fresh maps are made per field so
					// nothing carries over between fields.
					DomainParserUtils.extractProcessVariables(pVarsDomain, primitiveVarMap, repeatingVarMap);

					// Both maps are set even if the helper left them empty, as long as the field
					// value was non-null.
					processBean.setPrimitiveVariableMap(primitiveVarMap);
					processBean.setRepeatingVariableMap(repeatingVarMap);
				}
			}
			else
			{
				// Checked only for fields without ProcessVariables.
				Packages pkgAnnotation = field.getAnnotation(Packages.class);
				if (pkgAnnotation != null)
				{
					Object pkgsDomain = DomainParserUtils.getPropertyValue(ipDomainWrapper, field);
					if (pkgsDomain != null)
					{
						// The package map is built and set in one step from the field value.
						processBean.setPkgNameToBeanMap(DomainParserUtils.extractPackages(pkgsDomain));
					}
				}
				else
				{
					WorkflowAttachments wfAttachmentAnnotation = field.getAnnotation(WorkflowAttachments.class);
					if (wfAttachmentAnnotation != null)
					{
						@SuppressWarnings("unchecked")
						List<String> attachmentList = (List<String>) DomainParserUtils.getPropertyValue(ipDomainWrapper,
								field);
						// A null or empty list leaves the attachment list on the bean unset, not
						// set to an empty list.
						if (attachmentList != null && attachmentList.size() > 0)
						{
							logger.debug("Attachment ids list " + attachmentList);
							processBean.setAttachmentIdList(attachmentList);
						}
					}
				}
			}
		}

		return processBean;
	}

}
