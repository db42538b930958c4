/*
 * Checks the packages supplied for a process start against the packages declared by that process's
 * start configuration. It throws ValidationException when any check records an error. The
 * three-argument validate resolves the configuration by process name and delegates. The
 * four-argument one lets a caller that already holds the configuration skip that lookup.
 * Per-package checks are delegated to ProcessValidationUtils, which fills a shared error map and
 * receives messageSource.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.services.common.utils.ProcessValidationUtils;
import com.emc.xcp.services.process.domain.InitiateProcessBean;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.startworkflow.IStartWorkflowConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;

@Component
public class InitiateProcessDataValidator {
	@Inject
	private MessageSourceAccessor messageSource;
	private static Log logger = LogFactory.getLog(InitiateProcessDataValidator.class);

	public void validate(IDfSession session, String processName,
			IStartWorkflowConfig processConfig, InitiateProcessBean processBean)
			throws DfException {
		// perform bean level validations
		Map<String, List<String>> validationErrors = validatePackages(session,
				processConfig, processBean);
		// The package errors are wrapped in an outer map keyed by the process name before being
		// thrown.
		if (!validationErrors.isEmpty()) {
			logger.debug("Invalid components are attached for package(s)");
			Map<String, Map<String, List<String>>> validationError = new HashMap<String, Map<String, List<String>>>();
			validationError.put(processName, validationErrors);
			throw new ValidationException(validationError);
		}
	}

	public void validate(IDfSession session, String processName,
			InitiateProcessBean processBean) throws DfException {
		// Throws DfException when no process matches the name, before any package is checked.
		IStartWorkflowConfig config = ProcessUtil.getProcessConfig(session,
				processName);
		validate(session, processName, config, processBean);
	}

	private Map<String, List<String>> validatePackages(IDfSession session,
			IStartWorkflowConfig processConfig, InitiateProcessBean processBean)
			throws DfException {
		Map<String, List<String>> validationErrors = new HashMap<String, List<String>>();

		// Get map of package name to bean
		Map<String, Object> pkgNameToBeanMap = processBean
				.getPkgNameToBeanMap();

		// Loop thru each attachment to validate
		IDfList processConfigAttachments = processConfig.getAttachments();
		// Iterates the packages declared in the configuration, not the bean's entries. A bean
		// entry under an undeclared package name is therefore never examined, and a declared
		// package absent from the bean is passed to validatePackage as null.
		for (int i = 0; i < processConfigAttachments.getCount(); i++) {
			// Get the package details
			IWorkflowTaskAttachment pkg = (IWorkflowTaskAttachment) processConfigAttachments
					.get(i);

			ProcessValidationUtils.validatePackage(session, pkg,
					pkgNameToBeanMap.get(pkg.getPackageName()),
					validationErrors, messageSource);
		}

		return validationErrors;
	}

}
