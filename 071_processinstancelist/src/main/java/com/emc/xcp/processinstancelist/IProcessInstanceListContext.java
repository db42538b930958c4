package com.emc.xcp.processinstancelist;

import com.emc.xcp.datalist.common.IDatalistContext;

/**
 * IProcessInstanceListContext represents the context in which the ProcessInstanceList was
 * built.
 * <p>
 * Each ProcessInstanceList is scoped to a specific service (e.g. ProcessListService)
 * and may contain custom filters.
 * The ProcessInstanceListContext may use a subset of attributes from the hierarchy of
 * associated ProcessInstanceListTypes available for the filters.
 * For example, if the IProcessInstanceListObject describes a Workflow Instance,
 * the filter can contain sub-properties to further refine the filter 
 * (e.g. active only, running, failed).
 */
public interface IProcessInstanceListContext extends IDatalistContext {
	
}
