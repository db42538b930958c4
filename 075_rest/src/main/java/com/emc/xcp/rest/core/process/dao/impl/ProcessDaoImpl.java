/*
 * Starts workflow process instances and reads them back as ProcessDO objects. A stateless start
 * runs the process by URN through the stateless engine and returns its output variables and
 * packages. A stateful start resolves the process by system name, validates the input,
 * synchronizes package business data and launches the workflow in one transaction, which is
 * aborted when a runtime exception or DfException escapes. Reads build a process instance list
 * query from the shared factory: columns for workflow fields, attachments, packages and variables,
 * a filter on system name or workflow id, and sort and paging from CommonParams. Each row becomes
 * a ProcessDO with status, supervisor address, packages, variables, attachments and applicable
 * actions.
 */
package com.emc.xcp.rest.core.process.dao.impl;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfProcessVariableMetaData;
import com.seldevia.bpm.engine.ProcessData;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.documentum.rest.http.parameter.PagingParam;
import com.emc.documentum.rest.sort.SortOrder;
import com.emc.documentum.rest.sort.SortSpec;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.ISortSpec;
import com.emc.xcp.datalist.common.IViewSpec;
import com.emc.xcp.processinstancelist.IProcessInstanceList;
import com.emc.xcp.processinstancelist.IProcessInstanceListAttribute;
import com.emc.xcp.processinstancelist.IProcessInstanceListContext;
import com.emc.xcp.processinstancelist.IProcessInstanceListFactory;
import com.emc.xcp.processinstancelist.IProcessInstanceListObject;
import com.emc.xcp.processinstancelist.impl.ProcessInstanceListDocbaseContext;
import com.emc.xcp.processinstancelist.impl.ProcessInstanceListFactory;
import com.emc.xcp.processinstancelist.impl.ProcessInstanceListObject;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.lw.dao.LWObjectsDao;
import com.emc.xcp.rest.core.process.actions.ActionsManager;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.IAction;
import com.emc.xcp.rest.core.process.commons.InitiateProcessDataValidator;
import com.emc.xcp.rest.core.process.commons.ProcessPackageSynchronizeService;
import com.emc.xcp.rest.core.process.commons.ProcessValidationUtil;
import com.emc.xcp.rest.core.process.commons.StatelessWorkflowEngineWrapper;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.dao.ProcessDao;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.startworkflow.IStartWorkflowConfig;
import com.emc.xcp.services.workflow.startworkflow.StartWorkflowImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Every field is an injected collaborator or the shared list factory, so no request data is kept
 * between calls. Each public method opens its own session or transaction and releases or ends it
 * before returning.
 */
@Repository
public class ProcessDaoImpl extends BaseDaoImpl implements ProcessDao {
	private static final Logger logger = LoggerFactory.getLogger(ProcessDaoImpl.class);

	/**
	 * Checks the caller's variables and packages against the start configuration before anything
	 * is written to the repository.
	 */
	@Autowired
	private InitiateProcessDataValidator initiateProcessDataValidator;

	/**
	 * Provides begin, commit and abort for the start paths, and loads full business objects,
	 * folders, cabinets and contents when attachments are resolved by category.
	 */
	@Autowired
	private PersistenceFacade dao;

	/**
	 * Loads light-weight objects for attachments whose type category is lw-business-objects or
	 * lw-contents.
	 */
	@Autowired
	private LWObjectsDao lwObjectsDao;

	/**
	 * Used as a registry: the action name sent by the client is looked up here as a bean name.
	 */
	@Autowired
    private ApplicationContext applicationContext;
	
	/**
	 * Computes which actions each listed instance offers, given the workflow object placed in the
	 * execution context.
	 */
	@Autowired
	private ActionsManager actionsManager;

	/**
	 * Runs a stateless process by URN inside the caller's session and returns the resulting
	 * variables and package ids.
	 */
	@Autowired
	private StatelessWorkflowEngineWrapper statelessengine;

	@Autowired
	private ProcessPackageSynchronizeService processPackageSynchronizeService;
	
	/**
	 * Built here rather than injected, and shared by every call to create lists, list objects and
	 * attribute descriptors.
	 */
	private IProcessInstanceListFactory factory = new ProcessInstanceListFactory();

	/**
	 * Stateful starts return null; the new workflow id is written into the passed processDO by the
	 * private startProcess overload, so callers read the id from their own object. Stateless
	 * starts return the same processDO filled with results.
	 */
	@Override
	public ProcessDO startProcess(String processSystemName,
			ProcessDO processDO) {

		// The stateless branch is taken before any transaction is opened because
		// startStatelessProcess opens and ends its own.
		if (processDO.isStateles())
			return startStatelessProcess(processDO);

		IDfSession session = null;
		try {
			// Everything up to the commit shares this transaction, so the abort in the catch
			// blocks also covers the package synchronization, not only the workflow start.
			session = dao.beginTransaction();
			logger.debug("Transaction Started to start process " + processSystemName);

			IDfId processid = ProcessValidationUtil.getProcessObjId(session,
					processSystemName);

			// A null id stands for either an unknown system name or a user who may not start the
			// process. ValidationException is thrown from a method with no throws clause, so it is
			// unchecked and lands in the RuntimeException catch, which aborts and rethrows it
			// unchanged.
			if (processid.isNull()) {
				logger.error("Invalid process system name" + processSystemName
						+ "or user does not have sufficient permissions to start a process.Varify process ACL");
				throw new ValidationException(
						"E_ECM_PROCESS_INVALID_SYSTEM_NAME_OR_USER_HAS_NO_PERMISSION",
						messages.getMessage("E_ECM_PROCESS_INVALID_SYSTEM_NAME_OR_USER_HAS_NO_PERMISSION", new Object[]{processSystemName}));
			}

			// The config obtained from this object carries the attachment slots (packages) and the
			// variable map that the private startProcess fills in before running.
			StartWorkflowImpl startWorkflowImpl = new StartWorkflowImpl(
					processid, session);

			IStartWorkflowConfig startWorkflowConfig = startWorkflowImpl
					.getConfig();
			// Validation runs before synchronization so that rejected input never creates or
			// updates business objects.
			validateProcessData(session, startWorkflowConfig, processDO);

			// Null is passed for the id map because the stateful path reads each package's id from
			// its BaseDO in startProcess, not from a collected map.
			processPackageSynchronizeService.synchronizePackages(session,
					processDO.getPackageNameToBusinessDataMap(), null);

			startProcess(session, processSystemName, processDO,
					startWorkflowImpl);
			// Commit comes only after the workflow has been started, so a failed start leaves no
			// synchronized packages behind.
			dao.commitTransaction();

			return null;

		} catch (RuntimeException e) {
			dao.abortTransaction();
			throw e;
		} catch (DfException e) {
			// Checked repository errors are wrapped with the process type name in the message.
			dao.abortTransaction();
			logger.error(e.getMessage(), e);throw new DaoException("E_ECM_PROCESS_START_PROCESS_FAILED", messages.getMessage("E_ECM_PROCESS_START_PROCESS_FAILED", new Object[]{processDO.getTypeName()}), e);
		}

	}

