/*
 * Turns a generic SearchQuery into a full-text search query definition by filling one query
 * builder in a fixed order: filter expressions, result attributes, facets, sort, and finally
 * scopes, versions, facet limits and collections. Every helper translates property names through
 * the attributeMapper field. adapt assigns that field before any helper runs, and the inner
 * expression visitor reads it too. Filter expressions are built by a visitor that mirrors the
 * nested expression sets of the query. Facets come either from a group-by specific handler or from
 * a default definition built here.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc;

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
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.IQueryAdapter;
import com.emc.xcp.services.datasource.domain.Column;
import com.emc.xcp.services.datasource.domain.Facet;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.domain.Sort;
import com.emc.xcp.services.datasource.domain.Summary;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.FullTextExpression;
import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueListExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.RelativeDateExpression;
import com.emc.xcp.services.datasource.domain.locations.LocationId;
import com.emc.xcp.services.datasource.domain.locations.LocationScope;
import com.emc.xcp.services.datasource.domain.mapping.RealTimeMapping;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.FacetHandlerFactory;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.IFacetDefinitionHandler;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.IFacetHandler;
import com.emc.xcp.services.datasource.utils.BeanUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Only the injected service provider is needed at construction; attributeMapper is set on each
 * adapt call and then read by all the helpers and the visitor.
 */
public class DfcSearchQueryAdapter implements IQueryAdapter<IDfQueryDefinition, AttributeMapper> {

	@Inject
	private DfcSearchServiceProvider dfcSearchServiceProvider;

	private static final Logger log = Logger.getLogger(DfcSearchQueryAdapter.class);

	private AttributeMapper attributeMapper;

	private FacetHandlerFactory handlerFactory = new FacetHandlerFactory();

	@Override
	public IDfQueryDefinition adapt(
			Query query,
			Class type,     // 返回的对象类型
			AttributeMapper attributeMapper,
			Locale locale,     // 语言国际化
			DebugOutput debug) {     // 用来记录接收到的查询语句
		// Only SearchQuery carries locations, facets and collections, so any other Query type is
		// rejected before any builder is created.
		if (!(query instanceof SearchQuery)) {
			throw new DataServiceException(
					"Search service called with incorrect query type. It should be " + SearchQuery.class.getName() + " instead of "
							+ query.getClass().getName());
		}
		SearchQuery searchQuery = (SearchQuery) query;
		// Stored in a field so the private helpers and ExpressionSetAdaptor can resolve persistent
		// names without passing the mapper through every call.
		this.attributeMapper = attributeMapper;
		IDfQueryManager queryMgr = dfcSearchServiceProvider.getSearchService().newQueryMgr();
		// Called outside the try block, so the incoming query is logged and recorded in the debug
		// output even when building the query later fails.
		debugQuery(query, debug);
		try {
			// Library failures (DfException) from any step are wrapped in a DataServiceException.
			// An IllegalArgumentException from addSort or an UnsupportedOperationException from
			// the visitor passes through unwrapped.
			IDfQueryBuilder queryBuilder = createQueryBuilder(type, locale, queryMgr);
			addExpressions(searchQuery, type, queryBuilder);
			addResultAttributes(queryBuilder, searchQuery, type, attributeMapper);
			addFacets(searchQuery, type, queryBuilder);
			addSort(searchQuery, type, queryBuilder);
			addQueryRootConstraints(searchQuery, queryBuilder);
			return queryBuilder;
		} catch (DfException e) {
			throw new DataServiceException("Search query construction failure", e);
		}
	}

	private void addQueryRootConstraints(SearchQuery searchQuery, IDfQueryBuilder queryBuilder) throws DfException {
		setScopes(searchQuery, queryBuilder);
		setAllVersions(searchQuery, queryBuilder);
		setMaxForFacets(searchQuery, queryBuilder);
		addCollections(searchQuery, queryBuilder);
	}

	/**
	 * Each location becomes one scope, with its descend flag passed through. The identifier is
	 * cast to LocationId, so a location with another identifier type fails with
	 * ClassCastException.
	 */
	private void setScopes(SearchQuery searchQuery, IDfQueryBuilder queryBuilder) throws DfException {
		for (LocationScope location : searchQuery.getLocations()) {
			queryBuilder.addLocationScope(getLocationScopeRepository(location), new DfId(((LocationId) location.getIdentifier()).getId()),
					location.isDescend(), false);
		}
	}

