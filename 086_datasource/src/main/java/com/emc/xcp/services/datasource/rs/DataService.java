/*
 * Runs a repository search as a chain of pluggable steps. An attribute mapper is created for the
 * query and result type, the query template is copied and resolved with the request parameters,
 * the query adapter turns it into a native query, the executor runs it with paging, and the result
 * adapter builds the paged collection. One DebugOutput travels through every step. On failure its
 * content is logged; when debug is both allowed and requested, it is returned alongside the
 * results. Any exception becomes a ServiceException whose localized message is looked up using the
 * original exception message as the code.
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
import com.emc.xcp.services.datasource.rs.inputs.ContextVariableResolver;
import com.emc.xcp.services.datasource.rs.inputs.QueryInputResolver;
import com.emc.xcp.services.datasource.utils.BeanUtils;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.util.ServiceException;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Component;

/**
 * Class used for querying the underlying object repository
 * 
 * @param <Q>
 *            Query object to be performed
 * @param <R>
 *            Result class to be returned
 * @param <M>
 *            Attribute mapper class
 */
@Component
public class DataService<Q, R, M> {

    private static final Logger LOGGER = Logger.getLogger(DataService.class);

    private IQueryAdapter<Q, M> queryAdapter;

    private IQueryExecutor<R, Q> queryExecutor;

    private IResultAdapter<R, M> resultAdapter;

    private IAttributeMapperFactory<M, Query> attributeMapperFactory;

    /**
     * Defaults to false; debug output is returned only when this is true and the request also
     * carries a "debug" parameter.
     */
    private boolean isDebugAllowed;

    @Inject
    private MessageSourceAccessor messageSource;

    public boolean isDebugAllowed() {
        return isDebugAllowed;
    }

    public void setDebugAllowed(boolean debugAllowed) {
        isDebugAllowed = debugAllowed;
    }

    @Inject
    private ContextVariableResolver contextVariableResolver;

    /**
     * Executes a search on the underlying repository defined by the query
     */
    public <T> PagedCollection<T> search(Class<T> type, Query query, Map<String, String> params, Locale locale) {

        // Created for each call and shared by the adapter, the executor and the result adapter, so
        // that it holds the whole history of this one search.
        DebugOutput debug = new DebugOutput();
        PagedCollection<T> pagedCollection = null;

        try {

            // The mapper is built from the unresolved template, before any request parameter is
            // applied.
            M attributeMapper = this.attributeMapperFactory.createMapper(query, type);

            Query resolvedQuery = loadQuery(query, params, type, locale);
            Q queryInstance = queryAdapter.adapt(resolvedQuery, type, attributeMapper, locale, debug);

            // Defaults are start 0 and limit 100; for example, start=20&limit=10 asks the executor
            // for ten rows beginning at offset 20. A non-numeric value throws
            // NumberFormatException, which the catch below turns into a ServiceException.
            int start = getPagingParam(params, "start", "0");
            int limit = getPagingParam(params, "limit", "100");

            R queryResults = this.queryExecutor.execute(queryInstance, start, limit, debug);
            pagedCollection = this.resultAdapter.adapt(queryResults, type, attributeMapper, resolvedQuery, debug);
            pagedCollection = addDebugInformation(pagedCollection, params, debug);
        } catch (Exception e) {
            handleException(debug, e, locale);
        }
        return pagedCollection;
    }

    private void handleException(DebugOutput debug, Exception e, Locale locale) {
        logDebugOutput(debug);
        // The exception message is used as the message key; when no message is registered for it,
        // MessageSourceAccessor returns the default text below.
        String code = e.getMessage();
        String defaultMessage = "An error has occurred during query execution. Please contact your administrator.";
        String msg = messageSource.getMessage(code, defaultMessage, locale);
        throw new ServiceException(code, msg, e);
    }

    private void logDebugOutput(DebugOutput debug) {
        DebugInformationCollector collector = new DebugInformationCollector(this, debug);
        LOGGER.error("Error during query execution. Failed query history:" + collector.getDebugInformationAsString());
    }

    private <T> PagedCollection<T> addDebugInformation(PagedCollection<T> pagedCollection, Map<String, String> params, DebugOutput debug) {

        if (isDebugMode(params)) {
            DebugInformationCollector collector = new DebugInformationCollector(this, debug);
            DebugOutput debugInformation = collector.getDebugInformation();
            return new DatasourceCollectionDebugMode<T>(pagedCollection, debugInformation);
        }
        return pagedCollection;
    }

    private boolean isDebugMode(Map<String, String> params) {
        // A null parameter map means debug mode is off.
        if (null != params) {
            return isDebugAllowed() && params.containsKey("debug");
        }
        return false;
    }

    private Integer getPagingParam(Map<String, String> params, String paramName, String defaultValue) {
        Integer value = Integer.valueOf(getParamValue(params, paramName, defaultValue));
        // Zero is accepted, while any negative value such as start=-1 is rejected with
        // IllegalArgumentException.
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

    /**
     * Resolves user provided values for query parameters, context variable
     * placeholders, custom loading and sorting on a copy of the query template
     */
    public <T> Query loadQuery(Query queryTemplate, Map<String, String> params, Class<T> type, Locale locale) {

        // Placeholder resolution, custom loading and sorting act on the instance returned by
        // copy() rather than on queryTemplate.
        Query resolvedQuery = queryTemplate.copy();
        resolveQueryPlaceHolders(params, resolvedQuery, locale);
        performCustomLoading(params, resolvedQuery);
        // Sorting runs last, after placeholder resolution and custom loading.
        setSort(params, resolvedQuery, type);

        return resolvedQuery;
    }

    private <T> void resolveQueryPlaceHolders(Map<String, String> params, Query query, Locale locale) {

        if (null != query.getExpressionSet()) {
            // The context variable resolver is one injected instance whose locale is set and then
            // used. Locking keeps concurrent searches from interleaving setLocale with accept.
            synchronized (this.contextVariableResolver) {
                this.contextVariableResolver.setLocale(locale);
                query.getExpressionSet().accept(this.contextVariableResolver);
            }

            // Built per call from the request parameters; its resolved expression set replaces the
            // query's own.
            QueryInputResolver inputResolver = new QueryInputResolver(params, locale);
            query.getExpressionSet().accept(inputResolver);
            query.setExpressionSet(inputResolver.getResolvedExpressionSet());
        }
    }

    /**
     * Extension point that does nothing here; it runs after placeholder resolution and before
     * sorting.
     */
    protected void performCustomLoading(Map<String, String> params, Query resolvedQuery) {

    }

    private static <T> void setSort(Map<String, String> params, Query query, Class<T> type) {
        String sortProperty = getParamValue(params, "sort", null);
        // A "sort" parameter replaces every existing sort with a single one. The direction
        // defaults to asc, and any value other than asc, ignoring case, sorts descending, so
        // dir=DESC and dir=foo both give descending.
        if (null != sortProperty) {
            query.getSorts().clear();
            String sortDir = getParamValue(params, "dir", "asc");

            Sort sort = new Sort();
            try {
                // The request names a property of the result bean, which is translated to its
                // abstract name; an unknown field becomes a DataServiceException.
                String sortAbstractName = BeanUtils.getAbstractNameFromType(type, sortProperty);
                sort.setProperty(sortAbstractName);
            } catch (NoSuchFieldException e) {
                throw new DataServiceException("Sort parameter is not supported (not found in the result bean):" + sortProperty, e);
            }
            sort.setAscending(sortDir.equalsIgnoreCase("asc"));
            query.addSort(sort);
        }
    }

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

}
