/*
 * Loads, once at construction, every dmc_wfsd_element row whose workflow_id matches the given
 * workflow. It keeps two maps from each variable's object_name, one to its object id and one to
 * its sd_type_info_id. Later lookups read only these maps, so repository changes made afterwards
 * are not seen.
 */
package com.seldevia.bpm;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the variable objects of a workflow and maps their names to object and type ids.
 */
public class WorkflowVariables {

	// Private members
	private IDfSession session;
	private IDfId workflowId;
	private Map<String, IDfId> varNameToIdMap;
	private Map<String, IDfId> varNameToTypeIdMap;
	
	public WorkflowVariables(IDfSession session, IDfId workflowId) throws DfException {
		this.session = session;
		this.workflowId = workflowId;
		this.varNameToIdMap = new HashMap<String, IDfId>();
		this.varNameToTypeIdMap = new HashMap<String, IDfId>();
		// Runs the query before the constructor returns, so both maps are already filled when any
		// getter is called.
		loadVarDetails();
	}

	public String[] getVariables() {
		String[] variables = new String[varNameToIdMap.size()];
		// Order follows HashMap iteration, so it is unspecified.
		variables = varNameToIdMap.keySet().toArray(variables);
		return variables;
	}
	
	public IDfId getVariableObjectId(String variableName) {
		return varNameToIdMap.get(variableName);
	}

	public IDfId getVariableTypeId(String variableName) {
		return varNameToTypeIdMap.get(variableName);
	}
	
	private void loadVarDetails() throws DfException {
		IDfQuery query = new DfQuery();
		query.setDQL("select r_object_id, object_name, sd_type_info_id from dmc_wfsd_element where workflow_id='" 
				+ workflowId.toString() + "'");
		
		IDfCollection coll = query.execute(session, IDfQuery.DF_READ_QUERY);
		try { 
			while (coll.next()) {
				IDfTypedObject obj = coll.getTypedObject();
				IDfId varObjId = obj.getId("r_object_id");
				String varName = obj.getString("object_name");
				IDfId varTypeId = obj.getId("sd_type_info_id");
				
				// A duplicate object_name overwrites the earlier entry in both maps, keeping the
				// last row read.
				varNameToIdMap.put(varName, varObjId);
				varNameToTypeIdMap.put(varName, varTypeId);
			}
		} finally {
			// Closes the collection even when reading a row throws.
			if (coll != null) coll.close();
		}
	}
}