	/**
	 * A location with a blank repository falls back to the provider's repository, the same one
	 * used as the selected source.
	 */
	private String getLocationScopeRepository(LocationScope location) {
		if (StringUtils.isBlank(location.getRepository())) {
			return getDfcSearchServiceProvider().getRepository();
		}
		return location.getRepository();
	}

	/**
	 * A null limit leaves the builder's own default in place instead of setting a value.
	 */
	private void setMaxForFacets(SearchQuery searchQuery, IDfQueryBuilder queryBuilder) {
		if (searchQuery.getMaxResultsForFacets() != null) {
			queryBuilder.setMaxResultsForFacets(searchQuery.getMaxResultsForFacets());
		}
	}

	/**
	 * As with facet limits, a null flag leaves the builder's default version handling untouched.
	 */
	private void setAllVersions(SearchQuery searchQuery, IDfQueryBuilder queryBuilder) {
		if (searchQuery.getAllVersions() != null) {
			queryBuilder.setIncludeAllVersions(searchQuery.getAllVersions());
		}
	}

	/**
	 * A null collection list adds no partition scope. Each named collection is scoped within the
	 * repository that getSelectedSource returns.
	 */
	private void addCollections(SearchQuery searchQuery, IDfQueryBuilder queryBuilder) throws DfException {
		if (searchQuery.getCollections() == null) {
			return;
		}
		for (String collection : searchQuery.getCollections()) {
			queryBuilder.addPartitionScope(getSelectedSource(), collection);
		}
	}

	private IDfQueryBuilder createQueryBuilder(Class type, Locale locale, IDfQueryManager queryMgr) throws DfException {
		IDfQueryBuilder queryBuilder = queryMgr.newQueryBuilder();
		// Only the language part of the locale is passed on; for example, Locale.CANADA_FRENCH
		// gives "fr".
		queryBuilder.setLocale(locale.getLanguage());
		// Date values in expressions must follow this pattern: milliseconds plus a numeric zone
		// offset.
		queryBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		queryBuilder.addSelectedSource(getSelectedSource());
		queryBuilder.setObjectType(BeanUtils.getPersistentTypeName(type));
		// The result adapter reads this hit count in getCount to fill the total; without it, the
		// total comes only from the fallback result size.
		queryBuilder.setHitcountRetrieved(true);
		return queryBuilder;
	}

	private String getSelectedSource() {
		return dfcSearchServiceProvider.getRepository();
	}

	private void debugQuery(Query query, DebugOutput debug) {
		log.debug(query.toString());
		debug.setQuery(query.toString());
	}

	/**
	 * Sorts are added in list order, so the first Sort is the primary ordering. A property with no
	 * persistent name stops the whole build with an IllegalArgumentException that names the
	 * persistent type.
	 */
	private void addSort(Query query, Class type, IDfQueryBuilder queryBuilder) {
		if (null != query.getSorts()) {
			for (Sort sort : query.getSorts()) {
				String persistentAttributeName = attributeMapper.getAttributePersistentName(sort.getProperty());
				if (!StringUtils.isEmpty(persistentAttributeName)) {
					queryBuilder.addOrderByAttribute(persistentAttributeName, sort.getAscending());
				} else {
					String persistentType = BeanUtils.getPersistentTypeName(type);
					throw new IllegalArgumentException("Can't sort on attribute:" + sort.getProperty() + " that is not on type:"
							+ persistentType);
				}
			}
		}
	}

	/**
	 * A null expression set adds no criteria. Otherwise the root builder set takes the query set's
	 * operator index, and each top-level expression is visited against that root.
	 */
	private void addExpressions(SearchQuery query, Class type, IDfQueryBuilder queryBuilder) {
		if (null != query.getExpressionSet()) {
			IDfExpressionSet rootExpressionSet = queryBuilder.getRootExpressionSet();
			rootExpressionSet.setLogicalOperator(query.getExpressionSet().getOperator().getIndex());
			RealTimeMapping mapping = query.getMapping();
			for (Expression expression : query.getExpressionSet().getExpressions()) {
				expression.accept(new ExpressionSetAdaptor(rootExpressionSet, type, mapping));
			}
		}
	}

