/*
 * Checks the data supplied to start a process against the package definitions in the start
 * configuration. validate asks validatePackages for a map from package name to error messages. It
 * returns normally when that map is empty, and otherwise throws a ValidationException holding the
 * map under the process object name.
 */
package com.emc.xcp.rest.core.process.commons;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.startworkflow.IStartWorkflowConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;

@Component
public class InitiateProcessDataValidator {
	
	private static final Logger logger = LoggerFactory.getLogger(InitiateProcessDataValidator.class);
	
	public void validate(IDfSession session,
			IStartWorkflowConfig processConfig, ProcessDO processDO,
			MessageSourceAccessor messages) throws DfException {
		Map<String, List<String>> validationErrors = validatePackages(session,
				processConfig, processDO, messages);
		if (!validationErrors.isEmpty()) {
			logger.debug("Invalid components are attached for package(s)");
			// Errors are nested one level deeper so the caller receives them grouped under the
			// process name.
			Map<String, Map<String, List<String>>> validationError = new HashMap<String, Map<String, List<String>>>();
			validationError.put(processDO.getObjectName(), validationErrors);
			throw new ValidationException(validationError);
		}
	}

	private Map<String, List<String>> validatePackages(IDfSession session,
			IStartWorkflowConfig processConfig, ProcessDO processDO,
			MessageSourceAccessor messages) throws DfException {
		Map<String, List<String>> validationErrors = new HashMap<String, List<String>>();
		Map<String, BaseDO> pkgNameToBeanMap = processDO.getPackageNameToBusinessDataMap();
		IDfList processConfigAttachments = processConfig.getAttachments();
		// Only packages declared in the start configuration are checked, and business data under
		// any other package name is ignored. A declared package with no map entry gets a null
		// bean, which validatePackage treats as not attached.
		for (int i = 0; i < processConfigAttachments.getCount(); i++) {
			IWorkflowTaskAttachment pkg = (IWorkflowTaskAttachment) processConfigAttachments.get(i);
			ProcessValidationUtil.validatePackage(session, pkg, pkgNameToBeanMap.get(pkg.getPackageName()),
					validationErrors, messages);
		}
		return validationErrors;
	}
}
