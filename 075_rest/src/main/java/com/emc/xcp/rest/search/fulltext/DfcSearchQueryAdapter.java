/*
 * Translates a generic SearchQuery into a DFC full-text query definition. adapt checks the query
 * type, stores the caller's AttributeMapper in a field and gets a fresh query builder from a new
 * query manager. It then fills the builder in a fixed order: filter expressions, result
 * attributes, facets, sort keys, and last the scope limits (locations, versions, hit count, facet
 * cap, collections). Each step turns logical property names into persistent attribute names
 * through the stored mapper, so adapt must set that field before any helper runs. The inner
 * ExpressionSetAdaptor visitor walks the expression tree, and any DfException raised while
 * building is rethrown as a DataServiceException.
 */
package com.emc.xcp.rest.search.fulltext;

import com.seldevia.fc.client.search.DfFacetDefinition;
import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.IDfFullTextExpression;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryManager;
import com.seldevia.fc.client.search.IDfSimpleAttrExpression;
import com.seldevia.fc.client.search.IDfValueListAttrExpression;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.commons.IQueryAdapter;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.Sort;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.QueryExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.RelativeDateExpression;
import com.emc.xcp.rest.search.domain.locations.LocationId;
import com.emc.xcp.rest.search.domain.locations.LocationScope;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;
import com.emc.xcp.rest.search.fulltext.facet.FacetHandlerFactory;
import com.emc.xcp.rest.search.fulltext.facet.IFacetDefinitionHandler;
import com.emc.xcp.rest.search.fulltext.facet.IFacetHandler;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DfcSearchQueryAdapter implements
        IQueryAdapter<IDfQueryDefinition, AttributeMapper> {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(DfcSearchQueryAdapter.class);

    /**
     * Mapper from the most recent adapt call. The helpers read this field rather than a parameter,
     * so each adapt call overwrites it for every later conversion made by this instance.
     */
    private AttributeMapper attributeMapper;

    /**
     * Chooses a facet handler by the facet's groupBy value; see getFacetDefinition.
     */
    private FacetHandlerFactory handlerFactory = new FacetHandlerFactory();

    private DfcSearchServiceProvider dfcSearchServiceProvider;

    /**
     * C'tor
     *
     * @param dfcSearchServiceProvider
     *            provides the search service
     */
    public DfcSearchQueryAdapter(
            DfcSearchServiceProvider dfcSearchServiceProvider) {
        this.dfcSearchServiceProvider = dfcSearchServiceProvider;
    }

    /**
     * Rejects any Query that is not a SearchQuery with a DataServiceException naming both classes,
     * before the search service is touched.
     */
    @Override
    public IDfQueryDefinition adapt(Query query, AttributeMapper attributeMapper, Locale locale, DebugOutput debug) {

        if (!(query instanceof SearchQuery)) {
            throw new DataServiceException(
                    "Search service called with incorrect query type. It should be "
                            + SearchQuery.class.getName() + " instead of "
                            + query.getClass().getName());
        }

        SearchQuery searchQuery = (SearchQuery) query;
        // Stored before any helper runs, because the expression, sort, facet and column steps all
        // read the field.
        this.attributeMapper = attributeMapper;

        IDfQueryManager queryMgr = dfcSearchServiceProvider.getSearchService()
                .newQueryMgr();

        // The query text is logged and recorded in the debug output before building starts, so it
        // is there even if construction then fails.
        debugQuery(query, debug);

        try {
            IDfQueryBuilder queryBuilder = createQueryBuilder(searchQuery, locale, queryMgr);
            addExpressions(searchQuery, queryBuilder);
            addResultAttributes(queryBuilder, searchQuery, attributeMapper);
            addFacets(searchQuery, queryBuilder);
            addSort(searchQuery, queryBuilder);

            addQueryRootConstraints(searchQuery, queryBuilder);

            // The builder itself is handed back as the IDfQueryDefinition the interface expects.
            return queryBuilder;
        } catch (DfException e) {
            throw new DataServiceException("Search query construction failure",
                    e);
        }
    }

    private void addQueryRootConstraints(SearchQuery searchQuery,
            IDfQueryBuilder queryBuilder) throws DfException {

        setScopes(searchQuery, queryBuilder);
        setAllVersions(searchQuery, queryBuilder);        
        setReturnCount(searchQuery, queryBuilder);
        setMaxForFacets(searchQuery, queryBuilder);
        addCollections(searchQuery, queryBuilder);
    }

    /**
     * Adds one location scope per LocationScope. The identifier is cast to LocationId and its id
     * string becomes a DfId; the descend flag is passed through and the last argument is always
     * false.
     */
    private void setScopes(SearchQuery searchQuery, IDfQueryBuilder queryBuilder)
            throws DfException {
        for (LocationScope location : searchQuery.getLocations()) {
            queryBuilder.addLocationScope(
                    getLocationScopeRepository(location),
                    new DfId(((LocationId) location.getIdentifier())
                            .getId()),
                    location.isDescend(), false);
        }
    }

    /**
     * Falls back to the current repository from RepositoryContextHolder when the scope names no
     * repository or only whitespace, e.g. "  ".
     */
    private String getLocationScopeRepository(LocationScope location) {
        if (StringUtils.isBlank(location.getRepository())) {
            return RepositoryContextHolder.getRepositoryName();
        }
        return location.getRepository();
    }

    /**
     * A null cap leaves the builder unchanged; only a set value is passed on.
     */
    private void setMaxForFacets(SearchQuery searchQuery,
            IDfQueryBuilder queryBuilder) {
        if (searchQuery.getMaxResultsForFacets() != null) {
            queryBuilder.setMaxResultsForFacets(searchQuery
                    .getMaxResultsForFacets());
        }
    }

    /**
     * Null means the query did not choose, so the builder is left unchanged.
     */
    private void setAllVersions(SearchQuery searchQuery,
            IDfQueryBuilder queryBuilder) {
        if (searchQuery.getAllVersions() != null) {
            queryBuilder.setIncludeAllVersions(searchQuery.getAllVersions());
        }
    }
    
    /**
     * As with the other setters, a null count is not sent to the builder.
     */
    private void setReturnCount(SearchQuery searchQuery,
            IDfQueryBuilder queryBuilder) {
        if (searchQuery.getReturnCount() != null) {
            queryBuilder.setHitcountRetrieved(searchQuery.getReturnCount());
        }
    }

    /**
     * A null list adds nothing. Otherwise each collection becomes a partition scope on the current
     * repository, the same source that createQueryBuilder selects.
     */
    private void addCollections(SearchQuery searchQuery,
            IDfQueryBuilder queryBuilder) throws DfException {
        if (searchQuery.getCollections() == null) {
            return;
        }

        for (String collection : searchQuery.getCollections()) {
            queryBuilder.addPartitionScope(getSelectedSource(), collection);
        }
    }

    /**
     * Configures a fresh builder: the language code from the locale (e.g. "en" for Locale.US), a
     * fixed date pattern with milliseconds and zone, the current repository as selected source,
     * the mapping's root type as object type, and hidden objects included.
     */
    private IDfQueryBuilder createQueryBuilder(SearchQuery query, Locale locale, IDfQueryManager queryMgr)
            throws DfException {
        IDfQueryBuilder queryBuilder = queryMgr.newQueryBuilder();
        queryBuilder.setLocale(locale.getLanguage());
        queryBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
        queryBuilder.addSelectedSource(getSelectedSource());
        queryBuilder.setObjectType(query.getMapping().getRootType().getTypeName());
        queryBuilder.setIncludeHiddenObjects(true);

        return queryBuilder;
    }

    private String getSelectedSource() {
        return RepositoryContextHolder.getRepositoryName();
    }

    private void debugQuery(Query query, DebugOutput debug) {
        LOGGER.debug(query.toString());
        debug.setQuery(query.toString());
    }

    /**
     * Sorts are added in list order. A property that the mapper maps to null or an empty name is
     * skipped without error.
     */
    private void addSort(Query query, IDfQueryBuilder queryBuilder) {
        if (null != query.getSorts()) {
            for (Sort sort : query.getSorts()) {
                String persistentAttributeName = attributeMapper.getAttributePersistentName(sort.getProperty());
                if (!StringUtils
                        .isEmpty(persistentAttributeName)) {
                    queryBuilder.addOrderByAttribute(persistentAttributeName,
                            sort.getAscending());
                }
            }
        }
    }

    /**
     * A null expression set leaves the root set untouched. Otherwise the root set takes the
     * query's operator index, and each top-level expression is visited against that root set.
     */
    private void addExpressions(SearchQuery query, IDfQueryBuilder queryBuilder) {
        if (null != query.getExpressionSet()) {
            IDfExpressionSet rootExpressionSet = queryBuilder
                    .getRootExpressionSet();
            rootExpressionSet.setLogicalOperator(query.getExpressionSet()
                    .getOperator().getIndex());

            RealTimeMapping mapping = query.getMapping();

            for (Expression expression : query.getExpressionSet()
                    .getExpressions()) {
                // A new visitor is made for each top-level expression, but every one of them
                // writes into the same root set.
                expression.accept(new ExpressionSetAdaptor(rootExpressionSet, mapping));
            }
        }
    }

    /**
     * Visitor that writes each domain expression into the DFC expression set it was built with. A
     * nested set gets a child visitor bound to a new sub-set, so the DFC tree mirrors the domain
     * tree level by level.
     */
    private class ExpressionSetAdaptor implements IExpressionVisitor {

        private IDfExpressionSet dfExpressionSet;
        private RealTimeMapping mapping;

        ExpressionSetAdaptor(IDfExpressionSet dfExpressionSet, RealTimeMapping mapping) {
            this.dfExpressionSet = dfExpressionSet;
            this.mapping = mapping;
        }

        @Override
        public void visit(ExpressionSet expr) {
            // The sub-set is attached to the current set and given its operator before any
            // children are added to it.
            IDfExpressionSet subExpr = dfExpressionSet.addExpressionSet();
            subExpr.setLogicalOperator(expr.getOperator().getIndex());
            
            ExpressionSetAdaptor childrenVisitor =
                    new ExpressionSetAdaptor(subExpr, mapping);

            for (Expression child : expr.getExpressions()) {
                child.accept(childrenVisitor);
            }
        }

        @Override
        public void visit(SimpleValueExpression expr) {
            addSimpleExpression(expr);
        }

        @Override
        public void visit(DateSimpleValueExpression expr) {
            addSimpleExpression(expr);
        }

        /**
         * Shared by plain and date simple values. It passes the persistent name, the data type
         * index and the mapped operator, and carries over the case-sensitive flag, the repeated
         * flag and the single value.
         */
        private void addSimpleExpression(SimpleValueExpression expr) {
            IDfSimpleAttrExpression simpleAttrExpression = dfExpressionSet
                    .addSimpleAttrExpression(
                            attributeMapper.getAttributePersistentName(expr
                                    .getProperty()), expr.getDataType()
                                    .getIndex(), DfcEnumMapper.getDfcOperator(expr
                                    .getOperator()), expr.isCaseSensitive(),
                            expr.isRepeated(), expr.getValue());

            // Exact match when requested, or for a non-fuzzy EQUAL on a non-string property
            simpleAttrExpression.setFuzzySearchEnabled(expr.isFuzzy());
            // Worked case: EQUAL, not fuzzy, INTEGER type turns on exact match even when
            // isExactMatch is false; the same on a STRING property stays non-exact unless exact
            // match is requested. The flag is only ever switched on here.
            if (expr.isExactMatch()
                    || (SimpleValueOperator.EQUAL.equals(expr.getOperator()) &&
                        Boolean.valueOf(expr.isFuzzy()).equals(false) &&
                        !PropertyDataType.STRING.equals(expr.getDataType()))) {
                simpleAttrExpression.setExactMatchEnabled(Boolean.TRUE);
            }
        }

        /**
         * Relative dates are not translated. Such an expression aborts adapt with
         * UnsupportedOperationException, which is not wrapped because it is not a DfException.
         */
        @Override
        public void visit(RelativeDateExpression expr) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void visit(ValueListExpression expr) {
            IDfValueListAttrExpression listExpression = dfExpressionSet
                    .addValueListAttrExpression(attributeMapper
                            .getAttributePersistentName(expr.getProperty()),
                            expr.getDataType().getIndex(), DfcEnumMapper
                                    .getDfcOperator(expr.getOperator()),
                            expr.isCaseSensitive(), expr.isRepeated()
                                    );

            // The list expression is created empty; its values are appended one by one in list
            // order.
            for (String value : expr.getValues()) {
                listExpression.addValue(value);
            }
        }

        @Override
        public void visit(ValueRangeExpression expr) {
            dfExpressionSet.addValueRangeAttrExpression(attributeMapper
                    .getAttributePersistentName(expr.getProperty()),
                    expr.getDataType().getIndex(), DfcEnumMapper
                            .getDfcOperator(expr.getOperator()),
                    expr.isCaseSensitive(), expr.isRepeated(),
                    expr.getFromValue(), expr.getToValue());

            // For a facet range, a second condition that the property is not equal to the upper
            // bound is added to the same set, and the set's logical operator combines it with the
            // range.
            if (expr.isFacet()) {
                dfExpressionSet.addSimpleAttrExpression(attributeMapper
                        .getAttributePersistentName(expr.getProperty()),
                        expr.getDataType().getIndex(), DfcEnumMapper
                                .getDfcOperator(SimpleValueOperator.NOT_EQUAL),
                        expr.isCaseSensitive(), expr.isRepeated(),
                        expr.getToValue());
            }
        }

        @Override
        public void visit(FullTextExpression expr) {
            // Full text carries only the search value and the fuzzy flag; no attribute mapping is
            // involved.
            IDfFullTextExpression fullTextExpression = dfExpressionSet
                    .addFullTextExpression(expr.getValue());
            fullTextExpression.setFuzzySearchEnabled(expr.isFuzzy());
        }

        @Override
        public void visit(QueryExpression expr) {
            // Nested query expressions abort adapt in the same way as relative dates.
            throw new UnsupportedOperationException();
        }

    };

    private void addFacets(SearchQuery query, IDfQueryBuilder queryBuilder) {
        List<Facet> facets = query.getFacets();

        // A null facet list adds no facets; each facet in the list adds one definition, in order.
        if (null != facets) {

            for (Facet facet : facets) {
                addFacet(queryBuilder, query, facet);
            }
        }
    }

    private void addFacet(final IDfQueryBuilder queryBuilder, SearchQuery query, Facet facet) {
        DfFacetDefinition facetDefinition = getFacetDefinition(facet);
        queryBuilder.addFacetDefinition(facetDefinition);
    }

    private DfFacetDefinition getFacetDefinition(final Facet facet) {
        // The handler is looked up by groupBy. A handler that implements IFacetDefinitionHandler
        // builds the whole definition itself; any other handler, or a null one, leads to the
        // default build.
        IFacetHandler handler = handlerFactory.getHandler(facet.getGroupby());

        DfFacetDefinition facetDefinition;

        if (handler instanceof IFacetDefinitionHandler) {
            facetDefinition = ((IFacetDefinitionHandler) handler).getFacetDefinition(facet);
        } else {
            facetDefinition = createDefaultFacetDefinition(facet);
        }
        return facetDefinition;
    }

    private DfFacetDefinition createDefaultFacetDefinition(Facet facet) {
        // A blank id is replaced by the property name and written back into the Facet, so the
        // caller's object changes too: id "" with property "status" becomes id "status".
        String id = facet.getId();
        if (StringUtils.isBlank(id)) {
            id = facet.getProperty();
            facet.setId(id);
        }

        DfFacetDefinition facetDefinition = new DfFacetDefinition(id);
        facetDefinition.addAttribute(
                attributeMapper.getAttributePersistentName(facet.getProperty()));
        facetDefinition.setGroupBy(facet.getGroupby());
        // Without a sort the definition's order is left unset.
        if (null != facet.getSort()) {
            facetDefinition.setOrderBy(DfcEnumMapper.getFacetOrder(facet
                    .getSort()));
        }

        addFacetProperties(facet, facetDefinition);

        setMaxFacetValues(facet, facetDefinition);
        // Runs after the max is set; the sub-facet is built separately and then attached to this
        // definition.
        addSubFacetDefinition(facet, facetDefinition);
        return facetDefinition;
    }

    private void addSubFacetDefinition(Facet facet, DfFacetDefinition facetDefinition) {
        // A facet defined without sub-facets holds none (null).
        if (facet.getSubFacets() == null) {
            return;
        }
        for (Facet subFacet : facet.getSubFacets()) {
            // Only the first sub-facet with no appear condition is used, and only when the
            // parent's persistent name contains no dot. A parent mapped to "a.b" gets no
            // sub-facet. The sub-facet goes through getFacetDefinition, so it may itself carry a
            // sub-facet.
            if (StringUtils.isEmpty(subFacet.getAppearCondition())
                    && !attributeMapper.getAttributePersistentName(facet.getProperty()).contains(".")) {
                // TODO: we don't support multiple sub-facet
                DfFacetDefinition subFacetDefinition = getFacetDefinition(subFacet);
                facetDefinition.setSubFacetDefinition(subFacetDefinition);
                break;
            }
        }
    }

    private void setMaxFacetValues(Facet facet,
            DfFacetDefinition facetDefinition) {
        // A null max gives -1 on the definition; any set value is passed through as is.
        if (null != facet.getMaxValues()) {
            facetDefinition.setMax(facet.getMaxValues());
        } else {
            facetDefinition.setMax(-1);
        }
    }

    private void addFacetProperties(Facet facet,
            DfFacetDefinition facetDefinition) {
        // Each property entry is copied onto the definition under the same key.
        for (Map.Entry<String, String> entry : facet.getProperties().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A blank property value is not sent. It is logged, and the facet keeps its groupBy.
            if (StringUtils.isBlank(value)) {
                LOGGER.warn("facet property " + key
                        + " has been ignored because the value is empty");
            } else {
                facetDefinition.setProperty(key, value);
            }
        }
    }

    private void addResultAttributes(IDfQueryBuilder queryBuilder,
            SearchQuery query, AttributeMapper attributeMapper) {
        // With no columns, every persistent attribute the mapper lists for the type is requested;
        // otherwise only the mapped columns, in column order.
        if (query.getColumns().isEmpty()) {
            addTypePersistentAttributes(queryBuilder);
        } else {
            addColumns(queryBuilder, query, attributeMapper);
        }

        // The summary attribute is requested separately from the columns
        if (query.getShowSummary()) {
            // Added after whichever set of attributes was chosen above, so it is requested both
            // with and without explicit columns.
            queryBuilder.addResultAttribute(attributeMapper.getSummaryAttribute());
        }
    }

    private void addColumns(IDfQueryBuilder queryBuilder,
            SearchQuery query, AttributeMapper attributeMapper) {
        // The parameter and the field hold the same mapper when called from adapt, since adapt
        // stores it first; getPersistentAttribute reads the field.
        for (Column column : query.getColumns()) {
            queryBuilder.addResultAttribute(getPersistentAttribute(column));
        }
    }

    private String getPersistentAttribute(Column column) {
        return attributeMapper.getAttributePersistentName(column.getProperty());
    }

    private void addTypePersistentAttributes(IDfQueryBuilder queryBuilder) {
        // Names are added in the order the mapper returns them.
        for (String attrName : attributeMapper.getPersistentAttributesName()) {
            queryBuilder.addResultAttribute(attrName);
        }
    }

}
