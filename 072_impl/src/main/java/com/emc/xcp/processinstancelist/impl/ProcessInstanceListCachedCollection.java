/*
 * Cached query-result collection that changes only how repeating attribute values are filled in.
 * Each call creates a fresh ProcessInstanceListRepeatingAttrHandler and passes it the session
 * manager, docbase name, fetched rows and their type and column index maps. It also passes the
 * inherited metadata, alias map and event logger.
 */
package com.emc.xcp.processinstancelist.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.impl.DataListCachedCollection;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;

import java.util.List;
import java.util.Map;

/**
 * Implements the documentum query deferred result collection for workflow and activity list.
 */
public class ProcessInstanceListCachedCollection extends DataListCachedCollection {
	
	public ProcessInstanceListCachedCollection(IFactory factory, DataListEventLogger logger) {
		super(factory, logger);
	}
	
	@Override
	protected void invokeRepeatingAttrHandler( List<Object[]> rows, Map<IObjectType, List<IAttrDescriptor>> attrListByType, 
			Map<IObjectType, Integer> typeObjectIdMap, Map<IAttrDescriptor, Integer> attrColumnIndexMap ) 
		throws DfException {	
		// A new handler per call means no handler state carries over between calls; any
		// DfException it throws propagates to the caller.
		new ProcessInstanceListRepeatingAttrHandler().getData(getSessionManager(), getDocbaseName(), 
				rows, attrListByType, typeObjectIdMap, attrColumnIndexMap, 
				m_meta, m_aliasMap, m_eventlogger);
	}	
}
