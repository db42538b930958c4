package com.emc.xcp.rest.search.fulltext;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.commons.AbstractSearchDao;
import com.emc.xcp.rest.search.commons.DataServiceFactory;
import com.emc.xcp.rest.search.commons.IDataService;
import com.emc.xcp.rest.search.commons.IUserService;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.utils.DateUtils;

import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.MultiValueMap;

/**
 * FullTextSearch, search DAO intended to use Documentum
 * xPlore search engine for running search operations against Documentum
 * Repository.
 */
@Repository("fulltextsearch")
public class FullTextSearch extends AbstractSearchDao {

	private IUserService userService;

	private SearchQueryMapper queryMapper;

	@Autowired
	public FullTextSearch(SearchQueryMapper queryMapper, IUserService persistenceFacade) {
		this.queryMapper = queryMapper;
		this.userService = persistenceFacade;
	}

	/**
	 * buildQuery, builds the search query based on the template, and search
	 * parameters. Internally takes the JSON like format of string and converts
	 * it to a <code>Query</code> object.
	 * @param template template string representation.
	 * @param inputParams Search input parameters.
	 * @return Query object.
	 */
	@Override
	public Query buildQuery(String template, List<SearchField> inputParams) {
		return queryMapper.dmlToQuery(template, inputParams);
	}

	/**
	 * executeQuery, executes the search query through the full-text data
	 * service and retrieves the result information.
	 * @param query
	 *            DataServiceQuery, query to execute.
	 * @param search
	 *            Search parameters.
	 * @return the result of the query <code>SearchResult</code>
	 */
	@Override
	public SearchResult executeQuery(Query query, MultiValueMap<String, String> search,
			CommonParams commonParams, int itemsPerPage, Locale locale) {
		// The session is released in the finally block whether the search returns or throws.
		IDfSession session = getSession();
		try {
			// at the beginning of each query initialize the date format
			// precision.
			DateUtils.initialPrecision(query, session);

			// Create DataService for full-text search.
			IDataService service = new DataServiceFactory().createDataService(
					"full-text", userService, session);

			// set the query timeout in ms from the server config
			int fulltextQueryTimeout = serverConfig.getFulltextQueryTimeout();
			((FulltextDataServiceImpl) service).setFulltextQueryTimeout(fulltextQueryTimeout);

			return service.search(query, search, commonParams, itemsPerPage, locale);

		} finally {
			// Make sure the session is released
			if (session != null) {
				release(session);
			}
		}
	}

}
