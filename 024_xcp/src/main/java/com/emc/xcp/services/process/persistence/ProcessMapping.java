package com.emc.xcp.services.process.persistence;

import com.seldevia.fc.common.DfException;
import com.seldevia.services.workflow.startworkflow.IStartWorkflowConfig;

/**
 * Provides the mapping from Process entity to Business Process properties and
 * vice versa
 * 
 */
public class ProcessMapping {
	/**
	 * Get the value of the given attribute name from the start workflow config
	 * 
	 * @param startWfConfig
	 *            Start workflow config
	 * @param attributeName
	 *            Attribute name
	 * @return Value of the attribute
	 * @throws DfException
	 */
	public static Object getPropertyFromProcessConfig(
			IStartWorkflowConfig startWfConfig, String attributeName)
			throws DfException {
		// Attribute names not listed here return null.
		if ("process_id"
				.equals(attributeName)) {
			// Throws NullPointerException if the config has no process id.
			return startWfConfig.getProcessId().toString();
		} else if ("object_name"
				.equals(attributeName)) {
			return startWfConfig.getWorkflowName();
		} else if ("supervisor_name"
				.equals(attributeName)) {
			return startWfConfig.getSupervisor();
		}
		return null;
	}

	/**
	 * Set the value for the given attribute
	 * 
	 * @param config
	 * @param attributeName
	 * @param attributeValue
	 * @throws DfException
	 */
	public static void setPropertyToProcessConfig(IStartWorkflowConfig config,
			String attributeName, Object attributeValue) throws DfException {
		// Other names, including process_id, are silently ignored. A null value throws
		// NullPointerException.
		if ("object_name"
				.equals(attributeName)) {
			config.setWorkflowName(attributeValue.toString());
		} else if ("supervisor_name"
				.equals(attributeName)) {
			config.setSupervisor(attributeValue.toString());
		} 
	}
}
