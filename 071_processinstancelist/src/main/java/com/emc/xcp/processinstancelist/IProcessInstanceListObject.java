package com.emc.xcp.processinstancelist;

import com.emc.xcp.datalist.common.IObjectType;

/**
 * IProcessInstanceListObject contains itemized lists of the properties that can be used to
 * create distinct Process Instance catalogs.
 * For example, filters on Workflow can include a Workflow Name or a filter-condition for
 * searching Never-Started Process Instances potentially identified by a Date of Filter
 * Application.
 * This attribute hierarchy can be built several layers deep allowing informed refinement
 * of the query (e.g. All the Failed Instances based on the owner within date range)
 * and depends on the DataList Context from which it is associated.
 */
public interface IProcessInstanceListObject extends IObjectType {
	
	/**
	 * Returns a flag whether this object represents variables associated with a Workflow
	 */
	public boolean isProcessVariableType();
	
	/**
	 * Returns the attribute type object represents the data associated with a process variable
	 */
	public String getProcessVarValueAttr();
	
	/**
	 * Keys for IProcessInstanceListFactory.getProcessInstanceListObject. PV_ constants each pair
	 * one process variable data type with single or repeating values, so isProcessVariableType
	 * presumably holds for them. Keep the scalar and _REPEATING sets matched when adding a type.
	 */
	public enum ObjectName {
		WORKFLOW, PROCESS, PACKAGE, ATTACHMENT, PV_INTEGER, PV_FLOAT, PV_STRING, PV_BOOLEAN, PV_DATE, 
		PV_INTEGER_REPEATING, PV_FLOAT_REPEATING, PV_STRING_REPEATING, PV_BOOLEAN_REPEATING, PV_DATE_REPEATING
	}
}
