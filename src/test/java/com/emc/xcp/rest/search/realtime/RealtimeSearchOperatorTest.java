/*
 * Runs a real-time search against the repository. It logs in as the administrator, creates two
 * cabinets, maps a one-column query onto dm_cabinet's object_name, and sets an OR expression set
 * that matches either name. The real-time data service from DataServiceFactory must then return
 * both rows. The repository name is set on RepositoryContextHolder before the search, and the
 * finally block clears it and releases the session.
 */
package com.emc.xcp.rest.search.realtime;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.search.commons.DataServiceFactory;
import com.emc.xcp.rest.search.commons.IUserService;
import com.emc.xcp.rest.search.domain.Column;
import com.emc.xcp.rest.search.domain.RealTimeQuery;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.mapping.DocbaseAttribute;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;
import com.emc.xcp.rest.search.domain.mapping.RealTimeMapping;
import com.emc.xcp.rest.search.model.SearchResult;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

/** A real-time search whose top-level expression set is an OR set finds the rows of either expression. */
public class RealtimeSearchOperatorTest {

	@Test
	public void anOrSetFindsTheRowsOfEitherExpression() throws Exception {
		IDfSessionManager sessionManager = new DfClient().newSessionManager();
		sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
		IDfSession session = sessionManager.getSession("repository");
		// The repository context must name the repository before the search runs, and the finally
		// block clears it so the name does not linger after this test.
		RepositoryContextHolder.setRepositoryName("repository");
		for (String name : new String[] {"Orchard", "Meadow"}) {
			IDfSysObject cabinet = (IDfSysObject) session.newObject("dm_cabinet");
			cabinet.setObjectName(name);
			cabinet.save();
		}

		ObjectType rootType = new ObjectType();
		rootType.setTypeName("dm_cabinet");
		// The attribute map ties the query property name to the repository attribute object_name,
		// and the column's property must use the same key for its value to be read.
		Map<String, DocbaseAttribute> attributes = new HashMap<String, DocbaseAttribute>();
		attributes.put("name", new DocbaseAttribute("object_name"));
		rootType.setAttributes(attributes);
		RealTimeMapping mapping = new RealTimeMapping();
		mapping.setRootType(rootType);
		RealTimeQuery query = new RealTimeQuery();
		query.setMapping(mapping);
		Column column = new Column();
		column.setProperty("name");
		column.setName("name");
		column.setOutputName("name");
		column.setType("STRING");
		query.getColumns().add(column);
		// Both expressions test the same property with EQUAL. Under AND no single cabinet could
		// match both names, so a count of 2 shows that OR is applied.
		ExpressionSet either = new ExpressionSet(new ArrayList<Expression>(Arrays.<Expression>asList(
				new SimpleValueExpression("name", SimpleValueOperator.EQUAL, "Orchard"),
				new SimpleValueExpression("name", SimpleValueOperator.EQUAL, "Meadow"))));
		either.setOperator(ExpressionSetOperator.OR);
		query.setExpressionSet(either);

		// The search's user service only needs the login name here, and it answers admin, matching
		// the session's identity.
		IUserService userService = new IUserService() {
			public Map<UserAttribute, String> getCurrentUserInfo() {
				return Collections.singletonMap(UserAttribute.LOGIN_NAME, "admin");
			}
		};
		try {
			// The search gets no request parameters and default common parameters. Exactly 2 rows
			// are expected, one for each cabinet created above.
			SearchResult result = new DataServiceFactory().createDataService("real-time", userService, session)
					.search(query, new LinkedMultiValueMap<String, String>(), new CommonParams(), 10, Locale.ENGLISH);
			assertEquals(2, result.getSearchResultRows().size());
		} finally {
			// The session is released and the repository context cleared even when the search or
			// the assertion fails.
			sessionManager.release(session);
			RepositoryContextHolder.clear();
		}
	}
}
