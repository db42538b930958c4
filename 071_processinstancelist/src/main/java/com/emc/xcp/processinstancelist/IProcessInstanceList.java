package com.emc.xcp.processinstancelist;

import com.emc.xcp.datalist.common.IDataList;

/**
 * IProcessInstanceList is a discrete list of Process Instances returned by the
 * ProcessListService represented as a list of data rows. The list can contain
 * both historical and active Process Instances.
 * <p>
 * Each row in the list represents a item (e.g. a Process Instance) along with
 * all the associated metadata of an interest (e.g. Process Instance Name). One
 * column of a row is allowed to refer to another list (e.g. a list of
 * Workflows). In this case, a getter can retrieve the nested list(s) from the
 * row. The IProcessInstanceList can contain process instance list attributes,
 * these filters defined by the API. These filters provide a list of the process
 * instances with the desired attribute types (e.g. running, completed, failed,
 * etc.) or more otherwise (date range, workflow name).
 */
public interface IProcessInstanceList extends IDataList{

}
