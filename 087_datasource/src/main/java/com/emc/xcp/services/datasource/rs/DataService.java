/*
 * Runs a search pipeline that turns a query template and request parameters into a paged
 * collection of beans of a requested type. search builds an attribute mapper and resolves a copy
 * of the template: context variables, then request inputs, then subclass loading, then sort. It
 * then adapts the copy into the executor's native query, executes it for the requested start and
 * limit, and adapts the raw result back into a PagedCollection. The four collaborators are set
 * through setters and shared by every call. Any failure is logged with the collected debug history
 * and rethrown as a ServiceException.
 */
package com.emc.xcp.services.datasource.rs;

import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.IAttributeMapperFactory;
import com.emc.xcp.services.datasource.IQueryAdapter;
import com.emc.xcp.services.datasource.IQueryExecutor;
import com.emc.xcp.services.datasource.IResultAdapter;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.Sort;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.datasource.result.DatasourceCollectionDebugMode;
import com.emc.xcp.services.datasource.rs.inputs.IContextVariableResolver;
import com.emc.xcp.services.datasource.rs.inputs.IContextVariableResolverFactory;
import com.emc.xcp.services.datasource.rs.inputs.QueryInputResolver;
import com.emc.xcp.services.datasource.utils.BeanUtils;
import com.emc.xcp.services.datasource.utils.RequestParameterMultiValueMapUtils;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.util.ServiceException;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;
import org.springframework.util.MultiValueMap;

@Component
public class DataService<Q, R, M> {

    private static final Logger               LOGGER = Logger.getLogger(DataService.class);

    private IQueryAdapter<Q, M>               queryAdapter;

    private IQueryExecutor<R, Q>              queryExecutor;

    private IResultAdapter<R, M>              resultAdapter;

    private IAttributeMapperFactory<M, Query> attributeMapperFactory;

    /**
     * Server-side switch: while false, a debug request parameter has no effect on the result.
     */
    private boolean                           isDebugAllowed;

    @Inject
    private MessageSourceAccessor             messageSource;

    @Inject
    private IContextVariableResolverFactory   contextVariableResolverFactory;

    /**
     * Entry point used by controllers: multi-valued request parameters are converted to a
     * single-value map before the real search runs.
     */
    public <T> PagedCollection<T> search(Class<T> type, Query query, MultiValueMap<String, String> params, Locale locale) {
        return search(type, query, RequestParameterMultiValueMapUtils.convertToSingleValueMap(params), locale);
    }

    public <T> PagedCollection<T> search(Class<T> type, Query query, Map<String, String> params, Locale locale) {
        // One DebugOutput per call, handed to every stage, so its contents are available both for
        // the debug wrapper and for the error log.
        DebugOutput debug = new DebugOutput();
        PagedCollection<T> pagedCollection = null;
        try {
            M attributeMapper = attributeMapperFactory.createMapper(query, type);
            Query resolvedQuery = loadQuery(query, params, type, locale);
            Q queryInstance = queryAdapter.adapt(resolvedQuery, type, attributeMapper, locale, debug);
            // Defaults are start 0 and limit 100. A non-numeric value throws NumberFormatException
            // and a negative one IllegalArgumentException; both are caught below and reported as a
            // ServiceException.
            int start = getPagingParam(params, "start", "0");
            int limit = getPagingParam(params, "limit", "100");
            R queryResults = queryExecutor.execute(queryInstance, start, limit, debug);
            pagedCollection = resultAdapter.adapt(queryResults, type, attributeMapper, resolvedQuery, debug);
            pagedCollection = addDebugInformation(pagedCollection, params, debug);
        } catch (Exception e) {
            // handleException always throws, so the method returns only after the whole pipeline
            // has completed.
            handleException(debug, e, locale);
        }
        return pagedCollection;

    }

    private void handleException(DebugOutput debug, Exception e, Locale locale) {
        logDebugOutput(debug);
        // The exception's message serves as the message key, and when no localized message matches
        // that key, the generic default text is used.
        String code = e.getMessage();
        String defaultMessage = "An error has occurred during query execution. Please contact your administrator.";
        String msg = messageSource.getMessage(code, defaultMessage, locale);
        throw new ServiceException(code, msg, e);
    }

    private void logDebugOutput(DebugOutput debug) {
        DebugInformationCollector collector = new DebugInformationCollector(this, debug);
        LOGGER.error("Error during query execution. Failed query history:" + collector.getDebugInformationAsString());
    }

    private <T> PagedCollection<T> addDebugInformation(PagedCollection<T> pagedCollection, Map<String, String> params,
            DebugOutput debug) {
        // Debug output is attached only after a successful search; on failure it goes to the log
        // instead.
        if (isDebugMode(params)) {
            DebugInformationCollector collector = new DebugInformationCollector(this, debug);
            DebugOutput debugInformation = collector.getDebugInformation();
            return new DatasourceCollectionDebugMode<T>(pagedCollection, debugInformation);
        }
        return pagedCollection;
    }

