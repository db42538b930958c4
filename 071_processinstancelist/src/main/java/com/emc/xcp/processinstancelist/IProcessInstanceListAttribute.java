package com.emc.xcp.processinstancelist;

import com.emc.xcp.datalist.common.IAttrDescriptor;

/**
 * IProcessInstanceListAttribute represents the attributes of the ProcessInstanceList. The following
 * attributes are needed:
 * <ul>
 * <li>All Workflow Names. Retrieves all Objects belonging to the Workflow Name.
 * <li>All Process System Names. Retrieves all Objects belonging to the Process System Name.
 * </ul>
 * Each process instance filter attribute has a flag that indicates whether it is
 * single valued, multi or range. Further, each filter also notes the datatype
 * for the values the filter can take; this would be defined like any other
 * process instance property (string, float, char etc.)
 * <p>
 * Each attribute has a unique attribute descriptor that scopes it to a
 * specific service.
 */
public interface IProcessInstanceListAttribute extends IAttrDescriptor {
	/**
	 * Keys for IProcessInstanceListFactory.getProcessInstanceListAttributeType(AttributeName),
	 * which returns the descriptor for a filter on workflow name or process system name. Adding a
	 * constant here means the factory must be able to resolve it.
	 */
	public enum AttributeName {
		WORKFLOW_NAME, PROCESS_SYSTEM_NAME
	}
}
