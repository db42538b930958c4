/*
 * Assembles the data service used for task-list searches. createDataService throws
 * IllegalArgumentException for a null type, builds a service for "task-list", and returns null for
 * any other type. The service is wired from a mapper factory, a query adapter backed by a
 * TasklistFactory, a realtime executor, a context-variable resolver and a result adapter. The
 * TasklistFactory gets the session's login user name and a DocbaseContext whose new session
 * manager logs in as that same user, so task lists go through a separate session manager.
 */
package com.emc.xcp.rest.search.tasklist;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;
import com.emc.xcp.datalist.common.impl.DocbaseContext;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.commons.IAttributeMapperFactory;
import com.emc.xcp.rest.search.commons.IDataService;
import com.emc.xcp.rest.search.commons.IQueryAdapter;
import com.emc.xcp.rest.search.commons.IQueryExecutor;
import com.emc.xcp.rest.search.commons.IResultAdapter;
import com.emc.xcp.rest.search.commons.IUserService;
import com.emc.xcp.rest.search.inputs.ContextVariableResolver;
import com.emc.xcp.rest.search.inputs.ExpressionEvaluator;
import com.emc.xcp.rest.search.inputs.IContextVariableResolver;
import com.emc.xcp.rest.search.inputs.IExpressionEvaluator;
import com.emc.xcp.rest.search.inputs.context.ContextVariableBeanFactory;
import com.emc.xcp.rest.search.realtime.DataListProcessor;
import com.emc.xcp.rest.search.realtime.DataListResults;
import com.emc.xcp.rest.search.realtime.RealtimeQueryExecutor;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.ITasklistCache;
import com.emc.xcp.tasklist.impl.TaskListFactory;

public class TasklistDataServiceFactory {

	public IDataService createDataService(String type, IUserService userService, IDfSession session,
			ITasklistCache tasklistCache) {
		if ((type == null) ) {
			throw new IllegalArgumentException("Input parameter type or persistence facade is required.");
		}

		if ("task-list".equals(type)) {
			return getTasklistDataService(userService, session,tasklistCache);
		}

		return null;
	}



	private TasklistDataServiceImpl getTasklistDataService(
			IUserService userService, IDfSession session,ITasklistCache tasklistCache){
		IAttributeMapperFactory<AttributeMapper> tasklistAttributeMapperFactory = new TaskListMapperFactory();
		// The user name and docbase context are read from the session now, so a failing session
		// shows up here as DataServiceException or RuntimeException, before any query runs.
		TasklistFactory tasklistFactory = new TasklistFactory(getTasklistFactory(tasklistCache),getUserName(session),getDocbaseContext(session));

		IQueryAdapter<DataListProcessor,AttributeMapper> tasklistQueryAdapter = new TaskListQueryAdapter(tasklistFactory);

		IQueryExecutor<DataListResults,DataListProcessor> tasklistQueryExecutor = new RealtimeQueryExecutor();

		// Context variables are resolved with beans built from the user service and with an
		// expression evaluator on the same session.
		IContextVariableResolver contextVariableResolver = new ContextVariableResolver(
				getContextVariableBeanFactory(userService), getExpressionEvaluator(session));

		IResultAdapter<DataListResults,AttributeMapper> tasklistResultAdapter = new TasklistResultAdapter();

		return new TasklistDataServiceImpl(tasklistAttributeMapperFactory, contextVariableResolver, tasklistQueryAdapter,
				tasklistQueryExecutor, tasklistResultAdapter);

	}

	/**
	 * A DfException from the repository calls is rethrown as an unchecked RuntimeException that
	 * keeps its message and cause.
	 */
	private DocbaseContext getDocbaseContext(IDfSession session) {
		DocbaseContext context= new DocbaseContext();
		try{
			context.setDocbase(session.getDocbaseName());
			context.setSessionManager(getNewSessionManager(session));
			return context;
			} catch (DfException e) {
					throw new RuntimeException(e.getMessage(), e);
			}
	}



	// new session manager acting as the session's user, authenticated by a login ticket
	private IDfSessionManager getNewSessionManager(IDfSession session) throws DfException {
		// The identity is registered for the same repository name as the given session; this
		// method opens no session itself.
		IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
		IDfLoginInfo loginInfo = session.getLoginInfo();
		loginInfo.setPassword(session.getLoginTicket());
		sessionManager.setIdentity(
				session.getDocbaseName(), 
				loginInfo);

			return sessionManager;
	}



	/**
	 * Every new TaskListFactory is handed the cache passed in, so task lists created for separate
	 * requests use the same cache instance.
	 */
	private ITaskListFactory getTasklistFactory(ITasklistCache tasklistCache) {
		return new TaskListFactory(tasklistCache);
	}



	/**
	 * A failure to read the login user name is wrapped in DataServiceException.
	 */
	private String getUserName(IDfSession session) {
		try {
			return session.getLoginUserName();
		} catch (DfException e) {
			throw new DataServiceException("Unable to get session to resolve user name",e); 
		}
	}



	private ContextVariableBeanFactory getContextVariableBeanFactory(IUserService userService) {
		ContextVariableBeanFactory contextVariableBeanFactory = new ContextVariableBeanFactory(userService);
		return contextVariableBeanFactory;
	}

	private IExpressionEvaluator getExpressionEvaluator(IDfSession session) {
		IExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(session);
		return expressionEvaluator;
	}

}
