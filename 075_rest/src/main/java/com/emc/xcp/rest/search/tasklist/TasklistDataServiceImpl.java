/*
 * Fills the collaborators inherited from DataServiceImpl for task-list searches and adds no
 * behaviour of its own, so a search runs through the base class with these five parts.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.rest.search.commons.DataServiceImpl;
import com.emc.xcp.rest.search.commons.IAttributeMapperFactory;
import com.emc.xcp.rest.search.commons.IQueryAdapter;
import com.emc.xcp.rest.search.commons.IQueryExecutor;
import com.emc.xcp.rest.search.commons.IResultAdapter;
import com.emc.xcp.rest.search.inputs.IContextVariableResolver;
import com.emc.xcp.rest.search.realtime.DataListProcessor;
import com.emc.xcp.rest.search.realtime.DataListResults;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;

public class TasklistDataServiceImpl extends DataServiceImpl<DataListProcessor, DataListResults, AttributeMapper> {

    public TasklistDataServiceImpl(IAttributeMapperFactory<AttributeMapper> attributeMapperFactory, IContextVariableResolver contextVariableResolver,
    		IQueryAdapter<DataListProcessor, AttributeMapper> queryAdapter, IQueryExecutor<DataListResults, DataListProcessor> queryExecutor,
    		IResultAdapter<DataListResults, AttributeMapper> resultAdapter) {
        // The constructor stores exactly what it is given into the inherited fields, so a null
        // collaborator stays null.
        this.attributeMapperFactory = attributeMapperFactory;
        this.queryAdapter = queryAdapter;
        this.queryExecutor = queryExecutor;
        this.contextVariableResolver = contextVariableResolver;
        this.resultAdapter = resultAdapter;
    }

}
