/*
 * Spring component that starts process instances from a domain object or an InitiateProcessBean.
 * The stateful path opens a repository session and resolves the start configuration by name. It
 * fills the bean's process id and a default object name, then validates packages. It then persists
 * through JPA each package bean that has no id and is neither a document nor a folder, and
 * persists the bean itself unless running stateless. executeStatelessProcess instead converts the
 * bean into ProcessData and runs it through the injected IStatelessWorkflowEngine inside a
 * repository transaction.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.bpm.engine.ProcessData;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.common.utils.DomainParserUtils;
import com.emc.xcp.services.common.utils.ProcessValidationUtils;
import com.emc.xcp.services.process.domain.InitiateProcessBean;
import com.emc.xcp.services.workflow.startworkflow.IStartWorkflowConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class StartWorkflow {

	@Inject
	private SessionManagerProvider sessionManagerProvider;
	@Inject
	private InitiateProcessDataValidator initiateProcessDataValidator;
	@Inject
	private IStatelessWorkflowEngine engine;

	@PersistenceContext
	private EntityManager entityManager;

	private static final Logger logger = Logger
			.getLogger(StartWorkflow.class);

	/**
	 * @param processName
	 * @param input
	 * @return id of the initiateProcessBean
	 * @throws DfException
	 */
	@Transactional
	public String startInstance(String processName, Object input)
			throws DfException {
		// The caller's object is converted into an InitiateProcessBean and always takes the
		// stateful path, so the bean is persisted and its id returned.
		InitiateProcessBean initiateProcessBean = ProcessUtil
				.getInitiateProcessBean(input);
		return startInstance(processName, initiateProcessBean, false);
	}

	/**
	 * @param processName
	 * @param initiateProcessBean
	 * @param isStateless
	 * @return id of the initiateProcessBean
	 * @throws DfException
	 */
	private String startInstance(String processName,
			InitiateProcessBean initiateProcessBean, boolean isStateless) throws DfException {
		// A new session is opened on each call and released in finally, whether the start succeeds
		// or throws.
		IDfSessionManager sessionManager = sessionManagerProvider.get();
		IDfSession session = null;

		try {
			session = sessionManager.newSession(sessionManagerProvider
					.getRepository());

			// Throws DfException before any validation or persist when the name matches no
			// process.
			IStartWorkflowConfig config = ProcessUtil.getProcessConfig(
					session, processName);
			// Get the process id from the given name or system name
			initiateProcessBean.setProcessId(config.getProcessId().getId());
			// The caller's object name is replaced by the configuration's workflow name only when
			// StringUtils.isEmpty holds for it.
			if (StringUtils.isEmpty(initiateProcessBean.getObjectName())) {
				// object name defaults to the workflow name if not set
				initiateProcessBean.setObjectName(config.getWorkflowName());
			}
			// Validation runs after the process id and object name are filled in but before any
			// persist, so a failing package check stops the start before this class writes any
			// entity.
			initiateProcessDataValidator.validate(session, processName, config,
					initiateProcessBean);
			return startWorkflowInstance(session, initiateProcessBean, isStateless);
		} finally {
			if (session != null) {
				sessionManager.release(session);
			}
			sessionManager = null;
		}
	}

	/**
	 * Transactional entry for callers that already hold a bean and choose the stateless flag
	 * themselves; the id produced is discarded.
	 */
	@Transactional
	public void preExecuteProcessing(String processName,
			InitiateProcessBean initiateProcessBean, boolean isStateless) throws DfException {
		startInstance(processName, initiateProcessBean, isStateless);
	}

	private String startWorkflowInstance(IDfSession session,
			InitiateProcessBean initiateProcessBean, boolean isStateless) throws DfException {
		// persist new package objects that are neither documents nor folders
		Map<String, Object> pkgMap = initiateProcessBean.getPkgNameToBeanMap();			
		// Package beans with an empty id that are neither document nor folder types are persisted
		// before the process bean. Documents and folders lacking an id are not persisted here.
		for (String pkgName : pkgMap.keySet()) {
			Object pkg = pkgMap.get(pkgName);
			String pkgId = DomainParserUtils.getObjectId(pkg);
			// if object id null and its not a document or a folder
			if (StringUtils.isEmpty(pkgId)
					&& !ProcessValidationUtils.isDocumentType(session, pkg)
					&& !ProcessValidationUtils.isFolderType(session, pkg)) {
				logger.debug("Persisting the package: " + pkgName);
				entityManager.persist(pkg);
			}
		}

		// In stateless mode the bean itself is not persisted, so the returned id is whatever the
		// bean already held.
		if (!isStateless) {
			logger.debug("creating workflow: "
					+ initiateProcessBean.getObjectName());
			entityManager.persist(initiateProcessBean);
		}
		return initiateProcessBean.getId();
	}

	public void executeStatelessProcess(String processURN,
			InitiateProcessBean initiateProcessBean) throws Exception {

		IDfSessionManager sessionManager = sessionManagerProvider.get();
		IDfSession session = null;
		try {
			session = sessionManager.newSession(sessionManagerProvider
					.getRepository());
			// All engine work runs in one repository transaction that is committed on success. If
			// execute or commit throws, finally finds the transaction still active and aborts it
			// before releasing the session.
			session.beginTrans();
			engine.execute(processURN, session,
					getProcessDataObj(initiateProcessBean));
			session.commitTrans();
		} finally {
			if (session != null && session.isTransactionActive())
				session.abortTrans();
			if (session != null) {
				sessionManager.release(session);
			}
			sessionManager = null;
		}
	}

	private ProcessData getProcessDataObj(InitiateProcessBean initiateProcessBean) {

		// The three ProcessData inputs are built from the bean: package name to id, merged
		// variables, and attachment ids.
		ProcessData processData = new ProcessData(
				getPackageNameToObjIdMap(initiateProcessBean),
				getProcessVarNameToValueMap(initiateProcessBean),
				getAttachmentIdList(initiateProcessBean));
		return processData;
	}

	private IDfId getDfId(String id) {
		return new DfId(id);
	}

	private Map<String, IDfId> getPackageNameToObjIdMap(
			InitiateProcessBean initiateProcessBean) {
		Map<String, IDfId> packageNameToObjIdMap = new HashMap<String, IDfId>();
		Map<String, Object> pkgMap = initiateProcessBean.getPkgNameToBeanMap();
		for (String pkgName : pkgMap.keySet()) {
			Object pkg = pkgMap.get(pkgName);
			// Every package is turned into an IDfId from DomainParserUtils.getObjectId, with no
			// filtering of beans that lack an id.
			String pkgId = DomainParserUtils.getObjectId(pkg);
			packageNameToObjIdMap.put(pkgName, getDfId(pkgId));
		}
		return packageNameToObjIdMap;
	}

	/**
	 * Merges single-valued and repeating variables into one map. Repeating entries are put second,
	 * so a name in both ends with the list: {x=1} and {x=[2,3]} give x=[2,3]. A null list is
	 * stored as an empty list.
	 */
	private Map<String, Object> getProcessVarNameToValueMap(
			InitiateProcessBean initiateProcessBean) {
		Map<String, Object> processVarNameToValueMap = new HashMap<String, Object>();
		Map<String, Object> primitiveVariableMap = initiateProcessBean
				.getPrimitiveVariableMap();
		if (primitiveVariableMap != null && primitiveVariableMap.size() > 0) {
			for (String variableName : primitiveVariableMap.keySet()) {
				Object variableValue = primitiveVariableMap.get(variableName);
				processVarNameToValueMap.put(variableName, variableValue);
			}
		}

		Map<String, List<Object>> repeatingVariableMap = initiateProcessBean
				.getRepeatingVariableMap();
		if (repeatingVariableMap != null && repeatingVariableMap.size() > 0) {
			for (String variableName : repeatingVariableMap.keySet()) {
				List<Object> variableValue = repeatingVariableMap
						.get(variableName);
				if (variableValue == null) {
					variableValue = new ArrayList<Object>();
				}
				processVarNameToValueMap.put(variableName, variableValue);
			}
		}
		return processVarNameToValueMap;
	}

	private List<IDfId> getAttachmentIdList(
			InitiateProcessBean initiateProcessBean) {
		List<IDfId> ids = new ArrayList<IDfId>();
		// One IDfId per attachment string, in list order; empty strings are not filtered here.
		for (String id : initiateProcessBean.getAttachmentIdList())
			ids.add(getDfId(id));
		return ids;
	}

}
