package com.emc.xcp.services.datasource.search.rs;

import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.rs.DataService;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import java.util.Locale;

import javax.inject.Inject;

import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Custom subclass of {@link AbstractController} for handling a search request.
 * A controller class containing a search query is specified by a series of
 * annotations:
 *
 * @RequestMapping(value = "/cm-specifications/search", method =
 * RequestMethod.GET) public class SampleDownloadController extends
 * SearchController<SampleDownload> { @Override public Query getQuery() { return
 * createQuery(); }
 *
 * private SearchQuery createQuery() {
 * ...
 * }
 *
 *
 *
 * @param <T> the type controlled.
 */
public abstract class SearchController<T> extends AbstractController {

	/**
	 * Domain class of the results, passed to the data service so it can build items of this type.
	 */
	private Class<T> type;

	/**
	 * Field injection; setSearchService can replace the injected service, for example in tests.
	 */
	@Inject
	private DataService searchService;

	/**
	 * Creates search controller for type.
	 *
	 * @param type - type of domain object returned.
	 */
	public SearchController(Class<T> type) {
		this.type = type;
	}

	/**
	 * Abstract method of the subclass that returns the search {@link Query}.
	 *
	 * @return {@link Query}.
	 */
	public abstract Query getQuery();

	/**
	 * Gets collection of searched items for given type.
	 *
	 * @param params - request parameters.
	 * @param locale - locale of the request.
	 * @return collection of searched items.
	 */
	@RequestMapping(method = RequestMethod.GET)
	@ResponseBody
	public PagedCollection<T> search(@RequestParam MultiValueMap<String, String> params, Locale locale) {
		// getQuery is called on every request, so a subclass may return a fresh query or a shared
		// one; the data service receives the raw multi-value parameters and the request locale.
		PagedCollection<T> collection = searchService.search(getType(), getQuery(), params, locale);

		return collection;
	}

	/**
	 * Returns the class given to the constructor; it is never null unless a subclass passes null.
	 */
	public Class<T> getType() {
		return type;
	}

	public DataService getSearchService() {
		return searchService;
	}

	public void setSearchService(DataService searchService) {
		this.searchService = searchService;
	}

}