	/**
	 * Walks the query's expression tree and adds each node to the builder expression set it was
	 * created for. Property names are resolved through the outer attributeMapper.
	 */
	private class ExpressionSetAdaptor implements IExpressionVisitor {

		private IDfExpressionSet dfExpressionSet;

		private Class type;

		private RealTimeMapping mapping;

		ExpressionSetAdaptor(IDfExpressionSet dfExpressionSet, Class type, RealTimeMapping mapping) {
			this.dfExpressionSet = dfExpressionSet;
			this.type = type;
			this.mapping = mapping;
		}

		@Override
		public void visit(ExpressionSet expr) {
			// A nested set gets its own builder sub-set and a child visitor bound to it, so
			// grandchildren attach at the right depth. For example, A AND (B OR C) puts A in the
			// root and B and C in an OR sub-set.
			IDfExpressionSet subExpr = dfExpressionSet.addExpressionSet();
			subExpr.setLogicalOperator(expr.getOperator().getIndex());
			ExpressionSetAdaptor childrenVisitor = new ExpressionSetAdaptor(subExpr, type, mapping);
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
		 * Plain and date values share this path. Exact match is only switched on, never explicitly
		 * off, while fuzzy search is always set from the expression.
		 */
		private void addSimpleExpression(SimpleValueExpression expr) {
			IDfSimpleAttrExpression simpleAttrExpression = dfExpressionSet
					.addSimpleAttrExpression(attributeMapper.getAttributePersistentName(expr.getProperty()), expr.getDataType().getIndex(),
							DfcEnumMapper.getDfcOperator(expr.getOperator()), expr.isCaseSensitive(), expr.isRepeated(), expr.getValue());
			if (expr.isExactMatch()) {
				simpleAttrExpression.setExactMatchEnabled(Boolean.TRUE);
			}
			simpleAttrExpression.setFuzzySearchEnabled(expr.isFuzzy());
		}

		@Override
		public void visit(RelativeDateExpression expr) {
			// Any query that contains a relative date expression fails during the build with this
			// exception.
			throw new UnsupportedOperationException();
		}

		@Override
		public void visit(ValueListExpression expr) {
			IDfValueListAttrExpression listExpression = dfExpressionSet
					.addValueListAttrExpression(attributeMapper.getAttributePersistentName(expr.getProperty()), expr.getDataType().getIndex(),
							DfcEnumMapper.getDfcOperator(expr.getOperator()), expr.isCaseSensitive(), expr.isRepeated());
			// Values are appended in the order the expression lists them.
			for (String value : expr.getValues()) {
				listExpression.addValue(value);
			}
		}

		@Override
		public void visit(ValueRangeExpression expr) {
			dfExpressionSet.addValueRangeAttrExpression(attributeMapper.getAttributePersistentName(expr.getProperty()),
					expr.getDataType().getIndex(), DfcEnumMapper.getDfcOperator(expr.getOperator()), expr.isCaseSensitive(), expr.isRepeated(),
					expr.getFromValue(), expr.getToValue());
		}

		@Override
		public void visit(FullTextExpression expr) {
			IDfFullTextExpression fullTextExpression = dfExpressionSet.addFullTextExpression(expr.getValue());
			fullTextExpression.setFuzzySearchEnabled(expr.isFuzzy());
		}
	}

	private void addFacets(SearchQuery query, Class type, IDfQueryBuilder queryBuilder) {
		List<Facet> facets = query.getFacets();
		if (null != facets) {
			for (Facet facet : facets) {
				addFacet(queryBuilder, query, facet, type);
			}
		}
	}

	/**
	 * The handler is looked up by the facet's group-by. Only handlers that are also
	 * IFacetDefinitionHandler supply their own definition; all others fall back to the default
	 * built below.
	 */
	private void addFacet(IDfQueryBuilder queryBuilder, SearchQuery query, Facet facet, Class type) {
		IFacetHandler handler = handlerFactory.getHandler(facet.getGroupby());
		DfFacetDefinition facetDefinition;
		if (handler instanceof IFacetDefinitionHandler) {
			facetDefinition = ((IFacetDefinitionHandler) handler).getFacetDefinition(facet);
		} else {
			facetDefinition = createDefaultFacetDefinition(facet);
		}
		queryBuilder.addFacetDefinition(facetDefinition);
	}