	/**
	 * Returns the same processDO after replacing its variables with the engine's output and, when
	 * the engine returns packages, its package map with id-and-type BaseDOs. Any exception inside
	 * the try is aborted and wrapped as E_ECM_PROCESS_STATELESSPROCESS_FAILED.
	 */
	@SuppressWarnings("unchecked")
	private ProcessDO startStatelessProcess(ProcessDO processDO) {
		IDfSession session = null;
		String processURN = processDO.getUrn();
		// Checked before the transaction starts, so this ValidationException reaches the caller
		// unwrapped and nothing needs aborting.
		if(StringUtils.isEmpty(processURN)){
			throw new ValidationException( "E_ECM_PROCESS_INVALID_URN", messages.getMessage("E_ECM_PROCESS_INVALID_URN") );
		}
		try {
			session = dao.beginTransaction();
			logger.debug("Transaction Started to stateless process : " + processURN);

			// Stays null when the request carries no packages, and ProcessData is then built with
			// a null map.
			Map<String, IDfId> packageNameToComponentIdMap = null;
			if(processDO.getPackageNameToBusinessDataMap().size()>0){
				packageNameToComponentIdMap = new HashMap<String, IDfId>();
				logger.debug("BO to be created or updated for " + processURN );
				// Synchronization fills packageNameToComponentIdMap with the repository id of each
				// created or updated package object.
				processPackageSynchronizeService.synchronizePackages(session,
						processDO.getPackageNameToBusinessDataMap(),
						packageNameToComponentIdMap);
			}

			ProcessData processData = new ProcessData(packageNameToComponentIdMap,
					processDO.getVariableNameToVariableValueMap(), null);

			ProcessData processDataResult = statelessengine.execute(
					processURN, session, processData);
			
			// The request's variable map is replaced whole by the engine's map, not merged.
			processDO.setVariableNameToVariableValueMap(processDataResult.getProcessVarNameToValueMap());

			// When the engine returns no packages, the package map from the request is left as it
			// was.
			if(processDataResult.getPackageNameToObjIdMap().size() > 0){
				Map<String, BaseDO> packageNameToBusinessObjectMap = new HashMap<String, BaseDO>();
				for (String packageName: processDataResult.getPackageNameToObjIdMap().keySet()) {
					// Map values are cast to IDfId here.
					IDfId currBOId = (IDfId) processDataResult.getPackageNameToObjIdMap().get(packageName);
					String componentIdStr = currBOId.getId();
					// Ids that fail isComponentValid are dropped, so the returned map can hold
					// fewer packages than the engine reported.
					if (TaskUtils.isComponentValid(componentIdStr)){
						// The object is fetched only to read its type name for the returned
						// BaseDO.
						IDfSysObject sysObject = (IDfSysObject) session
								.getObject(currBOId);
						packageNameToBusinessObjectMap.put(packageName, getBaseDO(componentIdStr, sysObject.getTypeName()));
					}
				}
				processDO.setPackageNameToBusinessDataMap(packageNameToBusinessObjectMap);
			}

			dao.commitTransaction();
			logger.debug("Transaction committed for stateless process : " + processURN);
			return processDO;
		} catch (Exception e) {
			logger.debug("Transaction aborted to stateless process :" + processURN);
			dao.abortTransaction();
			logger.error(e.getMessage(), e);throw new DaoException("E_ECM_PROCESS_STATELESSPROCESS_FAILED", messages.getMessage("E_ECM_PROCESS_STATELESSPROCESS_FAILED", new Object[]{processDO.getUrn()}), e);
		}

	}

	/**
	 * Lists the process instances of the process with the given system name.
	 */
	@Override
	public List<BaseDO> getProcessInstances(String processSystemName,CommonParams commonParams) {
		IDfSession session = null;
		
		try {
			// getProcessObjBySysName throws rather than returning null for an unknown name; that
			// ValidationException is caught below and rewrapped as E_ECM_PROCESS_FETCH_FAILED.
			session =getSession();
			IDfProcessEx processEx =getProcessObjBySysName(session,processSystemName);
			List<BaseDO> list = new ArrayList<BaseDO>();
			if(processEx!=null){
				list = getProcessInstanceList(session,processEx,processSystemName,null,commonParams);
			}
			
			return list;

		} catch (Exception exp) {
			logger.error(exp.getMessage(), exp);
			throw new DaoException("E_ECM_PROCESS_FETCH_FAILED",messages.getMessage("E_ECM_PROCESS_FETCH_FAILED", new Object[]{processSystemName}), exp);
					
		} finally {
			// Runs on success and failure alike, so the session is returned even when the lookup
			// throws.
			super.release(session);
		}
		
	}

	/**
	 * Full view: workflow fields plus package ids, process variables and attachments.
	 */
	@Override
	public ProcessDO getProcessInstanceById(String id,CommonParams commonParams) {
			return  getProcessInstanceDO(id,commonParams,false);
	}
	
	/**
	 * Lighter view that adds only attachment columns, reached through sysobject joins, with no
	 * package or variable data.
	 */
	@Override
	public ProcessDO getProcessInstanceWithAttachmentsOnly(String id,CommonParams commonParams) {
		return  getProcessInstanceDO(id,commonParams,true);
	}
	
