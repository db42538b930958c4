/*
 * Three tests cover the full-text search layer. The first builds a small folder tree in the
 * repository with the create helper, logs in as its own superuser and runs a search through the
 * data service. The second adapts a faceted query into a DFC query definition and reads back the
 * grouping that reaches the search service. The third asks the facet handler factory for an
 * alphabetic-range constraint. Only the first test saves documents; the other two check query
 * building alone.
 */
package com.emc.xcp.rest.search.fulltext;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.impl.repository.RObject;
import com.seldevia.fc.client.impl.repository.Repository;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.common.DfLoginInfo;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.commons.DataServiceFactory;
import com.emc.xcp.rest.search.commons.IUserService;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.Facet;
import com.emc.xcp.rest.search.domain.SearchQuery;
import com.emc.xcp.rest.search.domain.Sort;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.PropertyExpression;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.locations.LocationId;
import com.emc.xcp.rest.search.domain.locations.LocationScope;
import com.emc.xcp.rest.search.domain.mapping.DocbaseAttribute;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;
import com.emc.xcp.rest.search.fulltext.facet.FacetHandlerFactory;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.model.SearchResultRow;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * A full-text search takes its term and location scope from request parameters, keeps to the
 * scoped folder tree (descending into sub-folders) and orders its rows by the sort on a result
 * column.
 */
public class FulltextSearchScopeTest {

	@Test
	public void searchKeepsToTheScopedFolderTreeAndSortsByTheColumn() throws Exception {
		Repository repository = Repository.get();
		// The user is created only when absent, so the test can run again against the same
		// repository without making a second dm_user.
		if (repository.user("fulltext_searcher") == null) {
			RObject user = repository.create("dm_user", "fulltext_searcher");
			user.set("user_name", "fulltext_searcher");
			user.set("user_login_name", "fulltext_searcher");
			user.set("user_password", "secret");
			user.set("user_privileges", Repository.SUPERUSER);
			repository.save(user, "fulltext_searcher");
		}
		IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
		sessionManager.setIdentity(repository.name(), new DfLoginInfo("fulltext_searcher", "secret"));
		IDfSession session = sessionManager.getSession(repository.name());
		// The repository name is put in the holder before any search runs below.
		RepositoryContextHolder.setRepositoryName(repository.name());

		String cabinet = create(session, "dm_cabinet", "Scope cabinet", null);
		String folder = create(session, "dm_folder", "Inner folder", cabinet);
		String other = create(session, "dm_cabinet", "Other cabinet", null);
		// Of the four documents, two zebra ones lie under the scoped cabinet: one directly inside
		// it and one in its sub-folder. Lion delta is in scope but fails the term, and zebra gamma
		// matches the term but lies in the other cabinet.
		create(session, "dm_document", "zebra alpha", cabinet);
		create(session, "dm_document", "zebra beta", folder);
		create(session, "dm_document", "lion delta", folder);
		create(session, "dm_document", "zebra gamma", other);

		// The mapping ties the query property name to the attribute object_name of dm_document;
		// the column and the sort below refer to name, not object_name.
		ObjectType rootType = new ObjectType();
		rootType.setTypeName("dm_document");
		Map<String, DocbaseAttribute> attributes = new HashMap<String, DocbaseAttribute>();
		attributes.put("name", new DocbaseAttribute("object_name"));
		rootType.setAttributes(attributes);
		RealTimeMapping mapping = new RealTimeMapping();
		mapping.setRootType(rootType);

		SearchQuery query = new SearchQuery();
		query.setMapping(mapping);
		query.setShowSummary(false);
		// The placeholder term is filled from the request parameter of that name, zebra here.
		query.getExpressionSet().getExpressions().add(new FullTextExpression("urlparam{term}"));
		Column column = new Column();
		column.setProperty("name");
		column.setName("name");
		column.setOutputName("name");
		column.setType("STRING");
		query.getColumns().add(column);
		// The flag false gives descending order: the expected list puts zebra beta before zebra
		// alpha.
		query.addSort(new Sort("name", false));
		LocationId locationId = new LocationId();
		locationId.setId("urlparam{folder}");
		LocationScope scope = new LocationScope();
		scope.setIdentifier(locationId);
		// Descending makes documents in sub-folders of the cabinet count, so zebra beta in Inner
		// folder is found.
		scope.setDescend(true);
		query.getLocations().add(scope);

		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("term", "zebra");
		// The folder parameter carries the cabinet's object id, which the location's placeholder
		// picks up.
		params.add("folder", cabinet);
		IUserService userService = new IUserService() {
			public Map<UserAttribute, String> getCurrentUserInfo() {
				return Collections.singletonMap(UserAttribute.LOGIN_NAME, "fulltext_searcher");
			}
		};
		// The search gets the query, the parameters that fill its placeholders, default common
		// parameters, the number 10 and the English locale.
		SearchResult result = new DataServiceFactory().createDataService("full-text", userService, session)
				.search(query, params, new CommonParams(), 10, Locale.ENGLISH);

		List<Object> names = new ArrayList<Object>();
		for (SearchResultRow row : result.getSearchResultRows()) {
			// Each row has one search field, the single name column, and its first value is the
			// document's object name.
			names.add(row.getSearchFields().get(0).getValues().get(0));
		}
		// Only the two zebra documents under the scope cabinet remain, in descending name order.
		assertEquals(java.util.Arrays.<Object>asList("zebra beta", "zebra alpha"), names);
	}

