/*
 * Static helpers around process definitions. They resolve a process id by system name with a
 * fallback to object name, build an IStartWorkflowConfig for that id, turn an arbitrary input
 * object into an InitiateProcessBean, and scan a class's fields for ProcessVariable annotations
 * into a ClassConfig. The usual path is getProcessConfig(session, name): it resolves the id,
 * throws DfException when nothing matches, then takes the configuration from StartWorkflowImpl.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.services.process.annotation.ProcessVariable;
import com.emc.xcp.services.process.domain.InitiateProcessBean;
import com.emc.xcp.services.process.persistence.utils.InitiateProcessDomainParserUtils;
import com.emc.xcp.services.workflow.startworkflow.IStartWorkflowConfig;
import com.emc.xcp.services.workflow.startworkflow.StartWorkflowImpl;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProcessUtil {

	private final static IDfClientX s_clientX = new DfClientX();
	private static final Logger LOGGER = Logger.getLogger(ProcessUtil.class);

	public static InitiateProcessBean getInitiateProcessBean(Object input) {
		return InitiateProcessDomainParserUtils.createInitiateProcessBean(input);
	}

	/**
	 * @param processName process name or system name
	 * @return id of the process
	 */
	private static IDfId getProcessId(IDfSessionManager smgr, String repoName, String processName)
			throws DfException {
		// Borrows a session for the named repository and resolves the id through the session
		// overload. The session is released in finally even when the query throws.
		IDfSession session = null;
		try {
			session = smgr.getSession(repoName);
			IDfId processId = getProcessId(session, processName);
			return processId;
		} finally {
			if (session != null)
				smgr.release(session);
		}
	}

	/**
	 * Quotes in the name are doubled before use; for O'Neil the qualification reads
	 * system_name='O''Neil'. If both lookups miss, the object_name result is returned as is, and
	 * callers test it with DFCUtils.isNull.
	 */
	public static IDfId getProcessId(IDfSession session, String processName)
			throws DfException {
		// single quotes are doubled so the name cannot break out of the DQL literal
		String escapedName = processName == null ? null : processName.replace("'", "''");
		// Query the process with the given system name
		IDfId processId = session
				.getIdByQualification("dm_process where system_name='"
						+ escapedName + "'");
		// The object_name lookup runs only when system_name found nothing, so a system name wins
		// when the same text matches one process's system name and another's object name.
		if (DFCUtils.isNull(processId)) {
			// Query the process with the given name
			processId = session
					.getIdByQualification("dm_process where object_name='"
							+ escapedName + "'");
		}
		return processId;
	}

	public static IStartWorkflowConfig getProcessConfig(IDfSession session,
			String processName) throws DfException {
		IDfId processId = getProcessId(session, processName);
		if (DFCUtils.isNull(processId)) {
			LOGGER.error("Process," + processName + " does not exist");
			throw new DfException("The process " + processName
					+ " does not exist");
		}
		return getProcessConfig(session, processId);
	}

	/**
	 * Package-private overload for callers already holding an id; it does no existence check of
	 * its own.
	 */
	static IStartWorkflowConfig getProcessConfig(IDfSession session,
			IDfId processId) throws DfException {
		StartWorkflowImpl startWorkflow = new StartWorkflowImpl(processId,
				session);
		return startWorkflow.getConfig();
	}

	/**
	 * Builds a new ClassConfig on every call; ClassConfigMgr is what caches the result per class.
	 */
	public static ClassConfig getClassConfig(Class<?> clazz) {
		ClassConfig config = new ClassConfig();
		createConfigMap(config, clazz);
		return config;
	}

	private static void createConfigMap(ClassConfig config, Class<?> clazz) {
		// put all the mappings in a hash map for faster access later
		Map<String, String> pvConfigMap = new HashMap<String, String>();
		// getDeclaredFields returns this class's own fields, private ones included, but not
		// inherited fields, so annotations on a superclass's fields are never mapped. A field
		// amount annotated with variableName loan_amount yields the entry amount to loan_amount.
		Field[] fields = clazz.getDeclaredFields();
		for (Field f : fields) {
			ProcessVariable pVarAnnotation = f
					.getAnnotation(ProcessVariable.class);
			if (pVarAnnotation != null) {
				pvConfigMap.put(f.getName(), pVarAnnotation.variableName());
			}
		}
		config.setPvConfigMap(pvConfigMap);
	}

}