	/**
	 * A null or empty id is rejected before any session is opened. When the filtered list has no
	 * row, a ProcessDO holding only the id is returned instead of null or an error.
	 */
	private ProcessDO getProcessInstanceDO(String id,CommonParams commonParams, boolean isAttachmentOnly) {
		if(id == null || id.isEmpty()){
			logger.error("Invalid workflow id" + id);
			throw new DaoException("E_ECM_PROCESS_FETCH_FAILED", messages.getMessage("E_ECM_PROCESS_FETCH_FAILED", new Object[]{id}), null);
		}
		
		IDfSession session = null;
		try {
			session = getSession();
			// Throws DaoException when no process matches the workflow id; the catch below wraps
			// it once more under E_ECM_PROCESS_FETCH_FAILED.
			IDfProcessEx processEx =getProcessObjById(session,id);
			List<BaseDO> list = new ArrayList<BaseDO>();
			if(processEx!=null){
				
				if(!isAttachmentOnly)
				{
					list = getProcessInstanceList(session,processEx,null,id,commonParams);
				}
				else
				{
					list = getProcessInstanceListWithAttachmentsOnly(session,processEx,null,id,commonParams);					
				}
			}
			if(list.size()>0)
			{
				logger.debug("Found workflow details for workflow id = "+id);
				// The list is filtered on one workflow id, and only its first row is used.
				return (ProcessDO) list.get(0);
				
			}
			logger.debug("Not Found workflow details for workflow id = "+id);
			ProcessDO processDO = new ProcessDO();
			processDO.setId(id);
			return processDO;
	
		} catch (Exception exp) {
			logger.error(exp.getMessage(), exp);
			throw new DaoException("E_ECM_PROCESS_FETCH_FAILED", messages.getMessage("E_ECM_PROCESS_FETCH_FAILED", new Object[]{id}), exp);
					
		} finally {
			super.release(session);
		}
		
	}

	/**
	 * Builds the list with default workflow columns and the two sysobject columns, then uses those
	 * sysobject columns as the attachment id and type. Empty maps are passed, so the resulting
	 * ProcessDOs carry empty package and variable maps.
	 */
	private List<BaseDO> getProcessInstanceListWithAttachmentsOnly(
			IDfSession session, IDfProcessEx processEx,
			String processSystemName, String workFlowId,
			CommonParams commonParams) throws Exception 
	{

		if(!commonParams.isInline())
		{
		}
		
		IProcessInstanceList procInstList = getBaseProcessInstanceListWithAttachmentOnly(factory, session
				,getDefaultWFProperties(), getDefaultSysObjectProperties(),processSystemName, workFlowId,commonParams);
		IAttrDescriptor workflowAttchIdAttr = null;
		IAttrDescriptor workflowAttachTypeAttr = null;
		
		// getDefaultSysObjectProperties always yields exactly one r_object_id and one
		// r_object_type descriptor, so both variables are set by this loop.
		for (IAttrDescriptor attrDescriptor : getDefaultSysObjectProperties()) {
			if(attrDescriptor.getAttr().equals("r_object_id"))
				workflowAttchIdAttr = attrDescriptor;
			else if(attrDescriptor.getAttr().equals("r_object_type"))
				workflowAttachTypeAttr = attrDescriptor;
		}
		
		
		return getPopulatedProcessDOList(procInstList,getDefaultWFProperties(),new HashMap<String, IAttrDescriptor>(),new HashMap<String, String>(), new HashMap<String, IAttrDescriptor>(),commonParams,workflowAttchIdAttr,workflowAttachTypeAttr);		
		
		
	}

	
	@Override
    public void changeProcessInstanceState(ProcessDO processDO) {
         // The action name comes from the "action" property of the action DO and must match a bean
         // name; getBean runs before the try, so a lookup failure is not wrapped.
         String action=processDO.getActionDO().getProperty("action").getValue();
         IAction processAction = (IAction)applicationContext.getBean(action);
         ExecutionContext executionContext=new ExecutionContext();
         IDfSession session=null;
         try {
			session= getSession();
			IDfWorkflow workflow = (IDfWorkflow) session.getObject(new DfId(processDO.getId()));
			// The precondition check reads the workflow from the context under the key "workflow";
			// execute then receives only processDO.
			executionContext.setExecutionData("workflow", workflow);
			processAction.evaluatePreCondition(processDO, executionContext);
			// Runs only when evaluatePreCondition returns without throwing.
			processAction.execute(processDO);
		} catch (DfException e) {
			// DfException is logged and rethrown, so the caller sees the failure.
			logger.error(e.getMessage(), e);
			throw new DaoException("E_ECM_PROCESS_FETCH_FAILED", messages.getMessage("E_ECM_PROCESS_FETCH_FAILED", new Object[]{processDO.getId()}), e);
		}
        finally {
        	// Guarded because getSession can fail before session is assigned.
        	if(session!=null)
        		DfcSessions.release(session);
        }
         
    }

	/**
	 * Derives package name to type from the initiate activity and variable name to primitive type
	 * from the process definition, turns both into list attribute descriptors, queries with them
	 * plus the default columns, and maps the rows back by name.
	 */
	private List<BaseDO> getProcessInstanceList(IDfSession session,
			IDfProcessEx processEx, String processSystemName,
			String workFlowId,CommonParams commonParams) throws Exception {


		if(!commonParams.isInline())
		{
		}
		
		Map<String,String> packageNameToTypeMap = new HashMap<String, String>();
		Map<String, IDfPrimitiveType> pvNameToTypeMap = new HashMap<String, IDfPrimitiveType>();
		
		Map<String, IAttrDescriptor> packageNameToAttrDescriptor = new HashMap<String, IAttrDescriptor>();
		Map<String, IAttrDescriptor> pvNameToAttrDescriptor = new HashMap<String, IAttrDescriptor>();
		
		packageNameToTypeMap = getPackageNameToTypeMap(processEx, session);
		pvNameToTypeMap = getPvNameToTypeMap(processEx, session);
		
		packageNameToAttrDescriptor = getPacakgeAttrDescriptorMap(factory, packageNameToTypeMap);
		pvNameToAttrDescriptor = getPVAttrDescriptorMap(factory, pvNameToTypeMap ); 
		// The descriptor collections become query columns, while the name-keyed maps are kept so
		// each row can be read back per package and per variable.
		IProcessInstanceList procInstList = getProcessInstanceList(factory, session, packageNameToAttrDescriptor.values(),pvNameToAttrDescriptor.values(),getDefaultWFProperties(),getDefaultAttachmentProperties(), processSystemName, workFlowId,commonParams);
		return getProcessDOList(procInstList, packageNameToAttrDescriptor, packageNameToTypeMap,pvNameToAttrDescriptor, getDefaultWFProperties(),getDefaultAttachmentProperties(),commonParams);
	}
	
	
	