	private DfFacetDefinition createDefaultFacetDefinition(Facet facet) {
		String id = facet.getId();
		// A blank id is replaced by the property name and written back into the caller's Facet, so
		// later readers of that Facet see the same id as the definition.
		if (StringUtils.isBlank(id)) {
			id = facet.getProperty();
			facet.setId(id);
		}
		DfFacetDefinition facetDefinition = new DfFacetDefinition(id);
		// The facet groups on the persistent attribute name, while its id stays the domain-side
		// value.
		facetDefinition.addAttribute(attributeMapper.getAttributePersistentName(facet.getProperty()));
		facetDefinition.setGroupBy(facet.getGroupby());
		if (null != facet.getSort()) {
			facetDefinition.setOrderBy(DfcEnumMapper.getFacetOrder(facet.getSort()));
		}
		addFacetProperties(facet, facetDefinition);
		setMaxFacetValues(facet, facetDefinition);
		return facetDefinition;
	}

	private void setMaxFacetValues(Facet facet, DfFacetDefinition facetDefinition) {
		// A null maximum is passed to the builder as -1.
		if (null != facet.getMaxValues()) {
			facetDefinition.setMax(facet.getMaxValues());
		} else {
			facetDefinition.setMax(-1);
		}
	}

	private void addFacetProperties(Facet facet, DfFacetDefinition facetDefinition) {
		for (Map.Entry<String, String> entry : facet.getProperties().entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			// A blank property value is skipped; the facet keeps its group-by.
			if (StringUtils.isBlank(value)) {
				log.warn("facet property " + key + " has been ignored because the value is empty");
			} else {
				facetDefinition.setProperty(key, value);
			}
		}
	}

	/**
	 * With no columns, every persistent attribute of the mapper is returned. In both cases the
	 * custom-attribute inputs are added afterwards, so the result adapter can read them from each
	 * entry.
	 */
	private void addResultAttributes(IDfQueryBuilder queryBuilder, Query query, Class type, AttributeMapper mapper) {
		if (query.getColumns().isEmpty()) {
			addTypePersistentAttributes(queryBuilder);
		} else {
			addColumns(queryBuilder, query, type, mapper);
		}
		addRequiredAttributes(queryBuilder, type, mapper);
	}

	private void addRequiredAttributes(IDfQueryBuilder queryBuilder, Class type, AttributeMapper mapper) {
		for (String resultAttribute : mapper.getCustomAttributeManager().getAllResultAttributes()) {
			queryBuilder.addResultAttribute(resultAttribute);
		}
	}

	private void addColumns(IDfQueryBuilder queryBuilder, Query query, Class type, AttributeMapper mapper) {
		for (Column column : query.getColumns()) {
			// A column on a @Summary field is fetched through the mapper's summary attribute
			// instead of its own persistent name.
			if (isSummary(type, column)) {
				queryBuilder.addResultAttribute(mapper.getSummaryAttribute());
			} else {
				queryBuilder.addResultAttribute(getPersistentAttribute(column));
			}
		}
	}

	private String getPersistentAttribute(Column column) {
		return attributeMapper.getAttributePersistentName(column.getProperty());
	}

	private boolean isSummary(Class type, Column column) {
		// a property that is a persistent attribute is never treated as the summary
		if (attributeMapper.getPersistentAttributesName().contains(column.getProperty())) {
			return false;
		}
		// The field is found by reflection on the result type; a missing field or one without
		// @Summary means it is not the summary.
		Field field = BeanUtils.getField(type, column.getProperty());
		return null != field && null != field.getAnnotation(Summary.class);
	}

	private void addTypePersistentAttributes(IDfQueryBuilder queryBuilder) {
		for (String attrName : attributeMapper.getPersistentAttributesName()) {
			queryBuilder.addResultAttribute(attrName);
		}
	}

	public DfcSearchServiceProvider getDfcSearchServiceProvider() {
		return dfcSearchServiceProvider;
	}
}
