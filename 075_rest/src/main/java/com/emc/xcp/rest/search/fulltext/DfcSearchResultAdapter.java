/*
 * Converts the output of a DFC full-text query processor into a SearchResult. Each result entry
 * becomes a row whose fields follow the query's columns, optionally followed by summary and
 * matching-terms fields. The total hit count is filled in only on request, and a facet tree is
 * added when the processor reports facets. adapt runs adaptResults first and then adaptFacets.
 * Column properties are translated to persistent attribute names through the AttributeMapper
 * before values are read. DFC values are turned into plain Java objects by getIDfValueContent.
 */
package com.emc.xcp.rest.search.fulltext;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.seldevia.fc.client.search.IDfQueryStatus;
import com.seldevia.fc.client.search.IDfResultEntry;
import com.seldevia.fc.client.search.IDfResultsSet;
import com.seldevia.fc.client.search.IDfSourceStatus;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.core.commons.domain.definition.DataType;
import com.emc.xcp.rest.search.commons.IResultAdapter;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.fulltext.facet.DfcSearchFacetAdapter;
import com.emc.xcp.rest.search.fulltext.facet.FacetResult;
import com.emc.xcp.rest.search.fulltext.facet.FacetValueResult;
import com.emc.xcp.rest.search.model.SearchFacet;
import com.emc.xcp.rest.search.model.SearchFacetValue;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.model.SearchResultRow;
import com.emc.xcp.rest.search.utils.PropertyDataTypeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.util.Assert;

/*
 * DFC implementation of IResultAdapter, which converts DFC search query results into data service search results
 */
public class DfcSearchResultAdapter implements IResultAdapter<IDfQueryProcessor, AttributeMapper> {

	private static final Logger LOGGER = LoggerFactory.getLogger(DfcSearchResultAdapter.class);

	@Override
	public SearchResult adapt(IDfQueryProcessor results, AttributeMapper mapper, Query query, DebugOutput debug) {
		// Spring's Assert.isInstanceOf throws IllegalArgumentException when results is null or of
		// another type, so nothing below runs for such input.
		Assert.isInstanceOf(IDfQueryProcessor.class, results);

		// The query is cast to SearchQuery; any other Query subtype fails here with
		// ClassCastException.
		SearchResult searchResult = adaptResults(results, (SearchQuery) query, mapper);
		if (null != results.getFacets() && !results.getFacets().isEmpty()) {
			List<SearchFacet> facets = adaptFacets(results, (SearchQuery) query);
			searchResult.setSearchFacets(facets);
			return searchResult;
		}
		return searchResult;
	}

	private SearchResult adaptResults(IDfQueryProcessor queryProcessor, SearchQuery query, AttributeMapper mapper) {
		IDfResultsSet resultsSet = queryProcessor.getResults();
		// The total stays -1 unless the query asks for a count, because getCount is consulted only
		// when getReturnCount is true.
		int count = -1; // place holder
		if (query.getReturnCount()) {
			count = getCount(queryProcessor);
		}

		List<SearchResultRow> rows = new Vector<SearchResultRow>();
		// Rows keep the order of the results set, one row per entry.
		for (int i = 0; i < resultsSet.size(); i++) {
			IDfResultEntry entry = resultsSet.getResultAt(i);
			SearchResultRow row = adaptResult(query, entry, mapper);
			rows.add(row);
		}
		SearchResult result = new SearchResult();
		result.setSearchResultRows(rows);
		result.setTotal(count);
		return result;
	}