	/**
	 * Engine validation failures become E_ECM_PROCESS_DATA_VALIDATION and repository errors become
	 * E_ECM_PROCESS_START_PROCESS_FAILED, both as DaoException; other runtime exceptions pass
	 * through unchanged.
	 */
	private void validateProcessData(IDfSession session,
			IStartWorkflowConfig startWorkflowConfig, ProcessDO processDO) {
		try {
			initiateProcessDataValidator.validate(session, startWorkflowConfig,
					processDO,messages);
		} catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
			throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION", messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION", new Object[]{processDO.getTypeName()}), e);
		} catch (DfException e) {
			throw new DaoException("E_ECM_PROCESS_START_PROCESS_FAILED", messages.getMessage("E_ECM_PROCESS_START_PROCESS_FAILED", new Object[]{processDO.getTypeName()}), e);
		}
	}

	/**
	 * Fills the config and runs it: variables are set whole, each configured package is matched by
	 * name to the request's business data, loose attachments are added, and the new workflow id is
	 * stored on processDO.
	 */
	private void startProcess(IDfSession session, String processSystemName,
			ProcessDO processDO, StartWorkflowImpl initiateProcess)
			throws DfException {
		IStartWorkflowConfig config = initiateProcess.getConfig();
		config.setProcessVariableMap(processDO.getVariableNameToVariableValueMap());
		Map<String, BaseDO> pkgBeanMap = processDO.getPackageNameToBusinessDataMap();
		IDfList pkgList = config.getAttachments();
		// Iterates the packages defined in the start configuration, so request entries whose names
		// match no configured package are ignored.
		for (int i = 0; i < pkgList.getCount(); i++) {
			IWorkflowTaskAttachment wfPkg = (IWorkflowTaskAttachment) pkgList
					.get(i);
			BaseDO pkgBean = pkgBeanMap.get(wfPkg.getPackageName());
			// A configured package with no request entry gets no addDocuments call at all.
			if (pkgBean != null) {
				addPackage(wfPkg, pkgBean.getId());
			}
		}
		
		List<BaseDO> attachmentIdList = processDO.getAttachmentList();
		// The attachment list must be non-null; an empty list skips the attachment step.
		if(!attachmentIdList.isEmpty()){
			addWorkflowAttachments(session , attachmentIdList, config );
		}
		String workflowId = initiateProcess.runWorkflow(config).getId();
		processDO.setId(workflowId);
	}

	/**
	 * When the id counts as null under ProcessValidationUtil.isNullId, addDocuments still runs but
	 * with an empty list.
	 */
	private void addPackage(IWorkflowTaskAttachment pkg, String compId)
			throws DfException {
		logger.debug("adding the package name: " + pkg.getPackageName()
				+ " ,component id: " + compId);
		IDfList componentList = new DfList();
		if (!ProcessValidationUtil.isNullId(new DfId(compId))) {
			componentList.append(new DfId(compId));
		}
		pkg.addDocuments(componentList);
	}

	
	private void addWorkflowAttachments(IDfSession session,
			List<BaseDO> attachmentsList, IStartWorkflowConfig config)
			throws DfException {

		// Null entries are skipped; each remaining attachment is added with its own type name and
		// id.
		for(BaseDO attachment : attachmentsList){
			if(attachment!= null){
				IDfId attachmentId = new DfId(attachment.getId());
				config.addWorkflowAttachment(attachment.getTypeName(), attachmentId);
				logger.debug("Workflow attachment added " + attachmentId);
			}
		}
	}

	/**
	 * Reads the type of one sysobject across all versions; returns null when no row matches, and
	 * the collection is closed in finally on every path.
	 */
	private String getAttachmentType(IDfSession session, IDfId attachmentId)
			throws DfException {
		IDfCollection collection = null;
		String queryStr = "SELECT r_object_type FROM dm_sysobject (ALL) WHERE r_object_id='"
				+ attachmentId + "'";
		try {
			collection = DocbaseUtils.executeQuery(session, queryStr, 0);
			if (collection.next()) {
				return collection.getString("r_object_type");
			} else {
				return null;
			}
		} finally {
			if (collection != null) {
				collection.close();
			}
		}
	}
	
	/**
	 * The qualification searches all versions of dm_process for the system name and throws
	 * ValidationException when none is found, so callers get a non-null result or an exception.
	 */
	private IDfProcessEx getProcessObjBySysName(IDfSession session,
			String processSystemName) throws DfException {
			IDfProcessEx dfProcessEx = (IDfProcessEx) session
					.getObjectByQualification("dm_process (ALL) where system_name='"
							+ escapeDqlLiteral(processSystemName) + "'");
			if (dfProcessEx == null) {
			logger.error("Invalid process system name" + processSystemName);
				throw new ValidationException("E_ECM_PROCESS_INVALID_SYSTEM_NAME", messages.getMessage("E_ECM_PROCESS_INVALID_SYSTEM_NAME", new Object[]{processSystemName}));
			}
			return dfProcessEx;
		}
		
	/**
	 * The subquery turns a workflow id into that workflow's process_id, then loads that process. A
	 * missing workflow or process throws DaoException E_ECM_PROCESS_INVALID_ID.
	 */
	private IDfProcessEx getProcessObjById(IDfSession session,
				String processID) throws DfException {
			IDfProcessEx dfProcessEx = (IDfProcessEx) session
					.getObjectByQualification("dm_process (ALL) where r_object_id=(select process_id from dm_workflow where r_object_id='"
							+ escapeDqlLiteral(processID) + "')");
			if (dfProcessEx == null) {
			logger.error("Invalid workflow id" + processID);
				throw new DaoException("E_ECM_PROCESS_INVALID_ID", messages.getMessage("E_ECM_PROCESS_INVALID_ID", new Object[]{processID}));
			}
			return dfProcessEx;
		}
		
	// Doubles single quotes so the value stays inside a quoted DQL literal
	private static String escapeDqlLiteral(String value) {
		// For example, o'brien becomes o''brien; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
		
	/**
	 * Reads the packages declared on the initiate activity. Entries with an empty name or type are
	 * left out, and a name repeated at a later index overwrites the earlier type.
	 */
	private Map<String, String> getPackageNameToTypeMap(IDfProcessEx processEx,
			IDfSession session) throws DfException {
			Map<String, String> packageNameToPackageTypeMap = new HashMap<String, String>();
			IDfActivityEx activityEx = (IDfActivityEx) getInitiateActivity(session,
					processEx);
			for (int i = 0; i < activityEx.getPackageCount(); i++) {
				String pkgName = activityEx.getPackageName(i);
				String pkgType = activityEx.getPackageType(i);
				if (!pkgName.isEmpty() && !pkgType.isEmpty())
					packageNameToPackageTypeMap.put(activityEx.getPackageName(i),
							activityEx.getPackageType(i));
			}
			return packageNameToPackageTypeMap;
		}
		
	/**
	 * Loads each activity definition in index order and returns the first whose exec subtype
	 * equals 3, or null when none does.
	 */
	public static IDfActivity getInitiateActivity(IDfSession session,
			IDfProcessEx processEx) throws DfException {
			for (int i = 0; i < processEx.getActivityCount(); i++) {
				IDfActivity activity = (IDfActivity) session.getObject(processEx
						.getActivityDefId(i));
				if (activity.getExecSubtype() == 3) {
					return activity;
				}
			}
			return null;
		}
		
	/**
	 * Keys come from each metadata entry's own name, and the value is its primitive type.
	 */
	private Map<String, IDfPrimitiveType> getPvNameToTypeMap(
			IDfProcessEx processEx, IDfSession session) throws DfException {
		Map<String, IDfPrimitiveType> pvNameToType = new HashMap<String, IDfPrimitiveType>();
		String[] name = processEx.getVariableNames();
		for (int i = 0; i < name.length; i++) {
			IDfProcessVariableMetaData pvMetaData = processEx.getVariableMetaData(name[i]);
			pvNameToType.put(pvMetaData.getName(), pvMetaData.getPrimitiveType());
		}
		return pvNameToType;
	}
	
	/**
	 * Each package becomes a PACKAGE list object built from its type and name, and its ID field is
	 * the column that later holds the package component ids.
	 */
	private Map<String, IAttrDescriptor> getPacakgeAttrDescriptorMap(IProcessInstanceListFactory factory,Map<String, String> packageNameToPackageTypeName) {
	    Map<String, IAttrDescriptor> packageNameToAttrDescriptor = new HashMap<String, IAttrDescriptor>();
	    for (String key : packageNameToPackageTypeName.keySet()) {
			IProcessInstanceListObject obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PACKAGE, packageNameToPackageTypeName.get(key), key);
			IProcessInstanceListAttribute attr =  factory.getProcessInstanceListAttributeType(obj, CommonFields.ID.getName());
			packageNameToAttrDescriptor.put(key,attr);
		}
	    return packageNameToAttrDescriptor;
    }
	
	/**
	 * The primitive type selects the list object kind, with a separate repeating kind for each
	 * repeating type; for example an INT variable "amount" becomes a PV_INTEGER object with
	 * attribute "amount".
	 */
	private Map<String, IAttrDescriptor> getPVAttrDescriptorMap(IProcessInstanceListFactory factory,Map<String, IDfPrimitiveType> pvNameToTypeMap) {
	    Map<String, IAttrDescriptor> pvNameToAttrDescriptor = new HashMap<String, IAttrDescriptor>();
	    for (String key : pvNameToTypeMap.keySet()) {
	    	IProcessInstanceListObject obj = null;
	    	IProcessInstanceListAttribute attr = null;
	    	
	    	switch (pvNameToTypeMap.get(key)) {
			case STRING:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_STRING, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case BOOLEAN:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_BOOLEAN, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case DATE:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_DATE, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case FLOAT:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_FLOAT, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case INT:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_INTEGER, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case REPEATING_STRING:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_STRING_REPEATING, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case REPEATING_BOOLEAN:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_BOOLEAN_REPEATING, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case REPEATING_DATE:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_DATE_REPEATING, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case REPEATING_FLOAT:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_FLOAT_REPEATING, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			case REPEATING_INT:
				obj = factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.PV_INTEGER_REPEATING, null, null);
				attr =  factory.getProcessInstanceListAttributeType(obj, key);
				pvNameToAttrDescriptor.put(key,attr);
				break;
			// Types not listed get no descriptor, so such variables are neither queried nor
			// returned in the variable map.
			default:
				break;
			}
		}
	    return pvNameToAttrDescriptor;
    }
	
	/**
	 * The list draws its context from the session's manager and repository name. Columns are added
	 * in order: workflow defaults, attachment fields, packages, then variables.
	 */
	private IProcessInstanceList getProcessInstanceList(IProcessInstanceListFactory factory,IDfSession session,Collection<IAttrDescriptor> packageAttrDescriptor,
	        Collection<IAttrDescriptor> pvAttrDescriptor, Collection<IAttrDescriptor> defaultAttrDescriptor,
	        Collection<IAttrDescriptor> defaultAttachAttrDescriptor, String processSystemName,String workFlowId,CommonParams commonParams) throws Exception {
		IProcessInstanceList procInstList = factory.createProcessInstanceList(getContext(session.getSessionManager(),session.getDocbaseName()), 0, 0);
		IAttrDescriptor workflowAttr = null;
		// With no workflow id the filter column is the process system name; otherwise it is the
		// workflow's ID field.
		if (workFlowId == null) {
			workflowAttr = factory
					.getProcessInstanceListAttributeType(IProcessInstanceListAttribute.AttributeName.PROCESS_SYSTEM_NAME);
		} else {
			workflowAttr = factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), CommonFields.ID.getName());
		}
		IViewSpec viewSpec = procInstList.getViewSpec();
		viewSpec.addAttributes(defaultAttrDescriptor);
		viewSpec.addAttributes(defaultAttachAttrDescriptor);
        viewSpec.addAttributes(packageAttrDescriptor);
        viewSpec.addAttributes(pvAttrDescriptor);

        // Filter and sort are set after the view columns, before the caller reads any page.
        setProcessInstanceListFilterSpec( procInstList, workFlowId, commonParams ,workflowAttr, processSystemName);

		return procInstList;
	}
	
	/**
	 * Same set-up as the full list but with only workflow and sysobject columns, so no package or
	 * variable values are fetched.
	 */
	private IProcessInstanceList getBaseProcessInstanceListWithAttachmentOnly(IProcessInstanceListFactory factory,IDfSession session,Collection<IAttrDescriptor> defaultAttrDescriptor,
			Collection<IAttrDescriptor> defaultSysobjectAttrDescriptor, String processSystemName,String workFlowId,CommonParams commonParams) throws Exception {
		IProcessInstanceList procInstList = factory.createProcessInstanceList(getContext(session.getSessionManager(),session.getDocbaseName()), 0, 0);
		IAttrDescriptor workflowAttr = null;
		if (workFlowId == null) {
			workflowAttr = factory
					.getProcessInstanceListAttributeType(IProcessInstanceListAttribute.AttributeName.PROCESS_SYSTEM_NAME);
		} else {
			workflowAttr = factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), CommonFields.ID.getName());
		}
		IViewSpec viewSpec = procInstList.getViewSpec();
		viewSpec.addAttributes(defaultAttrDescriptor);
		viewSpec.addAttributes(defaultSysobjectAttrDescriptor);
        
        setProcessInstanceListFilterSpec( procInstList, workFlowId, commonParams ,workflowAttr, processSystemName);
		return procInstList;
	}
	
	
		/**
		 * Adds a single EQUAL predicate on the chosen column; when a workflow id is present it
		 * wins over the system name, which is then unused.
		 */
		private void setProcessInstanceListFilterSpec( IProcessInstanceList procInstList, String workFlowId, CommonParams commonParams,
	                                                         IAttrDescriptor workflowAttr,String processSystemName ){
		
		IFilterSpec filterSpec = procInstList.getFilterSpec();
		if (workFlowId == null) {
			
			 filterSpec
					.addComparisonPredicate(workflowAttr.getType(),
							workflowAttr.getAttr(),
							IFilterSpec.ComparisonOperation.EQUAL, true,
							processSystemName);
		} else {
			
			filterSpec
					.addComparisonPredicate(workflowAttr.getType(),
							workflowAttr.getAttr(),
							IFilterSpec.ComparisonOperation.EQUAL, true,
							workFlowId);
		}
		// No sort is added when the request carries no SortSpec.
		setDatalistSortSpect(procInstList.getSortSpec(),commonParams.getSortSpec());
    }
	
	 private List<BaseDO>  getProcessDOList(IProcessInstanceList procInstList,Map<String, IAttrDescriptor> packageNameToAttrDescriptor,
		        Map<String,String> packageNameToTypeMap,Map<String, IAttrDescriptor> pvNameToAttrDescriptor, List<IAttrDescriptor> defaultWFAttrProperties, List<IAttrDescriptor> defaultWFAttachtrProperties,CommonParams commonParams) throws Exception
	 {
		 // These two descriptors match those in getDefaultAttachmentProperties, so they read the
		 // attachment columns already in the view.
		 IAttrDescriptor workflowAttchIdAttr = factory.getProcessInstanceListAttributeType(factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.ATTACHMENT,null,null),"r_component_id");
		 IAttrDescriptor workflowAttachTypeAttr = factory.getProcessInstanceListAttributeType(factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.ATTACHMENT,null,null),"r_component_type");
		 
		 // The argument order here is variables map, package type map, then package descriptor
		 // map.
		 return getPopulatedProcessDOList(procInstList,getDefaultWFProperties(),pvNameToAttrDescriptor,packageNameToTypeMap, packageNameToAttrDescriptor,commonParams,workflowAttchIdAttr,workflowAttachTypeAttr);
	 }
	 
	 
	 
	  /**
	   * Reads one page and turns each row into a ProcessDO. Each row opens and releases its own
	   * session for the supervisor lookup and workflow fetch. A DfException in that block is
	   * printed and the row is still added, keeping whatever was set before the failure.
	   */
	  private List<BaseDO> getPopulatedProcessDOList(IProcessInstanceList procInstList,List<IAttrDescriptor> defaultWFAttrProperties, 
	    		Map<String, IAttrDescriptor> pvNameToAttrDescriptor,Map<String,String> packageNameToTypeMap, Map<String, IAttrDescriptor> packageNameToAttrDescriptor,CommonParams commonParams, 
	    		IAttrDescriptor workflowAttchIdAttr, IAttrDescriptor workflowAttachTypeAttr) throws Exception {
		 List<BaseDO> processDOlist = new ArrayList<BaseDO>();
		 IAttrDescriptor workflowIdAttr = factory.getProcessInstanceListAttributeType(factory
				.getProcessInstanceListObject(
						IProcessInstanceListObject.ObjectName.WORKFLOW, null,
						null), CommonFields.ID.getName());
		 IAttrDescriptor workflowStateAttr = factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
					IProcessInstanceListObject.ObjectName.WORKFLOW, null, null), "r_runtime_state");
		    // Without paging parameters this is 100 rows from page 0; with them, items per page
		    // and page come from PagingParam as given. The cache is set to the same size as the
		    // page.
		    int pagesize = getPageSize(commonParams,100);
		    int pagenumber = getPageNumber(commonParams, 0);
		    procInstList.setPageSize(pagesize);
		    procInstList.setCacheSize(pagesize);
	        Iterator<IDataRow> iter = procInstList.getPage(pagenumber);
	        while(iter.hasNext()){
	        	IDataRow dataRow = iter.next();
	        	
	        	ProcessDO processDO =new ProcessDO();
	        	processDO.setId((String)dataRow.getValue(workflowIdAttr.getType(), workflowIdAttr.getAttr()));
	        	
	        	processDO.setTypeName("dm_workflow");
	        	processDO.setProperties(getWfPropertiesList(dataRow, defaultWFAttrProperties));
	        	// The runtime state is read as an Integer and unboxed; for example 1 becomes
	        	// "running".
	        	processDO.addProperty("status").setValue(getStatus((Integer)dataRow.getValue(workflowStateAttr.getType(), workflowStateAttr.getAttr())));
	        	// supervisor_name is present because both callers pass getDefaultWFProperties,
	        	// which includes it.
	        	String supervisorName = processDO.getProperty("supervisor_name").getValue();
	        	IDfSession session = null;
	        	//code to get supervisor address
	        	try{
	        		session = getSession();
	        		processDO.addProperty("supervisor_address").setValue(session.getUser(supervisorName).getUserAddress());
	        		// These run after the user lookup, so a failing getUser leaves packages,
	        		// variables, attachments and actions unset for that row.
	        		processDO.setPackageNameToBusinessDataMap(getWfPkgMap(dataRow,packageNameToAttrDescriptor,packageNameToTypeMap));
		        	processDO.setVariableNameToVariableValueMap(getWfPVMap(dataRow,pvNameToAttrDescriptor));
		        	processDO.setAttachmentList(getWfAttachmentList(dataRow, workflowAttchIdAttr, workflowAttachTypeAttr));
	        		ExecutionContext executionContext=new ExecutionContext();
		        	IDfWorkflow workflow=(IDfWorkflow) session.getObject(new DfId(processDO.getId())); 
		        	executionContext.setExecutionData("workflow", workflow);
		        	// The workflow is put into the context under "workflow", as in
		        	// changeProcessInstanceState, so action rules see the same data.
		        	processDO.setApplicableActions(actionsManager.getApplicableActions(processDO, executionContext));
	        	}
	        	catch(DfException e){
	        		e.printStackTrace();
	        	}
	        	finally{
	        		if(session!=null)
	        			DfcSessions.release(session);
	        	}
	        	
	        	processDOlist.add(processDO);
	        	
	        }
	        return processDOlist;
	    }
	    
	    private BaseDO getBaseDO(String id, String type  ){
	    	BaseDO bdo = new BaseDO();
	    	bdo.setId(id);
	    	bdo.setTypeName(type);
	    	return bdo;
	    }
	    
	    /**
	     * Maps 0 to 4 to dormant, running, finished, halted and terminated; any other value, such
	     * as 7, gives "unknown".
	     */
	    private String getStatus(int runtimeState){
			String result = null;
			switch (runtimeState) {
	
			case 0:
				result = "dormant";
				break;
			case 1:
				result = "running";
				break;
			case 2:
				result = "finished";
				break;
			case 3:
				result = "halted";
				break;
			case 4:
				result = "terminated";
				break;
	
			default:
				result = "unknown";
				break;
			}
			return result;
		}
		
		
		/**
		 * Eight workflow columns: id, object name, runtime state, start date, supervisor,
		 * correlation identifier, process id and creator. New descriptor objects are built on
		 * every call.
		 */
		private List<IAttrDescriptor> getDefaultWFProperties() {
			List<IAttrDescriptor> wfprop =new ArrayList<IAttrDescriptor>();
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), CommonFields.ID.getName()));
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), CommonFields.OBJECT_NAME.getName()));
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), "r_runtime_state"));
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), "r_start_date"));
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), "supervisor_name"));
			
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), "correlation_identifier"));
			
			
			
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), "process_id"));
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.WORKFLOW,
							null, null), CommonFields.CREATOR_NAME.getName()));

			return wfprop;
		}
		
		/**
		 * Attachment component id and type columns; for a workflow with several attachments these
		 * come back as parallel lists.
		 */
		private List<IAttrDescriptor> getDefaultAttachmentProperties() {
			List<IAttrDescriptor> wfprop =new ArrayList<IAttrDescriptor>();
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.ATTACHMENT,
							null, null),"r_component_id"));
			
			wfprop.add(factory.getProcessInstanceListAttributeType(factory
					.getProcessInstanceListObject(
							IProcessInstanceListObject.ObjectName.ATTACHMENT,
							null, null),"r_component_type"));
		 return wfprop;
		}
		
		
		/**
		 * List values become multi-valued properties, Date values are formatted with
		 * Utils.dateToString, and everything else uses toString. The result is a HashSet, so it
		 * does not keep the descriptor order.
		 */
		private Set<PropertyDO> getWfPropertiesList(IDataRow dataRow, List<IAttrDescriptor> defaultWFAttrProperties) {
			Set<PropertyDO> proDOList =new HashSet<PropertyDO>();
			for ( IAttrDescriptor attr : defaultWFAttrProperties) {
				Object value = dataRow.getValue(attr.getType(), attr.getAttr());
				String actualVal = null;
				if(isListType(value))
				{
					// convertObjectToString returns List<String>, which selects the multi-valued
					// getPropertyDO overload at compile time.
					proDOList.add( getPropertyDO(attr.getAttr(), convertObjectToString(value))  );
					continue;
				}
				else if(value instanceof Date)
				{
					actualVal = Utils.dateToString((Date)value);
				}
				else
				{
					actualVal = value.toString();
				}	
				
				proDOList.add( getPropertyDO(attr.getAttr(), actualVal) );
			}
			return proDOList;
		}
		
		/**
		 * Chains two sysobject list objects: the first joins the attachment on r_object_id =
		 * r_component_id, the second joins the first on i_chronicle_id. The id and type are read
		 * from the second, so they belong to an object in the same version tree as the attached
		 * component.
		 */
		private List<IAttrDescriptor> getDefaultSysObjectProperties() {
			List<IAttrDescriptor> wfprop =new ArrayList<IAttrDescriptor>();
			
			
			IProcessInstanceListObject processInstanceListObject = new ProcessInstanceListObject("dm_sysobject", false, false);
			processInstanceListObject.setIsVersionable(true);
			processInstanceListObject.setSingleRelation(true);
			processInstanceListObject.setRelateToType(factory.getProcessInstanceListObject(IProcessInstanceListObject.ObjectName.ATTACHMENT, null, null));
			processInstanceListObject.addJoinQualification("r_object_id", "r_component_id");
			
			IProcessInstanceListObject processInstanceListObject1 = new ProcessInstanceListObject("dm_sysobject", false, false);
			processInstanceListObject1.setIsVersionable(false);
			processInstanceListObject1.setSingleRelation(true);
			processInstanceListObject1.setRelateToType(processInstanceListObject);
			processInstanceListObject1.addJoinQualification("i_chronicle_id", "i_chronicle_id");
			
			wfprop.add(factory.getProcessInstanceListAttributeType(processInstanceListObject1, "r_object_id"));
			wfprop.add(factory.getProcessInstanceListAttributeType(processInstanceListObject1, "r_object_type"));
			
			return wfprop;
			
		}
		
		
		/**
		 * For list values the first non-empty id is used, so ["", "X"] gives "X"; a list with only
		 * empty strings adds no entry. A scalar value is cast to String and used as is, even when
		 * null.
		 */
		@SuppressWarnings("unchecked")
		private Map<String, BaseDO> getWfPkgMap(IDataRow dataRow, Map<String, IAttrDescriptor> packageNameToAttrDescriptor, 
				Map<String,String> packageNameToTypeMap) {
			Map<String, BaseDO> map = new HashMap<String, BaseDO>();
			
			for (String key : packageNameToAttrDescriptor.keySet()) {
				IAttrDescriptor attr = packageNameToAttrDescriptor.get(key);
				Object value = dataRow.getValue(attr.getType(), attr.getAttr());
				if (value instanceof List) {
					List<String> idlist = (List<String>)value;

					for (String id : idlist) {
						if(!id.isEmpty())
						{
							map.put(key, getBaseDO(id,packageNameToTypeMap.get(key)));
							break;
						}
					}
				}
				else{
					map.put(key, getBaseDO((String)dataRow.getValue(attr.getType(), attr.getAttr()),packageNameToTypeMap.get(key)));
				}
	        }
			return map;
		}
		
		/**
		 * Values are stored raw, with no conversion, so repeating variables stay lists and dates
		 * stay Date objects.
		 */
		private Map<String, Object> getWfPVMap(IDataRow dataRow, Map<String, IAttrDescriptor> pvNameToAttrDescriptor ) {
			Map<String, Object> map = new HashMap<String, Object>();
			
			for (String key : pvNameToAttrDescriptor.keySet()) {
				IAttrDescriptor attr = pvNameToAttrDescriptor.get(key);
				map.put(key,dataRow.getValue(attr.getType(), attr.getAttr()));
	        }
			return map;
		}
		
		/**
		 * Returns an empty list when either column is null. Two lists are walked in parallel by
		 * index, with ids failing isComponentValid skipped; otherwise both values are treated as
		 * single Strings.
		 */
		@SuppressWarnings("unchecked")
		private List<BaseDO> getWfAttachmentList(IDataRow dataRow, IAttrDescriptor workflowAttchIdAttr,
	    		IAttrDescriptor workflowAttachTypeAttr) {
			List<BaseDO> attacmentList = new ArrayList<BaseDO>();
			Object ids = dataRow.getValue(workflowAttchIdAttr.getType(), workflowAttchIdAttr.getAttr());
			Object types = dataRow.getValue(workflowAttachTypeAttr.getType(), workflowAttachTypeAttr.getAttr());
			if(ids != null && types!= null){
				if(isListType(ids) && isListType(types)){
					List<String> idList = (List<String>) ids;
					List<String> typeList = (List<String>)types;
					for(int i = 0; i<idList.size(); i++){
						String componentId = idList.get(i);
						if( TaskUtils.isComponentValid(componentId) )
							attacmentList.add(getAttachmentBaseDO(idList.get(i),typeList.get(i)));
					}
				}else if(TaskUtils.isComponentValid((String)ids)){
					attacmentList.add(getAttachmentBaseDO((String)ids,(String)types));
				}
			}
	        return attacmentList;
	    }
		
		private boolean isListType(Object value) {
			if(value instanceof List)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		
		/**
		 * Requires a List; each Date element is formatted with Utils.dateToString and every other
		 * element uses toString.
		 */
		private List<String> convertObjectToString(Object value) {
			List<?> valueList = (List<?>)value;
			List<String> strValues = new ArrayList<String>();
			for(Object val : valueList){
				if(val instanceof Date)
				{
					strValues.add(Utils.dateToString((Date)val));
				}
				else
				{
					strValues.add(val.toString());
				}	
			}
			return strValues;
		}
		
		private PropertyDO getPropertyDO( String name, String value ){
			return new PropertyDO(name, value);
		}
		
		private PropertyDO getPropertyDO( String name, List<String> value ){
			return new PropertyDO(name, value);
		}
	    
	    /**
	     * Falls back to defaultValue when commonParams or its paging parameter is null.
	     */
	    private int getPageSize(CommonParams commonParams,int defaultValue) {
	    	int value = defaultValue;
			if (null != commonParams && null != commonParams.getPagingParam()) {
				PagingParam pagePara = commonParams.getPagingParam();
				value = pagePara.getItemsPerPage();
			}
			return value;
		}
		/**
		 * Same fallback rule as getPageSize, applied to the page number.
		 */
		private int getPageNumber(CommonParams commonParams,int defaultValue) {
			int value = defaultValue;
			if (null != commonParams && null != commonParams.getPagingParam()) {
				PagingParam pagePara = commonParams.getPagingParam();
				value = pagePara.getPage();
			}
			return value;
		}

		/**
		 * Each requested sort attribute is taken as a WORKFLOW attribute name and applied in the
		 * request's order.
		 */
		private void setDatalistSortSpect(ISortSpec dlsortSpec,
				SortSpec qpsort) {
			if(qpsort != null){
				List<SortOrder> sortlist =qpsort.get();
				for (SortOrder sortSpec : sortlist) {
					IAttrDescriptor workflowSortAttr = factory
							.getProcessInstanceListAttributeType(factory
									.getProcessInstanceListObject(
											IProcessInstanceListObject.ObjectName.WORKFLOW,
											null, null), sortSpec.getAttribute());
					dlsortSpec.addSortAttribute(workflowSortAttr, sortSpec.isAscending(), false);
				}
			}
						
		}
	    
	    /**
	     * A fresh context per list, tied to the caller's session manager and repository name.
	     */
	    private IProcessInstanceListContext getContext(IDfSessionManager manager,String docbase){
	      ProcessInstanceListDocbaseContext context= new ProcessInstanceListDocbaseContext();
	      context.setSessionManager(manager);
	      context.setDocbase(docbase);
	      return context;
	    }

		/**
		 * Looks up the type's definition and loads the full object by its category; a category
		 * outside the six handled returns the plain BaseDO holding only id and type.
		 */
		private BaseDO getAttachmentBaseDO(String id, String type) {
			BaseDO bdo = new BaseDO();
	    	bdo.setId(id);
	    	bdo.setTypeName(type);
	    	//Getting category to check the runtime category 
	    	BaseTypeDefinitionDO defn = definitionDao.locateTypeByTypeName(type);
	    	String category = defn.getCategory();
	    	
	    	if ( defn.getCategory().equals( "lw-business-objects" ) ){
				
					bdo= lwObjectsDao.findLightWeightObjectById(id, AttributeView.DEFAULT, ResourceRuntimeCategory.LW_BUSINESS_OBJECTS );				
				
			}
			else if (defn.getCategory().equals("business-objects")) {
					bdo = dao.findBOById(id,AttributeView.DEFAULT);
			} else if (category.equals("folders")) {
				bdo = dao.findFolderById(id,AttributeView.DEFAULT);
					
			} else if (category.equals("cabinets")) {

					bdo = dao.findCabinetById(id,AttributeView.DEFAULT);
				
			} else if (defn.getCategory().equals("lw-contents")) {
				
					bdo = lwObjectsDao.findLightWeightObjectById(id, AttributeView.DEFAULT , ResourceRuntimeCategory.LW_CONTENTS );

			} else if (category.equals("contents")) {
			
					// Content lookup takes CommonParams rather than a view, so one is built
					// carrying the DEFAULT attribute view.
					CommonParams commonParams = new CommonParams();
					commonParams.setAttributeView(AttributeView.DEFAULT);
					bdo = dao.findContentById(id, commonParams);
				}
			
	
			return bdo;
		}
		
}