    private boolean isDebugMode(Map<String, String> params) {
        if (null != params) {
            // Both conditions must hold, and only the presence of the key matters, not its value.
            // For example, ?debug=false still enables debug when debugging is allowed, while any
            // debug parameter is ignored when it is not.
            return isDebugAllowed() && params.containsKey("debug");
        }
        return false;
    }

    private Integer getPagingParam(Map<String, String> params, String paramName, String defaultValue) {
        // For example, limit=25 gives 25, a missing limit gives 100, and limit=-1 throws.
        Integer value = Integer.valueOf(getParamValue(params, paramName, defaultValue));
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException("Value for " + paramName + " parameter is not supported: " + value);
    }

    private static String getParamValue(Map<String, String> params, String param, String defaultValue) {
        if (null != params && params.containsKey(param)) {
            return params.get(param);
        }
        return defaultValue;
    }

    public <T> Query loadQuery(Query queryTemplate, Map<String, String> params, Class<T> type, Locale locale) {
        // The template is copied first, so resolving placeholders and replacing sorts never
        // changes the caller's Query.
        Query resolvedQuery = queryTemplate.copy();
        resolveQueryPlaceHolders(params, resolvedQuery, locale);
        performCustomLoading(params, resolvedQuery);
        setSort(params, resolvedQuery, type);
        return resolvedQuery;
    }

    private <T> void resolveQueryPlaceHolders(Map<String, String> params, Query query, Locale locale) {
        // A query without an expression set skips both resolvers. Context variables are resolved
        // first, then request inputs; the input resolver builds a new expression set, which
        // replaces the old one.
        if (null != query.getExpressionSet()) {
            IContextVariableResolver contextVariableResolver = contextVariableResolverFactory.getResolver();
            contextVariableResolver.setLocale(locale);
            query.getExpressionSet().accept(contextVariableResolver);
            QueryInputResolver inputResolver = new QueryInputResolver(params, locale);
            query.getExpressionSet().accept(inputResolver);
            query.setExpressionSet(inputResolver.getResolvedExpressionSet());
        }
    }

    /**
     * Hook for subclasses, run after placeholders are resolved and before the request sort is
     * applied.
     */
    protected void performCustomLoading(Map<String, String> params, Query resolvedQuery) {
        /* Does nothing by default */
    }

    private static <T> void setSort(Map<String, String> params, Query query, Class<T> type) {
        String sortProperty = getParamValue(params, "sort", null);
        // A sort parameter replaces every sort in the template with a single one; without it, the
        // template's own sorts are kept.
        if (null != sortProperty) {
            query.getSorts().clear();
            String sortDir = getParamValue(params, "dir", "asc");
            Sort sort = new Sort();
            try {
                // The request names a bean property, which is translated to the query's abstract
                // attribute name; an unknown property becomes a DataServiceException.
                String sortAbstractName = BeanUtils.getAbstractNameFromType(type, sortProperty);
                sort.setProperty(sortAbstractName);
            } catch (NoSuchFieldException e) {
                throw new DataServiceException("Sort parameter is not supported (not found in the result bean):"
                        + sortProperty, e);
            }
            // Any dir other than asc in any letter case, such as desc or xyz, sorts descending; a
            // missing dir defaults to asc.
            sort.setAscending(sortDir.equalsIgnoreCase("asc"));
            query.addSort(sort);
        }
    }

    /* Getters & Setters */
    public IQueryAdapter<Q, M> getQueryAdapter() {
        return queryAdapter;
    }

    public void setQueryAdapter(IQueryAdapter<Q, M> queryAdapter) {
        this.queryAdapter = queryAdapter;
    }

    public IQueryExecutor<R, Q> getQueryExecutor() {
        return queryExecutor;
    }

    public void setQueryExecutor(IQueryExecutor<R, Q> queryExecutor) {
        this.queryExecutor = queryExecutor;
    }

    public IResultAdapter<R, M> getResultAdapter() {
        return resultAdapter;
    }

    public void setResultAdapter(IResultAdapter<R, M> resultAdapter) {
        this.resultAdapter = resultAdapter;
    }

    public IAttributeMapperFactory<M, Query> getAttributeMapperFactory() {
        return attributeMapperFactory;
    }

    public void setAttributeMapperFactory(IAttributeMapperFactory<M, Query> attributeMapperFactory) {
        this.attributeMapperFactory = attributeMapperFactory;
    }

    public boolean isDebugAllowed() {
        return isDebugAllowed;
    }

    public void setDebugAllowed(boolean debugAllowed) {
        isDebugAllowed = debugAllowed;
    }

}
