/*
 * Mediator that gives the process instance list its own cache, query mapper and read
 * specification, while the rest of the query flow stays in DataListMediator. The factory is kept
 * typed as the process-specific interface so both helpers receive it. The mapper reads the data
 * list's current filter spec each time it is created.
 */
package com.emc.xcp.processinstancelist.impl;

import com.emc.xcp.datalist.common.impl.AbstractDataList;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.DataListMediator;
import com.emc.xcp.datalist.common.impl.DocbaseQuery;
import com.emc.xcp.datalist.common.impl.DocbaseQueryMapper;
import com.emc.xcp.datalist.common.impl.ObjectTypeAliasMap;
import com.emc.xcp.datalist.common.impl.ReadSpecification;
import com.emc.xcp.processinstancelist.IProcessInstanceListContext;
import com.emc.xcp.processinstancelist.IProcessInstanceListFactory;

/**
 * Mediator implementation for process instance list service.
 *
 */
public class ProcessInstanceListMediator extends DataListMediator {
	protected IProcessInstanceListFactory m_factory;

	public ProcessInstanceListMediator(IProcessInstanceListContext context, IProcessInstanceListFactory factory, DataListEventLogger eventlogger) {
		super(context, factory, eventlogger);
		m_factory = factory;
		// Assigned after super returns, so m_cache holds this process instance cache once
		// construction ends.
		m_cache = new ProcessInstanceListCachedCollection( factory, eventlogger );
	}

	@Override
	protected DocbaseQueryMapper createDocbaseQueryMapper( DocbaseQuery query, ReadSpecification specDetails,
			AbstractDataList dataList, ObjectTypeAliasMap aliasMap) {

		// Built with the list's current filter spec, so later changes to the spec are seen by
		// mappers created afterwards.
		return new ProcessInstanceListDocbaseQueryMapper( m_smgr, m_docbase, m_factory, query, 
				specDetails, dataList.getFilterSpec(), aliasMap, m_attrUtil, m_locale, m_cache );
	}

	@Override
	protected ProcessInstanceListReadSpecification createReadSpecification( AbstractDataList dataList ) {
		// Uses the same session manager, docbase, factory, attribute util and logger as the
		// mapper.
		return new ProcessInstanceListReadSpecification( m_smgr, m_docbase, m_factory, dataList, m_attrUtil, m_eventlogger );
	}

}
