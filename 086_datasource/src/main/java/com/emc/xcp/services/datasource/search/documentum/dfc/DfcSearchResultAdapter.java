/*
 * Converts the processor returned by a search into a PagedCollection of beans of the requested
 * type, adding facet results when the search produced any. The total comes from the repository's
 * hit count. Each result entry becomes a new bean, whose declared fields are filled according to
 * their annotations. Fields without a recognised annotation only register their inputs with the
 * mapper's custom attribute manager. After all entries are mapped, that manager is asked to load
 * the custom values for the whole collection at once.
 */
package com.emc.xcp.services.datasource.search.documentum.dfc;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.seldevia.fc.client.search.IDfResultEntry;
import com.seldevia.fc.client.search.IDfResultsSet;
import com.seldevia.fc.client.search.IDfSourceStatus;
import com.seldevia.fc.common.IDfValue;
import com.emc.xcp.persistence.annotation.PersistentAttribute;
import com.emc.xcp.persistence.handlers.CustomAttributeHandler;
import com.emc.xcp.services.datasource.IResultAdapter;
import com.emc.xcp.services.datasource.domain.MatchingTerms;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.SearchQuery;
import com.emc.xcp.services.datasource.domain.Summary;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.datasource.result.DatasourceCollection;
import com.emc.xcp.services.datasource.result.FacetResult;
import com.emc.xcp.services.datasource.search.documentum.dfc.facet.DfcSearchFacetAdapter;
import com.emc.xcp.services.datasource.utils.BeanUtils;
import com.emc.xcp.services.framework.domain.PagedCollection;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.Assert;

public class DfcSearchResultAdapter<R> implements IResultAdapter<R, AttributeMapper> {

	@Inject
	private DfcSearchServiceProvider dfcSearchServiceProvider;

	private static final Logger log = Logger.getLogger(DfcSearchResultAdapter.class);

	@Override
	public <T> PagedCollection<T> adapt(R results, Class<T> type, AttributeMapper mapper, Query query, DebugOutput debug) {
		// Fails with IllegalArgumentException when the results are not a query processor.
		Assert.isInstanceOf(IDfQueryProcessor.class, results);
		IDfQueryProcessor queryProcessor = (IDfQueryProcessor) results;
		PagedCollection<T> pagedCollection = adaptResults(queryProcessor, type, mapper);
		// Must run after adaptResults, because each bean only registers its custom-attribute
		// mapping during mapping; the values are loaded here in one pass over the collection.
		resolveCustomAttributes(pagedCollection, mapper);
		if (null != queryProcessor.getFacets() && !queryProcessor.getFacets().isEmpty()) {
			// The query is cast to SearchQuery whenever facets are returned, and the paged items
			// are wrapped together with the facet results.
			List<FacetResult> facets = adaptFacets(queryProcessor, (SearchQuery) query);
			DatasourceCollection<T> datasourceCollection = new DatasourceCollection<>(pagedCollection, facets);
			return datasourceCollection;
		} else {
			return pagedCollection;
		}
	}

	private <T> void resolveCustomAttributes(PagedCollection<T> pagedCollection, AttributeMapper mapper) {
		mapper.getCustomAttributeManager().loadCustomAttributesValue(pagedCollection);
	}

	private <T> PagedCollection adaptResults(IDfQueryProcessor queryProcessor, Class<T> type, AttributeMapper mapper) {
		IDfResultsSet resultsSet = queryProcessor.getResults();
		PagedCollection pagedCollection = new PagedCollection();
		long count = getCount(queryProcessor);
		pagedCollection.setTotal(count);
		// getDeclaredFields returns only fields declared on the type itself, so inherited fields
		// are never filled.
		Field[] fields = type.getDeclaredFields();
		for (int i = 0; i < resultsSet.size(); i++) {
			IDfResultEntry entry = resultsSet.getResultAt(i);
			adaptResult(type, fields, entry, pagedCollection, mapper);
		}
		return pagedCollection;
	}