	/**
	 * Returns the hit count returned by xPlore. If it is set to -1, we
	 * fall back on the count of items in the current result set.
	 *
	 * @param queryProcessor
	 *            DFC search query processor
	 * @return hitcount if set or size of the current result set.
	 */
	private int getCount(IDfQueryProcessor queryProcessor) {
		// The source status is looked up by the repository name held in RepositoryContextHolder,
		// so the calling thread's repository context must already be set.
		IDfQueryStatus status = queryProcessor.getQueryStatus();
		IDfSourceStatus sourceStatus = status.getSourceStatus(RepositoryContextHolder.getRepositoryName());
		int hitcount = sourceStatus.getHitCount();
		if (hitcount == -1) {
			// xPlore has not returned the hitcount, probably an old
			// version of xPlore.
			LOGGER.warn("xPlore does not return the hitcount. You are probably using an old version of xPlore.");
			// The fallback counts only what the processor holds. For example, a hit count of -1
			// with 25 fetched results reports 25, not the full match count.
			hitcount = queryProcessor.getResultsSize();
		}
		return hitcount;
	}

	private SearchResultRow adaptResult(SearchQuery query, IDfResultEntry entry, AttributeMapper mapper) {
		List<Column> columns = query.getColumns();

		SearchResultRow row = new SearchResultRow();

		List<SearchField> fields = new Vector<SearchField>();
		for (Column column : columns) {
			// When the entry lacks the mapped attribute, getSearchField returns a field with no
			// values, but the field is still added with its column metadata.
			String attributeName = mapper.getAttributePersistentName(column.getProperty());
			SearchField field = getSearchField(entry, attributeName);
			field.setOutputName(column.getOutputName());
			field.setLabel(column.getProperty());
			field.setName(column.getProperty());
			// PropertyDataType.valueOf throws IllegalArgumentException when the column type is not
			// the exact name of one of its constants.
			field.setType(PropertyDataTypeUtils.toRestDataType(PropertyDataType.valueOf(column.getType())));
			fields.add(field);

			// The row id is taken from the first value of the field, and only for a column named
			// r_object_id whose output name is id.
			if ("r_object_id".equals(column.getName()) && "id".equals(column.getOutputName())) {
				row.setId((String) field.getValues().get(0));
			}

		}

		// The summary value is read from the mapper's summary attribute and is always labelled as
		// a string, whatever the attribute holds.
		if (query.getShowSummary()) {
			SearchField field = getSearchField(entry, mapper.getSummaryAttribute());
			field.setLabel("summary");
			field.setName("summary");
			field.setOutputName("summary");
			field.setType(DataType.STRING);
			fields.add(field);

			// Matching terms are appended only when there are any, and they are flagged as
			// repeating.
			field = getMatchingTerms(entry);
			if (field != null) {
				field.setRepeating(true);
				fields.add(field);
			}

		}

		LOGGER.debug("returned search row:" + fields);

		row.setSearchFields(fields);

		return row;
	}

	private SearchField getMatchingTerms(IDfResultEntry entry) {
		IDfEnumeration termsEnumeration = entry.getMatchingTerms();
		// An empty enumeration yields null, which tells adaptResult to add no matching-terms
		// field.
		if (termsEnumeration.hasMoreElements()) {
			SearchField field = new SearchField();
			List<Object> terms = new ArrayList<Object>();
			while (termsEnumeration.hasMoreElements()) {
				// Each term is stored as its toString text.
				terms.add(termsEnumeration.nextElement().toString());
			}
			field.setLabel("matchingterms");
			field.setName("matchingterms");
			field.setOutputName("matchingterms");
			field.setType(DataType.STRING);
			field.setValues(terms);
			return field;
		}
		return null;
	}


	private List<SearchFacet> adaptFacets(IDfQueryProcessor queryProcessor, SearchQuery query) {
		// A new facet adapter is built for each call, configured with this query.
		DfcSearchFacetAdapter facetAdapter = new DfcSearchFacetAdapter(query);

		List<FacetResult> facetResults = facetAdapter.adapt(queryProcessor.getFacets());
		List<SearchFacet> ret = new ArrayList<SearchFacet>();

		for (FacetResult facet : facetResults) {
			SearchFacet newFacet = covnertFacetResultToSearchFacet(facet);
			ret.add(newFacet);
		}

		return ret;
	}

