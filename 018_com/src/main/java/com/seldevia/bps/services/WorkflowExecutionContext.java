/*
 * Gives mappers an execution context for a workflow when no work item is involved. It can be built
 * from package definitions at the start of a workflow, from the packages of one activity sequence,
 * or from a previous work item's packages. Variable reads and writes go straight to the workflow
 * object instead of being buffered. Package and attachment objects are cached once loaded or
 * created. Setting "workflow.supervisor" or "workflow.name" in the execution data also updates the
 * workflow.
 */
package com.seldevia.bps.services;

import com.seldevia.bpm.IDfProcessEx;
import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.rtutil.ParamResolutionContext;
import com.seldevia.bpm.rtutil.ParamResolutionScheme;
import com.seldevia.bps.WorkflowUtils;
import com.seldevia.bps.mapper.PackageInfo;
import com.seldevia.bps.utils.FormUtils;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Represents the workflow context and provides methods to access Workflow
 * Context information
 */
public class WorkflowExecutionContext extends AbstractExecutionContext {

	private IDfWorkflowEx workflow;

	/**
	 * Set only by the package-definition constructor; the other two constructors leave it null. It
	 * is the activity id used when a package is created as a form instance.
	 */
	private String initiateActivityId;

	private ParamResolutionContext paramResolutionCtx = null;
	private ParamResolutionScheme paramResolutionScheme = null;

	/**
	 * Only types are recorded here, with no object ids, so packages are not loaded by id and
	 * getPackageObject creates them when create is set.
	 */
	public WorkflowExecutionContext(IDfWorkflowEx workflow, PackageInfo[] packageInfos, IDfSession session, String intiateActivityId)
			throws DfException {
		super(session);
		for (PackageInfo packageInfo : packageInfos) {
			pkgNameToTypeMap.put(packageInfo.getPackageName(), packageInfo.getPackageType());
		}
		this.workflow = workflow;
		this.initiateActivityId = intiateActivityId;
		executionData.put("WORKFLOW_ID",
				this.workflow.getObjectId().toString());
		executionData.put("PROCESS_ID",
				this.workflow.getProcessId().toString());
		executionData.put("ACTIVITY_ID", intiateActivityId);
		executionData.put("ACTIVITY_NAME", workflow.getInitiateAct());
	}

	public WorkflowExecutionContext(IDfWorkflowEx workflow, int actSeqno, IDfSession session) throws DfException {
		super(session);
		this.workflow = workflow;
		// Reads package rows with the column names shared with WorkItemExecutionContext. Only rows
		// that have a bound component get an object id.
		IDfCollection packages = WorkflowUtils.getAllPackages(workflow, actSeqno, null);
		try {
			while (packages.next()) {
				String packageName = packages.getString(WorkItemExecutionContext.R_PACKAGE_NAME);
				String packageType = packages.getString(WorkItemExecutionContext.R_PACKAGE_TYPE);

				pkgNameToTypeMap.put(packageName, packageType);

				IDfId pkgId = packages.getRepeatingId(WorkItemExecutionContext.R_COMPONENT_ID, 0);
				if (pkgId != null && !pkgId.isNull()) {
					pkgNameToObjIdMap.put(packageName, pkgId);
				}
			}
		} finally {
			// Close errors are ignored so that they cannot replace an exception thrown while
			// reading.
			if (packages != null) {
				try {
					packages.close();
				} catch (Throwable e) {

				}
			}
		}
		this.initiateActivityId = null;
		executionData.put("WORKFLOW_ID", this.workflow.getObjectId().toString());
		executionData.put("PROCESS_ID", this.workflow.getProcessId().toString());
		// No activity applies in this case, so both activity keys are set to empty strings rather
		// than left unset.
		executionData.put("ACTIVITY_ID", "");
		executionData.put("ACTIVITY_NAME", "");
	}

	public WorkflowExecutionContext(IDfWorkflowEx workflow, IDfWorkitem prevWorkItem, IDfSession session) throws DfException {
		super(session);
		this.workflow = workflow;
		// Passes null as the argument, as the activity-sequence constructor does.
		IDfCollection packages = prevWorkItem.getAllPackages(null);
		try {
			while (packages.next()) {
				String packageName = packages.getString(WorkItemExecutionContext.R_PACKAGE_NAME);
				String packageType = packages.getString(WorkItemExecutionContext.R_PACKAGE_TYPE);

				pkgNameToTypeMap.put(packageName, packageType);

				IDfId pkgId = packages.getRepeatingId(WorkItemExecutionContext.R_COMPONENT_ID, 0);
				if (pkgId != null && !pkgId.isNull()) {
					pkgNameToObjIdMap.put(packageName, pkgId);
				}
			}
		} finally {
			if (packages != null) {
				try {
					packages.close();
				} catch (Throwable e) {

				}
			}
		}
		this.initiateActivityId = null;
		executionData.put("WORKFLOW_ID", this.workflow.getObjectId().toString());
		executionData.put("PROCESS_ID", this.workflow.getProcessId().toString());
		executionData.put("ACTIVITY_ID", "");
		executionData.put("ACTIVITY_NAME", "");
	}

	public Object getExecutionData(String propName) {
		return executionData.get(propName);
	}

	/**
	 * The two workflow.* keys are copied onto the workflow object as strings, so a null value for
	 * either throws NullPointerException. Every key, including these two, is also stored in the
	 * execution data.
	 */
	public void setExecutionData(String propName, Object propValue) throws DfException {
		if ("workflow.supervisor".equals(propName)) {
			workflow.setSupervisorName(propValue.toString());
		} else if ("workflow.name".equals(propName)) {
			workflow.setObjectName(propValue.toString());
		}
		executionData.put(propName, propValue);
	}

