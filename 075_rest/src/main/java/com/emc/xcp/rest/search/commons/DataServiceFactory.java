/*
 * Builds search services for the "real-time" and "full-text" types. Each builds a fresh pipeline:
 * an attribute mapper factory, a context variable resolver, and a query adapter, executor and
 * result adapter. The session supplies the data access, and the user service feeds
 * context-variable values. Full-text adds a DFC search provider plus facet constraint handling and
 * filtering. No state is kept between calls.
 */
package com.emc.xcp.rest.search.commons;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.emc.xcp.rest.search.fulltext.DfcAttributeMapperFactory;
import com.emc.xcp.rest.search.fulltext.DfcSearchExecutor;
import com.emc.xcp.rest.search.fulltext.DfcSearchQueryAdapter;
import com.emc.xcp.rest.search.fulltext.DfcSearchResultAdapter;
import com.emc.xcp.rest.search.fulltext.DfcSearchServiceProvider;
import com.emc.xcp.rest.search.fulltext.FulltextDataServiceImpl;
import com.emc.xcp.rest.search.inputs.ContextVariableResolver;
import com.emc.xcp.rest.search.inputs.ExpressionEvaluator;
import com.emc.xcp.rest.search.inputs.FacetConstraintHandler;
import com.emc.xcp.rest.search.inputs.FacetFilter;
import com.emc.xcp.rest.search.inputs.IContextVariableResolver;
import com.emc.xcp.rest.search.inputs.IExpressionEvaluator;
import com.emc.xcp.rest.search.inputs.IFacetConstraintHandler;
import com.emc.xcp.rest.search.inputs.IFacetFilter;
import com.emc.xcp.rest.search.inputs.context.ContextVariableBeanFactory;
import com.emc.xcp.rest.search.realtime.DataListFactory;
import com.emc.xcp.rest.search.realtime.DataListProcessor;
import com.emc.xcp.rest.search.realtime.DataListResults;
import com.emc.xcp.rest.search.realtime.RealtimeAttributeMapperFactory;
import com.emc.xcp.rest.search.realtime.RealtimeDataServiceImpl;
import com.emc.xcp.rest.search.realtime.RealtimeQueryAdapter;
import com.emc.xcp.rest.search.realtime.RealtimeQueryExecutor;
import com.emc.xcp.rest.search.realtime.RealtimeResultAdapter;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;

public class DataServiceFactory implements IDataServiceFactory {

    @Override
    public IDataService createDataService(String type, IUserService userService, IDfSession session) {
        // Only type is checked here; a null session surfaces later, when the services are built.
        if (type == null) {
            throw new IllegalArgumentException("Input parameter type or persistence facade is required.");
        }
        // Exact, case-sensitive matches: "Real-time" or "fulltext" are not recognised.
        if ("real-time".equals(type)) {
            return getRealtimeService(userService, session);
        } else if ("full-text".equals(type)) {
            return getFulltextService(userService, session);
        }
        // Any other type yields null rather than an exception, so callers must check the result.
        return null;
    }

    /**
     * Wires the real-time pipeline around a DataListFactory bound to the given session; the query
     * adapter gets that factory, and the executor gets the adapted DataListProcessor.
     */
    private RealtimeDataServiceImpl getRealtimeService(IUserService userService, IDfSession session) {
        IAttributeMapperFactory<AttributeMapper> attributeMapperFactory = new RealtimeAttributeMapperFactory();
        DataListFactory dataListFactory = new DataListFactory(session);
        IQueryAdapter<DataListProcessor, AttributeMapper> queryAdapter = new RealtimeQueryAdapter(dataListFactory);
        IQueryExecutor<DataListResults, DataListProcessor> queryExecutor = new RealtimeQueryExecutor();
        // Context variables resolve from the user service, and expressions are evaluated against
        // the session.
        IContextVariableResolver contextVariableResolver = new ContextVariableResolver(this.getContextVariableBeanFactory(userService),
                this.getExpressionEvaluator(session));
        IResultAdapter<DataListResults, AttributeMapper> resultAdapter = new RealtimeResultAdapter();

        return new RealtimeDataServiceImpl(attributeMapperFactory, contextVariableResolver, queryAdapter, queryExecutor, resultAdapter);
    }

    /**
     * Synchronized on the factory instance, so concurrent full-text requests are built one at a
     * time.
     */
    private synchronized FulltextDataServiceImpl getFulltextService(IUserService userService, IDfSession session) {
        IAttributeMapperFactory<com.emc.xcp.rest.search.fulltext.AttributeMapper> attributeMapperFactory = new DfcAttributeMapperFactory();
        // Kept in locals because the same bean factory and evaluator are shared by the context
        // variable resolver and the facet filter.
        ContextVariableBeanFactory contextVariableBeanFactory = this.getContextVariableBeanFactory(userService);
        IExpressionEvaluator expressionEvaluator = this.getExpressionEvaluator(session);
        IContextVariableResolver contextVariableResolver = new ContextVariableResolver(contextVariableBeanFactory, expressionEvaluator);
        // One provider, built from the session's session manager, is shared by the query adapter
        // and the executor.
        DfcSearchServiceProvider provider = new DfcSearchServiceProvider(session.getSessionManager());
        IQueryAdapter<IDfQueryDefinition, com.emc.xcp.rest.search.fulltext.AttributeMapper> queryAdapter = new DfcSearchQueryAdapter(provider);
        IQueryExecutor<IDfQueryProcessor, IDfQueryDefinition> queryExecutor = new DfcSearchExecutor(provider);
        IResultAdapter<IDfQueryProcessor, com.emc.xcp.rest.search.fulltext.AttributeMapper> resultAdapter = new DfcSearchResultAdapter();
        // Full-text-only stages: a facet constraint handler and a facet filter that resolves
        // values through the same context beans and evaluator.
        IFacetConstraintHandler resolver = new FacetConstraintHandler();
        IFacetFilter filter = new FacetFilter(contextVariableBeanFactory, expressionEvaluator);

        return new FulltextDataServiceImpl(attributeMapperFactory, contextVariableResolver, queryAdapter, queryExecutor, resultAdapter, resolver, filter);
    }

    /**
     * A new bean factory per call, bound to the given user service.
     */
    private ContextVariableBeanFactory getContextVariableBeanFactory(IUserService userService) {
        ContextVariableBeanFactory contextVariableBeanFactory = new ContextVariableBeanFactory(userService);
        return contextVariableBeanFactory;
    }

    /**
     * A new evaluator per call, bound to the given session.
     */
    private IExpressionEvaluator getExpressionEvaluator(IDfSession session) {
        IExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(session);
        return expressionEvaluator;
    }
}
