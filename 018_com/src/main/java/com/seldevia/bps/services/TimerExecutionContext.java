/*
 * Workflow execution context for timer events that reads and writes the workflow's primitive
 * process variables directly through their variable objects. Each primitive read resolves the
 * variable's object and type through WorkflowVariables, converts the value with
 * ProcessVariableUtils and caches it by name. Each write updates the object, refreshes the cache
 * and saves. Structured variable calls pass straight to WorkflowExecutionContext. Every primitive
 * read or write first runs Configuration.checkIfPDMSupported on the session.
 */
package com.seldevia.bps.services;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.WorkflowVariables;
import com.seldevia.bpm.sdt.IDfPrimitiveType;
import com.seldevia.bpm.utils.Configuration;
import com.seldevia.bpm.utils.ProcessVariableUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class TimerExecutionContext extends WorkflowExecutionContext {

	/**
	 * Per-variable caches are filled on first read and overwritten on each write. They are never
	 * cleared, so later reads skip the repository for as long as this context is used.
	 */
	private Map<String, Object> primitiveVarNameToValueMap;
	private Map<String, List<Object>> repeatingPrimitiveVarNameToValueMap = new HashMap<String, List<Object>>();
	private ProcessVariableUtils processVariableUtils;
	private WorkflowVariables workflowVariables;

	public TimerExecutionContext(IDfWorkflowEx workflow, IDfWorkitem prevWorkItem,
		IDfSession session) throws DfException {
		super(workflow, prevWorkItem, session);
		primitiveVarNameToValueMap = new HashMap<String, Object>();
		processVariableUtils = ProcessVariableUtils.getInstance(getSession());
		workflowVariables = new WorkflowVariables(getSession(), workflow
			.getObjectId());
		// Records the given workitem's id in the inherited executionData under WORKITEM_ID.
		// prevWorkItem must not be null here.
		this.executionData.put("WORKITEM_ID", prevWorkItem.getObjectId().getId());
	}


	public Object getPrimitiveVariableValue(String variableName) throws DfException {
		Configuration.checkIfPDMSupported(getSession());
		Object retValue = primitiveVarNameToValueMap.get(variableName);
		// A cached null cannot be told apart from a miss, so a variable whose value is null is
		// fetched again on every read.
		if (retValue == null) {
			IDfPersistentObject varObj = getPersistentObject(variableName,
				true);
			IDfPrimitiveType type = processVariableUtils
				.getPrimitiveType(workflowVariables
					.getVariableTypeId(variableName));
			retValue = processVariableUtils.getPrimitiveProcessVariableValue(varObj,
				type);
			primitiveVarNameToValueMap.put(variableName, retValue);
		}
		return retValue;
	}

	public List<Object> getRepeatingPrimitiveVariableValue(String variableName) throws DfException {
		Configuration.checkIfPDMSupported(getSession());
		List<Object> retValues = repeatingPrimitiveVarNameToValueMap
			.get(variableName);
		if (retValues == null) {
			IDfPersistentObject varObj = getPersistentObject(variableName,
				true);
			IDfPrimitiveType type = processVariableUtils
				.getPrimitiveType(workflowVariables
					.getVariableTypeId(variableName));
			retValues = processVariableUtils.getRepeatingPrimitiveProcessVariableValues(
				varObj, type);
			repeatingPrimitiveVarNameToValueMap.put(variableName, retValues);
		}
		return retValues;
	}

	public void setPrimitiveObjectValue(String variableName, Object value) throws DfException {
		Configuration.checkIfPDMSupported(getSession());
		// Turns on light-object parent changes in DfPreferences before the variable object is
		// fetched and changed.
		DfPreferences.access().setAllowLightObjectParentChanges(true);
		IDfPersistentObject varObj = getPersistentObject(variableName, true);
		IDfPrimitiveType type = processVariableUtils.getPrimitiveType(workflowVariables
			.getVariableTypeId(variableName));
		processVariableUtils.setPrimitiveProcessVariableValue(varObj, type,
			value);
		primitiveVarNameToValueMap.put(variableName, value);
		varObj.save();

	}

	public void setRepeatingPrimitiveObjectValue(String variableName, List<Object> newValues) throws DfException {
		Configuration.checkIfPDMSupported(getSession());
		DfPreferences.access().setAllowLightObjectParentChanges(true);
		IDfPersistentObject varObj = getPersistentObject(variableName, true);
		IDfPrimitiveType type = processVariableUtils.getPrimitiveType(workflowVariables
			.getVariableTypeId(variableName));
		processVariableUtils.setRepeatingPrimitiveProcessVariableValues(varObj, type,
			newValues);
		// Caches the caller's list itself as the variable's value.
		repeatingPrimitiveVarNameToValueMap.put(variableName, newValues);
		varObj.save();
	}

	public Element getStructuredDataTypeVariableValue(String name) throws DfException {
		return super.getStructuredDataTypeVariableValue(name);
	}

	public void setStructuredDataTypeVariableValue(String name, Element newValue) throws DfException {
		super.setStructuredDataTypeVariableValue(name, newValue);
	}

	/**
	 * Resolves a variable name to its repository object. It throws RuntimeException when the
	 * variable has no type, has no object id, or, with primitiveType true, has a type that is not
	 * primitive. Every caller here passes true.
	 */
	private IDfPersistentObject getPersistentObject(String variableName,
		boolean primitiveType) throws DfException {
		IDfId varObjId = workflowVariables.getVariableObjectId(variableName);
		IDfId varTypeId = workflowVariables.getVariableTypeId(variableName);

		if (varTypeId == null || varTypeId.isNull()) {
			throw new RuntimeException(
				"Unable to find object type for process variable "
					+ variableName);
		}

		if (varObjId == null
			|| (primitiveType && !processVariableUtils.isPrimitiveType(varTypeId))) {
			throw new RuntimeException(
				"Unable to find object for process variable " + variableName);
		}

		return getSession().getObject(varObjId);
	}

}
