package com.emc.xcp.rest.search.commons;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.Sort;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.inputs.IContextVariableResolver;
import com.emc.xcp.rest.search.inputs.QueryInputResolver;
import com.emc.xcp.rest.search.model.SearchResult;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.MultiValueMap;

/**
 * Base class for data service implementations, such as
 * {@see RealtimeDataServiceImpl} for the real-time search and
 * {@see FulltextDataServiceImpl} for full-text search.
 */
public class DataServiceImpl<Q, R, M> implements IDataService {

    // Class attributes

    protected IContextVariableResolver contextVariableResolver;

    protected IAttributeMapperFactory<M> attributeMapperFactory;

    protected IQueryAdapter<Q, M> queryAdapter;

    protected IQueryExecutor<R, Q> queryExecutor;

    protected IResultAdapter<R, M> resultAdapter;

    /**
     * Class logger
     */
    private static Logger logger = LoggerFactory.getLogger(DataServiceImpl.class);

    /**
     * Turns start and limit into a 1-based page, for example start 200 and limit 100 give page 3.
     */
    @Override
    public SearchResult search(Query query, MultiValueMap<String, String> params, Locale locale, CommonParams commonParams) {

        // Retrieve start and limit for pagination
        int start = getPagingParam(params, "start", "0");
        int limit = getPagingParam(params, "limit", "100");

        int page = 1;

        // An offset that is not a multiple of the limit, or a limit of 0, falls back to page 1, so
        // such an offset is lost.
        if (limit != 0 && (start + limit) % limit == 0) {
            page = ((start + limit) / limit);
        }

        // Execute query
        commonParams.getPagingParam().setPage(page);

        return search(query, params, commonParams, limit, locale);
    }

    /**
     * Order matters: the mapper is built from the raw template, and the adapter then receives the
     * resolved copy.
     */
    @Override
    public SearchResult search(Query query, MultiValueMap<String, String> params, CommonParams commonParams, int itemsPerPage, Locale locale) {

        // initialize debugger to be passed into adapters/filters/executors for
        // debugging/tracing
        DebugOutput debug = new DebugOutput();

        M attributeMapper = attributeMapperFactory.createMapper(query);

        // Load query
        Query resolvedQuery = loadQuery(query, params, locale, commonParams);

        // Adapt queries
        Q queryInstance = queryAdapter.adapt(resolvedQuery, attributeMapper, locale, debug);

        // Execute query
        // calculate start row
        int page = commonParams.getPagingParam().getPage();
        // Page 0 or below starts at row 0; otherwise, for example page 3 with 50 per page, the
        // start row is 100.
        int start = page <= 0 ? Integer.valueOf("0") : ((page - 1) * itemsPerPage);

        // calculate max results per page
        int limit = itemsPerPage <= 0 ? Integer.valueOf("100") : itemsPerPage;

        R queryResults = queryExecutor.execute(queryInstance, start, limit, debug);

        // Adapt results
        return resultAdapter.adapt(queryResults, attributeMapper, resolvedQuery, debug);

    }

    /**
     * Loads the query object after processing by replacing any expression
     * placeholders - ServletRequest params or config-defined constraints - and
     * then perform custom loading.
     * 
     * @param queryTemplate
     * @param params
     * @param locale
     * @param commonParams
     * @return the resolved copy of the query
     */
    protected Query loadQuery(Query queryTemplate, MultiValueMap<String, String> params, Locale locale, CommonParams commonParams) {
        // Copy query
        Query resolvedQuery = queryTemplate.copy();

        // Resolve query expressions
        resolveQueryPlaceHolders(params, resolvedQuery, locale);

        // Custom loading in subclasses
        performCustomLoading(params, resolvedQuery, commonParams);

        // Set sort criteria
        setSort(params, resolvedQuery);

        // Set hints
        setHints(params, resolvedQuery, commonParams);
        return resolvedQuery;
    }

