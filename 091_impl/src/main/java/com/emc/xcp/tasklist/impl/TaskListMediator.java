/*
 * Wires task list behaviour into the generic data list mediator. The constructor builds one
 * WQSkillMatchingService from the context's session manager and docbase, gives it the factory's
 * tasklist cache, and installs a TaskListCachedCollection as m_cache. The two factory overrides
 * then pass that same cache and service to every query mapper and read specification they create,
 * so all of them share the state set up here.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.impl.AbstractDataList;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.DataListMediator;
import com.emc.xcp.datalist.common.impl.DocbaseContext;
import com.emc.xcp.datalist.common.impl.DocbaseQuery;
import com.emc.xcp.datalist.common.impl.DocbaseQueryMapper;
import com.emc.xcp.datalist.common.impl.ObjectTypeAliasMap;
import com.emc.xcp.datalist.common.impl.ReadSpecification;
import com.emc.xcp.tasklist.ITaskListFactory;

public class TaskListMediator extends DataListMediator {

    protected ITaskListFactory  m_factory;
    private WQSkillMatchingService m_WQSkillMatchingService = null;
    
    /**
     * Constructor
     * @param context the context
     * @param factory the data list factory
     * @param logger the event logger
     */
    public TaskListMediator(IDatalistContext context, ITaskListFactory factory, DataListEventLogger logger) {
        super(context, factory, logger);
        m_factory = factory;
        // The context must be a DocbaseContext; any other IDatalistContext implementation fails
        // here with a ClassCastException.
        IDfSessionManager smgr = ((DocbaseContext)context).getSessionManager();
        String docbase = ((DocbaseContext)context).getDocbase();
        m_WQSkillMatchingService = new WQSkillMatchingService(smgr, docbase);
        m_WQSkillMatchingService.setBpmCache(factory.getTasklistCache());
        
        // This runs after the service is built because the collection receives it. It replaces
        // whatever m_cache held after the super call.
        m_cache = new TaskListCachedCollection(m_factory, logger,m_WQSkillMatchingService);
    }

    @Override
    protected DocbaseQueryMapper createDocbaseQueryMapper(DocbaseQuery query, ReadSpecification specDetails,
            AbstractDataList dataList, ObjectTypeAliasMap aliasMap) {
        return new TaskListDocbaseQueryMapper(m_smgr, m_docbase, m_factory, query, specDetails, dataList.getFilterSpec(),
                aliasMap, m_attrUtil, m_locale, m_cache);
    }

    @Override
    protected TaskListReadSpecification createReadSpecification(AbstractDataList dataList) {
        // The cast holds only while m_cache is still the TaskListCachedCollection installed by the
        // constructor.
        return new TaskListReadSpecification(m_smgr, m_docbase, m_factory, dataList, m_attrUtil, m_eventlogger,
                (TaskListCachedCollection) m_cache,m_WQSkillMatchingService);

    }


}
