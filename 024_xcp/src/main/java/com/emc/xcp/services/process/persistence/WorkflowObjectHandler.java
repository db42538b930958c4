/*
 * Persistence hooks for saving a workflow object built from an InitiateProcessBean. Before save,
 * the handler links the workflow to its process and makes the session's login user its supervisor.
 * It also copies the name, sets a manual initiate activity when the process has one, splits the
 * process title into instruction entries, and writes primitive and repeating variables. After
 * save, it fills each configured package from the bean stored under that package name, adds
 * attachment IDs and runs the workflow through StartWorkflowImpl. refreshObject does nothing.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.objecttype.handlers.ObjectTypeHandler;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.common.utils.DomainParserUtils;
import com.emc.xcp.services.common.utils.WorkflowDataUtils;
import com.emc.xcp.services.process.domain.InitiateProcessBean;
import com.emc.xcp.services.workflow.common.IWorkflowTaskAttachment;
import com.emc.xcp.services.workflow.startworkflow.IStartWorkflowConfig;
import com.emc.xcp.services.workflow.startworkflow.StartWorkflowImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorkflowObjectHandler implements ObjectTypeHandler
{
	private static Log logger = LogFactory.getLog(WorkflowObjectHandler.class);
	@Override
	public void preSave(IDfSession session, IDfPersistentObject persistentObj, Object bean, EntityManager em)
			throws DfException
	{
		// persistentObj must be an IDfWorkflowEx and bean an InitiateProcessBean; any other type
		// makes these casts throw ClassCastException.
		IDfWorkflowEx workflowEx = (IDfWorkflowEx)persistentObj;
		InitiateProcessBean initiateProcessBean = (InitiateProcessBean)bean;
		//Associate the workflow to process
		logger.debug("Associating the workflow with process: " + initiateProcessBean.getProcessId());
		// The same processId string is reused below to load the process and to query for its
		// initiate activity.
		workflowEx.setProcessId(new DfId(initiateProcessBean.getProcessId()));
		//Set supervisor
		logger.debug("Setting workflow supervisor to " + session.getLoginUserName());
		workflowEx.setSupervisorName(session.getLoginUserName());
		//Set object name
		workflowEx.setObjectName(initiateProcessBean.getObjectName());
		//Set the manual initiate activity, if the process has one
		setManualInitiateAct(session, workflowEx, initiateProcessBean.getProcessId());
		//Specify the instruction for the workflow
		setWorkflowInstructions(session, workflowEx, initiateProcessBean.getProcessId());
		//Set primitive process variables
		WorkflowDataUtils.setPrimitiveVariables(workflowEx, initiateProcessBean.getPrimitiveVariableMap());
		//Set repeating process variables
		WorkflowDataUtils.setRepeatingVariables(workflowEx, initiateProcessBean.getRepeatingVariableMap());
	}

	@Override
	public void postSave(IDfSession session, IDfPersistentObject persistentObj, Object bean,
			EntityManager em)
			throws DfException
	{
		IDfWorkflowEx workflowEx = (IDfWorkflowEx)persistentObj;
		InitiateProcessBean initiateProcessBean = (InitiateProcessBean)bean;
		// The process ID is read back from the saved workflow rather than from the bean.
		StartWorkflowImpl initiateProcess = new StartWorkflowImpl(workflowEx.getProcessId(), session);
		IStartWorkflowConfig config = initiateProcess.getConfig();
		Map<String, Object> pkgBeanMap = initiateProcessBean.getPkgNameToBeanMap();
		IDfList pkgList = config.getAttachments();
		for(int i = 0; i < pkgList.getCount(); i++)
		{
			IWorkflowTaskAttachment wfPkg = (IWorkflowTaskAttachment)pkgList.get(i);
			Object pkgBean = pkgBeanMap.get(wfPkg.getPackageName());
			// Packages with no bean under their package name are skipped; a matching bean
			// contributes only its object ID.
			if(pkgBean != null)
			{
				WorkflowDataUtils.addPackage(wfPkg, DomainParserUtils.getObjectId(pkgBean));
			}
		}
		List<String> attachmentIdList = initiateProcessBean.getAttachmentIdList();
		WorkflowDataUtils.addWorkflowAttachments(session, attachmentIdList, config);
		// Starting happens after the save, passing the filled config together with the saved
		// workflow object.
		initiateProcess.runWorkflow(config,workflowEx);
	}

	@Override
	public void refreshObject(IDfSession session, IDfPersistentObject persistentObj,
			Object bean, EntityManager em)
			throws DfException
	{
	}
	
	
	
	private void setWorkflowInstructions(IDfSession session, IDfWorkflow workflow, String processId) throws DfException
	{
		int nCounter = 0;
		// The declared length of the instructions attribute is the chunk size. The process title
		// is split into pieces by UTF-8 length, and each piece is stored at the next index of the
		// repeating instructions attribute, starting at 0.
		int instructionLen = workflow.getType().getTypeAttrLength("instructions");
		IDfProcess process = (IDfProcess)session.getObject(new DfId(processId));
		String instructions = process.getString("title");
		Iterator it = DfUtil.splitByMaxUTF8Length(instructions, instructionLen).iterator();
		while(it.hasNext())
		{
			workflow.setInstructions(nCounter, (String)it.next());
			nCounter++;
		}
	}
	
	private void setManualInitiateAct(IDfSession session, IDfWorkflow workflow, String processId) throws DfException
	{
		String manualInitActName = getManualInitActName(session, processId);
		// When no activity name is found, the workflow's initiate activity is left as it is.
		if(!StringUtils.isEmpty(manualInitActName))
		{
			logger.debug("Setting initiate activity " + manualInitActName + " to workflow");
			workflow.setInitiateAct(manualInitActName);
		}
		
	}
	
	private String getManualInitActName(IDfSession session, String processid) throws DfException
	{
		IDfCollection coll = null;
		// The process ID is escaped before it is placed between single quotes in the DQL text.
		String escapedProcessId = processid == null ? null : DfUtil.escapeQuotedString(processid);
		// The query joins the process's activity entries to their dm_activity definitions and
		// filters on fixed act type and exec_subtype codes; the row_based hint lets repeating
		// attributes be joined row by row.
		String strDql = "select r_act_name from dm_process(all) p, dm_activity a where p.r_object_id = '" + escapedProcessId + "' " +
				"and p.r_act_type = 4 and  p.r_act_def_id = a.r_object_id and a.exec_subtype = 3 enable (row_based)";
		try
		{
			coll = DocbaseUtils.executeQuery(session, strDql, 0);
			// Only the first returned row is used; if several activities match, the row order
			// decides which name is returned.
			if(coll.next())
			{
				return coll.getString("r_act_name");
			}
			return null;
		}
		finally
		{
			try
			{
				// Closing in finally releases the collection on both return paths and on query
				// failure; a failed close is only logged, so it does not replace the result or the
				// original exception.
				if(coll != null)
					coll.close();
			}
			catch(Exception exp)
			{
				logger.warn("Unable to close the collection", exp);
			}
		}
	}
}