	public String getRunTimeSubstData(String substData) {
		if (paramResolutionCtx == null) {
			createParamResolution();
		}

		return paramResolutionScheme.resolve(substData);
	}

	/**
	 * Uses ACT_SEQ_NO from the execution data when it is present. The context's work item id is
	 * null because no work item is involved.
	 */
	private void createParamResolution() {
		String actSeqNo = null;
		if (getExecutionData("ACT_SEQ_NO") != null) {
			actSeqNo = getExecutionData("ACT_SEQ_NO").toString();
		}
		paramResolutionCtx = new ParamResolutionContext(getSession(), null, getExecutionData("WORKFLOW_ID").toString(), actSeqNo);
		paramResolutionCtx.setDateFormat("mm/dd/yyyy hh:mi:ss");
		paramResolutionScheme = new ParamResolutionScheme(paramResolutionCtx);
	}

	/**
	 * Works like the work-item version, in the order cache, then load by id, then create. Created
	 * packages are not queued for binding, and the form lookup uses initiateActivityId, which may
	 * be null.
	 */
	public IDfPersistentObject getPackageObject(String pkgName, boolean create) throws DfException {
		if (!pkgNameToTypeMap.containsKey(pkgName)) {
			throw new IllegalArgumentException("Package not found or not visible to the workflow: " + pkgName);
		}

		IDfPersistentObject pkgObj = null;
		if (pkgNameToObjMap.containsKey(pkgName)) {
			pkgObj = pkgNameToObjMap.get(pkgName);
		} else if (pkgNameToObjIdMap.containsKey(pkgName)) {
			pkgObj = getSession().getObject(pkgNameToObjIdMap.get(pkgName));
			pkgNameToObjMap.put(pkgName, pkgObj);
		} else if (create) {
			pkgObj = FormUtils.createFormInstanceForPackageIfNeeded(getSession(), initiateActivityId, pkgName);
			if (pkgObj == null) {
				pkgObj = getSession().newObject(pkgNameToTypeMap.get(pkgName));
				setContentTypeToCrtext(pkgObj);
			}
			pkgNameToObjMap.put(pkgName, pkgObj);
			pkgNameToObjIdMap.put(pkgName, pkgObj.getObjectId());
		}

		return pkgObj;
	}

	public IDfPersistentObject getAttachmentObject(String attachmentIndex, int offset, boolean create, String type) throws DfException {
		IDfPersistentObject attachmentObj = null;
		if (attachmentsObjIdList.isIndexValid(attachmentIndex, offset) || (attachmentIndex.startsWith("LAST") && !create)) {
			String index = attachmentsObjIdList.getFullIndex(attachmentIndex, offset);
			if (attachmentsObjMap.containsKey(index)) {
				attachmentObj = attachmentsObjMap.get(index);
			} else {
				IDfId attachmentObjID = attachmentsObjIdList.getValue(index);
				if (attachmentObjID != null && !attachmentObjID.isNull()) {
					attachmentObj = getSession().getObject(attachmentObjID);
					attachmentsObjMap.put(index, attachmentObj);
				}
			}
		}
		// Unlike the work-item version, an index whose lookup gives null also falls through to
		// creation when create is set and a type is given.
		if (attachmentObj == null && create && type != null) {
			String formTemplateName = (String) getTransientData("FormTemplateName");
			String attachmentParentId = (String) getTransientData("parent_id");

			if (!StringUtils.isEmpty(formTemplateName)) {
				String formTemplateID = FormUtils.getFormTemplateIDFromName(getSession(), formTemplateName);
				if (formTemplateID == null) {
					throw new RuntimeException("Form template with name: " + formTemplateName + " could not be found");
				}

				attachmentObj = FormUtils.createFormInstance(getSession(), formTemplateID, "/System/Workflow/Processing Form");
				type = "dm_xfm_form";
			} else if (!StringUtils.isEmpty(attachmentParentId)) {
				attachmentObj = getSession().newLightObject(type, new DfId(attachmentParentId));
			} else {
				attachmentObj = getSession().newObject(type);
				setContentTypeToCrtext(attachmentObj);
			}
			setAttachmentObject(attachmentIndex, offset, attachmentObj);
		}
		return attachmentObj;
	}

	/**
	 * Unlike the work-item context, nothing is buffered: every read and write acts on the workflow
	 * object at once.
	 */
	public Object getPrimitiveVariableValue(String name) throws DfException {
		return workflow.getPrimitiveVariableValue(name);
	}

	public List<Object> getRepeatingPrimitiveVariableValue(String name) throws DfException {
		return workflow.getRepeatingPrimitiveVariableValues(name);
	}

	public void setPrimitiveObjectValue(String name, Object value) throws DfException {
		workflow.setPrimitiveObjectValue(name, value);
	}

	public void setRepeatingPrimitiveObjectValue(String name, List<Object> values) throws DfException {
		workflow.setRepeatingPrimitiveObjectValues(name, values);
	}

	public Element getStructuredDataTypeVariableValue(String name) throws DfException {
		return workflow.getStructuredDataTypeVariableValue(name);
	}

	public void setStructuredDataTypeVariableValue(String name, Element newValue) throws DfException {
		workflow.setStructuredDataTypeVariableValue(name, newValue);
	}

	public Object getProcessParameterValue(String name) throws DfException {
		IDfProcessEx processEx = (IDfProcessEx) getSession().getObject(workflow.getProcessId());
		return processEx.getPrimitiveParameterValue(name);
	}

	public boolean isLoggingEnabled() {
		return true;
	}

	public IDfWorkflowEx getWorkflow() {
		return workflow;
	}

}