	/**
	 * Recurses through sub-facets: each value that has a sub-facet gets it converted into a
	 * one-element facet list. The output therefore nests as deep as the input.
	 */
	private SearchFacet covnertFacetResultToSearchFacet(FacetResult facetResult) {

		SearchFacet newFacet = new SearchFacet();
		newFacet.setId(facetResult.getId());

		List<FacetValueResult> values = facetResult.getValues();

		List<SearchFacetValue> newValues = new ArrayList<SearchFacetValue>();

		for (FacetValueResult facetValue : values) {
			SearchFacetValue newValue = new SearchFacetValue();
			newValue.setId(facetValue.getId());
			newValue.setConstraint(facetValue.getConstraint());
			newValue.setCount(facetValue.getCount());

			FacetResult subFacetResult = facetValue.getSubFacet();
			if (subFacetResult != null) {
				SearchFacet subSearchFacet = covnertFacetResultToSearchFacet(subFacetResult);
				newValue.setFacets(Arrays.asList(subSearchFacet));
			}
			newValues.add(newValue);
		}
		newFacet.setFacetValues(newValues);

		return newFacet;
	}

	private static SearchField getSearchField(IDfResultEntry entry, String attributeName) {
		SearchField field = new SearchField();
		// If the attribute is absent, the repeating flag and values keep whatever defaults
		// SearchField has.
		if (entry.hasAttr(attributeName)) {
			IDfValue dfValue = entry.getValue(attributeName);
			boolean repeat = entry.isAttrRepeating(attributeName);
			field.setRepeating(repeat);
			field.setValues(getBeanPropertyValue(repeat, dfValue));
		}
		return field;
	}

	/**
	 * A repeating value is cast to DfValue and read as a list; elements that convert to null, such
	 * as unsupported types, are dropped. A single value always gives a one-element list, which may
	 * hold null. For example, a repeating string ["a","b"] gives ["a","b"], while a single
	 * unsupported value gives [null].
	 */
	private static List<Object> getBeanPropertyValue(boolean attrRepeating, IDfValue dfValue) {
		List<Object> ret = new ArrayList<Object>();
		if (attrRepeating) {
			IDfList valueList = ((DfValue) dfValue).asList();
			for (int i = 0; i < valueList.getCount(); i++) {
				IDfValue repeatingValue;
				try {
					repeatingValue = valueList.getValue(i);
				} catch (DfException e) {
					// The checked DfException is rethrown as Spring's unchecked
					// DataRetrievalFailureException, which aborts the whole row.
					throw new DataRetrievalFailureException("Error while getting repeating value", e);
				}
				addRepeatingValue(ret,
						getIDfValueContent(repeatingValue, repeatingValue.getDataType()));
			}
		} else {
			int dataType = dfValue.getDataType();
			ret.add(getIDfValueContent(dfValue, dataType));
		}
		return ret;
	}

	private static void addRepeatingValue(List<Object> repeatingValues, Object valueContent) {
		if (null != valueContent) {
			repeatingValues.add(valueContent);
		}
	}

	/**
	 * ID and STRING become String; INTEGER, BOOLEAN and DOUBLE become their boxed types; TIME
	 * becomes a java.util.Date. Any other type is logged and yields null.
	 */
	private static Object getIDfValueContent(IDfValue dfValue, int dataType) {
		Object value = null;
		if (dataType == IDfValue.DF_ID || dataType == IDfValue.DF_STRING) {
			value = dfValue.asString();
		} else if (dataType == IDfValue.DF_INTEGER) {
			value = Integer.valueOf(dfValue.asInteger());
		} else if (dataType == IDfValue.DF_BOOLEAN) {
			value = Boolean.valueOf(dfValue.asBoolean());
		} else if (dataType == IDfValue.DF_TIME) {
			value = dfValue.asTime().getDate();
		} else if (dataType == IDfValue.DF_DOUBLE) {
			value = Double.valueOf(dfValue.asDouble());
		} else {
			LOGGER.warn("IDfValue type is not supported:" + dfValue + "," + dataType);
		}
		return value;
	}

}