	@Test
	public void aFacetWithABlankGroupingParameterKeepsItsGrouping() throws Exception {
		ObjectType rootType = new ObjectType();
		rootType.setTypeName("dm_document");
		rootType.setAttributes(Collections.singletonMap("made", new DocbaseAttribute("r_creation_date")));
		RealTimeMapping mapping = new RealTimeMapping();
		mapping.setRootType(rootType);
		SearchQuery query = new SearchQuery();
		query.setMapping(mapping);
		query.setShowSummary(false);
		Facet facet = new Facet();
		facet.setId("made");
		facet.setProperty("made");
		facet.setGroupby("month");
		// The grouping parameter timezone is blank; the test checks that this leaves the month
		// grouping in place.
		facet.getProperties().put("timezone", "");
		query.getFacets().add(facet);
		DfcSearchServiceProvider provider = new DfcSearchServiceProvider(DfClient.getLocalClient().newSessionManager());
		// The adapter turns the SearchQuery into a DFC query definition, with the AttributeMapper
		// resolving the facet property made to r_creation_date.
		IDfQueryDefinition definition = new DfcSearchQueryAdapter(provider).adapt(query, new AttributeMapper(mapping), Locale.ENGLISH,
				new DebugOutput());
		// The grouping is read from the first facet of the query processor built from the
		// definition. This checks what reaches the search service, not the Facet object.
		assertEquals("month", provider.getSearchService().newQueryProcessor(definition, false).getFacets().get(0)
				.getDefinition().getGroupBy());
	}

	@Test
	public void anAlphabeticRangeFacetValueConstrainsByText() {
		Facet facet = new Facet();
		facet.setProperty("name");
		// The alpharange handler turns the value a/m into a constraint on the facet's property;
		// the cast expects a PropertyExpression.
		PropertyExpression constraint = (PropertyExpression) new FacetHandlerFactory().getHandler("alpharange").getConstraint("a/m", facet);
		assertEquals(PropertyDataType.STRING, constraint.getDataType());
	}

	/**
	 * Creates a sysobject of the given type and name and links it under the parent id when one is
	 * given; cabinets pass null. It then saves the object and returns the new object id, which
	 * callers use as a later parent or as the folder parameter.
	 */
	private static String create(IDfSession session, String type, String name, String parent) throws Exception {
		IDfSysObject object = (IDfSysObject) session.newObject(type);
		object.setObjectName(name);
		if (parent != null) {
			object.link(parent);
		}
		object.save();
		return object.getObjectId().getId();
	}
}