	private long getCount(IDfQueryProcessor queryProcessor) {
		// The status is read for the provider's repository, the same source the query adapter
		// selected.
		IDfSourceStatus status = queryProcessor.getQueryStatus().getSourceStatus(dfcSearchServiceProvider.getRepository());
		int hitCount = status.getHitCount();
		// -1 means no hit count was reported; the size of the returned results is used instead,
		// which can be smaller than the real total.
		if (hitCount == -1) {
			log.warn("xPlore does not return the hitcount. You are probably using an old version of xPlore.");
			hitCount = queryProcessor.getResultsSize();
		}
		return hitCount;
	}

	private <T> void adaptResult(Class<T> type, Field[] fields, IDfResultEntry entry, PagedCollection pagedCollection, AttributeMapper mapper) {
		Object object = BeanUtils.createBean(type);
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(object);
		for (Field field : fields) {
			PersistentAttribute persistentAttr = field.getAnnotation(PersistentAttribute.class);
			if (null != persistentAttr) {
				setBeanFieldValue(entry, wrapper, field, persistentAttr.name());
			} else if (null != field.getAnnotation(Summary.class)) {
				setBeanFieldValue(entry, wrapper, field, mapper.getSummaryAttribute());
			} else if (null != field.getAnnotation(MatchingTerms.class)) {
				setMatchingTerms(entry, wrapper, field);
			} else {
				setCustomAttributeValue(entry, mapper, wrapper, field);
			}
		}
		pagedCollection.getItems().add(object);
	}

	private void setMatchingTerms(IDfResultEntry entry, BeanWrapper wrapper, Field field) {
		IDfEnumeration termsEnumeration = entry.getMatchingTerms();
		// With no matching terms the property is left unset instead of being given an empty list.
		if (termsEnumeration.hasMoreElements()) {
			List<String> terms = new ArrayList<>();
			while (termsEnumeration.hasMoreElements()) {
				terms.add(termsEnumeration.nextElement().toString());
			}
			BeanUtils.setBeanProperty(wrapper, field.getName(), terms);
		}
	}

	private void setCustomAttributeValue(IDfResultEntry entry, AttributeMapper mapper, BeanWrapper wrapper, Field field) {
		// The handler does not receive a value here; its required attributes are copied from the
		// entry into a map, and the map is registered under the bean's "id" property for
		// loadCustomAttributesValue to resolve later.
		List<String> requiredAttributes = mapper.getCustomAttributeManager().getResultAttributes(field.getName());
		CustomAttributeHandler customAttributeHandler = mapper.getCustomAttributeManager().getCustomAttributeHandler(field.getName());
		if (null != customAttributeHandler) {
			Map<String, Object> parameterMap = new HashMap<>();
			for (String requiredAttribute : requiredAttributes) {
				IDfValue dfValue = entry.getValue(requiredAttribute);
				parameterMap.put(requiredAttribute, BeanUtils.getBeanPropertyValue(entry.isAttrRepeating(requiredAttribute), dfValue));
			}
			mapper.getCustomAttributeManager().addResultMapping(customAttributeHandler, String.valueOf(wrapper.getPropertyValue("id")),
					parameterMap);
		} else {
			log.warn("Can't retrieve customattributehandler for field:" + field.getName());
		}
	}

	private void setBeanFieldValue(IDfResultEntry entry, BeanWrapper wrapper, Field field, String attrName) {
		// An attribute missing from the entry leaves the bean field at its default instead of
		// failing.
		if (entry.hasAttr(attrName)) {
			IDfValue dfValue = entry.getValue(attrName);
			BeanUtils.setBeanProperty(wrapper, field.getName(), dfValue, entry.isAttrRepeating(attrName));
		}
	}

	private List<FacetResult> adaptFacets(IDfQueryProcessor queryProcessor, SearchQuery query) {
		DfcSearchFacetAdapter facetAdapter = new DfcSearchFacetAdapter(query);
		return facetAdapter.adapt(queryProcessor.getFacets());
	}
}
