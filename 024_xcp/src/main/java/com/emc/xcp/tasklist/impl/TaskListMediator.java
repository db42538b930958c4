/*
 * Specialises the data-list mediator for task lists by supplying task-list versions of the cache,
 * read specification and query mapper. The constructor builds one WQSkillMatchingService, hands it
 * to the cache, and createReadSpecification passes that same instance to every read specification
 * it creates.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.datalist.common.impl.AbstractDataList;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.DataListMediator;
import com.emc.xcp.datalist.common.impl.DocbaseQuery;
import com.emc.xcp.datalist.common.impl.DocbaseQueryMapper;
import com.emc.xcp.datalist.common.impl.ObjectTypeAliasMap;
import com.emc.xcp.datalist.common.impl.ReadSpecification;
import com.emc.xcp.tasklist.ITaskListFactory;

public class TaskListMediator extends DataListMediator
{
    protected ITaskListFactory m_factory;
    private WQSkillMatchingService m_WQSkillMatchingService = null;

    public TaskListMediator(IDfSessionManager smgr, String docbase, ITaskListFactory factory, DataListEventLogger logger)
    {
        super(smgr, docbase, factory, logger);
        m_factory = factory;
        m_WQSkillMatchingService = new WQSkillMatchingService( smgr, docbase );
        // Replaces m_cache after the base constructor has run. createReadSpecification casts
        // m_cache to TaskListCachedCollection, so it must keep that type.
        m_cache = new TaskListCachedCollection(m_factory, logger, m_WQSkillMatchingService );
    }

    protected DocbaseQueryMapper createDocbaseQueryMapper(DocbaseQuery query, ReadSpecification specDetails ,
															AbstractDataList dataList,ObjectTypeAliasMap aliasMap)
    {
        // The mapper takes the data list's filter spec at creation time, along with the shared
        // cache.
        return new TaskListDocbaseQueryMapper(m_smgr, m_docbase, m_factory, query, specDetails, 
        		dataList.getFilterSpec(), aliasMap, m_attrUtil, m_locale, m_cache);
    }
    
    @Override
    protected TaskListReadSpecification createReadSpecification(AbstractDataList dataList)
    {
        return new TaskListReadSpecification(m_smgr, m_docbase, m_factory, dataList, m_attrUtil, 
        		m_eventlogger, (TaskListCachedCollection) m_cache, m_WQSkillMatchingService );
    }
}