    /**
     * Performs custom loading (right after resolving the placeholders)
     * 
     * @param params
     * @param resolvedQuery
     * @param commonParams
     */
    protected void performCustomLoading(MultiValueMap<String, String> params, Query resolvedQuery, CommonParams commonParams) {
        // Nothing for the Base class. Do customization in subclasses.
    }

    /**
     * If applicable, this sets additional details on the query to help the
     * Executor.
     * 
     * @param params
     * @param resolvedQuery
     * @param commonParams
     */
    protected void setHints(MultiValueMap<String, String> params, Query resolvedQuery, CommonParams commonParams) {
        // This specialization is needed for specific implementations of
        // DataServiceImpl
    }

    /**
     * Replaces all expressions in query that have a path pointing to a
     * constraint placeholder by a constraint.
     * 
     * @param params
     * @param query
     * @param locale
     */
    protected void resolveQueryPlaceHolders(MultiValueMap<String, String> params, Query query, Locale locale) {
        // Context variables are resolved before query inputs, so inputs see the values already
        // substituted.
        if (null != query.getExpressionSet()) {
            // First resolve context variables
            contextVariableResolver.setLocale(locale);
            query.getExpressionSet().accept(contextVariableResolver);

            // Then query inputs
            QueryInputResolver inputResolver = new QueryInputResolver(params, locale);

            query.getExpressionSet().accept(inputResolver);

            // Replace old expression list of related criteria (in case of
            // logical operation)
            query.setExpressionSet(inputResolver.getResolvedExpressionSet());
        }
    }

    /**
     * Replaces the old sort with a new sort.
     * 
     * @param params
     *            the request parameters
     * @param query
     *            the query to sort
     */
    protected static void setSort(MultiValueMap<String, String> params, Query query) {
        // Only the first spec before ";" is used, in the form "column dir"; any direction other
        // than asc sorts descending.
        String sortParam = StringUtils.trimToNull(getParamValue(params, "sort", null));
        if (null != sortParam) {
            // Existing sorts are dropped only when a sort parameter is present.
            query.getSorts().clear();
            String sortSpec = sortParam.split(";")[0];
            String[] split = sortSpec.split(" ");
            String sortProperty = retrieveSortProperty(query, split[0]);
            String sortDir = "asc";
            if (split.length > 1) {
                sortDir = split[1];
            }
            Sort sort = new Sort(sortProperty);
            sort.setAscending(sortDir.equalsIgnoreCase("asc"));
            query.addSort(sort);
        }
    }

    /**
     * Maps a column's output name to its property, ignoring case, and throws when no column
     * matches.
     */
    private static String retrieveSortProperty(Query query, String columnOutputName) {
        String sortProperty = null;

        for (Column column : query.getColumns()) {
            if (columnOutputName.equalsIgnoreCase(column.getOutputName())) {
                sortProperty = column.getProperty();
                break;
            }
        }

        if (sortProperty == null) {
            throw new IllegalArgumentException("Column name cannot be recognized.");
        }

        return sortProperty;
    }

    /**
     * @param params
     * @param param
     * @param defaultValue
     * @return the first value of the parameter, or the default if absent
     */
    protected static String getParamValue(MultiValueMap<String, String> params, String param, String defaultValue) {
        if (null != params && params.containsKey(param)) {
            return params.getFirst(param);
        } else {
            return defaultValue;
        }
    }

    /**
     * Gets the paging parameter with the passed name. If not specified, uses
     * the passed default.
     * 
     * @param params
     * @param paramName
     * @param defaultValue
     * @return
     */
    protected static Integer getPagingParam(MultiValueMap<String, String> params, String paramName, String defaultValue) {
        // A value that is not a number throws NumberFormatException; a negative value throws
        // IllegalArgumentException.
        Integer value = Integer.valueOf(getParamValue(params, paramName, defaultValue));

        if (value >= 0) {
            return value;
        } else {
            throw new IllegalArgumentException("Value for " + paramName + " parameter is not supported: " + value);
        }
    }
}
