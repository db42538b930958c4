/*
 * Process instance data list whose paging, caching, view and filter handling all come from
 * AbstractDataList. It only passes its context, mediator, factory and shared event logger up;
 * ProcessInstanceListFactory links it with its mediator.
 */
package com.emc.xcp.processinstancelist.impl;

import com.emc.xcp.datalist.common.IMediator;
import com.emc.xcp.datalist.common.impl.AbstractDataList;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.processinstancelist.IProcessInstanceList;
import com.emc.xcp.processinstancelist.IProcessInstanceListContext;
import com.emc.xcp.processinstancelist.IProcessInstanceListFactory;

/**
 * Default implementation for {@link IProcessInstanceList}  interface.
 *  
 */
public class ProcessInstanceList extends AbstractDataList implements IProcessInstanceList{
	
	/**
	* Constructs the datalist for the process instance  datalist service.
	*/
	public ProcessInstanceList(IProcessInstanceListContext context, IMediator mediator, 
			IProcessInstanceListFactory factory, DataListEventLogger logger) {
		super(context, mediator, factory, logger);
	}
}
